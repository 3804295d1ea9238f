/*
 * Hosts DuoDuoBiFragment in a bare AppCompatActivity and checks the coin figures, the price and
 * the trend chart. It also checks the links to the sell, sell-record, all-coins and
 * available-coins screens. setCoins writes dd_free and dd_lock for a user on the server under its
 * lock, and a later refresh must then show the new values. nextScreen returns the class name of
 * the next activity started from the application.
 */
package com.synonex.andriod.ui.duoduobi.ftagment;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.synonex.andriod.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DuoDuoBiFragmentTest extends AppTest {

    private static void setCoins(String phone, String free, String lock) {
        synchronized (server) {
            JsonObject u = server.find("users", "phone", phone);
            u.addProperty("dd_free", free);
            u.addProperty("dd_lock", lock);
        }
    }

    private static String nextScreen() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started.getComponent().getClassName();
    }

    @Test
    public void showsTheFiguresAndTheTrendRefreshesAndOpensItsScreens() {
        String phone = "13755550101";
        login(phone, "pw1234");
        setCoins(phone, "100.00", "20.00");
        DuoDuoBiFragment hall = new DuoDuoBiFragment();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before the waits
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commitNow();

        waitFor(() -> "100.00".equals(hall.txtDDAvailableCount.getText().toString()));
        // The money figure is free plus locked: 100.00 + 20.00 = 120.00.
        assertEquals("120.00", hall.txtDDMoney.getText().toString());
        assertEquals("0.0125", hall.txtDDPrice.getText().toString());
        // The chart receives its data through a javascript:loadEcharts( url; String.valueOf turns
        // a missing load into "null" so the check keeps waiting instead of throwing.
        waitFor(() -> String.valueOf(shadowOf(hall.webChart).getLastLoadedUrl()).startsWith("javascript:loadEcharts("));
        assertTrue(shadowOf(hall.webChart).getLastLoadedUrl().contains("12-15"));

        // Changing the free coins and auto-refreshing must show the new available count.
        setCoins(phone, "150.00", "20.00");
        hall.layerSmartRefresh.autoRefresh();
        waitFor(() -> "150.00".equals(hall.txtDDAvailableCount.getText().toString()));

        hall.txtSell.performClick();
        assertEquals("com.synonex.andriod.ui.hall.SellActivity", nextScreen());
        hall.txtExplain.performClick();
        assertEquals("com.synonex.andriod.ui.hall.SellRecordActivity", nextScreen());
        hall.layerDDAll.performClick();
        assertEquals("com.synonex.andriod.ui.duoduobi.activity.MyDDCoinActivity", nextScreen());
        hall.layerAvailable.performClick();
        // The available-coins screen receives the refreshed figures as JSON in its obj extra,
        // which therefore holds 150.00.
        Intent available = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.synonex.andriod.ui.duoduobi.activity.AvailableDDCoinActivity", available.getComponent().getClassName());
        assertTrue(available.getStringExtra("obj").contains("150.00"));
    }
}
