/*
 * Gives a fresh user a balance of 30.00 directly in the server's user record and withdraws 10
 * through the API. It then opens the wallet and expects a balance of 20.00 and a single change row
 * of -10.00, and finally checks that the recharge and withdraw buttons start their screens.
 */
package com.synonex.andriod.ui.my.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synonex.andriod.AppTest;
import com.synonex.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.RetrofitApi;
import unnamed.RetrofitClient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MywalletActivityTest extends AppTest {

    @Test
    public void showsTheBalanceAndItsChangesAndOpensRechargeAndWithdraw() {
        String phone = "13755550501";
        login(phone, "pw1234");
        synchronized (server) {
            // The money is written straight into the user record under the server lock, because no
            // recharge in these tests completes a payment.
            server.find("users", "phone", phone).addProperty("money", "30.00");
        }
        // Code 0 means the withdrawal of 10 was accepted, which leaves the 30.00 − 10 = 20.00
        // awaited below.
        assertEquals(0, RetrofitClient.getInstance().create(RetrofitApi.class).withdraw(10f).blockingFirst().getCode());

        MywalletActivity screen = Robolectric.buildActivity(MywalletActivity.class).setup().get();
        TextView balance = screen.findViewById(R.id.txt_wallet_balance);
        RecyclerView list = screen.findViewById(R.id.wallet_recy);
        // Balance and list are awaited in one condition, so neither is read before both have
        // loaded.
        waitFor(() -> "20.00".equals(balance.getText().toString()) && list.getChildCount() == 1);
        assertEquals("-10.00", ((TextView) list.getChildAt(0).findViewById(R.id.jkjzcjl_item_text)).getText().toString());

        screen.findViewById(R.id.btn_recharge).performClick();
        // Robolectric removes each started intent as it returns it, so the second lookup sees only
        // what the withdraw click started.
        assertEquals(RechargeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.btn_withdraw).performClick();
        assertEquals(ExtraActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
