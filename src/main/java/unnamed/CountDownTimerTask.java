package unnamed;

import android.os.CountDownTimer;

/** A countdown (total and tick in milliseconds) whose start() returns itself. */
public abstract class CountDownTimerTask {
    private final CountDownTimer timer;

    public CountDownTimerTask(long millisInFuture, long countDownInterval) {
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountDownTimerTask.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                CountDownTimerTask.this.onFinish();
            }
        };
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public CountDownTimerTask start() {
        timer.start();
        return this;
    }

    public void cancel() {
        timer.cancel();
    }
}
