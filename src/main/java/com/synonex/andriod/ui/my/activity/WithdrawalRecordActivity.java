/*
 * Lists the user's withdrawal records and lets each row show or hide a detail section when tapped.
 * onCreate does the screen setup itself: it makes the status bar transparent, sets the layout and
 * binds the views. It then calls init, which builds the adapter over the records list and starts
 * the one network load that fills it. The ButterKnife Unbinder kept from onCreate is released in
 * onDestroy.
 */
package com.synonex.andriod.ui.my.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.synonex.andriod.ui.my.adapter.WithDrawalAdapter;
import com.synonex.andriod.ui.my.bean.WithDrawalBean;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.StatusBarUtil;

public class WithdrawalRecordActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy, which clears the bound
     * view fields.
     */
    private Unbinder binding;
    @BindView(R.id.withdrawal_recyclerview)
    public RecyclerView withdrawal_recyclerview;
    @BindView(R.id.common_title)
    public TextView common_title;
    @BindView(R.id.common_explain)
    public TextView common_explain;
    /**
     * A single value shared by all rows: 1 after the last tap expanded a row, 0 after it collapsed
     * one. Each row toggles by its own detail view's visibility.
     */
    private int selectedState = 0; // 记录列表项的展开状态
    private List<WithDrawalBean.ListBean.DataBean> records = new ArrayList<>();
    private WithDrawalAdapter adapter;

    /**
     * Appends the fetched rows without clearing records first, so each call adds to what is
     * already listed. init calls it once.
     */
    private void loadRecords() {
        ApiService.getWithdrawals().subscribe(new ApiCallback<WithDrawalBean>() {
            @Override
            public void onSuccess(WithDrawalBean data) {
                List<WithDrawalBean.ListBean.DataBean> data1 = data.getList().getData();
                records.addAll(data1);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void init() {
        common_title.setText("提现记录");
        common_title.setTextColor(Color.BLACK);
        // This screen has no header action, so the explain view is hidden.
        common_explain.setVisibility(View.GONE);
        adapter = new WithDrawalAdapter(records);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        withdrawal_recyclerview.setLayoutManager(manager);
        withdrawal_recyclerview.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.withdrawal_tixian);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // view is the tapped withdrawal_tixian child, and findViewById searches only that
                // view and its descendants. The detail section must therefore sit inside it.
                RelativeLayout bottom_text = view.findViewById(R.id.bottem_text);
                if (view.getId() == R.id.withdrawal_tixian) {
                    // Any state other than VISIBLE, INVISIBLE included, counts as collapsed, so
                    // the tap expands it.
                    if (bottom_text.getVisibility() != View.VISIBLE) {
                        // 展开该列表项
                        selectedState = 1;
                        bottom_text.setVisibility(View.VISIBLE);
                    } else {
                        // 收起该列表项
                        selectedState = 0;
                        bottom_text.setVisibility(View.GONE);
                    }
                }
            }
        });
        loadRecords();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        setContentView(R.layout.activity_withdrawal_record);
        // Binding comes after setContentView so the views exist, and before init because init
        // reads the bound fields.
        binding = ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.common_back)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.common_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound fields and the back button's listener.
        binding.unbind();
    }
}
