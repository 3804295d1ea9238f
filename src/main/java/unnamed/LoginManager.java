/*
 * Opens the login screen by looking up its route in Router's table and starting that class by name
 * from the caller's context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** Sends the user to the login screen (LoginActivity, route /pages/login). */
public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void login(Context context) {
        context.startActivity(new Intent().setClassName(context, Router.screenOf("/pages/login")));
    }
}
