/*
 * Checks the task list fragment by attaching it to a bare AppCompatActivity and comparing what it
 * shows with the shared server. show commits the fragment synchronously into the content view, so
 * its views exist when it returns. listed counts the tasks of a category whose status is 1, which
 * is the number the list is expected to show. The tests cover a category with tasks, an empty
 * category and a keyword search.
 */
package com.synonex.andriod.ui.task;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.synonex.andriod.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeTaskFragmentTest extends AppTest {
    static HomeTaskFragment show(HomeTaskFragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's views exist when show returns,
        // unlike with a plain commit.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static int listed(String cateId) {
        int n = 0;
        synchronized (server) {
            for (JsonElement e : server.array("tasks")) {
                // cate_id is compared as a string and status as an int. For example, category '1'
                // with three tasks, one of them with status 0, counts 2.
                if (e.getAsJsonObject().get("cate_id").getAsString().equals(cateId) && e.getAsJsonObject().get("status").getAsInt() == 1) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void listsTheCategorysTasksAndOpensOne() {
        HomeTaskFragment page = show(HomeTaskFragment.newInstanceById(1));
        RecyclerView list = page.recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == listed("1") && list.getChildCount() > 0);
        assertEquals(View.GONE, page.layerNoData.getVisibility());

        list.getChildAt(0).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.synonex.andriod.ui.home.activity.TaskDetailActivity", started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("id"));
    }

    @Test
    public void anEmptyCategoryShowsTheNoDataView() {
        // Category 99 has no tasks here, so the no-data view must appear and the adapter must stay
        // empty.
        HomeTaskFragment page = show(HomeTaskFragment.newInstanceById(99));
        waitFor(() -> page.layerNoData.getVisibility() == View.VISIBLE);
        assertEquals(0, page.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aSearchForNothingEndsItsRefreshSoTheNextSearchRuns() {
        HomeTaskFragment page = show(HomeTaskFragment.newInstanceByKeyword(""));
        // The empty search runs first. The '关注' search that follows must still load rows, which it
        // only does if the empty search ended its refresh.
        page.setKeywords("");
        page.setKeywords("关注");
        waitFor(() -> page.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, page.layerNoData.getVisibility());
    }
}
