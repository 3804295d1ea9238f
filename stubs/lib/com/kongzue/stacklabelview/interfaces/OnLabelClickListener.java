package com.kongzue.stacklabelview.interfaces;

import android.view.View;

/** Stand-in for kongzue StackLabel's OnLabelClickListener (library not served): a tapped label. */
public interface OnLabelClickListener {
    void onClick(int index, View v, String s);
}
