/*
 * Reports failed API calls to a statistics uploader while leaving the response intact for the
 * caller. The request body is first rendered into a string, so it can be attached to error events
 * together with the headers. A socket timeout is reported as TIME_OUT and rethrown. Any status
 * other than 200 is reported with its code and message. When hasBody says a body exists, the whole
 * response body is buffered and read from a clone.
 */
package com.lanveza.meet.net.http.interceptor;

import com.lanveza.meet.sdk.umeng.statistic.StatisticDataUpload;
import com.lanveza.meet.sdk.umeng.statistic.enums.ApiRequestFailedType;
import com.lanveza.meet.sdk.umeng.statistic.event.ApiRequestErrorEvent;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class ResponseLoggerIntercepter implements Interceptor {

    /**
     * Default charset, used when a content type is absent or names no charset.
     */
    private final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        String reqBody = null;
        // The body is written into a local buffer. reqBody stays null for body-less requests and
        // then prints as "null" in the event's requestParam.
        if(null != requestBody) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            reqBody = buffer.readString(charset);
        }

        Response response = null;
        try {
            // Only SocketTimeoutException is caught. Other IOExceptions propagate with no event
            // uploaded.
            response = chain.proceed(request);
        } catch (SocketTimeoutException toe) {
            StatisticDataUpload.UploadEvent(ApiRequestErrorEvent.builder()
                    .apiName(request.url().toString())
                    .failedType(ApiRequestFailedType.TIME_OUT)
                    .failedMsg(toe.toString())
                    .requestParam("header["+ request.headers() + "]body[" + reqBody +"]")
                    .build());
            // Rethrowing keeps the timeout visible to the caller after it has been recorded.
            throw toe;
        }
        ResponseBody responseBody = response.body();
        if (hasBody(request, response)) {
            BufferedSource source = responseBody.source();
            // Requesting Long.MAX_VALUE bytes pulls the entire body into the source's buffer.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            // Reading from a clone leaves the buffered bytes unconsumed, so whoever reads the
            // response body later still gets all of it.
            buffer.clone().readString(charset);
        }

        // Any code but 200 counts as a failure here, including 201, 204 and 3xx responses.
        if (response.code() != 200) {
            StatisticDataUpload.UploadEvent(ApiRequestErrorEvent.builder()
                    .apiName(response.request().url().toString())
                    .failedType(ApiRequestFailedType.HTTP_STATUS_NOT_200)
                    .failedMsg(response.message())
                    .httpResponseStatus(response.code())
                    .requestParam("header["+ request.headers() + "]body[" + reqBody +"]")
                    .build());
        }

        return response;
    }

    /**
     * HEAD responses never have a body. Codes below 100, or 200 and above, have one, except 204
     * and 304. For example, 200 returns true, while 304 falls through to the header check. That
     * check looks at the request's Content-Length and the response's Transfer-Encoding.
     */
    private boolean hasBody(Request request, Response response) {
        if (response.request().method().equals("HEAD")) {
            return false;
        }
        int responseCode = response.code();
        if (((responseCode < 100)
                || (responseCode >= 200))
                && (responseCode != HttpURLConnection.HTTP_NO_CONTENT)
                && (responseCode != HttpURLConnection.HTTP_NOT_MODIFIED)) {
            return true;
        }

        if (stringToLong(request.headers().get("Content-Length")) != -1
                || "chunked".equalsIgnoreCase(response.header("Transfer-Encoding"))) {
            return true;
        }
        return false;
    }

    /**
     * Returns -1 for null or unparseable text. An explicit "-1" header therefore reads the same as
     * an absent one.
     */
    private long stringToLong(String s) {
        if (s == null) {
            return -1;
        }
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException nfe) {
            return -1;
        }
    }
}
