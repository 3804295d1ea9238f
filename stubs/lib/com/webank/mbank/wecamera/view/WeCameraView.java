package com.webank.mbank.wecamera.view;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for WeBank's WeCamera preview view (not served): an empty area where the camera picture would be. */
public class WeCameraView extends FrameLayout {
    public WeCameraView(Context context) {
        super(context);
    }
}
