/*
 * Subclasses implement onSuccess and may override either error hook to handle failures themselves.
 * onSubscribe and onComplete do nothing, so the Disposable is never kept here.
 */
package unnamed;

import com.google.gson.JsonParser;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of an ApiService call. Every answer goes to onSuccess (the screens read its code); a
 * request that fails (the server's message when it sent one) goes to onError(message, code), whose base hands on to onFailure, whose base
 * shows the message.
 */
public abstract class ApiCallback<T> implements Observer<T> {
    public abstract void onSuccess(T t);

    public void onError(String message, int code) {
        onFailure(message, code);
    }

    public void onFailure(String message, int code) {
        ToastUtils.show(null, message);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // An HTTP error carries the status code, and its body is searched for a JSON "message"
        // field.
        if (e instanceof HttpException) {
            String message = e.getMessage();
            try {
                // Any failure here, such as no body, a body that is not JSON, or a missing field,
                // keeps the exception's own message.
                message = JsonParser.parseString(((HttpException) e).response().errorBody().string()).getAsJsonObject().get("message").getAsString();
            } catch (Exception ignored) {
            }
            onError(message, ((HttpException) e).code());
        } else {
            // Failures that are not HTTP errors get code -1; a null message falls back to the
            // exception's toString.
            onError(e.getMessage() != null ? e.getMessage() : String.valueOf(e), -1);
        }
    }

    @Override
    public void onComplete() {
    }
}
