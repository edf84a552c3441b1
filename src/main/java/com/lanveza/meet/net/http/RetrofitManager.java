/*
 * Owns the app's main Retrofit setup as a process-wide singleton that models reach through
 * getInstance().getServer(). The OkHttpClient is built first, with a logging network interceptor
 * plus common-header, params and response-logger interceptors. A Retrofit using Gson and RxJava2
 * adapters over HttpConstant.ServerUrl is then built on that client. Unlike the download manager,
 * requests here also carry device identifier headers and pass through the response logger. reset,
 * or a missing Retrofit, triggers a full rebuild that reads every header value again.
 */
package com.lanveza.meet.net.http;

import android.content.Context;

import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.DeviceInfoUtil;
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

public class RetrofitManager {
    private static final String TAG = RetrofitManager.class.getSimpleName();

    private Context mContext;

    //日志拦截器
    private HttpLoggingInterceptor mHttpLoggingInterceptor;
    //OkHttpClient
    private OkHttpClient mOkHttpClient;
    //Retrofit
    private Retrofit mRetrofit = null;

    /**
     * volatile ensures that threads passing init's unlocked null check see a fully built instance.
     */
    private static volatile RetrofitManager instance = null;

    private RetrofitManager(Context context) {
        mContext = context;
        create();
    }

    /**
     * The client must exist before initRetrofit runs, because initRetrofit builds nothing while
     * mOkHttpClient is null.
     */
    private void create() {
        initOkHttpClient();
        initRetrofit();
    }

    /**
     * The context is kept only from the first call; after that the existing instance is returned
     * unchanged.
     */
    public static RetrofitManager init(Context context) {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until init has run; this method only logs and never creates the instance.
     */
    public static RetrofitManager getInstance() {
        if (instance == null) {
            LogUtil.d(TAG, "RetrofitManager尚未初始化!");
        }
        return instance;
    }

    /**
     * Dropping the old Retrofit first means a null client leaves mRetrofit null rather than stale.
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
        // Header values, including the device identifiers from DeviceInfoUtil, are read once here,
        // so later changes show up in requests only after reset() or a rebuild from getServer().
        HttpCommonHeaderInterceptor commonHeaderInterceptor = new HttpCommonHeaderInterceptor.Builder()
                .addHeaderParams("token", ApiHeaderInfoUtil.token())
                .addHeaderParams("version", ApiHeaderInfoUtil.apiVersion())
                .addHeaderParams("deviceId", ApiHeaderInfoUtil.deviceId(RuntimeData.getInstance().getContext()))
                .addHeaderParams("appVersionName", ApiHeaderInfoUtil.appVersionName(RuntimeData.getInstance().getContext()))
                .addHeaderParams("appVersionCode", ApiHeaderInfoUtil.appVersionCode(RuntimeData.getInstance().getContext()))
                .addHeaderParams("channel", ApiHeaderInfoUtil.getAppChannel(RuntimeData.getInstance().getContext()))
                .addHeaderParams("deviceType", 1)
                .addHeaderParams("androidID", DeviceInfoUtil.getAndroidID(RuntimeData.getInstance().getContext()))
                .addHeaderParams("androidIMEI", DeviceInfoUtil.getIMEI(RuntimeData.getInstance().getContext()))
                .addHeaderParams("androidMac", DeviceInfoUtil.getMacAddress(RuntimeData.getInstance().getContext()))
                .addHeaderParams("OAID",DeviceInfoUtil.OAID)
                .addHeaderParams("VAID",DeviceInfoUtil.VAID)
                .addHeaderParams("AAID",DeviceInfoUtil.AAID)
                .build();

        ParamsInterceptor paramsInterceptor = new ParamsInterceptor();

        //服务器返回数据 日志拦截器
        ResponseLoggerIntercepter responseLoggerInterception = new ResponseLoggerIntercepter();

        // 日志输出为空实现，不打印任何内容
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {

            }
        });
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        if (mOkHttpClient != null) {
            mOkHttpClient = null;
        }
        // Application interceptors run in the order added (headers, params, response logger), and
        // the network interceptor sees the request after all of them, as it goes out on the wire.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(HttpConstant.HttpConnectTimeOut, TimeUnit.SECONDS)
                .readTimeout(HttpConstant.HttpReadTimeOut, TimeUnit.SECONDS)
                .writeTimeout(HttpConstant.HttpWriteTimeOut, TimeUnit.SECONDS)
                .addNetworkInterceptor(httpLoggingInterceptor)
                .addInterceptor(commonHeaderInterceptor)
                .addInterceptor(paramsInterceptor)
                .addInterceptor(responseLoggerInterception)
                .build();
    }

    public RetrofitService getServer() {
        if (mRetrofit == null) {
            // Unlike RetrofitDownloadManager, a missing Retrofit here rebuilds the client as well,
            // through create().
            create();
        }
        // Every call returns a fresh service proxy over the shared Retrofit.
        return mRetrofit.create(RetrofitService.class);
    }


    /**
     * Service proxies fetched before reset keep the previous client and headers, so fetch a new
     * one with getServer() afterwards.
     */
    public void reset() {
        create();
    }
}
