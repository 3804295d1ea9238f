/*
 * The base constructor binds first. Then the pager, skip text, page dots and enter text are looked
 * up by id, type-checked and stored on target. unbind nulls these four fields and finishes with
 * the base unbind.
 */
package com.synonex.andriod.ui;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.synonex.android.R;

/**
 * Binds StartActivity's own views after the base binding has bound its views.
 */
public class StartActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StartActivity target;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    // The decor view is the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(StartActivity target, View source) {
    super(target, source);

    this.target = target;

    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    target.txtJump = Utils.findRequiredViewAsType(source, R.id.txt_jump, "field 'txtJump'", TextView.class);
    target.rgPageDot = Utils.findRequiredViewAsType(source, R.id.rg_page_dot, "field 'rgPageDot'", RadioGroup.class);
    target.txtInto = Utils.findRequiredViewAsType(source, R.id.txt_into, "field 'txtInto'", TextView.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    // A second call throws here, before the base unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuide = null;
    target.txtJump = null;
    target.rgPageDot = null;
    target.txtInto = null;

    super.unbind();
  }
}
