package unnamed;

import android.hardware.Camera;

/** Stand-in for WeBank's WeCamera library (camera of the face SDK, not served): the id and handle of an opened camera. */
interface CameraSettings extends CameraDevice {
    int getCameraId();

    Camera getCamera();
}
