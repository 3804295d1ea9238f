package com.webank.mbank.securecheck;

import android.content.Context;
import android.os.Build;

/**
 * Stand-in for the WeBank face SDK's emulator check (native, not served). The property check
 * scores one point per emulator sign in Build; the x86 probe cannot run here and answers 0
 * ("can't check"), so the caller falls back to the property check.
 */
public class EmulatorCheck {
    public static CheckSysEmuInfo readSysProperty(Context context) {
        int score = 0;
        StringBuilder info = new StringBuilder();
        String[][] signs = {{"FINGERPRINT", Build.FINGERPRINT, "generic"}, {"MODEL", Build.MODEL, "Emulator"},
                {"MANUFACTURER", Build.MANUFACTURER, "Genymotion"}, {"HARDWARE", Build.HARDWARE, "goldfish"},
                {"PRODUCT", Build.PRODUCT, "sdk"}};
        for (String[] sign : signs) {
            if (sign[1] != null && sign[1].contains(sign[2])) {
                score++;
                info.append(sign[0]).append('=').append(sign[1]).append(';');
            }
        }
        return new CheckSysEmuInfo(score, info.toString());
    }

    public static void isX86(Context context, CheckCallback callback) {
        callback.callback(0, "x86 check not available");
    }
}
