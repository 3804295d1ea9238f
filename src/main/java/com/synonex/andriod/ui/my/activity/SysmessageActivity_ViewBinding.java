/*
 * Binds SysmessageActivity's title, explanation text, refresh layout and list to the views with
 * matching ids, and wires the back control to the activity's onClick. unbind undoes every
 * assignment the constructor made and detaches the click listener. It may be called only once.
 */
package com.synonex.andriod.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synonex.andriod.ui.BaseActivity_ViewBinding;
import com.synonex.android.R;

public class SysmessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SysmessageActivity target;

  private View backView;

  @UiThread
  public SysmessageActivity_ViewBinding(SysmessageActivity target) {
    // Searches the whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    SysmessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.common_title = null;
    target.common_explain = null;
    target.layer_refresh = null;
    target.recy = null;

    // backView is kept as a field so its listener can be removed here.
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }

  @UiThread
  public SysmessageActivity_ViewBinding(SysmessageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    target.common_explain = Utils.findRequiredViewAsType(source, R.id.common_explain, "field 'common_explain'", TextView.class);
    // The lookup fails if the view with this id is absent or is not a SmartRefreshLayout.
    target.layer_refresh = Utils.findRequiredViewAsType(source, R.id.layer_refresh, "field 'layer_refresh'", SmartRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops clicks that come too close together and passes the others to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }
}
