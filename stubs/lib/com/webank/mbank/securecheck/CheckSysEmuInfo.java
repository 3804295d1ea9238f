package com.webank.mbank.securecheck;

/** Stand-in for the WeBank face SDK's emulator-check result (not served): a score and what gave it. */
public class CheckSysEmuInfo {
    private final int score;
    private final String scoreInfo;

    public CheckSysEmuInfo(int score, String scoreInfo) {
        this.score = score;
        this.scoreInfo = scoreInfo;
    }

    public int getScore() {
        return score;
    }

    public String getScoreInfo() {
        return scoreInfo;
    }
}
