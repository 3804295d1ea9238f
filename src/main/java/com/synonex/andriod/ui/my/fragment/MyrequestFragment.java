/*
 * Shows a paged list of the user's requests for one status, with pay and delete actions on each
 * row. initViews restores the status, registers with EventBus, and builds the adapter over the
 * shared orders list. Its callbacks open a password dialog for paying or a confirm popup for
 * deleting, and refresh and load-more are wired to loadOrders before an automatic refresh starts.
 * loadOrders hands each non-null reply list to updateOrderList, which uses page to choose between
 * replacing and appending. A successful pay or delete, or a RefreshBean for the audit page,
 * reloads from page 1.
 */
package com.synonex.andriod.ui.my.fragment;

import android.os.Bundle;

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
import com.synonex.andriod.bean.BaseData;
import com.synonex.andriod.bean.IndexBean;
import com.synonex.andriod.bean.RefreshBean;
import com.synonex.andriod.ui.BaseFragment;
import com.synonex.andriod.ui.my.adapter.MyrequestAdapter;
import com.synonex.andriod.ui.my.bean.MyrequestBean;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.AppDialog;
import unnamed.DialogUtils;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class MyrequestFragment extends BaseFragment {

    @BindView(R.id.layer_refresh)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layer_recycler)
    public RecyclerView recyclerView;

    public MyrequestAdapter adapter;
    /**
     * Filter given to the adapter and to every page request.
     */
    private int status = 0;
    /**
     * Next page to request. A refresh sets it to 1, and updateOrderList raises it only after a
     * page that adds rows.
     */
    private int page = 1;

    /**
     * Sets no arguments. initViews calls requireArguments, so arguments must be set before the
     * views are built.
     */
    public MyrequestFragment() {
    }

    public MyrequestFragment(int status) {
        this.status = status;
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
    }

    /**
     * The adapter is built from this list, and updateOrderList changes it in place before
     * redrawing.
     */
    public List<MyrequestBean.ListBean.DataBean> orders = new ArrayList<>();

    /**
     * The open password dialog, if there is one. onPayClick dismisses the previous one before
     * showing a new one, and payOrder dismisses it on code 0.
     */
    private AppDialog dialog;


    /**
     * Main thread only. A RefreshBean for PAGE_MY_PUBLIC_ORDER_AUDIT reloads from page 1; a null
     * event or any other page is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(RefreshBean refreshBean) {

        if (refreshBean == null)
            return;

        if (refreshBean.getPage() == RefreshBean.PAGE_MY_PUBLIC_ORDER_AUDIT) {
            loadOrders(false);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_myrequest;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Read back from the arguments, which outlive a recreation of the fragment.
        status = requireArguments().getInt("status");
        // register runs only when isRegistered reports false for this fragment. onDestroy calls
        // unregister with the same object, keeping the two paired.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_divider_trans_15));
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new MyrequestAdapter(status,orders, getContext());
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.mysendnulllayout);

        adapter.setOnItemClickListener(new MyrequestAdapter.OnRequestClickListener() {
            // The dialog title carries the item's total. The entered text goes to payOrder as the
            // password, along with the item id as a string.
            @Override
            public void onPayClick(MyrequestBean.ListBean.DataBean item) {
                //支付
                if (dialog != null)
                    dialog.dismiss();

                dialog = DialogUtils.showPasswordInput(getContext(), getString(R.string.dialog_title_pay, item.getTotal()), new DialogUtils.InputListener() {
                    @Override
                    public void onInput(String s) {
                        payOrder(String.valueOf(item.getId()), s);
                    }
                });

            }

            @Override
            public void onDeleteClick(MyrequestBean.ListBean.DataBean item) {
                //删除
                DialogUtils.showConfirmPopup(getActivity(), getString(R.string.tips_gentle), getString(R.string.dialog_content_del), getString(R.string.cancel), getString(R.string.sure), new DialogUtils.NoOpConfirmListener() {
                    @Override
                    public void onConfirm() {
                        deleteOrder(String.valueOf(item.getId()));
                    }
                });

            }
        });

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

        // autoRefresh fires the refresh listener above, and this is the fragment's first page
        // load.
        smartRefreshLayout.autoRefresh();

    }




    /**
     * Code 0 reloads from page 1. The server message is shown for every code.
     */
    private void deleteOrder(String id) {
        ApiService.cancelTask(id).subscribe(new ApiCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData baseData) {
                if (baseData.code == 0) {
                    //删除成功,刷新列表
                    loadOrders(false);
                }
                ToastUtils.show(getContext(), baseData.message);
            }
        });
    }

    /**
     * Sends the id and the entered password. The server message is shown for every code.
     */
    private void payOrder(String id, String pwd) {
        ApiService.payTask(id, pwd).subscribe(new ApiCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData baseData) {
                // On code 0 the list reloads, the dialog closes, and IndexBean(1, 1) is posted
                // through EventBus.
                if (baseData.code == 0) {
                    //刷新
                    loadOrders(false);
                    dialog.dismiss();

                    EventBus.getDefault().post(new IndexBean(1, 1));
                }
                ToastUtils.show(getContext(), baseData.message);
            }
        });
    }

    /**
     * updateOrderList reads page to decide between replacing and appending, so page has to be 1
     * exactly when a refresh reply arrives.
     */
    private void loadOrders(boolean isLoadMore) {
        if (!isLoadMore)
            page = 1;
        ApiService.getMyRequests(status,page).subscribe(new ApiCallback<MyrequestBean>() {
            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(MyrequestBean myrequestBean) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

                // A non-zero code shows the message, and a null list changes nothing.
                if (myrequestBean.getCode() == 0) {
                    if (myrequestBean.getList() != null) {
                        updateOrderList(myrequestBean.getList());
                    }
                } else {
                    ToastUtils.show(getContext(), myrequestBean.getMessage());
                }
            }
        });
    }

    /**
     * Page 1 replaces the rows and later pages append. A page shorter than per_page calls
     * finishLoadMoreWithNoMoreData, as does an empty later page. Example: per_page 10 with 7 rows
     * on page 1 shows 7 rows, calls it and sets page to 2.
     */
    private void updateOrderList( MyrequestBean.ListBean listBean) {

        if (listBean == null)
            return;
        if (page == 1) {
            orders.clear();
            if (listBean == null) {
                showEmptyView();
                return;
            }
            ArrayList<MyrequestBean.ListBean.DataBean> order_lsit = listBean.getData();
            // An empty first page leaves the list cleared and page still 1. A later load-more then
            // requests page 1 again, and its reply replaces the rows.
            if (order_lsit == null || order_lsit.size() <= 0) {
                showEmptyView();
                adapter.notifyDataSetChanged();
                return;
            }
            hideEmptyView();
            if (order_lsit.size() < listBean.getPer_page()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            orders.addAll(order_lsit);
        } else { //加载更多
            if (listBean == null) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            ArrayList<MyrequestBean.ListBean.DataBean> order_lsit = listBean.getData();
            // An empty later page marks the end of the data but leaves page and the display
            // unchanged.
            if (order_lsit == null || order_lsit.size() <= 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            if (order_lsit.size() < listBean.getPer_page()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            orders.addAll(order_lsit);
        }
        // Example: 10 rows appended on page 2 make page 3, and the redraw shows them.
        page++;
        adapter.notifyDataSetChanged();
    }

    private void hideEmptyView() {
        //TODO 暂未处理
    }

    private void showEmptyView() {
        //TODO 暂未处理
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);  //解除注册
    }
}
