/* Stand-in for MPAndroidChart's DataSet (not served): only its Rounding enum (a). */
package unnamed;

public class qz {
    public enum a {
        UP, DOWN
    }
}
