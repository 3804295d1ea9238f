package unnamed;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for BGAQRCode-Android's BGAQRCodeUtil (not served on Maven Central), under the name the
 * app calls: {@code g(context, dp)} = dp2px.
 */
public final class s6 {
    private s6() {
    }

    public static int g(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
