package unnamed;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class j20 extends DataRenderer {
  public a g = new a();

  public j20(ChartAnimator chart, ViewPortHandler viewPortHandler) {
    super(chart, viewPortHandler);
  }

  /**
   * A null entry is rejected before pos.getEntryIndex is called.
   */
  public boolean l(Entry item, IBarLineScatterCandleBubbleDataSet pos) {
    if (item == null) {
      return false;
    }

    float y = pos.getEntryIndex(item);

    return item != null && !(y >= pos.getEntryCount() * mAnimator.getPhaseX());
  }

  public boolean m(IDataSet dataSet) {
    if (!dataSet.isVisible()) {
      return false;
    }
    return dataSet.isDrawValuesEnabled() || dataSet.isDrawIconsEnabled();
  }

  public class a {
    public int a_4;
    public int b;
    public int c;

    public void a(BarLineScatterCandleBubbleDataProvider chart, IBarLineScatterCandleBubbleDataSet pos) {
      // The phase is clamped to 0..1, so c never exceeds b - a_4. For example, indices 10 to 50 at
      // phase 0.5 give c = 20.
      float phaseX = Math.max(0.f, Math.min(1.f, mAnimator.getPhaseX()));
      float low = chart.getLowestVisibleX();
      float high = chart.getHighestVisibleX();
      Entry entryFrom = pos.getEntryForXValue(low, Float.NaN, DataSet.Rounding.DOWN);
      Entry entryTo = pos.getEntryForXValue(high, Float.NaN, DataSet.Rounding.UP);

      // A missing entry at either edge falls back to index 0.
      this.a_4 = entryFrom == null ? 0 : pos.getEntryIndex(entryFrom);
      this.b = entryTo == null ? 0 : pos.getEntryIndex(entryTo);
      this.c = (int)((this.b - this.a_4) * phaseX);
    }
  }
}
