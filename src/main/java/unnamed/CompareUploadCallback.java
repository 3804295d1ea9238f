/*
 * HTTP callback for the upload that carries a source photo. Both the success path and the failure
 * path build a DynamicWave.c task bound to this callback, then pass it with the value 1000 to the
 * c method of the wave taken from the fragment's preview layout. The tasks read the fragment (and,
 * on success, picPath) from this object. onStart and onFinish do nothing.
 */
package unnamed;

import com.webank.facelight.ui.component.DynamicWave;
import com.webank.facelight.ui.component.PreviewFrameLayout;

import java.io.IOException;

/**
 * Processes the response of the upload with a source image
 */
public class CompareUploadCallback implements HttpRequest.HttpCallback {
    /**
     * Package-visible so that the tasks created here can reach the fragment and the best picture
     * path.
     */
    final FaceRecordFragment fragment;
    final String picPath;

    public CompareUploadCallback(FaceRecordFragment fragment, String picPath) {
        this.fragment = fragment;
        this.picPath = picPath;
    }

    @Override
    public void onSuccess(HttpRequest request, Object response) {
        // The response is cast without a check, so a response of another type throws
        // ClassCastException here.
        handleResult(request, (UploadRequest.UploadResponse) response);
    }

    @Override
    public void onFailed(HttpRequest request, HttpRequest.HttpError error, int httpCode,
                  String netMsg, IOException exception) {
        PreviewFrameLayout previewFrameLayout = FaceRecordFragment.getPreviewLayoutOf(fragment);
        DynamicWave wave = previewFrameLayout.f();
        CompareFailureTask task = new CompareFailureTask(this, netMsg, httpCode);
        wave.c(1000, task);
    }

    @Override
    public void onStart(HttpRequest request) {

    }

    @Override
    public void onFinish() {

    }

    public void handleResult(HttpRequest request, UploadRequest.UploadResponse baseResponse) {
        PreviewFrameLayout previewFrameLayout = FaceRecordFragment.getPreviewLayoutOf(fragment);
        DynamicWave wave = previewFrameLayout.f();
        CompareResultTask task = new CompareResultTask(this, baseResponse);
        wave.c(1000, task);
    }
}
