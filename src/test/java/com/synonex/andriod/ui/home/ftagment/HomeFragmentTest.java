/*
 * Hosts HomeFragment in a plain AppCompatActivity and checks the banner, notice popup, category
 * picker, search entry and message icon. open waits until both the list pager and the tab strip
 * hold one entry per category stored on the server. started looks for the next launched screen
 * first on the host and then on the application, since a launch may come from either context.
 */
package com.synonex.andriod.ui.home.ftagment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.synonex.andriod.AppTest;
import com.synonex.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTest {
    /**
     * Replaced on each open, so started reads launches from the most recent host.
     */
    private AppCompatActivity host;

    private HomeFragment open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        int categories;
        // The category count is read under the server's monitor and kept in a local for the wait
        // condition.
        synchronized (server) {
            categories = server.array("categories").size();
        }
        // Both adapters must reach the count, because the tab strip and the pager are filled
        // separately.
        waitFor(() -> home.viewPagerList.getAdapter().getCount() == categories && home.layerTab.getAdapter().getItemCount() == categories);
        return home;
    }

    private Intent started() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        // getNextStartedActivity on the host returns null when nothing was started from it; the
        // application is then checked.
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsBannerTabsNoticeAndPicksACategory() {
        HomeFragment home = open();
        ViewPager2 banner = (ViewPager2) home.bannerViewPager.getChildAt(0);
        assertEquals(1, banner.getAdapter().getItemCount());
        // The banner page gets its child asynchronously, so the click waits for exactly one child
        // to avoid tapping an empty page.
        waitFor(() -> ((ViewGroup) banner.getChildAt(0)).getChildCount() == 1);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("com.synonex.andriod.ui.home.activity.SearchActivity", started().getComponent().getClassName());
        // The notice popup is read only after 600 ms of main-looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        PopupWindow notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("新用户完成首个任务额外奖励1多多币。", ((TextView) notice.getContentView().findViewById(R.id.txt_content)).getText().toString());

        home.iv_select_category.performClick();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.grid_home_category);
        // getView(2, …) builds the third cell and clicks it, and the pager must then be at item 2.
        grid.getAdapter().getView(2, null, grid).performClick();
        assertEquals(2, home.viewPagerList.getCurrentItem());

        home.tv_home_top_search.performClick();
        assertEquals("com.synonex.andriod.ui.home.activity.SearchActivity", started().getComponent().getClassName());
    }

    @Test
    public void messageIconAsksForLoginThenOpensNewsWithTheUnreadDot() {
        HomeFragment home = open();
        home.ivHomeTopInfo.performClick();
        // Logged out, the message icon leads to LoginActivity instead of the news screen.
        assertEquals("com.synonex.andriod.ui.LoginActivity", started().getComponent().getClassName());

        login("13665050101", "123456");
        // A fresh fragment is opened after login so it loads with the session. The unread dot must
        // be visible before the click, and NewsActivity then receives msg set to false.
        HomeFragment loggedIn = open();
        waitFor(() -> loggedIn.ivMsgTip.getVisibility() == View.VISIBLE);
        loggedIn.ivHomeTopInfo.performClick();
        Intent news = started();
        assertEquals("com.synonex.andriod.ui.my.activity.NewsActivity", news.getComponent().getClassName());
        assertEquals(false, news.getBooleanExtra("msg", true));
    }
}
