/*
 * Applies the server's answer to a plain upload to the owning fragment. The code and message are
 * stored first, and with result data present the sign, live rate, similarity and retry are copied
 * as well. Only code "0" calls the success path with the picture path kept on the callback. A null
 * response, null result data, a missing code or any other code falls through to failToResultPage
 * with the CompareServer domain.
 */
package unnamed;

import com.webank.facelight.ui.component.DynamicWave;

/**
 * use for dynamic wave task
 */
public class UploadResultTask implements DynamicWave.c {

    private final UploadCallback owner;
    private final UploadRequest.UploadResponse baseResponse;

    public UploadResultTask(UploadCallback owner, UploadRequest.UploadResponse baseResponse) {
        this.owner = owner;
        this.baseResponse = baseResponse;
    }

    @Override
    public void a() {
        if (baseResponse != null) {
            UploadRequest.UploadResultData result = baseResponse.result;
            FaceRecordFragment.setFaceCode(owner.fragment, baseResponse.code);
            FaceRecordFragment.setFaceMessage(owner.fragment, baseResponse.msg);

            if (result != null) {
                AppLog.i("FaceRecordFragment", "Mid Mode upload  faceCode=" + FaceRecordFragment.getFaceCodeOf(owner.fragment) +
                        "; faceMsg=" + FaceRecordFragment.getFaceMessageOf(owner.fragment) + "; sign=" + result.sign + "; retry" +
                        "=" + result.retry);
                FaceRecordFragment.setSign(owner.fragment, result.sign);
                FaceRecordFragment.setLiveRate(owner.fragment, result.liveRate);
                FaceRecordFragment.setSimilarity(owner.fragment, result.similarity);

                // A null score becomes a fixed placeholder string, so the result bundle and
                // listener never get null for live rate or similarity here.
                if (FaceRecordFragment.getLiveRateOf(owner.fragment) == null) {
                    FaceRecordFragment.setLiveRate(owner.fragment, "分数为空");
                }
                if (FaceRecordFragment.getSimilarityOf(owner.fragment) == null) {
                    FaceRecordFragment.setSimilarity(owner.fragment, "分数为空");
                }

                // A null retry keeps the fragment's current value, "1" unless an earlier path
                // changed it.
                if (result.retry != null) {
                    FaceRecordFragment.setRetry(owner.fragment, result.retry);
                }
                if (FaceRecordFragment.getFaceCodeOf(owner.fragment) != null) {
                    // The early return keeps a successful verification from also reaching the
                    // failure call below.
                    if (FaceRecordFragment.getFaceCodeOf(owner.fragment).equals("0")) {
                        AppLog.i("FaceRecordFragment", "Mid Mode verify success");
                        FaceRecordFragment.onVerifySuccessOf(owner.fragment, owner.picPath);
                        return;
                    }
                    AppLog.i("FaceRecordFragment", "mid Mode verify failed!");

                } else {
                    AppLog.e("FaceRecordFragment", "Mid Mode upload failed! faceCode is null!");
                    // Result data with no code is reported as 51200.
                    FaceRecordFragment.setFaceCode(owner.fragment, "51200");
                }

            } else {
                // The server's code and message stay stored; only the sign is cleared.
                AppLog.e("FaceRecordFragment", "Mid Mode upload failed! result is null! baseResponse" +
                        ".code:" + baseResponse.code + "; baseResponse.msg:" + baseResponse.msg);
                FaceRecordFragment.setSign(owner.fragment, null);
            }
        } else {
            // With no response, the code becomes 51200, the message a fixed text and the sign
            // null.
            AppLog.i("FaceRecordFragment", "mid Mode upload failed! baseResponse is null！");

            FaceRecordFragment.setFaceCode(owner.fragment, "51200");
            FaceRecordFragment.setFaceMessage(owner.fragment, "返回baseResponse为空");
            FaceRecordFragment.setSign(owner.fragment, null);
        }

        FaceRecordFragment.failToResultPageOf(owner.fragment, "WBFaceErrorDomainCompareServer");
    }
}
