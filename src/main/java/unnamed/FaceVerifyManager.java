/*
 * Runs one face-verification session as a process-wide singleton. It reads the host app's Bundle,
 * checks the identity and signing fields, and stores them in RequestParams. It then waits for
 * three separate results before reporting success through VerifyCallback: a CDN config fetch for
 * the verify mode, an emulator score, and an SSO login over HttpClient. Each result sets its own
 * flag and calls startVerifyIfReady, which acts only when all three flags are set. Init must run
 * before startVerifyActivity, because the launched screens read thresholds, video switches and
 * tokens back through the getters. All state lives in fields of the one instance and stays there
 * between sessions until something resets it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.bugly.webank.crashreport.CrashReport;
import com.tencent.youtulivecheck.YoutuLiveCheck;
import com.webank.facelight.ui.FaceGuideActivity;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.mbank.securecheck.CheckCallback;
import com.webank.mbank.securecheck.CheckSysEmuInfo;
import com.webank.mbank.securecheck.EmulatorCheck;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class FaceVerifyManager {
    /**
     * The single shared instance, created lazily by getInstance. Every session reads and writes
     * the same fields below, so a value left by an earlier session stays until the code overwrites
     * it.
     */
    private static FaceVerifyManager instance;
    /**
     * True only when compareType is sourceImage and the caller supplied a name, id type and id
     * number. It is passed to LoginRequest together with compareType and desensitization.
     */
    private boolean srcImageMode;
    /**
     * When true, runEmulatorCheck scores system properties at once on the calling thread, instead
     * of starting the x86 check that answers through a callback.
     */
    private boolean simpleEmuCheck;
    private HttpClient httpClient;
    private String extraInfo;
    /**
     * Set to true by initSdk and to false by initSdkPlain. In checkParams it decides whether a
     * faceId or the plain name and id fields are required, and it is also passed to LoginRequest.
     */
    private boolean desensitization;
    /**
     * Set to true as soon as requestLogin starts, before the URL is built. It therefore marks that
     * a login was attempted, not that it succeeded.
     */
    private boolean loginDone;
    /**
     * initConfig resets this to 0 on every init; apart from that, only setRetryCount changes it.
     */
    private int retryCount;
    /**
     * Starts as true and is only ever lowered, when either config fetch finds this device model in
     * its record blacklist. Because the instance is shared, once it is false it stays false for
     * later sessions in the same process.
     */
    private boolean canRecordVideo = true;
    /**
     * One of the three readiness flags tested by startVerifyIfReady. This one is set only when the
     * login returns code 0 with a top-level csrfToken.
     */
    private boolean canStartVerify;
    private ResultCallback resultListener;
    private InputData inputData;
    private VerifyCallback errorListener;
    /**
     * Text that explains how suspectScore was reached, for example which check path ran.
     * isEmulator attaches it as the log property of the emulator event.
     */
    private String emulatorScoreInfo;
    /**
     * Emulator suspicion score compared against emulatorScoreThreshold. runEmulatorCheck first
     * resets it to 0, then fills it from the simple property check, or with a fixed 0 or 10 from
     * the x86 result.
     */
    private int suspectScore;
    /**
     * Reset to 0 by initConfig and raised by one on each incrementControlCount call.
     */
    private int controlCount;
    /**
     * initConfig restores this default on every init. A non-empty lightScore from whichever config
     * fetch runs then replaces it.
     */
    private String lightScore = "150";
    /**
     * Readiness flag for the config fetch. Success and failure both set it, so a failed fetch
     * never holds up the start.
     */
    private boolean configLoaded;
    /**
     * Readiness flag for the emulator check. The simple path sets it during init; the x86 path
     * sets it later, inside its callback.
     */
    private boolean emulatorChecked;
    /**
     * Set to true by the light-mode config fetch when the device model is in greyList. No line
     * here sets it back to false.
     */
    private boolean inGreyList;
    /**
     * Face-geometry thresholds, kept as strings. A non-empty CDN value replaces each default, and
     * a matching specialAppConfigs entry can then replace that. The verify screens read the final
     * values through the getters and parse them themselves.
     */
    private String faceAreaMin = "0.2";
    private String faceAreaMax = "0.5";
    private String faceYawMin = "-15";
    private String faceYawMax = "15";
    private String facePitchMin = "-15";
    private String facePitchMax = "15";
    private String faceRollMin = "-10";
    private String faceRollMax = "10";
    private String facePointsPercent = "0.5";
    private String facePointsVis = "0.5";
    /**
     * isEmulator parses this with Integer.parseInt. Any value taken from the config or a special
     * app entry must therefore be a whole number written as a string.
     */
    private String emulatorScoreThreshold = "3";
    /**
     * The value "1" makes startVerifyActivity open the guide screen first; any other value goes
     * straight to the verify screen. A non-null showGuide in the login result overwrites it.
     */
    private String showGuide = "0";
    /**
     * The value "1" turns StatService on when all three readiness flags are set; any other value
     * turns it off. A non-null value in the login result replaces it.
     */
    private String statServiceEnabled = "0";
    private boolean playVoice;
    /**
     * Read from the Bundle with a default of 1. It is added to report properties only in ACT mode.
     */
    private int blinkSafetyLevel = 1;
    /**
     * Copied from the login result object. The top-level csrfToken is a different value: it goes
     * into RequestParams and decides whether the login counts as successful.
     */
    private String csrfToken = "";
    private String loginKey = "";
    private String orderNo = "";
    private String bestPicPath = "";
    private String sourcePhotoType = "";
    private String sourcePhotoStr = "";
    /**
     * Model location string taken from the Bundle. It stays null if the key is absent, because
     * getString is called without a default.
     */
    private String ytModelLoc = "";
    private String liveTips;
    private String uploadTips;
    private String compareType;
    private boolean closeEyesEnabled;
    private boolean guideShown;
    private boolean logEnabled;
    private boolean ipv6Enabled;
    private boolean isHttpsEnabled;
    private boolean encryptedInfo;
    private boolean showSuccessPage;
    private boolean showFailPage;
    private boolean videoCheck;
    private boolean uploadVideo;
    private String colorMode;
    private boolean sdkStarted;
    private boolean shouldShowConfirmPage;
    private int uiType;
    private String activeTypes;
    /**
     * Defaults to REFLECTION until checkParams copies inputData.verifyMode. If checkParams returns
     * before that point, the previous session's mode stays. It also picks the event tags and the
     * config document to fetch.
     */
    private FaceVerifyStatus.VerifyMode verifyMode = FaceVerifyStatus.VerifyMode.REFLECTION;
    private boolean faceVerifyOnce;
    private boolean cameraSwitch = false;

    static {
        // Both native libraries load once, when the class initializes. If either one is missing
        // from the app, class initialization fails with UnsatisfiedLinkError and getInstance
        // cannot be reached.
        System.loadLibrary("YTNextCV");
        System.loadLibrary("YTFaceReflect");
    }

    /**
     * Parameters the caller builds and passes in the Bundle under the inputData key. It is
     * Serializable so that Bundle.putSerializable can carry it. The constructors always set the
     * final fields; userName, idType, idNo and faceId stay null unless the matching constructor
     * fills them.
     */
    public static class InputData implements Serializable {
        public String userName = null;
        public String idType = null;
        public String idNo = null;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.VerifyMode verifyMode;
        public final String keyLicence;
        public final String agreementNo;
        public String faceId = null;

        /**
         * 姓名+身份证号
         */
        public InputData(final String userName, final String idType, final String idNo, final String agreementNo
                , final String openApiAppId, final String openApiAppVersion, final String openApiNonce,
                         final String openApiUserId, final String openApiSign, final FaceVerifyStatus.VerifyMode verifyMode, final String keyLicence
        ) {
            // In this plain-identity form faceId stays null. It fits initSdkPlain, where
            // checkParams needs name, idType and idNo for the idCard and sourceImage compare
            // types.
            this.userName = userName;
            this.idType = idType;
            this.idNo = idNo;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }

        /**
         * 脱敏
         */
        public InputData(final String faceId, final String agreementNo
                , final String openApiAppId, final String openApiAppVersion, final String openApiNonce,
                         final String openApiUserId, final String openApiSign, final FaceVerifyStatus.VerifyMode verifyMode, final String keyLicence
        ) {
            // In this desensitized form the name, id type and id number stay null. checkParams
            // then needs this faceId when initSdk has set desensitization and compareType is not
            // none.
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }

        @Override
        public String toString() {
            // Lists all twelve fields in one line; any field that was never set is printed as
            // null.
            return "InputData{" +
                    "userName='" + userName + '\'' +
                    ", idType='" + idType + '\'' +
                    ", idNo='" + idNo + '\'' +
                    ", faceId='" + faceId + '\'' +
                    ", agreementNo='" + agreementNo + '\'' +
                    ", openApiAppId='" + openApiAppId + '\'' +
                    ", openApiAppVersion='" + openApiAppVersion + '\'' +
                    ", openApiNonce='" + openApiNonce + '\'' +
                    ", openApiUserId='" + openApiUserId + '\'' +
                    ", openApiSign='" + openApiSign + '\'' +
                    ", verifyMode=" + verifyMode +
                    ", keyLicence='" + keyLicence + '\'' +
                    '}';
        }
    }

    public static FaceVerifyManager getInstance() {
        // Double-checked creation. The outer test skips the lock once the instance exists. The
        // inner test, done while holding the lock, stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (FaceVerifyManager.class) {
                if (instance == null) {
                    instance = new FaceVerifyManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化WBCloudFaceVerifySDK
     * desensitization = true;
     *
     * @param activity   应用传递的context
     * @param faceParams SDK所用到的相关参数
     * @param listener   SDK相关状态的回调
     */
    public void initSdk(Context activity, Bundle faceParams, VerifyCallback listener) {
        // The steps run in a fixed order. runEmulatorCheck may set emulatorChecked at once.
        // initConfig then resets counters and defaults. checkParams comes last because it starts
        // the config fetch and the login, and their callbacks call startVerifyIfReady.
        AppLog.debug(Constants.TAG, "initSdk");
        //默认脱敏请求
        this.desensitization = true;
        // SDK相关回调通知
        this.errorListener = listener;
        // These three switches are read before the helpers run, because initHttpClient uses
        // logEnabled and ipv6Enabled and runEmulatorCheck uses simpleEmuCheck. With a null Bundle
        // they keep the previous session's values, and checkParams then reports 11000.
        if (faceParams != null) {
            // 是否打印 日志、网络请求记录
            this.logEnabled = faceParams.getBoolean(Constants.BundleKey.ENABLE_LOG, false);
            // 是否简单检测
            this.simpleEmuCheck = faceParams.getBoolean(Constants.BundleKey.ENABLE_SIMPLE_EMULATOR_CHECK, false);
            // 是否使用IPV6请求
            this.ipv6Enabled = faceParams.getBoolean(Constants.BundleKey.IS_IPV6, false);
        }
        // 初始化上报日志组件
        initCrashReport(activity.getApplicationContext());
        // 初始化网络请求组件HTTP/HTTPS
        initHttpClient(activity.getApplicationContext());
        // 模拟器检测
        runEmulatorCheck(activity.getApplicationContext());
        // 初始化信息
        initConfig();
        // 鉴权参数检查
        checkParams(activity.getApplicationContext(), faceParams);
    }

    /**
     * 初始化WBCloudFaceVerifySDK
     * desensitization = false;
     */
    public void initSdkPlain(Context activity, Bundle faceParams, VerifyCallback listener) {
        //默认非脱敏请求
        this.desensitization = false;
        // Follows the same sequence as initSdk but with desensitization set to false, so
        // checkParams asks for the plain name and id fields rather than a faceId.
        this.errorListener = listener;
        // Replaces the caller's context with the application context when one exists. Every helper
        // and callback below then holds the app context instead of the caller's screen.
        if (activity.getApplicationContext() != null) {
            activity = activity.getApplicationContext();
        }
        if (faceParams != null) {
            this.logEnabled = faceParams.getBoolean(Constants.BundleKey.ENABLE_LOG, false);
            this.simpleEmuCheck = faceParams.getBoolean(Constants.BundleKey.ENABLE_SIMPLE_EMULATOR_CHECK, false);
            this.ipv6Enabled = faceParams.getBoolean(Constants.BundleKey.IS_IPV6, false);
        }
        initCrashReport(activity);
        initHttpClient(activity);
        runEmulatorCheck(activity);
        initConfig();
        checkParams(activity, faceParams);
    }


    /**
     * 获取HTTP请求客户端
     *
     * @return
     */
    public HttpClient getHttpClient() {
        // Null until initHttpClient has run. The IPv6 login retry uses it to point the client back
        // at the default host.
        return httpClient;
    }


    private void initHttpClient(Context context) {
        // AppLog is configured before the client is built, so request logging follows the same
        // switch. Each logging session gets its own file name, made from the prefix plus the
        // current time in milliseconds.
        AppLog.configure(this.logEnabled, "cloud face");
        if (this.logEnabled) {
            // 日志和网络交互记录开关
            AppLog.setLogFileName(Constants.TAG_PREFIX + System.currentTimeMillis());
        }
        String baseUrlHttps = Constants.SDK.HTTP_BASE_URL;
        String baseUrlHttpsV6 = "https://idav6.face-sdk.example/";
        String baseUrl;
        // ipv6Enabled selects the IPv6 host. If a login over that host fails, requestLogin's
        // failure path switches this same client back to HTTP_BASE_URL and clears the flag.
        if (ipv6Enabled) {
            baseUrl = baseUrlHttpsV6; //设置IPV6地址
        } else {
            baseUrl = baseUrlHttps; //默认地址
        }
        // A new client is built on every init and replaces any earlier one. The connect constant
        // is passed first, and the read constant is passed for both the second and the third
        // timeout. The log printer sends each line to AppLog under its own tag.
        httpClient = new HttpClient();
        httpClient
                // 1.设置超时时间
                .config()
                .timeout(Constants.SDK.HTTP_CONNECT_TIMEOUT, Constants.SDK.HTTP_READ_TIMEOUT
                        , Constants.SDK.HTTP_READ_TIMEOUT)
                // 2.设置请求日志
                .log(logEnabled ? HttpLogger.Level.BODY : HttpLogger.Level.NONE, true, false, null, new HttpLogger.Printer() {
                    @Override
                    public void print(String message) {
                        AppLog.debug("WeHttp", message);
                    }
                })
                .applyDefaults()
                // 3.设置BaseURL
                .baseUrl(baseUrl);
    }

    /**
     * 初始化接入参数
     *
     * @param activity
     * @param faceParams
     */
    private void checkParams(Context activity, Bundle faceParams) {
        // Reads every session option first, then checks inputData one field at a time. Each failed
        // check reports a code through reportError and returns at once, so nothing after it runs,
        // including initDeviceInfo and requestLogin. The login starts only when every check has
        // passed.
        AppLog.debug(Constants.TAG, "checkParams");
        if (faceParams != null) {
            AppLog.debug(Constants.TAG, "start read setting");
            // A null Bundle value here, like a null Bundle, ends in the 11000 branch at the
            // bottom. The options below are still read before that happens.
            inputData = (InputData) faceParams.getSerializable(Constants.BundleKey.INPUTDATA);
            // 是否展示成功 结果页面
            this.showSuccessPage = faceParams.getBoolean(Constants.BundleKey.SHOW_SUCCESS_PAGE, true);
            // 是否展示失败 结果页面
            this.showFailPage = faceParams.getBoolean(Constants.BundleKey.SHOW_FAIL_PAGE, true);
            // 整个页面背景风格
            this.colorMode = faceParams.getString(Constants.BundleKey.COLOR_MODE, "black");

            // 小视频录制用途
            this.videoCheck = faceParams.getBoolean(Constants.BundleKey.VIDEO_CHECK, false);
            // 是否录制小视频
            this.uploadVideo = faceParams.getBoolean(Constants.BundleKey.VIDEO_UPLOAD, true);
            // 活体播报语音
            this.playVoice = faceParams.getBoolean(Constants.BundleKey.PLAY_VOICE, true);
            // 用于控制闭眼活体开关，默认不开启
            this.closeEyesEnabled = faceParams.getBoolean(Constants.BundleKey.ENABLE_CLOSE_EYES, false);

            // 闭眼活体的本地模型存储位置
            this.ytModelLoc = faceParams.getString(Constants.BundleKey.YTMODELLOC);
            // 摄像头切换功能开关 -false 为默认关闭
            this.cameraSwitch = faceParams.getBoolean(Constants.BundleKey.CAMERASWITCH, false);
            // 眨眼安全等级-默认为1级
            this.blinkSafetyLevel = faceParams.getInt(Constants.BundleKey.BLINKSAFTEYLEVEL, 1);
            // UI风格
            this.uiType = faceParams.getInt(Constants.BundleKey.UI_TYPE, 0);
            // 开始/结束录制提示语 自定义
            this.liveTips = faceParams.getString(Constants.BundleKey.CUSTOMER_TIPS_LIVE);
            this.uploadTips = faceParams.getString(Constants.BundleKey.CUSTOMER_TIPS_UPLOAD);

            // 客户文案录制提示语，超过17个字符只取前17位
            if (!TextUtils.isEmpty(liveTips)) {
                // A tip longer than 17 characters keeps only its first 17. For example, a
                // 20-character tip keeps characters 0 to 16; shorter tips and empty tips pass
                // unchanged. uploadTips follows the same rule.
                liveTips = liveTips.length() > 17 ? liveTips.substring(0, 17) : liveTips;
            }
            if (!TextUtils.isEmpty(uploadTips)) {
                uploadTips = uploadTips.length() > 17 ? uploadTips.substring(0, 17) : uploadTips;
            }

            // Build.MODEL is compared, ignoring case, with six fixed model names. A match turns
            // video upload off for this session, whatever the Bundle asked for.
            String phone = Build.MODEL;

            // <editor-fold defaultstate="collapsed" desc="机型黑名单">
            //不支持录制视频的机型
            if (phone.equalsIgnoreCase("vivo Y928")) {
                AppLog.error(Constants.TAG, "not support record video");
                uploadVideo = false;
            }
            if (phone.equalsIgnoreCase("HUAWEI MT2-C00")) {
                AppLog.error(Constants.TAG, "not support record video");
                uploadVideo = false;
            }
            if (phone.equalsIgnoreCase("Coolpad Y70-C")) {
                AppLog.error(Constants.TAG, "not support record video");
                uploadVideo = false;
            }

            if (phone.equalsIgnoreCase("Philips I928")) {
                AppLog.error(Constants.TAG, "not support record video");
                uploadVideo = false;
            }
            if (phone.equalsIgnoreCase("TCL S720T")) {
                AppLog.error(Constants.TAG, "not support record video");
                uploadVideo = false;
            }
            if (phone.equalsIgnoreCase("HUAWEI G750-T01")) {
                AppLog.error(Constants.TAG, "not support record video");
                uploadVideo = false;
            }
            // </editor-fold>
            AppLog.debug(Constants.TAG, "checkParams check isDeviceCanRecord");
            // canRecordVideo can only reflect a blacklist match from an earlier config fetch in
            // this process, because this session's fetch starts further down.
            if (!canRecordVideo) {
                uploadVideo = false;
            }

            AppLog.debug(Constants.TAG, "checkParams check isUploadVideo");
            // Checking a video needs an uploaded video, so turning upload off also turns checking
            // off. Turning checking off never turns upload off.
            if (!uploadVideo) {
                videoCheck = false;
            }

            // CameraManager receives the final upload switch here. A record blacklist match in the
            // config fetch can still set it to false later.
            CameraManager.getInstance().setUploadVideo(uploadVideo);
            // If the Bundle has no compareType, it defaults to idCard, so the plain path then
            // needs a name, an id type and an id number.
            compareType = faceParams.getString(Constants.BundleKey.COMPARE_TYPE, "idCard");
            AppLog.debug(Constants.TAG, "finish read setting");
            if (inputData != null) {
                AppLog.debug(Constants.TAG, "start read param");
                // All remaining checks sit inside this branch for a non-empty appId. An empty or
                // missing appId skips them all and reports 11000 from the else branch.
                if (!TextUtils.isEmpty(inputData.openApiAppId)) {
                    RequestParams.setAppId(inputData.openApiAppId);
                    AppLog.debug(Constants.TAG, "Param.setAppId");
                    FaceVerifyStatus.VerifyMode inputVerifyMode = inputData.verifyMode;
                    if (inputVerifyMode == null) {
                        AppLog.error(Constants.TAG, "mInputData.verifyMode is null!");
                        reportError("11000", "传入参数为空", "传入verifyMode为空,需要指定光线/动作/数字模式");
                        return;
                    }
                    verifyMode = inputVerifyMode;
                    AppLog.debug(Constants.TAG, "Param.setCompareMode");
                    // The config fetch starts here, before the remaining checks. If a later check
                    // fails, the fetch still completes and sets configLoaded, but canStartVerify
                    // is never set, so startVerifyIfReady stays idle.
                    if (verifyMode.equals(FaceVerifyStatus.VerifyMode.REFLECTION)) {
                        fetchLightScoreConfig(activity);
                        RequestParams.setCompareMode("lightDiff");
                    } else if (verifyMode.equals(FaceVerifyStatus.VerifyMode.ACT)) {
                        fetchActScoreConfig(activity);
                        RequestParams.setCompareMode("middle");
                    } else {
                        // Any verify mode other than REFLECTION or ACT ends here with 11005, and
                        // no config fetch is started.
                        reportError("11005", "传入参数有误", "传入verifyMode有误，请再次确认");
                        return;
                    }
                    if (TextUtils.isEmpty(inputData.openApiAppVersion)) {
                        AppLog.error(Constants.TAG, "openApiAppVersion is null!");
                        reportError("11000", "传入参数为空", "传入openApiAppVersion为空");
                        return;
                    }

                    RequestParams.setVersion(inputData.openApiAppVersion);
                    AppLog.debug(Constants.TAG, " Param.setVersion");
                    if (inputData.openApiUserId == null || inputData.openApiUserId.length() == 0) {
                        AppLog.error(Constants.TAG, "openApiUserId is null!");
                        reportError("11000", "传入参数为空", "传入openApiUserId为空");
                        return;
                    }
                    RequestParams.setUserId(inputData.openApiUserId);
                    AppLog.error(Constants.TAG, "Param.setUserId");
                    if (TextUtils.isEmpty(inputData.agreementNo)) {
                        AppLog.error(Constants.TAG, "agreementNo is null!");
                        reportError("11000", "传入参数为空", "传入agreementNo为空");
                        return;
                    }

                    String orderNo = inputData.agreementNo;
                    // The agreement number is sent as the order number and must be 1 to 32
                    // characters long. A 32-character value passes and a 33-character one reports
                    // 11006. An empty value has already been caught above as 11000.
                    if (orderNo.length() > 32 || orderNo.length() == 0) {
                        AppLog.error(Constants.TAG, "OrderNo error");
                        reportError("11006", "订单号异常", "订单号不能为0或者超过32位");
                        return;
                    }
                    RequestParams.setOrderNo(inputData.agreementNo);
                    AppLog.debug(Constants.TAG, " Param.setOrderNo");

                    // Statistics are turned on here unconditionally. startVerifyIfReady later
                    // switches them to match the statServiceEnabled value from the login.
                    StatService.setDebugEnabled(logEnabled);
                    StatService.setEnabled(true);
                    EventLogger.init(activity, "YOUR_MTA_APP_KEY", "standard");
                    //是否开启摄像头切换功能
                    cameraSwitch = faceParams.getBoolean(Constants.BundleKey.CAMERASWITCH, false);
                    //眨眼活体的安全等级，默认为1级
                    blinkSafetyLevel = faceParams.getInt(Constants.BundleKey.BLINKSAFTEYLEVEL, 1);
                    if (TextUtils.isEmpty(inputData.keyLicence)) {
                        AppLog.error(Constants.TAG, "keyLicence is null!");
                        reportError("11000", "传入参数为空", "传入keyLicence为空");
                        return;
                    }
                    // The licence must load before verification. A return value of 0 counts as
                    // valid. Any other value is reported as 11001 with the number appended; for
                    // example, a return of 5 gives a reason ending in (5).
                    final int keyValid = YoutuLiveCheck.initLicenceStr(activity, inputData.keyLicence);
                    if (keyValid != 0) {
                        AppLog.error(Constants.TAG, "keyLicence is not valid!keyValid=" + keyValid);

                        EventLogger.trackEvent(activity, "invalid_keylicence", "keyValid=" + keyValid, null);
                        reportError("11001", "传入keyLicence不可用", "传入keyLicence不可用(" + keyValid + ")");
                        return;
                    }

                    AppLog.debug(Constants.TAG, " Param valid keyLicence");
                    // compareType none needs no identity fields at all. The other types depend on
                    // desensitization: with it on, any compare type other than none only needs a
                    // faceId.
                    if (this.compareType.equals(Constants.CompareType.NONE)) {
                        AppLog.debug(Constants.TAG, "NONE");
                    } else {
                        if (desensitization) {
                            AppLog.debug(Constants.TAG, "isDesensitization");
                            // Only an empty faceId is rejected here. The name and id fields are
                            // not read on this path.
                            if (TextUtils.isEmpty(inputData.faceId)) {
                                AppLog.error(Constants.TAG, "faceId is null!");
                                reportError("11000", "传入参数为空", "传入faceId为空");
                                return;
                            }
                            RequestParams.setFaceId(inputData.faceId);
                            AppLog.debug(Constants.TAG, "Param.setFaceId");
                        } else {
                            AppLog.debug(Constants.TAG, "no Desensitization");
                            if (this.compareType.equals(Constants.CompareType.ID_CARD)) {
                                AppLog.debug(Constants.TAG, "ID_CARD");
                                if (TextUtils.isEmpty(inputData.userName)) {
                                    AppLog.error(Constants.TAG, "userName is null!");
                                    reportError("11000", "传入参数为空", "传入userName为空");
                                    return;
                                }
                                RequestParams.setName(inputData.userName);
                                AppLog.debug(Constants.TAG, "Param.setName");
                                if (TextUtils.isEmpty(inputData.idType)) {
                                    AppLog.error(Constants.TAG, "idType is null!");
                                    reportError("11000", "传入参数为空", "传入idType为空");
                                    return;
                                }
                                RequestParams.setIdType(inputData.idType);
                                AppLog.debug(Constants.TAG, "Param.setIdType");
                                if (TextUtils.isEmpty(inputData.idNo)) {
                                    AppLog.error(Constants.TAG, "idNo is null!");
                                    reportError("11000", "传入参数为空", "传入idNo为空");
                                    return;
                                }
                                String tempIdNo = inputData.idNo;
                                // Only a lowercase x is changed, to an uppercase X. A number
                                // ending in 123x is therefore validated and sent ending in 123X;
                                // all other characters pass through untouched.
                                if (tempIdNo.contains("x")) {
                                    tempIdNo = tempIdNo.replace('x', 'X');
                                }
                                // 校验通过时返回原身份证号，否则返回错误信息
                                String checkResult = IdCardValidator.validate(tempIdNo);
                                // IdCardValidator returns the number itself when it is valid and
                                // an error message when it is not. Any result different from the
                                // input is therefore passed on as the reason for 11002.
                                if (!checkResult.equals(tempIdNo)) {
                                    AppLog.error(Constants.TAG, checkResult);
                                    reportError("11002", "身份证格式不正确", checkResult);
                                    return;
                                }
                                RequestParams.setIdNo(tempIdNo);
                                AppLog.debug(Constants.TAG, "Param.setIdNo");
                            } else if (this.compareType.equals(Constants.CompareType.SRC_IMG)) {
                                AppLog.debug(Constants.TAG, "SRC_IMG");
                                sourcePhotoType = faceParams.getString(Constants.BundleKey.SRC_PHOTO_TYPE);
                                sourcePhotoStr = faceParams.getString(Constants.BundleKey.SRC_PHOTO_STRING);
                                AppLog.debug(Constants.TAG, "start check srcPhotoType");
                                if (TextUtils.isEmpty(sourcePhotoType)) {
                                    AppLog.error(Constants.TAG, "srcPhotoType is null");
                                    reportError("11000"
                                            , "传入参数为空"
                                            , "传入srcPhotoType为空");
                                    return;
                                }
                                AppLog.debug(Constants.TAG, "start check srcPhotoString");
                                if (TextUtils.isEmpty(sourcePhotoStr)) {
                                    AppLog.error(Constants.TAG, "srcPhotoString is null");
                                    reportError("11000"
                                            , "传入参数为空"
                                            , "未传入比对源图片，传入srcPhotoString为空");
                                    return;
                                }
                                AppLog.debug(Constants.TAG, "start check srcPhotoString encode & length");
                                // The photo checks run in this order: type, string, Base64 form,
                                // then length. The length limit counts characters of the Base64
                                // text, so 3,000,000 characters pass and 3,000,001 report 11004.
                                if (!DeviceUtils.isBase64(sourcePhotoStr)) {
                                    AppLog.error(Constants.TAG, "srcPhotoString is not BASE64 encoded!");
                                    reportError("11003"
                                            , "使用自带对比源，传入参数错误(非base64)"
                                            , "传入srcPhotoString不是base64 string");
                                    return;
                                }
                                // base64 string大小要小于3M bytes
                                if (sourcePhotoStr.length() > 3000000) {
                                    AppLog.error(Constants.TAG
                                            , "srcPhotoString is tooLarge，the length is " + sourcePhotoStr.length());
                                    reportError("11004"
                                            , "使用自带对比源，传入参数错误(超过3M)"
                                            , "传入srcPhotoString超过3M，太大！");
                                    return;
                                }
                                AppLog.debug(Constants.TAG, "finish check srcPhotoType&srcPhotoString");
                                // The name and id number are optional only as a pair. When both
                                // are empty they are sent as empty strings and srcImageMode is
                                // false. When either is present, all three of name, idType and
                                // idNo are required, and srcImageMode becomes true.
                                if (TextUtils.isEmpty(inputData.userName) && TextUtils.isEmpty(inputData.idNo)) {
                                    // 都不传时，姓名，身份证号设置为"";
                                    RequestParams.setName("");
                                    RequestParams.setIdNo("");
                                    AppLog.debug(Constants.TAG, "no sensitive info");
                                    this.srcImageMode = false;
                                } else {
                                    AppLog.debug(Constants.TAG, "check img src info");
                                    if (TextUtils.isEmpty(inputData.userName)) {
                                        AppLog.error(Constants.TAG, "userName is null!");
                                        reportError("11000"
                                                , "传入参数为空"
                                                , "传入userName为空");
                                        return;
                                    }
                                    RequestParams.setName(inputData.userName);
                                    AppLog.debug(Constants.TAG, "img src setName");
                                    if (TextUtils.isEmpty(inputData.idType)) {
                                        AppLog.error(Constants.TAG, "idType is null!");
                                        reportError("11000"
                                                , "传入参数为空"
                                                , "传入idType为空");
                                        return;
                                    }
                                    RequestParams.setIdType(inputData.idType);
                                    AppLog.debug(Constants.TAG, "img src setIdType");
                                    if (TextUtils.isEmpty(inputData.idNo)) {
                                        AppLog.error(Constants.TAG, "idNo is null!");
                                        reportError("11000"
                                                , "传入参数为空"
                                                , "传入idNo为空");
                                        return;
                                    }
                                    String tempIdNo = inputData.idNo;
                                    String tmp_idNo = tempIdNo;
                                    // The same lowercase-x-to-X change as in the idCard branch,
                                    // with the result kept in tmp_idNo.
                                    if (tempIdNo.contains("x")) {
                                        tmp_idNo = tempIdNo.replace('x', 'X');
                                    }
                                    this.srcImageMode = true;
                                    RequestParams.setIdNo(tmp_idNo);
                                    AppLog.debug(Constants.TAG, "img src setIdNo");
                                }
                            } else {
                                AppLog.error(Constants.TAG, "compareType error!");
                                reportError("11005", "传入参数有误", "传入compareType有误，请再次确认");
                                return;
                            }
                        }
                    }
                    // Reached only when every check has passed. The device info and the encrypted
                    // fields go into RequestParams before the login request reads them.
                    initDeviceInfo(activity);
                    requestLogin(activity);
                } else {
                    AppLog.error(Constants.TAG, "openApiAppId is null!");
                    reportError("11000", "传入参数为空", "传入openApiAppId为空");
                }
            } else {
                AppLog.error(Constants.TAG, "InputData is null!");
                reportError("11000", "传入参数为空", "传入InputData对象为空");
            }
        } else {
            // A null Bundle and a Bundle without inputData both end with the same 11000 report.
            AppLog.error(Constants.TAG, "InputData is null!");
            reportError("11000", "传入参数为空", "传入InputData对象为空");
        }
    }

    /**
     * 错误日志上报给应用
     *
     * @param code
     * @param msg
     * @param resultMsg
     */
    private void reportError(String code, String msg, String resultMsg) {
        // Parameter errors reach the app through onLoginFailed, in the PARAMS domain. With no
        // listener set they are dropped; each caller returns right after, so the session simply
        // stops.
        if (errorListener != null) {
            ErrorInfo errorBean = new ErrorInfo();
            errorBean.setDomain(Constants.ErrorDomain.PARAMS);
            errorBean.setCode(code);
            errorBean.setDesc(msg);
            errorBean.setReason(resultMsg);
            errorListener.onLoginFailed(errorBean);
        }
    }

    /**
     * 收集设备信息，并加密用户信息
     *
     * @param activity
     */
    private void initDeviceInfo(Context activity) {
        // Builds a single string of key=value pairs separated by semicolons, for example
        // di=ID;dt=Android;dv=30;dm=MODEL;st=NET;wv=VER;es=0;ir=false. The es value is
        // suspectScore as it stands at this moment, which the x86 path fills in only when its
        // callback runs.
        String deviceId = DeviceUtils.getDeviceId(activity);
        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        String deviceModel = Build.MODEL;
        AppLog.debug(Constants.TAG, "deviceModel=" + deviceModel);
        String networkType = LogReportUtil.getNetworkType(activity);
        boolean rooted = DeviceUtils.isRooted();
        RequestParams.setDeviceInfo("di=" + deviceId + ";dt=Android;dv=" + sdkVersion + ";dm=" + deviceModel
                + ";st=" + networkType + ";wv=" + Constants.WBCLOUD_FACE_VERIFY_SDK_VERSION + ";es=" + suspectScore
                + ";ir=" + rooted);
        AppLog.debug(Constants.TAG, "deviceInfo:" + RequestParams.getDeviceInfo());
        // Encryption runs after the device info is set and before requestLogin, so the login
        // request sees the encrypted name and id number.
        encryptUserInfo(activity);
    }

    /**
     * 进行用户信息加密
     *
     * @param activity
     */
    private void encryptUserInfo(Context activity) {
        AppLog.debug(Constants.TAG, "encryptUserInfo");
        // Reads back the name and id number that checkParams stored. If either one is empty,
        // nothing is encrypted and a debug line is logged instead.
        String originName = RequestParams.getName();
        String originIdNo = RequestParams.getIdNo();

        if (!TextUtils.isEmpty(originName) && !TextUtils.isEmpty(originIdNo)) {
            // 生成随机AES密钥
            String clientRandomKeyStr = CryptoUtils.generateKey();
            AppLog.debug(Constants.TAG, "get AESKey");
            String keyEncry = null;
            try {
                keyEncry = DeviceUtils.encryptKey(activity
                        , clientRandomKeyStr.getBytes(Constants.AESCrypto.CHARSET));
                AppLog.debug(Constants.TAG, "get enAESKey");
                RequestParams.setEncryptedKey(keyEncry);
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.error(Constants.TAG, "encryptClientRandomKey failed:" + e.getLocalizedMessage());
            }
            // If the key step threw, keyEncry is still null. The name and id number then stay as
            // they were and encryptedInfo is not changed.
            if (keyEncry != null) {
                AppLog.debug(Constants.TAG, "start encrypt");
                try {
                    // Each field goes through the same steps: text to UTF-8 bytes, then Base64,
                    // then CryptoUtils.encrypt with the raw key, then Base64 of the resulting
                    // bytes.
                    String base64Name = Base64.encodeToString(originName.getBytes(Constants.AESCrypto.CHARSET)
                            , Base64.DEFAULT);
                    String base64IdNo = Base64.encodeToString(originIdNo.getBytes(Constants.AESCrypto.CHARSET)
                            , Base64.DEFAULT);

                    String encryName = Base64.encodeToString(CryptoUtils
                            .encrypt(base64Name, Constants.AESCrypto.CHARSET
                                    , clientRandomKeyStr.getBytes(Constants.AESCrypto.CHARSET))
                            , Base64.DEFAULT);
                    String encryIdNo = Base64.encodeToString(CryptoUtils
                            .encrypt(base64IdNo, Constants.AESCrypto.CHARSET
                                    , clientRandomKeyStr.getBytes(Constants.AESCrypto.CHARSET))
                            , Base64.DEFAULT);

                    AppLog.debug(Constants.TAG, "finish encrypt");

                    // The two fields are replaced together, and only after both have encrypted
                    // without an exception. An exception in either one leaves both in their
                    // earlier form.
                    RequestParams.setName(encryName);
                    RequestParams.setIdNo(encryIdNo);
                    encryptedInfo = true;
                    AppLog.debug(Constants.TAG, "param set encry info");
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLog.error(Constants.TAG, "encrypt exception:" + e.getMessage());
                }
            }
        } else {
            AppLog.debug(Constants.TAG, "name and id are null,no need encrypt.");
        }
    }

    /**
     * 登录接口调用
     *
     * @param activity
     */
    private void requestLogin(Context activity) {
        AppLog.debug(Constants.TAG, "validateAppPermission");
        // loginDone is set before the URL check, so it is true even when buildLoginUrl finds a
        // missing nonce or sign and no request is sent.
        loginDone = true;
        String accessUrl = buildLoginUrl();
        if (accessUrl != null) {
            AppLog.debug(Constants.TAG, "start login request");
            // The compare settings go out with the request. The callback reports every failure
            // through errorListener, and on success it hands control to startVerifyIfReady.
            LoginRequest.request(httpClient, accessUrl, compareType, desensitization, srcImageMode, new HttpRequest.HttpCallback<LoginRequest.LoginResponse>() {

                @Override
                public void onSuccess(HttpRequest request, LoginRequest.LoginResponse data) {
                    // execTag names the event logged for a failed login. It stays null if
                    // verifyMode is neither ACT nor REFLECTION.
                    String execTag = null;
                    AppLog.debug(Constants.TAG, "login onSuccess");
                    if (FaceVerifyManager.this.verifyMode.equals(FaceVerifyStatus.VerifyMode.ACT)) {
                        execTag = "active_loginsdk_fail";
                    } else if (FaceVerifyManager.this.verifyMode.equals(FaceVerifyStatus.VerifyMode.REFLECTION)) {
                        execTag = "light_loginsdk_fail";
                    }
                    if (data != null) {
                        if (!TextUtils.isEmpty(data.code)) {
                            if (data.code.equals("0")) {
                                // Result fields are copied only when they are present. A null
                                // field keeps the previous value or the default; for example, a
                                // missing showGuide leaves "0" on a first session.
                                if (data.result != null) {
                                    if (FaceVerifyManager.this.verifyMode.equals(FaceVerifyStatus.VerifyMode.ACT)) {
                                        AppLog.info(Constants.TAG, "loginRequest activeType =" + data.result.activeType);
                                        FaceVerifyManager.this.activeTypes = data.result.activeType;
                                    }
                                    if (data.result.statServiceEnabled != null) {
                                        FaceVerifyManager.this.statServiceEnabled = data.result.statServiceEnabled;
                                    }

                                    if (data.result.showGuide != null) {
                                        FaceVerifyManager.this.showGuide = data.result.showGuide;
                                    }

                                    if (data.result.csrfToken != null) {
                                        FaceVerifyManager.this.csrfToken = data.result.csrfToken;
                                    }

                                    if (data.result.loginKey != null) {
                                        FaceVerifyManager.this.loginKey = data.result.loginKey;
                                    }
                                }

                                // The top-level csrfToken, not the one inside result, decides
                                // success. With it, the token goes to RequestParams,
                                // canStartVerify is set and the gate is tried. Without it, the
                                // login fails with 21200.
                                if (data.csrfToken != null) {
                                    RequestParams.setCsrfToken(data.csrfToken);
                                    FaceVerifyManager.this.canStartVerify = true;
                                    AppLog.debug(Constants.TAG, "isLoginOk true");
                                    FaceVerifyManager.this.startVerifyIfReady(activity);
                                    return;
                                }

                                AppLog.warn(Constants.TAG, "csrfToken is null!");
                                EventLogger.trackEvent(activity, execTag, Constants.ErrorMsg.CSRFTOKEN_NULL, FaceVerifyManager.this.buildReportProperties());
                                if (FaceVerifyManager.this.errorListener != null) {
                                    ErrorInfo errorBean = new ErrorInfo();
                                    errorBean.setDomain(Constants.ErrorDomain.LOGIN_SERVER);
                                    errorBean.setCode(Constants.ErrorCode.LOGIN_INVALID_RESPONSE);
                                    errorBean.setDesc(Constants.ErrorMsg.NETWORK_ERROR);
                                    errorBean.setReason(Constants.ErrorMsg.NETWORK_ERROR + "-" + Constants.ErrorMsg.CSRFTOKEN_NULL);
                                    FaceVerifyManager.this.errorListener.onLoginFailed(errorBean);
                                }
                            } else {
                                // A non-zero code is passed on unchanged as the error code, with
                                // the server message used as both the description and the reason.
                                AppLog.warn(Constants.TAG, "baseResponse code:" + data.code + "; Msg: " + data.msg);
                                EventLogger.trackEvent(activity, execTag,
                                        "baseResponse code:" + data.code + "; Msg: "
                                                + data.msg, FaceVerifyManager.this.buildReportProperties());
                                if (FaceVerifyManager.this.errorListener != null) {
                                    ErrorInfo errorBean = new ErrorInfo();
                                    errorBean.setDomain(Constants.ErrorDomain.LOGIN_SERVER);
                                    errorBean.setCode(data.code);

                                    errorBean.setDesc(data.msg);
                                    errorBean.setReason(data.msg);
                                    FaceVerifyManager.this.errorListener.onLoginFailed(errorBean);
                                }
                            }
                        } else {
                            // An empty or missing code counts as an invalid response, reported as
                            // 21200 with a reason that names the missing code.
                            AppLog.warn(Constants.TAG, "baseResponse.code is null!");
                            EventLogger.trackEvent(activity, execTag, Constants.ErrorMsg.BASERESPONSE_CODE_NULL, FaceVerifyManager.this.buildReportProperties());
                            if (FaceVerifyManager.this.errorListener != null) {
                                ErrorInfo errorBean = new ErrorInfo();
                                errorBean.setDomain(Constants.ErrorDomain.LOGIN_SERVER);
                                errorBean.setCode(Constants.ErrorCode.LOGIN_INVALID_RESPONSE);
                                errorBean.setDesc(Constants.ErrorMsg.NETWORK_ERROR);
                                errorBean.setReason(Constants.ErrorMsg.NETWORK_ERROR + "-" + Constants.ErrorMsg.BASERESPONSE_CODE_NULL);
                                FaceVerifyManager.this.errorListener.onLoginFailed(errorBean);
                            }
                        }
                    } else {
                        // A null body is also reported as 21200, with a reason that names the null
                        // response.
                        AppLog.warn(Constants.TAG, "baseResponse is null!");
                        EventLogger.trackEvent(activity, execTag, Constants.ErrorMsg.BASERESPONSE_NULL, FaceVerifyManager.this.buildReportProperties());
                        if (FaceVerifyManager.this.errorListener != null) {
                            ErrorInfo errorBean = new ErrorInfo();
                            errorBean.setDomain(Constants.ErrorDomain.LOGIN_SERVER);
                            errorBean.setCode(Constants.ErrorCode.LOGIN_INVALID_RESPONSE);
                            errorBean.setDesc(Constants.ErrorMsg.NETWORK_ERROR);
                            errorBean.setReason(Constants.ErrorMsg.NETWORK_ERROR + "-" + Constants.ErrorMsg.BASERESPONSE_NULL);
                            FaceVerifyManager.this.errorListener.onLoginFailed(errorBean);
                        }
                    }

                }

                @Override
                public void onFailed(HttpRequest request, HttpRequest.HttpError type, int code, String msg, IOException exp) {
                    AppLog.error(Constants.TAG, "LoginRequest failed! type=" + type + ",code=" + code + ",msg=" + msg);
                    String tag = null;
                    // A network failure over IPv6 gets exactly one retry, on the default host.
                    // ipv6Enabled is cleared and the base URL reset before requestLogin is called
                    // again, so a second failure takes the else branch and reports 21100.
                    if (FaceVerifyManager.this.isIpv6Enabled()) {
                        if (FaceVerifyManager.this.getVerifyMode().equals(FaceVerifyStatus.VerifyMode.ACT)) {
                            tag = "active_loginsdk_network_fail_ipv6";
                        } else if (FaceVerifyManager.this.getVerifyMode().equals(FaceVerifyStatus.VerifyMode.REFLECTION)) {
                            tag = "light_loginsdk_network_fail_ipv6";
                        }
                        EventLogger.trackEvent(activity, tag, "code=" + code + "; msg=" + msg, FaceVerifyManager.this.buildReportProperties());
                        AppLog.warn(Constants.TAG, "try again using ida.face-sdk.example");
                        FaceVerifyManager.this.ipv6Enabled = false;
                        FaceVerifyManager.this.getHttpClient().config().
                                baseUrl(Constants.SDK.HTTP_BASE_URL);
                        FaceVerifyManager.this.requestLogin(activity);
                    } else {
                        if (FaceVerifyManager.this.getVerifyMode().equals(FaceVerifyStatus.VerifyMode.ACT)) {
                            tag = "active_loginsdk_network_fail";
                        } else if (FaceVerifyManager.this.getVerifyMode().equals(FaceVerifyStatus.VerifyMode.REFLECTION)) {
                            tag = "light_loginsdk_network_fail";
                        }
                        EventLogger.trackEvent(activity, tag, "code=" + code + "; msg=" + msg, FaceVerifyManager.this.buildReportProperties());
                        // Without IPv6 the failure is final. It is reported in the login-network
                        // domain, with the HTTP code and message placed in the reason.
                        if (FaceVerifyManager.this.errorListener != null) {
                            ErrorInfo errorBean = new ErrorInfo();
                            errorBean.setDomain(Constants.ErrorDomain.LOGIN_NET);
                            errorBean.setCode(Constants.ErrorCode.LOGIN_NET_FAILED);
                            errorBean.setDesc(Constants.ErrorMsg.NETWORK_ERROR);
                            errorBean.setReason("登陆时网络异常，onFail! code=" + code
                                    + "; msg=" + msg);
                            FaceVerifyManager.this.errorListener.onLoginFailed(errorBean);
                        }
                    }

                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onStart(HttpRequest request) {
                }
            });
        }
    }

    /**
     * 构建登录接口请求URL
     *
     * @return
     */
    private String buildLoginUrl() {
        // A null or empty nonce or sign each report 11000 and return null, and requestLogin then
        // sends nothing. The result is SSOLOGIN_URL followed by
        // ?app_id=A&version=V&nonce=N&user_id=U&sign=S, relative to the client's base URL. App id,
        // version and user id come from RequestParams; the nonce and sign come straight from
        // inputData.
        AppLog.debug(Constants.TAG, "initLoginRequest");
        String userId = RequestParams.getUserId();
        String openApiNonce = inputData.openApiNonce;
        if (openApiNonce != null) {
            if (openApiNonce.length() != 0) {
                AppLog.debug(Constants.TAG, "nonce ok");
                String sign = inputData.openApiSign;
                if (sign != null) {
                    if (sign.length() != 0) {
                        AppLog.debug(Constants.TAG, "sign ok");
                        AppLog.debug(Constants.TAG, "return url");
                        return Constants.URL.SSOLOGIN_URL + "?app_id=" + RequestParams.getAppId() + "&version=" + RequestParams.getVersion() + "&nonce=" + openApiNonce + "&user_id=" + userId + "&sign=" + sign;
                    }

                    AppLog.error(Constants.TAG, Constants.ErrorMsg.OPENAPISIGN_NULL);
                    reportError("11000", "传入参数为空", "传入openApiSign为空");
                    return null;
                }

                AppLog.error(Constants.TAG, Constants.ErrorMsg.OPENAPISIGN_NULL);
                reportError("11000", "传入参数为空", "传入openApiSign为空");
                return null;
            }

            AppLog.error(Constants.TAG, Constants.ErrorMsg.OPENAPINONCE_NULL);
            reportError("11000", "传入参数为空", "传入openApiNonce为空");
            return null;
        }

        AppLog.error(Constants.TAG, Constants.ErrorMsg.OPENAPINONCE_NULL);
        reportError("11000", "传入参数为空", "传入openApiNonce为空");
        return null;
    }

    /**
     * 登录、配置拉取、模拟器检测都完成后进行sdk启动操作
     *
     * @param activity
     */
    private void startVerifyIfReady(Context activity) {
        // Each of the three completions calls this method. Whichever finishes last passes the
        // gate, so the outcome does not depend on the order in which they arrive.
        AppLog.debug(Constants.TAG, "canStartFaceVerify");
        if (canStartVerify && configLoaded && emulatorChecked) {
            // The statistics switch is applied here, after the login has supplied
            // statServiceEnabled, and overrides the unconditional enable in checkParams.
            if (statServiceEnabled.equals("1")) {
                AppLog.info(Constants.TAG, "enable startStatService");
                StatService.setEnabled(true);
            } else {
                AppLog.info(Constants.TAG, "disable startStatService");
                StatService.setEnabled(false);
            }

            // The emulator score is judged only now, after the config fetch has had its chance to
            // replace emulatorScoreThreshold.
            if (isEmulator(activity)) {
                AppLog.error(Constants.TAG, "check is emulor!");
                if (errorListener != null) {
                    ErrorInfo errorBean = new ErrorInfo();
                    errorBean.setDomain(Constants.ErrorDomain.DEVICE);
                    errorBean.setCode(Constants.ErrorCode.IS_EMULATOR);
                    errorBean.setDesc(Constants.ErrorMsg.IS_EMULATOR);
                    errorBean.setReason(Constants.ErrorMsg.IS_EMULATOR_CHECK_FAIL_MESSAGE);
                    errorListener.onLoginFailed(errorBean);
                }
                // Clearing the flags means any later completion from this session can no longer
                // pass the gate.
                canStartVerify = false;
                configLoaded = false;
                emulatorChecked = false;
            } else {
                AppLog.debug(Constants.TAG, "check emulator pass");
                String execTag = null;
                if (errorListener != null) {
                    // The success event uses a tag that depends on the mode. Any other mode logs
                    // no event but still receives onLoginSuccess.
                    if (verifyMode.equals(FaceVerifyStatus.VerifyMode.ACT)) {
                        execTag = "active_loginsdk_success";
                        EventLogger.trackEvent(activity, execTag, null, buildReportProperties());
                    } else if (verifyMode.equals(FaceVerifyStatus.VerifyMode.REFLECTION)) {
                        execTag = "light_loginsdk_success";
                        EventLogger.trackEvent(activity, execTag, null, buildReportProperties());
                    }
                    // The three flags are cleared here, after a successful start with a listener
                    // present, and in the emulator branch above. A later init must set all three
                    // again before onLoginSuccess can fire a second time.
                    errorListener.onLoginSuccess();
                    canStartVerify = false;
                    configLoaded = false;
                    emulatorChecked = false;
                }
            }

        }
    }

    /**
     * 构建属性信息，主要用于上报
     *
     * @return
     */
    private Properties buildReportProperties() {
        // A snapshot of the session switches, attached to the login and start events. camSwitch
        // and blinkSafetyLevel are added only in ACT mode, so REFLECTION events carry nine
        // properties and ACT events carry eleven.
        Properties properties = new Properties();
        properties.setProperty("isShowSuccessPage", String.valueOf(showSuccessPage));
        properties.setProperty("isShowFailPage", String.valueOf(showFailPage));
        properties.setProperty("colorMode", colorMode);
        properties.setProperty("isCheckVideo", String.valueOf(videoCheck));
        properties.setProperty("isUploadVideo", String.valueOf(uploadVideo));
        properties.setProperty("isPlayVoice", String.valueOf(playVoice));
        properties.setProperty("isEnableCloseEyes", String.valueOf(closeEyesEnabled));
        properties.setProperty("isSimpleEmuCheck", String.valueOf(simpleEmuCheck));
        properties.setProperty("isIpv6", String.valueOf(ipv6Enabled));

        if (verifyMode.equals(FaceVerifyStatus.VerifyMode.ACT)) {
            properties.setProperty("camSwitch", String.valueOf(cameraSwitch));
            properties.setProperty("blinkSafetyLevel", String.valueOf(blinkSafetyLevel));
        }
        return properties;
    }

    /**
     * 模拟器检测
     *
     * @param context
     */
    private void runEmulatorCheck(Context context) {
        // The score and info are cleared first, so a result from an earlier session cannot carry
        // into this one. startTime is used only for the timings written to the logs.
        suspectScore = 0;
        emulatorScoreInfo = "";
        final long startTime = System.currentTimeMillis();
        // The simple path completes on the calling thread. It sets emulatorChecked and tries the
        // gate while init is still running; that attempt passes only if the other two flags are
        // already set.
        if (simpleEmuCheck) {
            //简单检测
            AppLog.debug(Constants.TAG, "getEmulatorCheckScore simple");
            CheckSysEmuInfo checkSysEmuInfo = EmulatorCheck.readSysProperty(context);
            int scoreCheck = checkSysEmuInfo.getScore();
            String info = checkSysEmuInfo.getScoreInfo();
            AppLog.debug(Constants.TAG, "simple check score=" + scoreCheck + "\n"
                    + "info：" + info + "\n耗时：" + (System.currentTimeMillis() - startTime) + "\n");
            suspectScore = scoreCheck;
            emulatorScoreInfo = "simpleCheckScore=" + scoreCheck + ",info：" + info;
            emulatorChecked = true;
            startVerifyIfReady(context);
        } else {
            //x86检测
            AppLog.debug(Constants.TAG, "getEmulatorCheckScore");
            // The callback turns its code into a score. Code -1 (logged as an exception) and code
            // 0 (logged as unable to check) fall back to the simple property check. Code 10
            // (logged as not x86) gives 0, and any other code gives 10, which the default
            // threshold of 3 judges to be an emulator.
            EmulatorCheck.isX86(context, new CheckCallback() {
                @Override
                public void callback(int code, String info) {
                    AppLog.debug(Constants.TAG, "checkScore=" + code + "\n"
                            + "info：" + info + "\n耗时：" + (System.currentTimeMillis() - startTime) + "\n");
                    if (code == -1) {
                        String scoreInfo;
                        AppLog.debug(Constants.TAG, "x86 check exception!need simple check!");
                        long simpleStartTime = System.currentTimeMillis();
                        CheckSysEmuInfo checkSysEmuInfo = EmulatorCheck.readSysProperty(context.getApplicationContext());
                        int scoreCheck = checkSysEmuInfo.getScore();
                        String simpleCheckInfo = checkSysEmuInfo.getScoreInfo();
                        AppLog.debug(Constants.TAG, "simple check score=" + scoreCheck + "\n"
                                + "info：" + simpleCheckInfo + "\n耗时：" + (System.currentTimeMillis() - simpleStartTime) + "\n");
                        suspectScore = scoreCheck;

                        scoreInfo = "X86CheckException!simpleCheckScore=" + scoreCheck + ",info：" + simpleCheckInfo;
                        emulatorScoreInfo = scoreInfo;
                    } else if (code == 10) {
                        suspectScore = 0;
                        emulatorScoreInfo = "NOT x86!";
                        AppLog.debug(Constants.TAG, emulatorScoreInfo);
                    } else if (code == 0) {
                        AppLog.debug(Constants.TAG, "can't x86 check!need simple check!");
                        String scoreInfo;
                        long simpleStartTime = System.currentTimeMillis();
                        CheckSysEmuInfo checkSysEmuInfo = EmulatorCheck.readSysProperty(context.getApplicationContext());
                        int scoreCheck = checkSysEmuInfo.getScore();
                        String simpleCheckInfo = checkSysEmuInfo.getScoreInfo();
                        AppLog.debug(Constants.TAG, "simple check score=" + scoreCheck + "\n"
                                + "info：" + simpleCheckInfo + "\n耗时：" + (System.currentTimeMillis() - simpleStartTime) + "\n");
                        suspectScore = scoreCheck;
                        scoreInfo = "can'tX86Check!simpleCheckScore=" + scoreCheck + ",info：" + simpleCheckInfo;
                        emulatorScoreInfo = scoreInfo;
                    } else {
                        suspectScore = 10;
                        emulatorScoreInfo = "x86 check true!";
                        AppLog.debug(Constants.TAG, emulatorScoreInfo);
                    }
                    // Every branch marks the check as done, so the gate never waits on a code that
                    // got no answer.
                    emulatorChecked = true;
                    startVerifyIfReady(context);
                }
            });
        }

    }

    /**
     * 判断环境是否为模拟器
     *
     * @param context
     * @return false 是真机环境, true 是模拟器
     */
    private boolean isEmulator(Context context) {
        AppLog.debug(Constants.TAG, "checkEmulator");
        // A score strictly above the threshold means emulator: with a threshold of 3, a score of 3
        // passes and 4 fails. The threshold is parsed on every call, so it must be a whole-number
        // string or Integer.parseInt throws here.
        int scoreThreshold = Integer.parseInt(getEmulatorScoreThreshold());
        AppLog.debug(Constants.TAG, "checkEmulator score=" + scoreThreshold + ",suspectScore=" + suspectScore);
        Properties properties = new Properties();
        properties.setProperty("score", String.valueOf(suspectScore));
        properties.setProperty("log", emulatorScoreInfo);
        if (suspectScore > scoreThreshold) {
            //模拟器
            EventLogger.trackEvent(context, "emulator_check_fail", null, properties);
            return true;
        } else {
            //真机
            EventLogger.trackEvent(context, "emulator_check_pass", null, properties);
            return false;
        }

    }

    /**
     * 初始化属性
     */
    private void initConfig() {
        // Resets the per-session counters and two defaults. It runs before checkParams, so the
        // Bundle's colorMode and the fetched lightScore replace these values afterwards.
        retryCount = 0;
        controlCount = 0;
        AppLog.debug(Constants.TAG, "initConfig retryCount=" + retryCount + "; controlCount=" + controlCount);
        colorMode = "black";
        lightScore = "150";
    }

    /**
     * 初始化崩溃上报
     */
    private void initCrashReport(final Context context) {
        // Every crash-report call uses the application context, so no screen's context is kept by
        // the callback.
        final Context appContext = context.getApplicationContext();
        CrashReport.setSdkExtraData(appContext, "YOUR_BUGLY_APP_ID", Constants.WBCLOUD_FACE_VERIFY_SDK_VERSION);

        // 设置您的自定义策略
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appContext);

        // At crash time, collects every application meta-data entry whose key starts with
        // wb_version_ into the extra data sent with the report. A missing package or absent
        // meta-data gives an empty map, and a non-string value comes back as null from getString.
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                Map<String, String> customerKeyValues = new HashMap<String, String>();
                try {
                    PackageManager packageManager = appContext.getPackageManager();
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
                    Bundle metaData = applicationInfo.metaData;
                    Set<String> keySet = metaData != null ? metaData.keySet() : Collections.<String>emptySet();
                    for (String key : keySet) {
                        if (key != null && key.startsWith("wb_version_")) {
                            customerKeyValues.put(key, metaData.getString(key));
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                return customerKeyValues;
            }
        });

        // The strategy is fully configured first, because initCrashReport is the last call and
        // receives it.
        strategy.setAppChannel("pro");
        strategy.setAppPackageName(context.getApplicationContext().getPackageName());
        strategy.setAppVersion(Constants.WBCLOUD_FACE_VERIFY_SDK_VERSION);
        CrashReport.putUserData(appContext, "webank", "pro");
        CrashReport.initCrashReport(appContext, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * 拉取光线模式的配置
     *
     * @param activity
     */
    private void fetchLightScoreConfig(final Context activity) {
        AppLog.debug(Constants.TAG, "getConfigLightScoreInfo");
        AppLog.debug(Constants.TAG, "start getConfigLightScoreInfo request");
        // Fetches the light-mode document. Success and failure both end by setting configLoaded,
        // so a failed fetch keeps the current thresholds and still lets the session start.
        ConfigRequest.request(Constants.CDN.CDN_URL, new HttpRequest.HttpCallback<ConfigRequest.ConfigResponse>() {

            @Override
            public void onSuccess(HttpRequest request, ConfigRequest.ConfigResponse data) {
                AppLog.error(Constants.TAG, "cdn拉取设置信息 onSuccess");
                if (data != null) {
                    String androidLightScore = data.lightScore;//质量分
                    String androidFaceAreaMax = data.lightFaceAreaMax;//画面占比
                    String androidFaceAreaMin = data.lightFaceAreaMin;
                    String androidFaceYawMax = data.faceYawMax;//headPose
                    String androidFaceYawMin = data.faceYawMin;
                    String androidFacePitchMax = data.facePitchMax;
                    String androidFacePitchMin = data.facePitchMin;
                    String androidFaceRollMax = data.faceRollMax;
                    String androidFaceRollMin = data.faceRollMin;
                    String androidFacePointsVis = data.lightFacePointsVis;//pointsLeastRate
                    String androidFacePointsPercent = data.lightFacePointsPercent;//pointsLeastPercent
                    String androidEmulatorScoreThreshold = data.emulatorScoreThreshold;
                    // Each field is applied only when it is non-empty. A missing key keeps the
                    // current value; for example, an empty faceYawMax leaves "15" or a value
                    // fetched earlier.
                    if (TextUtils.isEmpty(androidLightScore)) {
                        AppLog.error(Constants.TAG, "cdn拉取的lightScore为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的lightScore=" + androidLightScore);
                        lightScore = androidLightScore;
                    }

                    if (TextUtils.isEmpty(androidFaceAreaMax)) {
                        AppLog.error(Constants.TAG, "cdn拉取的faceAreaMax为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的faceAreaMax=" + androidFaceAreaMax);
                        faceAreaMax = androidFaceAreaMax;
                    }

                    if (TextUtils.isEmpty(androidFaceAreaMin)) {
                        AppLog.error(Constants.TAG, "cdn拉取的faceAreaMin为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的faceAreaMin=" + androidFaceAreaMin);
                        faceAreaMin = androidFaceAreaMin;
                    }
                    if (TextUtils.isEmpty(androidFaceYawMax)) {
                        AppLog.error(Constants.TAG, "cdn拉取的faceYawMax为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的faceYawMax=" + androidFaceYawMax);
                        faceYawMax = androidFaceYawMax;
                    }
                    if (TextUtils.isEmpty(androidFaceYawMin)) {
                        AppLog.error(Constants.TAG, "cdn拉取的faceYawMin为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的faceYawMin=" + androidFaceYawMin);
                        faceYawMin = androidFaceYawMin;
                    }
                    if (TextUtils.isEmpty(androidFacePitchMax)) {
                        AppLog.error(Constants.TAG, "cdn拉取的facePitchMax为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的facePitchMax=" + androidFacePitchMax);
                        facePitchMax = androidFacePitchMax;
                    }
                    if (TextUtils.isEmpty(androidFacePitchMin)) {
                        AppLog.error(Constants.TAG, "cdn拉取的facePitchMin为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的facePitchMin=" + androidFacePitchMin);
                        facePitchMin = androidFacePitchMin;
                    }
                    if (TextUtils.isEmpty(androidFaceRollMax)) {
                        AppLog.error(Constants.TAG, "cdn拉取的faceRollMax为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的faceRollMax=" + androidFaceRollMax);
                        faceRollMax = androidFaceRollMax;
                    }
                    if (TextUtils.isEmpty(androidFaceRollMin)) {
                        AppLog.error(Constants.TAG, "cdn拉取的faceRollMin为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的faceRollMin=" + androidFaceRollMin);
                        faceRollMin = androidFaceRollMin;
                    }
                    if (TextUtils.isEmpty(androidFacePointsVis)) {
                        AppLog.error(Constants.TAG, "cdn拉取的facePointsVis为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的facePointsVis=" + androidFacePointsVis);
                        facePointsVis = androidFacePointsVis;
                    }
                    if (TextUtils.isEmpty(androidFacePointsPercent)) {
                        AppLog.error(Constants.TAG, "cdn拉取的facePointsPercent为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的facePointsPercent=" + androidFacePointsPercent);
                        facePointsPercent = androidFacePointsPercent;
                    }
                    if (TextUtils.isEmpty(androidEmulatorScoreThreshold)) {
                        AppLog.error(Constants.TAG, "cdn拉取的faceEmulatorScore为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的faceEmulatorScore=" + androidEmulatorScoreThreshold);
                        emulatorScoreThreshold = androidEmulatorScoreThreshold;
                    }
                    // When check720p is true, a threshold below 14 is replaced with 21, and 720p
                    // is used when the device API level is at or below the threshold. For example,
                    // a threshold of 10 becomes 21, so API 21 uses 720p and API 22 does not.
                    Boolean jude720P = Boolean.valueOf(data.check720p);
                    if (jude720P) {
                        AppLog.debug(Constants.TAG, "需要判断是否使用720P");
                        //----------------720p控制部分-----------------
                        int abVer = data.threshold720p;
                        if (abVer < 14) {
                            AppLog.error(Constants.TAG, "thresgold=" + abVer + ",阈值异常;设置为默认值" + 21);
                            abVer = 21;
                        }
                        int androidVer = android.os.Build.VERSION.SDK_INT;
                        AppLog.debug(Constants.TAG, "本机androidVer =" + androidVer + ";阈值thresgold =" + abVer);

                        if (androidVer < abVer || androidVer == abVer) {
                            AppLog.debug(Constants.TAG, "this devise use 720p");
                            CameraManager.getInstance().use720p();
                        } else {
                            AppLog.debug(Constants.TAG, "this devise dont use 720p");
                        }
                    } else {
                        AppLog.debug(Constants.TAG, "不需要使用720P");
                    }


                    List<String> greyList = data.greyList;
                    List<String> recordBlackList = data.recordBlackList;
                    // Both lists must be present, or neither check runs and inGreyList and
                    // canRecordVideo keep their values.
                    if (greyList != null && recordBlackList != null) {
                        // 转换成 ["model1","model2"] 的形式，便于按完整机型匹配
                        String greyListStr = greyList.toString().trim();
                        String recordBlackListStr = recordBlackList.toString().trim();
                        // The list [A 1, B2] becomes [A1,B2] and then ["A1","B2"]. Because every
                        // entry is quoted, the quoted model "B2" matches while "B" does not, so
                        // only whole entries match.
                        greyListStr = greyListStr.replace(" ", "");
                        greyListStr = greyListStr.replace("[", "[\"");
                        greyListStr = greyListStr.replace(",", "\",\"");
                        greyListStr = greyListStr.replace("]", "\"]");

                        recordBlackListStr = recordBlackListStr.replace(" ", "");
                        recordBlackListStr = recordBlackListStr.replace("[", "[\"");
                        recordBlackListStr = recordBlackListStr.replace(",", "\",\"");
                        recordBlackListStr = recordBlackListStr.replace("]", "\"]");

                        String deviceModel = Build.MODEL;
                        AppLog.debug(Constants.TAG, "model=" + deviceModel);
                        // Spaces are removed from the model as well, so a list entry "A 1" and a
                        // model "A1" compare as equal.
                        deviceModel = deviceModel.replace(" ", "");
                        deviceModel = "\"" + deviceModel + "\"";
                        AppLog.debug(Constants.TAG, "after model=" + deviceModel);
                        if (greyListStr.contains(deviceModel)) {
                            inGreyList = true;
                            AppLog.debug(Constants.TAG, "isInGreyList =" + inGreyList);
                        }

                        if (recordBlackListStr.contains(deviceModel)) {
                            canRecordVideo = false;
                            AppLog.debug(Constants.TAG, "isDeviceCanRecord = " + canRecordVideo);
                            // checkParams read canRecordVideo before this fetch ended, so this
                            // session's video settings are lowered here as well.
                            uploadVideo = false;
                            videoCheck = false;
                            CameraManager.getInstance().setUploadVideo(false);
                        }
                    } else {
                        AppLog.error(Constants.TAG, "cdn cant get greyList");
                    }

                    // Every entry whose appId equals the current app id overrides thresholds with
                    // its non-empty fields; when several match, later entries win. i follows the
                    // position of specialAppConfig, so specialAppConfigs[i] is that same entry.
                    // Only head-pose, area and emulator values can be overridden this way.
                    ConfigRequest.SpecialAppConfig[] config = data.specialAppConfigs;
                    if (config != null && config.length != 0) {
                        AppLog.debug(Constants.TAG, "need special appId set!");
                        int i = 0;
                        for (ConfigRequest.SpecialAppConfig specialAppConfig : data.specialAppConfigs) {
                            String appId = specialAppConfig.appId;
                            if (!TextUtils.isEmpty(appId) && appId.equals(RequestParams.getAppId())) {
                                AppLog.debug(Constants.TAG, "appId matched!");
                                if (!TextUtils.isEmpty(data.specialAppConfigs[i].faceAreaMax)) {
                                    faceAreaMax = data.specialAppConfigs[i].faceAreaMax;
                                    AppLog.debug(Constants.TAG, "update androidFaceAreaMax：" + faceAreaMax);
                                }
                                if (!TextUtils.isEmpty(data.specialAppConfigs[i].faceAreaMin)) {
                                    faceAreaMin = data.specialAppConfigs[i].faceAreaMin;
                                    AppLog.debug(Constants.TAG, "update androidFaceAreaMin：" + faceAreaMin);
                                }
                                if (!TextUtils.isEmpty(data.specialAppConfigs[i].faceYawMax)) {
                                    faceYawMax = data.specialAppConfigs[i].faceYawMax;
                                    AppLog.debug(Constants.TAG, "update androidFaceYawMax：" + faceYawMax);
                                }
                                if (!TextUtils.isEmpty(data.specialAppConfigs[i].faceYawMin)) {
                                    faceYawMin = data.specialAppConfigs[i].faceYawMin;
                                    AppLog.debug(Constants.TAG, "update androidFaceYawMin：" + faceYawMin);
                                }
                                if (!TextUtils.isEmpty(data.specialAppConfigs[i].facePitchMax)) {
                                    facePitchMax = data.specialAppConfigs[i].facePitchMax;
                                    AppLog.debug(Constants.TAG, "update androidFacePitchMax：" + facePitchMax);
                                }
                                if (!TextUtils.isEmpty(data.specialAppConfigs[i].facePitchMin)) {
                                    facePitchMin = data.specialAppConfigs[i].facePitchMin;
                                    AppLog.debug(Constants.TAG, "update androidFacePitchMin：" + facePitchMin);
                                }
                                if (!TextUtils.isEmpty(data.specialAppConfigs[i].faceRollMax)) {
                                    faceRollMax = data.specialAppConfigs[i].faceRollMax;
                                    AppLog.debug(Constants.TAG, "update androidFaceRollMax:" + faceRollMax);
                                }
                                if (!TextUtils.isEmpty(data.specialAppConfigs[i].faceRollMin)) {
                                    faceRollMin = data.specialAppConfigs[i].faceRollMin;
                                    AppLog.debug(Constants.TAG, "update androidFaceRollMin：" + faceRollMin);
                                }
                                if (!TextUtils.isEmpty(data.specialAppConfigs[i].emulatorScore)) {
                                    emulatorScoreThreshold = data.specialAppConfigs[i].emulatorScore;
                                    AppLog.debug(Constants.TAG, "update androidEmulatorScore：" + emulatorScoreThreshold);
                                }
                            }
                            i++;
                        }
                    }

                }
                // This point is also reached with a null body, in which case the current values
                // stand and startup continues.
                configLoaded = true;
                AppLog.debug(Constants.TAG, "isGetConfig true");
                startVerifyIfReady(activity);
            }

            @Override
            public void onFailed(HttpRequest request, HttpRequest.HttpError type, int code, String msg, IOException exp) {
                AppLog.error(Constants.TAG, "cdn拉取设置信息失败，code=" + code + "; msg=" + msg);
                // A failed fetch still counts as loaded, so the session starts with the current
                // thresholds.
                configLoaded = true;
                startVerifyIfReady(activity);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onStart(HttpRequest request) {

            }
        });
    }

    /**
     * 拉取动作模式的配置
     *
     * @param activity
     */
    private void fetchActScoreConfig(final Context activity) {
        AppLog.debug(Constants.TAG, "getConfigActScoreInfo");
        AppLog.debug(Constants.TAG, "start getConfigActScoreInfo request");
        // Same flow as the light fetch, but with the ACT document and the act-prefixed area and
        // face-point fields. lightScore, head pose and the emulator threshold are read from the
        // same keys as in the light fetch.
        ConfigRequest.request(Constants.CDN.ACT_CDN_URL, new HttpRequest.HttpCallback<ConfigRequest.ConfigResponse>() {

            @Override
            public void onSuccess(HttpRequest request, ConfigRequest.ConfigResponse data) {
                AppLog.error(Constants.TAG, "cdn拉取设置信息 onSuccess");
                if (data != null) {
                    String androidLightScore = data.lightScore;//质量分
                    String androidFaceAreaMax = data.actFaceAreaMax;//画面占比
                    String androidFaceAreaMin = data.actFaceAreaMin;
                    String androidFaceYawMax = data.faceYawMax;//headPose
                    String androidFaceYawMin = data.faceYawMin;
                    String androidFacePitchMax = data.facePitchMax;
                    String androidFacePitchMin = data.facePitchMin;
                    String androidFaceRollMax = data.faceRollMax;
                    String androidFaceRollMin = data.faceRollMin;
                    String androidFacePointsVis = data.actFacePointsVis;//pointsLeastRate
                    String androidFacePointsPercent = data.actFacePointsPercent;//pointsLeastPercent
                    String androidEmulatorScore = data.emulatorScoreThreshold;
                    if (TextUtils.isEmpty(androidLightScore)) {
                        AppLog.error(Constants.TAG, "cdn拉取的lightScore为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的lightScore=" + androidLightScore);
                        lightScore = androidLightScore;
                    }

                    if (TextUtils.isEmpty(androidFaceAreaMax)) {
                        AppLog.error(Constants.TAG, "cdn拉取的faceAreaMax为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的faceAreaMax=" + androidFaceAreaMax);
                        faceAreaMax = androidFaceAreaMax;
                    }

                    if (TextUtils.isEmpty(androidFaceAreaMin)) {
                        AppLog.error(Constants.TAG, "cdn拉取的faceAreaMin为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的faceAreaMin=" + androidFaceAreaMin);
                        faceAreaMin = androidFaceAreaMin;
                    }
                    if (TextUtils.isEmpty(androidFaceYawMax)) {
                        AppLog.error(Constants.TAG, "cdn拉取的faceYawMax为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的faceYawMax=" + androidFaceYawMax);
                        faceYawMax = androidFaceYawMax;
                    }
                    if (TextUtils.isEmpty(androidFaceYawMin)) {
                        AppLog.error(Constants.TAG, "cdn拉取的faceYawMin为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的faceYawMin=" + androidFaceYawMin);
                        faceYawMin = androidFaceYawMin;
                    }
                    if (TextUtils.isEmpty(androidFacePitchMax)) {
                        AppLog.error(Constants.TAG, "cdn拉取的facePitchMax为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的facePitchMax=" + androidFacePitchMax);
                        facePitchMax = androidFacePitchMax;
                    }
                    if (TextUtils.isEmpty(androidFacePitchMin)) {
                        AppLog.error(Constants.TAG, "cdn拉取的facePitchMin为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的facePitchMin=" + androidFacePitchMin);
                        facePitchMin = androidFacePitchMin;
                    }
                    if (TextUtils.isEmpty(androidFaceRollMax)) {
                        AppLog.error(Constants.TAG, "cdn拉取的faceRollMax为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的faceRollMax=" + androidFaceRollMax);
                        faceRollMax = androidFaceRollMax;
                    }
                    if (TextUtils.isEmpty(androidFaceRollMin)) {
                        AppLog.error(Constants.TAG, "cdn拉取的faceRollMin为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的faceRollMin=" + androidFaceRollMin);
                        faceRollMin = androidFaceRollMin;
                    }
                    if (TextUtils.isEmpty(androidFacePointsVis)) {
                        AppLog.error(Constants.TAG, "cdn拉取的facePointsVis为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的facePointsVis=" + androidFacePointsVis);
                        facePointsVis = androidFacePointsVis;
                    }
                    if (TextUtils.isEmpty(androidFacePointsPercent)) {
                        AppLog.error(Constants.TAG, "cdn拉取的facePointsPercent为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的facePointsPercent=" + androidFacePointsPercent);
                        facePointsPercent = androidFacePointsPercent;
                    }
                    if (TextUtils.isEmpty(androidEmulatorScore)) {
                        AppLog.error(Constants.TAG, "cdn拉取的faceEmulatorScore为空！");
                    } else {
                        AppLog.debug(Constants.TAG, "cdn拉取到的faceEmulatorScore=" + androidEmulatorScore);
                        emulatorScoreThreshold = androidEmulatorScore;
                    }
                    Boolean jude720P = Boolean.valueOf(data.check720p);
                    if (jude720P) {
                        AppLog.debug(Constants.TAG, "需要判断是否使用720P");
                        //----------------720p控制部分-----------------
                        int abVer = data.threshold720p;
                        if (abVer < 14) {
                            AppLog.error(Constants.TAG, "thresgold=" + abVer + ",阈值异常;设置为默认值" + 21);
                            abVer = 21;
                        }
                        int androidVer = android.os.Build.VERSION.SDK_INT;
                        AppLog.debug(Constants.TAG, "本机androidVer =" + androidVer + ";阈值thresgold =" + abVer);

                        if (androidVer < abVer || androidVer == abVer) {
                            AppLog.debug(Constants.TAG, "this devise use 720p");
                            CameraManager.getInstance().use720p();
                        } else {
                            AppLog.debug(Constants.TAG, "this devise dont use 720p");
                        }
                    } else {
                        AppLog.debug(Constants.TAG, "不需要使用720P");
                    }


                    // Only the record blacklist is checked in this mode, so inGreyList is left as
                    // it was.
                    List<String> recordBlackList = data.recordBlackList;
                    if (recordBlackList != null) {
                        // 转换成 ["model1","model2"] 的形式，便于按完整机型匹配
                        String recordBlackListStr = recordBlackList.toString().trim();
                        recordBlackListStr = recordBlackListStr.replace(" ", "");
                        recordBlackListStr = recordBlackListStr.replace("[", "[\"");
                        recordBlackListStr = recordBlackListStr.replace(",", "\",\"");
                        recordBlackListStr = recordBlackListStr.replace("]", "\"]");

                        String deviceModel = Build.MODEL;
                        AppLog.debug(Constants.TAG, "model=" + deviceModel);
                        // The same quoted whole-entry match as in the light fetch, built inline:
                        // spaces are removed from the model and it is wrapped in quotes before the
                        // contains test.
                        if (recordBlackListStr.contains("\"" + deviceModel.replace(" ", "") + "\"")) {
                            canRecordVideo = false;
                            AppLog.debug(Constants.TAG, "isDeviceCanRecord = " + canRecordVideo);
                            // checkParams read canRecordVideo before this fetch ended, so this
                            // session's video settings are lowered here as well.
                            uploadVideo = false;
                            videoCheck = false;
                            CameraManager.getInstance().setUploadVideo(false);
                        }
                    } else {
                        AppLog.error(Constants.TAG, "cdn cant get greyList");
                    }

                    ConfigRequest.SpecialAppConfig[] config = data.specialAppConfigs;
                    if (config != null && config.length != 0) {
                        AppLog.debug(Constants.TAG, "need special appId set!");
                        int i = 0;
                        for (ConfigRequest.SpecialAppConfig specialAppConfig : data.specialAppConfigs) {
                            String appId = specialAppConfig.appId;
                            if (!TextUtils.isEmpty(appId) && appId.equals(RequestParams.getAppId())) {
                                AppLog.debug(Constants.TAG, "appId matched!");
                                if (!TextUtils.isEmpty(data.specialAppConfigs[i].faceAreaMax)) {
                                    faceAreaMax = data.specialAppConfigs[i].faceAreaMax;
                                    AppLog.debug(Constants.TAG, "update androidFaceAreaMax：" + faceAreaMax);
                                }
                                if (!TextUtils.isEmpty(data.specialAppConfigs[i].faceAreaMin)) {
                                    faceAreaMin = data.specialAppConfigs[i].faceAreaMin;
                                    AppLog.debug(Constants.TAG, "update androidFaceAreaMin：" + faceAreaMin);
                                }
                                if (!TextUtils.isEmpty(data.specialAppConfigs[i].faceYawMax)) {
                                    faceYawMax = data.specialAppConfigs[i].faceYawMax;
                                    AppLog.debug(Constants.TAG, "update androidFaceYawMax：" + faceYawMax);
                                }
                                if (!TextUtils.isEmpty(data.specialAppConfigs[i].faceYawMin)) {
                                    faceYawMin = data.specialAppConfigs[i].faceYawMin;
                                    AppLog.debug(Constants.TAG, "update androidFaceYawMin：" + faceYawMin);
                                }
                                if (!TextUtils.isEmpty(data.specialAppConfigs[i].facePitchMax)) {
                                    facePitchMax = data.specialAppConfigs[i].facePitchMax;
                                    AppLog.debug(Constants.TAG, "update androidFacePitchMax：" + facePitchMax);
                                }
                                if (!TextUtils.isEmpty(data.specialAppConfigs[i].facePitchMin)) {
                                    facePitchMin = data.specialAppConfigs[i].facePitchMin;
                                    AppLog.debug(Constants.TAG, "update androidFacePitchMin：" + facePitchMin);
                                }
                                if (!TextUtils.isEmpty(data.specialAppConfigs[i].faceRollMax)) {
                                    faceRollMax = data.specialAppConfigs[i].faceRollMax;
                                    AppLog.debug(Constants.TAG, "update androidFaceRollMax:" + faceRollMax);
                                }
                                if (!TextUtils.isEmpty(data.specialAppConfigs[i].faceRollMin)) {
                                    faceRollMin = data.specialAppConfigs[i].faceRollMin;
                                    AppLog.debug(Constants.TAG, "update androidFaceRollMin：" + faceRollMin);
                                }
                                if (!TextUtils.isEmpty(data.specialAppConfigs[i].emulatorScore)) {
                                    emulatorScoreThreshold = data.specialAppConfigs[i].emulatorScore;
                                    AppLog.debug(Constants.TAG, "update androidEmulatorScore：" + emulatorScoreThreshold);
                                }
                            }
                            i++;
                        }
                    }

                }
                // As in the light fetch, a null body still marks the config as loaded and tries
                // the gate.
                configLoaded = true;
                AppLog.debug(Constants.TAG, "isGetConfig true");
                startVerifyIfReady(activity);
            }

            @Override
            public void onFailed(HttpRequest request, HttpRequest.HttpError type, int code, String msg, IOException exp) {
                AppLog.error(Constants.TAG, "cdn拉取设置信息失败，code=" + code + "; msg=" + msg);
                configLoaded = true;
                startVerifyIfReady(activity);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onStart(HttpRequest request) {

            }
        });
    }


    public void setActiveTypes(String activeTypes) {
        this.activeTypes = activeTypes;
    }

    public void setHttpsEnabled(boolean httpsEnabled) {
        isHttpsEnabled = httpsEnabled;
    }


    public void setSdkStarted(boolean sdkStarted) {
        this.sdkStarted = sdkStarted;
    }


    public void setGuideShown(boolean guideShown) {
        this.guideShown = guideShown;
    }


    /**
     * 保存扩展参数到内存
     *
     * @param extraInfo
     */
    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * 存储verifyToken到内存
     *
     * @param bestPicPath
     */
    public void setBestPicPath(String bestPicPath) {
        this.bestPicPath = bestPicPath;
    }

    public void setFaceVerifyOnce(boolean faceVerifyOnce) {
        this.faceVerifyOnce = faceVerifyOnce;
    }

    /**
     * initConfig sets this back to 0 on every init.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * This is separate from the agreement number that checkParams sends to RequestParams; only
     * this setter changes it.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * 启动活体识别
     *
     * @param activity
     */
    public void startVerifyActivity(Context activity, ResultCallback listener) {
        //保存应用传递的结果回调监听器
        resultListener = listener;
        // The result listener is stored before the launch so the opened screen can fetch it
        // through getResultListener. The context must be an Activity: it is cast so that
        // overridePendingTransition(0, 0) can turn off the open animation, and a plain Context
        // would throw ClassCastException.
        Intent intent;
        if (showGuide.equals("1")) {
            intent = new Intent().setClass(activity, FaceGuideActivity.class);
        } else {
            intent = new Intent().setClass(activity, FaceVerifyActivity.class);
        }
        activity.startActivity(intent);
        ((Activity) activity).overridePendingTransition(0, 0);
    }

    /**
     * Thresholds are returned as strings for the caller to parse. Each holds the latest of its
     * default, its CDN value and a matching special-app value.
     */
    public String getFacePointsVis() {
        return facePointsVis;
    }

    public String getFacePointsPercent() {
        return facePointsPercent;
    }

    public String getFaceYawMax() {
        return faceYawMax;
    }

    public String getFaceYawMin() {
        return faceYawMin;
    }

    public String getFacePitchMax() {
        return facePitchMax;
    }

    public String getFacePitchMin() {
        return facePitchMin;
    }

    public String getFaceRollMax() {
        return faceRollMax;
    }

    public String getFaceRollMin() {
        return faceRollMin;
    }

    public String getFaceAreaMax() {
        return faceAreaMax;
    }

    public String getFaceAreaMin() {
        return faceAreaMin;
    }

    /**
     * False whenever upload is off, because checkParams and the blacklist paths clear both
     * together.
     */
    public boolean isCheckVideo() {
        return videoCheck;
    }

    public boolean isDesensitization() {
        return desensitization;
    }


    public boolean isCloseEyesEnabled() {
        return closeEyesEnabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isEncryptedInfo() {
        return encryptedInfo;
    }

    public boolean isHttpsEnabled() {
        return isHttpsEnabled;
    }

    public boolean isSdkStarted() {
        return sdkStarted;
    }

    public boolean isSrcImageMode() {
        return srcImageMode;
    }

    public boolean isInGreyList() {
        return inGreyList;
    }

    public String getActiveTypes() {
        return activeTypes;
    }

    /**
     * True once a login attempt has begun; it does not show that the login succeeded.
     */
    public boolean isLoginDone() {
        return loginDone;
    }

    public int getBlinkSafetyLevel() {
        return blinkSafetyLevel;
    }

    public boolean isIpv6Enabled() {
        return ipv6Enabled;
    }

    public boolean isCameraSwitch() {
        return cameraSwitch;
    }

    public boolean isGuideShown() {
        return guideShown;
    }

    public String getColorMode() {
        return colorMode;
    }

    public boolean isPlayVoice() {
        return playVoice;
    }


    /**
     * Reflects the last mode checkParams accepted, or REFLECTION if none has been accepted yet.
     */
    public FaceVerifyStatus.VerifyMode getVerifyMode() {
        return verifyMode;
    }

    public boolean isFaceVerifyOnce() {
        return this.faceVerifyOnce;
    }

    public String getCompareType() {
        return compareType;
    }

    public boolean isShowFailPage() {
        return showFailPage;
    }

    public boolean isShowSuccessPage() {
        return showSuccessPage;
    }

    public boolean isShouldShowConfirmPage() {
        return shouldShowConfirmPage;
    }

    /**
     * Counts incrementControlCount calls since the last init.
     */
    public int getControlCount() {
        return controlCount;
    }

    public String getUploadTips() {
        return uploadTips;
    }

    public boolean isUploadVideo() {
        return uploadVideo;
    }

    public String getLightScore() {
        return lightScore;
    }

    public String getEmulatorScoreThreshold() {
        return emulatorScoreThreshold;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * inputData is null until checkParams has stored it, so this getter must only be called after
     * a Bundle with inputData has been read.
     */
    public String getAgreementNo() {
        return inputData.agreementNo;
    }

    public String getBestPicPath() {
        return bestPicPath;
    }

    public String getLoginKey() {
        return loginKey;
    }

    /**
     * Returns the copy taken from the login result, not the top-level token stored in
     * RequestParams.
     */
    public String getCsrfToken() {
        return csrfToken;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getSourcePhotoStr() {
        return sourcePhotoStr;
    }

    public String getSourcePhotoType() {
        return sourcePhotoType;
    }

    public int getUiType() {
        return uiType;
    }

    public String getOrderNo() {
        return orderNo;
    }


    /**
     * Null before startVerifyActivity and after release.
     */
    public ResultCallback getResultListener() {
        return resultListener;
    }

    public String getYtModelLoc() {
        return ytModelLoc;
    }

    /**
     * This is a plain read-add-write, with no locking.
     */
    public void incrementControlCount() {
        this.controlCount = this.controlCount + 1;
    }

    public String getLiveTips() {
        return liveTips;
    }

    private boolean verifyFinished;
    private boolean everFace;
    private boolean videoRecorded;
    private String videoPath;

    public void setVerifyFinished(boolean verifyFinished) {
        this.verifyFinished = verifyFinished;
    }

    public boolean isEverFace() {
        return everFace;
    }

    public void setEverFace(boolean everFace) {
        this.everFace = everFace;
    }

    public void setVideoRecorded(boolean videoRecorded) {
        this.videoRecorded = videoRecorded;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Drops both listeners, so any response still in flight finds null and reports nothing; every
     * errorListener call above checks for null first. Thresholds, flags and tokens are kept until
     * the next init.
     */
    public void release() {
        AppLog.debug(Constants.TAG, "release");
        if (errorListener != null) {
            errorListener = null;
        }
        if (resultListener != null) {
            resultListener = null;
        }
    }

    /**
     * Constants used only inside this class.
     */
    private static class Constants {
        public static final String TAG = "WbCloudFaceVerifySdk";
        public static final String TAG_PREFIX = "WeCloudFaceLog_";
        public static final String WBCLOUD_FACE_VERIFY_SDK_VERSION = "v3.3.0";

        private static class AESCrypto {
            /**
             * Java accepts utf8 as another name for UTF-8. It is the charset for the key bytes and
             * field bytes in encryptUserInfo.
             */
            public static final String CHARSET = "utf8";
        }

        /**
         * Codes for failures not caused by the parameters: login network, invalid login response
         * and emulator detection. Parameter errors use the literal 11000-range codes in
         * checkParams.
         */
        private static class ErrorCode {
            public static final String LOGIN_NET_FAILED = "21100";
            public static final String LOGIN_INVALID_RESPONSE = "21200";
            public static final String IS_EMULATOR = "11007";
        }

        private static class ErrorMsg {
            /**
             * Fixed texts used in error descriptions and reasons, and as event messages for
             * invalid login responses.
             */
            public static final String NETWORK_ERROR = "网络异常";
            public static final String CSRFTOKEN_NULL = "csrfToken is null!";
            public static final String BASERESPONSE_CODE_NULL = "baseResponse.code is null!";
            public static final String BASERESPONSE_NULL = "baseResponse is null!";
            public static final String OPENAPINONCE_NULL = "openApiNonce is null!";
            public static final String OPENAPISIGN_NULL = "openApiSign is null!";
            public static final String IS_EMULATOR_CHECK_FAIL_MESSAGE = "检测到运行环境为模拟器，需要在真机上进行识别！";
            public static final String IS_EMULATOR = "不支持非手机环境中运行";
        }

        private static class URL {
            /**
             * A relative path; the HttpClient base URL supplies the host.
             */
            public static final String SSOLOGIN_URL = "api/idap/v2/ssoLogin";
        }

        /**
         * Values accepted for the compareType key. When desensitization is off, any other value is
         * rejected with 11005.
         */
        private static class CompareType {
            public static final String SRC_IMG = "sourceImage";
            public static final String ID_CARD = "idCard";
            public static final String NONE = "none";
        }

        private static class BundleKey {
            /**
             * The keys the host app must use in the Bundle passed to initSdk or initSdkPlain.
             */
            public static final String SHOW_SUCCESS_PAGE = "showSuccessPage";
            public static final String SHOW_FAIL_PAGE = "showFailPage";
            public static final String VIDEO_CHECK = "videoCheck";
            public static final String VIDEO_UPLOAD = "videoUpload";
            public static final String COLOR_MODE = "colorMode";
            public static final String CUSTOMER_TIPS_LIVE = "customerTipsInLive";
            public static final String CUSTOMER_TIPS_UPLOAD = "customerTipsInUpload";
            public static final String UI_TYPE = "uiType";
            public static final String PLAY_VOICE = "playVoice";
            public static final String ENABLE_LOG = "isEnableLog";
            public static final String COMPARE_TYPE = "compareType";
            public static final String INPUTDATA = "inputData";
            public static final String IS_IPV6 = "isIpv6";
            public static final String CAMERASWITCH = "cameraSwitch";
            public static final String BLINKSAFTEYLEVEL = "blinkSafety";
            public static final String YTMODELLOC = "ytModelLoc";
            public static final String ENABLE_CLOSE_EYES = "enableCloseEyes";
            public static final String ENABLE_SIMPLE_EMULATOR_CHECK = "enableSimpleEmulatorCheck";
            public static final String SRC_PHOTO_TYPE = "sourcePhotoType";
            public static final String SRC_PHOTO_STRING = "sourcePhotoStr";
        }

        private static class CDN {
            /**
             * One config document per verify mode: CDN_URL for REFLECTION and ACT_CDN_URL for ACT.
             */
            public static final String CDN_URL = "https://cdn.face-sdk.example/kyc/light_score.json";
            public static final String ACT_CDN_URL = "https://cdn.face-sdk.example/kyc/act_config.json";
        }

        private static class SDK {
            /**
             * The default host, also used as the fallback after an IPv6 login failure. The two
             * timeouts are equal, in whatever unit HttpClient's timeout method expects.
             */
            public static final String HTTP_BASE_URL = "https://ida.face-sdk.example/";
            public static final long HTTP_CONNECT_TIMEOUT = 14L;
            public static final long HTTP_READ_TIMEOUT = 14L;
        }

        private static class ErrorDomain {
            /**
             * PARAMS is used by reportError, LOGIN_NET for network failures, LOGIN_SERVER for
             * failed or invalid login responses, and DEVICE for the emulator result.
             */
            public static final String PARAMS = "WBFaceErrorDomainParams";
            public static final String LOGIN_NET = "WBFaceErrorDomainLoginNetwork";
            public static final String LOGIN_SERVER = "WBFaceErrorDomainLoginServer";
            public static final String DEVICE = "WBFaceErrorDomainDevices";
        }
    }
}
