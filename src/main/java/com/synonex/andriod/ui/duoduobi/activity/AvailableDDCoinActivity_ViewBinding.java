/*
 * Binds the views of AvailableDDCoinActivity by id onto its public fields through ButterKnife and
 * clears them again. The one-argument constructor looks the views up under the activity's window
 * decor view. The two-argument one runs the base binding first, then fills each field, failing if
 * a required id is absent or of the wrong type. unbind clears target first, so a second call
 * throws; it then nulls every field before letting the base class release its own bindings.
 */
package com.synonex.andriod.ui.duoduobi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synonex.andriod.ui.BaseActivity_ViewBinding;
import com.synonex.android.R;

public class AvailableDDCoinActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AvailableDDCoinActivity target;

  @UiThread
  public AvailableDDCoinActivity_ViewBinding(AvailableDDCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    AvailableDDCoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtValue = null;
    target.txtCny = null;
    target.ivTop = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.layerNoData = null;
    target.txtTransferNow = null;

    // Base bindings are released last, the reverse of the constructor, which binds the base first.
    super.unbind();
  }

  @UiThread
  public AvailableDDCoinActivity_ViewBinding(AvailableDDCoinActivity target, View source) {
    super(target, source);

    this.target = target;

    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'txtValue'", TextView.class);
    target.txtCny = Utils.findRequiredViewAsType(source, R.id.txt_cny, "field 'txtCny'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layer_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layer_recycler, "field 'recyclerView'", RecyclerView.class);
    // layerNoData is a plain View field, so it uses the untyped lookup.
    target.layerNoData = Utils.findRequiredView(source, R.id.layer_no_data, "field 'layerNoData'");
    target.txtTransferNow = Utils.findRequiredViewAsType(source, R.id.txt_transfer_now, "field 'txtTransferNow'", TextView.class);
  }
}
