/*
 * Tests the order list fragment that MySendActivity hosts for a given 'type' and tab index. Each
 * test takes tasks through the API, then checks rows, statuses, clicks and server counters. screen
 * builds the activity with those extras. tab finds a page by the tag the pager adapter gives it,
 * and page combines the two. ableCount reads task 3's able_count from the shared server under its
 * lock, so releasing a slot can be checked as a number. RefreshBean events posted on the default
 * EventBus make a page reload its list.
 */
package com.synonex.andriod.ui.my.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.synonex.andriod.AppTest;
import com.synonex.andriod.ui.my.activity.MySendActivity;
import com.synonex.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.synonex.andriod.bean.RefreshBean;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import unnamed.RequestSigner;
import unnamed.RetrofitApi;
import unnamed.RetrofitClient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyOrderFragmentTest extends AppTest {
    static MyOrderFragment page(String type, int index) {
        return tab(screen(type, index), index);
    }

    static ActivityController<MySendActivity> screen(String type, int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MySendActivity.class).putExtra("type", type).putExtra("index", index);
        return Robolectric.buildActivity(MySendActivity.class, intent).setup();
    }

    static MyOrderFragment tab(ActivityController<MySendActivity> screen, int index) {
        // The tag follows FragmentPagerAdapter's "android:switcher:" + pager id + ":" + position.
        // The lookup returns null if the pager has not created that page, and callers then fail on
        // their first field access.
        return (MyOrderFragment) screen.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_fragment + ":" + index);
    }

    private static int ableCount() {
        synchronized (server) {
            return server.find("tasks", "id", "3").get("able_count").getAsInt();
        }
    }

    @Test
    public void givingUpReleasesTheOrderAndItsSlot() {
        login("13665050301", "123456");
        // Taking task 3 uses one of its slots. able_count read right afterwards is the baseline
        // that giving up must raise by one.
        assertEquals(0, RetrofitClient.getInstance().create(RetrofitApi.class).takeTask("3").blockingFirst().getCode());
        int taken = ableCount();
        // Index 1 of the '接单' screen lists orders still in progress, which is why the new order
        // shows as '接单中'.
        MyOrderFragment taking = page("接单", 1);
        // Both the data list and the RecyclerView children are waited on, because rows are laid
        // out after orders fills and the click below needs a real child view.
        waitFor(() -> taking.orders.size() == 1 && taking.recyclerView.getChildCount() == 1);
        assertEquals("接单中", taking.orders.get(0).getStatus_name());

        // Give up opens a confirm PopupWindow, and the order is only dropped after its sure button
        // is pressed.
        taking.recyclerView.getChildAt(0).findViewById(R.id.txt_giveup).performClick();
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.txt_sure).performClick();
        waitFor(() -> taking.orders.isEmpty());
        // For example, if able_count read 9 after taking, it must read 10 after giving up.
        assertEquals(taken + 1, ableCount());

        // Index 0 lists orders of every status, so the given-up order stays there as '已放弃'.
        MyOrderFragment all = page("接单", 0);
        waitFor(() -> all.orders.size() == 1 && all.recyclerView.getChildCount() == 1);
        assertEquals("已放弃", all.orders.get(0).getStatus_name());
        // Runs pending main-thread work so the row is fully bound before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        all.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A given-up row opens the task itself, TaskDetailActivity with the task id, not the order
        // screen that a taken row opens in the next test.
        assertEquals("com.synonex.andriod.ui.home.activity.TaskDetailActivity", next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("id"));
    }

    @Test
    public void aTakenRowOpensTheOrder() {
        login("13665050302", "123456");
        RetrofitClient.getInstance().create(RetrofitApi.class).takeTask("1").blockingFirst();
        MyOrderFragment all = page("接单", 0);
        waitFor(() -> all.orders.size() == 1 && all.recyclerView.getChildCount() == 1);
        all.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.synonex.andriod.ui.home.activity.TaskPublicDetailOrdersActivity", next.getComponent().getClassName());
        // The 'obj' extra carries the order as JSON, and its id must equal the clicked row's order
        // id.
        assertEquals(all.orders.get(0).getId(), new com.google.gson.Gson().fromJson(next.getStringExtra("obj"), com.google.gson.JsonObject.class).get("id").getAsInt());
    }

    @Test
    public void theRefreshEventReloadsTheList() {
        login("13665050303", "123456");
        RetrofitApi api = RetrofitClient.getInstance().create(RetrofitApi.class);
        api.takeTask("3").blockingFirst();
        MyOrderFragment review = page("接单", 2);
        // The page gets one second to load. Index 2 must stay empty because no proof has been
        // submitted yet.
        long loaded = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > loaded);
        assertEquals(0, review.orders.size());

        Map<String, String> proofs = new HashMap<>();
        // The first entry of getMyOrders(1, 1) is the order just taken, and its id is what the
        // proof is filed against.
        proofs.put("id", String.valueOf(api.getMyOrders(1, 1).blockingFirst().getList().getData().get(0).getId()));
        // my_audit is a JSON array string in which each element ties a step_audit_id to the
        // submitted content.
        proofs.put("my_audit", "[{\"step_audit_id\":\"32\",\"content\":\"me\"}]");
        assertEquals(0, api.submitMyAudit(RequestSigner.createBody(proofs)).blockingFirst().getCode());
        // Without this event the review page would keep its empty list, since the proof was
        // submitted outside the fragment.
        EventBus.getDefault().post(new RefreshBean(true, 2));
        waitFor(() -> review.orders.size() == 1);
    }

    @Test
    public void aRowReboundToAGivenUpOrderOffersNoGiveUp() {
        login("13665050304", "123456");
        RetrofitApi api = RetrofitClient.getInstance().create(RetrofitApi.class);
        api.takeTask("3").blockingFirst();
        MyOrderFragment all = page("接单", 0);
        waitFor(() -> all.orders.size() == 1 && all.recyclerView.getChildCount() == 1);
        assertEquals(View.VISIBLE, all.recyclerView.getChildAt(0).findViewById(R.id.txt_giveup).getVisibility());

        // a newer order, given up, takes the first row over from the taken one
        api.takeTask("1").blockingFirst();
        // Gives up the first entry of getMyOrders(1, 1), the task 1 order taken just before, so
        // the task 3 order stays taken.
        assertEquals(0, api.giveUpOrder(api.getMyOrders(1, 1).blockingFirst().getList().getData().get(0).getId()).blockingFirst().getCode());
        EventBus.getDefault().post(new RefreshBean(true, 2));
        waitFor(() -> all.orders.size() == 2 && all.recyclerView.getChildCount() == 2);
        assertEquals("已放弃", all.orders.get(0).getStatus_name());
        // The row is found by adapter position 0 rather than child 0, because rebound holders need
        // not keep their child order. The holder that showed a give-up button earlier must now
        // hide it for the given-up order.
        View row = all.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.txt_giveup).getVisibility());
        assertEquals("已放弃", ((TextView) row.findViewById(R.id.txt_zt)).getText().toString());
    }

    @Test
    public void givingUpThroughTheChildClickDropsTheOrder() {
        login("13665050305", "123456");
        RetrofitClient.getInstance().create(RetrofitApi.class).takeTask("3").blockingFirst();
        MyOrderFragment taking = page("接单", 1);
        waitFor(() -> taking.orders.size() == 1 && taking.recyclerView.getChildCount() == 1);
        // Calls the adapter's child-click listener directly with the give-up view and position 0.
        // The order must empty without any confirm popup being pressed.
        taking.adapter.getOnItemChildClickListener().onItemChildClick(taking.adapter, taking.recyclerView.getChildAt(0).findViewById(R.id.txt_giveup), 0);
        waitFor(() -> taking.orders.isEmpty());
    }

    @Test
    public void aRecreatedScreenKeepsEachTabsStatus() {
        login("13665050306", "123456");
        RetrofitApi api = RetrofitClient.getInstance().create(RetrofitApi.class);
        api.takeTask("3").blockingFirst();
        api.giveUpOrder(api.getMyOrders(1, 1).blockingFirst().getList().getData().get(0).getId()).blockingFirst();
        ActivityController<MySendActivity> screen = screen("接单", 0);
        waitFor(() -> tab(screen, 0).orders.size() == 1);
        // recreate destroys and rebuilds the activity and its fragments, so the tab is looked up
        // again instead of reusing the old instance.
        screen.recreate();
        MyOrderFragment all = tab(screen, 0);
        waitFor(() -> all.orders.size() == 1 && all.recyclerView.getChildCount() == 1);
        assertEquals("已放弃", all.orders.get(0).getStatus_name());
    }
}
