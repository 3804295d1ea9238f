/*
 * Binds UserItemActivity's title, explanation, body, message-title and time text views to the
 * views with matching ids, and routes back-control clicks to its onClick. unbind reverses each
 * assignment, removes the listener and throws if it is called a second time.
 */
package com.synonex.andriod.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synonex.andriod.ui.BaseActivity_ViewBinding;
import com.synonex.android.R;

public class UserItemActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserItemActivity target;

  private View backView;

  @UiThread
  public UserItemActivity_ViewBinding(UserItemActivity target) {
    // Starts lookups at the window's decor view so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    UserItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the check above.
    this.target = null;

    target.common_title = null;
    target.common_explain = null;
    target.text_msgbody = null;
    target.text_title = null;
    target.text_time = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }

  @UiThread
  public UserItemActivity_ViewBinding(UserItemActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    target.common_explain = Utils.findRequiredViewAsType(source, R.id.common_explain, "field 'common_explain'", TextView.class);
    target.text_msgbody = Utils.findRequiredViewAsType(source, R.id.body, "field 'text_msgbody'", TextView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'text_title'", TextView.class);
    // Each lookup fails at once if its id is missing or the view is not a TextView, so a layout
    // without these ids cannot bind.
    target.text_time = Utils.findRequiredViewAsType(source, R.id.time, "field 'text_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    backView = view;
    // The debouncing listener filters rapid repeated taps before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }
}
