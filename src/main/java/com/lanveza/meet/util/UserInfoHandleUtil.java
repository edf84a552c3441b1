/*
 * Applies a freshly loaded user, or null for logout, to the shared runtime state, the IM session,
 * the token store and event subscribers. OnUserInfoFresh compares the incoming user with the user
 * held in RuntimeData to decide whether the account or the gender changed. On a login or account
 * switch, it logs out of IM and then logs back in as the new user. Token refreshes run on the
 * network executor, so the events they send may arrive after the synchronous UserInfoChangeEvent.
 * loginIM runs only from the logout callbacks, which keeps logout before login.
 */
package com.lanveza.meet.util;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.event.AccountLogoutEvent;
import com.lanveza.meet.common.event.UserInfoChangeEvent;
import com.lanveza.meet.common.event.UserLoginStatusChangeEvent;
import com.lanveza.meet.common.rxbus2.RxBus;
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.im.IMManager;
import com.lanveza.meet.im.InstanceMessageManager;
import com.lanveza.meet.net.util.TokenUtil;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;

public class UserInfoHandleUtil {

    public static void OnUserInfoFresh(final UserInfo userInfo, boolean ignoreToken, boolean selfLogin) {
        //当前用户本身是客服账号时清空客服账号列表
        if (RuntimeData.getInstance().getSystemConfigClient() != null && userInfo != null && RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceAccounts().contains(userInfo.getTimIdentity())) {
            RuntimeData.getInstance().getSystemConfigClient().setCustomerServiceAccounts(new ArrayList<>());
        }
        // Null means logged out: IM is logged out with callbacks that ignore the result, and the
        // token refresh and login-status event get null on a background thread.
        if (userInfo == null) {
            IMManager.logout(new IUIKitCallBack() {
                @Override
                public void onError(String module, int errCode, String errMsg) {

                }

                @Override
                public void onSuccess(Object data) {

                }
            });
            AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    TokenUtil.freshToken(userInfo);
                    RxBus.get().send(UserLoginStatusChangeEvent.builder().userInfo(userInfo).build());
                }
            });
        }
        // This is computed before the gender branch below may replace the stored user, so the
        // comparison still sees the previous account. For example, stored id 5 and incoming id 7
        // gives true, while the same id gives false.
        boolean accountChanged = userInfo != null && (RuntimeData.getInstance().getUserInfo() == null || !userInfo.getId().equals(RuntimeData.getInstance().getUserInfo().getId()));
        //性别发生变化
        if (userInfo != null && RuntimeData.getInstance().getUserInfo() != null && GenderEnum.getByValue(RuntimeData.getInstance().getUserInfo().getGender()) != GenderEnum.getByValue(userInfo.getGender())) {
            // The stored user is only replaced here, when the mapped gender differs from the
            // stored user's. A login-status event follows only when the new gender is known.
            RuntimeData.getInstance().setUserInfo(userInfo);
            if (GenderEnum.getByValue(userInfo.getGender()) != GenderEnum.UNKNWON) {
                RxBus.get().send(UserLoginStatusChangeEvent.builder().userInfo(userInfo).build());
            }
        }
        if (selfLogin || accountChanged) {
            //需要先登出原有的账号，然后再用新的账号登录
            IMManager.logout(new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    LogUtil.d("IM登出成功", "");
                    loginIM(userInfo);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    loginIM(userInfo);
                    LogUtil.d("IM登出失败", "onError:" + module + "#errCode=" + errCode + "#errMsg=" + errMsg);
                }
            });
            // ignoreToken only skips the token refresh and its gender-gated event; the IM relogin
            // above still runs.
            if (!ignoreToken) {
                AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        TokenUtil.freshToken(userInfo);
                        if (GenderEnum.getByValue(userInfo.getGender()) != GenderEnum.UNKNWON) {
                            RxBus.get().send(UserLoginStatusChangeEvent.builder().userInfo(userInfo).build());
                        }
                    }
                });
            }
        }
        //抛出用户状态改变的事件
        RxBus.get().send(UserInfoChangeEvent.builder().userInfo(userInfo).build());
    }

    /**
     * Called only from the logout callbacks, so userInfo must be non-null. The identity is turned
     * into a string by concatenation, so an identity of 12345 becomes "12345".
     */
    private static void loginIM(final UserInfo userInfo) {
        //登录IM账号
        IMManager.login(userInfo.getTimIdentity() + "", userInfo.getTimUserSign(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.d("IM登录", "成功===>" + userInfo.getTimIdentity());
                // Message handling and push settings are set up only after login succeeds; on
                // failure the error is just logged.
                InstanceMessageManager.getInstance().init();
                PushConfigUtil.setIMPushConfig();
                PushConfigUtil.setHuaWeiPushConfig();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtil.d("IM登录", "失败===>errCode:" + errCode + "@errMsg:" + errMsg + "@userId:" + userInfo.getTimIdentity());
            }
        });
    }

    /**
     * Convenience overload that treats the refresh as not being a self login.
     */
    public static void OnUserInfoFresh(UserInfo userInfo, boolean ignoreToken) {
        OnUserInfoFresh(userInfo, ignoreToken, false);
    }

    /**
     * Convenience overload that also keeps the token refresh enabled.
     */
    public static void OnUserInfoFresh(UserInfo userInfo) {
        OnUserInfoFresh(userInfo, false);
    }

    /**
     * The logout event is sent right after the null refresh returns, which may be before its
     * background token refresh has run.
     */
    public static void logout() {
        OnUserInfoFresh(null);
        RxBus.get().send(AccountLogoutEvent.builder().build());
    }

}
