/*
 * Connects the fragment's annotated view fields to the views of an inflated layout and releases
 * them again. The constructor lets the base binding run first, then looks up each id in the source
 * view and assigns it, with a cast for typed fields. unbind may be called once: it clears the
 * stored target, nulls every field it set, then hands over to the base class.
 */
package com.synonex.andriod.ui.duoduobi.ftagment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synonex.andriod.ui.BaseFragment_ViewBinding;
import com.synonex.android.R;

public class DuoDuoBiFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null between construction and unbind; its null state is how unbind detects a second call.
   */
  private DuoDuoBiFragment target;

  @UiThread
  public DuoDuoBiFragment_ViewBinding(DuoDuoBiFragment target, View source) {
    // The base binding runs first, so the inherited fields are set before these.
    super(target, source);

    this.target = target;

    // A required lookup fails at once when the id is absent from the layout or the view has
    // another type, instead of leaving a null field to fail later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'ivBack'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'txtTitle'", TextView.class);
    target.txtExplain = Utils.findRequiredViewAsType(source, R.id.common_explain, "field 'txtExplain'", TextView.class);
    target.layerSmartRefresh = Utils.findRequiredViewAsType(source, R.id.layer_smart_refresh, "field 'layerSmartRefresh'", SmartRefreshLayout.class);
    target.txtDDMoney = Utils.findRequiredViewAsType(source, R.id.text_duoduobimoney, "field 'txtDDMoney'", TextView.class);
    target.txtTotalDesc = Utils.findRequiredViewAsType(source, R.id.txt_total_desc, "field 'txtTotalDesc'", TextView.class);
    target.txtDDCount = Utils.findRequiredViewAsType(source, R.id.duoduobicount, "field 'txtDDCount'", TextView.class);
    target.txtCountDesc = Utils.findRequiredViewAsType(source, R.id.txt_count_desc, "field 'txtCountDesc'", TextView.class);
    target.txtDDAvailableCount = Utils.findRequiredViewAsType(source, R.id.txt_available_count, "field 'txtDDAvailableCount'", TextView.class);
    target.txtDDAvailableCountDesc = Utils.findRequiredViewAsType(source, R.id.txt_available_count_desc, "field 'txtDDAvailableCountDesc'", TextView.class);
    target.txtDDPrice = Utils.findRequiredViewAsType(source, R.id.duoduobiprice, "field 'txtDDPrice'", TextView.class);
    target.txtPriceDesc = Utils.findRequiredViewAsType(source, R.id.txt_price_desc, "field 'txtPriceDesc'", TextView.class);
    target.txtIncreaseToday = Utils.findRequiredViewAsType(source, R.id.txt_increase_today, "field 'txtIncreaseToday'", TextView.class);
    target.txtDDIncrease = Utils.findRequiredViewAsType(source, R.id.duoduobiincrease, "field 'txtDDIncrease'", TextView.class);
    target.txtIncreaseDesc = Utils.findRequiredViewAsType(source, R.id.txt_increase_desc, "field 'txtIncreaseDesc'", TextView.class);
    target.txtTrendTitle = Utils.findRequiredViewAsType(source, R.id.trend, "field 'txtTrendTitle'", TextView.class);
    target.txtTrendDes = Utils.findRequiredViewAsType(source, R.id.txt_trend_des, "field 'txtTrendDes'", TextView.class);
    target.txtRule = Utils.findRequiredViewAsType(source, R.id.txt_rule, "field 'txtRule'", TextView.class);
    // The two layers are bound as plain View, so any view type in the layout fits.
    target.layerDDAll = Utils.findRequiredView(source, R.id.layer_dd_all, "field 'layerDDAll'");
    target.layerAvailable = Utils.findRequiredView(source, R.id.layer_available, "field 'layerAvailable'");
    target.txtSell = Utils.findRequiredViewAsType(source, R.id.duoduobisale, "field 'txtSell'", TextView.class);
    target.webChart = Utils.findRequiredViewAsType(source, R.id.web_chart, "field 'webChart'", WebView.class);
  }

  @Override
  public void unbind() {
    DuoDuoBiFragment target = this.target;
    // A second unbind fails loudly rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Nulling the fields drops the fragment's references to views whose layout is gone, so nothing
    // keeps them reachable through the fragment.
    target.ivBack = null;
    target.txtTitle = null;
    target.txtExplain = null;
    target.layerSmartRefresh = null;
    target.txtDDMoney = null;
    target.txtTotalDesc = null;
    target.txtDDCount = null;
    target.txtCountDesc = null;
    target.txtDDAvailableCount = null;
    target.txtDDAvailableCountDesc = null;
    target.txtDDPrice = null;
    target.txtPriceDesc = null;
    target.txtIncreaseToday = null;
    target.txtDDIncrease = null;
    target.txtIncreaseDesc = null;
    target.txtTrendTitle = null;
    target.txtTrendDes = null;
    target.txtRule = null;
    target.layerDDAll = null;
    target.layerAvailable = null;
    target.txtSell = null;
    target.webChart = null;

    // The base class is released last, after this class's own fields.
    super.unbind();
  }
}
