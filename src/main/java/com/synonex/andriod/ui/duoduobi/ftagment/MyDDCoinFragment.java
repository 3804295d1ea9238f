/*
 * Shows one user's coin records as a paged list with pull-to-refresh and load-more. Arguments
 * given to newInstance are read in initViews, which sets up the list and starts a refresh at once.
 * Each request asks for page number page with ten rows and the record type; appendRecords then
 * replaces the list for page one or appends for later pages, advances page, and flags the end of
 * data. An empty first page shows the no-data layer instead of the list.
 */
package com.synonex.andriod.ui.duoduobi.ftagment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.synonex.andriod.adapter.MyDDCoinAdapter;
import com.synonex.andriod.bean.MyDDCoinRecordBean;
import com.synonex.andriod.ui.BaseFragment;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.ToastUtils;

/**
 * 我的多多币
 */
public class MyDDCoinFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read back in initViews.
     */
    public static final String KEY_CATE_ID = "cate_id";
    public static final String KEY_TYPE = "type";

    @BindView(R.id.layer_refresh)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.layer_recycler)
    public RecyclerView recyclerView;

    @BindView(R.id.layer_no_data)
    public View layerNoData;

    /**
     * Both stay 0 when no arguments were set; only recordType is sent with the request.
     */
    private int cateId;
    private int recordType;

    private MyDDCoinAdapter adapter;
    /**
     * The list handed to the adapter at construction; it is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private ArrayList<MyDDCoinRecordBean.Record> records = new ArrayList<>();
    /**
     * Next page to request, 1-based; set back to 1 by a refresh and advanced only after a response
     * with rows.
     */
    private int page = 1;

    public static MyDDCoinFragment newInstance(int cateId, int recordType) {
        MyDDCoinFragment fragment = new MyDDCoinFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_CATE_ID, cateId);
        args.putInt(KEY_TYPE, recordType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_dd_coin;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Arguments are read here, before the first request, because autoRefresh below triggers
        // loadRecords.
        Bundle bundle = getArguments();
        if (bundle != null) {
            cateId = bundle.getInt(KEY_CATE_ID);
            recordType = bundle.getInt(KEY_TYPE);
        }
        // A refresh restarts from page 1, while load-more keeps the current page number.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                MyDDCoinFragment.this.loadRecords(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadRecords(true);
            }
        });

        DividerItemDecoration decoration = new DividerItemDecoration(
                getContext(), DividerItemDecoration.VERTICAL
        );
        // requireNonNull turns a missing divider drawable into an immediate exception rather than
        // a null passed to setDrawable.
        decoration.setDrawable(Objects.requireNonNull(
                ContextCompat.getDrawable(getContext(), R.drawable.bg_divider_e5_1)
        ));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyDDCoinAdapter(getContext(), records);
        recyclerView.setAdapter(adapter);
        // Starts the first load by firing the refresh listener, with the header animation.
        smartRefreshLayout.autoRefresh();
    }

    private void loadRecords(boolean fromMore) {
        if (!fromMore) {
            page = 1;
        }

        // The page size is fixed at 10; the server's per_page value, not this number, decides when
        // load-more stops.
        ApiService.getDDCoinRecords(page, 10, recordType).subscribe(new ApiCallback<MyDDCoinRecordBean>() {

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                // Both finish calls are made because the same callback serves refresh and
                // load-more, and the one not in progress has nothing to close.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                super.onFailure(errorMsg, errorCode);
                ToastUtils.show(getContext(), errorMsg);
            }

            @Override
            public void onSuccess(MyDDCoinRecordBean ddCoinRecordBean) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Only code 0 reaches appendRecords; any other code shows the server message and
                // keeps the list and page unchanged.
                if (ddCoinRecordBean.code == 0) {
                    appendRecords(ddCoinRecordBean.getList());
                } else {
                    ToastUtils.show(getContext(), ddCoinRecordBean.message);
                }
            }
        });
    }

    private void appendRecords(MyDDCoinRecordBean.List recordList) {
        // Page 1 means this response answers a refresh, so the old rows are cleared and the
        // adapter told at once, which leaves no stale rows when the method returns early.
        if (page == 1) {
            records.clear();
            adapter.notifyDataSetChanged();

            if (recordList == null) {
                showNoData();
                return;
            }

            ArrayList<MyDDCoinRecordBean.Record> data = recordList.getData();
            // An empty first page shows the no-data layer and returns before page is advanced, so
            // the next request asks for page 1 again.
            if (data == null || data.size() <= 0) {
                showNoData();
                return;
            }
            hideNoData();

            // A page shorter than per_page is the last one; with per_page 10 and 7 rows, load-more
            // is marked finished, the rows are added and page becomes 2.
            if (data.size() < recordList.getPer_page()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            records.addAll(data);
        } else {
            // On a later page, a missing or empty list means the end was reached; page is not
            // advanced.
            if (recordList == null) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }

            ArrayList<MyDDCoinRecordBean.Record> data = recordList.getData();
            if (data == null || data.size() <= 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }

            if (data.size() < recordList.getPer_page()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            records.addAll(data);
        }
        // Advanced only after rows were added, so the next load-more asks for the page after the
        // one just shown.
        page++;
        adapter.notifyDataSetChanged();
    }

    private void hideNoData() {
        layerNoData.setVisibility(View.GONE);
    }

    private void showNoData() {
        layerNoData.setVisibility(View.VISIBLE);
    }
}
