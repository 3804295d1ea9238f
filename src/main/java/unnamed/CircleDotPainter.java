package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public class CircleDotPainter implements DotPainter {
    @Override
    public void draw(Canvas canvas, DotItem dotItem1, DrawOptions drawOptions, float centerX, float centerY, Paint paint) {
        float margin = dotItem1.getShapeSize();
        float radius = margin / 2f;
        float r2 = DimensionUtils.toPixels(dotItem1.getHoleRadius());
        float strokeWidth = (margin - 2 * r2) / 2f;
        float r1 = r2 + strokeWidth / 2f;
        int activeColor = dotItem1.getHoleColor();
        if (margin > 0) {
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
