/*
 * Robolectric tests of login from the gate a logged-out user meets, plus static helpers other test
 * classes use to put a logged-in user in place without the UI. login requests an SMS code from the
 * server, reads it back from the backend and logs in through the verify-code model;
 * loginThroughTheModel then sets the nickname and gender through the complete-info model. Both
 * helpers wait for Callback to fill a one-element array, then save the user through
 * UserInfoHandleUtil. The Before hook opens search, which asks a logged-out user to log in,
 * reaches the login screen and ticks the agreement box before any test step runs.
 */
package com.lanveza.meet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanveza.meet.MainActivity;
import com.lanveza.meet.TestBackend;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.SMSTypeEnum;
import com.lanveza.meet.driver.Host;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentLoginCompleteInfoModel;
import com.lanveza.meet.model.FragmentLoginVerifyCodeModel;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.util.TokenUtil;
import com.lanveza.meet.ui.activity.LoginActivity;
import com.lanveza.meet.ui.activity.LoginBindPhoneActivity;
import com.lanveza.meet.util.UserInfoHandleUtil;
import com.alipay.sdk.app.AuthTask;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import backend.MeetBackend;

/** Logging in from the login gate, by SMS code and through the third-party stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Host host;
    private MeetBackend backend;

    @Before
    public void loggedOutAtTheLoginScreen() throws Exception {
        backend = TestBackend.get();
        RuntimeData.getInstance().setUserInfo(null);
        LaunchTest.seenBefore();
        host = new Host().launch();
        host.tap("iv_search");
        host.settle(1);
        // With nobody logged in, search shows a login prompt; confirming it opens the login
        // screen.
        assertTrue(host.screen().contains("您尚未登录"));
        host.tap("tv_confirm");
        host.settle(2);
        assertEquals(LoginActivity.class, host.top().getClass());
        host.tap("cb_agree");
    }

    @After
    public void quit() {
        host.quit();
    }

    /** What an earlier session left: a user registered by phone and code, with nickname and gender, saved as the app saves it. */
    static UserInfo loginThroughTheModel(String mobile) throws Exception {
        return loginThroughTheModel(mobile, GenderEnum.BOY);
    }

    static UserInfo loginThroughTheModel(String mobile, GenderEnum gender) throws Exception {
        login(mobile);
        UserInfo[] user = new UserInfo[1];
        // Fills in a fixed nickname, the one MainScreenTest later looks for on screen; once the
        // callback has delivered the user, it is saved with the one-argument refresh.
        new FragmentLoginCompleteInfoModel().completeInfoBase("老朋友", gender, new Callback(user));
        TestBackend.await(() -> user[0] != null);
        UserInfoHandleUtil.OnUserInfoFresh(user[0]);
        return user[0];
    }

    /** A user (new or seeded) logged in by phone and code, saved as the app saves it. */
    static UserInfo login(String mobile) throws Exception {
        MeetBackend backend = TestBackend.get();
        // Sets the stored token to null before the code request, so it is not sent with the
        // previous user's token.
        TokenUtil.freshToken(null);
        RetrofitManager.getInstance().getServer().getVerify(mobile, SMSTypeEnum.SMS_NORMAL.getCode()).blockingFirst();
        UserInfo[] user = new UserInfo[1];
        // Takes the code from the backend's record of the last code sent to this mobile, so the
        // model login gets the real code without the UI.
        new FragmentLoginVerifyCodeModel().login(mobile, backend.lastVerifyCode(mobile), new Callback(user));
        TestBackend.await(() -> user[0] != null);
        // a self login (IM logs in again, also after a user of the other gender) keeping the token the login bound:
        // a refresh in the background could land after the next login
        UserInfoHandleUtil.OnUserInfoFresh(user[0], true, true);
        return user[0];
    }

    /**
     * Only onSuccess writes into the caller's one-element array, which the helpers poll with
     * TestBackend.await; a failed call leaves it null.
     */
    static class Callback extends ResponseCallBack<UserInfo> {
        private final UserInfo[] into;

        Callback(UserInfo[] into) {
            this.into = into;
        }

        @Override
        public void onSuccess(UserInfo data) {
            into[0] = data;
        }

        @Override
        public void retry() {
        }
    }

    private void askCode(String mobile) throws Exception {
        host.type("et_phone", mobile);
        host.tap("tv_get_verify");
        host.settle(2);
    }

    @Test
    public void aKnownUserLogsInWithTheSmsCodeAndAWrongCodeIsRefused() throws Exception {
        String mobile = "13900000011";
        loginThroughTheModel(mobile);
        RuntimeData.getInstance().setUserInfo(null);
        askCode(mobile);
        String code = backend.lastVerifyCode(mobile);

        // Types a code that cannot be the real one: 1111 when the real code is 0000 and 0000
        // otherwise.
        host.type("verifyCodeEditText", code.equals("0000") ? "1111" : "0000");
        host.settle(2);
        assertTrue(host.screen().contains("验证码错误"));
        assertEquals(LoginActivity.class, host.top().getClass());

        host.type("verifyCodeEditText", code);
        host.settle(3);
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals(mobile, RuntimeData.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void aNewUserGivesANicknameAndGenderAndAnEmptyNicknameIsStopped() throws Exception {
        String mobile = "13900000012";
        askCode(mobile);
        host.type("verifyCodeEditText", backend.lastVerifyCode(mobile));
        host.settle(3);
        // A mobile with no account moves to the profile step, seen by the nickname field's id in
        // the screen dump.
        assertTrue(host.screen().contains("et_nickname"));

        // Next with an empty nickname is refused with the length message, and the login screen
        // stays on top.
        host.tap("iv_next");
        host.settle(2);
        assertTrue(host.screen().contains("昵称长度不合法"));
        assertEquals(LoginActivity.class, host.top().getClass());

        host.type("et_nickname", "小雨");
        host.tap("rb_sex_girl");
        host.tap("iv_next");
        host.settle(3);
        assertEquals(MainActivity.class, host.top().getClass());
        UserInfo me = RuntimeData.getInstance().getUserInfo();
        assertEquals("小雨", me.getNickname());
        assertEquals(GenderEnum.GIRL, GenderEnum.getByValue(me.getGender()));
    }

    @Test
    public void switchingToAnAccountOfTheOtherGenderLogsTheImInAsThatAccount() throws Exception {
        UserInfo girl = loginThroughTheModel("13900000081", GenderEnum.GIRL);
        loginThroughTheModel("13900000082");
        // Refreshes as the girl again with one flag, then waits until the IM SDK's login user
        // equals her IM identity as a string.
        UserInfoHandleUtil.OnUserInfoFresh(girl, true);
        TestBackend.await(() -> String.valueOf(girl.getTimIdentity()).equals(V2TIMManager.getInstance().getLoginUser()));
    }

    @Test
    public void oneKeyWechatAndAlipayLoginTellTheUserTheyAreNotAvailable() throws Exception {
        host.tap("iv_onekey");
        host.settle(1);
        assertTrue(host.screen().contains("不支持一键登录"));
        host.tap("iv_wechat");
        host.settle(1);
        assertTrue(host.screen().contains("未安装微信"));
        host.tap("iv_alipay");
        host.settle(3);
        assertTrue(host.screen().contains("支付宝授权失败"));
        assertFalse(RuntimeData.getInstance().isLogin());
    }

    @Test
    public void anAlipayUserWithoutAPhoneBindsOne() throws Exception {
        Map<String, String> granted = new HashMap<>();
        granted.put("resultStatus", "9000");
        // A successful Alipay authorisation result with an empty user_id, handed to AuthTask as
        // the result of its next auth call.
        granted.put("result", "success=true&result_code=200&auth_code=ap-code-31&alipay_open_id=ap-open-31&user_id=");
        granted.put("memo", "");
        AuthTask.nextResult = granted;
        host.tap("iv_alipay");
        host.settle(3);
        assertEquals(LoginBindPhoneActivity.class, host.top().getClass());

        String mobile = "13900000031";
        host.type("et_phone", mobile);
        host.tap("getVerifyCode");
        host.settle(2);
        host.type("et_verify_code", backend.lastVerifyCode(mobile));
        host.tap("tv_bind_finish");
        host.settle(3);
        // After binding, the user holds the bound mobile but stays on the login screen at the
        // nickname step, since this account has no profile yet.
        assertEquals(mobile, RuntimeData.getInstance().getUserInfo().getMobile());
        assertEquals(LoginActivity.class, host.top().getClass());
        assertTrue(host.screen().contains("et_nickname"));
    }

    @Test
    public void aSignUpWaitingForTheOwnerShowsOverTheMainScreenOnceHeLogsIn() throws Exception {
        String mobile = "13900000043";
        loginThroughTheModel(mobile);
        // The owner publishes an invitation and a second user signs up for it, both through the
        // API, so the owner has a sign-up waiting when logging in through the UI.
        Long invitation = RetrofitManager.getInstance().getServer().publishSkilled(22, 2, "wx_43", "", 2, 100.0, 0, 60.0, 0, 0)
                .blockingFirst().getData().getPublishContent().getId();
        loginThroughTheModel("13900000044", GenderEnum.GIRL);
        RetrofitManager.getInstance().getServer().signUp(invitation).blockingFirst();
        RuntimeData.getInstance().setUserInfo(null);
        askCode(mobile);
        host.type("verifyCodeEditText", backend.lastVerifyCode(mobile));
        // the login's answers arrive while the login screen is still closing
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        host.settle(2);
        assertEquals(MainActivity.class, host.top().getClass());
        assertTrue(host.screen().contains("您收到新的报名"));
    }
}
