/*
 * Binds RecordActivity's two title views and its RecyclerView, and sends common_back clicks
 * through a debouncing listener to its onClick. unbind nulls the three fields and detaches that
 * listener, and it can run only once.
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

import com.synonex.android.R;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  /**
   * The only handle to common_back, which has no activity field; unbind needs it to remove the
   * listener.
   */
  private View viewCommonBack;

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    target.common_explain = Utils.findRequiredViewAsType(source, R.id.common_explain, "field 'common_explain'", TextView.class);
    // Must be set before RecordActivity.initView runs, since initView calls setLayoutManager on
    // it; bind in onCreate happens before initView.
    target.record_recy = Utils.findRequiredViewAsType(source, R.id.record_recy, "field 'record_recy'", RecyclerView.class);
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
    RecordActivity target = this.target;
    // A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_title = null;
    target.common_explain = null;
    target.record_recy = null;

    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
  }
}
