/* Stand-in for MPAndroidChart's BarLineScatterCandleBubbleDataProvider (not served): the visible x range. */
package unnamed;

public interface a10 {
    float getLowestVisibleX();

    float getHighestVisibleX();
}
