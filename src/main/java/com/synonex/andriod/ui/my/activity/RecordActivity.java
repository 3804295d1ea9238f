/*
 * Shows the rows from ApiService.getRecords in a RecyclerView. onCreate binds the views, then
 * initView sets up the title bar and attaches a RecordAdapter over the records list. loadRecords
 * then fetches from the service and refills that same list in place. The adapter holds this list
 * instance, so records must be changed, not reassigned, for notifyDataSetChanged to show new rows.
 */
package com.synonex.andriod.ui.my.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synonex.andriod.ui.my.adapter.RecordAdapter;
import com.synonex.andriod.ui.my.bean.RecordBean;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.StatusBarUtil;

public class RecordActivity extends AppCompatActivity implements View.OnClickListener {
    private Unbinder unbinder;
    @BindView(R.id.common_title)
    public TextView common_title;
    @BindView(R.id.common_explain)
    public TextView common_explain;
    @BindView(R.id.record_recy)
    public RecyclerView record_recy;
    public RecordAdapter adapter;
    /**
     * Created empty at construction and handed to the adapter in initView, so the list shows zero
     * rows until the request succeeds.
     */
    public List<RecordBean.ListBean.DataBean> records = new ArrayList<>();

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        setContentView(R.layout.activity_record);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void initView(){
        common_title.setText("充值记录");
        common_title.setTextColor(Color.BLACK);
        common_explain.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Must run in this order: record_recy is non-null only because ButterKnife.bind ran before
        // initView.
        record_recy.setLayoutManager(linearLayoutManager);
        adapter = new RecordAdapter(records);
        record_recy.setAdapter(adapter);
        // Called after the adapter is set, so the callback's notifyDataSetChanged always has an
        // adapter to refresh.
        loadRecords();
    }

    private void loadRecords() {
        ApiService.getRecords().subscribe(new ApiCallback<RecordBean>() {
            @Override
            public void onSuccess(RecordBean data) {
                // Clearing first makes a reload replace rows instead of appending duplicates. When
                // getData returns null, the list is left cleared and no notify call is made.
                records.clear();
                if (data.getList().getData() != null) {
                    List<RecordBean.ListBean.DataBean> list = data.getList().getData();
                    records.addAll(list);

                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.common_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_back:
                finish();
                break;
        }
    }
}
