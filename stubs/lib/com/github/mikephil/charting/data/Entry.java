/* Stand-in for MPAndroidChart's Entry (not served): one chart data point. */
package com.github.mikephil.charting.data;

/**
 * Holds no x or y here, unlike the library's Entry.
 */
public class Entry {
}
