/*
 * Lists system messages in a pull-to-refresh list and opens one in SysitemActivity when its row is
 * tapped. loadMessages replaces the contents of the shared messages list with the server's data
 * and refreshes the adapter, which displays that same list object. Tapping a row passes the
 * message's id, content and index to the detail screen through detailLauncher. When that screen
 * returns an index, the entry at that index is marked read locally, so the row updates without a
 * reload.
 */
package com.synonex.andriod.ui.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.synonex.andriod.ui.BaseActivity;
import com.synonex.andriod.ui.my.adapter.SysmessageAdapter;
import com.synonex.andriod.ui.my.bean.SysmessageBean;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiService;

public class SysmessageActivity extends BaseActivity implements View.OnClickListener{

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
     * Handed to the adapter by reference, so it is only changed in place (clear, addAll,
     * setIs_read) and the adapter keeps seeing it.
     */
    private List<SysmessageBean.ListBean.DataBean> messages = new ArrayList<>();


    /**
     * Holds the content of the last opened message.
     */
    private String content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sysmessage;
    }

    // Marks the entry at the returned position as read.
    private ActivityResultLauncher<Intent> detailLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult activityResult) {
            Intent intent = activityResult.getData();
            if (intent != null ){
                int position = intent.getIntExtra("position",-1);
                if (position != -1){
                    // Sets only the local flag; the detail screen returns a position only after
                    // the server accepted the read.
                    messages.get(position).setIs_read(1);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    });

    private void loadMessages(){
        ApiService.getSysMessages().subscribe(new ApiCallback<SysmessageBean>() {
            @Override
            public void onFailure(String s, int i) {
                // Ends the refresh spinner on failure too, so the pull gesture does not stay in
                // its loading state.
                layer_refresh.finishRefresh();
                super.onFailure(s, i);
            }

            @Override
            public void onSuccess(SysmessageBean sysmessageBean) {
                // Clearing first makes each load replace the list instead of appending to it.
                messages.clear();
                layer_refresh.finishRefresh();
                List<SysmessageBean.ListBean.DataBean> dataBeans = sysmessageBean.getList().getData();
                messages.addAll(dataBeans);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        common_title.setText(getString(R.string.text_sysmsg));
        common_title.setTextColor(Color.BLACK);
        common_explain.setVisibility(View.GONE);

        adapter = new SysmessageAdapter(messages);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recy.setLayoutManager(linearLayoutManager);
        recy.setAdapter(adapter);
        // The autoRefresh call below triggers onRefresh, which calls loadMessages again.
        loadMessages();

        // loadMessages requests no page number, so pull-up loading is turned off.
        layer_refresh.setEnableLoadMore(false);
        layer_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMessages();
            }
        });
        layer_refresh.autoRefresh();

        // Registers the row's clickable child id; without it the adapter would not report clicks
        // on that view.
        adapter.addChildClickViewIds(R.id.symessageitem);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (view.getId() == R.id.symessageitem){
                    Intent intent = new Intent(SysmessageActivity.this,SysitemActivity.class);
                    content = messages.get(i).getContent();
                    intent.putExtra("id",messages.get(i).getId());
                    intent.putExtra("body",content);
                    // SysitemActivity sends index i back, and detailLauncher uses it to find the
                    // row.
                    intent.putExtra("position",i);
                    detailLauncher.launch(intent);
                }
            }
        });
    }

    @OnClick(R.id.common_back)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.common_back){
            SysmessageActivity.this.finish();
        }
    }


}
