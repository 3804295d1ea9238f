package com.tencent.youtuface;

/** Stand-in for Tencent Youtu's closed-eye check of the WeBank face SDK (native, not served): never sees closed eyes (0). */
public class YoutuFaceReflect {
    private static final YoutuFaceReflect INSTANCE = new YoutuFaceReflect();

    public static YoutuFaceReflect getInstance() {
        return INSTANCE;
    }

    public int FRPoseCheck(byte[] frame, int width, int height, int rotateTag) {
        return 0;
    }
}
