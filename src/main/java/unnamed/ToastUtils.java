/*
 * Shows a short toast from any thread by posting it to the main looper. It uses the application
 * context, or AppUtil's app when context is null.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Short toasts on the main thread with the application context. */
public class ToastUtils {
    public static void show(Context context, String message) {
        Context app = context != null ? context.getApplicationContext() : AppUtil.getApp();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, message, Toast.LENGTH_SHORT).show());
    }
}
