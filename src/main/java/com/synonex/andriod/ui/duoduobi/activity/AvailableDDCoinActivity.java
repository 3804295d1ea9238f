/*
 * Shows the available coin balance passed in through the route, plus a paged list of property
 * records loaded from ApiService.getProperty. initView fills the header from hallIndex, wires
 * pull-to-refresh and load-more to loadProperties, then starts an automatic refresh.
 * loadProperties resets page to 1 for a refresh. bindList replaces or appends the results,
 * advances page, and decides when there is no more data or when the empty view shows. The transfer
 * button closes all activities and opens the coin hall route.
 */
package com.synonex.andriod.ui.duoduobi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.synonex.andriod.adapter.PropertyAdapter;
import com.synonex.andriod.bean.HallIndexBean;
import com.synonex.andriod.bean.PropertyBean;
import com.synonex.andriod.ui.BaseActivity;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.AppManager;
import unnamed.AppUtil;
import unnamed.Router;
import unnamed.ToastUtils;

@Route(path = "/pages/user/ddcoin/available")
public class AvailableDDCoinActivity extends BaseActivity {
    @BindView(R.id.txt_value)
    public TextView txtValue;
    @BindView(R.id.txt_cny)
    public TextView txtCny;
    @BindView(R.id.iv_top)
    public ImageView ivTop;
    @BindView(R.id.layer_refresh)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layer_recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.layer_no_data)
    public View layerNoData;
    @BindView(R.id.txt_transfer_now)
    public TextView txtTransferNow;

    /**
     * Injected through the "obj" route key. When it or its data is null, the balance texts stay as
     * laid out.
     */
    @Autowired(name = "obj")
    public HallIndexBean hallIndex;

    /**
     * Backing list shared with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<PropertyBean.Data> dataList = new ArrayList<>();
    private PropertyAdapter adapter;
    /**
     * Next page to request. It starts at 1 and only grows after a successful bind, so a failed
     * request retries the same page.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.act_available_dd_coin;
    }

    @Override
    public void initView() {
        super.initView();
        setBackIcon();
        setTitleWhite();
        setPageTitle(R.string.title_available_dd_coin);

        if (hallIndex != null) {
            HallIndexBean.Data data = hallIndex.getData();
            if (data != null) {
                txtValue.setText(data.getFree());
                txtCny.setText(getString(R.string.symbol_approximate, data.getFree_cny()));
            }
        }

        // Listeners are set before autoRefresh below so that the automatic refresh reaches
        // loadProperties(false).
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadProperties(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadProperties(true);
            }
        });
        adapter = new PropertyAdapter(this, dataList);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        // requireNonNull makes a missing divider drawable fail here at once rather than later
        // during drawing.
        dividerItemDecoration.setDrawable((Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.bg_divider_e5_1))));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Triggers the refresh listener, which loads page 1.
        smartRefreshLayout.autoRefresh();
        AppUtil.setViewSize(ivTop, 0, 400);

        // throttleFirst keeps only the first click in each 500 ms window, so a double tap
        // navigates once.
        RxView.clicks(txtTransferNow).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            AppManager.getInstance().finishAll();
            Router.navigate("/pages/tabBar/ddCoin/hall/ddCoin");
        });
    }

    /**
     * With loadMore false the list restarts from page 1. With true it requests the current
     * counter, which already points past the last page bound.
     */
    private void loadProperties(final boolean loadMore) {
        if (!loadMore) {
            page = 1;
        }

        ApiService.getProperty(page).subscribe(new ApiCallback<PropertyBean>() {
            @Override
            public void onFailure(String errorMsg, int code) {
                // Both indicators are stopped whichever one started the call, since the callback
                // does not know which it was.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

                super.onFailure(errorMsg, code);
            }

            @Override
            public void onSuccess(PropertyBean bean) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

                // A non-zero code is a server-side error: its message is shown and the list is
                // left as it was.
                if (bean.code == 0) {
                    bindList(bean.getList());
                } else {
                    ToastUtils.show(AvailableDDCoinActivity.this, bean.message);
                }
            }
        });
    }

    /**
     * Example with per_page 10: page 1 returns 10 items, the list is replaced and page becomes 2.
     * Page 2 then returns 4; since 4 < 10 load-more is closed, the items are appended and page
     * becomes 3.
     */
    private void bindList(PropertyBean.List list) {
        if (page == 1) {//第一页先清除老数据
            dataList.clear();
            // Notifies right after clearing so the view drops old rows even when the method
            // returns early for empty data.
            adapter.notifyDataSetChanged();

            if (list == null) {
                showNoData();
                return;
            }
            // This local hides the field; the field is reached through this.dataList.
            ArrayList<PropertyBean.Data> dataList = list.getData();
            if (dataList == null || dataList.size() <= 0) {
                showNoData();
                return;
            } else {
                hideNoData();
                // A page shorter than per_page is treated as the last one.
                if (dataList.size() < list.getPer_page()) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();//NoMoreData
                }
                this.dataList.addAll(dataList);
            }
        } else { //其它页
            // On later pages a null or empty result only ends load-more. Rows already shown stay
            // and page is not advanced.
            if (list == null) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();//NoMoreData
                return;
            }
            ArrayList<PropertyBean.Data> dataList = list.getData();
            if (dataList == null || dataList.size() <= 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();//NoMoreData
                return;
            }

            if (dataList.size() < list.getPer_page()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();//NoMoreData
            }
            this.dataList.addAll(dataList);
        }
        page++;//成功的话page++
        adapter.notifyDataSetChanged();
    }

    private void showNoData() {
        layerNoData.setVisibility(View.VISIBLE);
    }

    private void hideNoData() {
        layerNoData.setVisibility(View.GONE);
    }
}
