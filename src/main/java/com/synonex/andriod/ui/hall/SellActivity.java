/*
 * Sell screen: loadData fetches the sellable balance, the unit price and the rule text, and parses
 * the balance and price into freeCount and unitPrice. Typing in etCount, or tapping txtSellAll to
 * fill in the whole balance, drives the text watcher that keeps sellCount and the total in etPrice
 * in step. Tapping txtSell first requests a fee breakdown for sellCount and shows it in a confirm
 * dialog. Only on confirm does it submit the sale, then close and open the wallet route. Both
 * requests are made only when sellCount is above 0.
 */
package com.synonex.andriod.ui.hall;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.synonex.andriod.ui.BaseActivity;
import com.synonex.andriod.ui.bean.SellDetailBean;
import com.synonex.andriod.ui.bean.SellIndexBean;
import com.synonex.andriod.ui.bean.SellResultBean;
import com.synonex.android.R;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.DialogUtils;
import unnamed.Router;
import unnamed.TextWatcherAdapter;
import unnamed.ToastUtils;

/**
 * 出售
 */
@Route(path = "/pages/hall/sold")
public class SellActivity extends BaseActivity {
    @BindView(R.id.txt_count)
    public TextView txtCount;
    @BindView(R.id.txt_price)
    public TextView txtPrice;
    @BindView(R.id.txt_sell_all)
    public TextView txtSellAll;
    @BindView(R.id.et_count)
    public EditText etCount;
    @BindView(R.id.et_price)
    public EditText etPrice;
    //下面三个是规则说明
    @BindView(R.id.txt_rule_start)
    public TextView txtRuleStart;
    @BindView(R.id.txt_rule_middle)
    public TextView txtRuleMiddle;
    @BindView(R.id.txt_rule_end)
    public TextView txtRuleEnd;
    @BindView(R.id.txt_sell)
    public TextView txtSell;

    /**
     * All three stay 0 until parsed. A failed parse keeps the previous unitPrice and freeCount, and
     * sets sellCount to 0.
     */
    private double unitPrice; //单价
    private double freeCount; //可出售的数量
    private double sellCount; //出售数量

    @Override
    public int getLayoutId() {
        return R.layout.act_sold;
    }

    @Override
    public void initView() {
        super.initView();
        setPageTitle(R.string.title_sell);
        setToolbarColor(R.color.white);

        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap sends one request.
        RxView.clicks(txtSellAll)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    fillMaxCount(click);
                });

        RxView.clicks(txtSell)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    onSellClick(click);
                });
        // Every edit recomputes the total. Clearing the field empties the total and sets sellCount
        // to 0.
        etCount.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                if (TextUtils.isEmpty(text)) {
                    sellCount = 0;
                    // Empty input clears etPrice directly instead of going through updatePrice,
                    // which would write ".000" for a zero total.
                    etPrice.setText("");
                } else {
                    try {
                        // Unparsable text sets sellCount to 0, and the total below is recomputed
                        // from that value.
                        sellCount = Double.parseDouble(text);
                    } catch (NumberFormatException e) {
                        sellCount = 0;
                        e.printStackTrace();
                    }
                    // e.g. a count of "2.5" at unit price 1.2 gives 3.0, shown as "3.000".
                    updatePrice();
                }
            }
        });
        loadData();
    }

    private void loadData() {
        ApiService.getSellIndex().subscribe(new ApiCallback<SellIndexBean>() {
            @Override
            public void onSuccess(SellIndexBean bean) {
                if (null == bean) return;
                SellIndexBean.Data data = bean.getData();
                String free = data.getFree();
                String price = data.getPrice();
                String desc = data.getDesc();
                txtCount.setText(free);
                txtPrice.setText(price);
                txtRuleStart.setText(R.string.txt_sell_rule_start);
                txtRuleMiddle.setText(desc);
                txtRuleEnd.setText(R.string.txt_sell_rule_end);
                try {
                    // unitPrice is parsed before freeCount, so an unparsable price leaves
                    // freeCount unchanged as well; the text views already show the raw strings
                    // either way.
                    unitPrice = Double.parseDouble(price);
                    freeCount = Double.parseDouble(free);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String errMessage, int errCode) {
                super.onFailure(errMessage, errCode);
            }
        });
    }

    private void fillMaxCount(Object click) throws Exception {
        if (freeCount > 0) {
            // String.valueOf on a double always has a decimal part, so a balance of 100 is written
            // as "100.0". setText fires the etCount watcher, which parses it back into sellCount
            // and refreshes the total. Nothing happens while the balance is 0 or not yet loaded.
            etCount.setText(String.valueOf(freeCount));
        }
    }

    private void onSellClick(Object click) throws Exception {
        showSellConfirm();
    }

    private void updatePrice() {
        // The total is rounded to three decimals with DecimalFormat's default half-even rounding;
        // the pattern has no required integer digit, so 0.5 shows as ".500".
        double total = sellCount * unitPrice;
        DecimalFormat df = new DecimalFormat("#.000");
        String s = df.format(total);
        etPrice.setText(s);
    }

    private void showSellConfirm() {
        // Zero or negative counts, including the 0 left by empty or unparsable input, stop here
        // with a toast before any request.
        if (sellCount <= 0) {
            ToastUtils.show(this, getString(R.string.toast_sell_count));
            return;
        }

        // The count is sent as its double string, so a typed "3" goes out as "3.0".
        ApiService.getSellDetail(String.valueOf(sellCount)).subscribe(new ApiCallback<SellDetailBean>() {
            @Override
            public void onSuccess(SellDetailBean bean) {
                if (bean.code == 0) {
                    SellDetailBean.Data data = bean.getData();
                    // The dialog lines are quantity, handling fee and amount credited, read from
                    // the detail response.
                    String message = "数量：" + data.getAmount() + "\n手续费：" + data.getFee() + "\n到账金额：" + data.getGet_cny();
                    DialogUtils.showConfirmPopup(SellActivity.this, getString(R.string.tips), message,
                            getString(R.string.cancel), getString(R.string.confirm_sell), new DialogUtils.NoOpConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    submitSell();
                                }
                            });
                } else {
                    ToastUtils.show(SellActivity.this, bean.message);
                }
            }

            @Override
            public void onFailure(String errMessage, int errCode) {
                super.onFailure(errMessage, errCode);
                ToastUtils.show(SellActivity.this, errMessage);
            }
        });
    }

    private void submitSell() {
        // submitSell reads sellCount again at confirm time rather than reusing the value sent for
        // the detail, so it repeats the same guard.
        if (sellCount <= 0) {
            ToastUtils.show(this, getString(R.string.toast_sell_count));
            return;
        }

        ApiService.getSellResult(String.valueOf(sellCount)).subscribe(new ApiCallback<SellResultBean>() {
            @Override
            public void onSuccess(SellResultBean bean) {
                SellResultBean.Data data = bean.getData();
                // The server message is shown whenever data is present, for success and failure
                // codes alike.
                if (null != data) {
                    ToastUtils.show(SellActivity.this, data.getMsg());
                }
                if (bean.code == 0) {
                    // Only code 0 closes this screen and opens the wallet page; any other code
                    // leaves the form as it is for another try.
                    finish();
                    Router.navigate("/pages/user/wallet");
                }
            }

            @Override
            public void onFailure(String errMessage, int errCode) {
                super.onFailure(errMessage, errCode);
                ToastUtils.show(SellActivity.this, errMessage);
            }
        });
    }

}
