/*
 * Connects an InviteActivity to its layout. The constructor fills seven TextView fields on the
 * activity and attaches debouncing click listeners to seven views, each forwarding to the
 * activity's single onClick. txt_right is both a field and a click target. The other six click
 * targets live only in private fields here. unbind clears the activity's fields, detaches every
 * listener, drops the held views, and may run only once.
 */
package com.synonex.andriod.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synonex.android.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * Each of these View fields exists so unbind can reach one click target and remove its listener.
   */
  private View txtRightView;

  private View txtCopyView;

  private View txtInviteNowView;

  private View ivBackView;

  private View layerInviteNumView;

  private View layerPeaceFruitView;

  private View layerIncomeView;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Falls back to the window's decor view as the search root, so setContentView must already
    // have run or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    target.txt_invite_num = Utils.findRequiredViewAsType(source, R.id.txt_invite_num, "field 'txt_invite_num'", TextView.class);
    target.txt_peace_fruit = Utils.findRequiredViewAsType(source, R.id.txt_peace_fruit, "field 'txt_peace_fruit'", TextView.class);
    target.txt_income = Utils.findRequiredViewAsType(source, R.id.txt_income, "field 'txt_income'", TextView.class);
    target.txt_invite_code = Utils.findRequiredViewAsType(source, R.id.txt_invite_code, "field 'txt_invite_code'", TextView.class);
    target.txt_rule_bottom = Utils.findRequiredViewAsType(source, R.id.txt_rule_bottom, "field 'txt_rule_bottom'", TextView.class);
    target.txt_center = Utils.findRequiredViewAsType(source, R.id.txt_center, "field 'txt_center'", TextView.class);
    View view;
    // The description names both the field and the onClick method and appears in the exception
    // message if the id is absent.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txt_right' and method 'onClick'");
target.txt_right = Utils.castView(view, R.id.txt_right, "field 'txt_right'", TextView.class);
    txtRightView = view;
    // The debouncing listener ignores a click that comes before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
    target.onClick(view);
  }
});
// The local view variable is reused for each click-only target, so each target is saved to its
// field in the same statement, before the next lookup overwrites view.
txtCopyView = view =
    Utils.findRequiredView(source, R.id.txt_copy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
    target.onClick(view);
  }
});
txtInviteNowView = view =
    Utils.findRequiredView(source, R.id.txt_invite_now, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
    target.onClick(view);
  }
});
ivBackView = view =
    Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
    target.onClick(view);
  }
});
layerInviteNumView = view =
    Utils.findRequiredView(source, R.id.layer_invite_num, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
    target.onClick(view);
  }
});
layerPeaceFruitView = view =
    Utils.findRequiredView(source, R.id.layer_peace_fruit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
    target.onClick(view);
  }
});
layerIncomeView = view =
    Utils.findRequiredView(source, R.id.layer_income, "method 'onClick'");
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
    InviteActivity target = this.target;
    // A null target means unbind already ran, and the check comes before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_invite_num = null;
    target.txt_peace_fruit = null;
    target.txt_income = null;
    target.txt_invite_code = null;
    target.txt_rule_bottom = null;
    target.txt_center = null;
    target.txt_right = null;

    // Removing the listeners matters because each anonymous listener holds the final target
    // parameter and would keep the activity reachable through its view.
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    txtCopyView.setOnClickListener(null);
    txtCopyView = null;
    txtInviteNowView.setOnClickListener(null);
    txtInviteNowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layerInviteNumView.setOnClickListener(null);
    layerInviteNumView = null;
    layerPeaceFruitView.setOnClickListener(null);
    layerPeaceFruitView = null;
    layerIncomeView.setOnClickListener(null);
    layerIncomeView = null;
  }
}
