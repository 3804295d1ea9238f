/*
 * HTTP callback for the plain action/video upload. Success and failure each build a DynamicWave.c
 * task bound to this callback and pass it with the value 1000 to the c method of the wave from the
 * fragment's preview layout. The tasks read the fragment (and, on success, picPath) from this
 * object. onStart and onFinish do nothing.
 */
package unnamed;

import com.webank.facelight.ui.component.DynamicWave;

import java.io.IOException;

/**
 * Processes the response of the video/action upload
 */
public class UploadCallback implements HttpRequest.HttpCallback {
    /**
     * Package-visible so the tasks created here can reach the fragment and the best picture path.
     */
    final FaceRecordFragment fragment;
    final String picPath;

    public UploadCallback(FaceRecordFragment fragment, String picPath) {
        this.fragment = fragment;
        this.picPath = picPath;
    }

    @Override
    public void onSuccess(HttpRequest request, Object response) {
        // The response is cast without a check; a response of another type throws
        // ClassCastException.
        handleResult(request, (UploadRequest.UploadResponse) response);
    }

    @Override
    public void onFailed(HttpRequest request, HttpRequest.HttpError error, int httpCode, String netMsg, IOException exception) {
        DynamicWave wave = FaceRecordFragment.getPreviewLayoutOf(fragment)
                .f();
        UploadFailureTask task = new UploadFailureTask(this, netMsg,
                httpCode);
        wave.c(1000, task);
    }

    @Override
    public void onStart(HttpRequest request) {

    }

    @Override
    public void onFinish() {

    }

    public void handleResult(HttpRequest request, UploadRequest
            .UploadResponse baseResponse) {
        DynamicWave waveView = FaceRecordFragment
                .getPreviewLayoutOf(fragment).f();
        UploadResultTask resultTask = new
                UploadResultTask(this, baseResponse);
        waveView.c(1000, resultTask);
    }
}
