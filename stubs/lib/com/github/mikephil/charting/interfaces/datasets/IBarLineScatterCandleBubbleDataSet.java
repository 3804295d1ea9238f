/* Stand-in for MPAndroidChart's IBarLineScatterCandleBubbleDataSet (not served). */
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarLineScatterCandleBubbleDataSet extends IDataSet {
}
