/*
 * Reports one of two outcomes: success with no data, or failure with an ErrorInfo.
 */
package unnamed;

/** What FaceVerifyManager reports after its checks and login. */
public interface VerifyCallback {
    void onLoginSuccess();

    void onLoginFailed(ErrorInfo error);
}
