/*
 * Opens MySendActivity with a type extra and a start index, then checks its tabs. The "接单" (taking
 * orders) type yields five tabs with "进行中" (in progress) second and a MyOrderFragment first. The
 * "派单" (dispatching) type yields a MyrequestFragment, with the pager on the requested page. Each
 * open() logs in again as the same user before building the screen.
 */
package com.synonex.andriod.ui.my.activity;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.synonex.andriod.AppTest;
import com.synonex.andriod.ui.my.fragment.MyOrderFragment;
import com.synonex.andriod.ui.my.fragment.MyrequestFragment;
import com.synonex.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MySendActivityTest extends AppTest {
    private MySendActivity open(String type, int index) {
        login("13665050401", "123456");
        // The type decides which fragment family fills the tabs, and the index decides which page
        // the ViewPager starts on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MySendActivity.class).putExtra("type", type).putExtra("index", index);
        return Robolectric.buildActivity(MySendActivity.class, intent).setup().get();
    }

    @Test
    public void takenTasksAndPublishedTasksAsTabsOpenAtTheIndex() {
        MySendActivity taken = open("接单", 0);
        TabLayout tabs = taken.findViewById(R.id.layer_tab);
        assertEquals(5, tabs.getTabCount());
        assertEquals("进行中", tabs.getTabAt(1).getText().toString());
        // The first fragment the manager holds shows which kind of list the screen built for this
        // type.
        assertTrue(taken.getSupportFragmentManager().getFragments().get(0) instanceof MyOrderFragment);

        MySendActivity published = open("派单", 2);
        assertEquals(2, ((ViewPager) published.findViewById(R.id.vp_fragment)).getCurrentItem());
        assertTrue(published.getSupportFragmentManager().getFragments().get(0) instanceof MyrequestFragment);
    }
}
