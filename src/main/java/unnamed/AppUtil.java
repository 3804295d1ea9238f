/*
 * Static helpers grouped around the "users" preferences file and the app's screen metrics. The
 * token and user helpers share that file, so clearUserData removes the token and the saved user
 * together, and isLogin returns false afterwards. The design-pixel helpers scale by screen width
 * over 750, and setViewSize and setViewMargins pass every value through scaleSize. Helpers without
 * a Context reach the Application through getApp.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synonex.andriod.bean.UserBeans;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * App-wide helpers: the login token and saved user, sizes given in design pixels of a 750 px wide
 * screen, network state and image loading.
 */
public final class AppUtil {
    /**
     * The preferences file that holds the token and the serialized user.
     */
    private static final String USERS = "users";

    private AppUtil() {
    }

    /** The running Application, for the helpers that are called without a Context. */
    public static Context getApp() {
        try {
            // A reflective call to the framework's current Application; it throws
            // IllegalStateException if the lookup fails.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SharedPreferences users(Context context) {
        return context.getSharedPreferences(USERS, Context.MODE_PRIVATE);
    }

    public static void saveToken(String token) {
        users(getApp()).edit().putString("token", token).apply();
    }

    public static String getToken() {
        // Returns an empty string, not null, when no token is saved.
        return users(getApp()).getString("token", "");
    }

    public static boolean isLogin(Context context) {
        // Logged in means a non-empty token is saved.
        return !TextUtils.isEmpty(users(context).getString("token", ""));
    }

    public static void clearUserData(Context context) {
        users(context).edit().clear().apply();
    }

    /**
     * Stores obj, Java-serialized and Base64-encoded, under key in the given preferences file; it
     * throws if obj or anything it holds is not serializable.
     */
    public static void saveObject(Context context, String file, String key, Serializable obj) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream flushes it before the bytes are read.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(obj);
        }
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit()
                .putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
    }

    /** The user saved at login, or null when none is saved or it no longer reads. */
    public static UserBeans getUserInfo(Context context) {
        // Reads what saveObject stores when it is given the file "users" and the key "user".
        String saved = users(context).getString("user", null);
        if (saved == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(saved, Base64.DEFAULT)))) {
            return (UserBeans) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Design pixels (of a 750 px wide screen) to this screen's pixels. */
    public static float scaleSize(float designPx) {
        // Example: 100 design px on a 1080 px wide screen gives 100 × 1080 / 750 = 144 px.
        return designPx * getScreenWidth(getApp()) / 750f;
    }

    public static float dpToPx(float dp) {
        return dp * getApp().getResources().getDisplayMetrics().density;
    }

    /** Sets a view's width and height in design pixels; 0 leaves that side as it is. */
    public static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // A view that is not yet in a layout gets wrap-content params to change.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (width != 0) {
            // The result is truncated to an int, so 144.9 becomes 144.
            params.width = (int) scaleSize(width);
        }
        if (height != 0) {
            params.height = (int) scaleSize(height);
        }
        view.setLayoutParams(params);
    }

    /** Sets a view's margins in design pixels. */
    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        // The view must already have MarginLayoutParams, or the cast fails; a margin of 0 is
        // applied as 0, unlike in setViewSize.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins((int) scaleSize(left), (int) scaleSize(top), (int) scaleSize(right), (int) scaleSize(bottom));
        view.setLayoutParams(params);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void loadImage(ImageView view, String url, int placeholder, int error) {
        // Glide ties the request to the view's context, shows the placeholder while loading and
        // shows error if the load fails.
        Glide.with(view.getContext()).load(url).apply(new RequestOptions().placeholder(placeholder).error(error)).into(view);
    }
}
