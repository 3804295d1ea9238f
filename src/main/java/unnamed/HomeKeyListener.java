/*
 * Callbacks for the home key and, as HomeKeyWatcher reports them, the recent-apps key.
 */
package unnamed;

/** Told when the home key is pressed (or long pressed) during the face verification. */
public interface HomeKeyListener {
    void onHomePressed();

    void onHomeLongPressed();
}
