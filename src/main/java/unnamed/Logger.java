/*
 * Forwards a debug message to AppLog, with the class's simple name as the tag.
 */
package unnamed;

/** The screens' debug log by class: hands on to AppLog under the class's simple name. */
public final class Logger {
    private Logger() {
    }

    public static void log(Class<?> cls, String msg) {
        AppLog.debug(cls.getSimpleName(), msg);
    }
}
