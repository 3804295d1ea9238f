/*
 * Drives the forgot-password screen end to end. A helper builds the activity through its full
 * lifecycle and types the phone. Each test then clicks the send-code and confirm buttons and
 * checks the outcome on the screen, in the latest toast, or by logging in again through the
 * Retrofit API. The successful reset uses the SMS code fetched for the phone; the failing cases
 * use a short phone or a made-up code.
 */
package com.synonex.andriod.ui.my.activity;

import com.synonex.andriod.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.RetrofitApi;
import unnamed.RetrofitClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FindPassActivityTest extends AppTest {
    /**
     * Every test starts here, so the phone field is filled before any button is clicked; both the
     * send-code path and the submit path read it.
     */
    private FindPassActivity open(String phone) {
        FindPassActivity screen = Robolectric.buildActivity(FindPassActivity.class).setup().get();
        screen.et_phone.setText(phone);
        return screen;
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() {
        String phone = "13711110001";
        login(phone, "old123");
        FindPassActivity screen = open(phone);
        screen.bt_send_vertify_code.performClick();
        // The button text turning into a countdown ("…s until it can be requested again") shows
        // the request was accepted, and the button stays unclickable while it runs.
        waitFor(() -> screen.bt_send_vertify_code.getText().toString().endsWith("s后可重新获取"));
        assertFalse(screen.bt_send_vertify_code.isClickable());

        screen.et_vertify_code.setText(smsCode(phone, 4));
        screen.et_password.setText("new456");
        screen.et_re_password.setText("new456");
        screen.bt_sure.performClick();
        waitFor(screen::isFinishing);
        RetrofitApi api = RetrofitClient.getInstance().create(RetrofitApi.class);
        // Logging in with the new password and getting code 0 proves the reset reached the server,
        // not just that the screen closed.
        assertEquals(0, api.login(phone, 2, "", "new456").blockingFirst().getCode());
    }

    @Test
    public void shortPhoneIsRefused() {
        open("1381234").bt_send_vertify_code.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        String phone = "13711110002";
        login(phone, "old123");
        FindPassActivity screen = open(phone);
        // A seven-character code that cannot match a sent one, so the error text in the toast
        // comes from the server's answer.
        screen.et_vertify_code.setText("000000x");
        screen.et_password.setText("new456");
        screen.et_re_password.setText("new456");
        screen.bt_sure.performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code keeps the screen open, and the old account state stands: the new password
        // must not log in.
        assertFalse(screen.isFinishing());
        RetrofitApi api = RetrofitClient.getInstance().create(RetrofitApi.class);
        assertTrue(api.login(phone, 2, "", "new456").blockingFirst().getCode() != 0);
    }
}
