/*
 * Covers TaskDetailActivity opened with a task id. The helpers read the server: ableCount gives a
 * task's remaining places, and order finds a user's order for a task by status. Taking a task must
 * lower able_count by one, create an order of status 1 and open MySendActivity. The other tests
 * check that a full task gives only a toast, that taking while logged out opens LoginActivity, and
 * that step rows lay out, copy their content and link to the rule page.
 */
package com.synonex.andriod.ui.home.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.synonex.andriod.AppTest;
import com.synonex.andriod.ui.my.activity.MySendActivity;
import com.synonex.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaskDetailActivityTest extends AppTest {
    /**
     * Reads a task's able_count while holding the server lock.
     */
    static int ableCount(String taskId) {
        synchronized (server) {
            return server.find("tasks", "id", taskId).get("able_count").getAsInt();
        }
    }

    /** The user's order of the task with the given status, or null. */
    static JsonObject order(String phone, String taskId, int status) {
        synchronized (server) {
            // The user's id from users is matched against uid in user_tasks, task_id is compared
            // as a string, and the first matching order is returned.
            int uid = server.find("users", "phone", phone).get("id").getAsInt();
            for (JsonElement e : server.array("user_tasks")) {
                JsonObject ut = e.getAsJsonObject();
                if (ut.get("uid").getAsInt() == uid && ut.get("task_id").getAsString().equals(taskId) && ut.get("status").getAsInt() == status) {
                    return ut;
                }
            }
            return null;
        }
    }

    private TaskDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("id", id);
        TaskDetailActivity screen = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        // A non-empty title means the task details have loaded.
        waitFor(() -> screen.txtTitle.getText().length() > 0);
        return screen;
    }

    @Test
    public void takingATaskCreatesAnOrderAndOpensMyTakenTasks() {
        login("13665050201", "123456");
        int before = ableCount("3");
        TaskDetailActivity screen = open("3");
        assertEquals("关注公众号", screen.txtTitle.getText().toString());
        // The remaining places shown must equal the server's able_count read before opening.
        assertEquals(String.valueOf(before), screen.txtValueLast.getText().toString());
        assertEquals(1, screen.recyclerStep.getAdapter().getItemCount());

        screen.txtGetTask.performClick();
        waitFor(screen::isFinishing);
        assertEquals(before - 1, ableCount("3"));
        assertNotNull(order("13665050201", "3", 1));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MySendActivity.class.getName(), next.getComponent().getClassName());
        // The type extra tells MySendActivity to show the taken-tasks list.
        assertEquals("接单", next.getStringExtra("type"));
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void stepRowsShowAllCopyTheirContentAndTheRulePageOpens() {
        TaskDetailActivity screen = open("1");
        // all three steps lay out in the scroll view, and the last one can be scrolled to
        waitFor(() -> screen.recyclerStep.getChildCount() == 3);
        View third = screen.recyclerStep.getChildAt(2);
        // The loop adds each view's top offset while walking up to the enclosing ScrollView, which
        // gives the third row's position inside the scroll content; scrolling there must make the
        // row visible on screen.
        int top = 0;
        View scroll = third;
        while (!(scroll instanceof ScrollView)) {
            top += scroll.getTop();
            scroll = (View) scroll.getParent();
        }
        scroll.scrollTo(0, top);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(third.getGlobalVisibleRect(new Rect()));
        // Each row's copy button puts that row's content on the clipboard as its first item.
        screen.recyclerStep.getChildAt(0).findViewById(R.id.txt_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.com/app", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screen.recyclerStep.getChildAt(1).findViewById(R.id.txt_copy_data).performClick();
        assertEquals("XQ2026", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        screen.txtTaskRule.performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.synonex.andriod.ui.WebActivity", web.getComponent().getClassName());
        assertEquals("file:///android_asset/web_public_task_rule.html", web.getStringExtra("url"));
    }

    @Test
    public void aFullTaskOnlyShowsAToast() {
        login("13665050202", "123456");
        TaskDetailActivity screen = open("2");
        screen.txtGetTask.performClick();
        waitFor(() -> "任务名额已满".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loggedOutTakingOpensTheLogin() {
        TaskDetailActivity screen = open("1");
        screen.txtGetTask.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The login screen may be started through the application context rather than the
        // activity, so both shadows are checked.
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("com.synonex.andriod.ui.LoginActivity", next.getComponent().getClassName());
    }
}
