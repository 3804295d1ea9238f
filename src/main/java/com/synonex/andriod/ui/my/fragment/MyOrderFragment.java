/*
 * Shows a paged, pull-to-refresh list of orders for one status filter. initViews restores the
 * filter, builds the adapter over the shared orders list, and wires pull-down to a page-1 reload
 * and pull-up to the next page. initData adds the row tap handlers and makes the first load. Each
 * of these paths, a matching RefreshBean event and a successful give-up all go through loadOrders,
 * which tracks the page number and changes orders in place before redrawing.
 */
package com.synonex.andriod.ui.my.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.synonex.andriod.bean.BaseData;
import com.synonex.andriod.bean.RefreshBean;
import com.synonex.andriod.ui.BaseFragment;
import com.synonex.andriod.ui.my.adapter.MyOrderAdapter;
import com.synonex.andriod.ui.my.bean.MyOrderBean;
import com.synonex.andriod.ui.my.bean.MyOrderBean.ListBean.DataBean;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.DialogUtils;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.Subscribe;

public class MyOrderFragment extends BaseFragment {

    @BindView(R.id.layer_refresh)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layer_recycler)
    public RecyclerView recyclerView;

    public MyOrderAdapter adapter;
    /**
     * Filter sent with every page request. The constructor sets it and keeps it in the arguments,
     * from which initViews reads it back when the system recreates the fragment.
     */
    private int status = 1;
    /**
     * Next page to request. loadOrders resets it to 1 for a refresh and raises it after each
     * successful reply that has a non-null list.
     */
    private int page = 1;

    /**
     * Sets no arguments. initViews calls requireArguments, so a fragment made this way needs
     * arguments set before its views are built.
     */
    public MyOrderFragment() {
    }

    public MyOrderFragment(int status) {
        this.status = status;
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
    }

    /**
     * The adapter is built from this list, and loadOrders changes it in place before calling
     * notifyDataSetChanged.
     */
    public List<DataBean> orders = new ArrayList<>();

    /**
     * Always returns true. MyrequestFragment registers with EventBus itself in initViews instead.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs on the main thread. Only a RefreshBean whose page is PAGE_MY_PUBLIC_RECEIVE_ORDER_LIST
     * reloads from page 1; a null event or any other page is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(RefreshBean refreshBean) {

        if (refreshBean == null)
            return;

        if (refreshBean.getPage() == RefreshBean.PAGE_MY_PUBLIC_RECEIVE_ORDER_LIST) {
            loadOrders(false);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Bundle.getInt yields 0 when the key is absent.
        status = requireArguments().getInt("status");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_divider_trans_15));
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new MyOrderAdapter(orders, getContext());
        recyclerView.setAdapter(adapter);
        // BaseQuickAdapter shows this layout while the list has no rows.
        adapter.setEmptyView(R.layout.mysendnulllayout);

        // Both listeners leave closing the spinner to loadOrders' callbacks.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadOrders(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadOrders(true);
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        // BaseQuickAdapter passes child taps to onItemChildClick only for ids registered here.
        adapter.addChildClickViewIds(R.id.txt_giveup, R.id.txt_label);
        // A row tap opens a confirmation popup, and only its confirm action gives the order up,
        // through giveUpOrder.
        adapter.setOnItemClickListener(new MyOrderAdapter.OnOrderClickListener() {
            @Override
            public void onOrderClick(DataBean dataBean) {
                DialogUtils.showConfirmPopup(getActivity(),
                        getString(R.string.tips_gentle),
                        getString(R.string.dialog_content_give_up_task),
                        getString(R.string.cancel),
                        getString(R.string.give_up), new DialogUtils.NoOpConfirmListener() {
                            @Override
                            public void onConfirm() {
                                giveUpOrder(dataBean);
                            }
                        });

            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.txt_giveup:
                        // Gives up the order at the tapped position straight away, with no popup,
                        // then reloads from page 1 on success.
                        ApiService.giveUpOrder(orders.get(position).getId()).subscribe(new ApiCallback<BaseData>() {
                            @Override
                            public void onSuccess(BaseData baseData) {
                                ToastUtils.show(getContext(), baseData.getMessage());
                                loadOrders(false);
                            }
                        });
                        break;

                    case R.id.txt_label:
                        //变更标签
                        ApiService.updateTaskStatus(orders.get(position).getId(), orders.get(position).getTask().toString()).subscribe(new ApiCallback<BaseData>() {
                            @Override
                            public void onSuccess(BaseData baseData) {
                                ToastUtils.show(getContext(), baseData.getMessage());
                                adapter.notifyDataSetChanged();
                            }
                        });
                        break;

                }
            }
        });
        // First load, from page 1.
        loadOrders(false);
    }

    /**
     * Runs after the popup is confirmed. It sends the same request and does the same reload as the
     * txt_giveup branch.
     */
    private void giveUpOrder(DataBean item) {
        ApiService.giveUpOrder(item.getId()).subscribe(new ApiCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData baseData) {
                ToastUtils.show(getContext(), baseData.getMessage());
                loadOrders(false);
            }
        });
    }


    /**
     * With isLoadMore false it restarts at page 1, and a successful reply replaces the rows; with
     * true it appends. Example: after two successful pages, page is 3; a refresh sets it to 1, the
     * reply replaces the rows, and page becomes 2.
     */
    private void loadOrders(boolean isLoadMore) {
        if (!isLoadMore)
            page = 1;
        ApiService.getMyOrders(status,page).subscribe(new ApiCallback<MyOrderBean>() {
            @Override
            public void onSuccess(MyOrderBean myOrderBean) {
                // Both spinners are closed whichever one started the call, and before the result
                // code is checked.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

                // A non-zero code only shows the server message. A null list leaves both the rows
                // and page unchanged.
                if (myOrderBean.getCode() == 0) {
                    if (myOrderBean.getList() != null) {
                        if (!isLoadMore)
                            orders.clear();
                        List<DataBean> newOrders = myOrderBean.getList().getData();
                        orders.addAll(newOrders);
                        adapter.notifyDataSetChanged();
                        // Page advances even when the reply held no rows, so the next load-more
                        // asks for the page after it.
                        page++;
                    }
                } else {
                    ToastUtils.show(getContext(), myOrderBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

}
