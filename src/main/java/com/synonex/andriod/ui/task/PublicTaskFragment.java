/*
 * Shows a pull-to-refresh list of task categories fetched with ApiService.getCategories, with
 * load-more turned off. initViews sets up the title bar, registers the refresh listener, starts a
 * refresh, and then builds the recycler over cateList. Each successful response replaces cateList
 * and notifies the adapter.
 */
package com.synonex.andriod.ui.task;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.synonex.andriod.adapter.PublicTaskAdapter;
import com.synonex.andriod.bean.CateBean;
import com.synonex.andriod.ui.BaseFragment;
import com.synonex.android.R;

import java.util.ArrayList;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.Router;
import unnamed.ToastUtils;

public class PublicTaskFragment extends BaseFragment {

    @BindView(R.id.layer_refresh)
    public SmartRefreshLayout layerRefresh;

    @BindView(R.id.recycler_cate_list)
    public RecyclerView recyclerCateList;
    private PublicTaskAdapter adapter;

    /**
     * Backs the adapter; it is replaced only when a response carries a non-null list.
     */
    private ArrayList<CateBean.Cate> cateList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_list;
    }

    /**
     * 获取分类
     */
    private void fetchCates() {
        ApiService.getCategories().subscribe(new ApiCallback<CateBean>() {

            @Override
            public void onFailure(String message, int code) {
                // The spinner is stopped on both failure and success, so pull-to-refresh can be
                // used again.
                layerRefresh.finishRefresh();
                super.onFailure(message, code);
                // The failure message is also shown to the user as a toast.
                ToastUtils.show(getContext(), message);
            }

            @Override
            public void onSuccess(CateBean cateBean) {
                layerRefresh.finishRefresh();
                // A null body or a null list returns early and keeps the categories already shown.
                if (cateBean == null) {
                    return;
                }
                ArrayList<CateBean.Cate> list = cateBean.getList();
                if (list == null) {
                    return;
                }
                // Cleared and refilled in place rather than replaced, since the adapter was built
                // over this list.
                cateList.clear();
                cateList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViews() {
        super.initViews();
        setPageTitle(R.string.title_public_task);
        setRightText(R.string.title_right_task_des);
        setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a web route with a page bundled in the app's assets.
                Router.navigate("/pages/web", "url", "file:///android_asset/web_public_task_explain.html");
            }
        });
        hideBackButton();

        // The category request takes no page, so there is nothing further to load.
        layerRefresh.setEnableLoadMore(false);
        layerRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchCates();
            }
        });
        // autoRefresh fires the listener above, which sends the first category request.
        layerRefresh.autoRefresh();

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_divider_trans_15));
        recyclerCateList.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerCateList.addItemDecoration(itemDecoration);
        // The adapter is built over cateList, which fetchCates fills.
        adapter = new PublicTaskAdapter(getContext(), cateList);
        recyclerCateList.setAdapter(adapter);
    }


}
