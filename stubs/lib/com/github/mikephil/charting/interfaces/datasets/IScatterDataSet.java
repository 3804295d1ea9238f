/* Stand-in for MPAndroidChart's IScatterDataSet (not served): a dot's size and hole. */
package com.github.mikephil.charting.interfaces.datasets;

public interface IScatterDataSet {
    float getScatterShapeSize();

    float getScatterShapeHoleRadius();

    int getScatterShapeHoleColor();
}
