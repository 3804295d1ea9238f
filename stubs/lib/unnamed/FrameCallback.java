package unnamed;

/** Stand-in for WeBank's WeCamera library (camera of the face SDK, not served): told of each preview frame. */
interface FrameCallback {
    void onFrame(FrameData frame);
}
