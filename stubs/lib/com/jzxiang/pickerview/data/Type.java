package com.jzxiang.pickerview.data;

/**
 * Stand-in for jzxiang TimePickerDialog's Type: which wheels show. The app
 * asks only for ALL (year, month, day, hour, minute).
 */
public enum Type {
    ALL
}
