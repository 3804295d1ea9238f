/*
 * Covers BindAlipayActivity. One test sends a code, enters an account and the code the server
 * sent, and binds. Others check the screen's own refusal of an empty account or code, a wrong code
 * showing the server's message, and change-binding mode, which finishes the screen after binding.
 */
package com.synonex.andriod.ui.my.activity;

import android.content.Intent;

import com.synonex.andriod.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BindAlipayActivityTest extends AppTest {
    @Test
    public void bindsTheAlipayAccountWithTheSmsCode() {
        String phone = "13744440001";
        login(phone, "pw1234");
        BindAlipayActivity screen = Robolectric.buildActivity(BindAlipayActivity.class).setup().get();
        screen.edPhone.setText(phone);
        click(screen.txtSendVerifyCode);
        // The code must have been sent before smsCode reads it, which this toast wait ensures.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        screen.edAccount.setText("alice@example.com");
        screen.edCode.setText(smsCode(phone, 0));
        click(screen.txtBind);
        // txtPhone showing the phone marks the bound state; the server's user then holds the
        // account.
        waitFor(() -> phone.equals(screen.txtPhone.getText().toString()));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        synchronized (server) {
            assertEquals("alice@example.com", server.find("users", "phone", phone).get("alipay").getAsString());
        }
    }

    @Test
    public void emptyAccountOrCodeIsRefused() {
        BindAlipayActivity screen = Robolectric.buildActivity(BindAlipayActivity.class).setup().get();
        // No login is needed: both refusals are checked right after the click with no wait,
        // account first and then code.
        click(screen.txtBind);
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        screen.edAccount.setText("alice@example.com");
        click(screen.txtBind);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        login("13744440002", "pw1234");
        BindAlipayActivity screen = Robolectric.buildActivity(BindAlipayActivity.class).setup().get();
        screen.edAccount.setText("bob@example.com");
        // Any code other than the one sent gets the server's error, which the screen shows as a
        // toast.
        screen.edCode.setText("000000x");
        click(screen.txtBind);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void openedToChangeTheBindingItClosesOnceBound() {
        String phone = "13744440003";
        login(phone, "pw1234");
        // KEY_CHANGE_BIND set to true is the only difference from the first test, and it makes the
        // screen finish once bound.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindAlipayActivity.class).putExtra(BindAlipayActivity.KEY_CHANGE_BIND, true);
        BindAlipayActivity screen = Robolectric.buildActivity(BindAlipayActivity.class, intent).setup().get();
        screen.edPhone.setText(phone);
        click(screen.txtSendVerifyCode);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        screen.edAccount.setText("carol@example.com");
        screen.edCode.setText(smsCode(phone, 0));
        click(screen.txtBind);
        waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
    }
}
