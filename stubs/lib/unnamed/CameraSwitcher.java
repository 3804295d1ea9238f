package unnamed;

/** Stand-in for WeBank's WeCamera library (camera of the face SDK, not served): switches between the front and back camera. */
class CameraSwitcher {
    interface SwitchCallback {
        void onFinish();
    }

    private CameraFacing facing;
    private CameraController camera;

    CameraSwitcher(CameraFacing facing, CameraController camera) {
        this.facing = facing;
        this.camera = camera;
    }

    CameraFacing nextFacing() {
        facing = facing == CameraFacing.FRONT ? CameraFacing.BACK : CameraFacing.FRONT;
        return facing;
    }

    /** Stops the old camera, starts the new one. */
    void switchCamera(CameraController next, SwitchCallback callback) {
        camera.stop();
        camera.release();
        camera = next;
        next.start();
        callback.onFinish();
    }
}
