/*
 * Shows the user's notices in a pull-to-refresh list, opens one in UserItemActivity when its row
 * is tapped, and can mark them all read from the header. The messages list is shared by the
 * adapter, the load callback, the detail-screen result callback and the mark-all path. Each of
 * these changes rows in place and then calls notifyDataSetChanged. initView creates the adapter
 * that every later callback notifies.
 */
package com.synonex.andriod.ui.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.synonex.andriod.bean.BaseData;
import com.synonex.andriod.ui.BaseActivity;
import com.synonex.andriod.ui.my.adapter.SysmessageAdapter;
import com.synonex.andriod.ui.my.bean.SysmessageBean;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.MessageStore;
import unnamed.ToastUtils;

public class UserMessageActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.common_title)
    public TextView common_title;
    @BindView(R.id.common_explain)
    public TextView common_explain;
    @BindView(R.id.layer_refresh)
    public SmartRefreshLayout layer_refresh;
    @BindView(R.id.recy)
    public RecyclerView recy;
    private SysmessageAdapter adapter;
    /**
     * Backing list handed to the adapter. It is changed in place and never reassigned, so the
     * adapter and every callback keep seeing the same rows.
     */
    private List<SysmessageBean.ListBean.DataBean> messages = new ArrayList<>();
    private String content;
    /**
     * Registered as a field initializer so the launcher exists before the activity is created,
     * which the Activity Result API requires. On return it reads a row index from the position
     * extra; the default of -1 means no index came back, and nothing changes. Otherwise that row
     * is marked read: a result with position 2 sets is_read to 1 on the third row.
     */
    private ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
            , new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    if (data != null) {
                        int position = data.getIntExtra("position", -1);
                        if (position != -1) {
                            // 获取对应的 item 对象
                            SysmessageBean.ListBean.DataBean dataBean = messages.get(position);
                            // 设置已读属性为 1
                            dataBean.setIs_read(1);
                            // 通知 adapter 数据发生变化
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });


    @Override
    public void initView() {
        super.initView();
        common_title.setText(getString(R.string.text_usersmsg));
        common_title.setTextColor(Color.BLACK);
        common_explain.setText(getString(R.string.text_yidu));
        common_explain.setTextColor(Color.BLACK);
        // The adapter is built on the shared messages list, so later clear and addAll calls show
        // up once notifyDataSetChanged runs.
        adapter = new SysmessageAdapter(messages);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recy.setLayoutManager(manager);
        recy.setAdapter(adapter);
        // Loads once directly, and autoRefresh below starts a refresh that calls loadMessages
        // again through the listener. Because onSuccess clears before adding, the second response
        // replaces the first instead of doubling the rows.
        loadMessages();


        // Only pull-down refresh is used; the list is not paged.
        layer_refresh.setEnableLoadMore(false);
        layer_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMessages();
            }
        });
        layer_refresh.autoRefresh();


        // Taps are registered on each row's symessageitem child, which is why the handler checks
        // that id.
        adapter.addChildClickViewIds(R.id.symessageitem);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.symessageitem) {
                    Intent intent = new Intent(UserMessageActivity.this, UserItemActivity.class);
                    // The tapped row goes out as the item extra with its index. The result
                    // callback above expects that same index back under position so it can mark
                    // that row read.
                    content = messages.get(position).getContent();
                    intent.putExtra("item", messages.get(position));
                    intent.putExtra("position", position);
                    resultLauncher.launch(intent);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.common_back, R.id.common_explain})
    @Override
    public void onClick(View view) {
        // common_back closes the screen; common_explain, labelled with text_yidu, starts the
        // mark-all-read request.
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.common_explain:
                // The toast appears as soon as the request is sent, before the server answers.
                // markAllNoticesRead() shows its own server message later.
                markAllNoticesRead();
                ToastUtils.show(this, "操作成功");
                break;
        }
    }

    private void loadMessages() {
        ApiService.getNotices().subscribe(new ApiCallback<SysmessageBean>() {
            @Override
            public void onSuccess(SysmessageBean data) {
                // Clearing first makes each successful load replace the list rather than append to
                // it.
                messages.clear();
                // The spinner is stopped on both success and error, so a failed request does not
                // leave the layout refreshing.
                layer_refresh.finishRefresh();
                List<SysmessageBean.ListBean.DataBean> data1 = data.getList().getData();
                messages.addAll(data1);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String s, int i) {
                // Stops the refresh spinner, then defers to ApiCallback's default error handling.
                layer_refresh.finishRefresh();
                super.onError(s, i);
            }
        });
    }

    /**
     * Only a response with code 0 marks every row read and calls MessageStore.invalidate(). The
     * server message is shown in every case.
     */
    private void markAllNoticesRead() {
        ApiService.markAllNoticesRead().subscribe(new ApiCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                if (data.code == 0) {
                    // markAllRead notifies the adapter, so it is wrapped in runOnUiThread. That
                    // call runs it at once when already on the main thread and posts it otherwise.
                    // MessageStore.invalidate() is outside the Runnable and runs on whatever
                    // thread calls onSuccess.
                    runOnUiThread(new Runnable() {
                                      @Override
                                      public void run() {
                                          markAllRead();
                                      }
                                  }
                    );
                    MessageStore.invalidate();
                }
                ToastUtils.show(UserMessageActivity.this, data.message);
            }
        });
    }

    /**
     * Sets is_read to 1 on every loaded row, then redraws the list with one notifyDataSetChanged
     * call.
     */
    private void markAllRead() {
        if (messages != null) {
            for (SysmessageBean.ListBean.DataBean dataBean : messages) {
                dataBean.setIs_read(1);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_message;
    }

}
