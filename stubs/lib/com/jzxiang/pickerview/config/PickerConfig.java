package com.jzxiang.pickerview.config;

import com.jzxiang.pickerview.listener.OnDateSetListener;

/**
 * Stand-in for jzxiang TimePickerDialog's PickerConfig: the look of a picker (bar colour, wheel
 * text colour, chosen/title text colour, text size in sp) and, for the time picker, what its
 * builder set.
 */
public class PickerConfig {
    public int mThemeColor = 0xFFE6E6E6;
    public int mWheelTVNormalColor = 0xFF999999;
    public int mWheelTVSelectorColor = 0xFF333333;
    public int mWheelTVSize = 15;

    public OnDateSetListener mCallBack;
    public String mCancelString = "Cancel";
    public String mSureString = "OK";
    public String mTitleString = "";
    /** Unit labels after the year, month, day, hour and minute wheels. */
    public String[] units = {"", "", "", "", ""};
    public boolean cyclic;
    public long min;
    public long max = Long.MAX_VALUE;
    public long current = System.currentTimeMillis();
}
