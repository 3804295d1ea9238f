/* Stand-in for MPAndroidChart's IShapeRenderer (not served; obfuscated h30): draws one scatter dot. */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface DotPainter {
    void draw(Canvas canvas, DotItem dotItem, DrawOptions drawOptions, float centerX, float centerY, Paint paint);
}
