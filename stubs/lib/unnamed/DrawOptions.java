/* Stand-in for MPAndroidChart's ViewPortHandler (not served; obfuscated w30): the chart's drawing area. */
package unnamed;

public class DrawOptions {
}
