package com.tencent.youtulivecheck;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for Tencent Youtu's live-check engine of the WeBank face SDK (native, not served).
 * Its licence check always refuses: no licence can be checked here and none is made. The
 * detector finds no face in any frame and keeps no best image.
 */
public class YoutuLiveCheck {
    /** Returned by initLicenceStr: the licence is refused. */
    public static final int LICENCE_REFUSED = 1;
    private static int safetyLevel = 1;

    public static class FaceStatus {
        public int x, y, w, h;
        public float pitch, yaw, roll;
        public float illumination_score, blur_score;
        public float[] pointsVis = new float[90];
        public int liveness_eye, liveness_mouth, liveness_head;
    }

    public static int initLicenceStr(Context context, String licence) {
        return LICENCE_REFUSED;
    }

    public static void setSafetyLevel(int level) {
        safetyLevel = level;
    }

    public static int getSafetyLevel() {
        return safetyLevel;
    }

    public void DoDetectionInit() {
    }

    public void StartLiveCheck() {
    }

    public void EndLiveCheck() {
    }

    public Bitmap GetResultLiveCheckImage() {
        return null;
    }

    public FaceStatus DoDetectionProcessWithRotation(byte[] frame, int width, int height, boolean isYuv, int rotateTag, float[] beautifyScore) {
        return null;
    }
}
