/*
 * Binds ExtraActivity's views and clicks. Seven fields are filled by id from the source view.
 * txt_right and txt_bind_ali_pay_tip are both fields and click targets, so a single lookup for
 * each is cast into the field and also given a listener. iv_back and btn_with_draw are bound for
 * clicks only. Every listener forwards to ExtraActivity.onClick. unbind nulls the seven fields,
 * detaches the four listeners and throws if it is called a second time.
 */
package com.synonex.andriod.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synonex.android.R;

public class ExtraActivity_ViewBinding implements Unbinder {
  private ExtraActivity target;

  private View viewBindAliPayTip;

  private View viewRight;

  private View viewBack;

  private View viewWithDraw;

  @UiThread
  public ExtraActivity_ViewBinding(ExtraActivity target) {
    // Searches from the window's decor view, which contains the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtraActivity_ViewBinding(final ExtraActivity target, View source) {
    this.target = target;

    View view;
    target.txt_center = Utils.findRequiredViewAsType(source, R.id.txt_center, "field 'txt_center'", TextView.class);
    // A single findRequiredView result is cast into the field by castView and also given the
    // listener; the quoted text names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txt_right' and method 'onClick'");
    target.txt_right = Utils.castView(view, R.id.txt_right, "field 'txt_right'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain field binding; findRequiredViewAsType throws if the id is missing or the view has
    // another type.
    target.txt_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_bind_ali_pay_tip, "field 'txt_bind_ali_pay_tip' and method 'onClick'");
    target.txt_bind_ali_pay_tip = Utils.castView(view, R.id.txt_bind_ali_pay_tip, "field 'txt_bind_ali_pay_tip'", TextView.class);
    viewBindAliPayTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt_with_draw_rule_detail = Utils.findRequiredViewAsType(source, R.id.txt_with_draw_rule_detail, "field 'txt_with_draw_rule_detail'", TextView.class);
    target.grid_conversion_money = Utils.findRequiredViewAsType(source, R.id.grid_conversion_money, "field 'grid_conversion_money'", RecyclerView.class);
    // The field is layerRefresh while the id is layer_refresh; the quoted name is the one reported
    // in errors.
    target.layerRefresh = Utils.findRequiredViewAsType(source, R.id.layer_refresh, "field 'layerRefresh'", SmartRefreshLayout.class);
    // iv_back has no field in the activity, so this class keeps the view only in order to detach
    // its listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_with_draw is click-only as well; its listener leads to the balance check and the
    // withdrawal request.
    view = Utils.findRequiredView(source, R.id.btn_with_draw, "method 'onClick'");
    viewWithDraw = view;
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
    ExtraActivity target = this.target;
    // target doubles as the bound flag: clearing it first makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_center = null;
    target.txt_right = null;
    target.txt_total = null;
    target.txt_bind_ali_pay_tip = null;
    target.txt_with_draw_rule_detail = null;
    target.grid_conversion_money = null;
    target.layerRefresh = null;

    // Detaching the listeners drops the references the views hold to the activity.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewBindAliPayTip.setOnClickListener(null);
    viewBindAliPayTip = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewWithDraw.setOnClickListener(null);
    viewWithDraw = null;
  }
}
