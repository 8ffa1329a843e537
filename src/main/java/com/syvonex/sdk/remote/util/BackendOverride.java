package com.syvonex.sdk.remote.util;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points every request at another backend without touching the addresses written in the code.
 * When the system property pms.backend is set (for example http://127.0.0.1:18080), a request URL
 * keeps its path and query and takes the scheme, host and port of that address. Unset, nothing
 * changes. The property is read per request.
 */
public final class BackendOverride {

    public static final String PROPERTY = "pms.backend";

    /**
     * Added by ApiStrategy to every client it builds.
     */
    public static final Interceptor INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            return chain.proceed(request.newBuilder().url(redirect(request.url())).build());
        }
    };

    private BackendOverride() {
    }

    /**
     * The address set in pms.backend, or null when it is unset. A value that is no http(s) URL
     * throws IllegalArgumentException.
     */
    public static HttpUrl backend() {
        String value = System.getProperty(PROPERTY);
        return value == null || value.isEmpty() ? null : HttpUrl.get(value);
    }

    public static HttpUrl redirect(HttpUrl url) {
        HttpUrl backend = backend();
        if (backend == null) {
            return url;
        }
        return url.newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build();
    }

    public static String redirect(String url) {
        return backend() == null ? url : redirect(HttpUrl.get(url)).toString();
    }
}
