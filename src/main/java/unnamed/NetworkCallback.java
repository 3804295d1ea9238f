/*
 * Supplies empty onStart and onFinish, so subclasses implement only the remaining HttpCallback
 * methods.
 */
package unnamed;

/** An HttpRequest callback that needs only the outcome (success or failure). */
public abstract class NetworkCallback implements HttpRequest.HttpCallback {
    @Override
    public void onStart(HttpRequest request) {
    }

    @Override
    public void onFinish() {
    }
}
