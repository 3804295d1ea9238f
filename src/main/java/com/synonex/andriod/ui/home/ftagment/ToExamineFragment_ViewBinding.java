/*
 * Binds ToExamineFragment's no-data view, refresh layout and list to the views with matching ids.
 * unbind clears those fields before the base class releases its own bindings. layerNoData is
 * looked up as a plain View, while the other two are cast to their widget types. A second unbind
 * throws IllegalStateException.
 */
package com.synonex.andriod.ui.home.ftagment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synonex.andriod.ui.BaseFragment_ViewBinding;
import com.synonex.android.R;

public class ToExamineFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ToExamineFragment target;

  @UiThread
  public ToExamineFragment_ViewBinding(ToExamineFragment target, View source) {
    super(target, source);

    this.target = target;

    // A missing view here makes the lookup throw, naming the field quoted in the message.
    target.layerNoData = Utils.findRequiredView(source, R.id.layer_no_data, "field 'layerNoData'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layer_smart_scroll, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layer_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ToExamineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layerNoData = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
