/*
 * Tests recharging against the server's recharge_orders. The open helper waits for the six preset
 * amounts, and lastOrder scans the orders for the user's id and keeps the last match. Payment
 * never completes here, so new orders keep status 0 and the balance does not move. A third test
 * checks that the records screen lists paid orders.
 */
package com.synonex.andriod.ui.my.activity;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.synonex.andriod.AppTest;
import com.synonex.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RechargeActivityTest extends AppTest {

    /** The user's last recharge order on the server, or null. */
    private static JsonObject lastOrder(String phone) {
        // The scan runs under the server lock, so it does not read the orders while they are being
        // changed.
        synchronized (server) {
            int id = server.find("users", "phone", phone).get("id").getAsInt();
            JsonObject last = null;
            // Every order is visited and a later match replaces an earlier one, so the result is
            // the last appended; null means the user has no order.
            for (JsonElement e : server.array("recharge_orders")) {
                if (e.getAsJsonObject().get("user_id").getAsInt() == id) {
                    last = e.getAsJsonObject();
                }
            }
            return last;
        }
    }

    private static RechargeActivity open() {
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // Waiting for the six quick amounts keeps tests from clicking before the presets have
        // loaded.
        waitFor(() -> screen.quick_recy.getAdapter().getItemCount() == 6);
        return screen;
    }

    @Test
    public void wechatPaysAPresetAndAlipayATypedAmountUnpaidAndTheBalanceStays() {
        String phone = "13755550001";
        login(phone, "pw1234");
        RechargeActivity screen = open();
        // With nothing changed, the screen pays by WeChat with the preset of 10.00, as the
        // assertions below show.
        click(screen.findViewById(R.id.zxbx_txxx_xyb));
        waitFor(() -> "微信支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = lastOrder(phone);
        assertEquals("10.00", order.get("money").getAsString());
        assertEquals("wxpay", order.get("channel").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals("0.00", user(phone).get("money").getAsString());

        // Choosing Alipay and the second tab switches to a typed amount, so "25" becomes an order
        // of 25.00.
        click(screen.zhifub_select);
        screen.recharge_tab.getTabAt(1).select();
        screen.etAmount.setText("25");
        click(screen.findViewById(R.id.zxbx_txxx_xyb));
        waitFor(() -> "支付宝支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("25.00", lastOrder(phone).get("money").getAsString());
        assertEquals("alipay", lastOrder(phone).get("channel").getAsString());
    }

    @Test
    public void zeroAmountIsRefused() {
        String phone = "13755550003";
        login(phone, "pw1234");
        RechargeActivity screen = open();
        screen.recharge_tab.getTabAt(1).select();
        screen.etAmount.setText("0");
        click(screen.findViewById(R.id.zxbx_txxx_xyb));
        // No request is made for a zero amount, so idling the looper is enough for the toast to
        // appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入充值钱数", ShadowToast.getTextOfLatestToast());
        // A null last order confirms that no order was created.
        assertNull(lastOrder(phone));
    }

    @Test
    public void rechargeRecordsListThePaidOrders() {
        login("13800000001", "123456");
        RechargeActivity screen = open();
        click(screen.common_explain);
        assertEquals(RecordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The records screen is built without the started intent, so it needs no extras from the
        // recharge screen.
        RecordActivity records = Robolectric.buildActivity(RecordActivity.class).setup().get();
        waitFor(() -> records.adapter.getItemCount() == 1);
        assertEquals("50.00", records.records.get(0).getMoney());
    }
}
