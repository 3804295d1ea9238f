/*
 * Shows a screen from activity_recharge_record that does nothing except close when common_back is
 * clicked; the views are bound in onCreate and released in onDestroy.
 */
package com.synonex.andriod.ui.my.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synonex.android.R;

import unnamed.StatusBarUtil;

public class RechargeRecordActivity extends AppCompatActivity implements View.OnClickListener {
    private Unbinder unbinder;
    @BindView(R.id.common_title)
    public TextView common_title;
    @BindView(R.id.common_explain)
    public TextView common_explain;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        setContentView(R.layout.activity_recharge_record);
        // Binding must follow setContentView, because the binder searches the content just
        // inflated; the returned Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls common_title and common_explain and detaches the back listener; a second call on
        // the same Unbinder would throw.
        unbinder.unbind();
    }

    @OnClick({R.id.common_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_back:
                finish();
                break;
        }
    }
}
