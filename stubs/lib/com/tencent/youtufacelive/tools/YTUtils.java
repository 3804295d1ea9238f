package com.tencent.youtufacelive.tools;

import android.content.Context;

/** Stand-in for Tencent Youtu's model loader of the WeBank face SDK (not served): there are no face models here, so loading fails. */
public class YTUtils {
    public static boolean initModel(Context context) {
        return false;
    }

    public static boolean initModel(Context context, String modelDir) {
        return false;
    }
}
