/*
 * Describes the JSON the face configuration endpoint returns and fetches it. request sends a GET
 * through the shared HttpClient, Gson fills ConfigResponse by matching field names, and the
 * callback receives the result on the main thread.
 */
package unnamed;

import java.util.List;

/** Fetch of the face verification's thresholds and device lists from the CDN. */
public class ConfigRequest {

    public static class SpecialAppConfig {
        public String appId;
        public String faceAreaMax, faceAreaMin, faceYawMax, faceYawMin, facePitchMax, facePitchMin,
                faceRollMax, faceRollMin, emulatorScore;
    }

    public static class ConfigResponse {
        public String lightScore, lightFaceAreaMax, lightFaceAreaMin, actFaceAreaMax, actFaceAreaMin,
                faceYawMax, faceYawMin, facePitchMax, facePitchMin, faceRollMax, faceRollMin,
                lightFacePointsVis, lightFacePointsPercent, actFacePointsVis, actFacePointsPercent,
                emulatorScore, emulatorScoreThreshold, check720p;
        public int threshold720p;
        public List<String> greyList;
        public List<String> recordBlackList;
        public SpecialAppConfig[] specialAppConfigs;
    }

    /**
     * The shared client has no base URL, so url must be absolute; no params are set, so the
     * request is a GET.
     */
    public static void request(String url, HttpRequest.HttpCallback<ConfigResponse> callback) {
        HttpClient.request(url).execute(ConfigResponse.class, callback);
    }
}
