/*
 * Declares one callback per step of the face verification flow, each returning a boolean to its
 * caller, plus onActionChanged, which receives an action name as a string.
 */
package unnamed;

/** The steps of the face verification screen, called by FaceVerifyStatus when a step starts. */
public interface StepCallback {
    boolean onPreview();
    boolean onFindFace();
    boolean onActPrepare();
    boolean onActiveDetect();
    boolean onBlink();
    boolean onOpenMouth();
    boolean onShakeHead();
    boolean onUpload();
    boolean onOutOfTime();
    boolean onRiskControlLimit();
    boolean onFinished();
    boolean onWaitStep();
    boolean onIdleStep();
    void onActionChanged(String action);
}
