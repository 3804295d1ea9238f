/*
 * Tests the published-task pages of MySendActivity, opened with type '派单' by the publishing
 * account shared with PublicTaskDetailActivityTest. tab logs that user in, opens a page, idles the
 * main looper and waits until the page has both data and laid-out rows. at scrolls a row into
 * view, and row finds a row by task name through orders. status reads a task's status from the
 * shared server under its lock. PublicTaskDetailActivityTest reuses tab and row, so their return
 * rules matter beyond this file.
 */
package com.synonex.andriod.ui.my.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synonex.andriod.AppTest;
import com.synonex.andriod.bean.RefreshBean;
import com.synonex.andriod.ui.my.activity.MySendActivity;
import com.synonex.andriod.ui.my.bean.MyrequestBean;
import com.synonex.android.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.synonex.andriod.ui.task.PublicTaskDetailActivityTest.PUBLISHER;
import static com.synonex.andriod.ui.task.PublicTaskDetailActivityTest.latestPopup;
import static com.synonex.andriod.ui.task.PublicTaskDetailActivityTest.money;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyrequestFragmentTest extends AppTest {

    /** The published tasks' tab of MySendActivity, as the app opens it, once its rows show. */
    public static MyrequestFragment tab(int index) {
        login(PUBLISHER, "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MySendActivity.class)
                .putExtra("type", "派单").putExtra("index", index);
        MySendActivity screen = Robolectric.buildActivity(MySendActivity.class, intent).setup().get();
        // Idling commits the pager's fragment transaction before the tag lookup. Without it the
        // lookup can return null.
        shadowOf(Looper.getMainLooper()).idle();
        MyrequestFragment tab = (MyrequestFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_fragment + ":" + index);
        // A filled orders list alone is not enough, because at and row need laid-out children to
        // find row views.
        waitFor(() -> tab.recyclerView.getChildCount() > 0 && !tab.orders.isEmpty());
        return tab;
    }

    /** The row at the position, scrolled into view. */
    public static View at(RecyclerView list, int position) {
        // RecyclerView only creates holders for positions near the visible range. The list is
        // scrolled first, the holder is waited for, and then it is read again after the wait.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of the named task, or null when the list has none. */
    public static View row(MyrequestFragment tab, String name) {
        for (int i = 0; i < tab.orders.size(); i++) {
            // Matches by name, not id, and the first equal name wins. row returns null while the
            // name is not yet listed, which the waits below rely on.
            if (tab.orders.get(i).getName().equals(name)) {
                return at(tab.recyclerView, i);
            }
        }
        return null;
    }

    public static int status(int task) {
        synchronized (server) {
            return server.find("tasks", "id", task).get("status").getAsInt();
        }
    }

    @Test
    public void paysAnUnpaidTaskWithThePayPasswordAndDeletesAnother() {
        MyrequestFragment unpaid = tab(0);
        double before = money(PUBLISHER);
        // On the unpaid page, this row's give-up view is the button that opens the pay-password
        // dialog.
        row(unpaid, "浏览文章").findViewById(R.id.txt_giveup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View pay = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((android.widget.TextView) pay.findViewById(R.id.edit_input)).setText("123456");
        pay.findViewById(R.id.txt_sure).performClick();
        waitFor(() -> unpaid.orders.stream().noneMatch(o -> o.getName().equals("浏览文章")));
        // Paying task 32 sets its status to 1 and takes 5 from the balance. For example, 100.00
        // before becomes 95.00, with the 0.001 delta absorbing double rounding.
        assertEquals(1, status(32));
        assertEquals(before - 5, money(PUBLISHER), 0.001);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // On an unpaid row, txt_label deletes the task after a confirm popup.
        row(unpaid, "填写问卷").findViewById(R.id.txt_label).performClick();
        latestPopup().findViewById(R.id.txt_sure).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server) {
            // find returns null because task 33 was removed from the server.
            assertNull(server.find("tasks", "id", 33));
        }
    }

    @Test
    public void opensTheAuditTheDetailAndTheEditFormAndReloadsOnTheEvent() {
        MyrequestFragment running = tab(2);
        // On index 2, the label opens the audit screen with the task as JSON in 'obj', and a click
        // on the row itself opens the public detail with id '30'.
        row(running, "关注公众号领红包").findViewById(R.id.txt_label).performClick();
        Intent audit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.synonex.andriod.ui.home.activity.TaskToExamineActivity", audit.getComponent().getClassName());
        assertTrue(audit.getStringExtra("obj").contains("关注公众号领红包"));

        row(running, "关注公众号领红包").performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.synonex.andriod.ui.home.activity.TaskPublicDetailActivity", detail.getComponent().getClassName());
        assertEquals("30", detail.getStringExtra("id"));

        MyrequestFragment refused = tab(4);
        // On index 4, the label opens the publish form with 'switch' true and task 31 as JSON.
        row(refused, "下载APP注册").findViewById(R.id.txt_label).performClick();
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.synonex.andriod.ui.task.PublicTaskDetailActivity", edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("switch", false));
        assertTrue(edit.getStringExtra("obj").contains("\"id\":\"31\""));

        synchronized (server) {
            // The task is renamed on the server only. row stays null for the new name until the
            // refresh event reloads the list.
            server.find("tasks", "id", 31).addProperty("name", "下载APP注册二");
        }
        EventBus.getDefault().post(new RefreshBean(true, RefreshBean.PAGE_MY_PUBLIC_ORDER_AUDIT));
        waitFor(() -> row(refused, "下载APP注册二") != null);
    }

    @Test
    public void aRowShowsItsPublishTimeAndARecreatedTabKeepsItsStatus() {
        login(PUBLISHER, "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MySendActivity.class)
                .putExtra("type", "派单").putExtra("index", 2);
        ActivityController<MySendActivity> screen = Robolectric.buildActivity(MySendActivity.class, intent).setup();
        // Recreating right after setup checks that the rebuilt tab still loads index 2 and still
        // binds its rows.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MyrequestFragment running = (MyrequestFragment) screen.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_fragment + ":" + 2);
        waitFor(() -> row(running, "关注公众号领红包") != null);
        View row = row(running, "关注公众号领红包");
        MyrequestBean.ListBean.DataBean task = running.orders.stream().filter(o -> o.getName().equals("关注公众号领红包")).findFirst().get();
        // The time view shows the prefix '发布：' before create_time, and the status view shows
        // status_name unchanged.
        assertEquals("发布：" + task.getCreate_time(), ((TextView) row.findViewById(R.id.orderitem_time)).getText().toString());
        assertEquals(task.getStatus_name(), ((TextView) row.findViewById(R.id.orderitem_zt)).getText().toString());
    }
}
