/*
 * A shared base for MPAndroidChart renderers of bar, line, scatter, candle and bubble data. It
 * adds a check that an entry lies in the part the X animation has revealed, and a check of whether
 * values are drawn. It also adds XBounds, which a renderer refreshes for each data set to get the
 * index range to draw.
 */
package unnamed;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {
  /**
   * One instance per renderer, overwritten by each set() call.
   */
  public XBounds mXBounds = new XBounds();

  public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
    super(animator, viewPortHandler);
  }

  /**
   * A null entry is rejected before dataSet.getEntryIndex is called.
   */
  public boolean isInBoundsX(Entry item, IBarLineScatterCandleBubbleDataSet dataSet) {
    if (item == null) {
      return false;
    }

    float y = dataSet.getEntryIndex(item);

    // Example: with 100 entries at phase 0.5, indices below 50 pass; index 50 and above are still
    // hidden by the animation.
    return item != null && !(y >= dataSet.getEntryCount() * mAnimator.getPhaseX());
  }

  public boolean shouldDrawValues(IDataSet dataSet) {
    // Hidden sets draw neither values nor icons.
    if (!dataSet.isVisible()) {
      return false;
    }
    // Values are drawn if either values or icons are enabled.
    return dataSet.isDrawValuesEnabled() || dataSet.isDrawIconsEnabled();
  }

  public class XBounds {
    public int min;
    public int max;
    public int range;

    public void set(BarLineScatterCandleBubbleDataProvider chart, IBarLineScatterCandleBubbleDataSet dataSet) {
      // The phase is clamped to 0..1, so range never exceeds max - min. For example, indices 10 to 50
      // at phase 0.5 give range = 20.
      float phaseX = Math.max(0.f, Math.min(1.f, mAnimator.getPhaseX()));
      float low = chart.getLowestVisibleX();
      float high = chart.getHighestVisibleX();
      Entry entryFrom = dataSet.getEntryForXValue(low, Float.NaN, DataSet.Rounding.DOWN);
      Entry entryTo = dataSet.getEntryForXValue(high, Float.NaN, DataSet.Rounding.UP);

      // A missing entry at either edge falls back to index 0.
      this.min = entryFrom == null ? 0 : dataSet.getEntryIndex(entryFrom);
      this.max = entryTo == null ? 0 : dataSet.getEntryIndex(entryTo);
      // The int cast truncates toward zero.
      this.range = (int)((this.max - this.min) * phaseX);
    }
  }
}
