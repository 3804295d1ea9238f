package com.webank.facelight.ui.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the WeBank face SDK's face guide border view (not served): it keeps the border
 * rectangle (the middle of the screen) and shows the background colour; no border is drawn.
 */
public class HeadBorderView extends View {
    private RectF border;

    public HeadBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The border rectangle on the screen of this activity: a square of 3/4 of the width, centred. */
    public static Rect c(Activity activity) {
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        int side = w * 3 / 4;
        return new Rect((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
    }

    public RectF getBorderRect() {
        if (border == null) {
            border = new RectF(c((Activity) getContext()));
        }
        return border;
    }

    /** Sets the border rectangle. */
    public void i(RectF rect) {
        border = rect;
    }

    /** Sets the border colour. */
    public void f(int color) {
    }

    /** Sets the first border colour. */
    public void k(int color) {
    }

    /** Sets the background colour around the border. */
    public void n(int color) {
        setBackgroundColor(color);
    }

    /** Shows the border line. */
    public void d(boolean show) {
    }
}
