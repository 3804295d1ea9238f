/*
 * Shows the invite record list with pull-to-refresh and load-more. setupViews registers both
 * listeners, attaches the adapter over the records list, and starts an automatic refresh. Each
 * fetch asks for the current page, and a refresh first resets page to 1. A response stops both
 * refresh indicators. A zero result code hands the page data to applyRecords, which fills records,
 * advances page and notifies the adapter. Any other code, or a failure, shows a toast. The adapter
 * and the activity share one records list, which is only cleared or appended to and never
 * reassigned.
 */
package com.synonex.andriod.ui.my.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.synonex.andriod.ui.BaseActivity;
import com.synonex.andriod.ui.adapter.InviteRecordAdapter;
import com.synonex.andriod.ui.bean.InviteRecordBean;
import com.synonex.android.R;

import java.util.ArrayList;

import unnamed.ApiService;
import unnamed.ApiCallback;
import unnamed.ToastUtils;

@Route(path = "/pages/user/record/invite")
public class InviteRecordActivity extends BaseActivity {
    @BindView(R.id.layer_smart_refresh)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layer_recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.layer_no_data)
    public View layerNoData;
    /**
     * Shared with the adapter by reference, so changes show only after notifyDataSetChanged.
     */
    private ArrayList<InviteRecordBean.Data> records = new ArrayList<>();
    /**
     * The next page to request, counted from 1; it advances only after a page with rows has been
     * applied.
     */
    private int page = 1;
    private InviteRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jnvite_record;
    }

    @Override
    public void initView() {
        super.initView();
        setPageTitle(R.string.title_invite_detail);
        setToolbarColor(R.color.white);

        setupViews();
    }

    private void setupViews() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh passes false so fetchRecords starts again at page 1.
                fetchRecords(false);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A load-more passes true so the current page value is used unchanged.
                fetchRecords(true);
            }
        });

        adapter = new InviteRecordAdapter(this, records);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_divider_e5_1));
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // autoRefresh fires the refresh listener, which makes the first request, and the adapter
        // is already attached so those rows can show.
        smartRefreshLayout.autoRefresh();
    }

    private void fetchRecords(final boolean loadMore) {
        // A load-more keeps page as applyRecords left it, one past the last page loaded. Example:
        // after page 1 loads, page is 2, so the next load-more asks for page 2.
        if (!loadMore) {
            this.page = 1;
        }

        ApiService.getInviteRecords(page).subscribe(new ApiCallback<InviteRecordBean>() {

            @Override
            public void onSuccess(InviteRecordBean inviteRecordBean) {
                // Both finish calls run whichever gesture started the request, so one callback
                // serves both refresh and load-more.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (inviteRecordBean.code == 0) {
                    applyRecords(inviteRecordBean.getList());
                } else {
                    ToastUtils.show(InviteRecordActivity.this, inviteRecordBean.message);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // The base callback's failure handling runs first, then the toast shows the error
                // text.
                super.onFailure(error, code);
                ToastUtils.show(InviteRecordActivity.this, error);
            }
        });
    }

    /**
     * A null list changes nothing, page included. On page 1 the list is cleared, and an empty page
     * shows the no-data view, drops the shown rows and keeps page at 1. A page shorter than
     * per_page also calls finishLoadMoreWithNoMoreData(). Example: per_page 10 with 7 rows adds 7
     * rows, calls it, and page becomes 2.
     */
    private void applyRecords(InviteRecordBean.List list) {
        if (list == null) {
            return;
        }
        if (page == 1) {
            records.clear();
            if (list == null) {
                //显示暂无数据
                showNoData();
                return;
            }

            ArrayList<InviteRecordBean.Data> list1 = list.getData();
            if (list1 != null && list1.size() > 0) {
                hideNoData();
            } else {
                showNoData();
                adapter.notifyDataSetChanged();
                return;
            }

            // A full page, for example 10 rows with per_page 10, leaves load-more enabled for the
            // next request.
            if (list1.size() < list.getPer_page()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            records.addAll(list1);
        } else {
            if (list == null) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }

            ArrayList<InviteRecordBean.Data> list1 = list.getData();
            // On later pages, an empty result calls finishLoadMoreWithNoMoreData() and leaves both
            // page and the list unchanged.
            if (list1 == null || list1.size() <= 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            } else if (list1.size() < list.getPer_page()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            records.addAll(list1);
        }

        page++;
        // One notify covers both a cleared-and-refilled first page and rows appended from a later
        // page.
        adapter.notifyDataSetChanged();
    }

    private void showNoData() {
        layerNoData.setVisibility(View.VISIBLE);
    }

    private void hideNoData() {
        layerNoData.setVisibility(View.GONE);
    }
}
