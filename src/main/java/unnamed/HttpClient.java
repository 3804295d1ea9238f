/*
 * Holds HTTP settings and builds the OkHttp client from them lazily. Requests ask okHttp() at
 * execute time, and timeout or log changes drop the built client so the next request rebuilds it.
 * The static request(url) uses one shared instance with default settings and no base URL.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** OkHttp client of the face verification: timeouts, logging and a base URL for relative paths. */
public class HttpClient {
    private static HttpClient shared;
    private final Config config = new Config();
    private OkHttpClient okHttp;

    /** A request on the shared client without a base URL. */
    public static HttpRequest request(String url) {
        if (shared == null) {
            shared = new HttpClient();
        }
        return new HttpRequest(shared, url);
    }

    public Config config() {
        return config;
    }

    /** A request on this client; a relative path goes after the base URL. */
    public HttpRequest newRequest(String path) {
        return new HttpRequest(this, path);
    }

    synchronized OkHttpClient okHttp() {
        if (okHttp == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(config.readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(config.writeTimeout, TimeUnit.SECONDS);
            if (config.logger != null) {
                builder.addInterceptor(config.logger);
            }
            okHttp = builder.build();
        }
        return okHttp;
    }

    String url(String path) {
        // Paths starting with "http" (including https) are kept as they are; otherwise baseUrl is
        // prefixed with no separator added, so base "B/" and path "x" give "B/x".
        return path.startsWith("http") || config.baseUrl == null ? path : config.baseUrl + path;
    }

    public class Config {
        /**
         * These values are in seconds and take effect only when okHttp is next built.
         */
        long connectTimeout = 15, readTimeout = 15, writeTimeout = 15;
        HttpLogger logger;
        String baseUrl;

        public Config timeout(long connect, long read, long write) {
            connectTimeout = connect;
            readTimeout = read;
            writeTimeout = write;
            // Clearing the cached client makes the new timeouts apply from the next request; calls
            // already running keep the old client.
            okHttp = null;
            return this;
        }

        public Config log(HttpLogger.Level level, boolean headers, boolean pretty, String tag, HttpLogger.Printer printer) {
            logger = new HttpLogger(level, printer);
            okHttp = null;
            return this;
        }

        public Config applyDefaults() {
            return this;
        }

        /**
         * No rebuild is needed here, because url() reads baseUrl for each request.
         */
        public Config baseUrl(String url) {
            baseUrl = url;
            return this;
        }
    }
}
