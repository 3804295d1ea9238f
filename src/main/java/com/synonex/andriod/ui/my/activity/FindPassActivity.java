/*
 * Resets a password by phone. One button requests an SMS code and starts a 60-second countdown.
 * Another button sends the phone, both password fields and the code to ApiService.resetPassword,
 * and closes the screen when the server returns code 0. The countdown runs on a java.util.Timer
 * thread that posts each remaining second as a Message to handler. handler updates the button
 * label on the thread it was created on, and cancels the timer at zero. onDestroy stops the timer
 * and removes messages that are still pending.
 */
package com.synonex.andriod.ui.my.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synonex.andriod.bean.BaseData;
import com.synonex.andriod.widget.PasswordEditText;
import com.synonex.android.R;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.StatusBarUtil;

public class FindPassActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.common_title)
    public TextView common_title;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_vertify_code)
    public EditText et_vertify_code;
    @BindView(R.id.et_password)
    public PasswordEditText et_password;
    @BindView(R.id.et_re_password)
    public PasswordEditText et_re_password;
    @BindView(R.id.bt_send_vertify_code)
    public TextView bt_send_vertify_code;
    @BindView(R.id.bt_sure)
    public Button bt_sure;
    /**
     * Replaced on each code request; cancelled by handler at zero or in onDestroy.
     */
    private Timer countdownTimer;
    private Unbinder binder;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        setContentView(R.layout.activity_find_pass);
        binder = ButterKnife.bind(this);
        initTitle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binder.unbind();
        // The timer exists only after a code has been requested.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }

    private void initTitle() {
        common_title.setText("找回密码");
        common_title.setTextColor(Color.parseColor("#333333"));
    }

    @OnClick({R.id.common_back, R.id.bt_send_vertify_code, R.id.bt_sure})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.bt_send_vertify_code:
                // Only the length is checked: fewer than 11 characters shows a toast and sends
                // nothing, while longer input passes.
                if (et_phone.getText().length() < 11) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    break;
                }
                ApiService.sendSmsCode(et_phone.getText().toString(), 4).subscribe(new ApiCallback<BaseData>() {
                    @Override
                    public void onSuccess(BaseData data) {
                        Toast.makeText(FindPassActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                // The countdown starts right after subscribing, whether or not the request
                // succeeds; the button stays unclickable until handler re-enables it.
                bt_send_vertify_code.setClickable(false);

                // Posts the remaining seconds to the handler once per second
                countdownTimer = new Timer();
                // First tick after one second, then one every second.
                countdownTimer.schedule(new TimerTask() {
                    private int remainingSeconds = 60;

                    @Override
                    public void run() {
                        Message message = new Message();
                        // The post-decrement sends 60, 59 and so on down to 0, and at 0 handler
                        // cancels the timer; the counter lives in the task, so each request starts
                        // again at 60.
                        message.what = remainingSeconds--;
                        handler.sendMessage(message);
                    }
                }, 1000, 1000);
                break;
            case R.id.bt_sure:
                // Both password fields go to the server as typed; no local match check is made.
                ApiService.resetPassword(et_phone.getText().toString(), et_password.getText().toString(), et_re_password.getText().toString(), et_vertify_code.getText().toString()).subscribe(new ApiCallback<BaseData>() {
                    @Override
                    public void onSuccess(BaseData data) {
                        Toast.makeText(FindPassActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        // The message is shown whatever the code, and only code 0 closes the
                        // screen.
                        if (data.getCode() == 0)
                            finish();
                    }
                });
                break;
        }
    }

    /**
     * Created in a field initializer, so it uses the looper of the thread that constructs the
     * activity.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // For example, 42 sets the label to "42s后可重新获取". Zero or less restores the original
            // label, makes the button clickable again and cancels the timer.
            if (msg.what > 0)
                bt_send_vertify_code.setText(msg.what + "s后可重新获取");
            else {
                bt_send_vertify_code.setText("获取验证码");
                bt_send_vertify_code.setClickable(true);
                countdownTimer.cancel();
            }
        }
    };

}
