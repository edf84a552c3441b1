/*
 * Robolectric UI tests that drive the home tab and the screens it opens through a Host driver,
 * against the seeded MeetBackend. They cover swiping cards up to the daily limit, searching by
 * part of a nickname, and signing up for an invitation and accepting it across three logins. They
 * also cover hiding, bumping and deleting a published invitation, real-time matching, and the
 * listing tabs. Every test starts from reseeded data, with no user in memory and the
 * returning-device preferences set, so a launch lands on the main screen. Tests log in through
 * LoginTest helpers before a Host is launched, and only one Host is kept live at a time.
 */
package com.lanveza.meet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lanveza.meet.TestBackend;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.CertTypeEnum;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.PayForEnum;
import com.lanveza.meet.driver.Host;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.ui.activity.PersonalDetailActivity;
import com.lanveza.meet.ui.activity.VIPRechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.MeetBackend;

/** The Home tab and what it opens, against the seeded stand-in (seed.json: users near the device in Shanghai). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set in the Before hook and seeded there before every test, so each test starts from the seed
     * data whatever earlier tests wrote (payments, sign-ups, published invitations).
     */
    private MeetBackend backend;
    /**
     * Null until a test launches the app, which is why the After hook checks it before quitting.
     */
    private Host host;

    @Before
    public void seeded() throws Exception {
        backend = TestBackend.get();
        backend.seed();
        // Clearing the in-memory user makes each test choose who is logged in; seenBefore marks
        // the agreement, guide and nearby greeting as done, so launches skip those screens.
        RuntimeData.getInstance().setUserInfo(null);
        LaunchTest.seenBefore();
    }

    @After
    public void quit() {
        if (host != null) host.quit();
    }

    /** A seed user certified by the fast certification's deposit (paid by the test), once. */
    static void certified(String mobile) throws Exception {
        // Logs in as the given user and asks the server for fast certification; only a result code
        // of 0 leads to the deposit being paid on the backend for the FAST type code, so any other
        // code skips the payment.
        UserInfo user = LoginTest.login(mobile);
        if (RetrofitManager.getInstance().getServer().applyForCertFast().blockingFirst().getCode() == 0) {
            TestBackend.get().pay(user.getId(), PayForEnum.SECURITY_DEPOSIT, String.valueOf(CertTypeEnum.FAST.getTypeCode()));
        }
    }

    private void launchAs(String mobile) throws Exception {
        // Quits the running instance before logging in again, so the new launch is the only live
        // one and cold-starts with the user this login saved.
        if (host != null) host.quit();
        LoginTest.login(mobile);
        host = new Host().launch();
    }

    @Test
    public void aRightSwipeFollowsTheTopCardAndTheDailyLimitOpensTheVipScreen() throws Exception {
        // With a limit of 1 the first right swipe uses up the day and the second reaches the
        // limit; the finally block puts back 20 so later tests on the same backend are not capped.
        backend.setDailyInvitationLimit(1);
        try {
            LoginTest.loginThroughTheModel("13900000201");
            host = new Host().launch();
            List<TextView> cards = host.visible(TextView.class);
            // Keeps only nickname views; the last one listed is read as the top card, the one the
            // right swipe below acts on.
            cards.removeIf(v -> v.getId() != com.lanveza.meet.R.id.item_nick);
            String liked = cards.get(cards.size() - 1).getText().toString();
            host.swipe("cardLayout", "right");
            host.settle(2);
            // Dismisses the dialog shown after the first swipe, so the second swipe reaches the
            // card stack again.
            host.tap("已了然");
            host.swipe("cardLayout", "right");
            host.settle(2);
            // Over the limit, the second swipe opens the VIP recharge screen instead of following
            // anyone.
            assertEquals(VIPRechargeActivity.class, host.top().getClass());
            host.back();
            host.settle(1);
            // Back from the recharge screen the out-of-swipes notice is still showing; it is
            // dismissed before moving to the chat tab's follow list.
            assertTrue(host.screen().contains("滑动次数已经用光"));
            host.tap("明天再来");
            host.tap("ll_tab_chat");
            host.tap("关注");
            host.tap("我的关注");
            host.settle(2);
            // The nickname read before the first swipe is listed under the user's follows, showing
            // that the first swipe followed the top card.
            assertTrue(host.screen().contains(liked));
        } finally {
            backend.setDailyInvitationLimit(20);
        }
    }

    @Test
    public void usersAreFoundByPartOfTheirNickname() throws Exception {
        launchAs("13800000005");
        host.tap("iv_search");
        host.settle(1);
        // The search text is only part of one seeded nickname; the next two checks show that
        // nickname matches while another seeded user is filtered out, and tapping the result opens
        // that user's profile.
        host.type("et_search_content", "小雨");
        host.tap("tv_btn_search");
        host.settle(2);
        assertTrue(host.screen().contains("林小雨"));
        assertFalse(host.screen().contains("苏晴"));
        host.tap("林小雨");
        host.settle(2);
        assertEquals(PersonalDetailActivity.class, host.top().getClass());
    }

    @Test
    public void anInvitationIsSignedUpForOnceThenAcceptedByItsOwnerWhoseContactTheSignerSees() throws Exception {
        // 赵敏's invitation asks for VIP1 and her contact for a diamond VIP: 王磊 buys a month of it (paid by the test)
        backend.pay(LoginTest.login("13800000004").getId(), PayForEnum.VIP_DIAMOND, "4");
        // The payment is made before this login and launch, so the app loads the user already
        // holding the VIP grade the invitation and its contact require.
        launchAs("13800000004");
        host.tap("见面邀约");
        host.settle(2);
        host.tap("赵敏");
        host.settle(2);
        // The first sign-up succeeds and the second on the same invitation is refused with the
        // already-signed-up message: one sign-up per user per invitation.
        host.tap("我要报名");
        host.settle(2);
        assertTrue(host.screen().contains("操作成功"));
        host.tap("我要报名");
        host.settle(2);
        assertTrue(host.screen().contains("您已经报名过该发布"));

        // Relaunching as the invitation's owner shows the waiting sign-up as a notice at start;
        // back dismisses it before the received invitations list is opened.
        launchAs("13800000006");
        assertTrue(host.screen().contains("您收到新的报名"));
        host.back();
        host.tap("ll_tab_publish");
        host.tap("我的邀约");
        host.tap("收到的邀约");
        host.settle(2);
        // Accepts the only received sign-up, the one made above.
        host.tap("item_accept");
        host.settle(2);
        assertTrue(host.screen().contains("接受成功"));

        // Back as the signer, the successful invitations list shows the owner's contact, which the
        // check below finds now that the owner has accepted.
        launchAs("13800000004");
        host.tap("ll_tab_publish");
        host.tap("我的邀约");
        host.tap("邀约成功");
        host.settle(2);
        host.tap("item_contact");
        host.settle(2);
        assertTrue(host.screen().contains("微信：zhaomin_99"));
    }

    @Test
    public void aPublishedInvitationIsHiddenShownBumpedAndDeleted() throws Exception {
        LoginTest.loginThroughTheModel("13900000202", GenderEnum.GIRL);
        // The invitation is published through the API before launch, with the same arguments
        // LoginTest uses, so the published list already holds one item when the tab opens.
        RetrofitManager.getInstance().getServer().publishSkilled(22, 2, "wx_202", "", 2, 100.0, 0, 60.0, 0, 0).blockingFirst();
        host = new Host().launch();
        host.tap("ll_tab_publish");
        host.tap("我的邀约");
        host.tap("已发布");
        host.settle(2);
        // Hiding and then refreshing shows a hidden invitation cannot be bumped; the second tap on
        // the same button shows it again, after which the refresh succeeds.
        host.tap("item_hide");
        host.settle(2);
        assertTrue(host.screen().contains("已隐藏"));
        host.tap("item_refresh");
        host.settle(2);
        assertTrue(host.screen().contains("无法刷新"));
        host.tap("item_hide");
        host.settle(2);
        assertTrue(host.screen().contains("已显示"));
        host.tap("item_refresh");
        host.settle(2);
        assertTrue(host.screen().contains("刷新成功"));
        host.tap("item_delete");
        host.tap("确定");
        host.settle(2);
        String screen = host.screen();
        assertTrue(screen.contains("删除成功"));
        // The screen dump includes view ids, so the missing hide button's id shows the deleted
        // item has left the list.
        assertFalse(screen.contains("item_hide"));
    }

    @Test
    public void aRealTimeMatchFindsAnOnlineUserNearby() throws Exception {
        launchAs("13800000005");
        host.tap("tv_nearby_match");
        // Matching gets a longer settle than other steps before the result card, with its distance
        // and chat button, is checked.
        host.settle(10);
        String screen = host.screen();
        // The screen dump is the failure message, so a failed match reports what was showing.
        assertTrue(screen, screen.contains("距离"));
        assertTrue(screen.contains("去聊天"));
    }

    @Test
    public void videosAlbumsShadowLoversAndGoldServicersAreListed() throws Exception {
        // 情感屋 lists certified servicers
        certified("13800000003");
        // certified left another user logged in, so this relaunch switches to the viewing user
        // before the lists are opened.
        launchAs("13800000005");
        host.tap("情感屋");
        host.settle(2);
        assertTrue(host.screen().contains("陈可"));
        host.tap("影子恋人");
        host.settle(2);
        assertTrue(host.screen().contains("温柔体贴"));
        // Moves to the nearby tab's casual list and then its albums sub-tab; each check looks for
        // seeded text belonging to that list.
        host.tap("ll_tab_nearby");
        host.tap("休闲");
        host.settle(2);
        assertTrue(host.screen().contains("share"));
        host.tap("写真集");
        host.settle(2);
        assertTrue(host.screen().contains("海边日落"));
    }
}
