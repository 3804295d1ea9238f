/*
 * Scales the picture down by eight and back up with filtering, which loses detail; for example,
 * 800×600 becomes 100×75 and then 800×600 again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** A cheap blur: the picture shrunk to an eighth and scaled back up with filtering. */
public class BlurUtils {
    public static Bitmap blur(Context context, Bitmap source) {
        if (source == null) {
            return null;
        }
        // Each side is at least 1 px, so pictures under 8 px wide or high still scale.
        int w = Math.max(1, source.getWidth() / 8);
        int h = Math.max(1, source.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }
}
