/* Stand-in for MPAndroidChart's BarLineScatterCandleBubbleDataProvider (not served): the visible x range. */
package com.github.mikephil.charting.interfaces.dataprovider;

public interface BarLineScatterCandleBubbleDataProvider {
    float getLowestVisibleX();

    float getHighestVisibleX();
}
