/*
 * Binds TransferRecordActivity's refresh layout, list and no-data view to the views with matching
 * ids. unbind clears those fields once and throws if it is called again. No click listener is set,
 * so unbind has none to remove.
 */
package com.synonex.andriod.ui.my.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synonex.andriod.ui.BaseActivity_ViewBinding;
import com.synonex.android.R;

public class TransferRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TransferRecordActivity target;

  @UiThread
  public TransferRecordActivity_ViewBinding(TransferRecordActivity target) {
    // Lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    TransferRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.layerNoData = null;

    super.unbind();
  }

  @UiThread
  public TransferRecordActivity_ViewBinding(TransferRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails if the id is missing or the view is not a SmartRefreshLayout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layer_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layer_recycler, "field 'recyclerView'", RecyclerView.class);
    // Bound as a plain View with no type check, since only its visibility is changed.
    target.layerNoData = Utils.findRequiredView(source, R.id.layer_no_data, "field 'layerNoData'");
  }
}
