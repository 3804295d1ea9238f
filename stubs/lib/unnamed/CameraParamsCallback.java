package unnamed;

import android.hardware.Camera;

/** Stand-in for WeBank's WeCamera library (camera of the face SDK, not served): sets the camera parameters before the preview. */
interface CameraParamsCallback {
    void configure(Camera.Parameters parameters, CameraSettings settings);
}
