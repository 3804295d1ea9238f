/*
 * Queues tasks on one background thread in submission order and posts each result to the main
 * thread; a task that throws is logged and its callback never runs.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs frame analysis on one worker thread and hands the result to the main thread; reset() drops queued work. */
public class FrameWorker {
    public interface ResultCallback<T> {
        void onResult(T result);
    }

    /**
     * reset replaces this executor, so it is read and swapped only under the class lock.
     */
    private static ExecutorService worker = Executors.newSingleThreadExecutor();

    public static synchronized <T> void runAsync(final Callable<T> task, final ResultCallback<T> callback) {
        worker.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = task.call();
                    MainThreadRunner.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(result);
                        }
                    });
                } catch (Exception e) {
                    AppLog.error("FrameWorker", "task failed: " + e);
                }
            }
        });
    }

    public static synchronized void reset() {
        // shutdownNow interrupts the running task and drops queued ones; a result that was already
        // posted can still reach its callback.
        worker.shutdownNow();
        worker = Executors.newSingleThreadExecutor();
    }
}
