/*
 * Holds the current face verification's parameters in static fields, as one process-wide set
 * shared by every caller, with plain getters and setters and no checks. Each value stays null
 * until its setter runs and is kept until it is overwritten. LoginRequest reads orderNo,
 * compareMode, deviceInfo, faceId, name, idType, idNo and encryptedKey from here when it builds
 * its request.
 */
package unnamed;

/** The parameters of the current face verification, sent with its requests. */
public class RequestParams {
    /**
     * These are static, so a new verification replaces the previous one's values only where its
     * setters are called again; any value it leaves unset keeps the old one.
     */
    private static String appId, version, userId, orderNo, faceId, name, idType, idNo, compareMode,
            csrfToken, deviceInfo, encryptedKey, rotateTag;

    public static String getAppId() { return appId; }
    public static void setAppId(String v) { appId = v; }
    public static String getVersion() { return version; }
    public static void setVersion(String v) { version = v; }
    public static String getUserId() { return userId; }
    public static void setUserId(String v) { userId = v; }
    public static void setOrderNo(String v) { orderNo = v; }
    public static String getOrderNo() { return orderNo; }
    public static void setFaceId(String v) { faceId = v; }
    public static String getFaceId() { return faceId; }
    public static String getName() { return name; }
    public static void setName(String v) { name = v; }
    public static void setIdType(String v) { idType = v; }
    public static String getIdType() { return idType; }
    public static String getIdNo() { return idNo; }
    public static void setIdNo(String v) { idNo = v; }
    public static void setCompareMode(String v) { compareMode = v; }
    public static String getCompareMode() { return compareMode; }
    public static String getCsrfToken() { return csrfToken; }
    public static void setCsrfToken(String v) { csrfToken = v; }
    public static String getDeviceInfo() { return deviceInfo; }
    public static void setDeviceInfo(String v) { deviceInfo = v; }
    public static void setEncryptedKey(String v) { encryptedKey = v; }
    public static String getEncryptedKey() { return encryptedKey; }
    public static void setRotateTag(String v) { rotateTag = v; }
    public static String getRotateTag() { return rotateTag; }
}
