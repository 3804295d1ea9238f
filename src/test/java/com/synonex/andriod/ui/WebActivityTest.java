/*
 * Checks that Router.navigate with the /pages/web path and a url extra starts WebActivity. The
 * activity built from that intent must keep the url in its url field and load it into its web
 * view.
 */
package com.synonex.andriod.ui;

import android.app.Application;
import android.content.Intent;

import com.synonex.andriod.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiService;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WebActivityTest extends AppTest {
    @Test
    public void routerOpensTheWebPageItIsGiven() {
        String url = ApiService.baseUrl + "api/download/about.html";
        Router.navigate("/pages/web", "url", url);

        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        // Building the activity from the captured intent lets the test check what WebActivity does
        // with the extra.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        assertEquals(url, web.url);
        assertEquals(url, shadowOf(web.webContent).getLastLoadedUrl());
    }
}
