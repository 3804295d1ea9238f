/*
 * Wires RechargeRecordActivity to its layout. The constructor fills its fields and hooks a
 * listener onto common_back, and unbind reverses both, after which the binding cannot be reused.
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

/**
 * Fills the two title views of RechargeRecordActivity and routes common_back's clicks to its
 * onClick.
 */
public class RechargeRecordActivity_ViewBinding implements Unbinder {
  private RechargeRecordActivity target;

  /**
   * common_back has no field on the activity, so this reference is the only way unbind can reach
   * its listener.
   */
  private View backView;

  @UiThread
  public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target) {
    // The decor view covers the whole window, so the IDs may be found anywhere in the content view
    // that was set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeRecordActivity_ViewBinding(final RechargeRecordActivity target, View source) {
    this.target = target;

    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    target.common_explain = Utils.findRequiredViewAsType(source, R.id.common_explain, "field 'common_explain'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRecordActivity target = this.target;
    // A null target means unbind already ran, so this throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_title = null;
    target.common_explain = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
