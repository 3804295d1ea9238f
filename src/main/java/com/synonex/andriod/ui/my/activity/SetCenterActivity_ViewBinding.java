/*
 * Binds SetCenterActivity's title views, user_msg and user_sex, and attaches debouncing click
 * listeners to user_msg, ll_common_back, back_login, wxtoken and zhifu. Each listener forwards to
 * the activity's single onClick. The five clickable views are kept in private fields because only
 * user_msg is also an activity field, and unbind needs all five to detach their listeners. Any ID
 * missing from the layout makes the constructor throw.
 */
package com.synonex.andriod.ui.my.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synonex.android.R;

public class SetCenterActivity_ViewBinding implements Unbinder {
  private SetCenterActivity target;

  private View viewUserMsg;

  private View viewLlCommonBack;

  private View viewBackLogin;

  private View viewZhifu;

  private View viewWxtoken;

  @UiThread
  public SetCenterActivity_ViewBinding(SetCenterActivity target) {
    // Searches the whole decor view, so these IDs may sit anywhere in the content that
    // SetCenterActivity sets.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCenterActivity_ViewBinding(final SetCenterActivity target, View source) {
    this.target = target;

    View view;
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    target.common_explain = Utils.findRequiredViewAsType(source, R.id.common_explain, "field 'common_explain'", TextView.class);
    // user_msg is both a field and a click target, so the view found here is cast and stored on
    // the activity and also kept locally; castView throws if it is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.user_msg, "field 'user_msg' and method 'onClick'");
    target.user_msg = Utils.castView(view, R.id.user_msg, "field 'user_msg'", RelativeLayout.class);
    viewUserMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.user_sex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'user_sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    viewLlCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_login, "method 'onClick'");
    viewBackLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // wxtoken clicks also reach target.onClick, and the activity's switch decides what, if
    // anything, each ID does.
    view = Utils.findRequiredView(source, R.id.wxtoken, "method 'onClick'");
    viewWxtoken = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifu, "method 'onClick'");
    viewZhifu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCenterActivity target = this.target;
    // A second call throws; the activity's fields are nulled before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_title = null;
    target.common_explain = null;
    target.user_msg = null;
    target.user_sex = null;

    // Removing the listeners drops the anonymous classes that capture target, so a click after
    // unbind cannot reach the activity.
    viewUserMsg.setOnClickListener(null);
    viewUserMsg = null;
    viewLlCommonBack.setOnClickListener(null);
    viewLlCommonBack = null;
    viewBackLogin.setOnClickListener(null);
    viewBackLogin = null;
    viewWxtoken.setOnClickListener(null);
    viewWxtoken = null;
    viewZhifu.setOnClickListener(null);
    viewZhifu = null;
  }
}
