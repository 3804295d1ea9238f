/*
 * Wires a FindPassActivity to its layout: the constructor finds each required view under a root
 * view, stores the typed views in the activity's fields, and attaches debouncing click listeners
 * that all forward to the activity's single onClick. The three clickable views are also kept in
 * private fields so unbind can detach their listeners. unbind may run once: it nulls the
 * activity's view fields and removes the listeners, and a second call throws.
 */
package com.synonex.andriod.ui.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synonex.andriod.widget.PasswordEditText;
import com.synonex.android.R;

public class FindPassActivity_ViewBinding implements Unbinder {
  private FindPassActivity target;

  private View sendCodeView;

  private View sureView;

  private View backView;

  @UiThread
  public FindPassActivity_ViewBinding(FindPassActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, and each required lookup throws when its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPassActivity_ViewBinding(final FindPassActivity target, View source) {
    this.target = target;

    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_vertify_code = Utils.findRequiredViewAsType(source, R.id.et_vertify_code, "field 'et_vertify_code'", EditText.class);
    View view;
    // The description names both the field and the onClick method and goes into the error message
    // when the id is not found.
    view = Utils.findRequiredView(source, R.id.bt_send_vertify_code, "field 'bt_send_vertify_code' and method 'onClick'");
    target.bt_send_vertify_code = Utils.castView(view, R.id.bt_send_vertify_code, "field 'bt_send_vertify_code'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
    target.onClick(view);
  }
});
target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", PasswordEditText.class);
    target.et_re_password = Utils.findRequiredViewAsType(source, R.id.et_re_password, "field 'et_re_password'", PasswordEditText.class);
    View view1;
    view1 = Utils.findRequiredView(source, R.id.bt_sure, "field 'bt_sure' and method 'onClick'");
target.bt_sure = Utils.castView(view1, R.id.bt_sure, "field 'bt_sure'", Button.class);
    sureView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
    target.onClick(view);
  }
});
// The back view is a click target only, with no activity field, so backView is the only reference
// unbind has for detaching its listener.
backView = view =
    Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
    target.onClick(view);
  }
});

  }

  @Override
  @CallSuper
  public void unbind() {
    FindPassActivity target = this.target;
    // target doubles as the bound flag: it is checked and nulled before anything else, so a second
    // call throws without touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_title = null;
    target.et_phone = null;
    target.et_vertify_code = null;
    target.bt_send_vertify_code = null;
    target.et_password = null;
    target.et_re_password = null;
    target.bt_sure = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
