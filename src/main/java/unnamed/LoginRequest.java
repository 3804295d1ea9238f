/*
 * Builds the login form parameters from the values stored in RequestParams and sends them through
 * the given HttpClient, which hands the parsed LoginResponse to the callback. The desensitization
 * flag picks the identity that is sent: either the faceId alone, or the name, ID type, ID number,
 * encrypted key and image mode.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The face verification server's login (sso) request, sent with RequestParams. */
public class LoginRequest {

    public static class LoginResult {
        public String activeType;
        public String statServiceEnabled;
        public String showGuide;
        public String csrfToken;
        public String loginKey;
    }

    public static class LoginResponse extends BaseResponse<LoginResult> {
        /**
         * A csrfToken read at the response's own level, apart from the one inside LoginResult.
         */
        public String csrfToken;
    }

    public static void request(HttpClient client, String url, String compareType, boolean desensitization,
                               boolean srcImageMode, HttpRequest.HttpCallback<LoginResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("compareType", compareType);
        params.put("orderNo", RequestParams.getOrderNo());
        params.put("compareMode", RequestParams.getCompareMode());
        params.put("deviceInfo", RequestParams.getDeviceInfo());
        if (desensitization) {
            params.put("faceId", RequestParams.getFaceId());
        } else {
            params.put("name", RequestParams.getName());
            params.put("idType", RequestParams.getIdType());
            params.put("idNo", RequestParams.getIdNo());
            params.put("encryptedKey", RequestParams.getEncryptedKey());
            // The boolean is sent as the text "true" or "false".
            params.put("srcImageMode", String.valueOf(srcImageMode));
        }
        client.newRequest(url).params(params).execute(LoginResponse.class, callback);
    }
}
