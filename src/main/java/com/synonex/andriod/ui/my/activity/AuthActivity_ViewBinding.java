/*
 * Extends the base activity's binding. The superclass constructor binds BaseActivity's views
 * first, and then this constructor fills txtName and txtId. unbind clears these two fields before
 * delegating to super.unbind, so teardown runs in the reverse order of binding.
 */
package com.synonex.andriod.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.synonex.andriod.ui.BaseActivity_ViewBinding;
import com.synonex.android.R;

public class AuthActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AuthActivity target;

    @UiThread
    public AuthActivity_ViewBinding(AuthActivity target) {
        // Searches the decor view, which holds views only after the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthActivity_ViewBinding(AuthActivity target, View source) {
        super(target, source);

        this.target = target;

        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtId = Utils.findRequiredViewAsType(source, R.id.txt_id, "field 'txtId'", TextView.class);
    }

    @Override
    public void unbind() {
        AuthActivity target = this.target;
        // A second unbind is rejected here, before the superclass is touched.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtName = null;
        target.txtId = null;

        // Called last so the base binding is released after this subclass's fields.
        super.unbind();
    }
}
