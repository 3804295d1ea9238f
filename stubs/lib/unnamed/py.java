/* Stand-in for MPAndroidChart's ChartAnimator (not served): h() is the x phase, 0..1. */
package unnamed;

public interface py {
    float h();
}
