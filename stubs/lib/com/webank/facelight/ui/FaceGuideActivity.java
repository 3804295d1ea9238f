package com.webank.facelight.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Stand-in for the WeBank face SDK's guide page (not served): it goes straight on to FaceVerifyActivity. */
public class FaceGuideActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, FaceVerifyActivity.class));
        finish();
    }
}
