package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for WeBank's WeCamera library (camera of the face SDK, not served): the camera's worker thread. */
class ThreadPoolProvider {
    private static final ExecutorService POOL = Executors.newSingleThreadExecutor();

    static ExecutorService get() {
        return POOL;
    }
}
