/*
 * Checks that PublicTaskFragment, added to a Robolectric activity, fills its category list from
 * the data held by the server object inherited from AppTest. It then checks that tapping the first
 * row starts PublicTaskDetailActivity with that category as JSON in the "obj" extra, and that
 * tapping txtRight starts an activity for the bundled explain page.
 */
package com.synonex.andriod.ui.task;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.synonex.andriod.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PublicTaskFragmentTest extends AppTest {

    @Test
    public void listsTheCategoriesAndOpensTheFormOfOneAndTheExplainPage() {
        PublicTaskFragment tab = new PublicTaskFragment();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        int categories;
        synchronized (server) {
            categories = server.array("categories").size();
        }
        // The list loads off the main thread, so the test polls until the adapter count matches
        // the server's categories and at least one row is laid out; without the second condition,
        // getChildAt(0) could still be null.
        waitFor(() -> tab.recyclerCateList.getAdapter().getItemCount() == categories && tab.recyclerCateList.getChildCount() > 0);

        tab.recyclerCateList.getChildAt(0).performClick();
        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PublicTaskDetailActivity.class.getName(), form.getComponent().getClassName());
        assertTrue(form.getStringExtra("obj").contains("\"min_num\":5"));

        tab.txtRight.performClick();
        Intent explain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("file:///android_asset/web_public_task_explain.html", explain.getStringExtra("url"));
    }
}
