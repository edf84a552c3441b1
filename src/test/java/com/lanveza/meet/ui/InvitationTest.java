/*
 * Robolectric test of invitation codes at a fixed 360x760dp screen. It builds a two-level referral
 * tree through the API, then drives the Mine tab to redeem another user's code, read the friend
 * counts per level, list the direct friends and exchange friends for VIP. The Before hook only
 * clears the in-memory user and marks the device as returning; it does not reseed the backend.
 */
package com.lanveza.meet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.lanveza.meet.TestBackend;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.driver.Host;
import com.lanveza.meet.net.http.RetrofitManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Invitation codes: redeeming one, the friends they bring by level, and VIP for friends. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class InvitationTest {
    /**
     * Created unlaunched in Before; the test launches it only after all API setup, so the app
     * starts as the last user logged in.
     */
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
     * Registers a user and redeems the inviter's code as that user; the assertion stops the test
     * unless the server answers code 0, and the invited user is returned so it can invite others
     * in turn.
     */
    private static UserInfo invitedBy(String mobile, UserInfo inviter) throws Exception {
        UserInfo u = LoginTest.loginThroughTheModel(mobile);
        assertEquals(0, RetrofitManager.getInstance().getServer().invitationExchange(inviter.getInvitationCode()).blockingFirst().getCode());
        return u;
    }

    @Test
    public void aCodeIsRedeemedFriendsAreCountedByLevelAndOneIsExchangedForVip() throws Exception {
        // someone only supplies a code to redeem; me directly invites two users and friend invites
        // one more, giving me 2 first-level friends and 1 second-level friend.
        UserInfo someone = LoginTest.loginThroughTheModel("13900014001");
        UserInfo me = LoginTest.loginThroughTheModel("13900014002");
        UserInfo friend = invitedBy("13900014003", me);
        invitedBy("13900014004", me);
        invitedBy("13900014005", friend);
        // Each helper call leaves its own user logged in, so me logs in again last and the launch
        // opens as me.
        LoginTest.loginThroughTheModel("13900014002");
        host.launch();
        ProfileTest.closeOneKeyHello(host);
        host.tap("我的");
        host.settle(1);

        host.tap("cl_invitation_code");
        host.settle(1);
        // Fills the first visible EditText, the input of the code dialog opened by the tap above.
        host.visible(EditText.class).get(0).setText(someone.getInvitationCode());
        host.tap("确定");
        host.settle(2);
        assertTrue(host.screen().contains("兑换成功"));

        host.tap("cl_invitation");
        host.settle(2);
        assertEquals("2", ((TextView) host.find("tv_friends_one")).getText().toString());
        assertEquals("1", ((TextView) host.find("tv_friends_two")).getText().toString());
        host.tap("rl_friends_one");
        host.settle(2);
        // Splitting the dump on the item_nick marker gives one more piece than there are markers:
        // 3 pieces minus 1 means two rows, the two direct friends.
        assertEquals(2, host.screen().split("\\[item_nick\\]").length - 1);
        host.back();
        host.settle(1);

        host.tap("tv_exchange_vip");
        host.settle(2);
        assertTrue(((TextView) host.find("vip_exchange_info")).getText().toString().contains("已兑换次数：1"));
        // After one exchange the info text counts 1 and the in-memory user is at VIP grade 1.
        assertEquals(1, (int) RuntimeData.getInstance().getUserInfo().getVipGrade());
    }
}
