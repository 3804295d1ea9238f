package com.umeng.analytics;

/** Stand-in for Umeng's page analytics (not served; the analytics service is not rebuilt): sends nothing. */
public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
