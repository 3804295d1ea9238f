/* Stand-in for MPAndroidChart's ChartAnimator (not served): the x phase, 0..1. */
package com.github.mikephil.charting.animation;

/**
 * An interface here, whereas the library's ChartAnimator is a class.
 */
public interface ChartAnimator {
    float getPhaseX();
}
