/*
 * Robolectric tests of the Mine tab and its settings at a fixed 360x760dp screen: editing nickname
 * and labels, applying for, paying for and cancelling certification, the SMS and auto-hello
 * switches, credit history, logout, account deletion and switching to a customer-service-bound
 * account. Each test logs in through LoginTest helpers and may change backend data first. mine or
 * settings then launches the app, closes the one-key hello prompt through ProfileTest and opens
 * the tab or the settings page. Several checks read the result back from RuntimeData or the server
 * as well as from the screen.
 */
package com.lanveza.meet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.lanveza.meet.TestBackend;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.PayForEnum;
import com.lanveza.meet.driver.Host;
import com.lanveza.meet.net.http.RetrofitManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Mine tab and its settings: profile edits, certification, switches, credit, accounts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MineTest {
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

    /** Launches logged in and opens the Mine tab. */
    private void mine() throws Exception {
        host.launch();
        // Closes the one-key hello prompt through ProfileTest before the tab is tapped.
        ProfileTest.closeOneKeyHello(host);
        host.tap("我的");
        host.settle(1);
    }

    private void settings() throws Exception {
        mine();
        host.tap("iv_setting");
        host.settle(1);
    }

    @Test
    public void theNicknameAndTheLabelsAreEdited() throws Exception {
        LoginTest.loginThroughTheModel("13900012001");
        mine();
        host.tap("tv_edit");
        host.settle(1);
        host.tap("rl_nick");
        host.settle(1);
        host.type("et_content", "阿杰");
        host.tap("tv_save");
        host.settle(2);
        host.tap("rl_label");
        host.settle(1);
        // The three labels tapped here are saved as a JSON array string in the same order, as the
        // final check expects.
        host.tap("上进");
        host.tap("阳光");
        host.tap("顾家");
        host.tap("tv_save");
        host.settle(2);

        assertTrue(host.screen().contains("阿杰"));
        UserInfo me = RuntimeData.getInstance().getUserInfo();
        assertEquals("阿杰", me.getNickname());
        assertEquals("[\"上进\",\"阳光\",\"顾家\"]", me.getCharacterLabel());
    }

    @Test
    public void aCertificationIsAppliedForPaidAndCancelled() throws Exception {
        UserInfo me = LoginTest.loginThroughTheModel("13900012011", GenderEnum.GIRL);
        // Charges the balance on the backend before launch; the last check expects the in-memory
        // balance to be 24.0 after paying the deposit and cancelling.
        TestBackend.get().pay(me.getId(), PayForEnum.CHARGE_BALANCE, "3");
        mine();
        host.tap("tv_go_vip_or_auth");
        host.settle(2);
        host.type("et_name", "李娜");
        host.type("et_phone", "13900012011");
        host.tap("cl_head");
        host.settle(2);
        host.tap("btn_submit");
        host.settle(3);
        // The first submit leads to the deposit step with its amount; the second submit, the
        // agreement tick and pay leave the certification pending until it is cancelled.
        assertTrue(host.screen().contains("缴纳保证金￥50"));

        host.tap("btn_submit");
        host.settle(1);
        host.tap("iv_argument_select");
        host.tap("tv_pay");
        host.settle(4);
        assertTrue(host.screen().contains("认证中"));

        host.tap("tv_cancel_auth");
        host.settle(2);
        assertTrue(host.screen().contains("提交认证"));
        assertEquals(24.0f, RuntimeData.getInstance().getUserInfo().getBalance(), 0.001);
    }

    @Test
    public void smsNoticesAndAutoHelloAreSwitchedAndTheGreetingPicked() throws Exception {
        LoginTest.loginThroughTheModel("13900012021");
        settings();
        host.tap("cl_message_switch");
        host.settle(1);
        host.tap("cl_auto_hi");
        host.settle(1);
        host.tap("cl_hi_content");
        host.settle(1);
        host.tap("在吗？想和你聊聊天");
        host.tap("iv_select_confirm");
        host.settle(2);

        // Switches are checked on screen and again in a fresh userInfo answer, which shows the
        // server stored SMS off (0), auto-hello on (1) and the picked greeting.
        assertFalse(host.find("iv_message_switch").isSelected());
        assertTrue(host.find("iv_auto_hi").isSelected());
        UserInfo saved = RetrofitManager.getInstance().getServer().userInfo().blockingFirst().getData().getUserInfo();
        assertEquals(0, (int) saved.getSmsNotificationSwitch());
        assertEquals(1, (int) saved.getAutoHelloSwitch());
        assertEquals("在吗？想和你聊聊天", saved.getAutoHelloContent());
    }

    @Test
    public void theCreditHistoryShowsTheOperatorsChanges() throws Exception {
        UserInfo me = LoginTest.loginThroughTheModel("13900012031");
        // An operator change of -5 is expected to show as 95.0, i.e. from a score of 100, with its
        // reason and the signed change.
        TestBackend.get().changeCreditScore(me.getId(), -5, "见面爽约被投诉");
        mine();
        host.tap("cl_credit");
        host.settle(2);
        String screen = host.screen();
        assertTrue(screen.contains("信用分 · 95.0分"));
        assertTrue(screen.contains("见面爽约被投诉"));
        assertTrue(screen.contains("-5.0分"));
    }

    @Test
    public void loggingOutLeavesTheMineTabLoggedOut() throws Exception {
        LoginTest.loginThroughTheModel("13900012041");
        settings();
        host.tap("logout");
        host.settle(2);
        assertFalse(RuntimeData.getInstance().isLogin());
        // Back from settings returns to the Mine tab, which now shows the login prompt.
        host.back();
        host.settle(1);
        assertTrue(host.screen().contains("点击登录"));
    }

    @Test
    public void aDeletedAccountIsGoneAndItsPhoneStartsAfresh() throws Exception {
        String mobile = "13900012051";
        UserInfo me = LoginTest.loginThroughTheModel(mobile);
        settings();
        host.tap("cl_account_destroy");
        host.settle(1);
        host.tap("确定注销");
        host.settle(2);
        assertFalse(RuntimeData.getInstance().isLogin());

        host.quit();
        // Logging in again with the same mobile yields a different id, so the deletion removed the
        // account rather than just logging it out.
        assertNotEquals(me.getId(), LoginTest.loginThroughTheModel(mobile).getId());
    }

    @Test
    public void anAccountBoundToTheCustomerServiceSwitchesToAnother() throws Exception {
        UserInfo other = LoginTest.loginThroughTheModel("13900012061");
        // Named while it is the latest login, so the account manager lists the first account under
        // this nickname and the tap below can find it.
        RetrofitManager.getInstance().getServer().editUserInfo("nickName", "小号").blockingFirst();
        UserInfo me = LoginTest.loginThroughTheModel("13900012062");
        TestBackend.get().bindToCustomerService(other.getId());
        // Both accounts are bound to customer service on the backend; tapping the other account's
        // nickname in the account manager makes it the in-memory user.
        TestBackend.get().bindToCustomerService(me.getId());
        settings();
        host.tap("cl_account_manager");
        host.settle(2);
        host.tap("小号");
        host.settle(3);
        assertEquals(other.getId(), RuntimeData.getInstance().getUserInfo().getId());
    }
}
