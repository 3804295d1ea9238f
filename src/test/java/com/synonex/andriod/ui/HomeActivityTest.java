/*
 * Drives HomeActivity under Robolectric and checks its tab bar, login gating, back-button handling
 * and update download. The first test checks three things: clicking tab 3 while logged out starts
 * LoginActivity without moving the pager; a posted "islogin" BusEvent makes the screen pick up the
 * login token; and a "tab_index" extra in onNewIntent selects a page. The last two tests depend on
 * the installed versionCode: either an update is downloaded to appupdate.apk in the cache, or
 * nothing is written.
 */
package com.synonex.andriod.ui;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import com.google.android.material.tabs.TabLayout;
import com.synonex.andriod.AppTest;
import com.synonex.andriod.ui.duoduobi.ftagment.DuoDuoBiFragment;
import com.synonex.andriod.ui.makemoney.ftagment.MakeMoneyFragment;
import com.synonex.andriod.ui.my.fragment.MineFragment;
import com.synonex.android.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.BusEvent;
import unnamed.RequestSigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTest {
    @Test
    public void fiveTabsWhoseEarnAndHallAskForLoginUntilLoggedIn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.main_tab);
        assertEquals(5, tabs.getTabCount());
        assertTrue(HomeActivity.getFragments(home).get(1) instanceof MakeMoneyFragment);
        assertTrue(HomeActivity.getFragments(home).get(3) instanceof DuoDuoBiFragment);
        assertTrue(HomeActivity.getFragments(home).get(4) instanceof MineFragment);

        // While logged out, tab 3 only launches LoginActivity and the pager stays on page 0, so
        // the click is intercepted rather than switching pages.
        tabs.getTabAt(3).getCustomView().performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, HomeActivity.getViewPager(home).getCurrentItem());

        String token = login("13912340901", "pass1234");
        // Clearing the token first proves that the token seen afterwards was loaded by
        // HomeActivity in response to the islogin event, not left over from login().
        RequestSigner.token = null;
        BusEvent event = new BusEvent();
        event.setType("islogin");
        EventBus.getDefault().post(event);
        assertEquals(token, RequestSigner.token);
        // Once logged in, the same tab clicks switch the pager directly.
        tabs.getTabAt(1).getCustomView().performClick();
        assertEquals(1, HomeActivity.getViewPager(home).getCurrentItem());
        tabs.getTabAt(3).getCustomView().performClick();
        assertEquals(3, HomeActivity.getViewPager(home).getCurrentItem());

        // onNewIntent reads the tab_index extra; 4 selects the MineFragment page.
        home.onNewIntent(new Intent().putExtra("tab_index", 4));
        assertEquals(4, HomeActivity.getViewPager(home).getCurrentItem());
    }

    @Test
    public void backTwiceWithinTwoSecondsGoesToTheLauncher() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first back press only shows a toast and starts nothing.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        // A second press right after falls within the two-second window and starts an intent with
        // CATEGORY_HOME.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertTrue(next.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void aNewerVersionOnTheServerIsDownloaded() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The update file lives in the external cache dir, or in the internal cache dir when there
        // is none; the wait ends once the file has content.
        File dir = home.getExternalCacheDir() != null ? home.getExternalCacheDir() : home.getCacheDir();
        File apk = new File(dir, "appupdate.apk");
        waitFor(() -> apk.length() > 0);
    }

    @Test
    public void theInstalledVersionIsNotDownloadedAgain() {
        Application app = RuntimeEnvironment.getApplication();
        // Raising the installed versionCode to 2 makes the server's version count as already
        // installed, so no download should start.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        File apk = new File(app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir(), "appupdate.apk");
        // Deleting any apk left by an earlier test keeps the final exists() check meaningful.
        apk.delete();
        Robolectric.buildActivity(HomeActivity.class).setup();
        // waitFor serves as a 1.5 s pause here, giving a download time to start before the file's
        // absence is checked.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(apk.exists());
    }
}
