/*
 * Binds MakeMoneyFragment's annotated view fields to the inflated layout and clears them again.
 * The constructor first lets the base binding fill the base fragment's views, then looks up each
 * view by id and assigns it. unbind nulls the same fields and the stored target before handing
 * over to the base unbind.
 */
package com.synonex.andriod.ui.makemoney.ftagment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synonex.andriod.ui.BaseFragment_ViewBinding;
import com.synonex.andriod.widget.EaseExpandGridView;
import com.synonex.android.R;

public class MakeMoneyFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; its null state marks the bindings as cleared.
   */
  private MakeMoneyFragment target;

  @UiThread public MakeMoneyFragment_ViewBinding(MakeMoneyFragment target, View source) {
    super(target, source);
    this.target = target;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from source or the view has another type, so a layout that drops one of these ids
    // fails at bind time.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layer_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.txtDDCoin = Utils.findRequiredViewAsType(source, R.id.text_myduoduobi, "field 'txtDDCoin'", TextView.class);
    target.txtDDMoney = Utils.findRequiredViewAsType(source, R.id.txt_dd_money, "field 'txtDDMoney'", TextView.class);
    target.txtMyWallet = Utils.findRequiredViewAsType(source, R.id.text_mywallet, "field 'txtMyWallet'", TextView.class);
    // The two layer fields are plain View, so findRequiredView checks only that the id is present
    // and makes no cast.
    target.layerMyDDCoin = Utils.findRequiredView(source, R.id.layer_my_dd_coin, "field 'layerMyDDCoin'");
    target.layerMyWallet = Utils.findRequiredView(source, R.id.layer_my_wallet, "field 'layerMyWallet'");
    target.gridSign = Utils.findRequiredViewAsType(source, R.id.grid_sign, "field 'gridSign'", EaseExpandGridView.class);
    target.txtTaskVideoTitle = Utils.findRequiredViewAsType(source, R.id.txt_task_video_title, "field 'txtTaskVideoTitle'", TextView.class);
    target.txtTaskVideoSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_task_video_sub_title, "field 'txtTaskVideoSubTitle'", TextView.class);
    target.gridVideo = Utils.findRequiredViewAsType(source, R.id.grid_video, "field 'gridVideo'", EaseExpandGridView.class);
    target.txtTaskNewTitle = Utils.findRequiredViewAsType(source, R.id.txt_task_title_new, "field 'txtTaskNewTitle'", TextView.class);
    target.txtTaskNewSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_task_new_sub_title, "field 'txtTaskNewSubTitle'", TextView.class);
    target.recyclerViewNew = Utils.findRequiredViewAsType(source, R.id.layer_recycler_new, "field 'recyclerViewNew'", RecyclerView.class);
    target.txtTaskDailyTitle = Utils.findRequiredViewAsType(source, R.id.txt_task_title_daily, "field 'txtTaskDailyTitle'", TextView.class);
    target.txtTaskDailySubTitle = Utils.findRequiredViewAsType(source, R.id.txt_task_daily_sub_title, "field 'txtTaskDailySubTitle'", TextView.class);
    target.recyclerViewDaily = Utils.findRequiredViewAsType(source, R.id.layer_recycler_daily, "field 'recyclerViewDaily'", RecyclerView.class);
  }

  @Override public void unbind() {
    MakeMoneyFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields drops the fragment's references into the old view tree; super.unbind runs
    // last, after these fields are cleared.
    this.target = null;
    target.smartRefreshLayout = null;
    target.ivTop = null;
    target.txtDDCoin = null;
    target.txtDDMoney = null;
    target.txtMyWallet = null;
    target.layerMyDDCoin = null;
    target.layerMyWallet = null;
    target.gridSign = null;
    target.txtTaskVideoTitle = null;
    target.txtTaskVideoSubTitle = null;
    target.gridVideo = null;
    target.txtTaskNewTitle = null;
    target.txtTaskNewSubTitle = null;
    target.recyclerViewNew = null;
    target.txtTaskDailyTitle = null;
    target.txtTaskDailySubTitle = null;
    target.recyclerViewDaily = null;
    super.unbind();
  }
}
