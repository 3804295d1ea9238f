/*
 * Holds two static switches for the face verification's statistics; isEnabled reports true when
 * either the normal or the debug switch is on.
 */
package unnamed;

/** Switch of the face verification's statistics (EventLogger reads it). */
public class StatService {
    private static boolean enabled;
    private static boolean debugEnabled;

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void setDebugEnabled(boolean on) {
        debugEnabled = on;
    }

    public static boolean isEnabled() {
        return enabled || debugEnabled;
    }
}
