/*
 * Checks the withdrawal screen and its records. open logs in, writes the starting balance string
 * onto the user on the server, builds ExtraActivity and waits until it shows that balance and all
 * six amount options. choose taps an option by its adapter position. The tests cover a withdrawal
 * that lowers the balance and shows up in the records with a detail that can be opened. They also
 * cover an amount above the balance, no amount chosen, the Alipay hint, a click before the balance
 * loads, and two records toggling independently.
 */
package com.synonex.andriod.ui.my.activity;

import android.os.Looper;
import android.view.View;

import com.synonex.andriod.AppTest;
import com.synonex.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ExtraActivityTest extends AppTest {
    private static ExtraActivity open(String phone, String money) {
        login(phone, "pw1234");
        synchronized (server) {
            server.find("users", "phone", phone).addProperty("money", money);
        }
        ExtraActivity screen = Robolectric.buildActivity(ExtraActivity.class).setup().get();
        // The shown balance must match the written string exactly, e.g. "30.00", so each test
        // starts from a loaded balance.
        waitFor(() -> money.equals(screen.txt_total.getText().toString()) && screen.grid_conversion_money.getChildCount() == 6);
        return screen;
    }

    /** Taps the amount option at the position (1, 10, 50, 100, 200, 500 yuan). */
    private static void choose(ExtraActivity screen, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder, so
        // the grid must have all six children first, as open waits for.
        click(screen.grid_conversion_money.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.desc));
    }

    @Test
    public void withdrawTakesTheAmountFromTheBalanceAndRecordsIt() {
        String phone = "13755550401";
        ExtraActivity screen = open(phone, "30.00");
        assertEquals(View.VISIBLE, screen.txt_bind_ali_pay_tip.getVisibility());
        // Position 1 is 10 yuan, so 30.00 must become 20.00.
        choose(screen, 1);
        click(screen.findViewById(R.id.btn_with_draw));
        waitFor(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("20.00", user(phone).get("money").getAsString());

        click(screen.txt_right);
        assertEquals(WithdrawalRecordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        WithdrawalRecordActivity records = Robolectric.buildActivity(WithdrawalRecordActivity.class).setup().get();
        waitFor(() -> records.withdrawal_recyclerview.getChildCount() == 1);
        View row = records.withdrawal_recyclerview.getChildAt(0);
        assertEquals("10.00", ((android.widget.TextView) row.findViewById(R.id.withitem_money)).getText().toString());
        // Each record's detail text starts hidden, and tapping the record's withdrawal entry shows
        // it.
        assertEquals(View.GONE, row.findViewById(R.id.bottem_text).getVisibility());
        click(row.findViewById(R.id.withdrawal_tixian));
        assertEquals(View.VISIBLE, row.findViewById(R.id.bottem_text).getVisibility());
    }

    @Test
    public void anAmountAboveTheBalanceIsRefused() {
        String phone = "13755550402";
        ExtraActivity screen = open(phone, "30.00");
        // Position 2 is 50 yuan, above the 30.00 balance, so the screen refuses it and the server
        // balance stays the same.
        choose(screen, 2);
        click(screen.findViewById(R.id.btn_with_draw));
        // Idling lets the refusal toast post before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("体现金额不能大于资产", ShadowToast.getTextOfLatestToast());
        assertEquals("30.00", user(phone).get("money").getAsString());
    }

    @Test
    public void noAmountChosenGetsTheServersMessage() {
        ExtraActivity screen = open("13755550403", "30.00");
        // With no option chosen, the expected toast is waited for instead of read at once.
        click(screen.findViewById(R.id.btn_with_draw));
        waitFor(() -> "请选择提现金额".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theAlipayHintOpensTheBinding() {
        ExtraActivity screen = open("13755550404", "0.00");
        click(screen.txt_bind_ali_pay_tip);
        assertEquals(BindAlipayActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawBeforeTheBalanceArrivesDoesNothing() {
        String phone = "13755550405";
        login(phone, "pw1234");
        // The screen is built and clicked while the server's monitor is held, so server-side code
        // synchronized on it waits until after the click. The click can then come before the
        // balance has been shown.
        synchronized (server) {
            ExtraActivity screen = Robolectric.buildActivity(ExtraActivity.class).setup().get();
            screen.findViewById(R.id.btn_with_draw).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        synchronized (server) {
            // No withdrawal may have been recorded by the early click.
            assertEquals(0, server.array("withdrawals").size());
        }
    }

    @Test
    public void eachWithdrawalRecordOpensOnItsOwn() {
        String phone = "13755550406";
        ExtraActivity screen = open(phone, "30.00");
        choose(screen, 1);
        click(screen.findViewById(R.id.btn_with_draw));
        // The two clicks reuse the chosen 10-yuan option: 30.00 goes to 20.00, then to 10.00.
        waitFor(() -> "20.00".equals(user(phone).get("money").getAsString()));
        click(screen.findViewById(R.id.btn_with_draw));
        waitFor(() -> "10.00".equals(user(phone).get("money").getAsString()));

        WithdrawalRecordActivity records = Robolectric.buildActivity(WithdrawalRecordActivity.class).setup().get();
        waitFor(() -> records.withdrawal_recyclerview.getChildCount() == 2);
        View first = records.withdrawal_recyclerview.getChildAt(0);
        View second = records.withdrawal_recyclerview.getChildAt(1);
        click(first.findViewById(R.id.withdrawal_tixian));
        click(second.findViewById(R.id.withdrawal_tixian));
        assertEquals(View.VISIBLE, first.findViewById(R.id.bottem_text).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.bottem_text).getVisibility());
        // Tapping the first record again hides only its detail, so each record keeps its own open
        // state.
        click(first.findViewById(R.id.withdrawal_tixian));
        assertEquals(View.GONE, first.findViewById(R.id.bottem_text).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.bottem_text).getVisibility());
    }
}
