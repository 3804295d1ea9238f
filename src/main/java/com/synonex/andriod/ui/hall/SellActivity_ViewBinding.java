/*
 * Connects SellActivity's view fields to the views with matching IDs under a root view, and later
 * detaches them. The one-argument constructor uses the activity window's decor view as that root.
 * The base binding's constructor runs before these lookups and its unbind runs after these fields
 * are cleared, so its own fields are handled around them.
 */
package com.synonex.andriod.ui.hall;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.synonex.andriod.ui.BaseActivity_ViewBinding;
import com.synonex.android.R;

public class SellActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SellActivity target;

    @UiThread
    public SellActivity_ViewBinding(SellActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellActivity_ViewBinding(SellActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup also checks the view's type; the quoted text names the field in the error
        // raised when a view with that ID is missing or of another type.
        target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
        target.txtSellAll = Utils.findRequiredViewAsType(source, R.id.txt_sell_all, "field 'txtSellAll'", TextView.class);
        target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.txtRuleStart = Utils.findRequiredViewAsType(source, R.id.txt_rule_start, "field 'txtRuleStart'", TextView.class);
        target.txtRuleMiddle = Utils.findRequiredViewAsType(source, R.id.txt_rule_middle, "field 'txtRuleMiddle'", TextView.class);
        target.txtRuleEnd = Utils.findRequiredViewAsType(source, R.id.txt_rule_end, "field 'txtRuleEnd'", TextView.class);
        target.txtSell = Utils.findRequiredViewAsType(source, R.id.txt_sell, "field 'txtSell'", TextView.class);
    }

    @Override
    public void unbind() {
        // unbind may run only once, and a second call throws. Clearing target first is what makes
        // this check work.
        SellActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the activity drop its view references once bindings are
        // released; using any of them afterwards would throw NullPointerException.
        target.txtCount = null;
        target.txtPrice = null;
        target.txtSellAll = null;
        target.etCount = null;
        target.etPrice = null;
        target.txtRuleStart = null;
        target.txtRuleMiddle = null;
        target.txtRuleEnd = null;
        target.txtSell = null;

        super.unbind();
    }
}
