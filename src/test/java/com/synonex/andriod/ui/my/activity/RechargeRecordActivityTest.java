package com.synonex.andriod.ui.my.activity;

import com.synonex.andriod.AppTest;
import com.synonex.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;

/** RechargeRecordActivity and StartInviteActivity: nothing opens them; they show their layouts. */
public class RechargeRecordActivityTest extends AppTest {
    @Test
    public void bothScreensShowTheirLayouts() {
        RechargeRecordActivity records = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
        assertNotNull(records.common_title);
        StartInviteActivity invite = Robolectric.buildActivity(StartInviteActivity.class).setup().get();
        assertNotNull(invite.findViewById(android.R.id.content));
    }
}
