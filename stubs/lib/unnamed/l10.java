/* Stand-in for MPAndroidChart's IDataSet flags (not served): visible, draw values, draw icons. */
package unnamed;

public interface l10 {
    boolean isVisible();

    boolean V0();

    boolean B();
}
