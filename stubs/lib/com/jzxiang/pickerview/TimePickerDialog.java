package com.jzxiang.pickerview;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

import unnamed.dj0;
import unnamed.ej0;
import unnamed.ij0;

/**
 * Stand-in for jzxiang's TimePickerDialog (com.jzxiang:pickerview, not served): a dialog with
 * year, month, day, hour and minute wheels kept between the builder's minimum and maximum; its
 * sure button hands the chosen time in milliseconds to the callback. The builder keeps the
 * obfuscated setter letters the app calls.
 */
public class TimePickerDialog extends DialogFragment {
    private dj0 config = new dj0();
    private final NumberPicker[] wheels = new NumberPicker[5];

    /** The builder: b callback, c cancel, l sure, n title, t/k/f/g/j unit labels, e cyclic,
     * i min, h max, d current, m bar colour, p type, q/r text colours, s text size, a build. */
    public static class a {
        private final dj0 c = new dj0();

        public a b(ij0 callback) { c.callback = callback; return this; }
        public a c(String cancel) { c.cancel = cancel; return this; }
        public a l(String sure) { c.sure = sure; return this; }
        public a n(String title) { c.title = title; return this; }
        public a t(String year) { c.units[0] = year; return this; }
        public a k(String month) { c.units[1] = month; return this; }
        public a f(String day) { c.units[2] = day; return this; }
        public a g(String hour) { c.units[3] = hour; return this; }
        public a j(String minute) { c.units[4] = minute; return this; }
        public a e(boolean cyclic) { c.cyclic = cyclic; return this; }
        public a i(long min) { c.min = min; return this; }
        public a h(long max) { c.max = max; return this; }
        public a d(long current) { c.current = current; return this; }
        public a m(int color) { c.b = color; return this; }
        public a p(ej0 type) { return this; }
        public a q(int color) { c.g = color; return this; }
        public a r(int color) { c.h = color; return this; }
        public a s(int size) { c.i = size; return this; }

        public TimePickerDialog a() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = c;
            return dialog;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(requireContext());
        bar.setBackgroundColor(config.b);
        bar.addView(text(config.cancel, false), new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(text(config.title, false), new LinearLayout.LayoutParams(0, -2, 2));
        bar.addView(text(config.sure, false), new LinearLayout.LayoutParams(0, -2, 1));
        bar.getChildAt(0).setOnClickListener(v -> dismiss());
        bar.getChildAt(2).setOnClickListener(v -> {
            if (config.callback != null) {
                config.callback.a(this, chosen());
            }
            dismiss();
        });
        root.addView(bar);

        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(Math.min(Math.max(config.current, config.min), config.max));
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(config.min);
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(config.max);
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        int[] lows = {first.get(Calendar.YEAR), 1, 1, 0, 0};
        int[] highs = {last.get(Calendar.YEAR), 12, 31, 23, 59};
        LinearLayout row = new LinearLayout(requireContext());
        for (int k = 0; k < 5; k++) {
            NumberPicker wheel = new NumberPicker(requireContext());
            wheel.setMinValue(lows[k]);
            wheel.setMaxValue(highs[k]);
            wheel.setWrapSelectorWheel(config.cyclic);
            wheel.setValue(start.get(fields[k]) + (k == 1 ? 1 : 0));
            wheels[k] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1));
            row.addView(text(config.units[k], true));
        }
        root.addView(row);
        dialog.setContentView(root);
        return dialog;
    }

    /** The wheels' time, kept between the minimum and the maximum. */
    private long chosen() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1, wheels[3].getValue(), wheels[4].getValue());
        c.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return Math.min(Math.max(c.getTimeInMillis(), config.min), config.max);
    }

    private TextView text(String s, boolean unitLabel) {
        TextView v = new TextView(requireContext());
        v.setText(s);
        v.setTextSize(config.i);
        v.setTextColor(unitLabel ? config.g : config.h);
        v.setGravity(Gravity.CENTER);
        v.setPadding(16, 24, 16, 24);
        return v;
    }
}
