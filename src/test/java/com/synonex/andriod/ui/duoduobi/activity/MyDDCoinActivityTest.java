/*
 * Covers MyDDCoinActivity, whose pager holds MyDDCoinFragment record lists, and
 * AvailableDDCoinActivity. Each test logs in, creates a coin record through getSign, and adjusts
 * balances on the server object while holding its lock. It then builds the screens and waits for
 * the figures and lists loaded from the server. page() moves the pager and finds the page fragment
 * through the fragment manager by its KEY_TYPE argument.
 */
package com.synonex.andriod.ui.duoduobi.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.synonex.andriod.AppTest;
import com.synonex.andriod.ui.HomeActivity;
import com.synonex.andriod.ui.duoduobi.ftagment.MyDDCoinFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.RetrofitApi;
import unnamed.RetrofitClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyDDCoinActivityTest extends AppTest {

    /**
     * Maps a pager index to the KEY_TYPE its page was created with: index 0 is type 2, 1 is type
     * 1, and 2 is type 3. Idling the main looper lets the pager attach the page after
     * setCurrentItem. The first fragment whose argument matches is returned, and an AssertionError
     * is thrown when none does.
     */
    private static MyDDCoinFragment page(MyDDCoinActivity screen, int index) {
        screen.vpFragment.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt(MyDDCoinFragment.KEY_TYPE) == new int[]{2, 1, 3}[index]) {
                return (MyDDCoinFragment) f;
            }
        }
        throw new AssertionError("no page " + index);
    }

    @Test
    public void showsTotalsAndTheRecordTabsAtTheGivenTab() {
        String phone = "13755550201";
        login(phone, "pw1234");
        // a sign-in makes one daily-reward record on the server
        assertEquals(0, RetrofitClient.getInstance().create(RetrofitApi.class).getSign("0").blockingFirst().getCode());
        // Edits to server are made while holding its lock, as everywhere in these tests.
        synchronized (server) {
            server.find("users", "phone", phone).addProperty("dd_lock", "5.00");
        }
        // tab_index 2 opens the pager on its third page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDDCoinActivity.class).putExtra("tab_index", 2);
        MyDDCoinActivity screen = Robolectric.buildActivity(MyDDCoinActivity.class, intent).setup().get();

        // The total is available plus locked: 0.10 from the sign-in plus the 5.00 set above gives
        // 5.10.
        waitFor(() -> "5.10".equals(screen.txtValue.getText().toString()));
        assertEquals("0.10", screen.txtAviValue.getText().toString());
        assertEquals("5.00", screen.txtLockValue.getText().toString());
        assertEquals(2, screen.vpFragment.getCurrentItem());

        // Page 2 (type 3) has no records for this user, so its no-data view shows; page 0 (type 2)
        // lists the one daily record.
        MyDDCoinFragment lower = page(screen, 2);
        waitFor(() -> lower.layerNoData.getVisibility() == View.VISIBLE);
        MyDDCoinFragment daily = page(screen, 0);
        waitFor(() -> daily.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, daily.layerNoData.getVisibility());

        // The right-hand title text opens the rule page, whose url ends in api/ddcoinRule.
        screen.txtRight.performClick();
        Intent rule = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(rule.getStringExtra("url").endsWith("api/ddcoinRule"));
        screen.layerAvailable.performClick();
        Intent available = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AvailableDDCoinActivity.class.getName(), available.getComponent().getClassName());
    }

    @Test
    public void aRefreshWithNoRecordsLeftClearsTheShownRows() {
        login("13755550203", "pw1234");
        RetrofitClient.getInstance().create(RetrofitApi.class).getSign("0").blockingFirst();
        MyDDCoinFragment daily = page(Robolectric.buildActivity(MyDDCoinActivity.class).setup().get(), 0);
        waitFor(() -> daily.recyclerView.getChildCount() == 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AvailableDDCoinActivity.class);
        AvailableDDCoinActivity available = Robolectric.buildActivity(AvailableDDCoinActivity.class, intent).setup().get();
        waitFor(() -> available.recyclerView.getChildCount() == 1);
        // Emptying coin_records in place, under the lock, makes the next load return no rows.
        synchronized (server) {
            JsonArray records = server.array("coin_records");
            while (records.size() > 0) {
                records.remove(0);
            }
        }
        // Pulling down refreshes each list; both must show their no-data view and drop the rows
        // shown before.
        drag(daily.smartRefreshLayout, 100, 400);
        drag(available.smartRefreshLayout, 100, 400);
        waitFor(() -> daily.layerNoData.getVisibility() == View.VISIBLE && available.layerNoData.getVisibility() == View.VISIBLE);
        waitFor(() -> daily.recyclerView.getChildCount() == 0 && available.recyclerView.getChildCount() == 0);
    }

    @Test
    public void availableCoinsListTheHoldingsAndTransferGoesToTheHall() {
        String phone = "13755550202";
        login(phone, "pw1234");
        RetrofitClient.getInstance().create(RetrofitApi.class).getSign("0").blockingFirst();
        // The obj extra carries the figures as JSON, so txtValue shows 0.10 at once with no wait;
        // the record list still loads from the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AvailableDDCoinActivity.class)
                .putExtra("obj", "{\"data\":{\"free\":\"0.10\",\"free_cny\":\"0.00\"}}");
        AvailableDDCoinActivity screen = Robolectric.buildActivity(AvailableDDCoinActivity.class, intent).setup().get();
        assertEquals("0.10", screen.txtValue.getText().toString());
        waitFor(() -> screen.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, screen.layerNoData.getVisibility());

        // Transfer finishes this screen and starts HomeActivity with tab_index 3, which
        // HomeActivity applies when created from that intent.
        screen.txtTransferNow.performClick();
        assertTrue(screen.isFinishing());
        Intent hall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.synonex.andriod.ui.HomeActivity", hall.getComponent().getClassName());
        assertEquals(3, hall.getIntExtra("tab_index", 0));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, hall).setup().get();
        assertEquals(3, HomeActivity.getViewPager(home).getCurrentItem());
    }
}
