package unnamed;

import android.content.Context;

/**
 * Stand-in for the Alipay and WeChat Pay SDKs (not the real payment): no payment can be made
 * here, so every payment answers unpaid and nothing is charged or credited.
 */
public class PayHelper {
    private final Context context;

    private PayHelper(Context context) {
        this.context = context;
    }

    public static PayHelper get(Context context) {
        return new PayHelper(context);
    }

    /**
     * Both payment methods only show a toast in this stub and ignore the payment parameters; no
     * payment app is opened.
     */
    public void aliPay(String payParameters) {
        ToastUtils.show(context, "支付宝支付未完成");
    }

    public void wxPay(String payParameters) {
        ToastUtils.show(context, "微信支付未完成");
    }
}
