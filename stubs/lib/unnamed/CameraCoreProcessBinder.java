package unnamed;

/** Stand-in for WeBank's WeCamera library (camera of the face SDK, not served): a stage of frame processing (this stand-in has no frames to process). */
interface CameraCoreProcessBinder {
}
