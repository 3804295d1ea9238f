/*
 * Shows a paged list of profit records under the transfer-detail title, with pull-to-refresh and
 * pull-up loading. A refresh resets page to 1, and a load-more keeps the current page.
 * requestRecords fetches that page, and handleRecords merges it into records, which the adapter
 * displays. page advances only after a page with rows is added, so an empty, rejected or failed
 * request leaves it unchanged for the retry. A page shorter than per_page tells the refresh layout
 * there is no more data.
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
import com.synonex.andriod.ui.adapter.ProfitRecordAdapter;
import com.synonex.andriod.ui.bean.ProfitRecordBean;
import com.synonex.android.R;

import java.util.ArrayList;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.ToastUtils;

/**
 * Registers the screen with ARouter under this path so it can be opened by its path string.
 */
@Route(path = "/pages/user/record/transfer")
public class TransferRecordActivity extends BaseActivity {

    @BindView(R.id.layer_smart_refresh)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.layer_recycler)
    public RecyclerView recyclerView;

    @BindView(R.id.layer_no_data)
    public View layerNoData;

    private ProfitRecordAdapter adapter;
    private ArrayList<ProfitRecordBean.Data> records = new ArrayList<>();

    /**
     * Next page to request, starting at 1.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_profit_record;
    }

    @Override
    public void initView() {
        super.initView();
        setPageTitle(R.string.title_transfer_detail);
        setToolbarColor(R.color.white);
        setupList();
    }

    private void setupList() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestRecords(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestRecords(true);
            }
        });
        adapter = new ProfitRecordAdapter(this, records);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_divider_e5_1));
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.autoRefresh();
    }

    private void requestRecords(boolean isLoadMore) {
        // A load-more keeps page as handleRecords left it, one past the last page shown.
        if (!isLoadMore) {
            page = 1;
        }
        ApiService.getProfitRecords(page).subscribe(new ApiCallback<ProfitRecordBean>() {
            @Override
            public void onSuccess(ProfitRecordBean profitRecordBean) {
                // Both spinners are ended whichever gesture started the request, since the
                // callback does not track which one.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // A non-zero code is an error reported by the server; its message is shown and the
                // list stays as it was.
                if (0 == profitRecordBean.code) {
                    handleRecords(profitRecordBean.getList());
                } else {
                    ToastUtils.show(TransferRecordActivity.this, profitRecordBean.message);
                }
            }

            @Override
            public void onFailure(String message, int i) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                super.onFailure(message, i);
                ToastUtils.show(TransferRecordActivity.this, message);
            }
        });
    }

    private void handleRecords(ProfitRecordBean.List list) {
        // A missing list body is ignored on any page, with no change to rows or page.
        if (null == list) {
            return;
        }
        if (page == 1) {
            // A first page replaces everything shown, so earlier rows are dropped before new ones
            // are added.
            records.clear();
            if (null == list) {
                showNoData();
                return;
            }
            ArrayList<ProfitRecordBean.Data> data = list.getData();
            if (null != data && data.size() > 0) {
                hideNoData();
                // Example: with per_page 10, a first page of 10 rows sets page to 2; a following
                // page of 4 rows stops further loading and sets page to 3.
                if (data.size() < list.getPer_page()) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                records.addAll(data);
            } else {
                // An empty first page shows the no-data view, drops the shown rows and leaves page
                // at 1.
                showNoData();
                adapter.notifyDataSetChanged();
                return;
            }
        } else {
            if (null == list) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            ArrayList<ProfitRecordBean.Data> data = list.getData();
            if (null != data && data.size() > 0) {
                if (data.size() < list.getPer_page()) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                records.addAll(data);
            } else {
                // An empty later page ends loading without moving page.
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
        }
        page++;
        adapter.notifyDataSetChanged();
    }

    private void showNoData() {
        layerNoData.setVisibility(View.VISIBLE);
    }

    private void hideNoData() {
        layerNoData.setVisibility(View.GONE);
    }
}
