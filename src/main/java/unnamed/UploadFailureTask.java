/*
 * Turns a failed plain upload into a failure result. It stores code 51100 and a message made from
 * the HTTP code and network text on the fragment, copies code, message and retry flag into the
 * result bundle, and ends with failToResultPage under the CompareNetwork domain.
 */
package unnamed;

import com.webank.facelight.ui.component.DynamicWave;

/**
 * show failure
 */
public class UploadFailureTask implements DynamicWave.c {

    private final UploadCallback owner;
    private final String netMsg;
    private final int httpCode;

    public UploadFailureTask(UploadCallback owner, String netMsg, int httpCode) {
        this.owner = owner;
        this.netMsg = netMsg;
        this.httpCode = httpCode;
    }

    @Override
    public void a() {
        AppLog.w("FaceRecordFragment", "upload failed！" + netMsg);

        FaceRecordFragment.setFaceCode(owner.fragment, "51100");
        // Example: httpCode 500 with netMsg "error" stores "code=500,msg=error".
        FaceRecordFragment.setFaceMessage(owner.fragment, "code=" + httpCode + ",msg=" + netMsg);
        FaceRecordFragment.getResultBundleOf(owner.fragment).putString("faceCode", FaceRecordFragment.getFaceCodeOf(owner.fragment));
        FaceRecordFragment.getResultBundleOf(owner.fragment).putString("faceMsg", FaceRecordFragment.getFaceMessageOf(owner.fragment));
        FaceRecordFragment.getResultBundleOf(owner.fragment).putString("isRetry", FaceRecordFragment.getRetryOf(owner.fragment));
        FaceRecordFragment.failToResultPageOf(owner.fragment, "WBFaceErrorDomainCompareNetwork");
    }
}
