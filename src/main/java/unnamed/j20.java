package unnamed;

import com.github.mikephil.charting.data.Entry;

public abstract class j20 extends n20 {
  public a g = new a();

  public j20(py chart, DrawOptions drawOptions) {
    super(chart, drawOptions);
  }

  /**
   * A null entry is rejected before pos.s is called.
   */
  public boolean l(Entry item, i10 pos) {
    if (item == null) {
      return false;
    }

    float y = pos.s(item);

    return item != null && !(y >= pos.e1() * b.h());
  }

  public boolean m(l10 dataSet) {
    if (!dataSet.isVisible()) {
      return false;
    }
    return dataSet.V0() || dataSet.B();
  }

  public class a {
    public int a_4;
    public int b;
    public int c;

    public void a(a10 chart, i10 pos) {
      // The phase is clamped to 0..1, so c never exceeds b - a_4. For example, indices 10 to 50 at
      // phase 0.5 give c = 20.
      float phaseX = Math.max(0.f, Math.min(1.f, j20.this.b.h()));
      float low = chart.getLowestVisibleX();
      float high = chart.getHighestVisibleX();
      Entry entryFrom = pos.t0(low, Float.NaN, qz.a.DOWN);
      Entry entryTo = pos.t0(high, Float.NaN, qz.a.UP);

      // A missing entry at either edge falls back to index 0.
      this.a_4 = entryFrom == null ? 0 : pos.s(entryFrom);
      this.b = entryTo == null ? 0 : pos.s(entryTo);
      this.c = (int)((this.b - this.a_4) * phaseX);
    }
  }
}
