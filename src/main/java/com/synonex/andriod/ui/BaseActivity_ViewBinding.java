/*
 * Binds and clears BaseActivity's four toolbar fields: the constructor looks each view up under a
 * source view, and unbind sets those fields back to null. Each instance can be unbound only once.
 */
package com.synonex.andriod.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonex.android.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Searches the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.layerToolbar = source.findViewById(R.id.layer_toolbar);
    // Optional lookups: a missing id leaves the field null instead of failing, while a view of the
    // wrong type makes the lookup fail.
    target.ivBack = Utils.findOptionalViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.txtPageTitle = Utils.findOptionalViewAsType(source, R.id.txt_page_title, "field 'txtPageTitle'", TextView.class);
    target.txtRight = Utils.findOptionalViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layerToolbar = null;
    target.ivBack = null;
    target.txtPageTitle = null;
    target.txtRight = null;
  }
}
