/*
 * Runs a top-up screen with two tabs. The quick tab offers amounts loaded from the server in a
 * grid, and the routine tab takes a typed amount. Tab changes set tabIndex, taps on an item's desc
 * view set selectedPosition, and the payment checkboxes set payType. The pay button reads these
 * three to pick the amount and the order type. createPayOrder then asks the server for an Alipay
 * or WeChat order and passes its pay parameters to PayHelper.
 */
package com.synonex.andriod.ui.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.google.android.material.tabs.TabLayout;
import com.synonex.andriod.bean.PayOrderAliBean;
import com.synonex.andriod.bean.PayOrderWxBean;
import com.synonex.andriod.ui.my.adapter.RecharAdapter;
import com.synonex.andriod.ui.my.bean.RechargeBean;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.PayHelper;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;

public class RechargeActivity extends AppCompatActivity implements View.OnClickListener {
  @BindView(R.id.common_title) public TextView common_title;
  @BindView(R.id.common_explain) public TextView common_explain;
  @BindView(R.id.recharge_tab) public TabLayout recharge_tab;
  @BindView(R.id.quick_recy) public RecyclerView quick_recy;
  @BindView(R.id.routine_layout) public LinearLayout routine_layout;
  @BindView(R.id.quick_layout) public LinearLayout quick_layout;
  @BindView(R.id.geamount) public EditText etAmount;
  @BindView(R.id.zhifub_select) public CheckBox zhifub_select;
  @BindView(R.id.weixin_select) public CheckBox weixin_select;
  /**
   * Filled by loadRechargeData and shared with the adapter, so it is changed in place and the
   * adapter is notified.
   */
  private List<RechargeBean.DataBean> dataList = new ArrayList<>();
  /**
   * 0 for the quick tab and 1 for the routine tab. It starts at 0 because TabLayout selects the
   * first added tab before any listener exists, so no callback sets it.
   */
  private int tabIndex = 0;
  private double amount = 0;
  /**
   * 0 picks Alipay and 1 WeChat. It starts at 1, so WeChat is used until the Alipay box is tapped.
   */
  private int payType = 1;//选择支付方式
  /**
   * Index into dataList of the chosen quick amount; 0 until an item is tapped.
   */
  private int selectedPosition = 0;
  private RecharAdapter rechargeAdapter;
  private Unbinder unbinder;

  private void init() {
    common_title.setTextColor(Color.BLACK);
    common_title.setText("充值");
    common_explain.setText("充值记录");
    common_explain.setTextColor(Color.BLACK);
    recharge_tab.addTab(recharge_tab.newTab().setText(getString(R.string.text_quick)));
    recharge_tab.addTab(recharge_tab.newTab().setText(getString(R.string.text_routine)));

    rechargeAdapter = new RecharAdapter(dataList);
    // Three amounts per row.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
    quick_recy.setLayoutManager(gridLayoutManager);
    quick_recy.setAdapter(rechargeAdapter);

    setupListeners();
  }

  /**
   * 创建充值订单
   */
  private void createPayOrder(String type) {
    // "2" goes to the Alipay request and any other value to the WeChat one. The same string is
    // sent as the order type. The amount is sent as a double's text, so 50 becomes "50.0".
    if (type.equals("2")) {
      ApiService.createAliPayOrder(String.valueOf(amount), type).subscribe(new ApiCallback<PayOrderAliBean>() {
        @Override
        public void onSuccess(PayOrderAliBean response) {
          if (response.code == 0) {
            PayOrderAliBean.PayOrder payOrder = response.getPay_order();
            // A zero code with no pay order does nothing and shows no toast.
            if (payOrder != null) {
              PayHelper.get(RechargeActivity.this).aliPay(payOrder.getPay_parameters());
            }
          } else {
            ToastUtils.show(RechargeActivity.this, response.message);
          }
        }
      });
    } else {
      ApiService.createWxPayOrder(String.valueOf(amount), type).subscribe(new ApiCallback<PayOrderWxBean>() {
        @Override
        public void onSuccess(PayOrderWxBean response) {
          if (response.code == 0) {
            PayOrderWxBean.PayOrder payOrder = response.getPay_order();
            if (payOrder != null) {
              PayHelper.get(RechargeActivity.this).wxPay(payOrder.getPay_parameters());
            }
          } else {
            ToastUtils.show(RechargeActivity.this, response.message);
          }
        }
      });
    }
  }

  /**
   * 添加监听事件
   */
  private void setupListeners() {
    // The data request goes out before the listeners are set. Its reply refreshes the adapter that
    // init has already built.
    loadRechargeData();
    recharge_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // The quick panel shows only when the tab text equals this literal. Any other tab shows
        // the routine panel.
        if (tab.getText().equals("快速充值")) {
          quick_layout.setVisibility(View.VISIBLE);
          routine_layout.setVisibility(View.GONE);
          tabIndex = 0;
        } else {
          quick_layout.setVisibility(View.GONE);
          routine_layout.setVisibility(View.VISIBLE);
          tabIndex = 1;
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
    // Only taps on an item's desc view reach the listener below.
    rechargeAdapter.addChildClickViewIds(R.id.desc);
    rechargeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int pos) {
        if (view.getId() == R.id.desc) {
          // 记录用户选择的item
          selectedPosition = pos;
          // The adapter is given the new position and fully refreshed, so both the old and the new
          // item redraw.
          rechargeAdapter.setSelectedPosition(selectedPosition);
          rechargeAdapter.notifyDataSetChanged();
        }
      }
    });
  }

  /**
   * 加载充值信息
   */
  private void loadRechargeData() {
    ApiService.getRechargeInfo().subscribe(new ApiCallback<RechargeBean>() {
      @Override
      public void onSuccess(RechargeBean response) {
        // Clearing before adding keeps a repeat load from duplicating entries.
        dataList.clear();
        List<RechargeBean.DataBean> list = response.getData();
        dataList.addAll(list);
        rechargeAdapter.notifyDataSetChanged();
      }
    });
  }

  @OnClick({R.id.common_back,R.id.common_explain, R.id.zxbx_txxx_xyb, R.id.zhifub_select, R.id.weixin_select})
  @Override
  public void onClick(View v) {
    switch (v.getId()){
      //返回上一级页面
      case R.id.common_back:
        finish();
      break;
      //进入充值记录页面
      case R.id.common_explain:
        startActivity(new Intent(this, RecordActivity.class));
      break;
      //创建充值订单
      case R.id.zxbx_txxx_xyb:
        if (tabIndex == 0) {
          // Uses the item at selectedPosition, which is 0 if nothing was tapped, so the first
          // quick amount is the default.
          amount = dataList.get(selectedPosition).getValue();
        } else if (tabIndex == 1) {
          try {
            // Text that does not parse leaves amount unchanged: 0 on a first attempt, which leads
            // to the amount toast below, or the value from an earlier tap.
            amount = Double.parseDouble(etAmount.getText().toString().trim());
          } catch (NumberFormatException e) {
            e.printStackTrace();
          }
        }
        if (payType == 0) {// 支付宝充值
          // Only exactly zero is refused, with the same check for both pay types.
          if (amount == 0) {
            ToastUtils.show(this, "请输入充值钱数");
          } else {
            createPayOrder("2");
          }
        } else {//微信充值
          if (amount == 0) {
            ToastUtils.show(this, "请输入充值钱数");
          } else {
            createPayOrder("1");
          }
        }
      break;
      //支付宝支付选中
      case R.id.zhifub_select:
        // A CheckBox toggles itself before its click handler runs, so both boxes are set here.
        // Otherwise tapping a checked box would uncheck it. This way exactly one box ends up
        // checked.
        zhifub_select.setChecked(true);
        weixin_select.setChecked(false);
        payType = 0;
      break;
      //微信支付选中
      case R.id.weixin_select:
        weixin_select.setChecked(true);
        zhifub_select.setChecked(false);
        payType = 1;
      break;
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtil.setTransparent(this);
    setContentView(R.layout.activity_recharge);
    unbinder = ButterKnife.bind(this);
    init();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
  }
}
