/*
 * Turns camera preview frames into steps of a face-verification flow. Each frame goes through
 * FrameWorker to detectFace, which runs the Youtu live-check detector and, when enabled, a
 * closed-eye check; the result comes back to processFaceStatus. There it is judged against
 * configured size, position, pose and landmark-visibility thresholds. The outcome either shows a
 * red tip through showTip or moves the shared FaceVerifyStatus step. In ACTIVEDETECT, a detected
 * blink, mouth opening or head shake marks liveness passed and advances the step 500 ms later.
 * setFlow and setFaceLiveView must be called before frames arrive, because every frame path reads
 * flow and the screen checks need faceLiveView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.synonex.android.R;
import com.tencent.youtuface.YoutuFaceReflect;
import com.tencent.youtulivecheck.YoutuLiveCheck;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * State here is touched from more than one place: detectFace runs through FrameWorker,
 * processFaceStatus runs in its result callback, and every UI change is posted through
 * MainThreadRunner.
 */
public class FaceDetector {

    /**
     * Used for resources, loading the sound, event logging and the private files directory in
     * saveBestPhoto.
     */
    private Context context;
    /**
     * Created once in the constructor and used for every detection, live-check start and end, and
     * best-image fetch.
     */
    private YoutuLiveCheck liveCheck = null;
    private byte[] frameData = null;
    /**
     * Holds the latest detector result, which detectFace returns after each run.
     */
    private YoutuLiveCheck.FaceStatus faceStatus = null;
    // 反射和动作配置
    private FaceVerifyManager config = FaceVerifyManager.getInstance();
    /**
     * Set by onLivenessPassed; while true, processFaceStatus ignores frames until the 500 ms timer
     * clears it.
     */
    private boolean livenessPassed;
    /**
     * Becomes true once showTip has shown a red tip. After that, a good frame turns the view blue
     * and advances the step only after several clean frames in a row.
     */
    private boolean isRed;
    private BackToFindFaceCallback callback;
    /**
     * While a tip is red, counts how many times in a row the same new tip has been requested. A
     * different tip is shown only once this count exceeds 2.
     */
    private int sameCount;
    /**
     * Counts consecutive fully passing frames while red; every showTip call resets it to 0.
     */
    private int blueCount;
    /**
     * String resource id of the most recently requested tip; 0 means none yet. checkTimeout also
     * reads it as the text for the timeout event.
     */
    private int lastRedStatus = 0;
    /**
     * Border rectangle captured during FINDFACE or a prepare step. FACELIVE and ACTIVEDETECT
     * frames only test containment against it, so it must be set by an earlier find-face frame.
     */
    private RectF faceBgRect;
    /**
     * While true, detectFace returns null at once, so frames that overlap a running detection are
     * not processed.
     */
    private volatile boolean detecting;
    /**
     * Area of faceBgRect, used as the denominator of the face-size percent.
     */
    private float faceBgArea;
    public FaceBorderHost faceLiveView;
    /**
     * Created only in ACT mode with voice enabled; onLivenessPassed plays from it when voice is
     * on.
     */
    private SoundPool soundPool;
    private HashMap<Integer, Integer> soundIds;
    /**
     * The shared step state machine; nearly every method reads its current step, and several set
     * it.
     */
    private FaceVerifyStatus flow;
    /**
     * Once true, frames are skipped and no tip or colour change is posted.
     */
    private boolean destroying;
    /**
     * Bounds from here through the roll pair are parsed from config strings in loadThresholds. The
     * area pair bounds the ratio of face area to border area; the yaw, pitch and roll pairs bound
     * the detector's angles.
     */
    private float lightFaceAreaMin;
    private float lightFaceAreaMax;
    private float lightFaceYawMin;
    private float lightFaceYawMax;
    private float lightFacePitchMin;
    private float lightFacePitchMax;
    private float lightFaceRollMin;
    private float lightFaceRollMax;
    /**
     * Fraction applied to each landmark group size to get how many hidden points that group may
     * have.
     */
    private float lightPointsPercent;
    /**
     * A landmark counts as hidden when its pointsVis value is below this.
     */
    private float lightPointsVis;
    /**
     * Ensures StartLiveCheck runs once per ACTIVEDETECT attempt; resetDetection clears it.
     */
    private boolean bestPhotoStarted;
    /**
     * When wider than 640, toScreenRect doubles detector coordinates.
     */
    private int previewWidth;
    /**
     * Consecutive frames where FRPoseCheck returned 1; more than 2 makes processFaceStatus show
     * the closed-eyes tip.
     */
    private int closeEyeCount;
    private int eyeCloseResult;
    /**
     * Read once at construction, so a later change to the config's mode does not change which
     * prepare step FINDFACE leads to.
     */
    private FaceVerifyStatus.VerifyMode detectMode;
    /**
     * The constructor reads the verify mode, creates the detector, optionally loads the success
     * sound, and parses all thresholds. A malformed threshold string makes Float.parseFloat throw,
     * and the constructor fails with it.
     */
    public FaceDetector(Context context, BackToFindFaceCallback callback) {
        this.soundIds = new HashMap<>();
        this.context = context;
        this.callback = callback;
        this.detectMode = config.getVerifyMode();
        // liveCheck is always null here because of its field initializer, so a new detector is
        // always created. In ACT mode, the blink safety level is set through the class rather than
        // the instance.
        if (liveCheck == null){
            liveCheck = new YoutuLiveCheck();
            if (detectMode.equals(FaceVerifyStatus.VerifyMode.ACT)){
                YoutuLiveCheck.setSafetyLevel(config.getBlinkSafetyLevel());
                AppLog.debug("FaceDetect","blink safelevel="+YoutuLiveCheck.getSafetyLevel());
            }
        }
        // Loads the sound only for ACT mode with voice enabled; onLivenessPassed relies on
        // soundPool whenever isPlayVoice is true.
        if (detectMode.equals(FaceVerifyStatus.VerifyMode.ACT) && config.isPlayVoice()) {
            initSound();
        }
        loadThresholds();
    }

    private void initSound() {
        // Allows one stream at a time on the system stream. The sample id returned by load is
        // stored under key 0 and played by onLivenessPassed.
        this.soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 0);
        this.soundIds.put(0, this.soundPool.load(this.context, R.raw.wbcf_good, 1));
    }

    /**
     * Each config getter returns a string that is parsed to float. Null or non-numeric text throws
     * NumberFormatException or NullPointerException.
     */
    private void loadThresholds() {
        this.lightFaceAreaMin = Float.parseFloat(this.config.getFaceAreaMin());
        this.lightFaceAreaMax = Float.parseFloat(this.config.getFaceAreaMax());
        this.lightFaceYawMin = Float.parseFloat(this.config.getFaceYawMin());
        this.lightFaceYawMax = Float.parseFloat(this.config.getFaceYawMax());
        this.lightFacePitchMin = Float.parseFloat(this.config.getFacePitchMin());
        this.lightFacePitchMax = Float.parseFloat(this.config.getFacePitchMax());
        this.lightFaceRollMin = Float.parseFloat(this.config.getFaceRollMin());
        this.lightFaceRollMax = Float.parseFloat(this.config.getFaceRollMax());
        this.lightPointsPercent = Float.parseFloat(this.config.getFacePointsPercent());
        this.lightPointsVis = Float.parseFloat(this.config.getFacePointsVis());
        AppLog.debug("FaceDetect", "lightFaceAreaMin=" + this.lightFaceAreaMin + "; lightFaceAreaMax=" + this.lightFaceAreaMax + "; lightFaceYawMin=" + this.lightFaceYawMin + "; lightFaceYawMax=" + this.lightFaceYawMax + "; lightFacePitchMin=" + this.lightFacePitchMin + "; lightFacePitchMax=" + this.lightFacePitchMax + "; lightFaceRollMin=" + this.lightFaceRollMin + "; lightFaceRollMax=" + this.lightFaceRollMax + "; lightPointsPercent=" + this.lightPointsPercent + "; lightPointsVis=" + this.lightPointsVis);
    }

    /**
     * Must be called before the first frame; onPreviewFrame, detectFace and processFaceStatus all
     * dereference flow.
     */
    public void setFlow(FaceVerifyStatus flow) {
        this.flow = flow;
    }

    /**
     * Initialises detection and then starts live checking at once. initDetection does only the
     * first of these two calls.
     */
    public void startDetect() {
        AppLog.debug("FaceDetect","do detect init");
        liveCheck.DoDetectionInit();
        AppLog.debug("FaceDetect","开始拿最佳照片");
        liveCheck.StartLiveCheck();
    }

    public void initDetection() {
        liveCheck.DoDetectionInit();
    }

    public void setPreviewWidth(int width) {
        previewWidth = width;
    }

    public void setFaceLiveView(FaceBorderHost view) {
        faceLiveView = view;
    }

    /**
     * Once true, frames, tips and colour updates are all dropped, and any frame already queued
     * returns early.
     */
    public void setDestroying(boolean isDestroying) {
        destroying = isDestroying;
    }

    /**
     * Called per camera frame. Detection runs off the calling thread through FrameWorker, and
     * the result comes back to processFaceStatus.
     */
    public void onPreviewFrame(final byte[] data, final int width, final int height) {

        // Frames are dropped without starting any work in steps where no detection is needed.
        if (destroying || flow.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.PREVIEW) ||
                flow.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.UPLOAD) ||
                flow.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.ERROR) ||
                flow.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.OUTOFTIME) ||
                flow.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.FINISHED)) {
            return;
        }
        // The Callable's call delegates to detect, which runs detectFace with this frame. Its
        // result, which may be null, is passed to processFaceStatus.
        FrameWorker.runAsync(new Callable<YoutuLiveCheck.FaceStatus>() {
            public YoutuLiveCheck.FaceStatus detect() {
                return FaceDetector.this.detectFace(data, width, height);
            }
            public YoutuLiveCheck.FaceStatus call() {
                return this.detect();
            }},new FrameWorker.ResultCallback<YoutuLiveCheck.FaceStatus>(){
            @Override
            public void onResult(YoutuLiveCheck.FaceStatus result) {
                FaceDetector.this.processFaceStatus(result);
            }
        });
    }

    private YoutuLiveCheck.FaceStatus detectFace(byte[] data, int width, int height)
    {
        // Skips this frame while an earlier detection is still running.
        if (detecting){
            return null;
        }
        detecting = true;
        frameData = data;
        // A null frame is logged and yields null, which processFaceStatus then handles like a
        // frame with no face.
        if (frameData == null) {
            AppLog.error("FrameData is null!");
            detecting = false;
            return null;
        }
        //是否结束了
        if (destroying || flow.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.PREVIEW) ||
                flow.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.UPLOAD) ||
                flow.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.ERROR) ||
                flow.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.OUTOFTIME) ||
                flow.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.FINISHED)){
            // The same step filter as in onPreviewFrame is repeated because the step or destroying
            // flag may change before the worker gets to this frame.
            AppLog.debug("FaceDetect","isFinishing true");
            detecting = false;
            return null;
        }
        if (liveCheck != null) {
            // One-element array used as an output parameter for the call below; its value is not
            // read afterwards.
            float[] beautifyScorePtr = new float[1];
            faceStatus = liveCheck.DoDetectionProcessWithRotation(frameData, width, height, true, CameraManager.getInstance().getRotation(), beautifyScorePtr);
        }
        // The closed-eye check runs only on frames where a face was found. FRPoseCheck returning 1
        // adds to the streak; any other value resets it. For example, results 1, 1, 1 give
        // closeEyeCount 3, which exceeds 2 and triggers the tip, while 1, 1, 0 resets it to 0.
        if(config.isCloseEyesEnabled() && faceStatus != null) {
            eyeCloseResult = YoutuFaceReflect.getInstance().FRPoseCheck(frameData, width, height, CameraManager.getInstance().getRotation());
            if (eyeCloseResult == 1) {
                closeEyeCount += 1;
                AppLog.debug("FaceDetect", "闭眼帧增加，现在为：" + closeEyeCount);
            } else{
                closeEyeCount = 0;
                // Any result other than 0 or 1 is logged as a warning but still resets the streak.
                if (eyeCloseResult != 0){
                    AppLog.warn("FaceDetect","检测闭眼异常："+eyeCloseResult);
                }
            }
        }
        // Cleared before returning so the next frame can run a detection.
        detecting = false;
        return faceStatus;
    }

    /**
     * Applies one detection result to the flow. A null result means a lost face; otherwise the
     * branch is chosen by the step: finding and prepare steps run the full placement checks,
     * FACELIVE only checks the face stays in the border, and ACTIVEDETECT checks the border and
     * then the requested action.
     */
    private void processFaceStatus(YoutuLiveCheck.FaceStatus faceStatus) {

        YoutuLiveCheck.FaceStatus status = faceStatus;
        FaceVerifyStatus.VerifyStep flowState = this.flow.getCurrentStep();
        // checkTimeout is the last test, so it runs, and can post OUTOFTIME and log a timeout
        // event, only when every earlier condition is false.
        if (destroying || flowState.equals(FaceVerifyStatus.VerifyStep.PREVIEW) || flowState.equals(FaceVerifyStatus.VerifyStep.UPLOAD) || flowState.equals(FaceVerifyStatus.VerifyStep.ERROR) || flowState.equals(FaceVerifyStatus.VerifyStep.OUTOFTIME) || flowState.equals(FaceVerifyStatus.VerifyStep.FINISHED) || this.livenessPassed || checkTimeout()) {
            return;
        }
        // No face was found in this frame.
        if (status == null) {
            AppLog.info("FaceDetect", "faceStatus null");
            // 曾检测到人脸后又丢失，累计风险控制次数
            if (config.isEverFace()){
                config.setEverFace(false);
                config.incrementControlCount();
                AppLog.debug("FaceDetect","noface after control count="+config.getControlCount());
                if (config.getControlCount() > 9){
                    AppLog.warn("FaceDetect","风险控制超过次数，错误退出！");
                    if (config.getVerifyMode().equals(FaceVerifyStatus.VerifyMode.REFLECTION)){
                        EventLogger.trackEvent(context,"light_returnresult","风险控制超过次数",null);
                    } else if (config.getVerifyMode().equals(FaceVerifyStatus.VerifyMode.ACT)){
                        EventLogger.trackEvent(context,"active_returnresult","风险控制超过次数",null);
                    }
                    flow.setCurrentStep(FaceVerifyStatus.VerifyStep.ERROR);
                }
            }

            // In ACTIVEDETECT a lost face resets detection, but only while the config's
            // verify-once flag is false; resetDetection sets that flag. FACELIVE asks the callback
            // to go back to finding the face, and every other step shows the no-face tip.
            if (flowState.equals(FaceVerifyStatus.VerifyStep.ACTIVEDETECT)) {
                AppLog.warn("FaceDetect","active detect red!");
                if(config.isFaceVerifyOnce()){
                    AppLog.debug("FaceDetect","already in reset");
                }else{
                    this.resetDetection();
                }
            } else if (flowState.equals(FaceVerifyStatus.VerifyStep.FACELIVE)) {
                AppLog.warn("FaceDetect","人脸去哪儿了？");
                this.callback.onBackToFindFace();
            } else {
                showTip(R.string.wbcf_light_no_face);
            }
            return;
        }
        AppLog.debug("FaceDetect", "is Ever Face!");
        // Marks that a face has been seen, so the next lost frame counts toward the control count.
        config.setEverFace(true);
        // The finding and prepare steps run the full chain of checks below. At most one tip is
        // shown per frame: the first check that fails.
        if (flowState.equals(FaceVerifyStatus.VerifyStep.FINDFACE) || flowState.equals(FaceVerifyStatus.VerifyStep.ACTPREPARE) || flowState.equals(FaceVerifyStatus.VerifyStep.LIVEPREPARE)) {
            if (CameraManager.getInstance().isDebugMode()) {
                if (faceLiveView!= null) {
                    faceLiveView.setPercentText("角度p|y|r=" + String.valueOf(status.pitch) + "|" + String.valueOf(status.yaw) + "|" + String.valueOf(status.roll));
                }
            }
            // Detector coordinates become the preview rect, the host maps that rect to view
            // coordinates, and the border is set from it. The border is then read back from the
            // host, and that read-back rectangle is what the checks compare against.
            Rect rect = toScreenRect(status);
            AppLog.debug("FaceDetect", "YTRect=" + rect.toString());
            if (faceLiveView == null) {
                AppLog.warn("FaceDetect", "mFaceLiveView null");
                return;
            }
            RectF screenRect = faceLiveView.mapFaceRect(rect);
            faceLiveView.setBorderRect(screenRect);

            faceBgRect = faceLiveView.getBorderRect();
            faceBgArea = faceBgRect.width() * faceBgRect.height();

            float faceArea = screenRect.width() * screenRect.height();
            AppLog.debug("FaceDetect", "faceArea=" + faceArea);
            if (faceBgRect.contains(screenRect)) {
                AppLog.debug("FaceDetect", "faceArea=" + faceArea + "; faceBgArea=" + faceBgArea);

                // Example: a face of 300×400 inside a border of 400×500 gives 120000 / 200000 =
                // 0.6, which must lie between lightFaceAreaMin and lightFaceAreaMax.
                float percent = faceArea / faceBgArea;
                AppLog.debug("FaceDetect", "人脸占人脸框的percent=" + percent);
                if (CameraManager.getInstance().isDebugMode()) {
                    if (faceLiveView!= null) {
                        faceLiveView.setPercentText("人脸占人脸框的percent=" + percent);
                    }
                }
                if (percent < lightFaceAreaMin) {
                    AppLog.warn("FaceDetect", "人脸太小！");
                    showTip(R.string.wbcf_light_near);
                } else if (percent > lightFaceAreaMax) {
                    AppLog.warn("FaceDetect", "人脸太大！");
                    showTip(R.string.wbcf_light_faraway);
                } else {
                    AppLog.info("FaceDetect", "人脸大小合适！");
                    // The face top must be at least one eighth of the border height below the
                    // border top. For a border at top 100 with height 800, a face top below 200
                    // fails.
                    if (screenRect.top < faceBgRect.top + (faceBgRect.height() / 8)) {
                        AppLog.warn("FaceDetect", "人脸下移一点！");
                        showTip(R.string.wbcf_out_box);
                    } else if (status.yaw < lightFaceYawMin || status.yaw > lightFaceYawMax) {
                        AppLog.verbose("FaceDetect", "侧脸了 yaw=" + status.yaw);
                        showTip(R.string.wbcf_no_head_side);
                    } else if (status.pitch < lightFacePitchMin) {
                        AppLog.verbose("FaceDetect", "仰头了 pitch=" + status.pitch);
                        showTip(R.string.wbcf_no_head_up);
                    } else if (status.pitch > lightFacePitchMax) {
                        AppLog.verbose("FaceDetect", "低头了 pitch=" + status.pitch);
                        showTip(R.string.wbcf_no_head_down);
                    } else if (status.roll < lightFaceRollMin || status.roll > lightFaceRollMax) {
                        AppLog.verbose("FaceDetect", "歪头了 roll=" + status.roll);
                        showTip(R.string.wbcf_no_head_side);
                    } else {
                        AppLog.info("FaceDetect", "人脸端正！");
                        // Each eye group has 17 landmarks: two runs of 8 plus one single point.
                        // The allowed hidden count is 17 times lightPointsPercent, truncated; for
                        // example, 0.5 gives 8, so 9 or more hidden points mark the group as
                        // covered. pointsVis must have at least 90 entries.
                        int lightPointsEyeThreshold = (int) (17.0f * lightPointsPercent);
                        AppLog.debug("FaceDetect", "左眼部配准点阈值=" + lightPointsEyeThreshold);
                        boolean lefteyeCoveredFlag = false;

                        int lefteyeCoveredCount = 0;
                        // The group the code labels left eye uses indices 0 to 7, 16 to 23 and 88.
                        for (int j = 0; j < 8; j++) {
                            if (status.pointsVis[j] < lightPointsVis) {
                                lefteyeCoveredCount++;
                            }
                        }
                        for (int j = 16; j < 24; j++) {
                            if (status.pointsVis[j] < lightPointsVis) {
                                lefteyeCoveredCount++;
                            }
                        }
                        if (status.pointsVis[88] < lightPointsVis) {
                            lefteyeCoveredCount++;
                        }

                        if (lefteyeCoveredCount > lightPointsEyeThreshold) {
                            AppLog.debug("FaceDetect", "左眼部被挡住，count=" + lefteyeCoveredCount);
                            lefteyeCoveredFlag = true;
                        }

                        int lightPointsEyeRightThreshold = (int) (17.0f * lightPointsPercent);
                        AppLog.debug("FaceDetect", "右眼部配准点阈值=" + lightPointsEyeRightThreshold);
                        boolean righteyeCoveredFlag = false;

                        int righteyeCoveredCount = 0;
                        // The group labelled right eye uses indices 8 to 15, 24 to 31 and 89.
                        for (int j = 8; j < 16; j++) {
                            if (status.pointsVis[j] < lightPointsVis) {
                                righteyeCoveredCount++;
                            }
                        }
                        for (int j = 24; j < 32; j++) {
                            if (status.pointsVis[j] < lightPointsVis) {
                                righteyeCoveredCount++;
                            }
                        }
                        if (status.pointsVis[89] < lightPointsVis) {
                            righteyeCoveredCount++;
                        }

                        if (righteyeCoveredCount > lightPointsEyeRightThreshold) {
                            AppLog.debug("FaceDetect", "右眼部被挡住，count=" + righteyeCoveredCount);
                            righteyeCoveredFlag = true;
                        }

                        if (lefteyeCoveredFlag ||  righteyeCoveredFlag) {
                            showTip(R.string.wbcf_no_eyes);
                        } else {
                            // The nose group is indices 32 to 44, 13 points, so its threshold is
                            // 13 times the percent, truncated.
                            int lightPointsNoseThreshold = (int) (13.0f * lightPointsPercent);
                            AppLog.debug("FaceDetect", "鼻子配准点阈值=" + lightPointsNoseThreshold);

                            int noseCoveredCount = 0;
                            for (int j = 32; j < 45; j++) {
                                if (status.pointsVis[j] < lightPointsVis) {
                                    noseCoveredCount++;
                                }
                            }

                            if (noseCoveredCount > lightPointsNoseThreshold) {
                                AppLog.debug("FaceDetect", "鼻子被挡住，count=" + noseCoveredCount);
                                showTip(R.string.wbcf_no_nose);
                            } else {
                                // The mouth group is indices 45 to 66, 22 points, with a threshold
                                // of 22 times the percent, truncated.
                                int lightPointsMouthThreshold = (int) (22.0f * lightPointsPercent);
                                AppLog.debug("FaceDetect", "嘴巴配准点阈值=" + lightPointsMouthThreshold);

                                int mouthCoveredCount = 0;
                                for (int j = 45; j < 67; j++) {
                                    if (status.pointsVis[j] < lightPointsVis) {
                                        mouthCoveredCount++;
                                    }
                                }

                                if (mouthCoveredCount > lightPointsMouthThreshold) {
                                    AppLog.debug("FaceDetect", "嘴巴被挡住，count=" + mouthCoveredCount);
                                    showTip(R.string.wbcf_no_mouth);
                                } else if (config.isCloseEyesEnabled() && closeEyeCount > 2){
                                    // 需要提示闭眼
                                    AppLog.warn("FaceDetect","需要提示闭眼了");
                                    showTip(R.string.wbcf_no_close_eyes);
                                }else{
                                    // Every check passed on this frame.
                                    AppLog.info("FaceDetect", String.valueOf(status.illumination_score) + " 角度p|y|r=" + String.valueOf(status.pitch) + "|" + String.valueOf(status.yaw) + "|" + String.valueOf(status.roll) + " 模糊度=" + String.valueOf(status.blur_score));

                                    // After a red tip, the view turns back only on the fourth
                                    // clean frame in a row. blueCount is tested before it is
                                    // incremented, so it reads 0, 1 and 2 on the first three
                                    // frames and 3 on the fourth, which passes.
                                    if (isRed) {
                                        AppLog.debug("FaceDetect", "红想变蓝，blueCount="+blueCount);
                                        if (blueCount > 2) {
                                            AppLog.debug("FaceDetect", "红变蓝成功！");
                                            isRed = false;
                                            // Only FINDFACE advances: REFLECTION mode goes to
                                            // LIVEPREPARE and ACT mode goes to ACTPREPARE. In a
                                            // prepare step, a clean frame only clears the red
                                            // state.
                                            if (flowState.equals(FaceVerifyStatus.VerifyStep.FINDFACE)) {
                                                updateTextColor();
                                                // 进入活体检测
                                                if (detectMode.equals(FaceVerifyStatus.VerifyMode.REFLECTION)) {
                                                    this.flow.setCurrentStep(FaceVerifyStatus.VerifyStep.LIVEPREPARE);
                                                } else if (detectMode.equals(FaceVerifyStatus.VerifyMode.ACT)) {
                                                    AppLog.info("youtu","=================END FindFace======================");
                                                    this.flow.setCurrentStep(FaceVerifyStatus.VerifyStep.ACTPREPARE);
                                                }
                                            }
                                        }
                                        blueCount++;
                                    } else if (flowState.equals(FaceVerifyStatus.VerifyStep.FINDFACE)) {
                                        updateTextColor();
                                        // 进入活体检测
                                        if (detectMode.equals(FaceVerifyStatus.VerifyMode.REFLECTION)) {
                                            this.flow.setCurrentStep(FaceVerifyStatus.VerifyStep.LIVEPREPARE);
                                        } else if (detectMode.equals(FaceVerifyStatus.VerifyMode.ACT)) {
                                            AppLog.info("youtu","=================END FindFace======================");
                                            this.flow.setCurrentStep(FaceVerifyStatus.VerifyStep.ACTPREPARE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (faceArea >= faceBgArea) {
                AppLog.warn("FaceDetect", "人脸大于框框！");
                showTip(R.string.wbcf_light_faraway);
            } else {
                AppLog.debug("FaceDetect", "框框不包含人脸。");
                showTip(R.string.wbcf_out_box);
            }
        } else if (flowState.equals(FaceVerifyStatus.VerifyStep.FACELIVE)) {
            AppLog.warn("FaceDetect","人脸在屏幕内！");
            Rect rect = toScreenRect(status);
            AppLog.debug("FaceDetect", "YTRect=" + rect.toString());
            if (faceLiveView == null) {
                AppLog.warn("FaceDetect", "mFaceLiveView null");
                return;
            }
            RectF screenRect = faceLiveView.mapFaceRect(rect);
            if (!faceBgRect.contains(screenRect)) {
                AppLog.warn("FaceDetect","变光过程中人脸偏移出框");
                this.callback.onBackToFindFace();
            }
        } else if (flowState.equals(FaceVerifyStatus.VerifyStep.ACTIVEDETECT)) {
            //活体检测过程
            AppLog.warn("FaceDetect", "人脸在屏幕内！");
            Rect rect = toScreenRect(status);
            AppLog.debug("FaceDetect", "YTRect=" + rect.toString());
            if (faceLiveView == null) {
                AppLog.warn("FaceDetect", "mFaceLiveView null");
                return;
            }
            RectF screenRect = faceLiveView.mapFaceRect(rect);
            AppLog.debug("FaceDetect", "YTScreenRect=" + rect.toString());
            AppLog.debug("FaceDetect", "mFaceBgRect=" + faceBgRect.toString());
            // Leaving the border resets detection at most once while the config's verify-once flag
            // remains true.
            if (!faceBgRect.contains(screenRect)) {
                AppLog.warn("FaceDetect","活体检测过程中人脸偏移出框或者遮挡");
                if(config.isFaceVerifyOnce()){
                    AppLog.debug("livili","already in reset");
                }else{
                    this.resetDetection();
                }
            } else {
                //开始拿最佳照片
                if (this.flow.isLivenessMode() && !this.bestPhotoStarted) {
                    AppLog.debug("FaceDetect","开始拿最佳照片");
                    liveCheck.StartLiveCheck();
                    this.bestPhotoStarted = true;
                }
                AppLog.info("FaceDetect", String.valueOf(status.illumination_score) + " 角度p|y|r=" + String.valueOf(status.pitch) + "|" + String.valueOf(status.yaw) + "|" + String.valueOf(status.roll));
                updateTextColor();
                // Only the action requested by the flow is checked, using the matching detector
                // flag set to 1. Any other action value leaves the frame without effect.
                FaceVerifyStatus.LivenessAction action = this.flow.getLivenessAction();
                if (action.equals(FaceVerifyStatus.LivenessAction.BLINKING)) {
                    AppLog.debug("FaceDetect","blink nowTime="+System.currentTimeMillis());
                    // Action results are ignored for the first 300 ms after the step started. For
                    // example, a frame 250 ms in is skipped, and one 301 ms in is checked.
                    if(System.currentTimeMillis() - flow.getStepStartTime() > 300) {
                        if (status.liveness_eye == 1) {
                            AppLog.info("FaceDetect", "liveness_eye wbcf_blinking pass");
                            this.onLivenessPassed();
                        } else {
                            AppLog.info("FaceDetect", "liveness_eye wbcf_blinking fail");
                        }
                    }
                } else if (action.equals(FaceVerifyStatus.LivenessAction.OPENMOUTH)) {
                    if(System.currentTimeMillis() - flow.getStepStartTime() > 300) {
                        if (status.liveness_mouth == 1) {
                            AppLog.info("FaceDetect", "liveness_mouth open pass");
                            this.onLivenessPassed();
                        } else {
                            AppLog.info("FaceDetect", "liveness_mouth open fail");
                        }
                    }
                } else if (action.equals(FaceVerifyStatus.LivenessAction.SHAKEHEAD)) {
                    if(System.currentTimeMillis() - flow.getStepStartTime() > 300) {
                        if (status.liveness_head == 1) {
                            AppLog.info("FaceDetect", "liveness_head shaking pass");
                            this.onLivenessPassed();
                        } else {
                            AppLog.info("FaceDetect", "liveness_head shaking fail");
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts the blue state to the main thread. A "white" colour mode gets black command text; any
     * other mode gets white text. The border always turns base blue.
     */
    private void updateTextColor() {
        if (destroying) {
            AppLog.debug("FaceDetect","isDestroying");
            return;
        }
        MainThreadRunner.post(new Runnable() {
            public void run() {
                if (faceLiveView != null) {
                    if (config.getColorMode().equals("white")) {
                        faceLiveView.setCommandTextColor(FaceDetector.this.context.getResources().getColor(R.color.wbcf_black_text));
                    } else {
                        faceLiveView.setCommandTextColor(FaceDetector.this.context.getResources().getColor(R.color.wbcf_white));
                    }
                    faceLiveView.setBorderColor(FaceDetector.this.context.getResources().getColor(R.color.wbcf_sdk_base_blue));
                }
            }
        });
    }

    /**
     * FACELIVE never times out. Any other step that has run more than 15000 ms since its start
     * logs a timeout event and schedules OUTOFTIME.
     */
    private boolean checkTimeout() {
        if (this.flow.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.FACELIVE)) {
            return false;
        }
        if (System.currentTimeMillis() - this.flow.getStepStartTime() > 15000L) {
            final FaceVerifyStatus.VerifyStep currentState = this.flow.getCurrentStep();
            AppLog.warn("FaceDetect", "the current step:" + currentState + " out of time, curThread=" + Thread.currentThread().getName());
            AppLog.debug("FaceDetect", "prepare report out of time");
            // Active flows report the current liveness action. Other flows report the text of the
            // last requested tip, with an event name chosen by verify mode.
            if (this.flow.isActiveFlow()) {
                EventLogger.trackEvent(this.context, "active_facepage_exit_timeout", currentState + "," + this.flow.getLivenessAction(), null);
            } else {
                String status = this.context.getResources().getString(lastRedStatus);
                if (config.getVerifyMode().equals(FaceVerifyStatus.VerifyMode.REFLECTION)){
                    EventLogger.trackEvent(this.context, "light_facepage_exit_timeout", currentState + "," + status, null);
                } else if (config.getVerifyMode().equals(FaceVerifyStatus.VerifyMode.ACT)) {
                    EventLogger.trackEvent(this.context, "active_facepage_exit_timeout", currentState + "," + status, null);
                }
            }
            // The step change is posted to the main thread, so it happens after this call returns.
            // Returning true drops the current frame at once.
            MainThreadRunner.post(new Runnable() {
                public void run() {
                    AppLog.debug("FaceDetect", "finish report out of time, set current Status OUTOFTIME");
                    FaceDetector.this.flow.setCurrentStep(FaceVerifyStatus.VerifyStep.OUTOFTIME);
                }
            });
            return true;
        }
        return false;
    }



    /**
     * Debounces red tips so a new message replaces the shown one only after it persists. Example:
     * with tip A shown, B requested on five frames in a row: the first sets B with count 0, the
     * next three raise the count to 3, and the fifth displays it.
     */
    private void showTip(final int resId) {
        if (destroying) {
            AppLog.debug("FaceDetect","isDestroying");
            return;
        }
        // Any tip breaks the run of clean frames needed to turn blue.
        blueCount = 0;
        if (isRed && this.lastRedStatus != 0) {
            // The tip shown here is whichever one is requested once the count exceeds 2, and the
            // count then starts again from 0.
            if (this.sameCount > 2) {
                AppLog.debug("FaceDetect","已切换成提示语=" + FaceDetector.this.context.getResources().getText(resId));
                MainThreadRunner.post(new Runnable() {
                    public void run() {
                        if (faceLiveView!= null) {
                            faceLiveView.setCommandTextColor(context.getResources().getColor(R.color.wbcf_red));
                            faceLiveView.setBorderColor(context.getResources().getColor(R.color.wbcf_red));
                            faceLiveView.setCommandText(resId);
                        }
                    }
                });
                this.sameCount = 0;
                this.lastRedStatus = resId;
            } else {
                AppLog.debug("FaceDetect","红色想要切换提示语，上一次=" + this.lastRedStatus + ";new=" + resId);
                if (this.lastRedStatus == resId) {
                    this.sameCount = this.sameCount + 1;
                    AppLog.debug("FaceDetect","sameCount+1, now samCount=" + this.sameCount);
                } else {
                    AppLog.debug("FaceDetect","不足三次，切换提示语失败");
                    this.sameCount = 0;
                    this.lastRedStatus = resId;
                }
            }
        } else {
            AppLog.debug("FaceDetect","直接切换 蓝变红或者第一次变红 lastRedStatus=" + this.lastRedStatus + ";new=" + resId);
            this.sameCount = 0;
            this.lastRedStatus = resId;
            MainThreadRunner.post(new Runnable() {
                public void run() {
                    if (faceLiveView!= null) {
                        faceLiveView.setCommandTextColor(context.getResources().getColor(R.color.wbcf_red));
                        faceLiveView.setBorderColor(context.getResources().getColor(R.color.wbcf_red));
                        faceLiveView.setCommandText(resId);
                    }
                }
            });
        }
        this.isRed = true;
        // Any tip during LIVEPREPARE or ACTPREPARE sends the flow back to FINDFACE, so preparation
        // restarts from finding the face.
        if (this.flow.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.LIVEPREPARE) || this.flow.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.ACTPREPARE)) {
            AppLog.warn("FaceDetect","准备时无脸！重新开始！");
            this.flow.setCurrentStep(FaceVerifyStatus.VerifyStep.FINDFACE);
        }
    }

    /**
     * Marks liveness passed so processFaceStatus ignores frames, plays the success sound if voice
     * is on, and in liveness mode ends live checking. If no best photo was saved yet, it saves the
     * detector's result image. After 500 ms the flow advances one step and the flag is cleared.
     */
    private void onLivenessPassed() {
        this.livenessPassed = true;
        if (config.isPlayVoice()) {
            this.soundPool.play(this.soundIds.get(0).intValue(), 1.0f, 1.0f, 1, 0, 1.0f);
        }
        if (this.flow.isLivenessMode()) {
            liveCheck.EndLiveCheck();
            // An empty best picture path means no best photo has been saved yet. Once saveBestPhoto
            // stores the file path there, later passes skip this block.
            if (TextUtils.isEmpty(config.getBestPicPath())) {
                //拿不到最佳照片
                AppLog.warn("FaceDetect","act prepare didnt Get best image!");
                Bitmap faceImage = liveCheck.GetResultLiveCheckImage();
                // A null image is only logged; saveBestPhoto then logs again and saves nothing, so
                // the best picture path stays empty.
                if (faceImage == null) {
                    AppLog.warn("FaceDetect","act detect didnt Get best image!");
                }
                AppLog.debug("FaceDetect","act detect Get best image!");
                saveBestPhoto(faceImage);
            }
        }
        // Both interval and total are 500 ms, so onTick does nothing and onFinish runs once, half
        // a second after the pass.
        new CountDownTimer(500, 500) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                FaceDetector.this.flow.advanceStep();
                FaceDetector.this.livenessPassed = false;
            }
        }.start();
    }

    /**
     * Always ends live checking and fetches the result image, but saves it only when isExtra is
     * true.
     */
    public void finishBestPhoto(boolean isExtra) {
        AppLog.debug("FaceDetect","结束拿最佳照片："+isExtra);
        liveCheck.EndLiveCheck();
        Bitmap faceImage = liveCheck.GetResultLiveCheckImage();
        if (isExtra) {
            AppLog.debug("FaceDetect","prepare GetResultLiveCheckImage success!");
            saveBestPhoto(faceImage);
        }
    }

    /**
     * Writes the image as JPEG at quality 99 and then records its full path in the config, which
     * onLivenessPassed checks to skip saving again. A null image is logged and leaves the path
     * unchanged.
     */
    public void saveBestPhoto(Bitmap faceImg) {
        AppLog.debug("FaceDetect","save best photo");
        if (faceImg == null){
            AppLog.warn("FaceDetect","Image is null!");
        }else {
            // Photos go under the app's private files directory, named with the current time so
            // repeated saves do not overwrite each other. The saved path becomes the best picture path.
            String mImagePath = FaceDetector.this.context.getFilesDir().getPath() + File.separator + "ExampleImage";
            File file = new File(mImagePath);
            // A failure to create the directory is only logged; the write is still attempted.
            if (!file.exists() && !file.mkdirs()) {
                AppLog.info("FaceDetect","failed to createAdapter media dir!");
            }

            String fileName = "BEST_IMG_" + System.currentTimeMillis() + ".jpg";
            File faceFile = new File(file, fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(faceFile);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }
            faceImg.compress(Bitmap.CompressFormat.JPEG, 99, fos);
            try {
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            AppLog.debug("FaceDetect","saved best photo："+fileName);
            config.setBestPicPath(file.getPath() + File.separator + fileName);
        }
    }

    /**
     * Sets the config's verify-once flag, so later out-of-border or lost-face frames in
     * ACTIVEDETECT do not reset again while it stays true. Ends live checking and clears
     * bestPhotoStarted so the next attempt restarts capture. It goes back to finding the face only
     * if the step is still ACTIVEDETECT.
     */
    private void resetDetection() {
        AppLog.debug("FaceDetect","reset");
        config.setFaceVerifyOnce(true);
        liveCheck.EndLiveCheck();
        bestPhotoStarted = false;
        if (this.flow.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.ACTIVEDETECT)) {
            this.callback.onBackToFindFace();
        }
    }

    /**
     * Scales detector coordinates by 2 when the preview is wider than 640, otherwise by 1. The
     * rect's left edge moves right by 20, and its top, right and bottom move up or left by 20, so
     * the width shrinks by 40 and the height keeps its scaled size. Example: x=100, y=80, w=200,
     * h=240 with a preview width of 1280 gives left 220, top 140, right 580, bottom 620.
     */
    private Rect toScreenRect(YoutuLiveCheck.FaceStatus status) {
        int singleExpansion;
        if (previewWidth > 640) {
            singleExpansion = 2;
        } else {
            singleExpansion = 1;
        }
        int left = status.x * singleExpansion + 20;
        int top = status.y * singleExpansion - 20;
        return new Rect(left, top, (status.x * singleExpansion) - 20 + (status.w * singleExpansion), (status.y * singleExpansion) - 20 + (status.h * singleExpansion));
    }
}
