/*
 * Covers StartActivity's first-run flow: a protocol dialog whose confirm button stores acceptance
 * in AppPrefs, then a four-page guide. The guide's dot group tracks the page, and its enter button
 * appears only on the last page and opens HomeActivity. Acceptance persists in AppPrefs, so a
 * second StartActivity built in the same test finishes at once and goes straight to HomeActivity.
 * Cancelling the dialog instead finishes the activity without storing acceptance.
 */
package com.synonex.andriod.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.synonex.andriod.AppTest;
import com.synonex.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartActivityTest extends AppTest {
    @Test
    public void firstRunShowsTheGuideAndEnterOpensHomeOnceAndForAll() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_sure).performClick();
        assertTrue(AppPrefs.isProtocolAccepted());
        assertEquals(View.VISIBLE, start.vpGuide.getVisibility());
        assertEquals(4, start.vpGuide.getAdapter().getCount());

        start.vpGuide.setCurrentItem(2);
        // Page index 2 checks the third dot, and the enter button stays hidden until the last
        // page.
        assertEquals(R.id.cb_guide_3, start.rgPageDot.getCheckedRadioButtonId());
        assertEquals(View.GONE, start.txtInto.getVisibility());
        // On the last page (index 3), the enter button replaces the dot group.
        start.vpGuide.setCurrentItem(3);
        assertEquals(View.VISIBLE, start.txtInto.getVisibility());
        assertEquals(View.GONE, start.rgPageDot.getVisibility());

        start.txtInto.performClick();
        waitFor(start::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        // Built after acceptance in the same test, this StartActivity skips both the dialog and
        // the guide.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void protocolLinksOpenTheAssetPagesAndCancelClosesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog protocol = ShadowDialog.getLatestDialog();
        protocol.findViewById(R.id.txt_privacy).performClick();
        // The privacy link's launch is read from the application's shadow, and its url points at a
        // local asset page.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("file:///android_asset/web_privacy.html", web.getStringExtra("url"));

        // Cancel finishes the activity and leaves the protocol unaccepted.
        protocol.findViewById(R.id.txt_cancel).performClick();
        assertTrue(start.isFinishing());
        assertFalse(AppPrefs.isProtocolAccepted());
    }
}
