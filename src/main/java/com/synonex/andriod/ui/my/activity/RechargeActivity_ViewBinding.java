/*
 * Connects RechargeActivity's layout to its fields and click handler. The constructor looks up
 * each required view in the source tree and stores it into the activity's fields. It then attaches
 * debouncing listeners that forward clicks to target.onClick. The five clickable views are also
 * kept here, because unbind must detach their listeners after it nulls the activity's fields.
 * Construction must come after the content view is set, and unbind may run only once; a second
 * call throws.
 */
package com.synonex.andriod.ui.my.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.synonex.android.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private RechargeActivity target;

  private View viewCommonExplain;

  private View viewZhifubSelect;

  private View viewWeixinSelect;

  /**
   * common_back and zxbx_txxx_xyb get no field on the activity, so this field and viewZxbxTxxxXyb
   * are the only references through which unbind can detach their listeners.
   */
  private View viewCommonBack;

  private View viewZxbxTxxxXyb;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the search root, so every ID must exist somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    // findRequiredView throws IllegalStateException carrying this description when the ID is
    // absent. castView then checks the type, so a layout that turns common_explain into something
    // other than a TextView fails here rather than later.
    view = Utils.findRequiredView(source, R.id.common_explain, "field 'common_explain' and method 'onClick'");
    target.common_explain = Utils.castView(view, R.id.common_explain, "field 'common_explain'", TextView.class);
    viewCommonExplain = view;
    // All five listeners funnel into the same target.onClick, which has to switch on the view ID
    // to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recharge_tab = Utils.findRequiredViewAsType(source, R.id.recharge_tab, "field 'recharge_tab'", TabLayout.class);
    target.quick_recy = Utils.findRequiredViewAsType(source, R.id.quick_recy, "field 'quick_recy'", RecyclerView.class);
    target.quick_layout = Utils.findRequiredViewAsType(source, R.id.quick_layout, "field 'quick_layout'", LinearLayout.class);
    target.routine_layout = Utils.findRequiredViewAsType(source, R.id.routine_layout, "field 'routine_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zhifub_select, "field 'zhifub_select' and method 'onClick'");
    target.zhifub_select = Utils.castView(view, R.id.zhifub_select, "field 'zhifub_select'", CheckBox.class);
    viewZhifubSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_select, "field 'weixin_select' and method 'onClick'");
    target.weixin_select = Utils.castView(view, R.id.weixin_select, "field 'weixin_select'", CheckBox.class);
    viewWeixinSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The field name differs from the layout ID: etAmount is bound from R.id.geamount, so renaming
    // either side must keep this pairing.
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.geamount, "field 'etAmount'", EditText.class);
    // Bound for its click only, so the description names just the method and nothing is assigned
    // on the activity.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zxbx_txxx_xyb, "method 'onClick'");
    viewZxbxTxxxXyb = view;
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
    RechargeActivity target = this.target;
    // Reading target into a local before nulling the field lets the clears below still reach the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_title = null;
    target.common_explain = null;
    target.recharge_tab = null;
    target.quick_recy = null;
    target.quick_layout = null;
    target.routine_layout = null;
    target.zhifub_select = null;
    target.weixin_select = null;
    target.etAmount = null;

    // Removing each listener drops the anonymous class that captures target, so a click after
    // unbind cannot call onClick on the activity.
    viewCommonExplain.setOnClickListener(null);
    viewCommonExplain = null;
    viewZhifubSelect.setOnClickListener(null);
    viewZhifubSelect = null;
    viewWeixinSelect.setOnClickListener(null);
    viewWeixinSelect = null;
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewZxbxTxxxXyb.setOnClickListener(null);
    viewZxbxTxxxXyb = null;
  }
}
