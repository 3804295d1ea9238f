/*
 * Wraps android.util.Log with two static settings that last for the process. verbose, debug and
 * info log only while enabled, but warn and error always log, whatever the switch. The untagged
 * error uses the stored name as its tag, which configure or setLogFileName sets.
 */
package unnamed;

import android.util.Log;

/** The app's log: long names (debug, info, ...) and the short ones (d, i, ...) that hand on to them; configure() switches debug output and names the untagged log. */
public class AppLog {
    /**
     * On until configure turns it off.
     */
    private static boolean enabled = true;
    /**
     * Used as the tag for error(msg); nothing is written to a file here.
     */
    private static String name = "AppLog";

    public static void configure(boolean logEnabled, String logName) {
        enabled = logEnabled;
        name = logName;
    }

    /** Names this session's untagged log. */
    public static void setLogFileName(String sessionName) {
        name = sessionName;
    }

    public static void verbose(String tag, String msg) {
        if (enabled) Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (enabled) Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (enabled) Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Uses the current name, so entries logged after a rename carry the new tag.
     */
    public static void error(String msg) {
        error(name, msg);
    }

    public static void v(String tag, String msg) { verbose(tag, msg); }
    public static void d(String tag, String msg) { debug(tag, msg); }
    public static void i(String tag, String msg) { info(tag, msg); }
    public static void w(String tag, String msg) { warn(tag, msg); }
    public static void e(String tag, String msg) { error(tag, msg); }
}
