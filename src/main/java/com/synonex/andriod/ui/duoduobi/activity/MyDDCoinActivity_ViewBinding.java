/*
 * Binds MyDDCoinActivity's views by id onto its public fields through ButterKnife, including the
 * tab layout and view pager that the activity wires in initPager. The one-argument constructor
 * uses the window decor view as the lookup root. The two-argument one lets the base binding run
 * first, then fills the fields, failing if an id is missing or of the wrong type. unbind clears
 * target before anything else, so a second call throws IllegalStateException, then nulls all
 * fifteen fields and calls the base unbind.
 */
package com.synonex.andriod.ui.duoduobi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.synonex.andriod.ui.BaseActivity_ViewBinding;
import com.synonex.andriod.widget.RecyclerTabLayout;
import com.synonex.android.R;

public class MyDDCoinActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyDDCoinActivity target;

  @UiThread
  public MyDDCoinActivity_ViewBinding(MyDDCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    MyDDCoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.txtValue = null;
    target.txtValueTitle = null;
    target.txtRule = null;
    target.txtDDMoneyAll = null;
    target.layerTopDD = null;
    target.layerAvailable = null;
    target.txtLockValue = null;
    target.txtLockValueTitle = null;
    target.txtDDMoney = null;
    target.txtAviValue = null;
    target.txtAviValueTitle = null;
    target.txtWatch = null;
    target.layerTab = null;
    target.vpFragment = null;

    // Base bindings are released after this class's own fields, the reverse of the constructor,
    // which binds the base first.
    super.unbind();
  }

  @UiThread
  public MyDDCoinActivity_ViewBinding(MyDDCoinActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'txtValue'", TextView.class);
    target.txtValueTitle = Utils.findRequiredViewAsType(source, R.id.txt_value_title, "field 'txtValueTitle'", TextView.class);
    target.txtRule = Utils.findRequiredViewAsType(source, R.id.txt_rule, "field 'txtRule'", TextView.class);
    target.txtDDMoneyAll = Utils.findRequiredViewAsType(source, R.id.txt_dd_money_all, "field 'txtDDMoneyAll'", TextView.class);
    // layerTopDD and layerAvailable are plain View fields, so they use the untyped lookup; the
    // activity only sets their margins and listens for clicks.
    target.layerTopDD = Utils.findRequiredView(source, R.id.layer_top_dd, "field 'layerTopDD'");
    target.layerAvailable = Utils.findRequiredView(source, R.id.layer_available, "field 'layerAvailable'");
    target.txtLockValue = Utils.findRequiredViewAsType(source, R.id.txt_lock_value, "field 'txtLockValue'", TextView.class);
    target.txtLockValueTitle = Utils.findRequiredViewAsType(source, R.id.txt_lock_value_title, "field 'txtLockValueTitle'", TextView.class);
    target.txtDDMoney = Utils.findRequiredViewAsType(source, R.id.txt_dd_money, "field 'txtDDMoney'", TextView.class);
    target.txtAviValue = Utils.findRequiredViewAsType(source, R.id.txt_avi_value, "field 'txtAviValue'", TextView.class);
    target.txtAviValueTitle = Utils.findRequiredViewAsType(source, R.id.txt_avi_value_title, "field 'txtAviValueTitle'", TextView.class);
    target.txtWatch = Utils.findRequiredViewAsType(source, R.id.txt_watch, "field 'txtWatch'", TextView.class);
    target.layerTab = Utils.findRequiredViewAsType(source, R.id.layer_tab, "field 'layerTab'", RecyclerTabLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
  }
}
