/*
 * Connects SellRecordActivity's refresh layout, list and empty-state view to the views with
 * matching IDs under a root, defaulting to the window's decor view, and clears them on unbind,
 * which may run only once.
 */
package com.synonex.andriod.ui.hall;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synonex.andriod.ui.BaseActivity_ViewBinding;
import com.synonex.android.R;

public class SellRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SellRecordActivity target;

    @UiThread
    public SellRecordActivity_ViewBinding(SellRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellRecordActivity_ViewBinding(SellRecordActivity target, View source) {
        super(target, source);

        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layer_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layer_recycler, "field 'recyclerView'", RecyclerView.class);
        // layerNoData is declared as a plain View, so only its presence is checked, not its type.
        target.layerNoData = Utils.findRequiredView(source, R.id.layer_no_data, "field 'layerNoData'");
    }

    @Override
    public void unbind() {
        // Clearing target before the fields means a second unbind call throws instead of nulling
        // the fields again.
        SellRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.layerNoData = null;

        super.unbind();
    }
}
