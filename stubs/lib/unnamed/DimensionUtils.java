/* Stand-in for MPAndroidChart's Utils (not served; obfuscated v30): dp to pixels. */
package unnamed;

import android.content.res.Resources;

public final class DimensionUtils {
    public static float toPixels(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
