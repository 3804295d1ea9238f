/*
 * Runs a real-name check in three network steps. The typed name and ID number go to a
 * face-verification request, and the face data that comes back starts the face check in
 * startFaceVerify. That check is refused within two hours of the last recorded one. A successful
 * face check sends its own name and ID to the auth request. A zero code there closes the screen
 * and opens either the Alipay binding screen or the auth result page, chosen by the flag that init
 * reads from the bundle.
 */
package com.synonex.andriod.ui.my.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synonex.andriod.bean.AuthBean;
import com.synonex.andriod.ui.my.bean.AuthResultBean;
import com.synonex.andriod.ui.my.bean.FaceBean;
import com.synonex.android.R;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.AuthStore;
import unnamed.StatusBarUtil;
import unnamed.FaceVerifier;
import unnamed.Router;
import unnamed.ToastUtils;

public class NoAuthActivity extends AppCompatActivity implements View.OnClickListener {

    private Unbinder unbinder;
    //顶部标题栏相关内容
    @BindView(R.id.layer_top_bar)
    public View layerTopBar;
    @BindView(R.id.txt_center)
    public TextView txtCenter;
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.ed_id)
    public EditText edId;
    @BindView(R.id.txt_next)
    public TextView txtNext;

    /**
     * Bundle key for the flag that sends a successful check to the Alipay binding screen instead
     * of the auth result page.
     */
    public static final String jumpAliBindKey = "intent_jump_ali_bind";

    private boolean jumpAliBind = false;

    /**
     * Builds an instance whose bundle already holds the flag. init falls back to the Intent extras
     * only when the bundle is null, so this value wins over any extras.
     */
    public static NoAuthActivity newInstance(boolean jumpAliBindParam) {
        NoAuthActivity activity = new NoAuthActivity();
        Bundle args = new Bundle();
        args.putBoolean(jumpAliBindKey, jumpAliBindParam);
        activity.setBundle(args);
        return activity;
    }

    /**
     * Must run after ButterKnife binding in onCreate, because it styles the bound top bar. The top
     * padding equals the status bar height, so the title sits below the transparent status bar set
     * in onCreate.
     */
    private void init() {
        layerTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        layerTopBar.setPadding(0, StatusBarUtil.getStatusBarHeight(getApplicationContext()), 0, 0);
        txtCenter.setText("实名认证");
        txtCenter.setTextColor(ContextCompat.getColor(this, R.color.black_44));
        ivBack.setImageResource(R.mipmap.ico_title_back_black);

        // Started by the system, the screen takes its bundle from the Intent's extras. Without
        // jumpAliBindKey there, jumpAliBind stays false, so a successful check goes to the auth
        // result page.
        if (getBundle() == null) setBundle(getIntent().getExtras());
        if (getBundle() != null) {
            jumpAliBind = getBundle().getBoolean(jumpAliBindKey);
        }
    }

    /**
     * 提交认证信息
     */
    public void submitAuth(String name, String idNo) {
        ApiService.authenticate(name, idNo).subscribe(new ApiCallback<AuthResultBean>() {
            @Override
            public void onSuccess(AuthResultBean response) {
                // Only a zero code goes on to handleAuthResult, but the toast below shows the
                // server message for zero and non-zero codes alike.
                if (response.code == 0) {
                    handleAuthResult(response.getName(), response.getIdNo());
                }
                ToastUtils.show(NoAuthActivity.this, response.message);
            }
        });
    }

    /**
     * Launch arguments, set by newInstance or taken from the Intent extras in init. Null until one
     * of those runs.
     */
    public Bundle bundle;

    public final Bundle getBundle() {
        return bundle;
    }

    public void setBundle(@Nullable Bundle bundle) {
        this.bundle = bundle;
    }

    public void handleAuthResult(String name, String idNo) {
        // finish only marks the screen to close. The method goes on and still starts the next
        // screen, and back from there does not return to this form.
        finish();

        if (jumpAliBind) {
            ToastUtils.show(this, getString(R.string.toast_auth_success));
            startActivity(new Intent(this, BindAlipayActivity.class));
        } else {
            AuthBean authBean = new AuthBean();
            authBean.setId(idNo);
            authBean.setName(name);
            // The result page gets the name and ID from the auth response, not the typed text.
            Router.navigate("/pages/user/auth/result", authBean);
        }
    }

    /**
     * 启动人脸识别
     */
    public void startFaceVerify(FaceBean faceBean) {
        // A stored time of zero or less skips the wait. Example: stored 1,000,000 ms and now
        // 5,000,000 gives 4,000,000, which is not above 7,200,000, so it is refused. At 8,300,000
        // the gap is 7,300,000, so the check goes ahead.
        long lastVerifyTime = AuthStore.getLastVerifyTime();

        //记录上次认证时间，2小时后才能再认证
        if (SystemClock.elapsedRealtime() - lastVerifyTime <= 7200000L && lastVerifyTime > 0) {
            ToastUtils.show(this, getString(R.string.toast_auth_not_right_time));
            return;
        }

        FaceVerifier.Params params = new FaceVerifier.Params();
        params.faceId = faceBean.getFaceId();
        params.agreementNo = faceBean.getAgreementNo();
        params.openApiNonce = faceBean.getOpenApiNonce();
        params.openApiUserId = faceBean.getOpenApiUserId();
        params.openApiSign = faceBean.getOpenApiSign();

        FaceVerifier.verify(this, params, new FaceVerifier.Callback() {
            // The two-hour wait at the top of this method is measured from this timestamp, taken
            // on the same elapsedRealtime clock.
            @Override
            public void onVerifyCompleted() {
                //记录上次认证时间
                AuthStore.setLastVerifyTime(SystemClock.elapsedRealtime());
            }

            @Override
            public void onVerifySuccess(String name, String idNo) {
                // Submits the name and ID reported by the face check, not the text fields.
                submitAuth(name, idNo);
            }

            @Override
            public void onVerifyError(String message) {
                ToastUtils.show(NoAuthActivity.this, message);
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.txt_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_next:
                String name = edName.getText().toString().trim();
                String idNo = edId.getText().toString().trim();

                // The name is checked first, so with both fields empty only the name toast shows.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(this, getString(R.string.toast_auth_name));
                    return;
                }
                if (TextUtils.isEmpty(idNo)) {
                    ToastUtils.show(this, getString(R.string.toast_auth_id));
                    return;
                }

                if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(idNo)) {
                    // The face data from the server is passed unchanged to startFaceVerify, which
                    // may still refuse it because of the two-hour wait.
                    ApiService.verifyFace(name,idNo).subscribe(new ApiCallback<FaceBean>() {
                        @Override
                        public void onSuccess(FaceBean response) {
                            startFaceVerify(response);
                        }
                    });
                }

                break;
            case R.id.iv_back:
                //关闭当前页面
                finish();
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        setContentView(R.layout.activity_no_auth);
        unbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate and nulls the view fields. A second unbind would
        // throw.
        unbinder.unbind();
    }
}
