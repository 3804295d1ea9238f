/*
 * Builds RechargeRecordActivity and StartInviteActivity on their own and checks that their views
 * inflate, then that the records screen's back view finishes it.
 */
package com.synonex.andriod.ui.my.activity;

import com.synonex.andriod.AppTest;
import com.synonex.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** RechargeRecordActivity and StartInviteActivity: nothing opens them; they show their layouts; the records close by their back arrow. */
public class RechargeRecordActivityTest extends AppTest {
    @Test
    public void bothScreensShowTheirLayouts() {
        RechargeRecordActivity records = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
        // A non-null common_title shows the bound views were found once setup completed.
        assertNotNull(records.common_title);
        StartInviteActivity invite = Robolectric.buildActivity(StartInviteActivity.class).setup().get();
        assertNotNull(invite.findViewById(android.R.id.content));
    }

    @Test
    public void theBackArrowClosesTheRecords() {
        RechargeRecordActivity records = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
        // A click on common_back must finish the records screen straight away, with no wait.
        click(records.findViewById(R.id.common_back));
        assertTrue(records.isFinishing());
    }
}
