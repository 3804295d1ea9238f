/*
 * Feeds FaceVerifyManager an empty Bundle and expects the failure callback, with code 11000 and
 * its fixed reason text, before any licence step.
 */
package com.synonex.andriod;

import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.ErrorInfo;
import unnamed.FaceVerifyManager;
import unnamed.VerifyCallback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The face verification's checks of its input, before the licence check. */
@RunWith(RobolectricTestRunner.class)
public class FaceVerifyManagerTest {

    @Test
    public void aBundleWithoutInputDataReportsAnError() {
        AtomicReference<ErrorInfo> failed = new AtomicReference<>();
        FaceVerifyManager manager = FaceVerifyManager.getInstance();
        manager.initSdk(RuntimeEnvironment.getApplication(), new Bundle(), new VerifyCallback() {
            @Override
            public void onLoginSuccess() {
            }

            @Override
            public void onLoginFailed(ErrorInfo error) {
                failed.set(error);
            }
        });
        // The failure may arrive through posted work, so the main looper is run before the
        // assertions read it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("11000", failed.get().getCode());
        assertEquals("传入InputData对象为空", failed.get().getReason());
        // getInstance returns one shared manager, so the test releases it when done.
        manager.release();
    }
}
