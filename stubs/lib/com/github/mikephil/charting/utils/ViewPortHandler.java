/* Stand-in for MPAndroidChart's ViewPortHandler (not served): the chart's drawing area. */
package com.github.mikephil.charting.utils;

/**
 * Holds no content area here, unlike the library's ViewPortHandler.
 */
public class ViewPortHandler {
}
