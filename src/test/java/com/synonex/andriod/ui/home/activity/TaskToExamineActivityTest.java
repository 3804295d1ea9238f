/*
 * Opens the publisher's audit screen for a task and checks its header and its three tabs.
 * openAudit is also used by ToExamineFragmentTest. It clicks the label on the task's row in tab 2
 * of the request list and builds TaskToExamineActivity from the intent that click started. It then
 * idles the main looper so work posted during setup runs before the caller looks at the screen.
 */
package com.synonex.andriod.ui.home.activity;

import android.content.Intent;
import android.os.Looper;

import com.synonex.andriod.AppTest;
import com.synonex.andriod.ui.home.ftagment.ToExamineFragment;
import com.synonex.andriod.ui.my.fragment.MyrequestFragment;
import com.synonex.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.synonex.andriod.ui.my.fragment.MyrequestFragmentTest.row;
import static com.synonex.andriod.ui.my.fragment.MyrequestFragmentTest.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TaskToExamineActivityTest extends AppTest {

    /** Opened as the publisher's list opens it: "to audit" on the task of the running tab. */
    public static TaskToExamineActivity openAudit(String task) {
        MyrequestFragment running = tab(2);
        row(running, task).findViewById(R.id.txt_label).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TaskToExamineActivity screen = Robolectric.buildActivity(TaskToExamineActivity.class, intent).setup().get();
        // Idling runs only work already posted; callers still wait separately for list rows that
        // arrive later.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void showsTheTaskAndItsThreeAuditTabs() {
        TaskToExamineActivity screen = openAudit("关注公众号领红包");
        assertEquals("关注公众号领红包", screen.txtTitle.getText().toString());
        assertEquals("进行中", screen.txtStatus.getText().toString());
        assertEquals(3, screen.vpFragment.getAdapter().getCount());
        assertEquals("待审核", screen.vpFragment.getAdapter().getPageTitle(0));
        assertEquals("已驳回", screen.vpFragment.getAdapter().getPageTitle(2));
        // The first page's fragment is found by the tag form FragmentPagerAdapter uses:
        // "android:switcher:", then the pager id, then ":" and the position.
        ToExamineFragment toAudit = (ToExamineFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_fragment + ":0");
        // The to-audit list fills asynchronously, so the test ends by waiting for at least one
        // row.
        waitFor(() -> toAudit.recyclerView.getChildCount() > 0);
    }
}
