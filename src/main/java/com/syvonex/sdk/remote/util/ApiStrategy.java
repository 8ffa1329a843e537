package com.syvonex.sdk.remote.util;

import android.text.TextUtils;

import com.syvonex.sdk.remote.netroom.LoginUserUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service of one backend: OkHttp client, Gson converter (JSON keys are the
 * field names) and RxJava2 call adapter. The logged-in form (with version and client) adds the
 * app headers and the login token, read per request.
 */
public class ApiStrategy<T> {

    /**
     * Applied to connect, read and write separately, at 30 000 ms each.
     */
    private static final long DEFAULT_TIMEOUT_MILLIS = 30 * 1000;

    private final String baseUrl;
    private final String version;
    private final String client;
    private final Class<T> serviceClass;

    public ApiStrategy(String baseUrl, Class<T> serviceClass) {
        this(baseUrl, null, null, serviceClass);
    }

    /**
     * A null baseUrl throws NullPointerException here. When version is set, client must be
     * non-null too, because OkHttp rejects a null header value.
     */
    public ApiStrategy(String baseUrl, String version, String client, Class<T> serviceClass) {
        // Retrofit wants a base URL that ends in "/"; the addresses come with and without it.
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        this.version = version;
        this.client = client;
        this.serviceClass = serviceClass;
    }

    public T getApiService() {
        return create(DEFAULT_TIMEOUT_MILLIS, null);
    }

    public T getApiService(long timeoutMillis) {
        return create(timeoutMillis, null);
    }

    public T getApiService(Interceptor interceptor) {
        return create(DEFAULT_TIMEOUT_MILLIS, interceptor);
    }

    /**
     * Builds a new OkHttpClient and Retrofit on every call; nothing is cached between services.
     */
    private T create(long timeoutMillis, Interceptor interceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS);
        if (version != null) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder request = chain.request().newBuilder()
                            .addHeader("Content-Type", "application/json")
                            .addHeader("reqSource", "android")
                            .addHeader("version", version)
                            .addHeader("model", client);
                    // Read on each request, so a login or logout after the service was built takes
                    // effect. An empty token sends no header.
                    String token = LoginUserUtils.getInstence().getToken();
                    if (!TextUtils.isEmpty(token)) {
                        request.addHeader("token", token);
                    }
                    return chain.proceed(request.build());
                }
            });
        }
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        // Added last, so the header step and the caller's interceptor still see the URL written in
        // the code before it is redirected.
        builder.addInterceptor(BackendOverride.INTERCEPTOR);
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }
}
