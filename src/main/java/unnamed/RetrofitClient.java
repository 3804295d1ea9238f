/*
 * Lazily builds one shared Retrofit under a lock. Its OkHttp interceptor reads ApiService.baseUrl
 * on every request, rewrites the scheme, host and port to match it, and adds the token header
 * while RequestSigner.token is non-empty.
 */
package unnamed;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app (OkHttp, Gson, RxJava 2). Each request goes to the ApiService.baseUrl
 * of the moment (it may change after ApiService made its api) and carries RequestSigner.token.
 */
public class RetrofitClient {
    private static Retrofit retrofit;

    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                HttpUrl base = HttpUrl.get(ApiService.baseUrl);
                Request request = chain.request();
                // Only the scheme, host and port change; the path stays the one resolved against
                // the base in use when Retrofit was built.
                Request.Builder builder = request.newBuilder().url(request.url().newBuilder()
                        .scheme(base.scheme()).host(base.host()).port(base.port()).build());
                // header() replaces any token header already set, such as a @Header argument,
                // whenever the stored token is non-empty.
                if (RequestSigner.token != null && !RequestSigner.token.isEmpty()) {
                    builder.header("token", RequestSigner.token);
                }
                return chain.proceed(builder.build());
            }).build();
            retrofit = new Retrofit.Builder().baseUrl(ApiService.baseUrl).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        }
        return retrofit;
    }
}
