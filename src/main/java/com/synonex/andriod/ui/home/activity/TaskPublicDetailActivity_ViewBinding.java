/*
 * Binds the views of a TaskPublicDetailActivity layout into that activity's fields and later
 * releases them. The constructor lets the base binding attach its own views first, then looks up
 * each view by id inside a source view and assigns it to the matching field. unbind reverses this:
 * it nulls every field here, then lets the base class clear its part. Both steps are marked for
 * the UI thread.
 */
package com.synonex.andriod.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.synonex.andriod.ui.BaseActivity_ViewBinding;
import com.synonex.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TaskPublicDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled. It stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private TaskPublicDetailActivity target;

  @UiThread
  public TaskPublicDetailActivity_ViewBinding(TaskPublicDetailActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity's view tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    TaskPublicDetailActivity target = this.target;
    // A second unbind on the same binding throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.txtTitle = null;
    target.txtValue = null;
    target.txtCategory = null;
    target.txtValueLast = null;
    target.txtValueDone = null;
    target.txtTimeReceive = null;
    target.txtTimeAudit = null;
    target.txtTimeCutoff = null;
    target.txtConditionEquip = null;
    target.txtConditionCard = null;
    target.txtConditionMoney = null;
    target.txtConditionAuth = null;
    target.recyclerStep = null;
    target.recyclerAudit = null;
    target.txtTaskRule = null;
    target.txtGetTask = null;

    // The base class is cleared last, mirroring the constructor, where it binds first.
    super.unbind();
  }

  @UiThread
  public TaskPublicDetailActivity_ViewBinding(TaskPublicDetailActivity target, View source) {
    // The base binding runs before these lookups, so its views are attached before this class's
    // fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // is used in that error message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'txtValue'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txtCategory'", TextView.class);
    target.txtValueLast = Utils.findRequiredViewAsType(source, R.id.txt_value_last, "field 'txtValueLast'", TextView.class);
    target.txtValueDone = Utils.findRequiredViewAsType(source, R.id.txt_value_done, "field 'txtValueDone'", TextView.class);
    target.txtTimeReceive = Utils.findRequiredViewAsType(source, R.id.txt_time_receive, "field 'txtTimeReceive'", TextView.class);
    target.txtTimeAudit = Utils.findRequiredViewAsType(source, R.id.txt_time_audit, "field 'txtTimeAudit'", TextView.class);
    target.txtTimeCutoff = Utils.findRequiredViewAsType(source, R.id.txt_time_cutoff, "field 'txtTimeCutoff'", TextView.class);
    target.txtConditionEquip = Utils.findRequiredViewAsType(source, R.id.txt_condition_equip, "field 'txtConditionEquip'", TextView.class);
    target.txtConditionCard = Utils.findRequiredViewAsType(source, R.id.txt_condition_card, "field 'txtConditionCard'", TextView.class);
    target.txtConditionMoney = Utils.findRequiredViewAsType(source, R.id.txt_condition_money, "field 'txtConditionMoney'", TextView.class);
    target.txtConditionAuth = Utils.findRequiredViewAsType(source, R.id.txt_condition_auth, "field 'txtConditionAuth'", TextView.class);
    // Only the two RecyclerView references are stored here; their adapters and layout managers are
    // not set in this class.
    target.recyclerStep = Utils.findRequiredViewAsType(source, R.id.recycler_step, "field 'recyclerStep'", RecyclerView.class);
    target.recyclerAudit = Utils.findRequiredViewAsType(source, R.id.recycler_audit, "field 'recyclerAudit'", RecyclerView.class);
    target.txtTaskRule = Utils.findRequiredViewAsType(source, R.id.txt_task_rule, "field 'txtTaskRule'", TextView.class);
    target.txtGetTask = Utils.findRequiredViewAsType(source, R.id.txt_get_task, "field 'txtGetTask'", TextView.class);
  }
}
