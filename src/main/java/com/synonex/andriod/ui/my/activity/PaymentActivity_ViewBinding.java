/*
 * Binds PaymentActivity's views by id and sends clicks from three views to its onClick: the
 * send-code button, common_back and back_login. Only the send-code button is both a field and a
 * click view. The other two are kept here only so that unbind can remove their listeners. unbind
 * nulls every field and detaches all three listeners.
 */
package com.synonex.andriod.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synonex.android.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  private View sendCodeView;

  private View commonBackView;

  private View backLoginView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Searches from the decor view, so it has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the type does not match, and the message names
    // the field.
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    target.common_explain = Utils.findRequiredViewAsType(source, R.id.common_explain, "field 'common_explain'", TextView.class);
    target.txt_phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'txt_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_login_send_vertify_code, "field 'mBtLoginSendVertifyCode' and method 'onClick'");
    target.mBtLoginSendVertifyCode = Utils.castView(view, R.id.bt_login_send_vertify_code, "field 'mBtLoginSendVertifyCode'", TextView.class);
    sendCodeView = view;
    // Clicks are debounced: a second tap before the main thread runs the reset is ignored, so a
    // double tap on send reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_login_vertify_code = Utils.findRequiredViewAsType(source, R.id.et_login_vertify_code, "field 'et_login_vertify_code'", EditText.class);
    // This view has no field. It is looked up only to attach the click listener, so the message
    // names only the method.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_login, "method 'onClick'");
    backLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // Throws on a repeat call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_title = null;
    target.common_explain = null;
    target.txt_phone = null;
    target.mBtLoginSendVertifyCode = null;
    target.et_login_vertify_code = null;

    // Detaching the listeners drops the anonymous listeners' hold on the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    backLoginView.setOnClickListener(null);
    backLoginView = null;
  }
}
