/*
 * Paged list of past sales. Pull-to-refresh, also started once by autoRefresh, requests page 1,
 * while load-more requests the current value of page. Both go through requestPage, and
 * updateRecords merges the result into records, the list handed to the adapter. page is the next
 * page to fetch: it starts at 1, is reset by a refresh and advances after each response that added
 * rows. A page shorter than its reported per_page size marks the end and stops further load-more.
 */
package com.synonex.andriod.ui.hall;

import android.graphics.drawable.Drawable;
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
import com.synonex.andriod.adapter.SellRecordAdapter;
import com.synonex.andriod.bean.SellRecordBean;
import com.synonex.andriod.ui.BaseActivity;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.ToastUtils;

@Route(path = "/pages/user/sell_record")
public class SellRecordActivity extends BaseActivity {

    @BindView(R.id.layer_refresh)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layer_recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.layer_no_data)
    public View layerNoData;
    private int page = 1;
    /**
     * updateRecords changes this list in place and then calls notifyDataSetChanged, so the adapter
     * is given this same instance and the field is never reassigned.
     */
    private ArrayList<SellRecordBean.Data> records = new ArrayList<>();
    private SellRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_sold_record;
    }

    @Override
    public void initView() {
        super.initView();
        setPageTitle(R.string.title_sell_record);
        setToolbarColor(R.color.white);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                requestPage(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                requestPage(true);
            }
        });
        // autoRefresh shows the refresh header and triggers onRefresh, so the first page loads
        // through the same path as a manual pull.
        smartRefreshLayout.autoRefresh();

        adapter = new SellRecordAdapter(this, records);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bg_divider_e5_1);
        // requireNonNull makes a missing divider drawable fail here with NullPointerException
        // rather than inside the decoration.
        divider.setDrawable(Objects.requireNonNull(drawable));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
    }

    private void requestPage(boolean isLoadMore) {
        // Refresh restarts from page 1; load-more keeps page, which already points past the last
        // page added.
        if (!isLoadMore) {
            page = 1;
        }
        ApiService.getSellRecords(page).subscribe(new ApiCallback<SellRecordBean>() {
            @Override
            public void onFailure(String errMessage, int errCode) {
                // Both finish calls run whichever gesture started the request, so the header or
                // footer spinner stops on failure too.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                super.onFailure(errMessage, errCode);
            }

            @Override
            public void onSuccess(SellRecordBean bean) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Non-zero codes show the message and leave records and page untouched.
                if (bean.code == 0) {
                    SellRecordBean.List list = bean.getList();
                    updateRecords(list);
                } else {
                    ToastUtils.show(SellRecordActivity.this, bean.message);
                }
            }
        });
    }

    private void updateRecords(SellRecordBean.List list) {
        if (page == 1) { //第一页
            // Clearing and notifying before the null checks makes an empty first page remove stale
            // rows from a previous load instead of leaving them under the empty layer.
            records.clear();
            adapter.notifyDataSetChanged();
            if (null == list) {
                showEmptyLayer();
                return;
            }
            ArrayList<SellRecordBean.Data> listData = list.getData();
            if (null == listData || listData.size() <= 0) {
                showEmptyLayer();
                return;
            }
            hideEmptyLayer();
            // e.g. with per_page 10 and 7 rows returned, the rows are kept and load-more is
            // switched off; exactly 10 rows leaves it on.
            if (listData.size() < list.getPer_page()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData(); //已经是最后一页了,不再加载数据
            }
            records.addAll(listData);
        } else {
            // Later pages never touch the empty layer; an empty or missing page only ends
            // load-more and keeps page where it is.
            if (null == list) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            ArrayList<SellRecordBean.Data> listData = list.getData();
            if (null == listData || listData.size() <= 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData(); //已经是最后一页了,不再加载数据
                return;
            }
            if (listData.size() < list.getPer_page()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData(); //已经是最后一页了,不再加载数据
            }
            records.addAll(listData);
        }
        // page only advances when rows were added.
        page++;
        adapter.notifyDataSetChanged();
    }

    private void showEmptyLayer() {
        layerNoData.setVisibility(View.VISIBLE);
    }

    private void hideEmptyLayer() {
        layerNoData.setVisibility(View.GONE);
    }
}
