/*
 * Keeps one static timestamp in memory; it is 0 until set, and a new process starts again from 0.
 */
package unnamed;

/** When the last face verification was tried (SystemClock.elapsedRealtime, so kept for this run of the app). */
public class AuthStore {
    private static long lastVerifyTime;

    public static long getLastVerifyTime() {
        return lastVerifyTime;
    }

    public static void setLastVerifyTime(long time) {
        lastVerifyTime = time;
    }
}
