package unnamed;

/** Stand-in for WeBank's WeCamera library (camera of the face SDK, not served): told when the camera opens and its preview starts. */
class CameraStateCallback {
    void onCameraOpened(CameraHandle handle, CameraDevice device, PreviewInfo info) {
    }

    void onPreviewStarted(CameraHandle handle) {
    }
}
