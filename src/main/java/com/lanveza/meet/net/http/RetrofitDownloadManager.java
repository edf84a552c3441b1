/*
 * Holds a single lazily created Retrofit setup for downloads. init builds an OkHttpClient with
 * common-header and parameter interceptors, then builds a Retrofit on top of it with Gson
 * conversion and RxJava2 call adapters against HttpConstant.ServerUrl. getServer returns a
 * RetrofitService proxy from that Retrofit. reset rebuilds both objects, so header values read at
 * build time, such as the token, are read again. init must run first, because until then
 * getInstance returns null.
 */
package com.lanveza.meet.net.http;

import android.content.Context;

import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.net.http.interceptor.HttpCommonHeaderInterceptor;
import com.lanveza.meet.net.http.interceptor.ParamsInterceptor;
import com.lanveza.meet.net.http.interceptor.ResponseLoggerIntercepter;
import com.lanveza.meet.net.util.ApiHeaderInfoUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitDownloadManager {
    private static final String TAG = RetrofitDownloadManager.class.getSimpleName();

    private Context mContext;

    //日志拦截器
    private HttpLoggingInterceptor mHttpLoggingInterceptor;
    //OkHttpClient
    private OkHttpClient mOkHttpClient;
    //Retrofit
    private Retrofit mRetrofit = null;

    /**
     * volatile lets the double-checked locking in init publish a fully constructed instance to
     * other threads.
     */
    private static volatile RetrofitDownloadManager instance = null;

    private RetrofitDownloadManager(Context context) {
        mContext = context;
        create();
    }

    private void create() {
        initOkHttpClient();
        initRetrofit();
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static RetrofitDownloadManager init(Context context) {
        if (instance == null) {
            synchronized (RetrofitDownloadManager.class) {
                if (instance == null) {
                    instance = new RetrofitDownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Does not create the instance: before init has run it logs and returns null.
     */
    public static RetrofitDownloadManager getInstance() {
        if (instance == null) {
            LogUtil.d(TAG, "RetrofitManager尚未初始化!");
        }
        return instance;
    }

    /**
     * mRetrofit is cleared first so that, when there is no client, it stays null instead of
     * keeping a Retrofit tied to an earlier client.
     */
    private void initRetrofit() {
        if (mRetrofit != null) {
            mRetrofit = null;
        }
        if (mOkHttpClient != null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(HttpConstant.ServerUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(mOkHttpClient)
                    .build();
        }
    }

    private void initOkHttpClient() {
        // Each header value is computed here, once per build, so a later change such as a new
        // token reaches requests only after reset().
        HttpCommonHeaderInterceptor commonHeaderInterceptor = new HttpCommonHeaderInterceptor.Builder()
                .addHeaderParams("token", ApiHeaderInfoUtil.token())
                .addHeaderParams("version", ApiHeaderInfoUtil.apiVersion())
                .addHeaderParams("deviceId", ApiHeaderInfoUtil.deviceId(RuntimeData.getInstance().getContext()))
                .addHeaderParams("appVersionName", ApiHeaderInfoUtil.appVersionName(RuntimeData.getInstance().getContext()))
                .addHeaderParams("appVersionCode", ApiHeaderInfoUtil.appVersionCode(RuntimeData.getInstance().getContext()))
                .addHeaderParams("channel", ApiHeaderInfoUtil.getAppChannel(RuntimeData.getInstance().getContext()))
                .addHeaderParams("deviceType", 1)
                .build();

        ParamsInterceptor paramsInterceptor = new ParamsInterceptor();

        //服务器返回数据 日志拦截器（未加入客户端）
        ResponseLoggerIntercepter responseLoggerInterception = new ResponseLoggerIntercepter();

        if (mOkHttpClient != null) {
            mOkHttpClient = null;
        }
        // Application interceptors run in the order they are added: common headers first, then
        // ParamsInterceptor.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(HttpConstant.HttpConnectTimeOut, TimeUnit.SECONDS)
                .readTimeout(HttpConstant.HttpReadTimeOut, TimeUnit.SECONDS)
                .writeTimeout(HttpConstant.HttpWriteTimeOut, TimeUnit.SECONDS)
                .addInterceptor(commonHeaderInterceptor)
                .addInterceptor(paramsInterceptor)
                .build();
    }

    public RetrofitService getServer() {
        if (mRetrofit == null) {
            initRetrofit();
        }
        // Each call builds a new service proxy from the shared Retrofit.
        return mRetrofit.create(RetrofitService.class);
    }


    /**
     * Rebuilds the client and then Retrofit; proxies obtained earlier keep using the old objects.
     */
    public void reset() {
        create();
    }
}
