/*
 * Asks for an SMS code for the phone number passed in the Intent and hands the typed code to
 * ZFPasswordActivity. Sending a code disables the send button and starts a Timer. The Timer's
 * background task posts a falling second count to the main-thread handler, which shows the count
 * and re-enables the button at zero. onDestroy cancels the Timer and clears pending messages after
 * unbinding the views.
 */
package com.synonex.andriod.ui.my.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import com.synonex.android.R;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;

public class PaymentActivity extends AppCompatActivity implements View.OnClickListener {
  @BindView(R.id.common_title) public TextView common_title;
  @BindView(R.id.common_explain) public TextView common_explain;
  @BindView(R.id.phone) public TextView txt_phone;
  @BindView(R.id.bt_login_send_vertify_code) public TextView mBtLoginSendVertifyCode;
  @BindView(R.id.et_login_vertify_code) public EditText et_login_vertify_code;
  private Timer countdownTimer;
  private String phone;
  private Unbinder unbinder;

  private void init(){
    common_title.setVisibility(View.GONE);
    common_explain.setVisibility(View.GONE);
    // With no "phone" extra, phone is null, and that null is shown in the text and passed to the
    // SMS request.
    phone = getIntent().getStringExtra("phone");
    txt_phone.setText("需要"+phone+"短信验证");
  }

  /**
   * Created on the main thread along with the activity, so messages posted from the Timer's thread
   * are handled here, where views may be touched. msg.what carries the seconds left.
   */
  public final Handler handler = new Handler() {
    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      if (msg.what > 0) {
        // The first message arrives 1 s after the tap with 60, then 59, and so on. The message
        // with 0 comes about 61 s after the tap, restores the label and stops the Timer.
        mBtLoginSendVertifyCode.setText(msg.what + "s后可重新获取");
      } else {
        mBtLoginSendVertifyCode.setText("获取验证码");
        mBtLoginSendVertifyCode.setClickable(true);
        countdownTimer.cancel();
      }
    }
  };

  @OnClick({R.id.bt_login_send_vertify_code, R.id.back_login,R.id.common_back})
  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.common_back:
        finish();
        break;
      case R.id.back_login:
        // Accepts codes of 4 to 6 characters only. The raw text is measured, so spaces count.
        if (et_login_vertify_code.getText().toString().length() >= 4 && et_login_vertify_code.getText().toString().length() <=6) {
          Intent intent = new Intent(this, ZFPasswordActivity.class);
          intent.putExtra("code",et_login_vertify_code.getText().toString());
          startActivity(intent);
        } else {
          ToastUtils.show(this,"请输入正确的验证码");
        }
        break;
      case R.id.bt_login_send_vertify_code:
        // The request is sent without waiting for a reply, and the countdown below starts whether
        // or not it succeeds.
        ApiService.sendSmsCode(phone,0).subscribe(new ApiCallback<BaseData>() {
          @Override
          public void onSuccess(BaseData response) {
            Toast.makeText(PaymentActivity.this,response.getMessage(),Toast.LENGTH_SHORT).show();
          }
        });
        // The button stays unclickable until the handler receives a zero count, so another tap
        // cannot start a second Timer while one runs.
        mBtLoginSendVertifyCode.setClickable(false);
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
          // Post-decrement sends the current value and then lowers it, giving 60, 59, ... 0.
          private int remainingSeconds = 60;

          @Override
          public void run() {
            Message message = new Message();
            message.what = remainingSeconds--;
            handler.sendMessage(message);
          }
        }, 1000, 1000); // 延迟1秒开始，每隔1秒执行一次
        break;
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtil.setTransparent(this);
    setContentView(R.layout.activity_payment);
    unbinder = ButterKnife.bind(this);
    init();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
    // 停止倒计时，避免解绑后继续更新界面
    if (countdownTimer != null) {
      countdownTimer.cancel();
    }
    // 取消倒计时回调
    handler.removeCallbacksAndMessages(null);
  }
}
