/*
 * Connects SysitemActivity's view fields to the views with matching ids and routes clicks on the
 * back control to its onClick. The constructor does the lookups and listener wiring. unbind
 * reverses it, clearing every bound field and the listener.
 */
package com.synonex.andriod.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synonex.andriod.ui.BaseActivity_ViewBinding;
import com.synonex.android.R;

public class SysitemActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SysitemActivity target;

  private View backView;

  @UiThread
  public SysitemActivity_ViewBinding(SysitemActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    SysitemActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_title = null;
    target.common_explain = null;
    target.text_msgbody = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }

  @UiThread
  public SysitemActivity_ViewBinding(SysitemActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails if the id is missing from the layout or the view is not a TextView.
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    target.common_explain = Utils.findRequiredViewAsType(source, R.id.common_explain, "field 'common_explain'", TextView.class);
    target.text_msgbody = Utils.findRequiredViewAsType(source, R.id.body, "field 'text_msgbody'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }
}
