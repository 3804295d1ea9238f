package unnamed;

/** Stand-in for WeBank's WeCamera library (camera of the face SDK, not served): preview stage. */
class PreviewProcessor implements CameraCoreProcessBinder {
}
