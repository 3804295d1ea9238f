/*
 * Runs the phone login screen in two modes, SMS code (loginMode 1) and password (loginMode 2),
 * which the tv_pwd_login link switches between. onCreate binds the views through ButterKnife and
 * fills in the welcome and agreement text, and onClick then handles the five bound taps.
 * Requesting a code stores the server's registration flag in isRegistered and starts a
 * once-per-second Timer counting down from 60, whose ticks reach handler so the send button is
 * updated on the main thread. Submitting calls login, either directly or after
 * ApiService.register. A successful login stores the token and user, posts an EventBus event and
 * closes the screen, and onDestroy stops the timer before unbinding the views.
 */
package com.synonex.andriod.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.synonex.android.R;
import com.synonex.andriod.bean.BaseData;
import com.synonex.andriod.bean.UserBeans;
import com.synonex.andriod.ui.my.activity.FindPassActivity;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.AppUtil;
import unnamed.BusEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.RequestSigner;
import unnamed.ToastUtils;

/**
 * 账号登录
 */
@Route(path = "/pages/login")
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * 登录方式
     */
    private int loginMode = 2;
    /**
     * 获取验证码接口返回的注册标记
     */
    private int isRegistered = 1;
    /**
     * A new Timer is created on each send-code tap. It is cancelled either by handler once the
     * count reaches zero or by onDestroy.
     */
    private Timer timer;

    @BindView(R.id.tv_error_tip)
    public TextView mTvErrorTip;
    @BindView(R.id.layer_top_bar)
    public View layerTopBar;
    @BindView(R.id.et_login_password)
    public EditText mEtLoginPassword;
    @BindView(R.id.bt_login_login)
    public Button mBtLoginLogin;
    @BindView(R.id.et_complete_input)
    public AppCompatAutoCompleteTextView mEtCompleteInput;
    @BindView(R.id.et_login_vertify_code)
    public EditText mEtLoginVertifyCode;
    @BindView(R.id.bt_login_send_vertify_code)
    public TextView mBtLoginSendVertifyCode;
    @BindView(R.id.tv_login_welcome)
    public TextView mTvLoginWelcome;
    @BindView(R.id.iv_vertify_loading)
    public ImageView mIvVertifyLoading;
    @BindView(R.id.iv_exit)
    public ImageView mIvExit;
    @BindView(R.id.ll_psd_container)
    public LinearLayout mLlPsdContainer;

    @BindView(R.id.iv_wx_login)
    public ImageView ivWxLogin;
    @BindView(R.id.txt_agreement)
    public TextView txtAgreement;
    @BindView(R.id.txt_agreement2)
    public TextView txtAgreement2;

    @BindView(R.id.tv_verify_login)
    public TextView mTvVerifyLogin;
    @BindView(R.id.tv_pwd_login)
    public TextView txtPwdLogin;

    @BindView(R.id.tv_forget_password)
    public TextView txtForgetPwd;

    @BindView(R.id.rl_login_by_vertify)
    public RelativeLayout mRlLoginByVertify;

    @BindView(R.id.passwordbg)
    public ImageView passwordbg;

    private Unbinder unbinder;
    //获取验证码倒计时
    public final Handler handler = new Handler() {
        // The handler is created while the activity is constructed on the main thread, so
        // handleMessage runs there even though the messages come from the Timer thread.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Ticks already queued can still arrive after onDestroy has unbound the views, so they
            // are dropped once the activity is destroyed.
            if (isDestroyed()) return;
            // msg.what is the remaining count. The first tick, one second after the tap, carries
            // 60, and later ticks carry 59 down to 1. The tick carrying 0, at about 61 seconds,
            // takes the else branch: it restores the label, re-enables the button and stops the
            // timer.
            if (msg.what > 0) {
                mBtLoginSendVertifyCode.setText(msg.what + "s后可重新获取");
            } else {
                mBtLoginSendVertifyCode.setText("获取验证码");
                mBtLoginSendVertifyCode.setClickable(true);
                timer.cancel();
            }
        }
    };

    /**
     * Called from onCreate after binding, because it writes to bound text views.
     */
    private void initWelcome() {
        setupAgreement();
        mTvLoginWelcome.setText("欢迎登录注册赚多多");
    }

    private void setupAgreement() {
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append("登录即表明同意用户协议和");
        // Both the clickable span and the colour span cover indexes 7 to 10 of the 12-character
        // sentence, since the end index 11 is exclusive. If the sentence is edited, these offsets
        // must be recomputed, or the spans will land on the wrong characters or setSpan will throw
        // when 11 passes the end.
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the underline that ClickableSpan draws by default, so colour is the only
                // marker.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {
            }
        }, 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtAgreement.setText(spanStr);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#F64E52")), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what routes taps on the text to the ClickableSpan; without it the
        // span never receives clicks.
        txtAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        txtAgreement.setText(spanStr);

        txtAgreement2.setTextColor(Color.parseColor("#F64E52"));
        txtAgreement2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    @OnClick({R.id.tv_forget_password, R.id.tv_pwd_login, R.id.iv_exit, R.id.bt_login_login, R.id.bt_login_send_vertify_code})
    public void onClick(View view) {
        // Dispatches on the view id. These ids are the ones LoginActivity_ViewBinding wires to
        // this method, so a new clickable view needs both a case here and a listener there.
        switch (view.getId()) {
            case R.id.tv_forget_password:
                startActivity(new Intent(this, FindPassActivity.class));
                break;
            case R.id.tv_pwd_login:
                // The link's label doubles as the mode state. While it reads the code-login text
                // the screen is in password mode, so a tap switches to code mode and relabels the
                // link to offer password login, and the next tap reverses this. Each branch
                // changes loginMode, both input containers and passwordbg together.
                if (txtPwdLogin.getText().equals("验证码登录")) {
                    txtPwdLogin.setText("账号密码登录");
                    loginMode = 1;
                    mLlPsdContainer.setVisibility(View.GONE);
                    mRlLoginByVertify.setVisibility(View.VISIBLE);
                    passwordbg.setVisibility(View.GONE);
                } else {
                    mLlPsdContainer.setVisibility(View.VISIBLE);
                    txtPwdLogin.setText("验证码登录");
                    loginMode = 2;
                    mRlLoginByVertify.setVisibility(View.GONE);
                    passwordbg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_exit:
                finish();
                break;
            //登录（确定）
            case R.id.bt_login_login:
                // Only a minimum length of 11 is checked. For example, a 10-digit entry is
                // rejected here, while a 12-digit entry goes on to the server.
                if (mEtCompleteInput.getText().length() < 11) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                //1验证码登录2密码登录
                if (loginMode == 1) {
                    // isRegistered stays at its default 1 until a send-code response replaces it.
                    // While it is 1, code login first registers through ApiService.register, then
                    // logs in with the same code.
                    if (isRegistered == 1) {
                        // The code typed in the code field is used twice: once for register, then
                        // again for the login call if registration succeeds.
                        ApiService.register(mEtCompleteInput.getText().toString(),
                                mEtLoginVertifyCode.getText().toString(),
                                "",
                                "", 1)
                                .subscribe(new ApiCallback<BaseData>() {
                                    @Override
                                    public void onSuccess(BaseData data) {
                                        // Login is attempted only when registration returns code
                                        // 0. Otherwise the server's message is shown and the
                                        // screen stays open.
                                        if (data.getCode() == 0) {
                                            login(mEtCompleteInput.getText().toString(), loginMode, mEtLoginVertifyCode.getText().toString(), "");
                                        } else {
                                            ToastUtils.show(LoginActivity.this, data.getMessage());
                                        }
                                    }
                                });
                    } else {
                        // Code login sends the code and an empty password; password login does the
                        // reverse.
                        login(mEtCompleteInput.getText().toString(), loginMode, mEtLoginVertifyCode.getText().toString(), "");
                    }
                } else if (loginMode == 2) {
                    // Password mode passes an empty code and the typed password.
                    login(mEtCompleteInput.getText().toString(), loginMode, "", mEtLoginPassword.getText().toString());
                }
                break;
            case R.id.bt_login_send_vertify_code:
                //获取验证码
                if (mEtCompleteInput.getText().length() < 11) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The request is asynchronous, and isRegistered changes only when its onSuccess
                // runs. A submit tapped before then still sees the earlier value.
                ApiService.sendSmsCode(mEtCompleteInput.getText().toString(), 2)
                        .subscribe(new ApiCallback<BaseData>() {
                            @Override
                            public void onSuccess(BaseData data) {
                                isRegistered = data.getIs_reg();
                                Toast.makeText(LoginActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                // The countdown starts at once, whatever the request's outcome. The button stays
                // unclickable until handler receives the zero tick.
                mBtLoginSendVertifyCode.setClickable(false);
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    // This counter lives inside the TimerTask and is touched only on the Timer
                    // thread. The post-decrement sends the current value before lowering it.
                    private int countdown = 60;

                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = countdown--;
                        handler.sendMessage(message);
                    }
                }, 1000, 1000);
                break;

        }
    }

    /**
     * 登录调用
     */
    private void login(String phone, int loginMode, String vcode, String pwd) {
        ApiService.login(phone, loginMode, vcode, pwd)
                .subscribe(new ApiCallback<UserBeans>() {
                    @Override
                    public void onSuccess(UserBeans data) {
                        if (data.getCode() == 0) {
                            // The token is set on RequestSigner for the running process and is
                            // also persisted through AppUtil.saveToken.
                            RequestSigner.token = data.getToken();
                            AppUtil.saveToken(data.getToken());

                            // A failure to save the user object is only printed; the login still
                            // completes.
                            try {
                                AppUtil.saveObject(LoginActivity.this, "users", "user", data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Subscribers of the default EventBus learn of the login from this
                            // event. It is posted before finish, so it goes out even though the
                            // screen then closes.
                            BusEvent busEvent = new BusEvent();
                            busEvent.setStatus("1");
                            busEvent.setType("islogin");
                            EventBus.getDefault().post(busEvent);

                            finish();
                        } else {
                            ToastUtils.show(LoginActivity.this, data.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks views up in the window's
        // decor view. initWelcome must come after binding because it uses the bound views.
        setContentView(R.layout.activity_login);
        unbinder = ButterKnife.bind(this);
        initWelcome();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // timer is null if no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
        // Unbinding nulls the bound fields, which is why handler checks isDestroyed before
        // touching them.
        unbinder.unbind();
    }
}
