package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/** Stand-in for WeBank's WeCamera library (camera of the face SDK, not served): sets up a camera. */
class CameraBuilder {
    CameraFacing facing = CameraFacing.FRONT;
    CameraErrorCallback errorCallback;

    CameraBuilder(Context context) {
    }

    CameraBuilder facing(CameraFacing facing) { this.facing = facing; return this; }
    CameraBuilder displayView(Object view) { return this; }
    CameraBuilder threadPool(ExecutorService pool) { return this; }
    CameraBuilder logger(CameraLogger.LogSink sink) { return this; }
    CameraBuilder errorCallback(CameraErrorCallback callback) { errorCallback = callback; return this; }
    CameraBuilder scaleType(CropType type) { return this; }
    CameraBuilder previewProcess(CameraCoreProcessBinder binder) { return this; }
    CameraBuilder pictureProcess(CameraCoreProcessBinder binder) { return this; }
    CameraBuilder captureProcess(CameraCoreProcessBinder binder) { return this; }
    CameraBuilder frameCallback(FrameCallback callback) { return this; }
    CameraBuilder paramsCallback(CameraParamsCallback callback) { return this; }

    CameraController build() {
        return new CameraController(this);
    }
}
