/*
 * Opens the published-task detail the way the publisher's list does and checks the title,
 * category, step and audit counts, and the receive time. It clicks the task's row in tab 2 and
 * builds the screen from the intent that click started.
 */
package com.synonex.andriod.ui.home.activity;

import android.content.Intent;

import com.synonex.andriod.AppTest;
import com.synonex.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.synonex.andriod.ui.my.fragment.MyrequestFragmentTest.row;
import static com.synonex.andriod.ui.my.fragment.MyrequestFragmentTest.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TaskPublicDetailActivityTest extends AppTest {

    @Test
    public void showsThePublishedTaskWithItsSteps() {
        row(tab(2), "关注公众号领红包").performClick();
        // Reusing the intent the row click started keeps whatever extras the list puts in it,
        // rather than building one by hand.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TaskPublicDetailActivity screen = Robolectric.buildActivity(TaskPublicDetailActivity.class, intent).setup().get();
        // The title is filled only after loading, so the other fields are read once it matches.
        waitFor(() -> "关注公众号领红包".contentEquals(screen.txtTitle.getText()));
        assertEquals("关注点赞", screen.txtCategory.getText().toString());
        assertEquals(1, screen.recyclerStep.getAdapter().getItemCount());
        assertEquals(2, screen.recyclerAudit.getAdapter().getItemCount());
        assertEquals("30分钟", screen.txtTimeReceive.getText().toString());
    }
}
