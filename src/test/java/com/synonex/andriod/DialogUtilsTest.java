package com.synonex.andriod;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.synonex.andriod.bean.TaskConfBean;
import com.synonex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.DialogUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The shared dialogs: the pay-password keypad and the step editor's required fields. */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void keypadCompletesAtSixDigitsAndDeletes() {
        AtomicReference<String> done = new AtomicReference<>();
        PopupWindow popup = DialogUtils.showPasswordPopup(activity, "pay", "amount", "9.00", true, done::set);
        View view = popup.getContentView();
        GridView keys = view.findViewById(R.id.grid_keyboard);
        for (int i : new int[]{0, 1, 2, 10, 4, 5}) {
            keys.getAdapter().getView(i, null, keys).performClick();
        }
        assertEquals("123056", done.get());
        assertEquals("●", ((TextView) view.findViewById(R.id.txt_num6)).getText().toString());
        keys.getAdapter().getView(11, null, keys).performClick();
        assertEquals("", ((TextView) view.findViewById(R.id.txt_num6)).getText().toString());
    }

    @Test
    public void stepEditorNeedsDescriptionAndData() {
        TaskConfBean.TaskStep step = new TaskConfBean.TaskStep();
        step.setName("step");
        step.setContent_title("link");
        AtomicReference<TaskConfBean.TaskStep> saved = new AtomicReference<>();
        DialogUtils.showEditStep(activity, step, saved::set);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_des)).setText("open it");
        dialog.findViewById(R.id.txt_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.toast_complete_info), ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.et_data)).setText("http://x");
        dialog.findViewById(R.id.txt_add).performClick();
        assertEquals("http://x", saved.get().getContent_data());
        assertFalse(dialog.isShowing());
    }
}
