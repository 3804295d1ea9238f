/*
 * Tests the settings screen opened with "phone" and "pay" extras. One test sets a pay password in
 * the server record and expects the pay row to read "修改" (change) in black and to open
 * PaymentActivity with the phone. The other confirms logout in a popup and expects the local token
 * to clear at once, Home to start, the server token to clear later, and the login check to turn
 * false.
 */
package com.synonex.andriod.ui.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.synonex.andriod.AppTest;
import com.synonex.andriod.ui.HomeActivity;
import com.synonex.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppUtil;
import unnamed.RequestSigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetCenterActivityTest extends AppTest {
    private static SetCenterActivity open(String phone) {
        // The phone extra is forwarded to PaymentActivity, which the first test checks.
        Intent intent = new Intent().putExtra("phone", phone).putExtra("pay", 0);
        return Robolectric.buildActivity(SetCenterActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePayPasswordStateAndOpensItsScreens() {
        String phone = "13777770001";
        login(phone, "pw1234");
        synchronized (server) {
            // A stored pay password is what makes the screen show the "change" state awaited
            // below.
            server.find("users", "phone", phone).addProperty("pay_password", "135790");
        }
        SetCenterActivity screen = open(phone);
        // The state is loaded from the server, so the label is awaited rather than read right
        // after setup.
        waitFor(() -> "修改".equals(screen.user_sex.getText().toString()));
        assertEquals(Color.BLACK, screen.user_sex.getCurrentTextColor());

        click(screen.findViewById(R.id.zhifu));
        Intent payment = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(phone, payment.getStringExtra("phone"));
        click(screen.user_msg);
        assertEquals(ExplainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logsOutAfterTheConfirmation() {
        String phone = "13777770002";
        login(phone, "pw1234");
        SetCenterActivity screen = open(phone);
        click(screen.findViewById(R.id.back_login));
        // The confirmation is a PopupWindow, so it is found through the application shadow, and
        // only its txt_sure view carries out the logout.
        View confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(confirm.findViewById(R.id.txt_sure));
        assertTrue(screen.isFinishing());
        // The local token is empty as soon as the popup is confirmed, but the server's copy is
        // cleared by a request, hence the wait under the lock.
        assertEquals("", RequestSigner.token);
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> {
            synchronized (server) {
                return server.find("users", "phone", phone).get("token").getAsString().isEmpty();
            }
        });
        assertFalse(AppUtil.isLogin(screen));
    }
}
