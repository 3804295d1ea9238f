package com.webank.facelight.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import unnamed.FaceRecordFragment;

/**
 * Stand-in for the WeBank face SDK's verification activity (not served): it shows
 * FaceRecordFragment; asked for the result page, it closes (the result went to the listener).
 */
public class FaceVerifyActivity extends FragmentActivity {
    /** The pages this activity can show. */
    public enum b { FaceRecordFragment, FaceResultFragment }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            c(b.FaceRecordFragment, null);
        }
    }

    /** Shows a page with its arguments. */
    public void c(b page, Bundle args) {
        if (page == b.FaceRecordFragment) {
            FaceRecordFragment fragment = new FaceRecordFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        } else {
            finish();
        }
    }
}
