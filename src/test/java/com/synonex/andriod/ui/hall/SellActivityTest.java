/*
 * Covers SellActivity: open() logs a user in, sets dd_free on the server and waits for the screen
 * to show it. Entering a count fills the total at the shown price, and the sell button opens a
 * confirm popup showing count, fee and amount. Confirming sells on the server, credits the wallet
 * and opens MywalletActivity. Zero and empty counts get a toast right after an idle, while an
 * over-balance count gets the server's message.
 */
package com.synonex.andriod.ui.hall;

import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.synonex.andriod.AppTest;
import com.synonex.andriod.ui.my.activity.MywalletActivity;
import com.synonex.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SellActivityTest extends AppTest {
    private static SellActivity open(String phone, String coins) {
        login(phone, "pw1234");
        synchronized (server) {
            server.find("users", "phone", phone).addProperty("dd_free", coins);
        }
        SellActivity screen = Robolectric.buildActivity(SellActivity.class).setup().get();
        // Waiting for the shown count means the user's balance has loaded before the test acts.
        waitFor(() -> coins.equals(screen.txtCount.getText().toString()));
        return screen;
    }

    @Test
    public void sellingPreviewsThenTakesTheCoinsAndCreditsTheWallet() {
        String phone = "13755550301";
        SellActivity screen = open(phone, "1000.00");
        assertEquals("0.0125", screen.txtPrice.getText().toString());
        // The total is count times price: 400 × 0.0125 = 5.000, shown with three decimals.
        screen.etCount.setText("400");
        assertEquals("5.000", screen.etPrice.getText().toString());

        screen.txtSell.performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The fee 0.25 is 5% of 5.00, and the amount received is 5.00 − 0.25 = 4.75.
        assertEquals("数量：400.00\n手续费：0.25\n到账金额：4.75",
                ((TextView) confirm.getContentView().findViewById(R.id.txt_content)).getText().toString());
        confirm.getContentView().findViewById(R.id.txt_sure).performClick();

        waitFor(screen::isFinishing);
        assertEquals(MywalletActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("出售成功", ShadowToast.getTextOfLatestToast());
        // On the server, 1000.00 − 400 = 600.00 free coins remain and the wallet holds 4.75.
        assertEquals("600.00", user(phone).get("dd_free").getAsString());
        assertEquals("4.75", user(phone).get("money").getAsString());
    }

    @Test
    public void sellAllFillsTheCountAndTheTotal() {
        SellActivity screen = open("13755550302", "8.00");
        // Sell all copies the whole 8.00 balance into the count and fills the total from 8 ×
        // 0.0125 = 0.1; the assertions pin the exact text the screen writes.
        screen.txtSellAll.performClick();
        assertEquals("8.0", screen.etCount.getText().toString());
        assertEquals(".100", screen.etPrice.getText().toString());
    }

    @Test
    public void countZeroIsRefused() {
        SellActivity screen = open("13755550303", "8.00");
        screen.etCount.setText("0");
        screen.txtSell.performClick();
        // Idling the main looper lets the toast post before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入出售数量", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aClearedCountIsRefused() {
        SellActivity screen = open("13755550305", "8.00");
        screen.etCount.setText("5");
        // Typing and then clearing checks that an emptied field is treated like no count.
        screen.etCount.setText("");
        screen.txtSell.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入出售数量", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreThanTheAvailableCoinsGetsTheServersMessage() {
        SellActivity screen = open("13755550304", "8.00");
        // Nine is more than the 8.00 available; the sale is sent, the server's message is shown
        // and the balance stays unchanged.
        screen.etCount.setText("9");
        screen.txtSell.performClick();
        waitFor(() -> "可出售多多币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("8.00", user("13755550304").get("dd_free").getAsString());
    }
}
