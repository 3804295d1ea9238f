/*
 * Exercises LoginActivity's password and SMS-code login paths. Each test opens the screen through
 * open(), which resets RequestSigner.token and fills in the phone field, then clicks the login
 * button and waits for the screen to finish or for a toast. On success, the token the screen
 * stores must equal the user's token on the server. In the password path, a BusEvent of type
 * islogin must also be posted on the default EventBus, which this test object subscribes to in
 * order to catch it.
 */
package com.synonex.andriod.ui;

import android.view.View;

import com.synonex.andriod.AppTest;
import com.synonex.andriod.ui.my.activity.FindPassActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.BusEvent;
import unnamed.RequestSigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {
    /**
     * The last BusEvent delivered to onEvent while this object is registered; null if none
     * arrived.
     */
    private BusEvent posted;

    @Subscribe
    public void onEvent(BusEvent event) {
        posted = event;
    }

    private LoginActivity open(String phone) {
        // Resetting the token means any token checked later can only have been set by this
        // screen's login.
        RequestSigner.token = "";
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.mEtCompleteInput.setText(phone);
        return screen;
    }

    @Test
    public void passwordLoginKeepsTheTokenAndCloses() {
        String phone = "13722220001";
        // Calling login first gives the phone an account with password pw1234, which the screen
        // then logs into.
        login(phone, "pw1234");
        LoginActivity screen = open(phone);
        screen.mEtLoginPassword.setText("pw1234");
        // The subscription covers only this click; the finally block unregisters even if waitFor
        // fails, so later tests do not deliver events to this object.
        EventBus.getDefault().register(this);
        try {
            click(screen.mBtLoginLogin);
            waitFor(screen::isFinishing);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The stored token must match the token the server keeps for the user.
        assertEquals(user(phone).get("token").getAsString(), RequestSigner.token);
        assertNotNull(posted);
        assertEquals("islogin", posted.getType());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        String phone = "13722220002";
        login(phone, "pw1234");
        LoginActivity screen = open(phone);
        // A wrong password leaves the screen open and shows the server's message as a toast.
        screen.mEtLoginPassword.setText("nope");
        click(screen.mBtLoginLogin);
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void shortPhoneIsRefused() {
        // Seven digits are refused before any request is sent: the toast is checked at once,
        // without waitFor.
        click(open("1372222").mBtLoginLogin);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsCodeRegistersANewPhoneThenLogsIn() {
        String phone = "13722220003";
        LoginActivity screen = open(phone);
        // txtPwdLogin switches to the code form: the code row shows and the password container
        // hides.
        click(screen.txtPwdLogin);
        assertEquals(View.VISIBLE, screen.mRlLoginByVertify.getVisibility());
        assertEquals(View.GONE, screen.mLlPsdContainer.getVisibility());

        click(screen.mBtLoginSendVertifyCode);
        // After a send, the button counts down with a seconds suffix and stays unclickable until
        // the countdown ends.
        waitFor(() -> screen.mBtLoginSendVertifyCode.getText().toString().endsWith("s后可重新获取"));
        assertFalse(screen.mBtLoginSendVertifyCode.isClickable());
        // is_reg 1: a wrong code shows the server's message; the right one registers the phone and logs it in
        screen.mEtLoginVertifyCode.setText(smsCode(phone, 2) + "9");
        click(screen.mBtLoginLogin);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // The exact code from smsCode registers the phone, stores its token and finishes the
        // screen.
        screen.mEtLoginVertifyCode.setText(smsCode(phone, 2));
        click(screen.mBtLoginLogin);
        waitFor(screen::isFinishing);
        assertEquals(user(phone).get("token").getAsString(), RequestSigner.token);

        // a registered phone: the next code logs in
        LoginActivity again = open(phone);
        click(again.txtPwdLogin);
        // Clearing toasts makes the wait below see the toast from this send, not one shown earlier
        // in the test.
        ShadowToast.reset();
        click(again.mBtLoginSendVertifyCode);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        again.mEtLoginVertifyCode.setText(smsCode(phone, 2));
        click(again.mBtLoginLogin);
        waitFor(again::isFinishing);
        assertEquals(user(phone).get("token").getAsString(), RequestSigner.token);
    }

    @Test
    public void forgotPasswordOpensFindPass() {
        LoginActivity screen = open("");
        click(screen.txtForgetPwd);
        assertEquals(FindPassActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
