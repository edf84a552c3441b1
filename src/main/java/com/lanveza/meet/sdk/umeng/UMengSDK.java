/*
 * Static wrapper that starts Umeng analytics and then forwards page, sign-in and sign-out events
 * to MobclickAgent. preInit is meant to run first. init then stores the context in the shared
 * static field, sets up UMConfigure with logging off and the phone device type, turns on automatic
 * page collection, and finally calls ShareUtil.init. The page start and end pair is for pages that
 * automatic collection does not cover.
 */
package com.lanveza.meet.sdk.umeng;

import android.content.Context;

import com.lanveza.meet.sdk.umeng.share.ShareUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 1、使用友盟分析前，需要先使用UMConfigure.preInit预初始化方法。
 *
 * 2、调用初始化方法UMConfigure.init ()之前，请勿调用其他接口。
 */
public class UMengSDK {

    /**
     * Set only by init and never cleared, so it is null until init runs and then holds the last
     * context passed there.
     */
    public static Context context;

    /**
     * 预初始化接口
     * 在初始化友盟分析前，请勿调用其他接口
     *
     * @param context         上下文（尽量使用applicationContext，以避免不必要的潜在内存泄露）
     * @param androidChannel  渠道名
     */
    public static void preInit(Context context, String androidChannel){
        UMConfigure.preInit(context, null, androidChannel);
    }


    /**
     * 正式初始化
     *
     * @param context         上下文（尽量使用applicationContext，以避免不必要的潜在内存泄露）
     * @param androidChannel 渠道名
     */
    public static void init(Context context, String androidChannel){
        UMengSDK.context = context;

        UMConfigure.setLogEnabled(false);
        UMConfigure.init(context, null, androidChannel, UMConfigure.DEVICE_TYPE_PHONE, "");
        //页面默认自动采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //初始化友盟分享
        ShareUtil.init();

    }


    /**
     * 子页面进入（使用自动采集模式的页面，不需要在调用页面统计方法）
     */
    public static void fragmentPageStart(String page){
        MobclickAgent.onPageStart(page );
    }

    /**
     * 子页面退出（使用自动采集模式的页面，不需要在调用页面统计方法）
     */
    public static void fragmentPageEnd(String page){
        MobclickAgent.onPageEnd(page );
    }

    /**
     * 用户登录
     */
    public static void userLogin(String userID){
        MobclickAgent.onProfileSignIn(userID);
    }

    /**
     * 用户退出登录
     */
    public static void userLogout(){
        MobclickAgent.onProfileSignOff();
    }


}
