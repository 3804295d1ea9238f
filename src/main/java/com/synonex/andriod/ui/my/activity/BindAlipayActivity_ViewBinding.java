/*
 * Binds BindAlipayActivity's views for ButterKnife. The constructor resolves eighteen ids into the
 * activity's public fields. Two of those views, the send-code and bind buttons, also get
 * debouncing click listeners that forward to onClick. unbind nulls every field, removes both
 * listeners, and may run only once.
 */
package com.synonex.andriod.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synonex.android.R;

public class BindAlipayActivity_ViewBinding implements Unbinder {
    private BindAlipayActivity target;

    private View sendVerifyCodeView;

    private View bindButtonView;

    @UiThread
    public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
        // Searches from the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
        this.target = target;

        View view;
        // Fields typed as plain View need no cast, so findRequiredView is enough.
        target.layerTopBar = Utils.findRequiredView(source, R.id.layer_top_bar, "field 'layerTopBar'");
        target.txtCenter = Utils.findRequiredViewAsType(source, R.id.txt_center, "field 'txtCenter'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtId = Utils.findRequiredViewAsType(source, R.id.txt_id, "field 'txtId'", TextView.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.edId = Utils.findRequiredViewAsType(source, R.id.ed_id, "field 'edId'", EditText.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
        target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        target.layerPhone = Utils.findRequiredView(source, R.id.layer_phone, "field 'layerPhone'");
        target.layerCode = Utils.findRequiredView(source, R.id.layer_code, "field 'layerCode'");
        target.ivDividerCode = Utils.findRequiredViewAsType(source, R.id.iv_divider_code, "field 'ivDividerCode'", ImageView.class);
        target.ivDivider2 = Utils.findRequiredViewAsType(source, R.id.iv_divider2, "field 'ivDivider2'", ImageView.class);
        // A view that is both a field and a click target is found once and then cast. castView
        // throws if the view is not a TextView, and its message names both uses.
        view = Utils.findRequiredView(source, R.id.bt_login_send_vertify_code, "field 'txtSendVerifyCode' and method 'onClick'");
        target.txtSendVerifyCode = Utils.castView(view, R.id.bt_login_send_vertify_code, "field 'txtSendVerifyCode'", TextView.class);
        // Kept only so that unbind can detach the listener.
        sendVerifyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Still required, even though it is found after the click wiring.
        target.ivVerifyLoading = Utils.findRequiredViewAsType(source, R.id.iv_vertify_loading, "field 'ivVerifyLoading'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.txt_bind, "field 'txtBind' and method 'onClick'");
        target.txtBind = Utils.castView(view, R.id.txt_bind, "field 'txtBind'", TextView.class);
        bindButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindAlipayActivity target = this.target;
        // Rejects a second call, because target is nulled right after this check.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layerTopBar = null;
        target.txtCenter = null;
        target.ivBack = null;
        target.txtName = null;
        target.txtId = null;
        target.txtPhone = null;
        target.edName = null;
        target.edId = null;
        target.edPhone = null;
        target.edAccount = null;
        target.edCode = null;
        target.layerPhone = null;
        target.layerCode = null;
        target.ivDividerCode = null;
        target.ivDivider2 = null;
        target.txtSendVerifyCode = null;
        target.ivVerifyLoading = null;
        target.txtBind = null;

        // Each listener captures the activity, so it is removed before the view reference is
        // dropped.
        sendVerifyCodeView.setOnClickListener(null);
        sendVerifyCodeView = null;
        bindButtonView.setOnClickListener(null);
        bindButtonView = null;
    }
}
