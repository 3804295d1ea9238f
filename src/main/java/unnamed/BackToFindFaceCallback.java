/*
 * A single callback method, with no arguments, for the face-lost event.
 */
package unnamed;

/** Told by FaceDetector when the face is lost and the flow goes back to finding it. */
public interface BackToFindFaceCallback {
    void onBackToFindFace();
}
