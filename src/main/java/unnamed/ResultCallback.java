/*
 * Declares a single method, so a lambda can receive the FaceResult.
 */
package unnamed;

/** The result of the face verification screen. */
public interface ResultCallback {
    void onResult(FaceResult result);
}
