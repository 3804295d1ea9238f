/*
 * Draws a triangular scatter-chart point as a filled outline band, then may fill the hollow centre
 * with the data set's hole colour. Both passes reuse one Path buffer, reset before each use, and
 * both change the caller's paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class TriangleShapeRenderer implements IShapeRenderer {

  public Path mTrianglePathBuffer = new Path();

  /**
   * Triangle with its apex radius above cy and its base radius below it.
   */
  @Override
  public void renderShape(Canvas c, IScatterDataSet dotItem, ViewPortHandler viewPortHandler, float cx, float cy, Paint paint) {
    // With a shape size of 20 px and a hole radius that converts to 4 px, radius is 10,
    // strokeWidth is 12 and strokeInnerRadius is 6. The outer triangle then spans cy−10 to cy+10,
    // and the inner one spans cy−4 to cy+4 with a base from cx−4 to cx+4.
    float radius = dotItem.getScatterShapeSize() / 2f;
    // The hole radius is converted from dp here, while the shape size is used as it is.
    float strokeWidth = dotItem.getScatterShapeSize() - Utils.convertDpToPixel(dotItem.getScatterShapeHoleRadius()) * 2;
    float strokeInnerRadius = strokeWidth / 2;
    int strokeColor = dotItem.getScatterShapeHoleColor();
    // The style is forced to FILL, so the band's thickness comes from the two paths and not from
    // the paint's stroke width.
    paint.setStyle(Paint.Style.FILL);

    // draw shape
    mTrianglePathBuffer.reset();
    mTrianglePathBuffer.moveTo(cx, cy - radius);
    mTrianglePathBuffer.lineTo(cx + radius, cy + radius);
    mTrianglePathBuffer.lineTo(cx - radius, cy + radius);
    // The inner triangle is traced the opposite way, so the default non-zero fill leaves it as a
    // hole and only the outer band is filled.
    if (dotItem.getScatterShapeSize() > 0) {
      mTrianglePathBuffer.lineTo(cx, cy - radius);
      mTrianglePathBuffer.moveTo(cx - radius + strokeInnerRadius, cy + radius - strokeInnerRadius);
      mTrianglePathBuffer.lineTo(cx + radius - strokeInnerRadius, cy + radius - strokeInnerRadius);
      mTrianglePathBuffer.lineTo(cx, cy - radius + strokeInnerRadius);
      mTrianglePathBuffer.lineTo(cx - radius + strokeInnerRadius, cy + radius - strokeInnerRadius);
    }
    mTrianglePathBuffer.close();
    // With size 0 only the degenerate outer triangle is closed and drawn, and it covers no area.
    c.drawPath(mTrianglePathBuffer, paint);

    // stroke
    mTrianglePathBuffer.reset();
    // Fills that inner triangle with strokeColor. The paint keeps this colour after the method
    // returns.
    if (dotItem.getScatterShapeSize() > 0 && strokeColor != 0x112233) {
      paint.setColor(strokeColor);
      mTrianglePathBuffer.moveTo(cx, cy - radius + strokeInnerRadius);
      mTrianglePathBuffer.lineTo(cx + radius - strokeInnerRadius, cy + radius - strokeInnerRadius);
      mTrianglePathBuffer.lineTo(cx - radius + strokeInnerRadius, cy + radius - strokeInnerRadius);
      mTrianglePathBuffer.close();
      c.drawPath(mTrianglePathBuffer, paint);
      mTrianglePathBuffer.reset();
    }
  }
}
