/*
 * Sends the four settings as string parameters to the given URL, and has the client parse the
 * answer as an ActiveTypeResponse for the callback.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Asks the face verification server which actions (blink, open mouth, shake head) to request. */
public class ActiveTypeRequest {

    public static class ActiveTypeResult {
        /**
         * The action list as one string, exactly as the server sent it.
         */
        public String activeTypes;
    }

    public static class ActiveTypeResponse extends BaseResponse<ActiveTypeResult> {
    }

    @SuppressWarnings("unchecked")
    public static void requestActiveType(HttpClient client, String url, String compareType, boolean desensitization,
                                         boolean srcImageMode, String tryAgain, HttpRequest.HttpCallback callback) {
        // The booleans are sent as "true" or "false"; tryAgain is sent as given.
        Map<String, String> params = new HashMap<>();
        params.put("compareType", compareType);
        params.put("desensitization", String.valueOf(desensitization));
        params.put("srcImageMode", String.valueOf(srcImageMode));
        params.put("tryAgain", tryAgain);
        // Passing the concrete subclass gives the parser the result type, which a generic
        // BaseResponse alone would lose to erasure.
        client.newRequest(url).params(params).execute(ActiveTypeResponse.class, callback);
    }
}
