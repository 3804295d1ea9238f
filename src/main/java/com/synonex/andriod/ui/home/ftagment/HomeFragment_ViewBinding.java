/*
 * Connects HomeFragment's public view fields to the views in its inflated layout, and clears them
 * again. The constructor runs the base binding first, then looks up each id in source and casts it
 * to the field's type. A missing or mistyped view makes Butter Knife's lookup throw, naming the
 * field quoted here. unbind reverses the work: it nulls every field, then lets the base class
 * release its own bindings.
 */
package com.synonex.andriod.ui.home.ftagment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.synonex.andriod.ui.BaseFragment_ViewBinding;
import com.synonex.andriod.widget.RecyclerTabLayout;
import com.synonex.android.R;
import com.zhpan.bannerview.BannerViewPager;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null while bound. unbind sets it to null, so a later unbind can tell the bindings are
   * gone.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    // The id tv_home_top_info must be an ImageView, matching the field type.
    target.ivHomeTopInfo = Utils.findRequiredViewAsType(source, R.id.tv_home_top_info, "field 'ivHomeTopInfo'", ImageView.class);
    target.ivMsgTip = Utils.findRequiredViewAsType(source, R.id.iv_msg_tip, "field 'ivMsgTip'", ImageView.class);
    target.tv_home_top_search = Utils.findRequiredViewAsType(source, R.id.tv_home_top_search, "field 'tv_home_top_search'", TextView.class);
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerViewPager'", BannerViewPager.class);
    target.layerTab = Utils.findRequiredViewAsType(source, R.id.layer_tab, "field 'layerTab'", RecyclerTabLayout.class);
    target.iv_select_category = Utils.findRequiredViewAsType(source, R.id.iv_select_category, "field 'iv_select_category'", ImageView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slide_tab, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPagerList = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPagerList'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHomeTopInfo = null;
    target.ivMsgTip = null;
    target.tv_home_top_search = null;
    target.bannerViewPager = null;
    target.layerTab = null;
    target.iv_select_category = null;
    target.slidingTabLayout = null;
    target.viewPagerList = null;

    // The base bindings are released only after this class's fields are cleared.
    super.unbind();
  }
}
