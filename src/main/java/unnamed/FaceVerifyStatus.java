/*
 * Drives one verification's step machine. setCurrentStep records the step and its start time, then
 * fires the matching StepCallback. The action sequence from setActiveTypes is walked by
 * startActiveDetect and advanceStep until it ends in UPLOAD. FINISHED is terminal, except that
 * PREVIEW restarts the flow.
 */
package unnamed;

/**
 * The step flow of one face verification: the current step (each change starts the step's
 * callback), the mode, and the actions ("1" blink, "2" open mouth, "3" shake head) asked in turn.
 */
public class FaceVerifyStatus {
    public enum VerifyMode { REFLECTION, ACT }

    public enum VerifyStep { PREVIEW, FINDFACE, ACTPREPARE, LIVEPREPARE, FACELIVE, ACTIVEDETECT, UPLOAD, ERROR, OUTOFTIME, FINISHED }

    public enum LivenessAction { BLINKING, OPENMOUTH, SHAKEHEAD }

    private final StepCallback steps;
    private VerifyStep currentStep;
    /**
     * Reset on each step change and each new action, so it always times the current step or
     * action.
     */
    private long stepStartTime;
    private boolean activeDetecting;
    private String[] actions = new String[0];
    private int actionIndex;

    public FaceVerifyStatus(StepCallback steps, UiCallback ui) {
        this.steps = steps;
    }

    public VerifyStep getCurrentStep() {
        return currentStep;
    }

    public synchronized void setCurrentStep(VerifyStep step) {
        // Once FINISHED, only PREVIEW can restart the flow; any other step is ignored and no
        // callback fires.
        if (currentStep == VerifyStep.FINISHED && step != VerifyStep.PREVIEW) {
            return;
        }
        currentStep = step;
        stepStartTime = System.currentTimeMillis();
        switch (step) {
            case PREVIEW:
                steps.onPreview();
                // PREVIEW passes straight on: onPreview runs, then onFindFace, leaving FINDFACE
                // current; the lock is reentrant, so the nested call does not block.
                setCurrentStep(VerifyStep.FINDFACE);
                break;
            case FINDFACE:
                steps.onFindFace();
                break;
            case ACTPREPARE:
                steps.onActPrepare();
                break;
            case ACTIVEDETECT:
                steps.onActiveDetect();
                break;
            case UPLOAD:
                steps.onUpload();
                break;
            case OUTOFTIME:
                steps.onOutOfTime();
                break;
            case ERROR:
                steps.onRiskControlLimit();
                break;
            case FINISHED:
                steps.onFinished();
                break;
            // LIVEPREPARE and FACELIVE land here, as does any step without its own case.
            default:
                steps.onWaitStep();
                break;
        }
    }

    public long getStepStartTime() {
        return stepStartTime;
    }

    public boolean isLivenessMode() {
        return FaceVerifyManager.getInstance().getVerifyMode() == VerifyMode.ACT;
    }

    public boolean isActiveFlow() {
        return currentStep == VerifyStep.ACTIVEDETECT;
    }

    public void setActiveDetecting(boolean activeDetecting) {
        this.activeDetecting = activeDetecting;
    }

    public boolean isActiveDetecting() {
        return activeDetecting;
    }

    public void setActiveTypes(String activeTypes) {
        // Example: "1,3" gives blink, then shake head; null gives no actions, so startActiveDetect
        // goes straight to UPLOAD.
        actions = activeTypes == null ? new String[0] : activeTypes.split(",");
    }

    public void startActiveDetect() {
        actionIndex = 0;
        startAction();
    }

    /** The current action passed: the next one, or the upload after the last. */
    public void advanceStep() {
        actionIndex++;
        startAction();
    }

    public LivenessAction getLivenessAction() {
        // Call only while actionIndex is within actions; unknown or empty codes count as blinking.
        switch (actions[actionIndex].trim()) {
            case "2":
                return LivenessAction.OPENMOUTH;
            case "3":
                return LivenessAction.SHAKEHEAD;
            default:
                return LivenessAction.BLINKING;
        }
    }

    private void startAction() {
        // Example with "1,3": index 0 is blink and index 1 is shake head; index 2 reaches the end,
        // clears activeDetecting and moves to UPLOAD.
        if (actionIndex >= actions.length) {
            activeDetecting = false;
            setCurrentStep(VerifyStep.UPLOAD);
            return;
        }
        stepStartTime = System.currentTimeMillis();
        LivenessAction action = getLivenessAction();
        // Observers get the action's enum name first, then that action's own callback.
        steps.onActionChanged(action.name());
        if (action == LivenessAction.OPENMOUTH) {
            steps.onOpenMouth();
        } else if (action == LivenessAction.SHAKEHEAD) {
            steps.onShakeHead();
        } else {
            steps.onBlink();
        }
    }
}
