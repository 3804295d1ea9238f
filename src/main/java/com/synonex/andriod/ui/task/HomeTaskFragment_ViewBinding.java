/*
 * Binds HomeTaskFragment's refresh layout, recycler and no-data view into its public fields by id,
 * after the base fragment's own bindings. unbind clears those fields and then the base ones.
 */
package com.synonex.andriod.ui.task;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synonex.andriod.ui.BaseFragment_ViewBinding;
import com.synonex.android.R;

public class HomeTaskFragment_ViewBinding extends BaseFragment_ViewBinding {
    private HomeTaskFragment target;

    @UiThread
    public HomeTaskFragment_ViewBinding(HomeTaskFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has another type.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layer_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layer_recycler, "field 'recyclerView'", RecyclerView.class);
        target.layerNoData = Utils.findRequiredView(source, R.id.layer_no_data, "field 'layerNoData'");
    }

    @Override
    public void unbind() {
        HomeTaskFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so any later unbind takes the throwing branch above.
            this.target = null;
            target.smartRefreshLayout = null;
            target.recyclerView = null;
            target.layerNoData = null;
            super.unbind();
        }
    }
}
