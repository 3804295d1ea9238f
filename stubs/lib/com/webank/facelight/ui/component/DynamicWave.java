package com.webank.facelight.ui.component;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the WeBank face SDK's upload wave view (not served): it runs a task after the
 * given delay.
 */
public class DynamicWave extends View {
    /** A task run when the wave has been shown for its delay. */
    public interface c {
        void a();
    }

    public DynamicWave(Context context) {
        super(context);
    }

    public void setInitHeight(float height) {
    }

    public void setEndHeight(float height) {
    }

    /** Starts the wave: duration in milliseconds and the part of it to fill. */
    public void b(int duration, float part) {
        setVisibility(VISIBLE);
    }

    /** Runs the task after the delay. */
    public void c(int delay, final c task) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                task.a();
            }
        }, delay);
    }
}
