/*
 * Carries one face verification error; on login failure FaceVerifier logs the code and reason and
 * passes desc to its callback as the message.
 */
package unnamed;

/** An error of the face verification: domain, code, description, reason. */
public class ErrorInfo {
    private String domain;
    private String code;
    private String desc;
    private String reason;

    public void setDomain(String domain) { this.domain = domain; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }
}
