package unnamed;

/** Stand-in for WeBank's WeCamera library (camera of the face SDK, not served): told of camera failures. */
interface CameraErrorCallback {
    void onError(CameraException exception);
}
