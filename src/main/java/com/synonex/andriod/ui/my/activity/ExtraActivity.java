/*
 * Shows a withdrawable balance, the withdrawal rule and a three-column grid of amount options,
 * then submits a withdrawal of the chosen amount. loadData fetches everything from
 * ApiService.getExtra. It refills the items list shared with ExtraAdapter and stops the
 * pull-to-refresh spinner on success or error. Tapping an item's desc view stores its value in
 * amount. The withdraw button checks amount against the cached balance before calling
 * ApiService.withdraw. The header links open WithdrawalRecordActivity and BindAlipayActivity.
 */
package com.synonex.andriod.ui.my.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.synonex.andriod.bean.BaseData;
import com.synonex.andriod.ui.my.adapter.ExtraAdapter;
import com.synonex.andriod.ui.my.bean.ExtraBean;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;

public class ExtraActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.txt_center)
    public TextView txt_center;
    @BindView(R.id.txt_right)
    public TextView txt_right;
    @BindView(R.id.txt_total)
    public TextView txt_total;
    @BindView(R.id.txt_bind_ali_pay_tip)
    public TextView txt_bind_ali_pay_tip;
    @BindView(R.id.txt_with_draw_rule_detail)
    public TextView txt_with_draw_rule_detail;
    @BindView(R.id.grid_conversion_money)
    public RecyclerView grid_conversion_money;
    public ExtraAdapter adapter;
    /**
     * The same list instance the adapter was built with, so loadData changes it in place and then
     * only needs notifyDataSetChanged.
     */
    public List<ExtraBean.ListBean> items = new ArrayList<>();
    @BindView(R.id.layer_refresh)
    public SmartRefreshLayout layerRefresh;
    private Unbinder binder;
    /**
     * Value of the last tapped grid item; 0 until an item is tapped.
     */
    private int amount;
    /**
     * Balance text from the last successful load; null before one.
     */
    private String balance;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        setContentView(R.layout.activity_extra);
        binder = ButterKnife.bind(this);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binder.unbind();
    }

    private void init() {
        txt_center.setText(getString(R.string.txt_title_with_draw));
        txt_right.setText(getString(R.string.txt_title_with_drawjl));
        adapter = new ExtraAdapter(items);
        GridLayoutManager manager = new GridLayoutManager(ExtraActivity.this, 3);
        grid_conversion_money.setLayoutManager(manager);
        grid_conversion_money.setAdapter(adapter);
        // Only pull-to-refresh is used; load-more is turned off.
        layerRefresh.setEnableLoadMore(false);
        layerRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData(ExtraActivity.this);
            }
        });
        // autoRefresh shows the spinner and fires the refresh listener, and loadData is also
        // called directly, so opening the screen requests data through both paths.
        layerRefresh.autoRefresh();
        loadData();

        // Registers desc as a clickable child, so that its taps reach the listener below.
        adapter.addChildClickViewIds(R.id.desc);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
               if (view.getId()==R.id.desc){
                   // For example, tapping an item whose value is 50 makes the next withdrawal
                   // request 50.
                   ExtraActivity.this.amount=items.get(position).getValue();
                   ExtraActivity.this.adapter.setSelectedPosition(position);
                   // Only the tapped item is flagged here; flags set on earlier taps are not
                   // cleared.
                   ExtraActivity.this.items.get(position).setIsoncilk(true);
                   ExtraActivity.this.adapter.notifyDataSetChanged();
               }
            }
        });
    }
    /**
     * Static bridge that the refresh listener uses to reach the private loadData on the given
     * activity.
     */
    public static void refreshData(ExtraActivity extraActivity) {
        extraActivity.loadData();
    }
    private void loadData() {
        ApiService.getExtra().subscribe(new ApiCallback<ExtraBean>() {
            @Override
            public void onSuccess(ExtraBean bean) {
                if (isDestroyed()) return;
                // Clearing before addAll means repeated refreshes replace the items rather than
                // duplicating them.
                items.clear();
                layerRefresh.finishRefresh();
                ExtraActivity.this.balance = bean.getBalance();
                txt_total.setText(balance);
                // A flag of 0 shows the tip, which also links to BindAlipayActivity; any other
                // value hides it.
                int isBind=bean.getBind_ali();
                if (isBind==0){
                    txt_bind_ali_pay_tip.setVisibility(View.VISIBLE);
                    txt_bind_ali_pay_tip.setText(getString(R.string.txt_bindali));
                }else {
                    txt_bind_ali_pay_tip.setVisibility(View.GONE);
                }
                String rule = bean.getRule();
                txt_with_draw_rule_detail.setText(rule);
                List<ExtraBean.ListBean> list = bean.getList();
                items.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String s, int code) {
                // The spinner also stops on error, so a failed pull does not leave it running; the
                // base error handling runs afterwards.
                if (isDestroyed()) return;
                layerRefresh.finishRefresh();
               super.onError(s,code);
            }
        });
    }

    @OnClick({R.id.iv_back,R.id.txt_right,R.id.txt_bind_ali_pay_tip,R.id.btn_with_draw})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                startActivity(new Intent(this,WithdrawalRecordActivity.class));
                break;
            case R.id.txt_bind_ali_pay_tip:
                startActivity(new Intent(this,BindAlipayActivity.class));
                break;
            case R.id.btn_with_draw:
                // Before the first successful load there is no balance to check against, so the tap
                // does nothing; a non-numeric balance throws NumberFormatException.
                if (balance == null) return;
                // Float comparison: with a balance of "30.5", an amount of 50 shows the toast. An
                // amount of 0, when nothing has been tapped, passes the check and is sent.
                Float assets=Float.parseFloat(balance);
                if (amount>assets){
                    ToastUtils.show(ExtraActivity.this,"体现金额不能大于资产");
                    return;
                }
                // Only the server's message is shown; the balance is not reloaded afterwards.
                ApiService.withdraw(amount).subscribe(new ApiCallback<BaseData>(){
                    @Override
                    public void onSuccess(BaseData data) {
                        ToastUtils.show(ExtraActivity.this,data.getMessage());
                    }
                });
        }
    }
}
