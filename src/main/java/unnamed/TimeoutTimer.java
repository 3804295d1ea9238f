/*
 * Runs one-shot countdowns of a fixed length. start replaces any running countdown, and cancel
 * stops it so that nothing is logged.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;

/** The time limit of the face verification screen while it is shown; when it runs out the event is logged. */
public class TimeoutTimer {
    private final long millis;
    private CountDownTimer task;

    public TimeoutTimer(long millis) {
        this.millis = millis;
    }

    public void start(final Context context) {
        cancel();
        // The interval equals the total, so onTick is unused and onFinish fires once after millis.
        // CountDownTimer needs a thread with a Looper.
        task = new CountDownTimer(millis, millis) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                AppLog.warn("TimeoutTimer", "face verification page timed out");
                EventLogger.trackEvent(context, "facepage_timeout", String.valueOf(millis), null);
            }
        }.start();
    }

    public void cancel() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }
}
