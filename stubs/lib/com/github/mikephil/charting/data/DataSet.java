/* Stand-in for MPAndroidChart's DataSet (not served): only its Rounding enum. */
package com.github.mikephil.charting.data;

public class DataSet {
    public enum Rounding {
        /**
         * No CLOSEST constant here, unlike the library's Rounding.
         */
        UP, DOWN
    }
}
