/*
 * Builds one call on an HttpClient and runs it asynchronously. params sets a form body, which
 * makes the call a POST; execute enqueues it on OkHttp, and deliver moves the outcome to the main
 * thread. Every execute produces onStart, then onSuccess or onFailed, then onFinish.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** One request of HttpClient: a GET, or a POST of form params; the answer is parsed by Gson and handed to the callback on the main thread. */
public class HttpRequest {
    public enum HttpError { NETWORK, HTTP, PARSE }

    public interface HttpCallback<T> {
        void onStart(HttpRequest request);

        void onSuccess(HttpRequest request, T data);

        void onFailed(HttpRequest request, HttpError error, int code, String msg, IOException e);

        void onFinish();
    }

    private static final Gson GSON = new Gson();
    private final HttpClient client;
    private final String url;
    private RequestBody body;

    HttpRequest(HttpClient client, String url) {
        this.client = client;
        this.url = url;
    }

    public HttpRequest params(Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Entries with null values are left out; a second params call replaces the body.
            if (e.getValue() != null) {
                form.add(e.getKey(), e.getValue());
            }
        }
        body = form.build();
        return this;
    }

    public <T> void execute(final Class<T> type, final HttpCallback<T> callback) {
        // The URL is resolved against the client's base URL at execute time.
        Request.Builder builder = new Request.Builder().url(client.url(url));
        if (body != null) {
            builder.post(body);
        }
        // onStart runs synchronously on the caller's thread, before the call is queued.
        callback.onStart(this);
        client.okHttp().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection failures report code 0.
                deliver(callback, null, HttpError.NETWORK, 0, e.getMessage(), e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read whatever the status; for a non-2xx answer it is discarded
                    // and the HTTP code and message are reported instead.
                    String text = response.body().string();
                    if (!response.isSuccessful()) {
                        deliver(callback, null, HttpError.HTTP, response.code(), response.message(), null);
                    } else {
                        // An empty body makes Gson return null, so onSuccess can receive null
                        // data.
                        deliver(callback, GSON.fromJson(text, type), null, response.code(), null, null);
                    }
                } catch (IOException | RuntimeException e) {
                    // Gson syntax errors are RuntimeExceptions; they are wrapped so the callback
                    // always sees an IOException.
                    deliver(callback, null, HttpError.PARSE, response.code(), e.getMessage(),
                            e instanceof IOException ? (IOException) e : new IOException(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void deliver(final HttpCallback<T> callback, final T data, final HttpError error, final int code,
                             final String msg, final IOException e) {
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(HttpRequest.this, data);
                } else {
                    callback.onFailed(HttpRequest.this, error, code, msg, e);
                }
                // onFinish follows both outcomes, after the success or failure call.
                callback.onFinish();
            }
        });
    }
}
