/*
 * Reads and writes two values in the "app" SharedPreferences file of the running Application,
 * which it finds through AppUtil.getApp, so callers need no Context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** App-wide flags kept across launches: the guide count and the accepted privacy protocol. */
public final class AppPrefs {
    private AppPrefs() {
    }

    private static SharedPreferences prefs() {
        return AppUtil.getApp().getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public static int getGuideCount() {
        // Returns 0 until it is first set.
        return prefs().getInt("guide_count", 0);
    }

    public static void setGuideCount(int count) {
        // apply writes to disk in the background, but a read made right after already sees the new
        // value.
        prefs().edit().putInt("guide_count", count).apply();
    }

    public static boolean isProtocolAccepted() {
        return prefs().getBoolean("protocol_accepted", false);
    }

    public static void setProtocolAccepted(boolean accepted) {
        prefs().edit().putBoolean("protocol_accepted", accepted).apply();
    }
}
