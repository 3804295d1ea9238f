/* Stand-in for MPAndroidChart's DataRenderer (not served): keeps the chart's animator. */
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataRenderer {
    protected ChartAnimator mAnimator;

    /**
     * The view port handler is dropped here, unlike the library, which keeps it.
     */
    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.mAnimator = animator;
    }
}
