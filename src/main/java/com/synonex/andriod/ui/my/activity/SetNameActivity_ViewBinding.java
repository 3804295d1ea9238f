/*
 * Binds SetNameActivity's title views and the setname field, and routes clicks on common_explain
 * and common_back to its onClick, which uses common_explain as the save action. unbind nulls the
 * three fields, detaches both listeners and marks the binding cleared, so a second call throws.
 */
package com.synonex.andriod.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synonex.andriod.widget.edittext.DeleteEditText;
import com.synonex.android.R;

public class SetNameActivity_ViewBinding implements Unbinder {
  private SetNameActivity target;

  private View viewCommonExplain;

  /**
   * common_back has no activity field, so this is the only reference unbind can use to detach its
   * listener.
   */
  private View viewCommonBack;

  @UiThread
  public SetNameActivity_ViewBinding(SetNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNameActivity_ViewBinding(final SetNameActivity target, View source) {
    this.target = target;

    View view;
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    // common_explain is both stored and clickable, and the description names both so that a
    // missing ID reports which binding failed.
    view = Utils.findRequiredView(source, R.id.common_explain, "field 'common_explain' and method 'onClick'");
    target.common_explain = Utils.castView(view, R.id.common_explain, "field 'common_explain'", TextView.class);
    viewCommonExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The type check is against DeleteEditText, so the layout must use that class for setname, not
    // a plain EditText.
    target.setname = Utils.findRequiredViewAsType(source, R.id.setname, "field 'setname'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    viewCommonBack = view;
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
    SetNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_title = null;
    target.common_explain = null;
    target.setname = null;

    viewCommonExplain.setOnClickListener(null);
    viewCommonExplain = null;
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
  }
}
