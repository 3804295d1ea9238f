/*
 * Connects MineFragment to its inflated layout. The constructor looks up each view by id, casts it
 * to the field's type, stores it on the fragment, and for clickable ids attaches a debouncing
 * listener that forwards taps to MineFragment.onClick. Every clickable view is also kept in a
 * field of this class, so unbind can remove its listener after the fragment's own fields are
 * cleared. unbind must follow the constructor and run once. It nulls the fragment's view fields,
 * detaches every listener and then calls the base unbind; a second call throws
 * IllegalStateException.
 */
package com.synonex.andriod.ui.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synonex.andriod.ui.BaseFragment_ViewBinding;
import com.synonex.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Also marks whether binding is active: unbind sets it to null and treats null as "already
   * cleared".
   */
  private MineFragment fragment;

  /**
   * Each field holds a view that got a click listener, so unbind can detach it even when the
   * fragment's field for that view is already null.
   */
  private View commonExplainView;

  private View headView;

  private View nameView;

  private View shenheView;

  private View mywalletView;

  private View myinfoView;

  private View myNameView;

  private View myZhifubaoView;

  private View myKefuView;

  private View myShezhiView;

  private View myOursView;

  private View jiedanView;

  private View paidanView;

  private View yaoqingView;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    // The base binding handles the views shared from BaseFragment before this class binds its own.
    super(target, source);

    this.fragment = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws with this description. Here
    // the description names both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.common_explain, "field 'common_explain' and method 'onClick'");
    target.common_explain = Utils.castView(view, R.id.common_explain, "field 'common_explain'", TextView.class);
    commonExplainView = view;
    // DebouncingOnClickListener filters rapid repeat taps before they reach onClick, which has no
    // debounce of its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one call. They get no listener and no field here.
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    target.common_back = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'common_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myid = Utils.findRequiredViewAsType(source, R.id.myid, "field 'myid'", TextView.class);
    target.mymineytext = Utils.findRequiredViewAsType(source, R.id.mymineytext, "field 'mymineytext'", TextView.class);
    target.mynametext = Utils.findRequiredViewAsType(source, R.id.mynametext, "field 'mynametext'", TextView.class);
    target.my_bindtext = Utils.findRequiredViewAsType(source, R.id.my_bindtext, "field 'my_bindtext'", TextView.class);
    target.layerRefresh = Utils.findRequiredViewAsType(source, R.id.layer_refresh, "field 'layerRefresh'", SmartRefreshLayout.class);
    target.messhow = Utils.findRequiredViewAsType(source, R.id.messhow, "field 'messhow'", ImageView.class);
    target.ivMsgAudit = Utils.findRequiredViewAsType(source, R.id.iv_msg_audit, "field 'ivMsgAudit'", ImageView.class);
    // Click-only views are not stored on the fragment. The local field is the only reference used
    // for unbind.
    view = Utils.findRequiredView(source, R.id.shenhe, "method 'onClick'");
    shenheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mywallet, "method 'onClick'");
    mywalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myinfo, "method 'onClick'");
    myinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_name, "method 'onClick'");
    myNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_zhifubao, "method 'onClick'");
    myZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_kefu, "method 'onClick'");
    myKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_shezhi, "method 'onClick'");
    myShezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ours, "method 'onClick'");
    myOursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiedan, "method 'onClick'");
    jiedanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paidan, "method 'onClick'");
    paidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoqing, "method 'onClick'");
    yaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied before the field is cleared, so the rest of the method can still use
    // it.
    MineFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;
    // Clearing these fields stops the fragment from holding views after its layout is gone. Any
    // later access to them finds null.
    target.common_explain = null;
    target.common_title = null;
    target.common_back = null;
    target.head = null;
    target.name = null;
    target.myid = null;
    target.mymineytext = null;
    target.mynametext = null;
    target.my_bindtext = null;
    target.layerRefresh = null;
    target.messhow = null;
    target.ivMsgAudit = null;

    // Each listener is removed through the reference kept in the constructor, then that reference
    // is dropped.
    commonExplainView.setOnClickListener(null);
    commonExplainView = null;
    headView.setOnClickListener(null);
    headView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    shenheView.setOnClickListener(null);
    shenheView = null;
    mywalletView.setOnClickListener(null);
    mywalletView = null;
    myinfoView.setOnClickListener(null);
    myinfoView = null;
    myNameView.setOnClickListener(null);
    myNameView = null;
    myZhifubaoView.setOnClickListener(null);
    myZhifubaoView = null;
    myKefuView.setOnClickListener(null);
    myKefuView = null;
    myShezhiView.setOnClickListener(null);
    myShezhiView = null;
    myOursView.setOnClickListener(null);
    myOursView = null;
    jiedanView.setOnClickListener(null);
    jiedanView = null;
    paidanView.setOnClickListener(null);
    paidanView = null;
    yaoqingView.setOnClickListener(null);
    yaoqingView = null;

    // The base bindings are cleared last, after this class has released its own views.
    super.unbind();
  }
}
