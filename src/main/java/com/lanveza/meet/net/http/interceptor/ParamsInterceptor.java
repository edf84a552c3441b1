/*
 * Adds a millisecond timestamp and an MD5 signature to outgoing GET and POST requests, then passes
 * the rebuilt request down the OkHttp chain. For GET, the current query parameters plus the
 * timestamp go into a map that SignMD5Utils.stringToMD5 signs, and both values are appended to the
 * URL. For POST, form fields are copied into a new form body and signed the same way. Any other
 * method is forwarded unchanged.
 */
package com.lanveza.meet.net.http.interceptor;

import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.net.util.SignMD5Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OKHTTP拦截器，带上公共参数，生成签名
 */

public class ParamsInterceptor implements Interceptor {

    /**
     * Log tag, used only to print each GET query pair before signing.
     */
    private final String TAG = ParamsInterceptor.class.getSimpleName();
    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        HttpUrl.Builder newHttpUrlBuilder = request.url().newBuilder();
        String timestamp;
        String sign;
        // queryParameter returns the decoded first value for a name. A URL like ?a=1&a=2 therefore
        // signs only a=1, although both pairs stay on the URL.
        if (METHOD_GET.equals(request.method())) {
            HttpUrl orginalHttpUrl = newHttpUrlBuilder.build();
            Set<String> encodedQueryNames = orginalHttpUrl.queryParameterNames();
            Map<String, String> json = new HashMap();
            for (String key : encodedQueryNames) {
                String value = orginalHttpUrl.queryParameter(key);
                LogUtil.d(TAG, key + " " + value);
                json.put(key, value);
            }
            // One timestamp string goes into both the signed map and the URL, so the signature
            // covers the exact value that is sent.
            timestamp = System.currentTimeMillis() + "";
            json.put("timestamp", timestamp);
            sign = SignMD5Utils.stringToMD5(json);
            // The timestamp and sign are added after the map is signed, so the sign never covers
            // itself.
            newHttpUrlBuilder.addEncodedQueryParameter("timestamp", timestamp);
            newHttpUrlBuilder.addEncodedQueryParameter("sign", sign);
            requestBuilder.url(newHttpUrlBuilder.build());
        } else if (METHOD_POST.equals(request.method())) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            Map<String, String> json = new HashMap();
            // POST signs the encoded names and values, unlike GET, which signs decoded values.
            // With duplicate form names, every pair is copied, but the map keeps only the last
            // value.
            if (request.body() instanceof FormBody) {
                FormBody fromBody = (FormBody) request.body();
                for (int i = 0; i < fromBody.size(); i++) {
                    formBuilder.addEncoded(fromBody.encodedName(i), fromBody.encodedValue(i));
                    json.put(fromBody.encodedName(i), fromBody.encodedValue(i));
                }
            }
            // Multipart bodies and other non-form bodies with content are sent unsigned; an empty
            // non-form body is replaced by a form holding only timestamp and sign.
            if (request.body() instanceof FormBody || (!(request.body() instanceof MultipartBody)
                    && request.body().contentLength() == 0)) {
                timestamp = System.currentTimeMillis() + "";
                json.put("timestamp", timestamp);
                sign = SignMD5Utils.stringToMD5(json);
                formBuilder.addEncoded("timestamp", timestamp);
                formBuilder.addEncoded("sign", sign);
                requestBuilder.post(formBuilder.build());
            }
        }
        // Unsigned POSTs and other methods reach this point with the builder still equal to the
        // original request.
        Request newRequest = requestBuilder.build();
        return chain.proceed(newRequest);
    }
}
