package com.syvonex.sdk.remote.util;

import java.io.IOException;
import java.net.Socket;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points every request at another backend without touching the addresses written in the code.
 * When the system property pms.backend is set (for example http://127.0.0.1:18080), a request URL
 * keeps its path and query and takes the scheme, host and port of that address. Unset, nothing
 * changes. The property is read per request. The same for the smart devices com.xm.sdk configures
 * on their access point: with pms.device set (host:port, for example 127.0.0.1:22270), a connection
 * to a device goes there instead of the address and port in the code.
 */
public final class BackendOverride {

    public static final String PROPERTY = "pms.backend";
    public static final String DEVICE_PROPERTY = "pms.device";

    /**
     * Added by ApiStrategy to every client it builds.
     */
    public static final Interceptor INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Always rebuilds the request, even when redirect returns the URL unchanged.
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
        // When the property is unset, the string is returned without parsing. When it is set, a
        // URL that HttpUrl cannot parse throws IllegalArgumentException.
        return backend() == null ? url : redirect(HttpUrl.get(url)).toString();
    }

    /**
     * A connection to the device at host:port, or to the address in pms.device when it is set.
     */
    public static Socket deviceSocket(String host, int port) throws IOException {
        String value = System.getProperty(DEVICE_PROPERTY);
        if (value == null || value.isEmpty()) {
            return new Socket(host, port);
        }
        int colon = value.lastIndexOf(':');
        return new Socket(value.substring(0, colon), Integer.parseInt(value.substring(colon + 1)));
    }
}
