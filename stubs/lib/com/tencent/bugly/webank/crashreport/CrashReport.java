package com.tencent.bugly.webank.crashreport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Tencent Bugly's crash report inside the WeBank face SDK (a service, not served): keeps the settings and user data it is given and sends nothing. */
public class CrashReport {
    private static final Map<String, String> USER_DATA = new HashMap<>();
    private static UserStrategy strategy;

    public abstract static class CrashHandleCallback {
        public abstract Map<String, String> onCrashHandleStart(int type, String errorType, String message, String stack);
    }

    public static class UserStrategy {
        private CrashHandleCallback callback;
        private String channel, packageName, version;

        public UserStrategy(Context context) {
        }

        public void setCrashHandleCallback(CrashHandleCallback callback) { this.callback = callback; }
        public void setAppChannel(String channel) { this.channel = channel; }
        public void setAppPackageName(String packageName) { this.packageName = packageName; }
        public void setAppVersion(String version) { this.version = version; }
    }

    public static void setSdkExtraData(Context context, String appId, String version) {
        USER_DATA.put(appId, version);
    }

    public static void putUserData(Context context, String key, String value) {
        USER_DATA.put(key, value);
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy userStrategy) {
        strategy = userStrategy;
    }
}
