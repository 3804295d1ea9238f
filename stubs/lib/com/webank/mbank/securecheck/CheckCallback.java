package com.webank.mbank.securecheck;

/** Stand-in for the WeBank face SDK's emulator-check callback (not served). */
public interface CheckCallback {
    void callback(int code, String info);
}
