/*
 * Gives Robolectric tests a fresh stub server for each test, with ApiService aimed at it, and
 * helpers to run the main looper, click, drag, read server state and log in. The @Before and
 * @After methods wrap every test. waitFor and click drive posted work, while user and smsCode read
 * the server's stored data under its lock. login goes through RetrofitApi and stores the token and
 * user where AppUtil and RequestSigner keep them.
 */
package com.synonex.andriod;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.synonex.andriod.bean.BaseData;
import com.synonex.andriod.bean.UserBeans;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.StubServer;
import unnamed.ApiService;
import unnamed.AppUtil;
import unnamed.RequestSigner;
import unnamed.RetrofitApi;
import unnamed.RetrofitClient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: a fresh stub server for each test, ApiService pointed at it, waits, login. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static so that the static helpers can reach it; it is replaced before each test.
     */
    protected static StubServer server;

    @Before
    public void pointAtStubServer() throws Exception {
        server = StubServer.start();
        // Assigned right after start, so each test uses its own server's address.
        ApiService.baseUrl = server.baseUrl();
        // ButterKnife's click debounce is re-enabled by a post that a test's end may drop
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is static, so setBoolean takes null as the instance.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopStubServer() {
        server.stop();
    }

    /** Runs the main looper's posted work until done is true; fails after about 10 s. */
    protected static void waitFor(BooleanSupplier done) {
        // Between looper runs the thread sleeps 20 ms so that background work, such as stub-server
        // replies, can progress. The deadline is checked only after done, so a condition that is
        // met late still passes.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs posted work, clicks, runs the work the click posted. */
    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drags over the layout from fromY to toY (pull up: load more; pull down: refresh). */
    protected static void drag(View layout, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        // The three events share downTime t, are 10 ms apart and sit at x 50. A toY larger than
        // fromY is a downward pull.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    /** A copy of the server's user of the phone, or null. */
    protected static JsonObject user(String phone) {
        // The server is locked while reading, and a deep copy is returned so that later server
        // changes don't alter what the test holds.
        synchronized (server) {
            JsonObject u = server.find("users", "phone", phone);
            return u == null ? null : u.deepCopy();
        }
    }

    /** The SMS code the server last issued to the phone for the purpose (2 login, 4 password). */
    protected static String smsCode(String phone, int type) {
        synchronized (server) {
            // Keys join the phone and the purpose with a colon, for example "phone:2". This throws
            // NullPointerException if no code was issued.
            return server.object("sms").get(phone + ":" + type).getAsString();
        }
    }

    /** Registers the phone (when new) and logs it in as LoginActivity does; returns the token. */
    protected static String login(String phone, String password) {
        RetrofitApi api = RetrofitClient.getInstance().create(RetrofitApi.class);
        // A reply with is_reg equal to 1 sends the phone through registration first, using the
        // code the server just stored.
        if (api.sendSmsCode(phone, 2).blockingFirst().getIs_reg() == 1) {
            BaseData reg = api.register(phone, smsCode(phone, 2), password, "", 1).blockingFirst();
            // Code 0 counts as success, and the server's message becomes the failure text.
            assertEquals(reg.getMessage(), 0, reg.getCode());
        }
        UserBeans user = api.login(phone, 2, "", password).blockingFirst();
        assertEquals(user.getMessage(), 0, user.getCode());
        // The token goes both to RequestSigner and to AppUtil's storage, and the user object is
        // saved, so signed requests and saved state both carry the login.
        RequestSigner.token = user.getToken();
        AppUtil.saveToken(user.getToken());
        try {
            AppUtil.saveObject(AppUtil.getApp(), "users", "user", user);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return user.getToken();
    }
}
