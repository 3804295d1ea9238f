package unnamed;

/** Told by FaceDetector when the face is lost and the flow goes back to finding it. */
public interface BackPressCallback {
    void onBackToFindFace();
}
