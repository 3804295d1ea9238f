/*
 * Exercises the taken-order screen. takeAndOpen logs in, takes a task through the API and can
 * rewrite that order's status on the server. It then opens the user's first listed order through
 * the Router, as the taken-tasks list does, and waits until every audit row has a view. One test
 * fills the proof rows with an image and text and submits them. The other appeals a rejected order
 * and checks appeal_status on the server.
 */
package com.synonex.andriod.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.synonex.andriod.AppTest;
import com.synonex.andriod.ui.my.bean.MyOrderBean;
import com.synonex.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.RetrofitApi;
import unnamed.RetrofitClient;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaskPublicDetailOrdersActivityTest extends AppTest {
    /** Takes the task and opens its order the way my taken tasks do. */
    private TaskPublicDetailOrdersActivity takeAndOpen(String phone, String taskId, int rejectWith) {
        login(phone, "123456");
        RetrofitApi api = RetrofitClient.getInstance().create(RetrofitApi.class);
        // Code 0 is the success check; a failed take would leave no order to open.
        assertEquals(0, api.takeTask(taskId).blockingFirst().getCode());
        if (rejectWith > 0) {
            // The status is changed under the server's monitor so it can't interleave with other
            // code synchronized on it. It happens before getMyOrders, so the fetched order already
            // carries it.
            synchronized (server) {
                TaskDetailActivityTest.order(phone, taskId, 1).addProperty("status", rejectWith);
            }
        }
        // Only the first entry of getMyOrders(0, 1) is used, and the test relies on it being the
        // order just taken.
        MyOrderBean.ListBean.DataBean order = api.getMyOrders(0, 1).blockingFirst().getList().getData().get(0);
        Router.navigate("/pages/user/taskDetailOrders/taskDetailOrders", order);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TaskPublicDetailOrdersActivity screen = Robolectric.buildActivity(TaskPublicDetailOrdersActivity.class, intent).setup().get();
        // Child count must equal item count and be above zero, because the tests reach rows with
        // getChildAt, which sees only laid-out views.
        waitFor(() -> screen.recyclerAudit.getChildCount() == screen.recyclerAudit.getAdapter().getItemCount() && screen.recyclerAudit.getChildCount() > 0);
        return screen;
    }

    @Test
    public void submitsTheProofsForReview() throws Exception {
        TaskPublicDetailOrdersActivity screen = takeAndOpen("13665050601", "1", 0);
        screen.txtGetTask.performClick();
        // A first submit with nothing filled in must be refused with the toast asking to complete
        // the content.
        waitFor(() -> "请完善提交内容".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) screen.recyclerAudit.getChildAt(1).findViewById(R.id.et_submit_content)).setText("13665050601");
        // Row 0 holds the image proof and row 1 the text proof. Tapping the image area opens a
        // dialog whose picture entry starts the picker.
        screen.recyclerAudit.getChildAt(0).findViewById(R.id.layer_sub_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_picture).performClick();
        // The 8×8 JPEG is written before the picker result is delivered, so the screen finds a
        // real file at the returned Uri.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "proof.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Delivering RESULT_OK with a file Uri back through the shadow acts as the user's choice
        // in the picker.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // iv_content turning visible shows the picked image has been taken into row 0.
        waitFor(() -> screen.recyclerAudit.getChildAt(0).findViewById(R.id.iv_content).getVisibility() == View.VISIBLE);

        screen.txtGetTask.performClick();
        // The screen finishing is the sign the submit went through. The order is then looked up
        // with status 2.
        waitFor(screen::isFinishing);
        synchronized (server) {
            JsonObject order = TaskDetailActivityTest.order("13665050601", "1", 2);
            // The image proof is stored as a path containing files/, and the text proof exactly as
            // typed.
            assertTrue(order.getAsJsonArray("my_audit").get(0).getAsJsonObject().get("content").getAsString().contains("files/"));
            assertEquals("13665050601", order.getAsJsonArray("my_audit").get(1).getAsJsonObject().get("content").getAsString());
        }
    }

    @Test
    public void aRejectedOrderIsAppealed() {
        TaskPublicDetailOrdersActivity screen = takeAndOpen("13665050602", "3", 4);
        // Because status 4 was written before loading, the reject button layer is shown.
        assertEquals(View.VISIBLE, screen.layerRejectBtn.getVisibility());
        screen.txtBtnLeft.performClick();
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming the popup sends the appeal; the left button's text then changes to the
        // appealed label.
        confirm.getContentView().findViewById(R.id.txt_sure).performClick();
        waitFor(() -> screen.txtBtnLeft.getText().toString().equals("已申诉"));
        synchronized (server) {
            assertEquals(1, TaskDetailActivityTest.order("13665050602", "3", 4).get("appeal_status").getAsInt());
        }
        // Unlike submitting, appealing leaves the screen open.
        assertFalse(screen.isFinishing());
    }
}
