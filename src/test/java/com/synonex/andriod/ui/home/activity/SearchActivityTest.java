/*
 * Checks SearchActivity's search box and history. A search from the keyboard's search action fills
 * the results list, shows the fragment container and puts the term first in the history row.
 * Clicking a history entry refills the box and moves that entry to the front. The delete icon
 * clears both the shown entries and the stored history, and cancel finishes the screen.
 */
package com.synonex.andriod.ui.home.activity;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synonex.andriod.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.SearchHistoryStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends AppTest {
    /**
     * Text of the i-th history entry; entries are TextViews, newest at index 0.
     */
    private static String label(SearchActivity screen, int i) {
        return ((TextView) screen.stackSearchHistory.getChildAt(i)).getText().toString();
    }

    @Test
    public void searchesFromTheKeyboardAndKeepsTheHistory() {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        screen.edSearch.setText("关注");
        screen.edSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = screen.findViewById(com.synonex.android.R.id.layer_recycler);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, screen.layerFragmentContainer.getVisibility());
        assertEquals("关注", label(screen, 0));

        // Emptying the box brings the history back into view.
        screen.edSearch.setText("");
        assertEquals(View.VISIBLE, screen.layerSearchHistory.getVisibility());
        screen.edSearch.setText("下载");
        screen.edSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("下载", label(screen, 0));
        assertEquals("关注", label(screen, 1));

        // Clicking the older entry refills the box and moves that entry back to the front.
        screen.stackSearchHistory.getChildAt(1).performClick();
        assertEquals("关注", screen.edSearch.getText().toString());
        assertEquals("关注", label(screen, 0));

        screen.ivDel.performClick();
        assertEquals(0, screen.stackSearchHistory.getChildCount());
        assertEquals("", SearchHistoryStore.load());

        // Idling runs pending main-thread work before cancel is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        screen.txtCancel.performClick();
        assertTrue(screen.isFinishing());
    }
}
