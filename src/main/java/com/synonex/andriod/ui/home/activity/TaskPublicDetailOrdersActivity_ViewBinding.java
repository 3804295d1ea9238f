/*
 * Connects the detail-orders screen's views to public fields on TaskPublicDetailOrdersActivity,
 * and later disconnects them. The one-argument constructor uses the window's decor view as the
 * search root and hands off to the two-argument constructor. That constructor first runs the base
 * binding, then looks up each required id under source and assigns it to the matching field.
 * unbind nulls the same fields in the same order and then calls the base unbind. A second unbind
 * call throws.
 */
package com.synonex.andriod.ui.home.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.synonex.andriod.ui.BaseActivity_ViewBinding;
import com.synonex.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TaskPublicDetailOrdersActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Keeps the activity so that unbind can reach its fields. It is set to null on unbind, which
   * marks the binding as cleared.
   */
  private TaskPublicDetailOrdersActivity target;

  @UiThread
  public TaskPublicDetailOrdersActivity_ViewBinding(TaskPublicDetailOrdersActivity target) {
    // The decor view is the root of the whole window, so the activity's content must already be
    // set when this runs, or the lookups below will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskPublicDetailOrdersActivity_ViewBinding(TaskPublicDetailOrdersActivity target,
      View source) {
    // The base binding runs first, so fields declared in the base activity are bound before this
    // class's fields.
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is absent under source. The quoted field description goes
    // into that exception's message. Plain View is enough here because no cast is needed.
    target.layerContent = Utils.findRequiredView(source, R.id.layer_content, "field 'layerContent'");
    // The AsType variant also casts the found view to the given class. It throws if the view in
    // the layout has a different type.
    target.layerScroll = Utils.findRequiredViewAsType(source, R.id.layer_scroll, "field 'layerScroll'", ScrollView.class);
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
    // layerReject and, further down, layerRejectBtn are bound as plain Views, like layerContent.
    // They need only View methods.
    target.layerReject = Utils.findRequiredView(source, R.id.layer_reject, "field 'layerReject'");
    target.txtTaskAuditMemo = Utils.findRequiredViewAsType(source, R.id.txt_task_audit_memo, "field 'txtTaskAuditMemo'", TextView.class);
    target.txtPlatformHandleResult = Utils.findRequiredViewAsType(source, R.id.txt_platform_handle_result, "field 'txtPlatformHandleResult'", TextView.class);
    target.txtPlatformAuditMemo = Utils.findRequiredViewAsType(source, R.id.txt_platform_audit_memo, "field 'txtPlatformAuditMemo'", TextView.class);
    target.layerRejectBtn = Utils.findRequiredView(source, R.id.layer_reject_btn, "field 'layerRejectBtn'");
    target.txtBtnLeft = Utils.findRequiredViewAsType(source, R.id.txt_btn_left, "field 'txtBtnLeft'", TextView.class);
    target.txtBtnRight = Utils.findRequiredViewAsType(source, R.id.txt_btn_right, "field 'txtBtnRight'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskPublicDetailOrdersActivity target = this.target;
    // Guards against a double unbind. Without it, a second call would dereference a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields, so a later call hits the guard above.
    this.target = null;

    target.layerContent = null;
    target.layerScroll = null;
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
    target.layerReject = null;
    target.txtTaskAuditMemo = null;
    target.txtPlatformHandleResult = null;
    target.txtPlatformAuditMemo = null;
    target.layerRejectBtn = null;
    target.txtBtnLeft = null;
    target.txtBtnRight = null;

    // The base unbind runs last, the reverse of the constructor, where the base binding ran first.
    super.unbind();
  }
}
