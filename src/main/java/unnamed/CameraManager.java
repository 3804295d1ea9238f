/*
 * Holds process-wide camera facts in one lazily created instance. Setters record the camera state,
 * facing, sensor orientation and upload switch. The getters derive two things from them: whether
 * recording runs and which EXIF rotation tag the frames carry.
 */
package unnamed;

/**
 * The camera facts of the face verification: the open camera's facing and sensor orientation
 * (from which the EXIF rotation tag of its frames follows) and the recording switches.
 */
public class CameraManager {
    /**
     * Created on the first getInstance call, which is synchronized so two threads never build two
     * instances.
     */
    private static CameraManager instance;
    private int cameraState;
    /**
     * Defaults are the front camera (1) at 270 degrees, so getRotateTag returns 7 before any
     * setter runs.
     */
    private int cameraFacing = 1;
    private int cameraOrientation = 270;
    private boolean uploadVideo;
    private boolean use720p;

    public static synchronized CameraManager getInstance() {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    public void setCameraState(int state) {
        cameraState = state;
    }

    public void setCameraFacing(int facing) {
        cameraFacing = facing;
    }

    public void setCameraOrientation(int orientation) {
        cameraOrientation = orientation;
    }

    public void setUploadVideo(boolean uploadVideo) {
        this.uploadVideo = uploadVideo;
    }

    public void use720p() {
        use720p = true;
    }

    /** Recording runs only when the video is uploaded and a camera is open. */
    public boolean isRecordEnabled() {
        return uploadVideo && cameraState == 1;
    }

    /** EXIF orientation of the frames: front camera 270 = 7 (270 mirrored), 90 = 5 (90 mirrored); back camera 90 = 6, else 1. */
    public int getRotateTag() {
        if (cameraFacing == 1) {
            return cameraOrientation == 90 ? 5 : 7;
        }
        // Example: a back camera (any facing other than 1) at 0 or 270 degrees falls through to
        // tag 1.
        return cameraOrientation == 90 ? 6 : 1;
    }

    /** The rotation handed to the face detector: the frames' EXIF tag. */
    public int getRotation() {
        return getRotateTag();
    }

    public boolean isDebugMode() {
        return false;
    }

    public boolean isBorderEnabled() {
        return false;
    }

    public boolean isPreviewOverlayEnabled() {
        return false;
    }
}
