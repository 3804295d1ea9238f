/*
 * Connects UserMessageActivity's bound fields and click handler to views under a given root, and
 * detaches them again in unbind. The two-argument constructor runs the base binding first. It then
 * looks up each required view, assigns it to the activity's field, and wires common_explain and
 * common_back to onClick through debouncing listeners. unbind reverses this and calls the base
 * unbind last. The one-argument constructor uses the window's decor view as the root.
 */
package com.synonex.andriod.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synonex.andriod.ui.BaseActivity_ViewBinding;
import com.synonex.android.R;

public class UserMessageActivity_ViewBinding extends BaseActivity_ViewBinding {

    private UserMessageActivity target;

    private View explainView;

    private View backView;

    @UiThread

    public UserMessageActivity_ViewBinding(UserMessageActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        UserMessageActivity activity = this.target;

        if (activity == null) {

            // A second unbind throws, because the first call clears target.
            throw new IllegalStateException("Bindings already cleared.");

        }

        this.target = null;

        activity.common_title = null;

        activity.common_explain = null;

        activity.layer_refresh = null;

        activity.recy = null;

        // Removing the listeners drops the views' references to the activity, which the anonymous
        // listeners hold.
        this.explainView.setOnClickListener(null);

        this.explainView = null;

        this.backView.setOnClickListener(null);

        this.backView = null;

        super.unbind();

    }

    @UiThread

    public UserMessageActivity_ViewBinding(UserMessageActivity activity, View view) {
        super(activity, view);

        this.target = activity;

        activity.common_title = Utils.findRequiredViewAsType(view, R.id.common_title, "field 'common_title'", TextView.class);

        // common_explain is both a field and a click target, so it is found once as a plain View
        // and then cast for the field.
        View explainView = Utils.findRequiredView(view, R.id.common_explain, "field 'common_explain' and method 'onClick'");

        activity.common_explain = Utils.castView(explainView, R.id.common_explain, "field 'common_explain'", TextView.class);

        this.explainView = explainView;

        explainView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                activity.onClick(view);

            }

        });

        activity.layer_refresh = Utils.findRequiredViewAsType(view, R.id.layer_refresh, "field 'layer_refresh'", SmartRefreshLayout.class);

        activity.recy = Utils.findRequiredViewAsType(view, R.id.recy, "field 'recy'", RecyclerView.class);

        View backView = Utils.findRequiredView(view, R.id.common_back, "method 'onClick'");

        this.backView = backView;

        backView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                activity.onClick(view);

            }

        });

    }

}
