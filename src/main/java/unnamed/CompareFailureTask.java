/*
 * Turns a failed compare upload into a failure result on the owning fragment. It stores the fixed
 * code 51100 and a message built from the HTTP code and the network text, copies code, message and
 * retry flag into the fragment's result bundle, and ends the flow through failToResultPage with
 * the CompareNetwork domain.
 */
package unnamed;

import com.webank.facelight.ui.component.DynamicWave;

/**
 * show failure
 */
public class CompareFailureTask implements DynamicWave.c {

    private final CompareUploadCallback owner;
    private final String message;
    private final int code;

    public CompareFailureTask(CompareUploadCallback owner, String message, int code) {
        this.owner = owner;
        this.message = message;
        this.code = code;
    }

    @Override
    public void a() {
        AppLog.w("FaceRecordFragment", "upload failed！" + message);

        FaceRecordFragment.setFaceCode(owner.fragment, "51100");
        // Example: code 404 with message "timeout" stores the message "code=404,msg=timeout".
        FaceRecordFragment.setFaceMessage(owner.fragment, "code=" + code + ",msg=" + message);
        FaceRecordFragment.getResultBundleOf(owner.fragment).putString("faceCode", FaceRecordFragment.getFaceCodeOf(owner.fragment));
        FaceRecordFragment.getResultBundleOf(owner.fragment).putString("faceMsg", FaceRecordFragment.getFaceMessageOf(owner.fragment));
        FaceRecordFragment.getResultBundleOf(owner.fragment).putString("isRetry", FaceRecordFragment.getRetryOf(owner.fragment));
        FaceRecordFragment.failToResultPageOf(owner.fragment, "WBFaceErrorDomainCompareNetwork");
    }
}
