/*
 * Assigns the list fragment's refresh layout, list and no-data view from an inflated layout,
 * failing at once when a required id is missing, and nulls them in unbind, which may run only once
 * because it clears the stored target first.
 */
package com.synonex.andriod.ui.duoduobi.ftagment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synonex.andriod.ui.BaseFragment_ViewBinding;
import com.synonex.android.R;

public class MyDDCoinFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyDDCoinFragment target;

  @UiThread
  public MyDDCoinFragment_ViewBinding(MyDDCoinFragment target, View source) {
    super(target, source);

    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layer_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layer_recycler, "field 'recyclerView'", RecyclerView.class);
    // Bound as plain View, so any view type with this id fits.
    target.layerNoData = Utils.findRequiredView(source, R.id.layer_no_data, "field 'layerNoData'");
  }

  @Override
  public void unbind() {
    MyDDCoinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind hits the check above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.layerNoData = null;

    super.unbind();
  }
}
