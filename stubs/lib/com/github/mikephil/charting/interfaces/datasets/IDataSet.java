/* Stand-in for MPAndroidChart's IDataSet (not served): an entry's index, the entry count, the entry at an x; visible, draw values, draw icons. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public interface IDataSet {
    int getEntryIndex(Entry entry);

    int getEntryCount();

    Entry getEntryForXValue(float xValue, float closestToY, DataSet.Rounding rounding);

    boolean isVisible();

    boolean isDrawValuesEnabled();

    boolean isDrawIconsEnabled();
}
