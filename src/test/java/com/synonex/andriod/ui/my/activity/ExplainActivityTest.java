/*
 * A single test takes the profile screen through its three edits and checks each against the
 * server's user record. Sex is picked from a popup sheet. The nickname is changed in
 * SetNameActivity and shows after the profile is paused and resumed. The avatar is picked as a
 * file and uploaded, so the stored URL points under the server's files/.
 */
package com.synonex.andriod.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.PopupWindow;

import com.synonex.andriod.AppTest;
import com.synonex.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile: avatar (picker → upload → update), sex (picker → update), nickname (SetNameActivity). */
public class ExplainActivityTest extends AppTest {
    @Test
    public void changesSexNicknameAndAvatar() throws Exception {
        String phone = "13766660001";
        login(phone, "pw1234");
        ActivityController<ExplainActivity> controller = Robolectric.buildActivity(ExplainActivity.class).setup();
        ExplainActivity screen = controller.get();
        // The shown user id matching the server's record marks the profile as loaded.
        waitFor(() -> user(phone).get("id").getAsString().equals(screen.user_id.getText().toString()));
        assertEquals("未知", screen.user_sex.getText().toString());

        click(screen.findViewById(R.id.xingbie));
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Child 1 of the sheet is the entry that shows the expected sex text and stores sex 2.
        click(((android.view.ViewGroup) sheet.getContentView()).getChildAt(1));
        waitFor(() -> "女".equals(screen.user_sex.getText().toString()));
        assertEquals(2, user(phone).get("sex").getAsInt());

        click(screen.findViewById(R.id.nicheng));
        Intent rename = shadowOf(screen).getNextStartedActivity();
        SetNameActivity setName = Robolectric.buildActivity(SetNameActivity.class, rename).setup().get();
        setName.setname.setText("小明");
        click(setName.common_explain);
        // SetNameActivity finishes at once, while the server's nickname changes later, hence the
        // wait that follows.
        assertTrue(setName.isFinishing());
        waitFor(() -> "小明".equals(user(phone).get("nickname").getAsString()));
        // The profile shows the new name only after the controller is paused and resumed.
        controller.pause().resume();
        waitFor(() -> "小明".equals(screen.username.getText().toString()));

        click(screen.findViewById(R.id.avtor));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_picture));
        Intent picker = shadowOf(screen).getNextStartedActivity();
        // The 8×8 JPEG is written before the picker result is delivered, so the screen finds a
        // real file at the Uri.
        File picked = new File(screen.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The upload succeeded once the stored avatar starts with the server's files/ path.
        waitFor(() -> user(phone).get("avatar").getAsString().startsWith(server.baseUrl() + "files/"));
    }
}
