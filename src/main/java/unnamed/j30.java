package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class j30 implements IShapeRenderer {

  public Path a = new Path();

  /**
   * Triangle with its apex radius above cy and its base radius below it.
   */
  @Override
  public void renderShape(Canvas c, IScatterDataSet dotItem, ViewPortHandler viewPortHandler, float cx, float cy, Paint paint) {
    float radius = dotItem.getScatterShapeSize() / 2f;
    float strokeWidth = dotItem.getScatterShapeSize() - Utils.convertDpToPixel(dotItem.getScatterShapeHoleRadius()) * 2;
    float strokeInnerRadius = strokeWidth / 2;
    int strokeColor = dotItem.getScatterShapeHoleColor();
    paint.setStyle(Paint.Style.FILL);

    // draw shape
    a.reset();
    a.moveTo(cx, cy - radius);
    a.lineTo(cx + radius, cy + radius);
    a.lineTo(cx - radius, cy + radius);
    // The inner triangle is traced the opposite way, so the default non-zero fill leaves it as a
    // hole and only the outer band is filled.
    if (dotItem.getScatterShapeSize() > 0) {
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
    if (dotItem.getScatterShapeSize() > 0 && strokeColor != 0x112233) {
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
