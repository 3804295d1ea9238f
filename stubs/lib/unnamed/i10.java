/* Stand-in for MPAndroidChart's IDataSet (not served): an entry's index, the entry count, the entry at an x. */
package unnamed;

import com.github.mikephil.charting.data.Entry;

public interface i10 {
    int s(Entry entry);

    int e1();

    Entry t0(float xValue, float closestToY, qz.a rounding);
}
