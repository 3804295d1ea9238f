/*
 * Checks AboutAsActivity's entries. The user agreement opens WebActivity on a bundled asset page,
 * and the about entry opens a page under the server's base URL. The update entry writes
 * appupdate.apk into the external cache by default. After the installed versionCode is raised to
 * 2, no file appears.
 */
package com.synonex.andriod.ui.my.activity;

import android.content.Intent;

import com.synonex.andriod.AppTest;
import com.synonex.andriod.ui.WebActivity;
import com.synonex.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class AboutAsActivityTest extends AppTest {
    @Test
    public void pagesOpenInTheWebScreen() {
        AboutAsActivity screen = Robolectric.buildActivity(AboutAsActivity.class).setup().get();
        click(screen.findViewById(R.id.useragreement));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The asset URL is compared exactly, so renaming the bundled page changes this
        // expectation.
        assertEquals("file:///android_asset/web_user_agreement.html", web.getStringExtra("url"));
        click(screen.findViewById(R.id.userabout));
        web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(server.baseUrl() + "api/download/about.html", web.getStringExtra("url"));
    }

    @Test
    public void aNewerVersionIsDownloaded() {
        AboutAsActivity screen = Robolectric.buildActivity(AboutAsActivity.class).setup().get();
        File apk = new File(screen.getExternalCacheDir(), "appupdate.apk");
        // Deleting the file first means a non-empty file can only come from this click.
        apk.delete();
        click(screen.findViewById(R.id.userupdating));
        waitFor(() -> apk.length() > 0);
    }

    @Test
    public void theInstalledVersionIsNotDownloadedAgain() {
        AboutAsActivity screen = Robolectric.buildActivity(AboutAsActivity.class).setup().get();
        // Setting the installed versionCode to 2 in the package shadow is what turns the update
        // check into a no-download case.
        shadowOf(screen.getPackageManager()).getInternalMutablePackageInfo(screen.getPackageName()).versionCode = 2;
        File apk = new File(screen.getExternalCacheDir(), "appupdate.apk");
        apk.delete();
        click(screen.findViewById(R.id.userupdating));
        // When nothing downloads there is no event to wait for, so the test lets 1.5 seconds pass
        // before checking that the file is still absent.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(apk.exists());
    }
}
