package com.umeng.socialize;

import android.content.Context;

/** Stand-in for Umeng's share entry point (not served; the share service is not rebuilt). */
public class UMShareAPI {
    /**
     * Returns a new object on every call, whereas Umeng's get hands back one shared instance.
     */
    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void setShareConfig(UMShareConfig config) {
    }
}
