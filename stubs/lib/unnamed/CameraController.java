package unnamed;

/** Stand-in for WeBank's WeCamera library (camera of the face SDK, not served): a camera; there is no camera device here, so it never opens. */
class CameraController {
    private final CameraBuilder settings;

    CameraController(CameraBuilder settings) {
        this.settings = settings;
    }

    /** The camera never opens, so listeners are never told anything. */
    void registerCameraListener(CameraStateCallback listener) {
    }

    void unregisterCameraListener(CameraStateCallback listener) {
    }

    boolean isOpened() {
        return false;
    }

    /** There is no camera device here: starting reports that it cannot be opened (code 1). */
    void start() {
        if (settings.errorCallback != null) {
            settings.errorCallback.onError(new CameraException(1, "no camera device (" + settings.facing + ")"));
        }
    }

    void stop() {
    }

    void release() {
    }
}
