/*
 * Checks the pay-password popup. Taps on its keypad grid build a six-digit password that reaches
 * the callback, a delete key clears the last dot, and dimming the window leaves its vertical
 * margin at 0.
 */
package com.synonex.andriod;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.synonex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.DialogUtils;

import static org.junit.Assert.assertEquals;

/** The shared pay-password keypad. */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void keypadCompletesAtSixDigitsAndDeletes() {
        AtomicReference<String> done = new AtomicReference<>();
        PopupWindow popup = DialogUtils.showPasswordPopup(activity, "pay", "amount", "9.00", true, done::set);
        View view = popup.getContentView();
        GridView keys = view.findViewById(R.id.grid_keyboard);
        // Keys 0, 1 and 2 type 1, 2 and 3, key 10 types 0, and keys 4 and 5 type 5 and 6, so these
        // taps produce "123056".
        for (int i : new int[]{0, 1, 2, 10, 4, 5}) {
            keys.getAdapter().getView(i, null, keys).performClick();
        }
        assertEquals("123056", done.get());
        // After the sixth digit the sixth box shows a dot, and key 11 then empties it.
        assertEquals("●", ((TextView) view.findViewById(R.id.txt_num6)).getText().toString());
        keys.getAdapter().getView(11, null, keys).performClick();
        assertEquals("", ((TextView) view.findViewById(R.id.txt_num6)).getText().toString());
    }

    @Test
    public void dimmingKeepsTheActivityInPlace() {
        DialogUtils.showPasswordPopup(activity, "pay", "amount", "9.00", true, pwd -> { });
        // Showing the popup dims the activity to 0.6 alpha, and resetting it to 1 must still leave
        // the margin at 0.
        assertEquals(0.6f, activity.getWindow().getAttributes().alpha, 0f);
        assertEquals(0f, activity.getWindow().getAttributes().verticalMargin, 0f);
        DialogUtils.setWindowAlpha(activity, 1f);
        assertEquals(0f, activity.getWindow().getAttributes().verticalMargin, 0f);
    }
}
