/*
 * Checks the invite screen and the screens it leads to. Each test logs in a seeded user, builds an
 * activity, then waits on view text, list counts or toasts while the asynchronous requests answer.
 * Intents taken from the application's shadow are handed to Robolectric to build the next screen,
 * so one test can walk from the figures to the poster, the invite records and the income records.
 * Blocks synchronized on `server` hold the server's lock while its data is changed, and in the
 * late-answer test while a screen goes from create to destroy.
 */
package com.synonex.andriod.ui.my.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;

import com.synonex.andriod.AppTest;
import com.synonex.andriod.ui.duoduobi.activity.MyDDCoinActivity;
import com.synonex.andriod.ui.my.bean.InviteBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import io.reactivex.plugins.RxJavaPlugins;

import unnamed.ApiCallback;
import unnamed.ApiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invites: figures and code, copy, poster (QR, save), invite records and income records (paged, emptied), a late answer. */
public class InviteActivityTest extends AppTest {
    /**
     * Robolectric removes the intent it returns, so successive calls give the started screens in
     * click order, and each click must be followed by exactly one call.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheFiguresCopiesTheCodeAndSavesThePoster() {
        login("13800000001", "123456");
        InviteActivity screen = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // The figures arrive asynchronously, so the test waits for the invite count to read 11
        // before it reads the code, fruit and income fields.
        waitFor(() -> "11".equals(screen.txt_invite_num.getText().toString()));
        assertEquals("TR100001", screen.txt_invite_code.getText().toString());
        assertEquals("10", screen.txt_peace_fruit.getText().toString());
        assertEquals("3", screen.txt_income.getText().toString());

        click(screen.findViewById(com.synonex.android.R.id.txt_copy));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text read back from the system clipboard's first item must be exactly the invite
        // code.
        assertEquals("TR100001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitFor(() -> "复制成功".equals(ShadowToast.getTextOfLatestToast()));

        click(screen.findViewById(com.synonex.android.R.id.txt_invite_now));
        Intent poster = started();
        assertEquals(InvitePicActivity.class.getName(), poster.getComponent().getClassName());
        // The poster screen is built from the intent the invite screen started, so its extras
        // reach InvitePicActivity as the app sets them.
        InvitePicActivity pic = Robolectric.buildActivity(InvitePicActivity.class, poster).setup().get();
        assertEquals("TR100001", pic.txtInviteCode.getText().toString());
        // The cast requires the QR view to hold a BitmapDrawable, and the bitmap it carries must
        // be non-null.
        assertNotNull(((BitmapDrawable) pic.ivQr.getDrawable()).getBitmap());
        click(pic.txtDownload);
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast, at least one file must exist in the app's external Pictures
        // directory.
        File[] saved = pic.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertTrue(saved.length > 0);
    }

    @Test
    public void recordsArePagedAndTheCoinEntriesOpenTheirTabs() {
        login("13800000001", "123456");
        InviteActivity screen = Robolectric.buildActivity(InviteActivity.class).setup().get();
        click(screen.findViewById(com.synonex.android.R.id.layer_invite_num));
        InviteRecordActivity records = Robolectric.buildActivity(InviteRecordActivity.class, started()).setup().get();
        // The first page holds ten records. Scrolling to the last one and dragging the refresh
        // layout asks for the next page, which brings the total to eleven.
        waitFor(() -> records.recyclerView.getAdapter().getItemCount() == 10);
        records.recyclerView.scrollToPosition(9);
        // Idling the main looper lets the scroll finish laying out before the drag starts.
        shadowOf(Looper.getMainLooper()).idle();
        drag(records.smartRefreshLayout, 300, 100);
        waitFor(() -> records.recyclerView.getAdapter().getItemCount() == 11);

        // The right-hand title text opens the income records, which hold two rows for this user.
        click(screen.txt_right);
        TransferRecordActivity income = Robolectric.buildActivity(TransferRecordActivity.class, started()).setup().get();
        waitFor(() -> income.recyclerView.getAdapter().getItemCount() == 2);

        click(screen.findViewById(com.synonex.android.R.id.layer_income));
        Intent coins = started();
        assertEquals(MyDDCoinActivity.class.getName(), coins.getComponent().getClassName());
        // The income entry opens MyDDCoinActivity on tab 2. The default of 0 given to getIntExtra
        // would show if the extra were missing.
        assertEquals(2, coins.getIntExtra("tab_index", 0));
    }

    @Test
    public void theFiguresArrivingAfterTheScreenClosedAreDropped() {
        login("13800000001", "123456");
        // One-element arrays let the lambda and the anonymous callback write results that the test
        // reads afterwards; captured locals must be effectively final.
        Throwable[] crash = {null};
        // what a callback throws on the main thread would end the app
        RxJavaPlugins.setErrorHandler(e -> crash[0] = e);
        try {
            // The screen runs from create to destroy while the server lock is held, so it is gone
            // by the time the server can deal with the figures it asked for.
            synchronized (server) {
                Robolectric.buildActivity(InviteActivity.class).setup().pause().stop().destroy();
            }
            // a later request's answer comes after the closed screen's one
            boolean[] answered = {false};
            ApiService.getInvite().subscribe(new ApiCallback<InviteBean>() {
                @Override
                public void onSuccess(InviteBean bean) {
                    answered[0] = true;
                }
            });
            // Once the later request is answered, the earlier answer has also been delivered, so
            // any error it raised has already reached the handler.
            waitFor(() -> answered[0]);
        } finally {
            // The reset sits in finally, so the capturing error handler cannot leak into other
            // tests even if the wait fails.
            RxJavaPlugins.reset();
        }
        assertNull(crash[0]);
    }

    @Test
    public void anEmptyRefreshOfTheIncomeRecordsDropsTheShownRows() {
        login("13800000001", "123456");
        TransferRecordActivity income = Robolectric.buildActivity(TransferRecordActivity.class).setup().get();
        // Two child views means both profit rows were actually laid out, not merely counted by the
        // adapter.
        waitFor(() -> income.recyclerView.getChildCount() == 2);
        synchronized (server) {
            // Index 1 is removed before index 0 so both indices stay valid. Removing index 0 first
            // would shift the second row to index 0 and leave remove(1) out of range in a
            // one-element array.
            server.array("profits").remove(1);
            server.array("profits").remove(0);
        }
        income.smartRefreshLayout.autoRefresh();
        // The no-data layer appears first. Idling then lets the list lay out again, and zero
        // children proves the old rows were cleared rather than left on screen.
        waitFor(() -> income.layerNoData.getVisibility() == android.view.View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, income.recyclerView.getChildCount());
    }
}
