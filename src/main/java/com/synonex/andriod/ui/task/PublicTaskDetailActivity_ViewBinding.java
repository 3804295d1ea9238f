/*
 * Binds the task-publishing form's views into PublicTaskDetailActivity's fields by id and clears
 * them on unbind. The form's views are its name input, three time rows, three cost or count
 * inputs, four radio groups with their buttons, and the step and audit lists. The one-argument
 * constructor searches the activity's whole window. The two-argument one searches any given root
 * view. The base activity's bindings are made before these and released after them.
 */
package com.synonex.andriod.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.synonex.andriod.ui.BaseActivity_ViewBinding;
import com.synonex.android.R;

public class PublicTaskDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PublicTaskDetailActivity target;

    @UiThread
    public PublicTaskDetailActivity_ViewBinding(PublicTaskDetailActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this runs or every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublicTaskDetailActivity_ViewBinding(PublicTaskDetailActivity target, View source) {
        // The base class binds its own fields first.
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is missing or, for the typed ones, if the view is
        // of another class.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // The three time rows are bound as plain View, while their text holders below are bound as
        // TextView.
        target.layerTimeCutoff = Utils.findRequiredView(source, R.id.layer_time_cutoff, "field 'layerTimeCutoff'");
        target.layerTimeLimit = Utils.findRequiredView(source, R.id.layer_time_limit, "field 'layerTimeLimit'");
        target.layerTimeAudit = Utils.findRequiredView(source, R.id.layer_time_audit, "field 'layerTimeAudit'");
        target.txtTimeCutOff = Utils.findRequiredViewAsType(source, R.id.txt_time_cutoff, "field 'txtTimeCutOff'", TextView.class);
        target.txtTimeLimit = Utils.findRequiredViewAsType(source, R.id.txt_time_limit, "field 'txtTimeLimit'", TextView.class);
        target.txtTimeAudit = Utils.findRequiredViewAsType(source, R.id.txt_time_audit, "field 'txtTimeAudit'", TextView.class);
        // The three cost and count rows are bound as plain View.
        target.layerCoastSingle = Utils.findRequiredView(source, R.id.layer_coast_single, "field 'layerCoastSingle'");
        target.layerTaskCount = Utils.findRequiredView(source, R.id.layer_task_count, "field 'layerTaskCount'");
        target.layerCoastTotal = Utils.findRequiredView(source, R.id.layer_coast_total, "field 'layerCoastTotal'");
        // txtSinglePrice is bound from ed_single_price. It and the two fields after it are
        // EditText, so they take input despite the txt prefix.
        target.txtSinglePrice = Utils.findRequiredViewAsType(source, R.id.ed_single_price, "field 'txtSinglePrice'", EditText.class);
        target.txtTaskCount = Utils.findRequiredViewAsType(source, R.id.txt_task_count, "field 'txtTaskCount'", EditText.class);
        target.txtCoastTotal = Utils.findRequiredViewAsType(source, R.id.txt_coast_total, "field 'txtCoastTotal'", EditText.class);
        // Fields with the cb prefix are bound as RadioButton, not CheckBox.
        target.cbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'cbAll'", RadioButton.class);
        target.cbAndroid = Utils.findRequiredViewAsType(source, R.id.rb_android, "field 'cbAndroid'", RadioButton.class);
        target.cbIos = Utils.findRequiredViewAsType(source, R.id.rb_ios, "field 'cbIos'", RadioButton.class);
        target.cbRealNameNo = Utils.findRequiredViewAsType(source, R.id.rb_real_name_no, "field 'cbRealNameNo'", RadioButton.class);
        target.cbRealNameYes = Utils.findRequiredViewAsType(source, R.id.rb_real_name_yes, "field 'cbRealNameYes'", RadioButton.class);
        target.cbBindCardNo = Utils.findRequiredViewAsType(source, R.id.rb_bind_card_no, "field 'cbBindCardNo'", RadioButton.class);
        target.cbBindCardYes = Utils.findRequiredViewAsType(source, R.id.rb_bind_card_yes, "field 'cbBindCardYes'", RadioButton.class);
        target.cbRechargeNo = Utils.findRequiredViewAsType(source, R.id.rb_recharge_no, "field 'cbRechargeNo'", RadioButton.class);
        target.cbRechargeYes = Utils.findRequiredViewAsType(source, R.id.rb_recharge_yes, "field 'cbRechargeYes'", RadioButton.class);
        // The four groups holding the radio buttons above.
        target.rgRecharge = Utils.findRequiredViewAsType(source, R.id.rg_recharge, "field 'rgRecharge'", RadioGroup.class);
        target.rgBind = Utils.findRequiredViewAsType(source, R.id.rg_bind, "field 'rgBind'", RadioGroup.class);
        target.rgAuth = Utils.findRequiredViewAsType(source, R.id.rg_auth, "field 'rgAuth'", RadioGroup.class);
        target.rgEquip = Utils.findRequiredViewAsType(source, R.id.rg_equip, "field 'rgEquip'", RadioGroup.class);
        target.layerEquipment = Utils.findRequiredView(source, R.id.layer_equipment, "field 'layerEquipment'");
        target.layerCondition = Utils.findRequiredView(source, R.id.layer_condition, "field 'layerCondition'");
        // Each add text is paired with the recycler that lists the entries it adds: steps first,
        // then audit entries.
        target.txtAddStep = Utils.findRequiredViewAsType(source, R.id.txt_add_step, "field 'txtAddStep'", TextView.class);
        target.recyclerStep = Utils.findRequiredViewAsType(source, R.id.recycler_step, "field 'recyclerStep'", RecyclerView.class);
        target.txtAddAudit = Utils.findRequiredViewAsType(source, R.id.txt_add_audit, "field 'txtAddAudit'", TextView.class);
        target.recyclerAudit = Utils.findRequiredViewAsType(source, R.id.recycler_audit, "field 'recyclerAudit'", RecyclerView.class);
        // The last two text views of the form.
        target.txtPublicRule = Utils.findRequiredViewAsType(source, R.id.txt_public_rule, "field 'txtPublicRule'", TextView.class);
        target.txtPublicTask = Utils.findRequiredViewAsType(source, R.id.txt_public_task, "field 'txtPublicTask'", TextView.class);
    }

    @Override
    public void unbind() {
        PublicTaskDetailActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the fields, so a repeated call takes the throwing branch.
            this.target = null;
            target.etName = null;
            target.layerTimeCutoff = null;
            target.layerTimeLimit = null;
            target.layerTimeAudit = null;
            target.txtTimeCutOff = null;
            target.txtTimeLimit = null;
            target.txtTimeAudit = null;
            target.layerCoastSingle = null;
            target.layerTaskCount = null;
            target.layerCoastTotal = null;
            target.txtSinglePrice = null;
            target.txtTaskCount = null;
            target.txtCoastTotal = null;
            target.cbAll = null;
            target.cbAndroid = null;
            target.cbIos = null;
            target.cbRealNameNo = null;
            target.cbRealNameYes = null;
            target.cbBindCardNo = null;
            target.cbBindCardYes = null;
            target.cbRechargeNo = null;
            target.cbRechargeYes = null;
            target.rgRecharge = null;
            target.rgBind = null;
            target.rgAuth = null;
            target.rgEquip = null;
            target.layerEquipment = null;
            target.layerCondition = null;
            target.txtAddStep = null;
            target.recyclerStep = null;
            target.txtAddAudit = null;
            target.recyclerAudit = null;
            target.txtPublicRule = null;
            target.txtPublicTask = null;
            // The base bindings are released only after this class's fields.
            super.unbind();
        }
    }
}
