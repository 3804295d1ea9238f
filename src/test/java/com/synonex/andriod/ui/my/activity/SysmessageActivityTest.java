/*
 * Follows messages from the counts on NewsActivity to the detail screens. A visible messhow view
 * marks a row as unread. openRow taps a row, checks which screen was started for a result, builds
 * it, waits for its result and hands that back to the list so the list can update the row. The
 * shared API then reads the unread counts straight from the server to confirm the read state was
 * stored.
 */
package com.synonex.andriod.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synonex.andriod.AppTest;
import com.synonex.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import unnamed.RetrofitApi;
import unnamed.RetrofitClient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Messages: NewsActivity's counts, the system messages (SysmessageActivity → SysitemActivity) and the notices (UserMessageActivity → UserItemActivity). */
public class SysmessageActivityTest extends AppTest {
    /**
     * One Retrofit API instance is built for the class and used only for the server-side count
     * checks.
     */
    private static final RetrofitApi API = RetrofitClient.getInstance().create(RetrofitApi.class);

    private static View row(RecyclerView list, int position) {
        // Idling first lays out pending rows; otherwise findViewHolderForAdapterPosition can
        // return null for a row not yet bound.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row, opens the detail it starts, waits for its result and hands it back to the list. */
    private static <T extends Activity> T openRow(Activity list, RecyclerView recycler, int position, Class<T> detail) {
        row(recycler, position).findViewById(R.id.symessageitem).performClick();
        ShadowActivity shadow = shadowOf(list);
        // Peeking leaves the started-for-result request in place, so receiveResult below can match
        // it.
        Intent started = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(detail.getName(), started.getComponent().getClassName());
        T screen = Robolectric.buildActivity(detail, started).setup().get();
        // The detail screen sets its result only after it has loaded, so waiting here ensures the
        // list gets the final code and data.
        waitFor(() -> shadowOf(screen).getResultIntent() != null);
        // Feeding the result back runs the list's result handling. Without it the row would keep
        // its unread marker.
        shadow.receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    @Test
    public void readingASystemMessageMarksItReadOnTheServer() {
        login("13755550001", "pw1234");
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, new Intent().putExtra("msg", 3)).setup().get();
        TextView sysCount = news.findViewById(R.id.txt_sys_count);
        // The count of 1 is the single unread system message this user has.
        waitFor(() -> "1".equals(sysCount.getText().toString()));
        news.findViewById(R.id.layer_sys_msg).performClick();
        Intent started = shadowOf(news).getNextStartedActivity();

        SysmessageActivity list = Robolectric.buildActivity(SysmessageActivity.class, started).setup().get();
        waitFor(() -> list.recy.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, row(list.recy, 0).findViewById(R.id.messhow).getVisibility());
        SysitemActivity item = openRow(list, list.recy, 0, SysitemActivity.class);
        assertEquals("欢迎来到任务悬赏，完成任务即可获得奖励。", item.text_msgbody.getText().toString());
        assertEquals(View.GONE, row(list.recy, 0).findViewById(R.id.messhow).getVisibility());
        // After the list has been updated, the server must report no unread system messages.
        assertEquals(0, API.getMessageExist().blockingFirst().getData().getMsg_count());
    }

    @Test
    public void noticesAreReadOneByOneOrAllAtOnce() {
        login("13755550002", "pw1234");
        UserMessageActivity list = Robolectric.buildActivity(UserMessageActivity.class).setup().get();
        waitFor(() -> list.recy.getAdapter().getItemCount() == 2);
        // Opening the second of two notices leaves one unread, so the server's notice count drops
        // to 1.
        UserItemActivity item = openRow(list, list.recy, 1, UserItemActivity.class);
        assertEquals("平台公告", item.text_title.getText().toString());
        assertEquals(View.GONE, row(list.recy, 1).findViewById(R.id.messhow).getVisibility());
        assertEquals(1, API.getMessageExist().blockingFirst().getData().getNotice_count());

        // The title's right-hand action marks every notice read. The first row's marker going away
        // shows the list was refreshed, and the server count then reaches 0.
        list.common_explain.performClick();
        waitFor(() -> row(list.recy, 0).findViewById(R.id.messhow).getVisibility() == View.GONE);
        assertEquals(0, API.getMessageExist().blockingFirst().getData().getNotice_count());
    }
}
