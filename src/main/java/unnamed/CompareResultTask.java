/*
 * Applies the server's answer to a source-photo compare upload to the owning fragment's result
 * fields. The response code and message are stored first. When result data is present, the sign,
 * live rate, similarity and retry are copied over as well. Only a code of "0" takes the success
 * path, which uses the picture path kept on the callback. Every other outcome, including a null
 * response or null result data, reaches the failure page under the CompareServer domain.
 */
package unnamed;

import com.webank.facelight.ui.component.DynamicWave;

/**
 * use for dynamic wave task
 */
public class CompareResultTask implements DynamicWave.c {

    private final CompareUploadCallback owner;
    private final UploadRequest.UploadResponse baseResponse;

    public CompareResultTask(CompareUploadCallback owner, UploadRequest.UploadResponse baseResponse) {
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

                // Missing scores are replaced with a fixed placeholder string, so the result page
                // and listener receive text rather than null for these two fields.
                if (FaceRecordFragment.getLiveRateOf(owner.fragment) == null) {
                    FaceRecordFragment.setLiveRate(owner.fragment, "分数为空");
                }
                if (FaceRecordFragment.getSimilarityOf(owner.fragment) == null) {
                    FaceRecordFragment.setSimilarity(owner.fragment, "分数为空");
                }

                // A null retry keeps the fragment's earlier value, which starts as "1" in its
                // constructor.
                if (result.retry != null) {
                    FaceRecordFragment.setRetry(owner.fragment, result.retry);
                }
                if (FaceRecordFragment.getFaceCodeOf(owner.fragment) != null) {
                    // This return keeps the success path from also reaching the failure call at
                    // the end of the method.
                    if (FaceRecordFragment.getFaceCodeOf(owner.fragment).equals("0")) {
                        AppLog.i("FaceRecordFragment", "Mid Mode verify success");
                        FaceRecordFragment.onVerifySuccessOf(owner.fragment, owner.picPath);
                        return;
                    }
                    AppLog.i("FaceRecordFragment", "mid Mode verify failed!");

                } else {
                    // A result that is present but has no code is reported as 51200 and then goes
                    // to the failure page.
                    AppLog.e("FaceRecordFragment", "Mid Mode upload failed! faceCode is null!");
                    FaceRecordFragment.setFaceCode(owner.fragment, "51200");
                }

            } else {
                // The response's own code and message stay stored; only the sign is cleared before
                // the failure page.
                AppLog.e("FaceRecordFragment", "Mid Mode upload failed! result is null! baseResponse" +
                        ".code:" + baseResponse.code + "; baseResponse.msg:" + baseResponse.msg);
                FaceRecordFragment.setSign(owner.fragment, null);
            }
        } else {
            // With no response at all, nothing from the server is kept: the code becomes 51200,
            // the message a fixed text, and the sign null.
            AppLog.i("FaceRecordFragment", "mid Mode upload failed! baseResponse is null！");

            FaceRecordFragment.setFaceCode(owner.fragment, "51200");
            FaceRecordFragment.setFaceMessage(owner.fragment, "返回baseResponse为空");
            FaceRecordFragment.setSign(owner.fragment, null);
        }

        FaceRecordFragment.failToResultPageOf(owner.fragment, "WBFaceErrorDomainCompareServer");
    }
}
