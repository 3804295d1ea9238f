package unnamed;

/** Stand-in for WeBank's WeCamera library (camera of the face SDK, not served): the camera session. */
interface CameraHandle {
}
