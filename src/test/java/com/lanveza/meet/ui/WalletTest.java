/*
 * Runs wallet flows in the app under Robolectric against TestBackend. It covers a deposit paid
 * from the balance, a payment over the balance being refused, a received gift billed and refunded
 * once, and withdrawals that need a bound Alipay or WeChat account. giftFromAnother gives a user
 * money to refund or withdraw and is also used by NoticeTest. Because it leaves the giver logged
 * in, each caller logs the recipient in again before launching.
 */
package com.lanveza.meet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.lanveza.meet.TestBackend;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.PayForEnum;
import com.lanveza.meet.driver.Host;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.util.HttpModelUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** Paying with the balance, bills and a gift's refund, withdrawing to a bound account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class WalletTest {
    private Host host;

    @Before
    public void returningDevice() throws Exception {
        TestBackend.get();
        RuntimeData.getInstance().setUserInfo(null);
        LaunchTest.seenBefore();
        host = new Host();
    }

    @After
    public void quit() {
        host.quit();
    }

    /**
     * Launches, clears the greeting dialog and opens the Mine tab; each test calls it after its
     * last login.
     */
    private void mine() throws Exception {
        host.launch();
        ProfileTest.closeOneKeyHello(host);
        host.tap("我的");
        host.settle(1);
    }

    /** From the Mine tab to the withdraw screen, with its agreement ticked. */
    private void openWithdrawal() throws Exception {
        host.tap("可提现");
        host.settle(2);
        // The agreement box is ticked on entry, so withdraw() starts from a ticked agreement.
        host.tap("iv_argument_select");
        host.settle(1);
    }

    /** Asks for a withdrawal of the amount on the withdraw screen and confirms it. */
    private void withdraw(String amount) throws Exception {
        host.type("et_money", amount);
        host.tap("tv_submit");
        host.settle(1);
        // Submitting is followed by tapping tv_confirm, then a longer settle for the server's
        // answer.
        host.tap("tv_confirm");
        host.settle(3);
    }

    /** Another user charges their balance (paid by the test) and gives the user a gift of that price from it. */
    static void giftFromAnother(String mobile, UserInfo to, double price) throws Exception {
        UserInfo giver = LoginTest.loginThroughTheModel(mobile);
        // The giver's charge goes through TestBackend.pay rather than the app; the gift itself is
        // paid through the server's balancePay, which must answer code 0.
        TestBackend.get().pay(giver.getId(), PayForEnum.CHARGE_BALANCE, "6");
        assertEquals(0, RetrofitManager.getInstance().getServer().balancePay(price, PayForEnum.SEND_GIFT.getCode(), String.valueOf(to.getId()))
                .blockingFirst().getCode());
    }

    @Test
    public void aDepositIsPaidFromTheBalanceAndAPaymentOverTheBalanceIsRefused() throws Exception {
        UserInfo me = LoginTest.loginThroughTheModel("13900013001", GenderEnum.GIRL);
        TestBackend.get().pay(me.getId(), PayForEnum.CHARGE_BALANCE, "4");
        mine();
        host.tap("tv_go_vip_or_auth");
        host.settle(2);
        host.tap("tv_fast_auth");
        host.settle(2);
        host.tap("btn_submit");
        host.settle(2);
        // The payment screen offers the balance option with 140.0 shown; after paying, the balance
        // is 40.0, which the 50.0 request below exceeds.
        assertTrue(host.screen().contains("余额支付(140.0)"));
        host.tap("iv_argument_select");
        host.tap("tv_pay");
        host.settle(4);
        assertTrue(host.screen().contains("您已完成实名认证"));
        assertEquals(40.0f, RuntimeData.getInstance().getUserInfo().getBalance(), 0.001);

        // A one-element array lets the anonymous callback hand the message back to the test.
        String[] refused = new String[1];
        HttpModelUtil.getInstance().payBalance(50.0, PayForEnum.SECURITY_DEPOSIT, "1", new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public boolean onFailed(int code, String msg) {
                refused[0] = msg;
                // super.onFailed still runs; the test then expects 充值 on screen.
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
            }
        });
        host.settle(2);
        assertEquals("余额不足", refused[0]);
        assertTrue(host.screen().contains("充值"));
    }

    @Test
    public void aReceivedGiftIsBilledAndRefundedToItsGiver() throws Exception {
        UserInfo me = LoginTest.loginThroughTheModel("13900013011");
        giftFromAnother("13900013012", me, 52);
        LoginTest.loginThroughTheModel("13900013011");
        mine();
        host.tap("tv_wallet");
        host.settle(1);
        host.tap("ll_bill");
        host.settle(2);
        String bills = host.screen();
        assertTrue(bills.contains("收到礼物"));
        assertTrue(bills.contains("口红 · 来自老朋友"));
        host.tap("tvRefund");
        host.settle(2);
        assertTrue(host.screen().contains("已退还给对方"));
        // The refund of the 52 gift leaves nothing to withdraw.
        assertEquals(0f, RuntimeData.getInstance().getUserInfo().getCanWithdrawCashSum(), 0.001);
        // A second refund of the same bill is refused with 无效的退款状态.
        host.tap("tvRefund");
        host.settle(2);
        assertTrue(host.screen().contains("无效的退款状态"));
    }

    @Test
    public void aWithdrawalNeedsABoundAccountAndThenShowsInTheHistory() throws Exception {
        UserInfo me = LoginTest.loginThroughTheModel("13900013021");
        giftFromAnother("13900013022", me, 520);
        LoginTest.loginThroughTheModel("13900013021");
        mine();
        openWithdrawal();
        // The 520 gift covers 500, but with no Alipay account bound the screen reports 支付宝账户未绑定.
        withdraw("500");
        assertTrue(host.screen().contains("支付宝账户未绑定"));

        Map<String, String> granted = new HashMap<>();
        granted.put("resultStatus", "9000");
        granted.put("result", "success=true&result_code=200&auth_code=ap-code-13021&alipay_open_id=ap-open-13021&user_id=");
        granted.put("memo", "");
        // AuthTask.nextResult is set before tv_bind_alipay is tapped, so the bind flow receives
        // this map as the auth result.
        AuthTask.nextResult = granted;
        host.tap("tv_bind_alipay");
        host.settle(3);
        withdraw("500");
        assertTrue(host.screen().contains("提现申请已提交"));
        // The pending amount is shown as a float string, so 500 becomes 500.0.
        assertEquals("500.0", ((TextView) host.find("tv_withdrawing")).getText().toString());

        host.tap("iv_more");
        host.settle(2);
        assertTrue(host.screen().contains("500"));
    }

    @Test
    public void aUserWithOnlyWechatBoundWithdrawsToWechat() throws Exception {
        UserInfo me = LoginTest.loginThroughTheModel("13900013031");
        giftFromAnother("13900013032", me, 520);
        LoginTest.loginThroughTheModel("13900013031");
        // A WeChat open id is attached through loginByWechat while this user is logged in, with no
        // Alipay bind, and the later withdrawal must still succeed.
        assertEquals(0, RetrofitManager.getInstance().getServer().loginByWechat("wx-open-13031", "阿微", "1", "", "", "", "")
                .blockingFirst().getCode());
        LoginTest.loginThroughTheModel("13900013031");
        mine();
        openWithdrawal();
        withdraw("500");
        assertTrue(host.screen().contains("提现申请已提交"));
    }
}
