/*
 * Logs tracked events only while StatService reports statistics as enabled; init sets the channel
 * that begins each logged line.
 */
package unnamed;

import android.content.Context;

import java.util.Properties;

/** Event tracking of the face verification: events go to the log while statistics are on (StatService). */
public class EventLogger {
    private static String channel;

    public static void init(Context context, String key, String installChannel) {
        channel = installChannel;
    }

    public static void trackEvent(Context context, String name, String value, Properties properties) {
        if (StatService.isEnabled()) {
            // Example: channel "a", name "b", value "c" and no properties give "a b c"; before
            // init, the channel prints as null.
            AppLog.info("EventLogger", channel + " " + name + " " + value + (properties == null ? "" : " " + properties));
        }
    }
}
