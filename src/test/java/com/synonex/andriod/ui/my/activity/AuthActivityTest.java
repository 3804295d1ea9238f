/*
 * Opens AuthActivity through the Router with an AuthBean built from a seeded user's truename and
 * id_card, and checks that both are shown. The intent the Router started is captured from the
 * application and passed to buildActivity, so the screen receives the bean.
 */
package com.synonex.andriod.ui.my.activity;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.synonex.andriod.AppTest;
import com.synonex.andriod.bean.AuthBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AuthActivityTest extends AppTest {
    @Test
    public void showsTheVerifiedNameAndIdNumber() {
        JsonObject user = server.find("users", "phone", "13900000000");
        AuthBean bean = new AuthBean();
        bean.setName(user.get("truename").getAsString());
        // setId carries the id_card value, and the screen shows it in txtId.
        bean.setId(user.get("id_card").getAsString());
        Router.navigate("/pages/user/auth/result", bean);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        AuthActivity page = Robolectric.buildActivity(AuthActivity.class, started).setup().get();
        assertEquals(user.get("truename").getAsString(), page.txtName.getText().toString());
        assertEquals(user.get("id_card").getAsString(), page.txtId.getText().toString());
    }
}
