/*
 * Connects LoginActivity's layout to its fields and click handler in the way ButterKnife expects.
 * The constructor looks up each view id under the source view, checks its type and stores it in
 * the matching public field of target. The five clickable views also get a listener that forwards
 * to target.onClick and are kept in private fields. unbind reverses this by nulling every field it
 * set and then detaching the five listeners. A binding can be unbound only once, because the first
 * call clears target.
 */
package com.synonex.andriod.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synonex.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind and is null afterwards, which is how unbind
   * detects a repeated call.
   */
  private LoginActivity target;

  /**
   * Each of these five views is kept only so unbind can remove the click listener set on it.
   */
  private View viewBtLoginLogin;

  private View viewTxtPwdLogin;

  private View viewTxtForgetPwd;

  private View viewBtSendVertifyCode;

  private View viewIvExit;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the quoted description is used
    // in that error message.
    target.layerTopBar = Utils.findRequiredView(source, R.id.layer_top_bar, "field 'layerTopBar'");
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    // Views that have a click handler are fetched untyped first. The same reference can then be
    // cast for the field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.bt_login_login, "field 'mBtLoginLogin' and method 'onClick'");
    // castView fails with an error naming the field if the view is not a Button.
    target.mBtLoginLogin = Utils.castView(view, R.id.bt_login_login, "field 'mBtLoginLogin'", Button.class);
    viewBtLoginLogin = view;
    // Clicks reach target.onClick through a DebouncingOnClickListener rather than directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so target.onClick can choose its action by the view's id.
        target.onClick(p0);
      }
    });
    // Views without a click handler are fetched and type-checked in a single call.
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    target.ivWxLogin = Utils.findRequiredViewAsType(source, R.id.iv_wx_login, "field 'ivWxLogin'", ImageView.class);
    target.mEtCompleteInput = Utils.findRequiredViewAsType(source, R.id.et_complete_input, "field 'mEtCompleteInput'", AppCompatAutoCompleteTextView.class);
    target.mTvVerifyLogin = Utils.findRequiredViewAsType(source, R.id.tv_verify_login, "field 'mTvVerifyLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "field 'txtPwdLogin' and method 'onClick'");
    target.txtPwdLogin = Utils.castView(view, R.id.tv_pwd_login, "field 'txtPwdLogin'", TextView.class);
    viewTxtPwdLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'txtForgetPwd' and method 'onClick'");
    target.txtForgetPwd = Utils.castView(view, R.id.tv_forget_password, "field 'txtForgetPwd'", TextView.class);
    viewTxtForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlLoginByVertify = Utils.findRequiredViewAsType(source, R.id.rl_login_by_vertify, "field 'mRlLoginByVertify'", RelativeLayout.class);
    target.mEtLoginVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_login_vertify_code, "field 'mEtLoginVertifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login_send_vertify_code, "field 'mBtLoginSendVertifyCode' and method 'onClick'");
    target.mBtLoginSendVertifyCode = Utils.castView(view, R.id.bt_login_send_vertify_code, "field 'mBtLoginSendVertifyCode'", TextView.class);
    viewBtSendVertifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvLoginWelcome = Utils.findRequiredViewAsType(source, R.id.tv_login_welcome, "field 'mTvLoginWelcome'", TextView.class);
    target.mIvVertifyLoading = Utils.findRequiredViewAsType(source, R.id.iv_vertify_loading, "field 'mIvVertifyLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_exit, "field 'mIvExit' and method 'onClick'");
    target.mIvExit = Utils.castView(view, R.id.iv_exit, "field 'mIvExit'", ImageView.class);
    viewIvExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlPsdContainer = Utils.findRequiredViewAsType(source, R.id.ll_psd_container, "field 'mLlPsdContainer'", LinearLayout.class);
    target.txtAgreement = Utils.findRequiredViewAsType(source, R.id.txt_agreement, "field 'txtAgreement'", TextView.class);
    target.txtAgreement2 = Utils.findRequiredViewAsType(source, R.id.txt_agreement2, "field 'txtAgreement2'", TextView.class);
    target.passwordbg = Utils.findRequiredViewAsType(source, R.id.passwordbg, "field 'passwordbg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call throws at the check above instead of
    // running again.
    this.target = null;

    target.layerTopBar = null;
    target.mEtLoginPassword = null;
    target.mBtLoginLogin = null;
    target.mTvErrorTip = null;
    target.ivWxLogin = null;
    target.mEtCompleteInput = null;
    target.mTvVerifyLogin = null;
    target.txtPwdLogin = null;
    target.txtForgetPwd = null;
    target.mRlLoginByVertify = null;
    target.mEtLoginVertifyCode = null;
    target.mBtLoginSendVertifyCode = null;
    target.mTvLoginWelcome = null;
    target.mIvVertifyLoading = null;
    target.mIvExit = null;
    target.mLlPsdContainer = null;
    target.txtAgreement = null;
    target.txtAgreement2 = null;
    target.passwordbg = null;

    // Removing the listeners drops the references they hold to the activity through the captured
    // target.
    viewBtLoginLogin.setOnClickListener(null);
    viewBtLoginLogin = null;
    viewTxtPwdLogin.setOnClickListener(null);
    viewTxtPwdLogin = null;
    viewTxtForgetPwd.setOnClickListener(null);
    viewTxtForgetPwd = null;
    viewBtSendVertifyCode.setOnClickListener(null);
    viewBtSendVertifyCode = null;
    viewIvExit.setOnClickListener(null);
    viewIvExit = null;
  }
}
