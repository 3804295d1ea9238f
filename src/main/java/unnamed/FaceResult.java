/*
 * Holds one verification outcome; FaceVerifier reads isSuccess and, on failure, the description
 * from getError.
 */
package unnamed;

/** The result of one face verification. */
public class FaceResult {
    private boolean success;
    private String resultExtra;
    private String sign;
    private String liveRate;
    private String similarity;
    private String userImageString;
    /**
     * Must be non-null whenever success is false, since FaceVerifier reads its description in that
     * case.
     */
    private ErrorInfo error;

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public void setResultExtra(String resultExtra) { this.resultExtra = resultExtra; }
    public void setSign(String sign) { this.sign = sign; }
    public void setLiveRate(String liveRate) { this.liveRate = liveRate; }
    public void setSimilarity(String similarity) { this.similarity = similarity; }
    public void setUserImageString(String userImageString) { this.userImageString = userImageString; }
    public ErrorInfo getError() { return error; }
    public void setError(ErrorInfo error) { this.error = error; }
}
