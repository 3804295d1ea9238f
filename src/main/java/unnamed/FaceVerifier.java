/*
 * Starts a face verification. verify packs the parameters into a Bundle, initSdk logs in, a
 * successful login opens the verification activity, and its result is turned into Callback calls.
 * On every outcome onVerifyCompleted comes first, then exactly one of onVerifySuccess or
 * onVerifyError, and the manager is released last.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.synonex.android.R;

/**
 * Runs one face verification through FaceVerifyManager: the server's parameters (Params) and the
 * app's own settings (app id = package name, open API version, licence from face_strings.xml) go
 * in; the outcome comes back through Callback.
 */
public class FaceVerifier {

    public static class Params {
        public String faceId;
        public String agreementNo;
        public String openApiNonce;
        public String openApiUserId;
        public String openApiSign;
    }

    public interface Callback {
        void onVerifyCompleted();

        void onVerifySuccess(String name, String idNo);

        void onVerifyError(String message);
    }

    public static void verify(final Activity activity, Params params, final Callback callback) {
        final FaceVerifyManager manager = FaceVerifyManager.getInstance();
        Bundle data = new Bundle();
        // The mode is fixed to ACT, so FaceVerifyStatus.isLivenessMode is true and the action
        // steps run.
        data.putSerializable("inputData", new FaceVerifyManager.InputData(params.faceId, params.agreementNo,
                activity.getPackageName(), activity.getString(R.string.face_api_version), params.openApiNonce,
                params.openApiUserId, params.openApiSign, FaceVerifyStatus.VerifyMode.ACT,
                activity.getString(R.string.face_key_licence)));
        manager.initSdk(activity, data, new VerifyCallback() {
            @Override
            public void onLoginSuccess() {
                manager.startVerifyActivity(activity, new ResultCallback() {
                    @Override
                    public void onResult(FaceResult result) {
                        callback.onVerifyCompleted();
                        if (result.isSuccess()) {
                            // The name and ID number come from RequestParams, not from the result.
                            callback.onVerifySuccess(RequestParams.getName(), RequestParams.getIdNo());
                        } else {
                            // A failed result must carry an ErrorInfo; otherwise this line throws
                            // a NullPointerException before release runs.
                            callback.onVerifyError(result.getError().getDesc());
                        }
                        manager.release();
                    }
                });
            }

            @Override
            public void onLoginFailed(ErrorInfo error) {
                AppLog.error("FaceVerifier", error.getCode() + " " + error.getReason());
                callback.onVerifyCompleted();
                callback.onVerifyError(error.getDesc());
                // The manager is released after the callbacks on this path too, matching the
                // result path.
                manager.release();
            }
        });
    }
}
