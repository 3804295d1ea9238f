/*
 * Covers SellRecordActivity's paged list of sales. Tests first raise dd_free to 100.00 so that
 * every sale made through getSellResult is accepted. They then check three cases: the list shows
 * the sales ten to a page, a pull-down after the server's records are removed empties the list,
 * and a user without sales sees the no-data view.
 */
package com.synonex.andriod.ui.hall;

import android.view.View;

import com.google.gson.JsonArray;
import com.synonex.andriod.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import unnamed.RetrofitApi;
import unnamed.RetrofitClient;

import static org.junit.Assert.assertEquals;

/**
 * The 2000dp-tall screen leaves room for the rows, which getChildCount and the scroll check rely
 * on, since both see only laid-out rows.
 */
@Config(qualifiers = "h2000dp")
public class SellRecordActivityTest extends AppTest {
    @Test
    public void listsTheSalesTenAPage() {
        login("13755550311", "pw1234");
        synchronized (server) {
            server.find("users", "phone", "13755550311").addProperty("dd_free", "100.00");
        }
        RetrofitApi api = RetrofitClient.getInstance().create(RetrofitApi.class);
        // 25 sales give pages of 10, 10 and 5.
        for (int i = 0; i < 25; i++) {
            assertEquals(0, api.getSellResult("1").blockingFirst().getCode());
        }
        SellRecordActivity screen = Robolectric.buildActivity(SellRecordActivity.class).setup().get();
        waitFor(() -> screen.recyclerView.getAdapter().getItemCount() == 10);
        // Dragging from 400 to 100 loads the next page, so 10 rows become 20.
        drag(screen.smartRefreshLayout, 400, 100);
        waitFor(() -> screen.recyclerView.getAdapter().getItemCount() == 20);
        // Scrolling to row 19 until the list cannot scroll further puts it at its end, so the next
        // drag loads the final 5 rows.
        screen.recyclerView.scrollToPosition(19);
        waitFor(() -> !screen.recyclerView.canScrollVertically(1));
        drag(screen.smartRefreshLayout, 400, 100);
        waitFor(() -> screen.recyclerView.getAdapter().getItemCount() == 25);
        assertEquals(View.GONE, screen.layerNoData.getVisibility());
    }

    @Test
    public void aRefreshWithNoSalesLeftClearsTheShownRows() {
        login("13755550313", "pw1234");
        synchronized (server) {
            server.find("users", "phone", "13755550313").addProperty("dd_free", "100.00");
        }
        RetrofitApi api = RetrofitClient.getInstance().create(RetrofitApi.class);
        for (int i = 0; i < 3; i++) {
            assertEquals(0, api.getSellResult("1").blockingFirst().getCode());
        }
        SellRecordActivity screen = Robolectric.buildActivity(SellRecordActivity.class).setup().get();
        waitFor(() -> screen.recyclerView.getChildCount() == 3);
        synchronized (server) {
            // Emptying sell_records in place, under the lock, makes the refresh return no sales.
            JsonArray sales = server.array("sell_records");
            while (sales.size() > 0) {
                sales.remove(0);
            }
        }
        drag(screen.smartRefreshLayout, 100, 400);
        waitFor(() -> screen.layerNoData.getVisibility() == View.VISIBLE);
        waitFor(() -> screen.recyclerView.getChildCount() == 0);
    }

    @Test
    public void noSalesShowTheNoDataView() {
        login("13755550312", "pw1234");
        SellRecordActivity screen = Robolectric.buildActivity(SellRecordActivity.class).setup().get();
        waitFor(() -> screen.layerNoData.getVisibility() == View.VISIBLE);
    }
}
