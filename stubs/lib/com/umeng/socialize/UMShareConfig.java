package com.umeng.socialize;

/** Stand-in for Umeng share's settings (not served; the share service is not rebuilt). */
public class UMShareConfig {
    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
