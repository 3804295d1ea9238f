/*
 * Connects TaskToExamineActivity's header views, tab strip and pager to its public fields, and
 * later disconnects them. The constructors resolve each required id under the given root after the
 * base binding has run. unbind nulls the same fields, then calls the base unbind, and throws if
 * called a second time.
 */
package com.synonex.andriod.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.synonex.andriod.ui.BaseActivity_ViewBinding;
import com.synonex.andriod.widget.RecyclerTabLayout;
import com.synonex.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TaskToExamineActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskToExamineActivity target;

  @UiThread
  public TaskToExamineActivity_ViewBinding(TaskToExamineActivity target) {
    // The window's decor view serves as the root, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskToExamineActivity_ViewBinding(TaskToExamineActivity target, View source) {
    // The base binding runs first, so the base activity's fields are bound before these.
    super(target, source);

    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'txtValue'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txtCategory'", TextView.class);
    target.txtValueLast = Utils.findRequiredViewAsType(source, R.id.txt_value_last, "field 'txtValueLast'", TextView.class);
    target.txtValueDone = Utils.findRequiredViewAsType(source, R.id.txt_value_done, "field 'txtValueDone'", TextView.class);
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    // The layer_tab id is bound to recyclerTabLayout. The lookup throws if that view is not a
    // RecyclerTabLayout.
    target.recyclerTabLayout = Utils.findRequiredViewAsType(source, R.id.layer_tab, "field 'recyclerTabLayout'", RecyclerTabLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TaskToExamineActivity target = this.target;
    // A second unbind call fails here instead of dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.txtTitle = null;
    target.txtValue = null;
    target.txtCategory = null;
    target.txtValueLast = null;
    target.txtValueDone = null;
    target.txtEndTime = null;
    target.txtStatus = null;
    target.recyclerTabLayout = null;
    target.vpFragment = null;

    // The base unbind runs after this class's fields are cleared, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
