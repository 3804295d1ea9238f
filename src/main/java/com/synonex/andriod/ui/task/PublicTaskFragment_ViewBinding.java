package com.synonex.andriod.ui.task;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synonex.andriod.ui.BaseFragment_ViewBinding;
import com.synonex.android.R;

import unnamed.q6;

/**
 * Fills layerRefresh and recyclerCateList by id from fragment_task_list.
 */
public class PublicTaskFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PublicTaskFragment target;

    @UiThread
    public PublicTaskFragment_ViewBinding(PublicTaskFragment target, View source) {
        super(target, source);

        this.target = target;

        target.layerRefresh = q6.f(source, R.id.layer_refresh, "field 'layerRefresh'", SmartRefreshLayout.class);
        target.recyclerCateList = q6.f(source, R.id.recycler_cate_list, "field 'recyclerCateList'", RecyclerView.class);
    }

    /**
     * Nulls both fields. A second call throws, since target is already cleared.
     */
    @Override
    public void unbind() {
        PublicTaskFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.layerRefresh = null;
            target.recyclerCateList = null;
            super.unbind();
        }
    }
}
