package com.synonex.andriod.ui;

import android.view.ViewGroup;

import com.synonex.andriod.AppTest;
import com.synonex.andriod.ui.hall.SellRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class BaseActivityTest extends AppTest {
    @Test
    public void aScreensLayoutFitsTheSystemWindows() {
        login("13755550401", "pw1234");
        SellRecordActivity screen = Robolectric.buildActivity(SellRecordActivity.class).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0).getFitsSystemWindows());
    }
}
