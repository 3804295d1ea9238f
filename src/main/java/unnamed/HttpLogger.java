/*
 * Logs each request and response through a Printer when the level is BODY; at NONE it only passes
 * the chain on.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/** OkHttp interceptor that prints requests and answers (with bodies at Level.BODY) to a Printer. */
public class HttpLogger implements Interceptor {
    public enum Level { NONE, BODY }

    public interface Printer {
        void print(String message);
    }

    private final Level level;
    private final Printer printer;

    public HttpLogger(Level level, Printer printer) {
        this.level = level;
        this.printer = printer;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        String body = "";
        if (request.body() != null) {
            // The body is copied into a buffer, so the original still goes out; the copy is read
            // as UTF-8 text.
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        printer.print("--> " + request.method() + " " + request.url() + " " + body);
        Response response = chain.proceed(request);
        // peekBody copies at most 1 MiB (1 << 20 bytes) and leaves the response body unread for
        // the caller.
        printer.print("<-- " + response.code() + " " + response.peekBody(1 << 20).string());
        return response;
    }
}
