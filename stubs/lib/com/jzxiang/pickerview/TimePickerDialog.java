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

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

/**
 * Stand-in for jzxiang's TimePickerDialog (com.jzxiang:pickerview, not served): a dialog with
 * year, month, day, hour and minute wheels kept between the builder's minimum and maximum; its
 * sure button hands the chosen time in milliseconds to the callback.
 */
public class TimePickerDialog extends DialogFragment {
    private PickerConfig config = new PickerConfig();
    private final NumberPicker[] wheels = new NumberPicker[5];

    public static class Builder {
        private final PickerConfig c = new PickerConfig();

        public Builder setCallBack(OnDateSetListener callback) { c.mCallBack = callback; return this; }
        public Builder setCancelStringId(String cancel) { c.mCancelString = cancel; return this; }
        public Builder setSureStringId(String sure) { c.mSureString = sure; return this; }
        public Builder setTitleStringId(String title) { c.mTitleString = title; return this; }
        public Builder setYearText(String year) { c.units[0] = year; return this; }
        public Builder setMonthText(String month) { c.units[1] = month; return this; }
        public Builder setDayText(String day) { c.units[2] = day; return this; }
        public Builder setHourText(String hour) { c.units[3] = hour; return this; }
        public Builder setMinuteText(String minute) { c.units[4] = minute; return this; }
        public Builder setCyclic(boolean cyclic) { c.cyclic = cyclic; return this; }
        public Builder setMinMillseconds(long min) { c.min = min; return this; }
        public Builder setMaxMillseconds(long max) { c.max = max; return this; }
        public Builder setCurrentMillseconds(long current) { c.current = current; return this; }
        public Builder setThemeColor(int color) { c.mThemeColor = color; return this; }
        /**
         * The type is ignored, so all five wheels always show, unlike the library, where it picks
         * which wheels appear.
         */
        public Builder setType(Type type) { return this; }
        public Builder setWheelItemTextNormalColor(int color) { c.mWheelTVNormalColor = color; return this; }
        public Builder setWheelItemTextSelectorColor(int color) { c.mWheelTVSelectorColor = color; return this; }
        public Builder setWheelItemTextSize(int size) { c.mWheelTVSize = size; return this; }

        public TimePickerDialog build() {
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
        bar.setBackgroundColor(config.mThemeColor);
        bar.addView(text(config.mCancelString, false), new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(text(config.mTitleString, false), new LinearLayout.LayoutParams(0, -2, 2));
        bar.addView(text(config.mSureString, false), new LinearLayout.LayoutParams(0, -2, 1));
        bar.getChildAt(0).setOnClickListener(v -> dismiss());
        bar.getChildAt(2).setOnClickListener(v -> {
            if (config.mCallBack != null) {
                config.mCallBack.onDateSet(this, chosen());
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
        // Only the year wheel follows the minimum and maximum; month, day, hour and minute always
        // span their full ranges, unlike the library, which narrows them, so here an out-of-range
        // pick is only clamped in chosen.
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
        v.setTextSize(config.mWheelTVSize);
        v.setTextColor(unitLabel ? config.mWheelTVNormalColor : config.mWheelTVSelectorColor);
        v.setGravity(Gravity.CENTER);
        v.setPadding(16, 24, 16, 24);
        return v;
    }
}
