/*
 * Binds WithdrawalRecordActivity's three view fields and its back-button click, and undoes both in
 * unbind. It implements Unbinder directly, so there is no base binding to call. Only common_back
 * gets a click listener, which forwards to onClick through a debouncing listener.
 */
package com.synonex.andriod.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synonex.android.R;

public class WithdrawalRecordActivity_ViewBinding implements Unbinder {

    private WithdrawalRecordActivity target;

    private View backView;

    @UiThread

    public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity activity) {
        // Uses the window's decor view as the root for the lookups.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper

    public void unbind() {

        WithdrawalRecordActivity activity = this.target;

        // Calling unbind twice throws, since the first call clears target.
        if (activity == null) {

            throw new IllegalStateException("Bindings already cleared.");

        }

        this.target = null;

        activity.withdrawal_recyclerview = null;

        activity.common_title = null;

        activity.common_explain = null;

        // Removing the listener drops the view's reference to the activity, which the anonymous
        // listener holds.
        this.backView.setOnClickListener(null);

        this.backView = null;

    }

    @UiThread

    public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity activity, View view) {

        this.target = activity;

        activity.withdrawal_recyclerview = Utils.findRequiredViewAsType(view, R.id.withdrawal_recyclerview, "field 'withdrawal_recyclerview'", RecyclerView.class);

        activity.common_title = Utils.findRequiredViewAsType(view, R.id.common_title, "field 'common_title'", TextView.class);

        // common_explain is bound only as a field, with no click handler; the activity hides it.
        activity.common_explain = Utils.findRequiredViewAsType(view, R.id.common_explain, "field 'common_explain'", TextView.class);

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
