package unnamed;

import android.content.Context;

/** Stand-in for the WeBank face SDK's video recorder (MediaCodec on the camera frames, not served): there is no encoder here, so nothing is recorded. */
class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();

    static RecordManager getInstance() {
        return INSTANCE;
    }

    void init(Context context) {
    }

    /**
     * Always answers false in this stub, and the context, camera and size are ignored.
     */
    boolean prepare(Context context, int cameraId, int width, int height) {
        return false;
    }

    void start() {
    }

    void encodeFrame(byte[] data, int width, int height) {
    }

    void stop(boolean keep) {
    }

    void release() {
    }

    String getVideoPath() {
        return null;
    }
}
