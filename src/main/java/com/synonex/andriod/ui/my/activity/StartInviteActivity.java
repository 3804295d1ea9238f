/*
 * Shows activity_start_invite under a transparent status bar, with no bound fields or handlers; it
 * still pairs ButterKnife.bind in onCreate with unbind in onDestroy.
 */
package com.synonex.andriod.ui.my.activity;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.synonex.android.R;

import unnamed.StatusBarUtil;

public class StartInviteActivity extends AppCompatActivity {
    /**
     * Kept from onCreate so that onDestroy can release the binding.
     */
    private Unbinder unbinder;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        setContentView(R.layout.activity_start_invite);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
