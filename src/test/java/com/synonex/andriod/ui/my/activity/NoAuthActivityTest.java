/*
 * Tests the real-name check screen. The @Before method logs in and builds NoAuthActivity, and
 * submit fills the name and ID fields, taps next and waits for a toast. Blank fields are refused
 * by toasts before any request. A full submission adds one face attempt on the server before the
 * licence check refuses it, and a second try is refused under the two-hour rule. The
 * Alipay-binding branch is reached by calling handleAuthResult directly.
 */
package com.synonex.andriod.ui.my.activity;

import android.content.Intent;

import com.synonex.andriod.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NoAuthActivityTest extends AppTest {
    private NoAuthActivity page;

    @Before
    public void openAsAUser() {
        login("13800000001", "123456");
        page = Robolectric.buildActivity(NoAuthActivity.class).setup().get();
    }

    private void submit(String name, String idNo) {
        // Toasts are cleared first because the wait below only looks for a non-null toast; a
        // leftover one from an earlier submit would end the wait at once.
        ShadowToast.reset();
        page.edName.setText(name);
        page.edId.setText(idNo);
        page.txtNext.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void anEmptyNameIsRefused() {
        // A name of spaces alone gets the same toast as an empty one, so blank input counts as
        // missing.
        submit("  ", "110101199003078033");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyIdNumberIsRefused() {
        submit("张三", "");
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTryEndsAtTheFaceLicenceCheckAndASecondWithinTwoHoursIsRefused() {
        // The count is read before submitting, so faces + 1 proves exactly one attempt was
        // recorded.
        int faces = server.array("faces").size();
        submit("张三", "110101199003078033");
        assertEquals("传入keyLicence不可用", ShadowToast.getTextOfLatestToast());
        assertEquals(faces + 1, server.array("faces").size());

        // The same details again: the attempt just recorded is what brings the two-hour rule into
        // force.
        submit("张三", "110101199003078033");
        assertEquals("两小时内只能认证一次，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openedToBindAlipayAVerifiedIdentityGoesOnToTheBinding() {
        // The jumpAliBindKey extra set to true makes a verified identity continue to
        // BindAlipayActivity instead of ending on this screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoAuthActivity.class).putExtra(NoAuthActivity.jumpAliBindKey, true);
        NoAuthActivity toBind = Robolectric.buildActivity(NoAuthActivity.class, intent).setup().get();
        // what a face verification that passed hands on (the stand-in SDK's licence check refuses)
        toBind.handleAuthResult("张三", "110101199003078033");
        assertEquals(BindAlipayActivity.class.getName(), shadowOf(toBind).getNextStartedActivity().getComponent().getClassName());
    }
}
