package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class j30 implements DotPainter {

  public Path a = new Path();

  /**
   * Triangle with its apex radius above cy and its base radius below it.
   */
  @Override
  public void draw(Canvas c, DotItem dotItem, DrawOptions drawOptions, float cx, float cy, Paint paint) {
    float radius = dotItem.getShapeSize() / 2f;
    float strokeWidth = dotItem.getShapeSize() - DimensionUtils.toPixels(dotItem.getHoleRadius()) * 2;
    float strokeInnerRadius = strokeWidth / 2;
    int strokeColor = dotItem.getHoleColor();
    paint.setStyle(Paint.Style.FILL);

    // draw shape
    a.reset();
    a.moveTo(cx, cy - radius);
    a.lineTo(cx + radius, cy + radius);
    a.lineTo(cx - radius, cy + radius);
    // The inner triangle is traced the opposite way, so the default non-zero fill leaves it as a
    // hole and only the outer band is filled.
    if (dotItem.getShapeSize() > 0) {
      a.lineTo(cx, cy - radius);
      a.moveTo(cx - radius + strokeInnerRadius, cy + radius - strokeInnerRadius);
      a.lineTo(cx + radius - strokeInnerRadius, cy + radius - strokeInnerRadius);
      a.lineTo(cx, cy - radius + strokeInnerRadius);
      a.lineTo(cx - radius + strokeInnerRadius, cy + radius - strokeInnerRadius);
    }
    a.close();
    c.drawPath(a, paint);

    // stroke
    a.reset();
    // Fills that inner triangle with strokeColor. The paint keeps this colour after the method
    // returns.
    if (dotItem.getShapeSize() > 0 && strokeColor != 0x112233) {
      paint.setColor(strokeColor);
      a.moveTo(cx, cy - radius + strokeInnerRadius);
      a.lineTo(cx + radius - strokeInnerRadius, cy + radius - strokeInnerRadius);
      a.lineTo(cx - radius + strokeInnerRadius, cy + radius - strokeInnerRadius);
      a.close();
      c.drawPath(a, paint);
      a.reset();
    }
  }
}
