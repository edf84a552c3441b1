/*
 * Logs a user in, has two other accounts send them gifts and publishes two notices to them. It
 * then drives the app in Robolectric through the Chat tab's notice list and system-alert list.
 * After each tap it reads the unread count back from the server, first after opening one item and
 * then after the mark-all-read control.
 */
package com.lanveza.meet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanveza.meet.TestBackend;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.NoticeTypeEnum;
import com.lanveza.meet.driver.Host;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.RetrofitService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Notices and system alerts, opened from the Chat tab's rows and read one and all. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class NoticeTest {
    private Host host;

    /**
     * Each test starts with the backend reached, no user cached in RuntimeData and
     * LaunchTest.seenBefore applied, and only then builds a new Host.
     */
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

    @Test
    public void noticesAndAlertsAreReadOneAndThenAll() throws Exception {
        UserInfo me = LoginTest.loginThroughTheModel("13900015001");
        WalletTest.giftFromAnother("13900015002", me, 52);
        WalletTest.giftFromAnother("13900015003", me, 52);
        // giftFromAnother leaves the last giver logged in, so the session is switched back to the
        // recipient before notices are published and counted.
        LoginTest.loginThroughTheModel("13900015001");
        TestBackend.get().publishNotice(me.getId(), NoticeTypeEnum.NORMAL.getTypeCode(), "周末交友活动", "本周六下午，静安公园见。", null);
        TestBackend.get().publishNotice(me.getId(), NoticeTypeEnum.CERTIFICATE.getTypeCode(), "实名认证上线", "认证后更容易被看到。", null);
        RetrofitService server = RetrofitManager.getInstance().getServer();
        // The count is read before launch and used as a base, so the first check expects it to
        // drop by exactly one.
        int unread = server.noticeList(1, NoticeTypeEnum.ALL.getTypeCode()).blockingFirst().getData().getNoticeEvent().getUnreadCount();
        host.launch();
        ProfileTest.closeOneKeyHello(host);
        host.tap("ll_tab_chat");
        host.settle(2);

        host.tap("通知公告");
        host.settle(2);
        host.tap("周末交友活动");
        host.settle(1);
        // notices to everybody (another test's seed) count beside the user's two
        assertEquals(unread - 1, server.noticeList(1, NoticeTypeEnum.ALL.getTypeCode()).blockingFirst().getData().getNoticeEvent().getUnreadCount());
        host.tap("all_read_btn");
        host.settle(1);
        assertEquals(0, server.noticeList(1, NoticeTypeEnum.ALL.getTypeCode()).blockingFirst().getData().getNoticeEvent().getUnreadCount());
        host.back();
        host.settle(1);

        host.tap("系统提醒");
        host.settle(2);
        assertTrue(host.screen().contains("送给你"));
        host.tap("送给你");
        host.settle(1);
        // Two gifts were received, so two alerts are unread; opening one leaves 1.
        assertEquals(1, server.mySystemAlertList(1).blockingFirst().getData().getSystemAlertEvent().getUnreadCount());
        host.tap("全部已读");
        host.settle(1);
        assertEquals(0, server.mySystemAlertList(1).blockingFirst().getData().getSystemAlertEvent().getUnreadCount());
    }
}
