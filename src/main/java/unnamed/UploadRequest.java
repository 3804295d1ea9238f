/*
 * Builds a string map for one upload request and sends it through the given client, which parses
 * the reply as UploadResponse; its data carries sign, liveRate, similarity and retry as strings.
 * Both entry points share params, which adds the request tokens, the base64 best image and, unless
 * skipped, the recorded video. The source-image variant then adds three more fields.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Upload of the best picture (and the source photo) of a face verification for comparison. */
public class UploadRequest {

    public static class UploadResultData {
        public String sign;
        public String liveRate;
        public String similarity;
        public String retry;
    }

    public static class UploadResponse extends BaseResponse<UploadResultData> {
    }

    public static void upload(HttpClient client, String url, String compareType, boolean desensitization,
                              boolean ignoreVideo, String orderNo, String bestImage, String activeTypes,
                              String extraInfo, HttpRequest.HttpCallback callback) {
        send(client, url, params(compareType, desensitization, ignoreVideo, orderNo, bestImage, activeTypes, extraInfo), callback);
    }

    public static void uploadWithSourceImage(HttpClient client, String url, boolean desensitization,
                                             String sourcePhotoType, String sourcePhotoStr, boolean ignoreVideo,
                                             boolean srcImageMode, String orderNo, String bestImage,
                                             String activeTypes, String extraInfo, HttpRequest.HttpCallback callback) {
        // Here compareType is fixed to "sourceImage", and srcImageMode is sent as "true" or
        // "false".
        Map<String, String> params = params("sourceImage", desensitization, ignoreVideo, orderNo, bestImage, activeTypes, extraInfo);
        params.put("sourcePhotoType", sourcePhotoType);
        params.put("sourcePhotoStr", sourcePhotoStr);
        params.put("srcImageMode", String.valueOf(srcImageMode));
        send(client, url, params, callback);
    }

    private static Map<String, String> params(String compareType, boolean desensitization, boolean ignoreVideo,
                                              String orderNo, String bestImage, String activeTypes, String extraInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("compareType", compareType);
        params.put("desensitization", String.valueOf(desensitization));
        params.put("orderNo", orderNo);
        params.put("activeTypes", activeTypes);
        params.put("extraInfo", extraInfo);
        params.put("csrfToken", RequestParams.getCsrfToken());
        params.put("rotateTag", RequestParams.getRotateTag());
        // Both files are read inside one try. If the best image cannot be read, no video is tried
        // and the map goes out without either; a failed video read leaves bestImage in place. The
        // error is only logged, and the map is still returned and sent.
        try {
            // NO_WRAP keeps the base64 on one line, with no newlines inside the value.
            params.put("bestImage", android.util.Base64.encodeToString(DeviceUtils.readFile(bestImage), android.util.Base64.NO_WRAP));
            // The video is added only when ignoreVideo is false and FaceVerifyManager holds a
            // video path.
            if (!ignoreVideo && FaceVerifyManager.getInstance().getVideoPath() != null) {
                params.put("video", android.util.Base64.encodeToString(
                        DeviceUtils.readFile(FaceVerifyManager.getInstance().getVideoPath()), android.util.Base64.NO_WRAP));
            }
        } catch (java.io.IOException e) {
            AppLog.error("UploadRequest", "read file failed: " + e.getMessage());
        }
        return params;
    }

    @SuppressWarnings("unchecked")
    private static void send(HttpClient client, String url, Map<String, String> params, HttpRequest.HttpCallback callback) {
        client.newRequest(url).params(params).execute(UploadResponse.class, callback);
    }
}
