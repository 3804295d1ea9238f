/*
 * Drives the task publishing form through its dialogs, popups and pay-password keyboard, then
 * checks the stored task and the user's balance. The helpers build on each other. open starts the
 * form for a category's JSON and waits for its default time limit. latestDialog and latestPopup
 * idle the main looper and return the showing window's views, and input fills edit_input and
 * confirms. addStep picks a step type from a grid and fills it, and fillAndPublish completes a
 * valid form up to the password popup. Server state is read and changed under the server's lock.
 */
package com.synonex.andriod.ui.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.synonex.andriod.AppTest;
import com.synonex.andriod.ui.home.activity.TaskPublicDetailActivity;
import com.synonex.andriod.ui.my.activity.MySendActivity;
import com.synonex.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static com.synonex.andriod.ui.my.fragment.MyrequestFragmentTest.row;
import static com.synonex.andriod.ui.my.fragment.MyrequestFragmentTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PublicTaskDetailActivityTest extends AppTest {
    /**
     * This publishing account pays with the password typed below, and the helpers in
     * MyrequestFragmentTest log in as it too.
     */
    public static final String PUBLISHER = "13700000030";

    /** The first view under root showing the text. */
    public static View withText(View root, String text) {
        // contentEquals accepts any CharSequence, so styled view text still matches. The search is
        // depth first and returns the first match in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View latestDialog() {
        // Idling first lets a dialog posted by the last click show. The isShowing assertion makes
        // a stale, dismissed dialog fail here.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    public static View latestPopup() {
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    public static void input(View dialog, String text) {
        ((TextView) dialog.findViewById(R.id.edit_input)).setText(text);
        dialog.findViewById(R.id.txt_sure).performClick();
        // Idles after confirming so the dialog's result reaches the form before the next assertion
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the named step from the grid and fills its edit dialog. */
    public static void addStep(View add, String name, String description, String data) {
        add.performClick();
        View selector = latestDialog();
        GridView grid = selector.findViewById(R.id.grid_content);
        // Grid items appear after the dialog shows, so this wait keeps withText from searching an
        // empty grid and returning null.
        waitFor(() -> grid.getChildCount() > 0);
        withText(grid, name).performClick();
        // The chosen step type opens a second dialog, which is now the latest one.
        View edit = latestDialog();
        ((TextView) edit.findViewById(R.id.ed_des)).setText(description);
        // data is null for steps without a data field, which leaves et_data untouched.
        if (data != null) {
            ((TextView) edit.findViewById(R.id.et_data)).setText(data);
        }
        edit.findViewById(R.id.txt_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String cate(int id) {
        synchronized (server) {
            // Returns the whole category object as JSON text, which open passes as the 'obj'
            // extra.
            return server.find("categories", "id", id).toString();
        }
    }

    public static PublicTaskDetailActivity open(String cateJson) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicTaskDetailActivity.class).putExtra("obj", cateJson);
        PublicTaskDetailActivity screen = Robolectric.buildActivity(PublicTaskDetailActivity.class, intent).setup().get();
        // '30分钟' shows once the category has loaded. The 600 ms idle then lets delayed main-thread
        // posts run before tests touch the form.
        waitFor(() -> "30分钟".contentEquals(screen.txtTimeLimit.getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return screen;
    }

    /** Fills the form of category 2 (at least 10 tasks) and publishes; returns the password popup. */
    public static View fillAndPublish(PublicTaskDetailActivity screen, String title) {
        screen.etName.setText(title);
        screen.layerTimeCutoff.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cut-off time picker is a DialogFragment added under the empty tag. '完成' accepts its
        // current value.
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("");
        withText(picker.getDialog().getWindow().getDecorView(), "完成").performClick();
        assertTrue(screen.txtTimeCutOff.getText().length() > 0);

        screen.layerCoastSingle.performClick();
        input(latestDialog(), "1");
        screen.layerTaskCount.performClick();
        View count = latestDialog();
        // A count of 3 is refused with a toast and the count dialog stays open, so the same dialog
        // takes the 10 that follows.
        input(count, "3");
        assertEquals("任务数量不能少于10个", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        input(count, "10");
        // The total is unit price times count: 1 × 10 gives '10.0'.
        assertEquals("10.0", screen.txtCoastTotal.getText().toString());

        addStep(screen.txtAddStep, "复制数据", "搜索公众号并关注", "星球红包");
        addStep(screen.txtAddAudit, "收集文字", "填写你的微信昵称", null);
        assertEquals(1, screen.recyclerStep.getAdapter().getItemCount());
        assertEquals(1, screen.recyclerAudit.getAdapter().getItemCount());

        screen.txtPublicTask.performClick();
        // After the confirm popup's sure, the wait polls the latest popup until it is the one
        // holding grid_keyboard, which is then returned.
        latestPopup().findViewById(R.id.txt_sure).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.grid_keyboard) != null);
        return latestPopup();
    }

    public static void typePassword(View popup, String digits) {
        GridView keys = popup.findViewById(R.id.grid_keyboard);
        // All 12 keys must be laid out before digits are looked up by their labels.
        waitFor(() -> keys.getChildCount() == 12);
        for (char d : digits.toCharArray()) {
            // Keys are found by their text, so their order in the grid does not matter.
            withText(keys, String.valueOf(d)).performClick();
        }
    }

    public static double money(String phone) {
        return user(phone).get("money").getAsDouble();
    }

    @Test
    public void publishesATaskPaidFromTheBalanceAndListsIt() {
        login(PUBLISHER, "123456");
        PublicTaskDetailActivity screen = open(cate(2));
        double before = money(PUBLISHER);
        screen.layerTimeLimit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View options = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("")).getDialog().getWindow().getDecorView();
        ((NumberPicker) ((ViewGroup) ((ViewGroup) options.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).setValue(1);
        withText(options, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1小时", screen.txtTimeLimit.getText().toString());
        typePassword(fillAndPublish(screen, "关注公众号送红包"), "123456");

        // The screen finishing after the right password is the sign that publishing went through.
        waitFor(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MySendActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("派单", next.getStringExtra("type"));
        assertEquals(1, next.getIntExtra("index", 0));
        // Ten tasks at 1 each cost 10 from the balance.
        assertEquals(before - 10, money(PUBLISHER), 0.001);
        synchronized (server) {
            JsonObject task = server.find("tasks", "name", "关注公众号送红包");
            assertEquals(1, task.get("status").getAsInt());
            assertEquals("星球红包", task.getAsJsonArray("step").get(0).getAsJsonObject().get("content").getAsString());
            assertEquals(10, task.get("able_count").getAsInt());
            // The server must hold status 1, the copied step data, able_count 10 and the limit
            // chosen in the picker.
            assertEquals("1小时", task.get("limit_time_name").getAsString());
        }
        // the form's "否" conditions show as not required
        row(tab(1), "关注公众号送红包").performClick();
        // The intent the row click started is fed straight into a new TaskPublicDetailActivity, so
        // the detail reads the same extras the app passed.
        TaskPublicDetailActivity detail = Robolectric.buildActivity(TaskPublicDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> detail.txtConditionMoney.getText().length() > 0);
        assertEquals("不需要充值消费", detail.txtConditionMoney.getText().toString());
        assertEquals("不需要绑卡", detail.txtConditionCard.getText().toString());
        assertEquals("不需要实名认证", detail.txtConditionAuth.getText().toString());
    }

    @Test
    public void aWrongPayPasswordShowsTheServersMessage() {
        login(PUBLISHER, "123456");
        PublicTaskDetailActivity screen = open(cate(2));
        double before = money(PUBLISHER);
        typePassword(fillAndPublish(screen, "错误密码的任务"), "111111");

        // A wrong password leaves the balance unchanged and the screen open, and only the server's
        // message shows as a toast.
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, money(PUBLISHER), 0.001);
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void publishingWithoutACutOffTimeOrStepsIsRefused() {
        login(PUBLISHER, "123456");
        PublicTaskDetailActivity screen = open(cate(2));
        screen.txtPublicTask.performClick();
        // An untouched form is refused by the cut-off time check first.
        latestPopup().findViewById(R.id.txt_sure).performClick();
        waitFor(() -> "请选择截止时间".equals(ShadowToast.getTextOfLatestToast()));

        // A step with an empty description is refused with a toast and never added to the step
        // list.
        addStep(screen.txtAddStep, "复制数据", "", null);
        waitFor(() -> "请完善信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, screen.recyclerStep.getAdapter().getItemCount());
    }

    @Test
    public void usersWithoutIdNumberOrPayPasswordAreSentToSetThemUp() {
        login("13755556001", "pw1234");
        PublicTaskDetailActivity screen = open(cate(2));
        View popup = latestPopup();
        assertNotNull(withText(popup, "发布任务前请先完成实名认证"));
        popup.findViewById(R.id.txt_sure).performClick();
        // A user with no id number is sent to NoAuthActivity when the confirm popup's sure is
        // pressed.
        assertEquals("com.synonex.andriod.ui.my.activity.NoAuthActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        login("13755556002", "pw1234");
        synchronized (server) {
            // The second user gets an id_card set directly on the server and then logs in again,
            // so the form sees a real-name user who still lacks a pay password.
            server.find("users", "phone", "13755556002").addProperty("id_card", "110101199001010099");
        }
        login("13755556002", "pw1234");
        screen = open(cate(2));
        popup = latestPopup();
        assertNotNull(withText(popup, "发布任务前请先设置支付密码"));
        popup.findViewById(R.id.txt_sure).performClick();
        Intent payment = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.synonex.andriod.ui.my.activity.PaymentActivity", payment.getComponent().getClassName());
        // The payment setup screen receives the logged-in phone as its 'phone' extra.
        assertEquals("13755556002", payment.getStringExtra("phone"));
    }

    @Test
    public void publishingAgainFillsTheFormFromTheTaskAndLeavingAsksFirst() {
        login(PUBLISHER, "123456");
        String name;
        synchronized (server) {
            name = server.find("tasks", "id", 31).get("name").getAsString();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicTaskDetailActivity.class)
                .putExtra("obj", "{\"id\":\"31\",\"min_num\":5,\"min_price\":\"0.50\",\"name\":\"下载注册\"}").putExtra("switch", true);
        PublicTaskDetailActivity screen = Robolectric.buildActivity(PublicTaskDetailActivity.class, intent).setup().get();
        waitFor(() -> name.contentEquals(screen.etName.getText()));
        assertEquals("1小时", screen.txtTimeLimit.getText().toString());
        assertEquals(1, screen.recyclerStep.getAdapter().getItemCount());
        assertEquals(1, screen.recyclerAudit.getAdapter().getItemCount());
        assertTrue(screen.cbAndroid.isChecked());
        assertTrue(screen.cbRechargeYes.isChecked());

        // Leaving an unpublished form first shows a confirm popup, and the activity only finishes
        // after its sure.
        screen.onBackPressed();
        View leave = latestPopup();
        assertNotNull(withText(leave, "任务还未发布，确定离开吗？"));
        leave.findViewById(R.id.txt_sure).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void publishingAgainWithEditedStepsSubmitsWhatTheFormShows() throws Exception {
        login(PUBLISHER, "123456");
        // The end time is in seconds, 30 × 24 × 3600 = 2 592 000 past now, so the reloaded cut-off
        // lies in the future.
        long endTime = System.currentTimeMillis() / 1000 + 30 * 24 * 3600;
        String name;
        synchronized (server) {
            JsonObject task = server.find("tasks", "id", 31);
            name = task.get("name").getAsString();
            task.addProperty("end_time", endTime);
            // The first step becomes an image step (step_id 1) pointing at a server file. A copy
            // becomes a text step (step_id 3, id 3101, sort 1), so the form loads two steps of
            // different kinds.
            JsonObject step = task.getAsJsonArray("step").get(0).getAsJsonObject();
            step.addProperty("step_id", 1);
            step.addProperty("content", server.baseUrl() + "files/qr.png");
            JsonObject data = step.deepCopy();
            data.addProperty("id", 3101);
            data.addProperty("step_id", 3);
            data.addProperty("sort", 1);
            data.addProperty("content", "星球红包");
            task.getAsJsonArray("step").add(data);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicTaskDetailActivity.class)
                .putExtra("obj", "{\"id\":\"31\",\"min_num\":5,\"min_price\":\"0.50\",\"name\":\"下载注册\"}").putExtra("switch", true);
        PublicTaskDetailActivity screen = Robolectric.buildActivity(PublicTaskDetailActivity.class, intent).setup().get();
        // Waiting for two step rows makes sure both loaded steps are bound before their edit
        // buttons are clicked.
        waitFor(() -> name.contentEquals(screen.etName.getText()) && screen.recyclerStep.getChildCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // the loaded image step gets a new picture before any step was chosen from a catalog
        screen.recyclerStep.getChildAt(0).findViewById(R.id.txt_edit).performClick();
        View edit = latestDialog();
        edit.findViewById(R.id.iv_img).performClick();
        // Choosing the picture option starts an activity for a result, which is answered below
        // with a file Uri.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_picture).performClick();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.jpg");
        // Writes an 8×8 JPEG to the cache directory, so the Uri returned to the form points at a
        // readable image file.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The image view's tag is set once the returned picture has been handled, and only then is
        // the step saved.
        waitFor(() -> edit.findViewById(R.id.iv_img).getTag() != null);
        edit.findViewById(R.id.txt_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // a loaded text step keeps its text when only its description is edited
        screen.recyclerStep.getChildAt(1).findViewById(R.id.txt_edit).performClick();
        View text = latestDialog();
        ((TextView) text.findViewById(R.id.ed_des)).setText("复制口令后打开APP");
        text.findViewById(R.id.txt_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        screen.txtPublicTask.performClick();
        latestPopup().findViewById(R.id.txt_sure).performClick();
        // The server already holds the new task when the keyboard appears, so the last element of
        // the tasks array is the one just submitted.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.grid_keyboard) != null);
        synchronized (server) {
            JsonArray tasks = server.array("tasks");
            JsonObject task = tasks.get(tasks.size() - 1).getAsJsonObject();
            assertEquals(name, task.get("name").getAsString());
            assertEquals(endTime, task.get("end_time").getAsLong());
            // Price '2.00' and count 10 come from task 31 as loaded, not from the extra's
            // min_price 0.50 or min_num 5.
            assertEquals("2.00", task.get("task_price").getAsString());
            assertEquals(10, task.get("task_count").getAsInt());
            assertEquals("1小时", task.get("limit_time_name").getAsString());
            assertEquals("2天", task.get("audit_date_name").getAsString());
            JsonObject step = task.getAsJsonArray("step").get(0).getAsJsonObject();
            assertEquals(1, step.get("step_id").getAsInt());
            assertTrue(step.get("content").getAsString().contains("files/"));
            JsonObject data = task.getAsJsonArray("step").get(1).getAsJsonObject();
            assertEquals(3, data.get("step_id").getAsInt());
            // The text step takes the new description but keeps its loaded content.
            assertEquals("复制口令后打开APP", data.get("description").getAsString());
            assertEquals("星球红包", data.get("content").getAsString());
            // The audit entry's step_id 6 is carried over from task 31 as loaded.
            assertEquals(6, task.getAsJsonArray("audit").get(0).getAsJsonObject().get("step_id").getAsInt());
        }
    }
}
