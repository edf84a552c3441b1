/*
 * Robolectric tests of the main screen: tab switching and the route from the like-me row to the
 * visitors page of the chat tab, the chat tab's unread badge, and the logout that follows when the
 * server reports the account blocked. Before each test the in-memory user is cleared and the
 * device marked as returning. Each test logs in through LoginTest helpers before launching, and
 * visiblePages reads the current item of every visible ViewPager to check nested page positions.
 */
package com.lanveza.meet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanveza.meet.MainActivity;
import com.lanveza.meet.TestBackend;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.driver.Host;
import com.lanveza.meet.enums.OnlyVisitEnum;
import com.lanveza.meet.net.http.RetrofitManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The main screen: its tabs and routes, the unread badge, and the server's word that the account is gone. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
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
     * Collects each visible ViewPager's current item in the order host.visible lists them; the
     * caller compares the list's string form.
     */
    private List<Integer> visiblePages() {
        List<Integer> pages = new ArrayList<>();
        for (ViewPager pager : host.visible(ViewPager.class)) pages.add(pager.getCurrentItem());
        return pages;
    }

    @Test
    public void tabsSwitchAndTheLikeMeRowLeadsToTheVisitorsPageOfTheChatTab() throws Exception {
        LoginTest.loginThroughTheModel("13900000041");
        host.launch();
        host.tap("我的");
        host.settle(1);
        assertTrue(host.find("ll_tab_mine").isSelected());
        // The nickname loginThroughTheModel gives shows the Mine tab loaded the logged-in user.
        assertTrue(host.screen().contains("老朋友"));

        host.tap("首页");
        host.tap("见面邀约");
        host.settle(1);
        host.tap("cl_like_me");
        host.settle(2);
        assertTrue(host.find("ll_tab_chat").isSelected());
        // Two ViewPagers are visible and both are at index 1, the visitors page of the chat tab.
        assertEquals("[1, 1]", visiblePages().toString());
    }

    @Test
    public void theChatTabBadgeCountsNewFansAndVisitors() throws Exception {
        UserInfo me = LoginTest.loginThroughTheModel("13900000051");
        LoginTest.loginThroughTheModel("13900000052");
        // The second user follows the first once as a fan (only-visit NO) and once as a visit only
        // (YES), so the badge counts 2: one new fan and one visitor.
        RetrofitManager.getInstance().getServer().addAttention(me.getId(), OnlyVisitEnum.NO.getCode()).blockingFirst();
        RetrofitManager.getInstance().getServer().addAttention(me.getId(), OnlyVisitEnum.YES.getCode()).blockingFirst();
        // Logs the first user back in last so the launch shows that user's badge.
        LoginTest.loginThroughTheModel("13900000051");

        host.launch();
        assertEquals("2", ((TextView) host.find("tv_chat_unread")).getText().toString());
    }

    @Test
    public void aBlacklistedAccountIsLoggedOut() throws Exception {
        UserInfo me = LoginTest.loginThroughTheModel("13900000061");
        host.launch();
        assertEquals(MainActivity.class, host.top().getClass());
        // Blocked on the backend after the launch, so the app only learns of it from the server
        // answer that opening the chat tab brings.
        TestBackend.get().blockUser(me.getId());
        host.tap("消息");
        host.settle(3);
        assertTrue(host.screen().contains("用户已被系统拉黑或删除"));
        assertFalse(RuntimeData.getInstance().isLogin());
    }
}
