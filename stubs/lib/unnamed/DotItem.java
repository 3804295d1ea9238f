/* Stand-in for MPAndroidChart's IScatterDataSet (not served; obfuscated r10): a dot's size and hole. */
package unnamed;

public interface DotItem {
    float getShapeSize();

    float getHoleRadius();

    int getHoleColor();
}
