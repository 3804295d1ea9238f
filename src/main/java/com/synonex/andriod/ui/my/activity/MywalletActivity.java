/*
 * Sets up the title bar, the balance text and a RecyclerView whose MywalletAdapter shares the
 * records list, then asks ApiService for the wallet in every onResume. On success the answer's
 * balance replaces the text, its list data replaces the records in place, and a full
 * notifyDataSetChanged follows. A non-zero code shows the server message as a toast and leaves the
 * previous balance and rows on screen.
 */
package com.synonex.andriod.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synonex.andriod.ui.my.adapter.MywalletAdapter;
import com.synonex.andriod.ui.my.bean.MyWelletBean;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.ToastUtils;

/**
 * My wallet (/pages/user/wallet): the balance and its changes, with the ways to recharge and to
 * withdraw. The balance is reloaded each time the screen comes back.
 */
public class MywalletActivity extends AppCompatActivity {
    /**
     * The adapter holds this same list, so it is only cleared and refilled, never reassigned.
     */
    private final List<MyWelletBean.ListBean.DataBean> records = new ArrayList<>();
    private MywalletAdapter adapter;
    private TextView txtBalance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywallet);
        ((TextView) findViewById(R.id.common_title)).setText(R.string.title_my_wallet);
        findViewById(R.id.common_explain).setVisibility(View.GONE);
        findViewById(R.id.common_back).setOnClickListener(v -> finish());
        txtBalance = findViewById(R.id.txt_wallet_balance);
        RecyclerView list = findViewById(R.id.wallet_recy);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MywalletAdapter(records);
        list.setAdapter(adapter);
        findViewById(R.id.btn_recharge).setOnClickListener(v -> startActivity(new Intent(this, RechargeActivity.class)));
        findViewById(R.id.btn_withdraw).setOnClickListener(v -> startActivity(new Intent(this, ExtraActivity.class)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume, so coming back from RechargeActivity or ExtraActivity reloads
        // the balance and the rows.
        ApiService.getMyWallet().subscribe(new ApiCallback<MyWelletBean>() {
            @Override
            public void onSuccess(MyWelletBean bean) {
                if (bean.getCode() != 0) {
                    ToastUtils.show(MywalletActivity.this, bean.getMessage());
                    return;
                }
                txtBalance.setText(bean.getBalance());
                // Cleared before the null check, so an answer without list data empties the rows
                // instead of keeping the old ones.
                records.clear();
                if (bean.getList() != null && bean.getList().getData() != null) {
                    records.addAll(bean.getList().getData());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
