package com.tencent.bugly.webank.crashreport;

import android.content.Context;

import java.util.Map;

/** Stand-in for Tencent Bugly's crash report inside the WeBank face SDK (a service, not served): sends nothing. */
public class CrashReport {
    public abstract static class CrashHandleCallback {
        public abstract Map<String, String> onCrashHandleStart(int type, String errorType, String message, String stack);
    }

    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public void setCrashHandleCallback(CrashHandleCallback callback) { }
        public void setAppChannel(String channel) { }
        public void setAppPackageName(String packageName) { }
        public void setAppVersion(String version) { }
    }

    public static void setSdkExtraData(Context context, String appId, String version) {
    }

    public static void putUserData(Context context, String key, String value) {
    }

    /**
     * Does nothing. Bugly would install a crash handler here and start reporting, so
     * CrashHandleCallback is never called.
     */
    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy userStrategy) {
    }
}
