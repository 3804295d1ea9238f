/*
 * Butter Knife binding that fills MyrequestFragment's refresh layout and list fields from the
 * inflated view and clears them later. The constructor runs the base binding first, then looks up
 * each id, failing if a view is missing or has the wrong type. unbind may run once; it nulls both
 * fields, then calls the base unbind.
 */
package com.synonex.andriod.ui.my.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synonex.andriod.ui.BaseFragment_ViewBinding;
import com.synonex.android.R;

public class MyrequestFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyrequestFragment fragment;

  @UiThread
  public MyrequestFragment_ViewBinding(MyrequestFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;
    fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layer_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.layer_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyrequestFragment fragment = this.fragment;
    // A repeated unbind throws here, because the first one set fragment to null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.smartRefreshLayout = null;
    fragment.recyclerView = null;
    super.unbind();
  }
}
