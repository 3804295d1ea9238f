/*
 * Runs the face liveness screen: it opens the camera, feeds each preview frame to the face
 * detector and to the video encoder, drives the prompts and voice for each verification step, then
 * uploads the best picture (with or without video) and reports the outcome. FaceVerifyStatus is
 * built with this fragment as its step and UI callback, and the on* step methods set timers, texts
 * and the next step. Result fields such as faceCode, faceMessage, sign, liveRate, similarity and
 * retry are shared state: camera-error paths write them here, the upload tasks write them through
 * the static accessors, and failToResultPage or onVerifySuccess read them. Most exit paths either
 * pass a FaceResult to the configured result listener and finish the activity, or switch the
 * activity to the result fragment with resultBundle.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.synonex.android.R;
import com.tencent.youtufacelive.tools.YTUtils;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.facelight.ui.component.HeadBorderView;
import com.webank.facelight.ui.component.PreviewFrameLayout;
import com.webank.mbank.wecamera.view.WeCameraView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Face liveness fragment: drives the camera preview, the action steps, the video recording and the result upload.
 */
public class FaceRecordFragment extends BaseVerifyFragment implements
		StepCallback, UiCallback, FaceBorderHost {

	/**
	 * Created in onCreate with this fragment as both constructor arguments; its current step gates
	 * handleFrame, startUpload and the lifecycle restarts in onStart and onResume.
	 */
	private FaceVerifyStatus verifyStatus;            //视频录制的验证过程控制器
	private FaceDetector detectController;                    //人脸采集控制器

	private CameraController camera;
	private WeCameraView weCameraView;

	private TextView commandText;
	private TextView tipText;
	private TextView percentText;
	private PreviewFrameLayout previewFrameLayout;
	private ImageView backImage;                    //返回按钮
	private ImageView changeCamZoneImage;//切换摄像头
	private HeadBorderView headBorderView;
	private View topView, bottomView;

	private String faceCode;
	private String faceMessage;
	private String videoPath;
	private String liveRate;
	private String similarity;
	private String retry;
	private String sign;
	private Bundle resultBundle;
	/**
	 * Set from the isTryAgain argument in onCreate or by the dialog's retry button. When true,
	 * onPreview hides the system UI again and always requests active types with the retry flag
	 * "0".
	 */
	private boolean tryAgain;
	/**
	 * True between onActPrepare and the end of its 500 ms timer; onFindFace uses it to close an
	 * unfinished best-photo capture with finishBestPhoto(false).
	 */
	private boolean awaitingBest;
	private ResultDialog resultDialog;                //结果展示Dialog
	private FaceVerifyManager config;

	private FaceResultState resultState;
	private CameraSwitcher cameraSwitcher;
	/**
	 * Countdown handles are kept so they can be cancelled later; each is set to null after cancel,
	 * so a second cancel on the same field is skipped.
	 */
	private CountDownTimer blinkTimer;
	private CountDownTimer findFaceTimer;
	private CountDownTimer recordTimer;
	private CountDownTimer shakeTimer;
	private CountDownTimer openMouthTimer;
	private CountDownTimer uploadTimer;

	private HomeKeyWatcher homeKeyWatcher;
	private TimeoutTimer timeoutTimer;
	private SoundPool soundPool;
	private int soundId;
	/**
	 * A single thread, so frames are encoded one at a time in the order they arrive; shut down in
	 * onDestroy.
	 */
	private ExecutorService executor = Executors.newSingleThreadExecutor();
	private int previewWidth;
	private int previewHeight;
	/**
	 * The camera id from onCameraOpened. It is passed to RecordManager.prepare unchanged.
	 */
	private int cameraId = 0;
	private int sensorOrientation;
	private int cameraFacing;
	/**
	 * Set once the first UPLOAD frame has been handled; nothing in this class sets it back to
	 * false.
	 */
	private boolean blurApplied;

	/**
	 * Set by the default branch of handleResultState, for example by the code 0 sent when the
	 * preview starts; after that, camera errors are reported as restart errors.
	 */
	private boolean cameraErrorShown = false;

	//本地错误时展示给用户的信息
	private String errorMessage = null;

	public FaceRecordFragment() {
		// retry starts as "1"; only the error paths here and the server responses change it.
		resultState = new FaceResultState();
		resultBundle = new Bundle();
		// A 120000 ms timeout, started in onResume and cancelled in onPause.
		timeoutTimer = new TimeoutTimer(120000);
		resultDialog = null;

		retry = "1";
		faceCode = null;
		faceMessage = null;
		videoPath = null;
		liveRate = null;
		similarity = null;
		sign = null;
	}

	/**
	 * Sink passed to the camera builder. Each level formats msg with params using String.format,
	 * then logs the throwable's stack trace as a second entry at the same level.
	 */
	public CameraLogger.LogSink logCallback = new CameraLogger.LogSink() {
		@Override
		public void d(String tag, Throwable tr, String msg, Object... params) {
			AppLog.d(tag, String.format(msg, params));
			AppLog.d(tag, Log.getStackTraceString(tr));
		}

		@Override
		public void e(String tag, Throwable tr, String msg, Object... params) {
			AppLog.e(tag, String.format(msg, params));
			AppLog.e(tag, Log.getStackTraceString(tr));
		}

		@Override
		public void i(String tag, Throwable tr, String msg, Object... params) {
			AppLog.i(tag, String.format(msg, params));
			AppLog.i(tag, Log.getStackTraceString(tr));
		}

		@Override
		public void v(String tag, Throwable tr, String msg, Object... params) {
			AppLog.v(tag, String.format(msg, params));
			AppLog.v(tag, Log.getStackTraceString(tr));
		}

		@Override
		public void w(String tag, Throwable tr, String msg, Object... params) {
			AppLog.w(tag, String.format(msg, params));
			AppLog.w(tag, Log.getStackTraceString(tr));
		}
	};

	/**
	 * 根据相机/文件错误状态设置结果信息并结束流程
	 */
	public void handleResultState(FaceResultState result) {
		// Does nothing when the fragment is detached, because event tracking needs the activity's
		// application context.
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		// -1 and -2 come from reportError for camera open or preview exceptions, -10 from the
		// video size checks. Any other code, including the 0 sent from onPreviewStarted, ends in
		// the default branch with no result.
		switch (result.getResultCode()) {
			case -1:
			case -2:
				// Both branches set the same code 41003, user message and retry "0"; only the
				// tracked event name and the prefix of faceMessage differ, depending on whether a
				// code-0 state was seen before.
				if (!cameraErrorShown) {
					EventLogger
							.trackEvent(activity.getApplicationContext(), "active_camera_init_failed",
									result.getResultMessage(), null);
					faceCode = "41003";
					faceMessage = "open/preview failed," + result.getResultMessage();
					errorMessage = getStringSafe(R.string.wbcf_open_camera_permission);
					retry = "0";
				} else {
					AppLog.w(FRAGMENT_TAG, "restart camera error");
					EventLogger
							.trackEvent(activity.getApplicationContext(), "active_restart_camera_error",
									result.getResultMessage(), null);
					faceCode = "41003";
					faceMessage = "restart camera error," + result.getResultMessage();
					errorMessage = getStringSafe(R.string.wbcf_open_camera_permission);
					retry = "0";
				}
				break;
			case -10:
				EventLogger
						.trackEvent(activity.getApplicationContext(), "active_file_size_error",
								"视频大小不满足要求：" + result.getResultMessage(), null);
				faceCode = "41006";
				faceMessage = "FILE_SIZE_ERROR," + result.getResultMessage();
				errorMessage = "视频大小不满足要求";
				retry = "0";
				break;
			default:
				cameraErrorShown = true;
				return;
		}
		// Reached only for the handled codes. onCameraFail marks the step finished and posts the
		// failure page to the main thread.
		AppLog.e(FRAGMENT_TAG,
				errorMessage + ": " + result.getResultMessage());
		onCameraFail("WBFaceErrorDomainNativeProcess");
	}

	public void applyPreviewSize() {
		// Called from onCameraOpened, so the view changes are posted through the main thread
		// runner. The overlay is set up only when the camera manager enables it, using
		// computeRotation and the facing stored in onCameraOpened.
		AppLog.e(FRAGMENT_TAG,
				"FaceLiveFragmentNew  setPreviewSize" + Thread.currentThread().getName());
		MainThreadRunner.post(new Runnable() {
			@Override
			public void run() {
				previewFrameLayout.d(previewWidth, previewHeight);

				if (CameraManager.getInstance().isPreviewOverlayEnabled()) {
					previewFrameLayout.e(computeRotation(), isFrontCamera());
					previewFrameLayout.j();
				}
			}
		});
	}

	public int getPreviewWidth() {
		return previewWidth;
	}

	public int getPreviewHeight() {
		return previewHeight;
	}

	public void hideSystemUi() {
		// API 12 to 18 get a single flag value, API 19 and above get sticky immersive full screen
		// with the navigation bar hidden, and API 11 and below are left unchanged.
		if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
			getActivity().getWindow().getDecorView().setSystemUiVisibility(View.GONE);
		} else if (Build.VERSION.SDK_INT >= 19) {
			getActivity().getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
			);
		}
	}

	private void initCameraPipeline() {
		// Order matters: bindViews sets weCameraView, which openCamera hands to the camera
		// builder, and the detector must exist before frames or onCameraOpened reach
		// detectController. The switcher starts from the same front facing that was opened.
		bindViews();

		initDetectController();

		CameraFacing requestCameraFacing = CameraFacing.FRONT;
		openCamera(requestCameraFacing);

		cameraSwitcher = new CameraSwitcher(requestCameraFacing, camera);
	}

	/**
	 * 部分机型需要手动设置预览方向
	 */
	private void applyDisplayOrientation(Camera camera, int orientation) {
		// Applies only when the device model string is exactly "M5"; other devices keep the
		// camera's default display orientation.
		if (Build.MODEL.equals("M5")) {
			int rotation = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getRotation();
			int degrees = 0;
			switch (rotation) {
				case Surface.ROTATION_90:
					degrees = 90;
					break;
				case Surface.ROTATION_180:
					degrees = 180;
					break;
				case Surface.ROTATION_270:
					degrees = 270;
					break;
			}
			// Also sets cameraFacing to front, which onCameraOpened then passes to CameraManager
			// and which isFrontCamera reads later.
			cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
			// Example: orientation 270 with display rotation 90 gives (270+90)%360 = 0, and
			// (360-0)%360 = 0. Orientation 90 with rotation 0 gives (360-90)%360 = 270.
			camera.setDisplayOrientation((360 - (orientation + degrees) % 360) % 360);
		}
	}

	private void openCamera(CameraFacing requestCameraFacing) {
		// Builds a new camera on each call, including on camera switch, and replaces the camera
		// and cameraListener fields. Preview, picture and capture stages each get a pair of
		// processors, and frames, errors and open/preview events are wired through callbacks
		// before the listener is registered.
		AppLog.d(FRAGMENT_TAG, "initCamera：" + requestCameraFacing);

		CameraCoreProcessBinder totalProcessBinder = ComponentBuilder.combine(
				new PreviewProcessor(),
				new FaceProcessor()
		);
		CameraCoreProcessBinder pictureProcessBinder = ComponentBuilder.combine(
				new ImageProcessor(),
				new LightProcessor()
		);
		CameraCoreProcessBinder captureProcessBinder = ComponentBuilder.combine(
				new RotationProcessor(getActivity()),
				DefaultComponentFactory.create()
		);

		//init record callback
		FrameCallback frameCallback = new FrameCallback() {
			@Override
			public void onFrame(final FrameData frame) {
				// For each preview frame the overlay is drawn if enabled, step-dependent handling
				// runs on the calling thread, and then the same byte array is queued for encoding
				// on the single-thread executor.
				if (CameraManager.getInstance().isPreviewOverlayEnabled()) {
					previewFrameLayout.g().m(frame.getData(), frame.getSize().width, frame.getSize().height);
				}

				handleFrame(frame);
				executor.submit(new Runnable() {
					@Override
					public void run() {
						RecordManager.getInstance().encodeFrame(frame.getData(),
								frame.getSize().width, frame.getSize().height);
					}
				});
			}
		};

		//init exception
		AppLog.d(FRAGMENT_TAG, "初始化相机错误回调");
		CameraErrorCallback cameraErrorCallback = new CameraErrorCallback() {
			@Override
			public void onError(CameraException exception) {
				int actionType = exception.getCode();

				// Camera codes 1, 11 and 21 map to internal code -1, and code 3 to -2; both end as
				// a camera-failed result. Any other code only prints its stack trace.
				switch (actionType) {
					case 1:
					case 11:
					case 21:
						reportError(-1, exception.getErrorMessage());
						break;
					case 3:
						reportError(-2, exception.getErrorMessage());
						break;
					default:
						exception.printStackTrace();
						break;
				}
			}
		};

		//init camera
		AppLog.d(FRAGMENT_TAG, "初始化相机配置");
		camera = new CameraBuilder(getActivity().getApplicationContext())
				.facing(requestCameraFacing)
				.displayView(weCameraView)
				.threadPool(ThreadPoolProvider.get())
				.logger(logCallback)
				.errorCallback(cameraErrorCallback)
				.scaleType(CropType.CROP_CENTER)
				.previewProcess(totalProcessBinder)
				.pictureProcess(pictureProcessBinder)
				.captureProcess(captureProcessBinder)
				.frameCallback(frameCallback)
				.paramsCallback(new CameraParamsCallback() {
					@Override
					public void configure(Camera.Parameters parameters, CameraSettings settings) {
						// NV21 is the format yuvToBitmap hands to YuvImage when it decodes the
						// last frame.
						parameters.setPreviewFormat(ImageFormat.NV21);
					}
				})
				.build();

		//listen camera change
		AppLog.d(FRAGMENT_TAG, "初始化并注册相机适配器");
		cameraListener = new CameraStateCallback() {
			@Override
			public void onPreviewStarted(CameraHandle handle) {
				super.onPreviewStarted(handle);
				// Reports code 0, which handleResultState treats as its default case and uses to
				// set cameraErrorShown.
				resultState.setResultCode(0);
				resultState.setResultMessage("success");
				handleResultState(resultState);
			}

			@Override
			public void onCameraOpened(CameraHandle handle, CameraDevice device, PreviewInfo info) {
				super.onCameraOpened(handle, device, info);

				AppLog.d(FRAGMENT_TAG, "cameraOpened ,previewSize=" + info.getPreviewSize().toString
						());
				// The preview size is stored first; handleFrame, yuvToBitmap, startRecord and
				// applyPreviewSize read these fields later.
				previewWidth = info.getPreviewSize().getWidth();
				previewHeight = info.getPreviewSize().getHeight();

				detectController.setPreviewWidth(previewWidth);

				CameraSettings cameraSettings = (CameraSettings) device;
				// Camera.getCameraInfo needs the camera id to read facing and sensor orientation.
				cameraId = cameraSettings.getCameraId();
				Camera.CameraInfo info1 = new Camera.CameraInfo();
				Camera.getCameraInfo(cameraId, info1);
				cameraFacing = info1.facing;
				sensorOrientation = info1.orientation;

				AppLog.d(FRAGMENT_TAG, "cameraInfo.orientation =" + info1.orientation);

				applyDisplayOrientation(cameraSettings.getCamera(), sensorOrientation);

				CameraManager.getInstance().setCameraState(1);
				CameraManager.getInstance().setCameraFacing(cameraFacing);
				CameraManager.getInstance().setCameraOrientation(sensorOrientation);
				// Only tag 7 selects 90; every other tag gives 270. The chosen value is sent to
				// RequestParams as a string, for example "270".
				int exifOrientationTag = CameraManager.getInstance().getRotateTag();

				AppLog.d(FRAGMENT_TAG, "cameraOpened ,tag=" + exifOrientationTag);
				int rotation = 0;
				if (exifOrientationTag == 7)
				{
					AppLog.d(FRAGMENT_TAG, "ROTATE 90");
					rotation = 90;
				} else {
					AppLog.d(FRAGMENT_TAG, "ROTATE 270");
					rotation = 270;
				}
				RequestParams.setRotateTag(String.valueOf(rotation));
				applyPreviewSize();

				// The video path is read from the record manager once the camera opens;
				// checkRecordFile and stopAllTimers use it later.
				if (CameraManager.getInstance().isRecordEnabled()) {
					videoPath = RecordManager.getInstance().getVideoPath();
				}
			}
		};

		AppLog.d(FRAGMENT_TAG, " mWeCamera.registerCameraListener");
		camera.registerCameraListener(cameraListener);
	}

	/**
	 * 处理每一帧预览数据：检测人脸，上传阶段显示模糊背景
	 */
	private void handleFrame(FrameData frame) {
		// Detection runs only in FINDFACE, ACTPREPARE and ACTIVEDETECT; in other steps the frames
		// are only drawn and encoded.
		if (verifyStatus.getCurrentStep() != null) {
			if (verifyStatus.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.FINDFACE)
					|| verifyStatus.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.ACTPREPARE)
					|| verifyStatus.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.ACTIVEDETECT)) {
				detectController.onPreviewFrame(frame.getData(), previewWidth, previewHeight);
			}
			// The first frame seen in UPLOAD is blurred and shown. blurApplied then stops any
			// further frames, even when the blur failed or the API level is below 17.
			if (verifyStatus.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.UPLOAD) && !blurApplied) {
				if (Build.VERSION.SDK_INT >= 17) {
					showLastPic(frame.getData());
				} else {
					AppLog.e(FRAGMENT_TAG, "android version is below 17! CANT BLUR!");
				}
				blurApplied = true;
			}
		} else {
			AppLog.e(FRAGMENT_TAG, "faceVerifyStatus.getmCurrentStep()=null");
		}
	}

	/**
	 * 将最后一帧旋转后模糊显示
	 */
	private void showLastPic(byte[] data) {
		AppLog.d(FRAGMENT_TAG, "showLastPic");
		// Rotate tags 1, 5, 6 and 7 are handled as their log texts name them; any other tag
		// returns without a blur. The mirrored cases are flipped horizontally after decoding.
		int rotateTag = CameraManager.getInstance().getRotateTag();
		byte[] rotated;
		boolean mirror;
		switch (rotateTag) {
			case 1:
				AppLog.d(FRAGMENT_TAG, "showLastPic ROTATE_CLOCKWISE_0");
				rotated = data;
				mirror = false;
				break;
			case 5:
				AppLog.d(FRAGMENT_TAG, "showLastPic ROTATE_CLOCKWISE_90_MIRROR");
				rotated = YuvUtils.rotateYuv90(data, previewWidth, previewHeight);
				mirror = true;
				break;
			case 6:
				AppLog.d(FRAGMENT_TAG, "showLastPic ROTATE_CLOCKWISE_90");
				rotated = YuvUtils.rotateYuv90(data, previewWidth, previewHeight);
				mirror = false;
				break;
			case 7:
				AppLog.d(FRAGMENT_TAG, "showLastPic ROTATE_CLOCKWISE_270_MIRROR");
				rotated = YuvUtils.rotateYuv270(data, previewWidth, previewHeight);
				mirror = true;
				break;
			default:
				return;
		}
		// yuvToBitmap treats the data as previewHeight wide and previewWidth tall, which matches
		// the output of the 90 and 270 degree rotations.
		Bitmap frameBitmap = yuvToBitmap(rotated);
		if (frameBitmap == null) {
			AppLog.e(FRAGMENT_TAG, "onPreviewFrame bitmap is null");
			return;
		}
		if (mirror) {
			Matrix matrix = new Matrix();
			// Scaling x by -1 gives a horizontal mirror; createBitmap with filtering on applies it
			// to a new bitmap.
			matrix.postScale(-1.0F, 1.0F);
			frameBitmap = Bitmap.createBitmap(frameBitmap, 0, 0, frameBitmap.getWidth(), frameBitmap.getHeight(),
					matrix, true);
		}
		// BlurUtils needs the application context; a null result only logs, and no blur is shown.
		Bitmap blurBitmap = BlurUtils.blur(getActivity().getApplicationContext(), frameBitmap);
		if (blurBitmap != null) {
			showBlur(blurBitmap);
			return;
		}
		AppLog.e(FRAGMENT_TAG, "showLastPic blur is null");
	}

	private Bitmap yuvToBitmap(byte[] data) {
		// Compresses the whole NV21 frame to JPEG at quality 90 and decodes it again; for a
		// 640x480 preview the bitmap is 480 wide and 640 high. Returns null if decoding fails.
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		stream.reset();
		Rect rect = new Rect(0, 0, getPreviewHeight(), getPreviewWidth());
		new YuvImage(data, ImageFormat.NV21, getPreviewHeight(), getPreviewWidth(), null).compressToJpeg(rect, 90, stream);
		Bitmap bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size());
		try {
			stream.reset();
			stream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public void bindViews() {
		// Must run after onCreate has set config. It finds the views, places the tip texts around
		// the head border, picks the command and tip text views by UI type, sets up the camera
		// switch button and colours, and leaves weCameraView ready for openCamera.
		headBorderView = (HeadBorderView) findView(R.id.wbcf_mid_preview_bottom);
		if (config.getColorMode().equals("white")) {
			headBorderView.n(getColorSafe(R.color.wbcf_white));
		}
		if (CameraManager.getInstance().isBorderEnabled()) {
			headBorderView.d(true);
		}
		headBorderView.k(getColorSafe(R.color.wbcf_initial_border));

		previewFrameLayout = (PreviewFrameLayout) findView(R.id.wbcf_mid_preview_layout);
		// 4.0 / 3.0 is about 1.333; both constants are doubles, so the division is not truncated.
		previewFrameLayout.setAspectRatio(
				HEIGHT_RATIO / WIDTH_RATIO
		);

		percentText = (TextView) findView(R.id.wbcf_act_percent_tv);

		//根据边框位置设置顶部提示文字的位置
		topView = findView(R.id.mid_tipHeight);
		RelativeLayout.LayoutParams topView_layoutParams = (RelativeLayout.LayoutParams) topView.getLayoutParams();
		int left = topView.getLeft();
		int originTop = HeadBorderView.c(getActivity()).top;
		AppLog.d(FRAGMENT_TAG, "origin top=" + originTop);
		// The top tip sits 62 dp above the border top; if dpToPx(62) returns 124, a border top of
		// 400 gives 276.
		int finalTop = originTop - (int) AppUtil.dpToPx(62.0F);
		AppLog.d(FRAGMENT_TAG, "final top=" + finalTop);
		int right = topView.getRight();
		int bottom = topView.getBottom();
		// Only the top margin is derived; left, right and bottom reuse the view's current
		// positions as margins.
		topView_layoutParams.setMargins(left, finalTop, right, bottom);
		topView.setLayoutParams(topView_layoutParams);

		//根据边框底部设置底部提示文字的位置
		bottomView = findView(R.id.wbcf_mid_customer_height);
		RelativeLayout.LayoutParams bottomView_layoutParams = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
		int bottomLeft = bottomView.getLeft();
		int lightTop = HeadBorderView.c(getActivity()).bottom;
		AppLog.d(FRAGMENT_TAG, "light top=" + lightTop);
		int bottomRight = bottomView.getRight();
		int bottomBottom = bottomView.getBottom();
		bottomView_layoutParams.setMargins(bottomLeft, lightTop, bottomRight, bottomBottom);
		bottomView.setLayoutParams(bottomView_layoutParams);

		// UI type 1 and UI type 0 swap which layout view serves as the command text and which as
		// the tip text.
		if (config.getUiType() == 1) {
			tipText = (TextView) findView(R.id.mid_face_command);
			commandText = (TextView) findView(R.id.wbcf_mid_customer_tip);
		} else if (config.getUiType() == 0) {
			commandText = (TextView) findView(R.id.mid_face_command);
			tipText = (TextView) findView(R.id.wbcf_mid_customer_tip);
		}

		commandText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
		tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		backImage = (ImageView) findView(R.id.wbcf_back_iv);

		changeCamZoneImage = (ImageView) findView(R.id.wbcf_change_cam_facing);
		if (config.isCameraSwitch()) {
			changeCamZoneImage.setVisibility(View.VISIBLE);
			changeCamZoneImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The button stays disabled until the switcher's callback runs, so a second
					// tap cannot start an overlapping switch. Timers and recording stop, the step
					// returns to FINDFACE, and a camera for the next facing is built before the
					// switcher swaps to it.
					changeCamZoneImage.setEnabled(false);

					FrameWorker.reset();

					stopAllTimers();
					verifyStatus.setCurrentStep(
							FaceVerifyStatus.VerifyStep.FINDFACE);

					CameraFacing requestFacing = cameraSwitcher
							.nextFacing();
					openCamera(requestFacing);

					cameraSwitcher
							.switchCamera(camera,
									new CameraSwitcher.SwitchCallback() {
										@Override
										public void onFinish() {
											changeCamZoneImage.setEnabled(true);
										}
									}
							);
				}
			});
		} else {
			changeCamZoneImage.setVisibility(View.GONE);
		}

		//根据不同的主题色设置背景颜色
		if (config.getColorMode().equals("white")) {
			headBorderView.n(getColorSafe(R.color.wbcf_white));
			Drawable drawable = ContextCompat.getDrawable(getActivity(), R.mipmap.wbcf_back);
			drawable = DrawableCompat.wrap(drawable).mutate();
			DrawableCompat.setTint(drawable, getColorSafe(R.color.wbcf_guide_black_bg));
			backImage.setImageDrawable(drawable);
			commandText.setTextColor(getColorSafe(R.color.wbcf_black_text));
			tipText.setTextColor(getColorSafe(R.color.wbcf_customer_tip_white));
		} else {
			commandText.setTextColor(getColorSafe(R.color.wbcf_white));
			tipText.setTextColor(getColorSafe(R.color.wbcf_customer_tip_text));
		}

		// The recorder is initialised here, and weCameraView must be read before openCamera passes
		// it to the builder.
		RecordManager.getInstance().init(getActivity().getApplicationContext());
		weCameraView = previewFrameLayout.c();
		// Clears any code or message left in the shared result state before the camera starts.
		resultState.reset();
	}

	private CameraStateCallback cameraListener;

	private void initDetectController() {
		BackToFindFaceCallback backToFindFaceCallback = new BackToFindFaceCallback() {
			@Override
			public void onBackToFindFace() {
				// Posted so that the timer cancel and the step change run on the main thread,
				// whatever thread the detector calls from.
				MainThreadRunner.post(new Runnable() {
					@Override
					public void run() {
						AppLog.d(FRAGMENT_TAG, "back to find face");
						stopAllTimers();
						verifyStatus.setCurrentStep(
								FaceVerifyStatus.VerifyStep.FINDFACE);
					}
				});
			}
		};

		detectController = new FaceDetector
				(getActivity().getApplicationContext(), backToFindFaceCallback);
		// The detector is wired to verifyStatus and to this fragment as its face view before
		// initDetection; onStop clears the view again.
		detectController.setFlow(verifyStatus);
		detectController.setFaceLiveView(this);

		detectController.initDetection();
	}

	public static final class PlaySoundOnLoad implements SoundPool.OnLoadCompleteListener {
		private int soundStreamId;

		public PlaySoundOnLoad(int soundId) {
			// Keeps the id returned by load; onLoadComplete plays this id rather than the one it
			// receives, at full volume on both channels, priority 1, no loop and normal rate,
			// whatever the load status.
			soundStreamId = soundId;
		}

		@Override
		public void onLoadComplete(SoundPool sound, int soundId, int status) {
			AppLog.d(FRAGMENT_TAG, "PlayVoice BEGIN");
			sound.play(soundStreamId, 1, 1, 1, 0, 1f);
		}
	}

	private void bindBackKey() {
		// Called from onResume. The root view takes focus so it receives key events; back on
		// key-up marks FINISHED, reports cancel code 41000 to the listener, dismisses the dialog
		// and finishes. Other keys return false, so they are passed on.
		getView().setFocusableInTouchMode(true);

		getView().requestFocus();
		getView().setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_UP) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						AppLog.d(FRAGMENT_TAG, "KEYCODE_BACK");
						verifyStatus.setCurrentStep(
								FaceVerifyStatus.VerifyStep.FINISHED);
						config.setVerifyFinished(true);

						if (config.getResultListener() != null) {
							EventLogger.trackEvent(
									getActivity().getApplicationContext(),
									"active_facepage_exit_self",
									"手机返回键",
									null);

							FaceResult sdkResult = new FaceResult();
							sdkResult.setSuccess(false);
							sdkResult.setResultExtra(config.getExtraInfo());
							sdkResult.setSign(null);
							ErrorInfo errorInfo = new ErrorInfo();
							errorInfo.setDomain("WBFaceErrorDomainNativeProcess");
							errorInfo.setCode("41000");
							errorInfo.setDesc("用户取消");
							errorInfo.setReason("手机返回键：用户验证中取消");
							sdkResult.setError(errorInfo);

							config.getResultListener().onResult(sdkResult);
						}

						if (resultDialog != null) {
							resultDialog.dismiss();
							resultDialog = null;
						}
						if (getActivity() != null) {
							getActivity().finish();
						}
						return true;
					}
				}
				return false;
			}
		});
	}

	private void startUpload(boolean shouldIgnoreVideo) {

		// shouldIgnoreVideo true sends the request without the video. Nothing happens once the
		// step is FINISHED; otherwise the wave animation starts, growing from the space below the
		// border to the border height.
		if (verifyStatus.getCurrentStep().equals(FaceVerifyStatus.VerifyStep.FINISHED)) {
			AppLog.d(FRAGMENT_TAG, "On finish Step,No more works!");
			return;
		}

		AppLog.d(FRAGMENT_TAG, "startFaceUplaod!");
		EventLogger.trackEvent(getActivity().getApplicationContext(), "active_uploadpage_enter", null, null);

		previewFrameLayout.f().setVisibility(View.VISIBLE);

		float top = previewFrameLayout.getTop();
		float bottom = headBorderView.getBorderRect().bottom;
		float height = headBorderView.getBorderRect().height();

		// Example: layout bottom 1600 and border bottom 1000 with border height 600 give an init
		// of 600 and an end of 600.
		float init = previewFrameLayout.getBottom() - bottom;
		float end = height;

		AppLog.d(FRAGMENT_TAG, "top=" + top + ";bottom=" + bottom + ";height=" + height +
				";init=" + init + ";end =" + end
		);

		previewFrameLayout.f().setInitHeight(init);
		previewFrameLayout.f().setEndHeight(end);
		previewFrameLayout.f().b(5000, 0.6f);

		String bestImage = config.getBestPicPath();
		String orderNo = config.getOrderNo();
		String compareType = config.getCompareType();
		String activeTypes = config.getActiveTypes();
		boolean desensitization = config.isDesensitization();

		// liveImage=1 is sent only when the best image path contains LIVE.
		String extraInfo = bestImage.contains("LIVE")
				? ";liveImage=1;"
				: ";liveImage=0;";

		// "none" and the default case both use the plain upload with UploadCallback, but on
		// different paths; "sourceImage" also sends the source photo and its type and is handled
		// by CompareUploadCallback.
		switch (compareType) {
			case "none":
				String none_mid_url =
						"api/actionlive/upload";
				UploadRequest.upload(config.getHttpClient(),
						none_mid_url, compareType, desensitization, shouldIgnoreVideo, orderNo, bestImage, activeTypes, extraInfo,
						new UploadCallback(FaceRecordFragment.this, bestImage));
				break;
			case "sourceImage":
				String sourcePhoto_mid_url =
						"api/middle/facecompare";
				String sourcePhotoType = config.getSourcePhotoType();
				String sourcePhotoStr = config.getSourcePhotoStr();
				boolean srcImageMode = config.isSrcImageMode();
				UploadRequest.uploadWithSourceImage(
						config.getHttpClient(),
						sourcePhoto_mid_url,
						desensitization, sourcePhotoType,
						sourcePhotoStr, shouldIgnoreVideo, srcImageMode,
						orderNo, bestImage, activeTypes, extraInfo, new CompareUploadCallback(FaceRecordFragment
								.this, bestImage));
				break;
			default:
				String mid_url =
						"api/middle/facecompare";
				UploadRequest.upload(config.getHttpClient(),
						mid_url, compareType, desensitization, shouldIgnoreVideo, orderNo, bestImage, activeTypes, extraInfo,
						new UploadCallback(FaceRecordFragment.this, bestImage));
				break;
		}
	}

	private void onVerifySuccess(String bestImagePath) {
		// Returns without a result when the activity is gone or finishing.
		if (getActivity() == null) {
			AppLog.d(FRAGMENT_TAG, "successToResultPage Activity is null");
			return;
		}
		if (getActivity().isFinishing()) {
			AppLog.d(FRAGMENT_TAG, "successToResultPage Activity is finishing!");
			return;
		}
		AppLog.d(FRAGMENT_TAG, "successToResultPage");
		EventLogger.trackEvent(getActivity().getApplicationContext(), "active_returnresult", "刷脸成功", null);

		String userImageString = null;
		// On a read failure userImageString stays null, and success is still reported.
		try {
			userImageString = Base64.encodeToString(DeviceUtils.readFile(bestImagePath), Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.e(FRAGMENT_TAG, "返回base64 string exception：" + e.getMessage());
		}

		// With the success page enabled the bundle goes to the result fragment; otherwise the
		// listener gets a successful FaceResult and the activity finishes.
		if (config.isShowSuccessPage()) {
			resultBundle.putBoolean("FACE_UPLOAD_VERIFY_SUCCESS", true);
			resultBundle.putBoolean("faceLocalError", false);
			resultBundle.putString("faceCode", faceCode);
			resultBundle.putString("faceMsg", faceMessage);
			resultBundle.putString("sign", sign);
			resultBundle.putString("isRetry", retry);

			resultBundle.putString("liveRate", liveRate);
			// The key is spelled similiraty; any reader of this bundle must use the same spelling.
			resultBundle.putString("similiraty", similarity);
			resultBundle.putString("userImageString", userImageString);
			((FaceVerifyActivity) getActivity()).c(
					FaceVerifyActivity.b.FaceResultFragment, resultBundle);
		} else {
			config.setVerifyFinished(true);

			if (config.getResultListener() != null) {
				FaceResult sdkResult = new FaceResult();
				sdkResult.setSuccess(true);

				sdkResult.setResultExtra(config.getExtraInfo());
				sdkResult.setSign(sign);
				sdkResult.setLiveRate(liveRate);
				sdkResult.setSimilarity(similarity);
				sdkResult.setUserImageString(userImageString);
				sdkResult.setError(null);

				config.getResultListener().onResult(sdkResult);
			}
			if (resultDialog != null) {
				resultDialog.dismiss();
				resultDialog = null;
			}
			if (getActivity() != null) {
				getActivity().finish();
			}
		}
	}

	private void failToResultPage(String domain) {
		if (getActivity() == null) {
			AppLog.d(FRAGMENT_TAG, "Activity is null");
			return;
		}
		if (getActivity().isFinishing()) {
			AppLog.d(FRAGMENT_TAG, "Activity is finishing!");
			return;
		}
		AppLog.d(FRAGMENT_TAG, "failToResultPage");
		// Once the activity checks pass, the step is marked FINISHED first, so later frames and
		// startUpload stop.
		verifyStatus.setCurrentStep(FaceVerifyStatus.VerifyStep.FINISHED);

		EventLogger.trackEvent(getActivity().getApplicationContext(), "active_returnresult",
				faceCode + "," + faceMessage, null);

		if (config.isShowFailPage()) {
			resultBundle.putBoolean("FACE_UPLOAD_VERIFY_SUCCESS", false);
			// The NativeProcess domain is a local error: the bundle carries the user-facing
			// errorMessage, and the listener result uses it as desc. Other domains use faceMessage
			// as desc.
			if (domain.equals("WBFaceErrorDomainNativeProcess")) {
				resultBundle.putBoolean("faceLocalError", true);
				resultBundle.putString("faceShowMsg", errorMessage);
			} else {
				resultBundle.putBoolean("faceLocalError", false);
			}
			resultBundle.putString("faceCode", faceCode);
			resultBundle.putString("faceMsg", faceMessage);
			resultBundle.putString("sign", sign);
			resultBundle.putString("liveRate", liveRate);
			resultBundle.putString("similiraty", similarity);
			resultBundle.putString("isRetry", retry);

			((FaceVerifyActivity) getActivity()).c(
					FaceVerifyActivity.b.FaceResultFragment, resultBundle);
		} else {
			config.setVerifyFinished(true);

			if (config.getResultListener() != null) {
				FaceResult sdkResult = new FaceResult();
				sdkResult.setSuccess(false);
				sdkResult.setResultExtra(config.getExtraInfo());
				sdkResult.setSign(sign);
				sdkResult.setLiveRate(liveRate);
				sdkResult.setSimilarity(similarity);
				ErrorInfo errorInfo = new ErrorInfo();
				errorInfo.setDomain(domain);
				errorInfo.setCode(faceCode);
				errorInfo.setDesc(domain.equals("WBFaceErrorDomainNativeProcess")
						? errorMessage
						: faceMessage);
				errorInfo.setReason(faceMessage);
				sdkResult.setError(errorInfo);

				config.getResultListener().onResult(sdkResult);
			}
			if (resultDialog != null) {
				resultDialog.dismiss();
				resultDialog = null;
			}
			if (getActivity() != null) {
				getActivity().finish();
			}
		}
	}

	/**
	 * 回调相机失败
	 */
	private void onCameraFail(final String errorDomain) {
		// The step is set on the calling thread, so handleFrame and startUpload stop at once; the
		// page switch is posted to the main thread.
		verifyStatus.setCurrentStep(FaceVerifyStatus.VerifyStep.FINISHED);
		AppLog.d(FRAGMENT_TAG, "camera fail, need trans thread");
		MainThreadRunner.post(new Runnable() {
			@Override
			public void run() {
				failToResultPage(errorDomain);
			}
		});
	}

	/**
	 * 显示模糊背景
	 */
	public void showBlur(final Bitmap blurBitmap) {
		// Posted because showLastPic runs inside the frame callback.
		MainThreadRunner.post(new Runnable() {
			public void run() {
				previewFrameLayout.setBlurImageView(blurBitmap);
				previewFrameLayout.h();
			}
		});
	}

	/**
	 * 检查最佳照片和录制视频，再开始上传
	 */
	private void checkRecordFile() {
		// Size rule: a video from 55000 to 3500000 bytes is uploaded with the video. Outside that
		// range, or with a null path, it uploads without the video, or, when video checking is on,
		// fails with -10 and then code 41006. Without a best image it fails with 41005.
		AppLog.d(FRAGMENT_TAG, "checkRecordFile");

		String bestImage = config.getBestPicPath();
		if (bestImage != null) {
			// Dividing by 1024 logs the size in KB.
			AppLog.d(FRAGMENT_TAG, "BestPicSize=" + new File(bestImage).length() / 1024);
			// When video upload is off, the flow skips all video checks and uploads with
			// shouldIgnoreVideo true.
			if (!config.isUploadVideo()) {
				AppLog.e(FRAGMENT_TAG, "no need record, upload a null file");
				startUpload(true);
				return;
			}

			String videoPath = getVideoPath();
			AppLog.d(FRAGMENT_TAG, "videoPath=" + videoPath);
			if (videoPath != null) {
				config.setVideoPath(videoPath);
				File outFile = new File(videoPath);
				AppLog.d(FRAGMENT_TAG, "checkRecordFile VideoSize=" + outFile.length() / 1024);
				// Example: 3,600,000 bytes is too big, 50,000 too small, and 1,000,000 uploads
				// with the video.
				if (outFile
						.length() > 3500000) {
					AppLog.e(FRAGMENT_TAG,
							"The Record File Size is too Big! outFile length=" +
									outFile.length());
					if (!config.isCheckVideo()) {
						//not break on file size fail
						startUpload(true);
					} else {
						reportError(-10,
								"The Record File Size is too Big! outFile length=" +
										outFile.length());
					}
				} else if (outFile.length() < 55000) {
					AppLog.e(FRAGMENT_TAG,
							"MID MODE:The Record File Size is too small! outFile length=" +
									outFile.length());
					if (!config.isCheckVideo()) {
						//not break on file size fail
						startUpload(true);
					} else {
						reportError(-10,
								"MID MODE:The Record File Size is too small! outFile length=" +
										outFile.length());
					}
				} else {
					startUpload(false);
				}
			} else {
				AppLog.e(FRAGMENT_TAG, "mCamera.getMediaFile is null!");
				if (!config.isCheckVideo()) {
					//not break on file size fail
					AppLog.e(FRAGMENT_TAG, "ignore mCamera.getMediaFile is null, upload a null file");
					startUpload(true);
				} else {
					reportError(-10,
							"The Record File Path is null!");
				}
			}
		} else {
			AppLog.e(FRAGMENT_TAG, "best image is null!");
			faceCode = "41005";
			faceMessage = "PIC_FILE_IO_FAILED,best image is null!";
			errorMessage = getStringSafe(R.string.wbcf_light_get_pic_failed);
			retry = "0";
			onCameraFail("WBFaceErrorDomainNativeProcess");
		}
	}

	/**
	 * 显示result Dialog
	 *
	 * @param errorTitle  /
	 * @param errorTips   /
	 * @param domain      /
	 * @param faceCode    /
	 * @param faceMessage /
	 */
	private void finishWithResult(final String errorTitle,
	                              final String errorTips,
	                              final String domain,
	                              final String faceCode,
	                              final String faceMessage) {
		// Marks FINISHED, then on the main thread builds the dialog once and shows it. Retry sets
		// tryAgain and returns to PREVIEW; exit reports the given domain, code and messages to the
		// listener and finishes.
		verifyStatus.setCurrentStep(FaceVerifyStatus.VerifyStep.FINISHED);
		MainThreadRunner.post(new Runnable() {
			@Override
			public void run() {
				// An existing dialog is reused, keeping the texts and listener from when it was
				// first built.
				if (resultDialog == null) {
					if (getActivity() == null) {
						return;
					}
					resultDialog = new ResultDialog(getActivity()).setTitle(errorTitle).setContent
							(errorTips).setPositiveText
							(getStringSafe(R.string.wbcf_try_again)).setNegativeText
							(getStringSafe(R.string.wbcf_no_try));
					resultDialog.setListener(new ResultDialog.ResultDialogListener() {
						@Override
						public void onRetry() {
							if (resultDialog != null)
								resultDialog.dismiss();

							tryAgain = true;
							verifyStatus.setCurrentStep(
									FaceVerifyStatus.VerifyStep.PREVIEW);
						}

						@Override
						public void onExit() {
							if (resultDialog != null) {
								resultDialog.dismiss();
							}

							EventLogger.trackEvent(
									getActivity().getApplicationContext(),
									"active_returnresult",
									faceCode + "," + faceMessage,
									null
							);

							config.setVerifyFinished(true);

							if (config.getResultListener() != null) {
								FaceResult sdkResult = new FaceResult();
								sdkResult.setSuccess(false);

								sdkResult.setResultExtra(config.getExtraInfo());
								sdkResult.setSign(null);
								ErrorInfo errorInfo = new ErrorInfo();
								errorInfo.setDomain(domain);
								errorInfo.setCode(faceCode);
								errorInfo.setDesc(errorTips);
								errorInfo.setReason(faceMessage);
								sdkResult.setError(errorInfo);

								config.getResultListener().onResult(sdkResult);
							}

							if (getActivity() != null) {
								getActivity().finish();
							}
						}
					});
				}

				// Checked again after building, so the dialog is not shown over an activity that
				// is finishing.
				if (getActivity() == null ||
						getActivity().isFinishing()) {
					return;
				}
				resultDialog.show();
			}
		});
	}

	/**
	 * 报告错误
	 */
	private void reportError(int errorType, String message) {

		// Reuses the one resultState object, then sends it through handleResultState.
		resultState.setResultCode(errorType);
		resultState.setResultMessage(message);
		AppLog.e(FRAGMENT_TAG, message);

		handleResultState(resultState);
	}

	private boolean isFrontCamera() {
		return cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT;
	}

	/**
	 * 音频播放
	 */
	public void playVoice(int resId) {
		if (getActivity() == null) {
			return;
		}

		// With voice turned off in config the prompt is silent; the step still proceeds.
		if (config.isPlayVoice()) {
			AppLog.d(FRAGMENT_TAG, "PlayVoice IN");

			try {

				// A new single-stream pool on each call, the previous one released. Playback starts
				// in PlaySoundOnLoad once loading completes. Exceptions are logged, and the flow
				// goes on without sound.
				if (soundPool != null) {
					soundPool.release();
				}
				soundPool
						= new SoundPool(1, AudioManager.STREAM_SYSTEM, 1);
				soundId = soundPool
						.load(getActivity().getApplicationContext(),
								resId, 1);
				soundPool.setOnLoadCompleteListener
						(new PlaySoundOnLoad(soundId));

			} catch (Exception e) {
				e.printStackTrace();
				AppLog.e(FRAGMENT_TAG, "playVoice " +
						"exception:" + e.getLocalizedMessage());
			}
		} else {
			AppLog.d(FRAGMENT_TAG, "Dont PlayVoice");
		}
	}

	@Override
	public void setBorderRect(final RectF border) {
		headBorderView.i(border);
	}

	@Override
	public RectF getBorderRect() {
		return headBorderView.getBorderRect();
	}

	/**
	 * face rect offset
	 */
	@Override
	public RectF mapFaceRect(Rect faceRect) {
		return previewFrameLayout.a(faceRect);
	}

	/**
	 * Step0
	 * 初始化录制显示界面
	 */
	@Override
	public boolean onPreview() {
		// Resets the prompt, text colour and voice, fetches active types when needed, and stops
		// any running recording with stop(false). Returns true, unlike the other step handlers
		// here.
		AppLog.i(FRAGMENT_TAG, "=================start preview======================");

		// On a retry the system UI is hidden again before the preview layout is refreshed.
		if (tryAgain) {
			hideSystemUi();
			previewFrameLayout.i();
		}
		if (resultDialog != null) {
			resultDialog = null;
		}

		commandText.setText(R.string.wbcf_light_keep_face_in);                        //保持人脸在框内

		//根据不同的主题色设置文字颜色
		if (config.getColorMode().equals("white")) {
			commandText.setTextColor(getColorSafe(R.color.wbcf_black_text));
		} else {
			commandText.setTextColor(getColorSafe(R.color.wbcf_white));
		}

		tipText.setText(config.getLiveTips());

		playVoice(R.raw.wbcf_keep_face_in);                                //保持人脸在框内

		// Retry flag "1" is used only for a compare type other than none, on a first attempt, with
		// no active types stored. Compare type none, or any retry, requests them with flag "0".
		if (!config.getCompareType().equals("none") && !tryAgain) {
			if (config.getActiveTypes() == null) {
				AppLog.d(FRAGMENT_TAG, "Oops! Login didnt get activeTypes!Try again!");
				requestActiveTypes(true);
			}
			AppLog.d(FRAGMENT_TAG, "Already Has activeTypes!mWbCloudFaceVerifySdk" +
					".getActivityTypes() =" + config.getActiveTypes());
		} else {
			requestActiveTypes(false);
		}
		if (CameraManager.getInstance().isRecordEnabled()) {
			RecordManager.getInstance().stop(false);
			AppLog.i(FRAGMENT_TAG, "=================PREVIEW end record======================");
		}
		return true;
	}

	/**
	 * 发现人脸
	 */
	@Override
	public boolean onFindFace() {
		AppLog.i(FRAGMENT_TAG, "=================start findFace======================");

		// Cancels the prepare timer, ends an unfinished best-photo capture, deletes the previous
		// best picture file and clears its path, and marks no video recorded, so each face search
		// starts fresh.
		if (findFaceTimer != null) {
			findFaceTimer.cancel();
			findFaceTimer = null;
		}
		if (awaitingBest) {
			AppLog.d(FRAGMENT_TAG, "已经开始拿最佳照片了，赶紧结束");
			detectController.finishBestPhoto(false);
			awaitingBest = false;
		}
		//删除上次最佳帧照片
		AppLog.i(FRAGMENT_TAG, "old best pic path：" + config.getBestPicPath());
		if (config.getBestPicPath() != null) {
			String oldBest = config.getBestPicPath();
			if (!TextUtils.isEmpty(oldBest)) {
				File oldBestFile = new File(oldBest);
				if (oldBestFile.exists()) {
					if (!oldBestFile.delete()) {
						AppLog.e(FRAGMENT_TAG, "oldBest file detele failed!");
					} else {
						AppLog.d(FRAGMENT_TAG, "oldBest file detele!");
					}
				}
			}

			config.setBestPicPath(null);
		}

		config.setVideoRecorded(false);

		return false;
	}

	@Override
	public boolean onOpenMouth() {
		if (blinkTimer != null) {
			blinkTimer.cancel();
			blinkTimer = null;
		}
		if (shakeTimer != null) {
			shakeTimer.cancel();
			shakeTimer = null;
		}
		AppLog.i(FRAGMENT_TAG, "openMouth");
		commandText.setText(R.string.wbcf_open_mouth);
		// 15000 ms with 3000 ms ticks: the prompt voice repeats roughly every 3 s for 15 s, until
		// another action or cancelTimers cancels it.
		openMouthTimer = new CountDownTimer(
				15000,
				3000 /* 每3秒重复播放语音 */
		) {
			@Override
			public void onTick(long leftMillis) {
				playVoice(R.raw.wbcf_open_mouth);
			}

			@Override
			public void onFinish() {
			}
		}.start();
		return false;
	}

	/**
	 * 开始行为检测：开启录制并设置动作类型
	 */
	@Override
	public boolean onActiveDetect() {
		// cancelTimers does not touch recordTimer, so the 1 s record timer started just before
		// keeps running. Active types go from config to verifyStatus before detection starts.
		AppLog.i(FRAGMENT_TAG, "=================start activeDetect======================");
		verifyStatus.setActiveDetecting(true);

		// 开启前台录制
		startRecord();

		cancelTimers();

		//将动作与进度条的颜色变为基蓝色
		headBorderView.f(getColorSafe(R.color.wbcf_sdk_base_blue));

		verifyStatus.setActiveTypes(config.getActiveTypes());

		verifyStatus.startActiveDetect();
		return false;
	}

	@Override
	public boolean onWaitStep() {
		return false;
	}

	/**
	 * timer out valid
	 */
	@Override
	public boolean onOutOfTime() {
		// Reports 41008 if action detection had started, otherwise 41007, then closes the dialog
		// and finishes. The step itself is not set to FINISHED here.
		AppLog.d(FRAGMENT_TAG, "outOfTime");
		config.setVerifyFinished(true);
		if (verifyStatus.isActiveDetecting()) {
			AppLog.d(FRAGMENT_TAG, "ActiveDetect outOfTime");
			if (config.getResultListener() != null) {

				FaceResult sdkResult = new FaceResult();
				sdkResult.setSuccess(false);
				sdkResult.setResultExtra(config.getExtraInfo());
				sdkResult.setSign(sign);
				ErrorInfo errorInfo = new ErrorInfo();
				errorInfo.setDomain("WBFaceErrorDomainNativeProcess");
				errorInfo.setCode("41008");
				errorInfo.setDesc("动作检测检测超时");
				errorInfo.setReason("动作检测超时");
				sdkResult.setError(errorInfo);

				config.getResultListener().onResult(sdkResult);
			}
		} else {
			AppLog.d(FRAGMENT_TAG, "FindFace outOfTime");
			if (config.getResultListener() != null) {

				FaceResult sdkResult = new FaceResult();
				sdkResult.setSuccess(false);
				sdkResult.setResultExtra(config.getExtraInfo());
				sdkResult.setSign(sign);
				ErrorInfo errorInfo = new ErrorInfo();
				errorInfo.setDomain("WBFaceErrorDomainNativeProcess");
				errorInfo.setCode("41007");
				errorInfo.setDesc("人脸在框检测超时");
				errorInfo.setReason("预检测人脸超时");
				sdkResult.setError(errorInfo);

				config.getResultListener().onResult(sdkResult);
			}
		}
		if (resultDialog != null) {
			resultDialog.dismiss();
			resultDialog = null;
		}
		if (getActivity() != null) {
			getActivity().finish();
		}
		return false;
	}

	@Override
	public boolean onRiskControlLimit() {
		// Reports risk-control code 41010 with a null sign, then closes the dialog and finishes.
		config.setVerifyFinished(true);
		if (config.getResultListener() != null) {

			FaceResult sdkResult = new FaceResult();
			sdkResult.setSuccess(false);
			sdkResult.setResultExtra(config.getExtraInfo());
			sdkResult.setSign(null);
			ErrorInfo errorInfo = new ErrorInfo();
			errorInfo.setDomain("WBFaceErrorDomainNativeProcess");
			errorInfo.setCode("41010");
			errorInfo.setDesc("风险控制超出次数");
			errorInfo.setReason("风险控制超出次数");
			sdkResult.setError(errorInfo);

			config.getResultListener().onResult(sdkResult);
		}
		if (resultDialog != null) {
			resultDialog.dismiss();
			resultDialog = null;
		}
		if (getActivity() != null) {
			getActivity().finish();
		}
		return false;
	}

	@Override
	public void onActionChanged(String action) {
	}

	/**
	 * 眨眼
	 */
	@Override
	public boolean onBlink() {
		// Cancels the other two action prompt timers first, so only one voice loop runs at a time.
		if (shakeTimer != null) {
			shakeTimer.cancel();
			shakeTimer = null;
		}
		if (openMouthTimer != null) {
			openMouthTimer.cancel();
			openMouthTimer = null;
		}
		AppLog.i(FRAGMENT_TAG, "wbcf_blinking");
		commandText.setText(R.string.wbcf_blink);
		CountDownTimer blinkCountdown = new CountDownTimer(
				15000,
				3000 /* 每3秒重复播放语音 */
		) {
			@Override
			public void onTick(long leftMillis) {
				playVoice(R.raw.wbcf_blinking);
			}

			@Override
			public void onFinish() {
			}
		};
		blinkTimer = blinkCountdown.start();
		return false;
	}

	@Override
	public boolean onFinished() {
		// Cancels all countdowns, releases the recorder when recording is enabled, and marks the
		// detector as destroying.
		AppLog.i(FRAGMENT_TAG, "finished!");
		if (recordTimer != null) {
			recordTimer.cancel();
			recordTimer = null;
		}
		if (findFaceTimer != null) {
			findFaceTimer.cancel();
			findFaceTimer = null;
		}
		cancelTimers();
		if (CameraManager.getInstance().isRecordEnabled()) {
			RecordManager.getInstance().release();
		}
		detectController.setDestroying(true);
		return false;
	}

	@Override
	public void setPercentText(String progress) {
		// Posted so the progress text is set on the main thread.
		final String text = progress;
		MainThreadRunner.post(new Runnable() {
			@Override
			public void run() {
				percentText.setText(text);
			}
		});
	}

	/**
	 * 摇头
	 */
	@Override
	public boolean onShakeHead() {
		if (blinkTimer != null) {
			blinkTimer.cancel();
			blinkTimer = null;
		}
		if (openMouthTimer != null) {
			openMouthTimer.cancel();
			openMouthTimer = null;
		}
		AppLog.i(FRAGMENT_TAG, "shakeHead");
		commandText.setText(R.string.wbcf_shake_head);
		CountDownTimer countdownTimer = new CountDownTimer(
				15000,
				3000 /* 每3秒重复播放语音 */
		) {
			@Override
			public void onTick(long leftMillis) {
				playVoice(R.raw.wbcf_shake_head);                    //请摇头
			}

			@Override
			public void onFinish() {
			}
		};

		shakeTimer = countdownTimer.start();
		return false;
	}

	@Override
	public boolean onActPrepare() {
		// Starts detection and marks the best photo pending. After 500 ms it ends best-photo
		// selection with true and moves to ACTIVEDETECT. The timer is kept in findFaceTimer so
		// that onFindFace or onStop can cancel it.
		AppLog.i(FRAGMENT_TAG, "actPrepare");//行为活体准备
		detectController.startDetect();
		awaitingBest = true;
		commandText.setText(R.string.wbcf_keep_face_in);
		CountDownTimer countdownTimer = new CountDownTimer(
				500,
				500
		) {
			@Override
			public void onTick(long leftMillis) {

			}

			@Override
			public void onFinish() {

				detectController.finishBestPhoto(true);
				awaitingBest = false;
				AppLog.d(FRAGMENT_TAG, "countDown FINISH, goning to ACTIVEDETECT");
				// 开启行为检测
				verifyStatus.setCurrentStep(
						FaceVerifyStatus.VerifyStep.ACTIVEDETECT);
			}
		};

		findFaceTimer = countdownTimer.start();

		return false;
	}

	@Override
	public boolean onIdleStep() {
		return false;
	}

	/*
	上传步骤：结束录制并检查文件后上传
	 */
	@Override
	public boolean onUpload() {
		// Stops recording with stop(true), then after 500 ms updates the prompt and border on the
		// main thread and runs checkRecordFile from the timer callback.
		cancelTimers();
		AppLog.i(FRAGMENT_TAG, "upload");
		if (CameraManager.getInstance().isRecordEnabled()) {
			RecordManager.getInstance().stop(true);
			AppLog.i(FRAGMENT_TAG, "=================upload end record======================");
		}

		CountDownTimer countdownTimer = new CountDownTimer(
				500,
				500
		) {
			@Override
			public void onTick(long leftMillis) {

			}

			@Override
			public void onFinish() {

				AppLog.i("youtu", "=================start upload======================");

				MainThreadRunner.post(new Runnable() {
					@Override
					public void run() {
						commandText.setText(R.string.wbcf_verify);
						headBorderView.f(getColorSafe(R.color.wbcf_upload_border));
						tipText.setText(config.getUploadTips());
						//根据不同的主题色设置文字颜色
						if (config.getColorMode().equals("white")) {
							commandText.setTextColor(getColorSafe(R.color.wbcf_black_text));
						} else {
							commandText.setTextColor(getColorSafe(R.color.wbcf_white));
						}
					}
				});

				checkRecordFile();
			}
		};

		uploadTimer = countdownTimer.start();
		return false;
	}

	/**
	 * 开始录制
	 */
	private void startRecord() {
		// Records for 1 s: prepare with cameraId and the preview size, start, then a 1000 ms timer
		// stops with stop(true). If prepare fails, only a log entry is written.
		if (!CameraManager.getInstance().isRecordEnabled() || getActivity() == null) {
			return;
		}

		if (RecordManager.getInstance().prepare(getActivity().getApplicationContext(),
				cameraId,
				getPreviewWidth(),
				getPreviewHeight())) {

			RecordManager.getInstance().start();

			CountDownTimer countdownTimer = new CountDownTimer(
					1000,
					1000
			) {
				@Override
				public void onTick(long leftMillis) {

				}

				@Override
				public void onFinish() {
					AppLog.i(FRAGMENT_TAG, "record finish");
					RecordManager.getInstance().stop(true);
					AppLog.i(FRAGMENT_TAG, "=================recordCtd end record======================");
				}
			};
			recordTimer = countdownTimer.start();
			AppLog.i("youtu", "=================start record======================");
		} else {
			AppLog.e(FRAGMENT_TAG, "createMediaCodec failed, not record");
		}
	}

	/**
	 * 取消计时器
	 */
	private void cancelTimers() {
		// Cancels only the three action prompt timers and the sound pool; the record, find-face
		// and upload timers are left to their callers. The pool is released only when a sound was
		// loaded, that is soundId > 0.
		if (blinkTimer != null) {
			AppLog.d(FRAGMENT_TAG, "cancel blinkCdt");
			blinkTimer.cancel();
			blinkTimer = null;
		}
		if (shakeTimer != null) {
			AppLog.d(FRAGMENT_TAG, "cancel shakeHeadCdt");
			shakeTimer.cancel();
			shakeTimer = null;
		}
		if (openMouthTimer != null) {
			AppLog.d(FRAGMENT_TAG, "cancel openMouthCdt");
			openMouthTimer.cancel();
			openMouthTimer = null;
		}
		if (soundPool != null && soundId > 0) {
			AppLog.d(FRAGMENT_TAG, "release voice unloop");
			soundPool.stop(soundId);
			soundPool.release();
			soundPool.setOnLoadCompleteListener(null);
			soundPool = null;
		}
	}

	/**
	 * 主动停止所有定时器和录制
	 */
	private void stopAllTimers() {
		// Used when going back to face search or switching cameras. It cancels the prompt and
		// record timers, stops recording with stop(false) and deletes the old video file, so the
		// next upload cannot pick it up.
		if (blinkTimer != null) {
			blinkTimer.cancel();
			blinkTimer = null;
		}
		if (shakeTimer != null) {
			shakeTimer.cancel();
			shakeTimer = null;
		}
		if (openMouthTimer != null) {
			openMouthTimer.cancel();
			openMouthTimer = null;
		}
		if (recordTimer != null) {
			recordTimer.cancel();
			recordTimer = null;
		}
		cancelTimers();
		if (CameraManager.getInstance().isRecordEnabled()) {
			//终止录像并删除旧视频
			RecordManager.getInstance().stop(false);
			AppLog.i(FRAGMENT_TAG, "=================no face end record======================");

			String videoPath = getVideoPath();
			if (videoPath != null) {
				File oldVid = new File(videoPath);
				if (oldVid.exists()) {
					AppLog.d(FRAGMENT_TAG, "old video exist!");
					if (!oldVid.delete()) {
						AppLog.e(FRAGMENT_TAG, "old video  detele failed!");
					} else {
						AppLog.d(FRAGMENT_TAG, "old video detele!");
					}
				}
			}
		}
	}

	/**
	 * 计算摄像头需要旋转的角度
	 *
	 * @return
	 */
	private int computeRotation() {
		// Front camera: (sensor + display) % 360; back camera: (sensor - display + 360) % 360.
		// Example: sensor 270 with display 90 gives 0 for front and 540 % 360 = 180 for back.
		int rotation;
		int degrees = 0;
		rotation =
				getActivity().getWindowManager().getDefaultDisplay
						().getRotation();
		switch (rotation) {
			case Surface.ROTATION_0:
				degrees = 0;
				break;
			case Surface.ROTATION_90:
				degrees = 90;
				break;
			case Surface.ROTATION_180:
				degrees = 180;
				break;
			case Surface.ROTATION_270:
				degrees = 270;
				break;
		}
		if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			degrees = (sensorOrientation + degrees);
		} else {
			degrees = (sensorOrientation - degrees + 360);
		}
		degrees %= 360;

		return degrees;
	}

	private String getVideoPath() {
		return videoPath;
	}

	@Override
	public void setBorderColor(final int color) {
		// The UI callback setters post to the main thread, so they can be called from any thread.
		MainThreadRunner.post(new Runnable() {
			@Override
			public void run() {
				headBorderView.f(color);
			}
		});
	}

	@Override
	public void setCommandText(final int textId) {
		MainThreadRunner.post(new Runnable() {
			@Override
			public void run() {
				commandText.setText(textId);
			}
		});
	}

	@Override
	public void setCommandTextColor(final int defaultColor) {
		MainThreadRunner.post(new Runnable() {
			@Override
			public void run() {
				commandText.setTextColor(defaultColor);
			}
		});
	}

	@Override
	public void setFragmentView() {
		// Order: layout, base views, back click, then the camera pipeline, which needs the
		// inflated views.
		AppLog.d(FRAGMENT_TAG, "setFragmentView");
		setContentLayout(R.layout.wbcf_face_record_layout);
		initBaseViews();
		registerClick(R.id.wbcf_back_rl);
		initCameraPipeline();
	}

	@Override
	public void onClick(View view) {
		// The top-left back button gives the same cancel result as the hardware back key: code
		// 41000, with its own reason.
		if (view.getId() == R.id.wbcf_back_rl) {
			AppLog.d(FRAGMENT_TAG, "onLeftClick() ");
			verifyStatus.setCurrentStep(FaceVerifyStatus.VerifyStep.FINISHED);
			config.setVerifyFinished(true);
			if (config.getResultListener() != null) {
				EventLogger.trackEvent(getActivity().getApplicationContext(), "active_facepage_exit_self",
						"左上角返回", null);

				FaceResult sdkResult = new FaceResult();
				sdkResult.setSuccess(false);
				sdkResult.setResultExtra(config.getExtraInfo());
				sdkResult.setSign(null);
				ErrorInfo errorInfo = new ErrorInfo();
				errorInfo.setDomain("WBFaceErrorDomainNativeProcess");
				errorInfo.setCode("41000");
				errorInfo.setDesc("用户取消");
				errorInfo.setReason("左上角返回键：用户验证中取消");
				sdkResult.setError(errorInfo);

				config.getResultListener().onResult(sdkResult);
			}
			if (resultDialog != null) {
				resultDialog.dismiss();
				resultDialog = null;
			}
			if (getActivity() != null) {
				getActivity().finish();
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		AppLog.i(FRAGMENT_TAG, "onConfigurationChanged");
		// Restarts an open camera so the preview follows the new configuration.
		if (camera.isOpened()) {
			camera.stop();
			camera.start();
		}
	}

	@Override
	public void onStart() {
		AppLog.d(FRAGMENT_TAG, "onStart");
		super.onStart();

		// A finished flow does not start the camera again when the fragment returns.
		FaceVerifyStatus.VerifyStep currentStep = verifyStatus.getCurrentStep();
		if (currentStep != null
				&& currentStep.equals(FaceVerifyStatus.VerifyStep.FINISHED)) {
			AppLog.e(FRAGMENT_TAG, "already finished!");
			return;
		}

		if (camera != null) {
			camera.start();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		AppLog.d(FRAGMENT_TAG, "onResume");
		bindBackKey();
		if (homeKeyWatcher != null) {
			homeKeyWatcher.startWatch();
		}
		// The timeout restarts on each resume, and the step returns to PREVIEW unless it is
		// already FINISHED.
		timeoutTimer.start(getActivity().getApplicationContext());
		FaceVerifyStatus.VerifyStep currentStep = verifyStatus.getCurrentStep();
		if (currentStep != null && currentStep.equals(FaceVerifyStatus.VerifyStep.FINISHED)) {
			AppLog.e(FRAGMENT_TAG, "already finished!");
		} else {
			verifyStatus.setCurrentStep(FaceVerifyStatus.VerifyStep.PREVIEW);
		}
	}

	@Override
	public void onPause() {
		AppLog.d(FRAGMENT_TAG, "onPause");
		super.onPause();
		// Prompt timers and sound stop on pause; the record, find-face and upload timers keep
		// running until onStop.
		cancelTimers();
		if (homeKeyWatcher != null) {
			homeKeyWatcher.stopWatch();
		}
		timeoutTimer.cancel();
	}

	@Override
	public void onStop() {
		AppLog.i(FRAGMENT_TAG, "onStop");
		super.onStop();
		// Releases the camera and marks FINISHED, so onStart and onResume will not restart the
		// camera or the steps.
		if (camera != null) {
			camera.stop();
			camera.unregisterCameraListener(cameraListener);
			camera.release();
		}
		verifyStatus.setCurrentStep(FaceVerifyStatus.VerifyStep.FINISHED);
		detectController.setDestroying(true);
		detectController.setFaceLiveView(null);
		if (recordTimer != null) {
			recordTimer.cancel();
			recordTimer = null;
			AppLog.i(FRAGMENT_TAG, "recordCdt.cancel() and null");
		}
		if (findFaceTimer != null) {
			findFaceTimer.cancel();
			findFaceTimer = null;
		}
		if (uploadTimer != null) {
			uploadTimer.cancel();
			uploadTimer = null;
		}
		cancelTimers();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AppLog.i(FRAGMENT_TAG, "onDestroy");
		cancelTimers();
		// shutdown lets queued encode tasks finish but accepts no new ones.
		executor.shutdown();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppLog.d(FRAGMENT_TAG, "onCreate");
		super.onCreate(savedInstanceState);

		// isTryAgain is false when the argument is absent.
		if (getArguments() != null) {
			tryAgain = getArguments().getBoolean("isTryAgain");
			AppLog.d(FRAGMENT_TAG, "isTryAgain =" + tryAgain);
		}

		config = FaceVerifyManager.getInstance();
		verifyStatus = new FaceVerifyStatus(this, this);
		EventLogger.trackEvent(getActivity().getApplicationContext(), "active_facepage_enter", null, null);

		//监听home键
		homeKeyWatcher = new HomeKeyWatcher(getActivity()
				.getApplicationContext());
		HomePressListener homePressListener = new HomePressListener(
				config,
				resultDialog,
				getActivity(),
				verifyStatus);

		homeKeyWatcher.setListener(homePressListener);

		//加载模型
		boolean initModelIsSuccess = false;
		String ytModelLoc = config.getYtModelLoc();

		// Uses the configured model location when set, otherwise the bundled assets. A failed load
		// reports 41012 with a null sign, marks FINISHED and finishes the activity.
		if (ytModelLoc != null) {
			AppLog.d(FRAGMENT_TAG, "YTModelLoc=" + ytModelLoc);
			initModelIsSuccess = YTUtils.initModel(getActivity()
					.getApplicationContext(), ytModelLoc);
		} else {
			AppLog.d(FRAGMENT_TAG, "use assets YTModelLoc");
			initModelIsSuccess = YTUtils.initModel(getActivity()
					.getApplicationContext());
		}

		//如果加载过程中出现错误信息
		if (!initModelIsSuccess) {
			verifyStatus.setCurrentStep(FaceVerifyStatus.VerifyStep.FINISHED);
			config.setVerifyFinished(true);

			EventLogger.trackEvent(getActivity().getApplicationContext(), "active_returnresult", "初始化模型失败", null);

			if (config.getResultListener() != null) {

				FaceResult sdkResult = new FaceResult();
				sdkResult.setSuccess(false);
				sdkResult.setResultExtra(config.getExtraInfo());
				sdkResult.setSign(null);
				ErrorInfo errorInfo = new ErrorInfo();
				errorInfo.setDomain("WBFaceErrorDomainNativeProcess");
				errorInfo.setCode("41012");
				errorInfo.setDesc("初始化模型失败，请重试");
				errorInfo.setReason("初始化模型失败");
				sdkResult.setError(errorInfo);

				config.getResultListener().onResult(sdkResult);
			}

			if (resultDialog != null) {
				resultDialog.dismiss();
				resultDialog = null;
			}
			if (getActivity() != null) {
				getActivity().finish();
			}
		}
	}

	private void requestActiveTypes(boolean needRetry) {
		// needRetry becomes the string flag "1" or "0". Only compare type none uses the actionlive
		// path; every other type uses the middle path. Version and token are appended as query
		// parameters.
		String tryAgainStr = "0";
		if (needRetry) {
			tryAgainStr = "1";
		}

		String mCompareType = config.getCompareType();

		//获取API对应的URL（独有:入参准备）

		String mid_url = null;
		String mid_urlTryAgain = "api/middle/getactivetype?version=" + RequestParams.getVersion() + "&csrfToken" +
				"=" + RequestParams.getCsrfToken();

		switch (mCompareType) {
			case "none":
				mid_url = "api/actionlive/getactivetype?version=" + RequestParams.getVersion() + "&csrfToken" +
						"=" + RequestParams.getCsrfToken();
				break;
			default:
				mid_url = mid_urlTryAgain;
				break;
		}
		boolean desensitization = config.isDesensitization();

		boolean isSourceImage = config.isSrcImageMode();
		ActiveTypeRequest.requestActiveType(config.getHttpClient(),
				mid_url, mCompareType, desensitization, isSourceImage, tryAgainStr,
				new NetworkCallback() {
					@Override
					public void onSuccess(HttpRequest request, Object response) {
						handleResponse(request, (ActiveTypeRequest.ActiveTypeResponse) response);
					}

					@Override
					public void onFailed(HttpRequest request, HttpRequest.HttpError error, int httpCode, String message, IOException e) {

						AppLog.w(FRAGMENT_TAG, "fail：" + message);

						finishWithResult(
								getStringSafe(R.string.wbcf_network_fail),
								getStringSafe(R.string.wbcf_request_fail),
								"WBFaceErrorDomainGetInfoNetwork",
								"31100",
								"code=" + httpCode + "msg=" + message);
					}

					public void handleResponse(HttpRequest request, ActiveTypeRequest.ActiveTypeResponse response) {
						if (response != null) {
							// Only code "0" with a result stores the active types. A network
							// failure opens the retry/exit dialog with 31100; other outcomes open
							// it with 31200 or the server's own code.
							if (response.code.equals("0")) {
								ActiveTypeRequest.ActiveTypeResult result
										= response.result;
								if (result != null) {
									config.setActiveTypes(result.activeTypes);
								} else {
									AppLog.w(FRAGMENT_TAG, "result is null!");

									finishWithResult(
											getStringSafe(R.string.wbcf_network_fail),
											getStringSafe(R.string.wbcf_network_error),
											"WBFaceErrorDomainGetInfoServer",
											"31200",
											"result为空"
									);
								}
							} else {
								AppLog.w(FRAGMENT_TAG, "baseResponse code:" + response
										.code + "; Msg: " + response.msg);

								finishWithResult(
										getStringSafe(R.string.wbcf_network_fail),
										getStringSafe(R.string.wbcf_network_error),
										"WBFaceErrorDomainGetInfoServer",
										response.code,
										response.msg
								);
							}
						} else {
							AppLog.w(FRAGMENT_TAG, "baseResponse is null!");

							finishWithResult(
									getStringSafe(R.string.wbcf_network_fail),
									getStringSafe(R.string.wbcf_network_error),
									"WBFaceErrorDomainGetInfoServer",
									"31200",
									"baseResponse is null!"
							);
						}
					}
				});
	}

	private int getColorSafe(int id) {
		// Returns 0 when detached instead of calling getResources, which needs an attached
		// fragment.
		if (!isAdded()) {
			AppLog.e(FRAGMENT_TAG, "the faceRecordFragment is not attached to Activity");
			return 0;
		}
		return getResources().getColor(id);
	}

	private String getStringSafe(int id) {
		// Returns an empty string when detached, for the same reason as getColorSafe.
		if (!isAdded()) {
			AppLog.e(FRAGMENT_TAG, "the faceRecordFragment is not attached to Activity");
			return "";
		}
		return getResources().getString(id);
	}

	public static PreviewFrameLayout getPreviewLayoutOf(FaceRecordFragment fragment) {
		// These static accessors let the upload callbacks and tasks in this package read and write
		// the fragment's private result fields; each setter returns the value it stores.
		return fragment.previewFrameLayout;
	}

	public static String setFaceCode(FaceRecordFragment fragment, String faceCode) {
		fragment.faceCode = faceCode;
		return faceCode;
	}

	public static String getFaceCodeOf(FaceRecordFragment fragment) {
		return fragment.faceCode;
	}

	public static String setFaceMessage(FaceRecordFragment fragment, String faceMessage) {
		fragment.faceMessage = faceMessage;
		return faceMessage;
	}

	public static String getFaceMessageOf(FaceRecordFragment fragment) {
		return fragment.faceMessage;
	}

	public static Bundle getResultBundleOf(FaceRecordFragment fragment) {
		return fragment.resultBundle;
	}

	public static String getRetryOf(FaceRecordFragment fragment) {
		return fragment.retry;
	}

	public static String setRetry(FaceRecordFragment fragment, String retry) {
		fragment.retry = retry;
		return retry;
	}

	public static String setSign(FaceRecordFragment fragment, String sign) {
		fragment.sign = sign;
		return sign;
	}

	public static String setLiveRate(FaceRecordFragment fragment, String liveRate) {
		fragment.liveRate = liveRate;
		return liveRate;
	}

	public static String getLiveRateOf(FaceRecordFragment fragment) {
		return fragment.liveRate;
	}

	public static String setSimilarity(FaceRecordFragment fragment, String similarity) {
		fragment.similarity = similarity;
		return similarity;
	}

	public static String getSimilarityOf(FaceRecordFragment fragment) {
		return fragment.similarity;
	}

	public static void failToResultPageOf(FaceRecordFragment fragment, String domain) {
		fragment.failToResultPage(domain);
	}

	public static void onVerifySuccessOf(FaceRecordFragment fragment, String bestImagePath) {
		fragment.onVerifySuccess(bestImagePath);
	}

	private static final double HEIGHT_RATIO = 4D;
	private static final double WIDTH_RATIO = 3D;

	private static final String FRAGMENT_TAG = "FaceRecordFragment";

	public static class HomePressListener implements HomeKeyListener {

		/**
		 * Handles a home press: it tracks the event, marks FINISHED, reports cancel code 41000 and
		 * finishes the activity. The dialog it dismisses is the reference passed to the
		 * constructor, not the fragment's current field.
		 */
		private FaceVerifyManager config;
		private ResultDialog dialog;
		private Activity activity;
		private FaceVerifyStatus statusController;

		public HomePressListener(FaceVerifyManager config,
		                         ResultDialog dialog, Activity activity, FaceVerifyStatus statusController) {
			this.config = config;
			this.dialog = dialog;
			this.activity = activity;
			this.statusController = statusController;
		}

		@Override
		public void onHomePressed() {
			AppLog.d(FRAGMENT_TAG, "onHomePressed");
			EventLogger.trackEvent(activity
					.getApplicationContext(), "active_facepage_exit_self", "点击home键",
					null);

			statusController.setCurrentStep(
					FaceVerifyStatus.VerifyStep.FINISHED);
			config.setVerifyFinished(true);
			if (config.getResultListener() != null) {

				FaceResult sdkResult = new FaceResult
						();
				sdkResult.setSuccess(false);
				sdkResult.setResultExtra(config.getExtraInfo());
				sdkResult.setSign(null);
				ErrorInfo errorInfo =
						new ErrorInfo();
				errorInfo.setDomain(
						"WBFaceErrorDomainNativeProcess");
				errorInfo.setCode("41000");
				errorInfo.setDesc("用户取消");
				errorInfo.setReason("手机home键：用户验证中取消");
				sdkResult.setError(errorInfo);
				config.getResultListener().onResult(sdkResult);
			}
			if (dialog != null) {
				dialog.dismiss();

				dialog = null;
			}
			activity.finish();
		}

		@Override
		public void onHomeLongPressed() {
			AppLog.e(FRAGMENT_TAG,
					"onHomeLongPressed");

		}
	}

	@SuppressWarnings("SameReturnValue")
	public class FaceResultState {
		/**
		 * A mutable code and message pair; the fragment keeps one instance, which reportError and
		 * onPreviewStarted reuse and bindViews resets.
		 */
		private int resultCode = 0;
		private String resultMessage = null;

		public void reset() {
			resultCode = 0;
			resultMessage = null;
		}

		public void setResultCode(int errorCode) {
			resultCode = errorCode;
		}

		public void setResultMessage(String result) {
			resultMessage = result;
		}

		public int getResultCode() {
			return resultCode;
		}

		public String getResultMessage() {
			return resultMessage;
		}
	}
}
