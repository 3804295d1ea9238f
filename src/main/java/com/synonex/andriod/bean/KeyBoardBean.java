/*
 * Holds one keyboard key's text and int value; value starts at -1, not 0, until set.
 */
package com.synonex.andriod.bean;

public class KeyBoardBean {
    private String txt;
    private int value = -1;

    public String getTxt() {
        return txt;
    }

    public int getValue() {
        return value;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
