/*
 * Binds InviteRecordActivity's refresh layout, recycler view and no-data view after the base
 * binding's constructor has run. unbind clears those three fields before calling the parent's
 * unbind, and a second call throws because target is already null.
 */
package com.synonex.andriod.ui.my.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synonex.andriod.ui.BaseActivity_ViewBinding;
import com.synonex.android.R;

public class InviteRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InviteRecordActivity target;

  @UiThread
  public InviteRecordActivity_ViewBinding(InviteRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteRecordActivity_ViewBinding(InviteRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layer_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layer_recycler, "field 'recyclerView'", RecyclerView.class);
    // The no-data view is bound as a plain View because the activity only changes its visibility.
    target.layerNoData = Utils.findRequiredView(source, R.id.layer_no_data, "field 'layerNoData'");
  }

  @Override
  public void unbind() {
    InviteRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.layerNoData = null;

    super.unbind();
  }
}
