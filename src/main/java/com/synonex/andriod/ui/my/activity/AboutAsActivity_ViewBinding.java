/*
 * Wires AboutAsActivity's views and clicks for ButterKnife.bind. The constructor looks up four
 * views by id and writes them into the activity's public fields. It then installs a debouncing
 * click listener on five views, and each listener forwards to the activity's onClick. The binding
 * keeps those five views so that unbind can remove their listeners. unbind clears both the
 * activity's fields and its own references, and it may run only once.
 */
package com.synonex.andriod.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synonex.android.R;

public class AboutAsActivity_ViewBinding implements Unbinder {
    private AboutAsActivity target;

    private View commonBackView;

    private View userAgreementView;

    private View userPrivacyView;

    private View userUpdatingView;

    private View userAboutView;

    @UiThread
    public AboutAsActivity_ViewBinding(AboutAsActivity target) {
        // Uses the activity's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutAsActivity_ViewBinding(final AboutAsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type; the quoted string names the
        // field in that error.
        target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
        target.common_explain = Utils.findRequiredViewAsType(source, R.id.common_explain, "field 'common_explain'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
        // Views used only as click targets are looked up without a cast.
        view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
        commonBackView = view;
        // The debouncing listener ignores a click that follows another one before its posted reset
        // runs, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.useragreement, "method 'onClick'");
        userAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.userprivacy, "method 'onClick'");
        userPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.userupdating, "method 'onClick'");
        userUpdatingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.userabout, "method 'onClick'");
        userAboutView = view;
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
        // target is nulled first, so a repeated unbind throws instead of working on fields that
        // were already cleared.
        AboutAsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.common_title = null;
        target.common_explain = null;
        target.icon = null;
        target.txtVersion = null;

        // Each listener captures the activity, so it is removed before the reference is dropped,
        // and the view no longer points back at the activity.
        commonBackView.setOnClickListener(null);
        commonBackView = null;
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;
        userPrivacyView.setOnClickListener(null);
        userPrivacyView = null;
        userUpdatingView.setOnClickListener(null);
        userUpdatingView = null;
        userAboutView.setOnClickListener(null);
        userAboutView = null;
    }
}
