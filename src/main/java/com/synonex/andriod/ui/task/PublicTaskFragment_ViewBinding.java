/*
 * Binds PublicTaskFragment's refresh layout and category recycler into its public fields by id,
 * after the base fragment's own bindings. unbind clears the two fields and then the base ones, and
 * it throws if called a second time.
 */
package com.synonex.andriod.ui.task;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synonex.andriod.ui.BaseFragment_ViewBinding;
import com.synonex.android.R;

public class PublicTaskFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PublicTaskFragment target;

    @UiThread
    public PublicTaskFragment_ViewBinding(PublicTaskFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type.
        target.layerRefresh = Utils.findRequiredViewAsType(source, R.id.layer_refresh, "field 'layerRefresh'", SmartRefreshLayout.class);
        target.recyclerCateList = Utils.findRequiredViewAsType(source, R.id.recycler_cate_list, "field 'recyclerCateList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PublicTaskFragment target = this.target;
        if (target == null) {
            // Reached when unbind has already run once.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so any later call takes the throwing branch.
            this.target = null;
            target.layerRefresh = null;
            target.recyclerCateList = null;
            super.unbind();
        }
    }
}
