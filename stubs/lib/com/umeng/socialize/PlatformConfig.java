package com.umeng.socialize;

/** Stand-in for Umeng share's platform settings (not served; the share service is not rebuilt). */
public class PlatformConfig {
    public static void setWXFileProvider(String authority) {
    }
}
