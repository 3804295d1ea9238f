package com.umeng.socialize;

/** Stand-in for Umeng share's settings (not served): it keeps the one setting the app makes. */
public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}
