/*
 * Shows a paged, pull-to-refresh list of tasks, filled either by a category id or by a search
 * keyword read from the fragment arguments. initViews reads the arguments and then calls
 * setupList, whose refresh and load-more listeners choose the request by whether cateId is -1. The
 * page counter and taskList are shared between those listeners and the response callbacks. A
 * refresh sets page to 1, a load-more raises it before the request, and a failure lowers it again.
 * The adapter is built over taskList and is notified after each change to it.
 */
package com.synonex.andriod.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.synonex.andriod.adapter.HomeTaskAdapter;
import com.synonex.andriod.bean.TaskItemBean;
import com.synonex.andriod.ui.BaseFragment;
import com.synonex.android.R;

import java.util.ArrayList;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.Router;

/**
 * 首页中的任务列表
 */
public class HomeTaskFragment extends BaseFragment {


    /**
     * Bound by ButterKnife when the views are created; its finishRefresh and finishLoadMore calls
     * stop whichever spinner started the current request.
     */
    @BindView(R.id.layer_refresh)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.layer_recycler)
    public RecyclerView recyclerView;
    private HomeTaskAdapter adapter;
    /**
     * Holds every page loaded so far; a page-1 response clears it before adding, later pages are
     * appended.
     */
    private ArrayList<TaskItemBean.HomeTaskBean> taskList = new ArrayList<>();

    /**
     * Search term from ARG_KEYWORDS or setKeywords; while it is null or empty, keyword requests
     * are not sent.
     */
    private String keywords;

    @BindView(R.id.layer_no_data)
    public View layerNoData;

    /**
     * One-based index of the page last requested; it is sent with both kinds of request.
     */
    private int page = 1;
    // 为 -1 时按关键字搜索
    private int cateId = -1;

    /**
     * Argument keys read back in initViews.
     */
    public static final String ARG_ID = "intent_key_id";
    public static final String ARG_KEYWORDS = "intent_key_keywords";

    /**
     * In initViews, a typeId of -1 here gives the same keyword mode as having no id at all.
     */
    public static HomeTaskFragment newInstanceById(int typeId) {
        Bundle args = new Bundle();
        args.putInt(ARG_ID, typeId);
        HomeTaskFragment fragment = new HomeTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No id is stored, so initViews falls back to -1 for cateId and the fragment runs in keyword
     * mode.
     */
    public static HomeTaskFragment newInstanceByKeyword(String keywords) {
        Bundle args = new Bundle();
        args.putString(ARG_KEYWORDS, keywords);
        HomeTaskFragment fragment = new HomeTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 按照类型Id获取任务列表
     *
     * @param append 是否为加载更多
     */
    private void fetchTasksById(boolean append) {
        // cateId is sent as a string together with the current page.
        ApiService.getTaskItems(String.valueOf(cateId), page).subscribe(new ApiCallback<TaskItemBean>() {
            @Override
            public void onFailure(String message, int code) {
                // Both spinners are stopped because either a refresh or a load-more may have sent
                // this request. Page is rolled back so the next load-more asks for the same page
                // again: a failed request for page 3 leaves page at 2. Page 1 is never lowered.
                super.onFailure(message, code);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(TaskItemBean taskItemBean) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Page 1 only follows a refresh, so the old items are replaced rather than kept.
                if (page == 1) {
                    taskList.clear();
                }
                // Only a non-empty page is added. An empty refresh shows the no-data view, while
                // an empty load-more leaves the list and the view as they are.
                if (taskItemBean.getList().getData() != null && taskItemBean.getList().getData().size() > 0) {
                    if (!append) {
                        hideNoDataView();
                    }
                    taskList.addAll(taskItemBean.getList().getData());
                    adapter.notifyDataSetChanged();
                } else if (!append) {
                    showNoDataView();
                }
            }
        });
    }

    /**
     * 按照关键字搜索任务列表
     *
     * @param append 是否为加载更多
     */
    private void fetchTasksByKeyword(boolean append) {
        // Without keywords no request is sent; the refresh or load-more ends as a failed one does.
        if (TextUtils.isEmpty(keywords)) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            if (page > 1) {
                page--;
            }
            return;
        }
        // Sent only with non-empty keywords, with the same page handling as the id request.
        ApiService.searchTasks(keywords, page).subscribe(new ApiCallback<TaskItemBean>() {
            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(TaskItemBean taskItemBean) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (page == 1) {
                    taskList.clear();
                }
                // Search results sit under getData().getData(), whereas the id request reads them
                // from getList().getData().
                ArrayList<TaskItemBean.HomeTaskBean> list = taskItemBean.getData().getData();
                if (list != null && list.size() > 0) {
                    if (!append) {
                        hideNoDataView();
                    }
                    taskList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else if (!append) {
                    showNoDataView();
                }
            }
        });
    }

    private void showNoDataView() {
        layerNoData.setVisibility(View.VISIBLE);
    }

    private void hideNoDataView() {
        layerNoData.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_task;
    }

    public String getKeywords() {
        return keywords;
    }

    /**
     * The views must already be bound, because smartRefreshLayout is null before then. The new
     * keywords are only used when cateId is -1.
     */
    public void setKeywords(String keywords) {
        this.keywords = keywords;
        // autoRefresh fires the refresh listener, which resets page to 1 and sends a request for
        // the new term.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle args = getArguments();
        if (args != null) {
            // getInt falls back to -1 when no id was passed. If there are no arguments at all,
            // cateId stays -1 and keywords stays null, so setupList starts no load.
            cateId = args.getInt(ARG_ID, -1);
            keywords = args.getString(ARG_KEYWORDS);
        }
        // Must run after the arguments are read, because setupList uses cateId and keywords to
        // decide on the first load.
        setupList();
    }

    /**
     * Empties the list on screen but leaves page and the no-data view unchanged.
     */
    public void clearTasks() {
        taskList.clear();
        adapter.notifyDataSetChanged();
    }

    private void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_home_task_decoration));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter is given taskList, so the fetch callbacks only need to change that list and
        // notify.
        adapter = new HomeTaskAdapter(getContext(), taskList);
        adapter.setOnItemClickListener(new HomeTaskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id) {
                // Opens the task detail route, passing the id reported by the clicked item.
                Router.navigate("/pages/task/taskDetail", "id", id);
            }
        });
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1. cateId chooses the id request or the
                // keyword request.
                page = 1;
                if (cateId != -1) {
                    fetchTasksById(false);
                } else {
                    fetchTasksByKeyword(false);
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so the fetch sends the next page; the failure paths
                // lower it again.
                page++;
                if (cateId != -1) {
                    fetchTasksById(true);
                } else {
                    fetchTasksByKeyword(true);
                }
            }
        });
        // Loads at once only when there is something to ask for. For example, with cateId -1 and
        // keywords null nothing is fetched until setKeywords is called.
        if (!TextUtils.isEmpty(keywords) || cateId > -1) {
            smartRefreshLayout.autoRefresh();
        }
    }
}
