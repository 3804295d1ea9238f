/*
 * Builds a cancel/sure bar over one NumberPicker wheel entirely in code, with its colors and text
 * size taken from the PickerConfig. newInstance stores the options, the listener and the config on
 * the fragment, and onCreateDialog reads them when the dialog is made. The wheel's positions are
 * the list indices. Sure maps the wheel value straight back to an option and passes that option's
 * value and label to the listener before closing.
 */
package com.synonex.andriod.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.config.PickerConfig;
import com.synonex.andriod.bean.TaskConfBean;
import com.synonex.android.R;

import java.util.ArrayList;


/**
 * One-wheel picker of the task options (completion and audit times), styled by the picker
 * config: sure hands the chosen option's value and label to the listener.
 */
public class CusPickerDialog extends DialogFragment {

    public interface OnPickListener {
        void onPick(int value, String label);
    }

    private ArrayList<TaskConfBean.Date> dates = new ArrayList<>();
    private OnPickListener listener;
    private PickerConfig config = new PickerConfig();

    /**
     * The fields are set directly rather than through fragment arguments, so they live only on
     * this instance.
     */
    public static CusPickerDialog newInstance(ArrayList<TaskConfBean.Date> dates, OnPickListener listener, PickerConfig config) {
        CusPickerDialog dialog = new CusPickerDialog();
        dialog.dates = dates;
        dialog.listener = listener;
        dialog.config = config;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(requireContext());
        bar.setBackgroundColor(config.mThemeColor);
        TextView cancel = button(getString(R.string.cancel));
        TextView sure = button(getString(R.string.sure));
        // Width 0 with weight 1 splits the bar evenly between the two buttons; -2 is WRAP_CONTENT
        // height.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(sure, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(bar);

        NumberPicker wheel = new NumberPicker(requireContext());
        // The array has at least one label, so the wheel keeps a valid range even for an empty
        // list; with no options it shows a single blank row.
        String[] labels = new String[Math.max(dates.size(), 1)];
        labels[0] = "";
        for (int k = 0; k < dates.size(); k++) {
            labels[k] = dates.get(k).getLabel();
        }
        // Wheel values 0..n-1 match the list indices; for example, three options give a max value
        // of 2.
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        root.addView(wheel);

        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            // This is skipped when there are no options, because the blank row has no option
            // behind it; the dialog still closes.
            if (!dates.isEmpty() && listener != null) {
                TaskConfBean.Date date = dates.get(wheel.getValue());
                listener.onPick(date.getValue(), date.getLabel());
            }
            dismiss();
        });
        dialog.setContentView(root);
        return dialog;
    }

    /**
     * Makes a bar button from the config's wheel text size and selected-text color; the padding is
     * in raw pixels.
     */
    private TextView button(String text) {
        TextView v = new TextView(requireContext());
        v.setText(text);
        v.setTextSize(config.mWheelTVSize);
        v.setTextColor(config.mWheelTVSelectorColor);
        v.setGravity(Gravity.CENTER);
        v.setPadding(16, 24, 16, 24);
        return v;
    }
}
