/*
 * Runs the app through the Host driver to check what reaches it from outside while it runs. The
 * cases are an admin IM message, a chat message shown as a notification, a request rejected for an
 * expired token, and a cancelled WeChat payment. Before each test the backend exists, the current
 * user is cleared, the device is marked as seen before and the third-party SDKs start, in that
 * order, before a new Host is made. After each test the host quits. Each test logs in with its own
 * mobile number, so no account is shared.
 */
package com.lanveza.meet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Notification;

import com.lanveza.meet.BaseApplication;
import com.lanveza.meet.TestBackend;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.driver.Host;
import com.lanveza.meet.net.util.ApiHeaderInfoUtil;
import com.lanveza.meet.ui.activity.ChatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What reaches the app from outside while it runs: IM admin messages, chat notifications, other apps' callbacks. */
@RunWith(RobolectricTestRunner.class)
public class CallbackTest {
    /**
     * Drives the app's activities; it is created fresh before each test and quit after it.
     */
    private Host host;

    @Before
    public void returningDevice() throws Exception {
        // Makes sure the backend exists before anything below connects to it.
        TestBackend.get();
        // Clears any user left by an earlier test, so the login state comes only from this test.
        RuntimeData.getInstance().setUserInfo(null);
        LaunchTest.seenBefore();
        // the SDKs (IM among them) as the app starts them once the agreement was accepted
        ((BaseApplication) RuntimeEnvironment.getApplication()).initThirdPartSDK();
        host = new Host();
    }

    @After
    public void quit() {
        host.quit();
    }

    @Test
    public void theAdminsRechargeReminderShowsItsTextAndTheRechargeSheet() throws Exception {
        LoginTest.loginThroughTheModel("13900001201");
        host.launch();
        // Dismisses the one-key-hello dialog so that later taps and the screen dump reach the main
        // pages.
        ProfileTest.closeOneKeyHello(host);
        // Type 12 from the administrator carries text that must appear as a toast and bring up the
        // recharge sheet.
        V2TIMManager.deliverIncoming("administrator", V2TIMManager.getMessageManager().createTextMessage("{\"messageType\":12,\"messageContent\":\"余额不足，充值后继续聊天\"}"));
        host.settle(2);
        String screen = host.screen();
        assertTrue(screen, screen.contains("(toast) 余额不足，充值后继续聊天"));
        // The screen dump marks dialogs with "+ dialog"; tv_pay identifies the sheet's pay button.
        assertTrue(screen, screen.contains("+ dialog") && screen.contains("tv_pay"));
    }

    @Test
    public void aMessageWhileItsChatIsClosedIsNotifiedAndItsClickOpensTheChat() throws Exception {
        // The sender logs in first and the receiver last, so the app runs as the receiver.
        UserInfo sender = ChatTest.login("13900001211", "阿杰", GenderEnum.BOY);
        ChatTest.login("13900001212", "小静", GenderEnum.GIRL);
        host.launch();
        // No chat is open, so the message must raise a notification titled with the sender's
        // nickname and holding its text.
        V2TIMManager.deliverIncoming(sender.getTimIdentity(), V2TIMManager.getMessageManager().createTextMessage("今晚有空吗"));
        host.settle(1);
        Notification shown = host.notification();
        assertNotNull(shown);
        assertEquals("阿杰", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("今晚有空吗", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        host.tapNotification();
        host.settle(2);
        assertEquals(ChatActivity.class, host.top().getClass());
        // The opened chat targets the sender's IM identity, and tapping the notification removes
        // it.
        assertEquals(sender.getTimIdentity(), ((ChatInfo) host.top().getIntent().getSerializableExtra("chatInfo")).getId());
        assertNull(host.notification());
    }

    @Test
    public void aRequestWithAnExpiredTokenIsRetriedWithTheTokenTheAppRefreshed() throws Exception {
        LoginTest.loginThroughTheModel("13900001231");
        host.launch();
        ProfileTest.closeOneKeyHello(host);
        host.tap("我的");
        host.settle(1);
        host.tap("iv_setting");
        host.settle(1);
        // Keeps the current token before the backend expires all tokens, to check later that a new
        // one replaced it.
        String expired = ApiHeaderInfoUtil.token();
        TestBackend.get().expireTokens();
        // Toggling the message switch sends a request the backend rejects for the expired token.
        // The toast shows, the token changes and the request is retried.
        host.tap("cl_message_switch");
        host.settle(2);
        assertTrue(ShadowToast.showedToast("token过期，请刷新token!"));
        assertNotEquals(expired, ApiHeaderInfoUtil.token());
        // After the retry the switch is off, both in the view and in the stored user's SMS
        // notification setting of 0.
        assertFalse(host.find("iv_message_switch").isSelected());
        assertEquals(0, (int) RuntimeData.getInstance().getUserInfo().getSmsNotificationSwitch());
    }

    @Test
    public void aCancelledWeChatPayReachesTheWaitingPaySheetAsFailed() throws Exception {
        LoginTest.loginThroughTheModel("13900001221", GenderEnum.GIRL);
        // Makes the WeChat app installed, so paying with it hands off to that app.
        host.installWeChat();
        host.launch();
        ProfileTest.closeOneKeyHello(host);
        host.tap("我的");
        host.settle(1);
        host.tap("tv_go_vip_or_auth");
        host.settle(2);
        host.tap("tv_fast_auth");
        host.settle(2);
        host.tap("btn_submit");
        host.settle(2);
        // Chooses WeChat as the payment method and ticks the agreement before paying.
        host.tap("iv_wechat_select");
        host.tap("iv_argument_select");
        host.tap("tv_pay");
        host.settle(2);
        // The last intent sent outside targets the WeChat package, and no failure is shown while
        // the payment is pending.
        assertEquals("com.tencent.mm", host.outside.get(host.outside.size() - 1).getComponent().getPackageName());
        assertFalse(ShadowToast.showedToast("支付失败"));

        // The test answers with result code -2, a cancel. The pay sheet must report failure and
        // stay open.
        host.answerWeChatPay(-2);
        host.settle(2);
        assertTrue(ShadowToast.showedToast("支付失败"));
        String screen = host.screen();
        assertTrue(screen, screen.contains("+ dialog") && screen.contains("tv_pay"));
    }
}
