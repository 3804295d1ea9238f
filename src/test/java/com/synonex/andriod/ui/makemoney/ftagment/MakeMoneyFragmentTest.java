/*
 * Hosts MakeMoneyFragment and checks the sign-in grid and the entries that open other screens. The
 * h2000dp qualifier gives a tall screen, so all rows get laid out. show waits for 7 sign-in cells,
 * 4 video cells and 2 rows in each task list. nextScreen reads the class of the next activity
 * launched from the application.
 */
package com.synonex.andriod.ui.makemoney.ftagment;

import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.synonex.andriod.AppTest;
import com.synonex.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h2000dp")
public class MakeMoneyFragmentTest extends AppTest {

    private static MakeMoneyFragment show(String phone) {
        login(phone, "pw1234");
        MakeMoneyFragment page = new MakeMoneyFragment();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // These are counts of laid-out child views, not adapter items, so fewer would appear on a
        // shorter screen.
        waitFor(() -> page.gridSign.getChildCount() == 7 && page.gridVideo.getChildCount() == 4
                && page.recyclerViewNew.getChildCount() == 2 && page.recyclerViewDaily.getChildCount() == 2);
        return page;
    }

    private static String nextScreen() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signingInOnceADayCreditsTheReward() {
        MakeMoneyFragment page = show("13755550601");
        assertEquals("0.00", page.txtDDCoin.getText().toString());
        page.gridSign.getChildAt(0).performClick();
        // Signing in from 0.00 must credit 0.10 and open the reward popup.
        waitFor(() -> "0.10".equals(page.txtDDCoin.getText().toString()));
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(true, dialog.isShowing());
        // The test waits for the grid to hold 7 cells again before the second click, so
        // getChildAt(1) finds a view.
        waitFor(() -> page.gridSign.getChildCount() == 7);

        // the next day's cell the same day: the server refuses
        page.gridSign.getChildAt(1).performClick();
        waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.10", page.txtDDCoin.getText().toString());
    }

    @Test
    public void ruleEntriesAndTaskRowsOpenTheirPlaces() {
        MakeMoneyFragment page = show("13755550602");
        page.txtRight.performClick();
        PopupWindow rule = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Only the start of the rule text is checked.
        assertEquals(true, ((TextView) rule.getContentView().findViewById(R.id.txt_content)).getText().toString().startsWith("每日签到"));

        page.layerMyDDCoin.performClick();
        assertEquals("com.synonex.andriod.ui.duoduobi.activity.MyDDCoinActivity", nextScreen());
        page.layerMyWallet.performClick();
        assertEquals("com.synonex.andriod.ui.my.activity.MywalletActivity", nextScreen());
        page.recyclerViewNew.getChildAt(1).performClick();
        // The row click's launch is read only after the main looper has run its pending work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.synonex.andriod.ui.hall.SellActivity", nextScreen());
    }
}
