package com.lanveza.meet.net.http.interceptor;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OKHTTP拦截器，给每个请求带上公共请求头. The values are fixed when build() runs; a header already
 * on the request is replaced by the common one of the same name.
 */
public class HttpCommonHeaderInterceptor implements Interceptor {

    private final Map<String, String> mHeaderParams;

    /**
     * Private: instances come only from Builder.build().
     */
    private HttpCommonHeaderInterceptor(Map<String, String> headerParams) {
        mHeaderParams = headerParams;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        for (Map.Entry<String, String> entry : mHeaderParams.entrySet()) {
            requestBuilder.header(entry.getKey(), entry.getValue());
        }
        return chain.proceed(requestBuilder.build());
    }

    public static class Builder {
        /**
         * LinkedHashMap keeps headers in the order they were added. Adding a key again overwrites
         * its value.
         */
        private final Map<String, String> mHeaderParams = new LinkedHashMap<>();

        /**
         * Adds one header. Several values are joined with ","; a null value, or none, sends an
         * empty header (OkHttp refuses a null header value).
         */
        public Builder addHeaderParams(String key, Object... values) {
            // For example, addHeaderParams("X", "a", null, "b") gives "a,,b": a null keeps its
            // slot as an empty item.
            StringBuilder value = new StringBuilder();
            // An explicit null array behaves like no values and gives an empty header.
            if (values != null) {
                for (int i = 0; i < values.length; i++) {
                    if (i > 0) {
                        value.append(',');
                    }
                    if (values[i] != null) {
                        value.append(values[i]);
                    }
                }
            }
            mHeaderParams.put(key, value.toString());
            return this;
        }

        public HttpCommonHeaderInterceptor build() {
            // Copied, so calls to this Builder after build() don't change the interceptor already
            // built.
            return new HttpCommonHeaderInterceptor(new LinkedHashMap<>(mHeaderParams));
        }
    }
}
