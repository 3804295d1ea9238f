/*
 * Walks the pay-password flow through three screens. PaymentActivity checks the SMS code.
 * ZFPasswordActivity takes the first six digits and passes them on as the "password" extra.
 * ZF2PasswordActivity takes the repeat and saves the result on the server. Each next screen is
 * built from the intent the previous one started, so extras pass along as the app sets them.
 */
package com.synonex.andriod.ui.my.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.synonex.andriod.AppTest;
import com.synonex.andriod.ui.my.adapter.ZFpasswordAdapter;
import com.synonex.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Pay password: PaymentActivity (SMS code) → ZFPasswordActivity → ZF2PasswordActivity. */
public class PaymentActivityTest extends AppTest {

    /** Types the digits on the shuffled keypad of ZFPasswordActivity or ZF2PasswordActivity. */
    private static void type(RecyclerView keypad, String digits) {
        // The adapter's data holds the key labels in their current shuffled order, so each digit
        // is located by position rather than by a fixed layout.
        List<String> keys = ((ZFpasswordAdapter) keypad.getAdapter()).getData();
        for (char d : digits.toCharArray()) {
            int position = keys.indexOf(String.valueOf(d));
            // Example: if the keys read "7", "2", … then '2' is at position 1, and the tap goes to
            // the password_item view in the holder for row 1.
            click(keypad.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.password_item));
        }
    }

    @Test
    public void setsThePayPasswordWithTheSmsCode() {
        String phone = "13733330001";
        login(phone, "pw1234");
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("phone", phone)).setup().get();
        click(payment.mBtLoginSendVertifyCode);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code comes from the SMS data held for this phone, so the check on the next step
        // matches what was sent.
        payment.et_login_vertify_code.setText(smsCode(phone, 0));
        click(payment.findViewById(R.id.back_login));
        Intent next = shadowOf(payment).getNextStartedActivity();
        assertEquals(ZFPasswordActivity.class.getName(), next.getComponent().getClassName());

        ZFPasswordActivity first = Robolectric.buildActivity(ZFPasswordActivity.class, next).setup().get();
        // Typing the sixth digit is enough to start the repeat screen; no separate confirm is
        // tapped.
        type(first.grid_keyboard, "246810");
        Intent repeat = shadowOf(first).getNextStartedActivity();
        assertEquals("246810", repeat.getStringExtra("password"));

        ZF2PasswordActivity second = Robolectric.buildActivity(ZF2PasswordActivity.class, repeat).setup().get();
        type(second.grid_keyboard, "246810");
        waitFor(second::isFinishing);
        // The server's user record must now hold exactly the digits typed on both keypads.
        assertEquals("246810", user(phone).get("pay_password").getAsString());
    }

    @Test
    public void aCodeOfThreeCharactersIsRefused() {
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("phone", "13733330009")).setup().get();
        // A code shorter than expected is refused by the screen itself, with a toast and no
        // request.
        payment.et_login_vertify_code.setText("123");
        click(payment.findViewById(R.id.back_login));
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDifferentRepeatIsRefused() {
        // The repeat screen is built straight from "code" and "password" extras, so the mismatch
        // can be checked without an SMS or a first entry.
        Intent repeat = new Intent().putExtra("code", "123456").putExtra("password", "111111");
        ZF2PasswordActivity second = Robolectric.buildActivity(ZF2PasswordActivity.class, repeat).setup().get();
        type(second.grid_keyboard, "222222");
        assertEquals("两次输入密码不相同", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
    }
}
