/*
 * Binds an Alipay account using an SMS code. onCreate binds the views and runs init, which pads
 * the top bar and reads the change-bind flag from arguments, falling back to the Intent extras.
 * The send-code button requests a code and starts a one-second Timer; its ticks reach the main
 * thread through countdownHandler and show a 60-second countdown. The bind button validates the
 * account and code and posts them. On success it reloads the account info, and showAlipayInfo then
 * switches the form between the bound and unbound layouts. onDestroy stops the timer and drops
 * pending messages before unbinding.
 */
package com.synonex.andriod.ui.my.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synonex.andriod.bean.BaseData;
import com.synonex.andriod.ui.my.bean.AliPayBean;
import com.synonex.android.R;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * NOTE: 绑定设置支付宝账号
 */
public class BindAlipayActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Argument key for the change-bind flag. When it is true, the bind button works even for a
     * bound account, and a successful bind closes the screen.
     */
    public static final String KEY_CHANGE_BIND = "intent_key_change_bind";
    public static final String ALIPAY_TYPE = "alipay";

    @BindView(R.id.layer_top_bar)
    public View layerTopBar;
    @BindView(R.id.txt_center)
    public TextView txtCenter;
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.txt_name)
    public TextView txtName;
    @BindView(R.id.txt_id)
    public TextView txtId;
    @BindView(R.id.txt_phone)
    public TextView txtPhone;
    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.ed_id)
    public EditText edId;
    @BindView(R.id.ed_phone)
    public EditText edPhone;
    @BindView(R.id.ed_account)
    public EditText edAccount;
    @BindView(R.id.ed_code)
    public EditText edCode;
    @BindView(R.id.layer_phone)
    public View layerPhone;
    @BindView(R.id.layer_code)
    public View layerCode;
    @BindView(R.id.iv_divider_code)
    public ImageView ivDividerCode;
    @BindView(R.id.iv_divider2)
    public ImageView ivDivider2;
    @BindView(R.id.bt_login_send_vertify_code)
    public TextView txtSendVerifyCode;
    @BindView(R.id.iv_vertify_loading)
    public ImageView ivVerifyLoading;
    @BindView(R.id.txt_bind)
    public TextView txtBind;
    /**
     * Set by showAlipayInfo and checked by the bind button; it stays false until info has loaded.
     */
    private boolean bound = false;

    private Unbinder unbinder;
    private boolean changeBind;
    /**
     * Holds the Bundle that init reads; it is filled by newInstance or from the Intent extras.
     */
    public Bundle arguments;
    private int isReg = 1;
    /**
     * A new Timer is created on each send-code tap; it is cancelled by the handler at zero and by
     * onDestroy.
     */
    private Timer countdownTimer;

    /**
     * Created while the activity is constructed, so it runs on the main thread and may touch
     * views. msg.what carries the seconds left.
     */
    public final Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Ticks send 60, 59 … 1, and each shows the count. The tick at 61 seconds sends 0,
            // which restores the label, re-enables the button and stops the timer.
            if (msg.what > 0) {
                txtSendVerifyCode.setText(msg.what + "s后可重新获取");
            } else {
                txtSendVerifyCode.setText("获取验证码");
                txtSendVerifyCode.setClickable(true);
                countdownTimer.cancel();
            }
        }
    };

    /**
     * Both fields are trimmed, so input made only of whitespace counts as empty. The account is
     * checked before the code, and only emptiness is tested, not format.
     */
    private void validateAndBind() {
        String account = edAccount.getText().toString().trim();
        String code = edCode.getText().toString().trim();

        //校验
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(this, getString(R.string.tip_bind_alipay_accountnull));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(this, getString(R.string.tip_bind_alipay_codenull));
            return;
        }

        bindAlipay(account, code);
    }

    /**
     * Stores the flag in a Bundle under KEY_CHANGE_BIND as the new instance's arguments, where
     * init later reads it.
     */
    public static BindAlipayActivity newInstance(boolean changeBind) {
        BindAlipayActivity fragment = new BindAlipayActivity();
        Bundle args = new Bundle();
        args.putBoolean(KEY_CHANGE_BIND, changeBind);
        fragment.setArguments(args);
        return fragment;
    }

    private void init() {
        //修改顶部栏边距
        layerTopBar.setPadding(0, StatusBarUtil.getStatusBarHeight(getApplicationContext()), 0, 0);
        txtCenter.setText(R.string.title_bind_alipay);
        txtCenter.setTextColor(ContextCompat.getColor(this, R.color.black_44));
        ivBack.setImageResource(R.mipmap.ico_title_back_black);

        // Started by the system, the screen takes its arguments from the Intent's extras.
        if (getArguments() == null) setArguments(getIntent().getExtras());
        // If there are neither arguments nor extras, changeBind keeps its default false;
        // getBoolean also gives false when the key is absent.
        Bundle args = getArguments();
        if (args != null) {
            changeBind = args.getBoolean(KEY_CHANGE_BIND);
        }
    }

    //显示已绑定的信息
    private void showInfoViews() {
        // Swaps the editable name, id and phone fields for read-only text views.
        edName.setVisibility(View.GONE);
        edId.setVisibility(View.GONE);
        edPhone.setVisibility(View.GONE);

        txtName.setVisibility(View.VISIBLE);
        txtId.setVisibility(View.VISIBLE);
        txtPhone.setVisibility(View.VISIBLE);
    }

    //绑定支付宝信息
    public void bindAlipay(String account, String code) {
        // Only the success path is handled; a failed bind leaves the form unchanged.
        ApiService.bindAlipay(account, code).subscribe(new ApiCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                onBindResult(data.getMessage());
            }
        });
    }

    /**
     * Reloads the info so the layout reflects the new binding. With changeBind set, the screen
     * finishes at once, and a reload result arriving after destruction is dropped by the
     * isDestroyed check.
     */
    public void onBindResult(String message) {
        ToastUtils.show(this, message);
        loadAlipayInfo(ALIPAY_TYPE);

        if (changeBind) {
            finish();
        }
    }

    //获取参数
    public final Bundle getArguments() {
        return arguments;
    }

    //设置参数
    public void setArguments(@Nullable Bundle bundle) {
        arguments = bundle;
    }

    public void showAlipayInfo(AliPayBean aliPay) {
        String name = aliPay.getReal_name();
        String idno = aliPay.getIdno();
        String mobile = aliPay.getMobile();

        txtName.setText(name);
        txtId.setText(idno);
        txtPhone.setText(mobile);

        showInfoViews();

        //根据实名认证状态，决定是否隐藏下列信息
        if (idno != null) {
            bound = true;
            txtBind.setText(getString(R.string.txt_alipay_change_bind));
            layerPhone.setVisibility(View.GONE);
            layerCode.setVisibility(View.GONE);
            ivDividerCode.setVisibility(View.GONE);
            ivDivider2.setVisibility(View.GONE);
        } else {
            bound = false;
            txtBind.setText(getString(R.string.bind));
            layerPhone.setVisibility(View.VISIBLE);
            layerCode.setVisibility(View.VISIBLE);
            ivDividerCode.setVisibility(View.VISIBLE);
            ivDivider2.setVisibility(View.VISIBLE);
        }

    }

    //获取支付宝信息
    public void loadAlipayInfo(String type) {
        ApiService.getAliPayInfo().subscribe(new ApiCallback<AliPayBean>() {
            @Override
            public void onSuccess(AliPayBean s) {
                // Skips the update once the activity is destroyed, because unbind has nulled the
                // view fields by then.
                if (isDestroyed()) return;
                showAlipayInfo(s);
            }
        });
    }

    @Override
    @OnClick({
            R.id.txt_bind,
            R.id.bt_login_send_vertify_code
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_bind://点击绑定
                // A bound account ignores the tap unless the screen was opened to change the
                // binding.
                if (!bound || changeBind) {
                    validateAndBind();
                }
                break;
            case R.id.bt_login_send_vertify_code://发送验证码
                // The countdown starts right after the request is sent, whatever its outcome; each
                // response overwrites isReg.
                ApiService.sendSmsCode(edPhone.getText().toString(), 0).subscribe(new ApiCallback<BaseData>() {
                    @Override
                    public void onSuccess(BaseData s) {
                        isReg = s.getIs_reg();
                        Toast.makeText(BindAlipayActivity.this, s.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                // Keeps a second tap from starting another timer until the handler re-enables the
                // button at zero.
                txtSendVerifyCode.setClickable(false);
                countdownTimer = new Timer();
                countdownTimer.schedule(new TimerTask() {
                    private int time = 60;

                    @Override
                    public void run() {
                        Message message = new Message();
                        // Posts the current value and then decrements it, so the first message
                        // carries 60.
                        message.what = time--;
                        // Runs on the Timer's thread; the handler moves the view update onto the
                        // main thread.
                        countdownHandler.sendMessage(message);
                    }
                }, 1000, 1000);
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        setContentView(R.layout.activity_bind_alipay);
        unbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop the countdown so no message reaches the unbound views
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Also drops ticks that were queued before the timer was cancelled, so none reaches the
        // cleared views.
        countdownHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }
}
