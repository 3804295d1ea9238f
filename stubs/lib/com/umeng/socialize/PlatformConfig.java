package com.umeng.socialize;

/** Stand-in for Umeng share's platform settings (not served): it keeps the file provider's authority. */
public class PlatformConfig {
    private static String wxFileProvider;

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }
}
