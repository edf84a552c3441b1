/*
 * Drives another user's profile and the profile-completion flow through the app in Robolectric,
 * with accounts made by LoginTest. Checks are made against the screen, the server and
 * TestBackend's records. openProfile reaches a profile through the Home tab's search after
 * closeOneKeyHello clears the greeting dialog, and other tests call closeOneKeyHello too. Each
 * test logs in the other account first and the acting user last, before launch.
 */
package com.lanveza.meet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanveza.meet.TestBackend;
import com.lanveza.meet.common.bean.Attention;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.driver.Host;
import com.lanveza.meet.enums.OnlyVisitEnum;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.ui.activity.PersonalDetailActivity;
import com.lanveza.meet.ui.activity.mine.MineCompleteInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/** Another user's profile (visit, follow, block, report) and completing one's own in two steps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class ProfileTest {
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

    /** The Home tab offers a logged-in user the one-key hello dialog at launch; it is closed. */
    static void closeOneKeyHello(Host host) {
        // Does nothing unless a dialog is up and the screen text contains 一键打招呼, so it can be
        // called whether or not the dialog appeared.
        if (host.topDialog() != null && host.screen().contains("一键打招呼")) {
            host.tap("btn_close");
        }
    }

    /** From the Home tab's search by id to the user's profile. */
    static void openProfile(Host host, long userId) throws Exception {
        closeOneKeyHello(host);
        host.tap("iv_search");
        host.settle(1);
        host.type("et_search_content", String.valueOf(userId));
        host.tap("tv_btn_search");
        host.settle(2);
        // Taps the view with id nickname among the results; the assert below fails here if no
        // profile page opened.
        host.tap("nickname");
        host.settle(2);
        assertEquals(PersonalDetailActivity.class, host.top().getClass());
    }

    @Test
    public void aProfileOpenedLeavesAVisitAndTheHeartFollowsAndUnfollows() throws Exception {
        UserInfo her = LoginTest.loginThroughTheModel("13900011001");
        UserInfo me = LoginTest.loginThroughTheModel("13900011002");
        host.launch();
        openProfile(host, her.getId());
        // The shown number is 11789876790 plus the user id, after two spaces: an id of 5 gives
        // 影子恋人号  11789876795.
        assertTrue(host.screen().contains("影子恋人号  " + (11789876790L + her.getId())));

        host.tap("iv_add_attention");
        host.settle(2);
        assertTrue(host.find("iv_add_attention").isSelected());
        host.tap("iv_add_attention");
        host.settle(2);
        assertFalse(host.find("iv_add_attention").isSelected());

        // The app is closed and the session switched to her before the visitor list is fetched
        // with OnlyVisitEnum.YES; the visitor is expected as its first entry.
        host.quit();
        LoginTest.loginThroughTheModel("13900011001");
        List<Attention> visitors = RetrofitManager.getInstance().getServer().attentionMeList(OnlyVisitEnum.YES.getCode(), 1)
                .blockingFirst().getData().getAttentionList();
        assertEquals(me.getId(), visitors.get(0).getUserId());
    }

    @Test
    public void aBlockedUserStaysInTheBlacklistUntilRemoved() throws Exception {
        UserInfo him = LoginTest.loginThroughTheModel("13900011011");
        LoginTest.loginThroughTheModel("13900011012");
        host.launch();
        openProfile(host, him.getId());
        host.tap("iv_more");
        host.settle(1);
        host.tap("tv_add_black_list");
        host.settle(2);
        assertTrue(host.screen().contains("已将Ta加入黑名单"));

        // Backs out of the pages opened by openProfile to the tab bar before going to settings.
        for (int i = 0; i < 3; i++) {
            host.back();
            host.settle(1);
        }
        host.tap("我的");
        host.settle(1);
        host.tap("iv_setting");
        host.settle(1);
        host.tap("cl_blocked_list");
        host.settle(2);
        // screen() is matched on the row's view id here, so these checks tell whether a row
        // exists, not whose it is.
        assertTrue(host.screen().contains("item_nick"));
        host.tap("item_remove");
        host.settle(2);
        assertFalse(host.screen().contains("item_nick"));
    }

    @Test
    public void aReportCarriesItsReasonTextAndPicture() throws Exception {
        UserInfo him = LoginTest.loginThroughTheModel("13900011021");
        LoginTest.loginThroughTheModel("13900011022");
        host.launch();
        openProfile(host, him.getId());
        host.tap("iv_more");
        host.settle(1);
        host.tap("tv_report");
        host.settle(1);
        host.tap("诈骗");
        host.type("et_content", "冒充客服骗钱");
        host.tap("添加图片");
        host.settle(3);
        host.tap("tv_submit");
        host.settle(3);
        assertTrue(host.screen().contains("举报成功"));

        List<Map<String, String>> reports = TestBackend.get().reports();
        // The last entry is taken as the report just submitted.
        Map<String, String> report = reports.get(reports.size() - 1);
        assertEquals(String.valueOf(him.getId()), report.get("targetId"));
        // The chosen reason comes in parentheses ahead of the typed text: 诈骗 and 冒充客服骗钱 give
        // (诈骗)冒充客服骗钱.
        assertEquals("(诈骗)冒充客服骗钱", report.get("content"));
        // A path containing /mt/files/ shows that the picture from 添加图片 reached the report.
        assertTrue(report.get("pictures").contains("/mt/files/"));
    }

    @Test
    public void theProfileIsCompletedInTwoStepsWhenThePlatformAsks() throws Exception {
        UserInfo me = LoginTest.loginThroughTheModel("13900011031");
        host.launch();
        // The request comes after launch, so the app has to react while running; the settle gives
        // it time to open the completion screen.
        TestBackend.get().askToCompleteInfo(me.getId());
        host.settle(2);
        assertEquals(MineCompleteInfoActivity.class, host.top().getClass());
        for (String field : new String[]{"tv_birthday", "tv_profession", "tv_height", "tv_weight"}) {
            host.tap(field);
            host.settle(1);
                // Each picker is accepted as it opens: the birthday one through a dialog button
                // labelled OK, the others through iv_select_confirm.
                host.tap(field.equals("tv_birthday") ? "OK" : "iv_select_confirm");
            host.settle(1);
        }
        host.tap("btn_next");
        host.settle(3);

        host.tap("添加图片");
        host.settle(3);
        for (String label : new String[]{"幽默", "稳重", "大方"}) {
            host.tap(label);
        }
        host.tap("tv_bind_finish");
        host.settle(3);
        UserInfo done = RuntimeData.getInstance().getUserInfo();
        // The labels are saved as a JSON array in the order they were tapped.
        assertEquals("[\"幽默\",\"稳重\",\"大方\"]", done.getCharacterLabel());
        assertTrue(done.getPhotos().contains("/mt/files/"));
        // Birthday, income and car are only checked to be set; this test picks no income or car
        // itself.
        assertTrue(done.getBirthday() != null && done.getIncomeYear() != null && done.getCar() != null);
    }
}
