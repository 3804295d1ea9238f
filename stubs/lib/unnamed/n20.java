/* Stand-in for MPAndroidChart's DataRenderer (not served): keeps the chart's animator as b. */
package unnamed;

public abstract class n20 {
    public py b;

    public n20(py animator, DrawOptions drawOptions) {
        this.b = animator;
    }
}
