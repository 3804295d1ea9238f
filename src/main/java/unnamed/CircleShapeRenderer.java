/*
 * Draws each scatter point as a circle: a stroked ring with an optional filled hole when the data
 * set's shape size is positive, otherwise a filled dot.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CircleShapeRenderer implements IShapeRenderer {
    @Override
    public void renderShape(Canvas canvas, IScatterDataSet dotItem1, ViewPortHandler viewPortHandler, float centerX, float centerY, Paint paint) {
        float margin = dotItem1.getScatterShapeSize();
        float radius = margin / 2f;
        float r2 = Utils.convertDpToPixel(dotItem1.getScatterShapeHoleRadius());
        // The stroke fills the space between the hole and the outer edge. Example: size 20 px and
        // hole 6 px give stroke 4 and r1 8, so the stroke spans radii 6 to 10, ending at the outer
        // radius.
        float strokeWidth = (margin - 2 * r2) / 2f;
        float r1 = r2 + strokeWidth / 2f;
        int activeColor = dotItem1.getScatterShapeHoleColor();
        if (margin > 0) {
            // The caller's paint keeps the style, width and colour set here; nothing is restored
            // afterwards.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawCircle(centerX, centerY, r1, paint);
            // 1122867 is the sentinel value for "no inner fill"
            if (activeColor != 1122867) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(activeColor);
                canvas.drawCircle(centerX, centerY, r2, paint);
            }
        } else {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }
}
