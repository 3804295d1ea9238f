/*
 * Looks up each view that TaskDetailActivity declares with @BindView, casts it to the declared
 * type and stores it in the activity's public field. unbind sets the same fields back to null. No
 * click listeners are attached here; the activity sets its own on the rule and take-task texts in
 * bindTask. A binding instance can be unbound once, and a second call throws.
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

public class TaskDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind clears it first, so a repeated call hits the guard.
   */
  private TaskDetailActivity target;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // The window's decor view serves as the root, so ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
    // The base binding handles BaseActivity's own views before these fields are set.
    super(target, source);

    this.target = target;

    // Each lookup fails with the field description when the id is missing or the view is not of
    // the expected type. A layout mismatch therefore shows up at bind time, not later as a null.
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
    target.recyclerStep = Utils.findRequiredViewAsType(source, R.id.recycler_step, "field 'recyclerStep'", RecyclerView.class);
    target.recyclerAudit = Utils.findRequiredViewAsType(source, R.id.recycler_audit, "field 'recyclerAudit'", RecyclerView.class);
    target.txtTaskRule = Utils.findRequiredViewAsType(source, R.id.txt_task_rule, "field 'txtTaskRule'", TextView.class);
    target.txtGetTask = Utils.findRequiredViewAsType(source, R.id.txt_get_task, "field 'txtGetTask'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskDetailActivity target = this.target;
    // Guards against unbinding twice.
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

    // The base class is released last, after every field here is cleared.
    super.unbind();
  }
}
