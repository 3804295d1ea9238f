/*
 * Shows a paged list of submissions awaiting audit for one task, and lets the user approve or
 * reject each one. newInstance stores the task id, the status filter and the task summary values
 * as arguments, and initViews reads them back. Pull-to-refresh and load-more both go through
 * fetchList, which tracks the page number in the shared page field. applyPage merges each reply
 * into items and stamps every row with the task summary. Approving or rejecting calls applyAudit;
 * a code-0 reply restarts the list from page 1, and every reply calls MessageStore.invalidate().
 */
package com.synonex.andriod.ui.home.ftagment;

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
import com.synonex.andriod.adapter.ToExamineAdapter;
import com.synonex.andriod.bean.AuditListBean;
import com.synonex.andriod.bean.BaseData;
import com.synonex.andriod.ui.BaseFragment;
import com.synonex.andriod.widget.CusDividerItemDecoration;
import com.synonex.android.R;

import java.util.ArrayList;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.DialogUtils;
import unnamed.MessageStore;
import unnamed.ToastUtils;

public class ToExamineFragment extends BaseFragment {

    /**
     * These argument keys are written by newInstance and read back in initViews.
     */
    public static final String KEY_ID = "bundle_id";
    public static final String KEY_STATUS = "bundle_status";

    public static final String KEY_PER_AMOUNT = "bundle_main_per_amount";
    public static final String KEY_TASK_COUNT = "bundle_main_task_count";
    public static final String KEY_ABLE_COUNT = "bundle_main_able_count";
    public static final String KEY_CATE_NAME = "bundle_main_cate_name";
    /**
     * Read from the arguments in initViews, and passed with status to every list request.
     */
    private String taskId;
    private int status;

    /**
     * These four values come from the arguments, not from the list reply. fillItemFields copies
     * them onto every row received.
     */
    private String perAmount;
    private int taskCount;
    private int ableCount;
    private String cateName;


    @BindView(R.id.layer_recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.layer_smart_scroll)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layer_no_data)
    public View layerNoData;
    private ToExamineAdapter adapter;
    /**
     * applyPage edits this list in place rather than replacing it, then notifies the adapter.
     */
    private ArrayList<AuditListBean.Data> items = new ArrayList<>();
    /**
     * The next page to request. A refresh resets it to 1, and applyPage advances it only after a
     * reply adds rows.
     */
    private int page = 1;

    /**
     * All six values go into the argument bundle, so they are kept when the system recreates the
     * fragment.
     */
    public static ToExamineFragment newInstance(String id, int status, String perAmount, int taskCount, int ableCount, String cateName) {
        ToExamineFragment toExamineFragment = new ToExamineFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ID, id);
        args.putInt(KEY_STATUS, status);
        args.putString(KEY_PER_AMOUNT, perAmount);
        args.putInt(KEY_TASK_COUNT, taskCount);
        args.putInt(KEY_ABLE_COUNT, ableCount);
        args.putString(KEY_CATE_NAME, cateName);
        toExamineFragment.setArguments(args);
        return toExamineFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_to_examine;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Without arguments, taskId stays null and status stays 0. With arguments, a missing id
        // becomes "", and a missing perAmount or cateName stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            taskId = arguments.getString(KEY_ID, "");
            status = arguments.getInt(KEY_STATUS, 0);
            perAmount = arguments.getString(KEY_PER_AMOUNT);
            taskCount = arguments.getInt(KEY_TASK_COUNT,0);
            ableCount = arguments.getInt(KEY_ABLE_COUNT,0);
            cateName = arguments.getString(KEY_CATE_NAME);
        }
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchList(false, taskId, status);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fetchList(true, taskId, status);
            }
        });
        // Starts the refresh listener, so the first load uses the taskId and status read above.
        // applyPage uses adapter, which is created just below, so the reply must not be handled
        // before initViews finishes.
        smartRefreshLayout.autoRefresh();
        // The status filter also goes to the adapter.
        adapter = new ToExamineAdapter(getContext(), items, status);
        adapter.setOnItemClickListener(new ToExamineAdapter.ItemClickListener() {
            @Override
            public void onItemSelected(String item) {
            }

            @Override
            public void onAgree(int position) {
                DialogUtils.showTips(getActivity(), getString(R.string.dialog_content_to_examine_agree), new DialogUtils.NoOpConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Approval sends audit status 3 with an empty reason, and only after the
                        // user confirms the dialog.
                        applyAudit(3, "", position);
                    }
                });
            }

            @Override
            public void onReject(int position) {
                DialogUtils.showTextInputDialog(getActivity(), getString(R.string.title_dialog_to_examine_reject),
                        getString(R.string.hint_dialog_to_examine_reject), new DialogUtils.InputListener() {
                            @Override
                            public void onInput(String content) {
                                // Rejection sends audit status 4 with the text typed in the dialog
                                // as the reason.
                                applyAudit(4, content, position);
                            }
                        });
            }
        });
        CusDividerItemDecoration divider =
                new CusDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_divider_e5_1));
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * position indexes items as it stands at the call. The row's own id and its task id are sent
     * to the server.
     */
    private void applyAudit(int auditStatus, String reason, int position) {
        AuditListBean.Data data = items.get(position);
        ApiService.auditUserTask(data.getId(), auditStatus, reason, data.getTask_id())
                .subscribe(new ApiCallback<BaseData>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        ToastUtils.show(getContext(), msg);
                    }

                    @Override
                    public void onSuccess(BaseData baseData) {
                        // Only a code-0 reply reloads the list from page 1. Whatever the code, the
                        // stored message data is invalidated and the server's message is shown.
                        if (baseData.code == 0) {
                            smartRefreshLayout.autoRefresh();
                        }
                        MessageStore.invalidate();
                        ToastUtils.show(getContext(), baseData.message);
                    }
                });
    }

    /**
     * A refresh resets page to 1 before the request. Load-more keeps the current page, which
     * applyPage has already moved one past the last page shown. Both spinners are stopped on any
     * success or failure, so whichever action started the call ends.
     */
    private void fetchList(boolean isLoadMore, String taskId, int status) {
        if (!isLoadMore) {
            page = 1;
        }
        ApiService.getAuditList(taskId, status, page)
                .subscribe(new ApiCallback<AuditListBean>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        super.onFailure(msg, code);
                        ToastUtils.show(getContext(), msg);
                    }

                    @Override
                    public void onSuccess(AuditListBean result) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();

                        // A non-zero code only stops the spinners and leaves the list as it is.
                        if (result.code == 0) {
                            applyPage(result.getList());
                        }
                    }
                });
    }

    /**
     * A null page changes nothing. On page 1 the list is cleared, and an empty reply shows the
     * no-data view and redraws the cleared list. Fewer items than per_page (e.g. 12 of 20) calls
     * finishLoadMoreWithNoMoreData(), as an empty later page does.
     */
    private void applyPage(AuditListBean.List auditPage) {
        if (auditPage == null) {
            return;
        }
        if (page == 1) {
            items.clear();
            if (auditPage == null) {
                showNoData();
                return;
            }
            ArrayList<AuditListBean.Data> nowDatas = auditPage.getData();
            if (nowDatas == null || nowDatas.size() <= 0) {
                showNoData();
                adapter.notifyDataSetChanged();
                return;
            }
            hideNoData();
            if (nowDatas.size() < auditPage.getPer_page()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            // Summary fields are stamped before the rows join items, so the adapter never sees a
            // row without them.
            fillItemFields(nowDatas);
            items.addAll(nowDatas);
        } else {
            ArrayList<AuditListBean.Data> nowDatas = auditPage.getData();
            if (nowDatas == null || nowDatas.size() <= 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            if (nowDatas.size() < auditPage.getPer_page()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            fillItemFields(nowDatas);
            items.addAll(nowDatas);
        }
        // Reached only when rows were added. For example, after page 1 returns 20 rows, page
        // becomes 2 and the next load-more asks for page 2.
        page++;
        adapter.notifyDataSetChanged();
    }

    /**
     * Writes the same four argument values onto every row. A null list is ignored.
     */
    private void fillItemFields(ArrayList<AuditListBean.Data> nowDatas) {
        if (nowDatas != null) {
            for (AuditListBean.Data nowData: nowDatas) {
                nowData.setPer_amount(perAmount);
                nowData.setAble_count(ableCount);
                nowData.setTask_count(taskCount);
                nowData.setCate_name(cateName);
            }
        }
    }

    private void showNoData() {
        layerNoData.setVisibility(View.VISIBLE);
    }

    private void hideNoData() {
        layerNoData.setVisibility(View.GONE);
    }
}
