/*
 * Robolectric UI tests that drive the app through a Host on a fixed 360×760dp screen against a
 * seeded backend, covering publishing flows and the movement feeds, comments and likes. Before
 * each test the backend is reseeded, the stored user is cleared and LaunchTest.seenBefore runs;
 * each test then logs in its own account, launches the Host, taps views by id or visible text with
 * settle calls between steps, and asserts on the screen dump. Some movements are posted straight
 * through the Retrofit server rather than the UI, so tests then pull the list to make them appear.
 * The Host is quit after each test.
 */
package com.lanveza.meet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;
import android.widget.TextView;

import com.lanveza.meet.R;
import com.lanveza.meet.TestBackend;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.driver.Host;
import com.lanveza.meet.net.http.RetrofitManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.MeetBackend;

/** Publishing (movements, invitations, skills, own templates) and the movement feeds, comments and likes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MovementTest {
    private MeetBackend backend;
    /**
     * Stays null until a test launches the app, so quit only guards against a test that fails
     * before launch.
     */
    private Host host;

    @Before
    public void seeded() throws Exception {
        backend = TestBackend.get();
        backend.seed();
        // Clears the cached user so the app starts with no one logged in until a test logs someone
        // in.
        RuntimeData.getInstance().setUserInfo(null);
        LaunchTest.seenBefore();
    }

    @After
    public void quit() {
        if (host != null) host.quit();
    }

    /** A movement published as the app publishes one, by the user logged in, with the photos of a seeded user as its pictures. */
    private static void published(String title, String photos) throws Exception {
        // Posts through the HTTP client as whichever user was logged in last, bypassing the UI,
        // and requires code 0; the topic is fixed to one preset and the other fields are empty.
        assertEquals(0, RetrofitManager.getInstance().getServer().publishMovement(title, "", "[\"旅行\"]", photos, "", "").blockingFirst().getCode());
    }

    /** A movement of a seeded user (her photos as its pictures). */
    private static void publishedBy(String mobile, String title) throws Exception {
        // Logging the seeded user in replaces the session, so callers must log their own test user
        // in afterwards, as the comment test does.
        published(title, LoginTest.login(mobile).getPhotos());
    }

    /** Opens the topic / template dialog's list of presets of a type (the dialog opens on the user's own ones). */
    private void presetsOf(String type) throws Exception {
        host.tap(type);
        host.settle(1);
        // The dialog opens on the user's own items, and both taps of the mode toggle are needed
        // before the preset list shows.
        host.tap("change_select_mode");
        host.settle(1);
        host.tap("change_select_mode");
        host.settle(1);
    }

    @Test
    public void aMovementWithTwoPicturesShowsInMyFeedAndTheDiscoverFeedAndOneWithoutATopicIsStopped() throws Exception {
        // A seeded user's photos are fetched first, then the test user logs in, so the later
        // published call posts as the test user with borrowed pictures.
        String photos = LoginTest.login("13800000004").getPhotos();
        LoginTest.loginThroughTheModel("13900009101");
        host = new Host().launch();
        host.tap("ll_tab_publish");
        host.settle(1);
        host.tap("我的动态");
        host.settle(1);
        host.tap("tv_publish");
        host.settle(1);
        host.type("et_title", "周末去看海");
        // Two pictures are added so that the detail page can show the "1/2" counter checked below.
        for (int i = 0; i < 2; i++) {
            host.tap("添加图片");
            host.tap("图片");
            host.settle(1);
        }
        // The first submit has no topic and must be refused with the topic prompt.
        host.tap("tv_submit");
        host.settle(1);
        assertTrue(host.screen().contains("您必须选择一个与见面相关的主题"));
        host.tap("tvTopic");
        host.settle(1);
        presetsOf("旅行");
        host.tap("周末自驾去郊外走走");
        host.tap("tv_finish");
        host.tap("tv_submit");
        host.settle(3);
        assertTrue(host.screen().contains("周末去看海"));
        host.tap("周末去看海");
        host.settle(2);
        assertTrue(host.screen().contains("1/2"));
        host.back();
        host.settle(1);
        host.tap("ll_tab_nearby");
        host.settle(1);
        host.tap("发现");
        host.settle(2);
        assertTrue(host.screen().contains("周末去看海"));
        // one published while the feed shows comes in when the list is pulled down
        published("傍晚的江边", photos);
        host.settle(2);
        // A movement posted from outside the UI is not listed until the list is pulled down.
        assertFalse(host.screen().contains("傍晚的江边"));
        host.swipe("rl_recycler", "down");
        host.settle(2);
        assertTrue(host.screen().contains("傍晚的江边"));
    }

    @Test
    public void anEmptyFeedIsPulledThroughItsEmptyStateAndListsWhatCameSince() throws Exception {
        String photos = LoginTest.login("13800000004").getPhotos();
        LoginTest.loginThroughTheModel("13900009107");
        host = new Host().launch();
        host.tap("ll_tab_publish");
        host.settle(1);
        host.tap("我的动态");
        host.settle(2);
        // the discover feed holds the other tests' movements, so the user's own feed is the empty one;
        // published from elsewhere, the movement reaches the list only when it is pulled down
        published("雨后的外滩", photos);
        host.settle(2);
        // The empty state stays even though the server already holds a movement, showing that the
        // list does not reload on its own.
        assertTrue(host.screen().contains("暂无数据"));
        // The pull starts on the empty-state text itself.
        host.swipe("暂无数据", "down");
        host.settle(2);
        assertTrue(host.screen().contains("雨后的外滩"));
        assertFalse(host.screen().contains("暂无数据"));
    }

    @Test
    public void anInvitationKeepsItsContactAndGoesOnFromTheVipPromptToItsWelcomeRedPacketsPaySheet() throws Exception {
        LoginTest.loginThroughTheModel("13900009102");
        host = new Host().launch();
        host.tap("ll_tab_publish");
        host.settle(1);
        host.tap("我的邀约");
        host.settle(1);
        host.tap("tv_publish");
        host.settle(1);
        host.tap("tv_submit");
        host.settle(1);
        assertTrue(host.screen().contains("请选择内容"));
        host.tap("tv_adept_content");
        host.settle(1);
        presetsOf("约饭");
        host.tap("item_content");
        host.tap("tv_finish");
        host.tap("cl_welcome_gift");
        host.settle(1);
        host.tap("3");
        host.tap("5");
        host.tap("iv_select_confirm");
        host.type("edit_contact_info", "wx9102");
        host.tap("tv_submit");
        host.settle(3);
        // The contact is read back from the server's list of the user's published content, taking
        // its first entry.
        assertEquals("wx9102", RetrofitManager.getInstance().getServer().myPublishContent().blockingFirst()
                .getData().getPublishContentList().get(0).getWxAccount());
        assertTrue(host.screen().contains("发布完成"));
        // Declining the prompt that follows publishing leads on to the pay sheet whose amount is
        // checked next.
        host.tap("再想想");
        host.settle(1);
        assertTrue(host.screen().contains("¥ 15.0"));
        host.tap("tv_back");
        host.settle(1);
        // Backing out of the sheet still leaves the pay button on screen.
        assertTrue(host.screen().contains("立即支付"));
    }

    @Test
    public void aSkillIsPublished() throws Exception {
        // Logged in with GenderEnum.GIRL, unlike the invitation test, although it goes through the
        // same publish taps.
        LoginTest.loginThroughTheModel("13900009103", GenderEnum.GIRL);
        host = new Host().launch();
        host.tap("ll_tab_publish");
        host.settle(1);
        host.tap("我的邀约");
        host.settle(1);
        host.tap("tv_publish");
        host.settle(1);
        host.tap("tv_adept_content");
        host.settle(1);
        presetsOf("约饭");
        host.tap("item_content");
        host.tap("tv_finish");
        host.tap("cl_vip_grade_limit");
        host.settle(1);
        host.tap("VIP1");
        host.tap("iv_select_confirm");
        host.settle(1);
        host.tap("tv_submit");
        host.settle(3);
        String screen = host.screen();
        assertTrue(screen.contains("发布成功"));
        assertTrue(screen.contains("想找人一起探店吃甜品"));
        assertTrue(screen.contains("VIP1以上"));
    }

    @Test
    public void anOwnTemplateIsAddedAndDeleted() throws Exception {
        LoginTest.loginThroughTheModel("13900009104");
        host = new Host().launch();
        host.tap("ll_tab_nearby");
        host.settle(1);
        host.settle(1);
        host.tap("tv_publish");
        host.settle(1);
        host.tap("tvTopic");
        host.settle(1);
        host.tap("旅行");
        host.settle(1);
        // Tapping add with the input still empty must show the prompt; the second tap, after
        // typing, adds the item.
        host.tap("tv_add_content");
        assertTrue(host.screen().contains("请输入要添加的内容"));
        host.type("et_input_content", "海边露营看星星");
        host.tap("tv_add_content");
        host.settle(1);
        assertTrue(host.screen().contains("海边露营看星星"));
        // Deletion goes through a confirmation dialog.
        host.tap("item_del");
        host.tap("确定");
        host.settle(1);
        assertFalse(host.screen().contains("海边露营看星星"));
    }

    @Test
    public void aCommentAndAReplyAreAddedAndLiked() throws Exception {
        publishedBy("13800000001", "湖边散步");
        LoginTest.loginThroughTheModel("13900009105");
        host = new Host().launch();
        host.tap("ll_tab_nearby");
        host.settle(1);
        host.tap("发现");
        host.settle(2);
        host.tap("湖边散步");
        host.settle(2);
        host.type("editor", "真好看");
        host.tap("btSend");
        host.settle(1);
        host.tap("真好看");
        host.type("editor", "谢谢夸奖");
        host.tap("btSend");
        host.settle(1);
        List<TextView> prizes = host.visible(TextView.class);
        // Keeps only the like counters of the comment and the reply; removeIf needs the list from
        // visible to be mutable.
        prizes.removeIf(v -> v.getId() != R.id.prizes);
        prizes.get(0).performClick();
        prizes.get(1).performClick();
        host.settle(1);
        host.back();
        host.settle(1);
        host.tap("湖边散步");
        host.settle(2);
        String screen = host.screen();
        assertTrue(screen.contains("共2条评论"));
        assertTrue(screen.contains("谢谢夸奖"));
        // The dump writes each view as "[id] text", so the split count minus one counts the
        // counters showing 1. For example, "a[prizes] 1\nb[prizes] 1\nc" splits into three parts,
        // giving 2. This holds only while text follows the last match, since split drops trailing
        // empty strings.
        assertEquals(2, screen.split("\\[prizes\\] 1\n").length - 1);
    }

    @Test
    public void myMovementIsLikedOnceADayAndDeleted() throws Exception {
        String photos = LoginTest.login("13800000004").getPhotos();
        LoginTest.loginThroughTheModel("13900009106");
        published("雨天的咖啡馆", photos);
        host = new Host().launch();
        host.tap("ll_tab_publish");
        host.settle(1);
        host.tap("我的动态");
        host.settle(1);
        host.settle(2);
        host.tap("thumUp");
        host.settle(1);
        // the like stays counted when a pull for more rebinds the list
        host.swipe("雨天的咖啡馆", "up");
        host.settle(1);
        assertTrue(host.screen().contains("[thumUp] 1"));
        host.tap("thumUp");
        host.settle(1);
        // A second like on the same movement is refused.
        assertTrue(host.screen().contains("每天只能点一次赞"));
        // a new post bound where the liked one was shows the plain mark
        published("晴天的草地", photos);
        host.swipe("雨天的咖啡馆", "down");
        host.settle(2);
        assertTrue(host.screen().contains("晴天的草地"));
        // After the refresh, the like view found belongs to the new post and must show the plain
        // drawable rather than the liked one.
        assertTrue(((TextView) host.find("thumUp")).getCompoundDrawables()[0] instanceof GradientDrawable);
        // Two passes delete both movements that this test posted.
        for (int i = 0; i < 2; i++) {
            host.tap("ivMore");
            host.tap("删除");
            host.settle(1);
        }
        assertFalse(host.screen().contains("雨天的咖啡馆"));
        host.tap("ll_tab_nearby");
        host.settle(1);
        host.tap("发现");
        host.settle(2);
        // The deleted movement must also be gone from the discover feed.
        assertFalse(host.screen().contains("雨天的咖啡馆"));
    }

    @Test
    public void aCustomerServiceAccountCommentsOnAMovementOnceALine() throws Exception {
        publishedBy("13800000002", "山顶看日出");
        // Logs in directly rather than through the model.
        LoginTest.login("13800000008");
        host = new Host().launch();
        host.tap("ll_tab_nearby");
        host.settle(1);
        host.tap("发现");
        host.settle(2);
        // A long press on the author's name opens the menu that holds the comment action.
        host.hold("nickname");
        host.tap("评论");
        host.settle(1);
        // The text is set on the field directly so that it can hold a newline, and each line must
        // become its own comment, two in all.
        host.visible(EditText.class).get(0).setText("好美\n加油");
        host.tap("tv_confirm");
        host.settle(1);
        assertTrue(host.screen().contains("已添加2条评论"));
        host.tap("山顶看日出");
        host.settle(2);
        assertTrue(host.screen().contains("共2条评论"));
    }
}
