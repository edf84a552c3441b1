/*
 * Plays conversations between two accounts on one backend and IM layer. The cases cover text,
 * pictures, voice, stickers, red packets, WeChat requests, the VIP unlock dialog, chat topics,
 * fans, customer service, group messages, drift bottles and switching accounts. login makes an
 * account current through the models, so the last call decides whose app runs. A test typically
 * lets the sender act, quits, then opens a new Host for the receiver and reads the Chat tab.
 * paidRedbag creates and pays a red packet on the backend and sends its card over IM, so the
 * receiver's chat holds a packet to act on.
 */
package com.lanveza.meet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanveza.meet.BaseApplication;
import com.lanveza.meet.TestBackend;
import com.lanveza.meet.common.bean.CustomMessageBean;
import com.lanveza.meet.common.bean.Redbag;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.CustomMessageType;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.PayForEnum;
import com.lanveza.meet.common.enums.RedbagStatusEnum;
import com.lanveza.meet.common.enums.RedbagTypeEnum;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.driver.Host;
import com.lanveza.meet.enums.OnlyVisitEnum;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentLoginCompleteInfoModel;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.ui.activity.ChatActivity;
import com.lanveza.meet.ui.activity.CustomerServiceChatActivity;
import com.lanveza.meet.ui.activity.GroupMessageChatActivity;
import com.lanveza.meet.ui.activity.MessengeerBottleChatActivity;
import com.lanveza.meet.util.HttpModelUtil;
import com.lanveza.meet.util.ToChatActivityUtil;
import com.lanveza.meet.util.UserInfoHandleUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.MeetBackend;

/** The Chat tab's jobs between two users, each played on the same backend and IM stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Replaced with a new Host after a mid-test quit, so the next account starts with fresh
     * activities.
     */
    private Host host;

    @Before
    public void returningDevice() throws Exception {
        TestBackend.get();
        // Clears any user left by an earlier test before the SDKs start.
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

    /** Logs the user in through the app's models (a new one gives nickname and gender), as an earlier session did. */
    static UserInfo login(String mobile, String nickname, GenderEnum gender) throws Exception {
        // Held in an array so the callback and the await condition can share and replace the
        // value.
        UserInfo[] user = {LoginTest.login(mobile)};
        // A gender of null or 0 marks an account whose profile was never completed. Only then are
        // the nickname and gender sent, so an existing account keeps its own.
        if (user[0].getGender() == null || user[0].getGender() == 0) {
            // Cleared so that the await below waits for the completed profile, not the login
            // result.
            user[0] = null;
            new FragmentLoginCompleteInfoModel().completeInfoBase(nickname, gender, new LoginTest.Callback(user));
            TestBackend.await(() -> user[0] != null);
            // Refreshes the app's user info with the completed profile, as the login flow would.
            UserInfoHandleUtil.OnUserInfoFresh(user[0], true);
        }
        return user[0];
    }

    /** The logged-in user sends a red packet of this type and pays it; its card goes out as ChatActivity sends it once paid. */
    private static void paidRedbag(UserInfo from, UserInfo to, RedbagTypeEnum type) throws Exception {
        Redbag[] sent = new Redbag[1];
        // Amount 5 with the greeting text; the created packet arrives in onSuccess.
        HttpModelUtil.getInstance().sendRedbag(to.getId(), 5, "恭喜发财", type, new ResponseCallBack<Redbag>() {
            @Override
            public void onSuccess(Redbag data) {
                sent[0] = data;
            }

            @Override
            public void retry() {
            }
        });
        TestBackend.await(() -> sent[0] != null);
        // Records the payment on the backend for the sender, keyed by the packet's id, without
        // going through a pay sheet.
        TestBackend.get().pay(from.getId(), PayForEnum.CHAT_REDBAG_SEND, String.valueOf(sent[0].getId()));
        // The card goes out in the waiting-to-accept status, which the receiver's chat offers to
        // open or refuse.
        sent[0].setStatus(RedbagStatusEnum.WAITINT_ACCEPT.getCode());
        // A custom message of type REDBAG whose content is the packet serialised to JSON, sent to
        // the receiver's IM identity.
        String card = JsonUtil.toJson(CustomMessageBean.builder().messageType(CustomMessageType.REDBAG.getCode()).messageContent(JsonUtil.toJson(sent[0])).build());
        V2TIMManager.getMessageManager().sendMessage(MessageInfoUtil.buildCustomMessage(card).getTimMessage(), to.getTimIdentity(), null);
    }

    private void openChatTab() throws Exception {
        host.launch();
        host.tap("ll_tab_chat");
        host.settle(2);
    }

    /**
     * Sends the field's text through its editor action, as the keyboard's send key does.
     */
    private void pressSend(String field) {
        ((TextView) host.find(field)).onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void aTextSentFromAChatShowsInTheOthersConversationListWithOneUnreadUntilHeReadsIt() throws Exception {
        // The boy's account is made first and the girl logs in last, so the app runs as her.
        UserInfo boy = login("13901000101", "阿强", GenderEnum.BOY);
        login("13901000102", "小美", GenderEnum.GIRL);
        host.launch();
        ToChatActivityUtil.goWithInfo(host.top(), String.valueOf(boy.getId()), "阿强", null);
        host.settle(2);
        host.type("chat_message_input", "周末有空一起喝咖啡吗");
        host.tap("发送");
        // Quitting ends her session before the boy's login makes him the current user.
        host.quit();

        login("13901000101", "阿强", GenderEnum.BOY);
        host = new Host();
        openChatTab();
        String screen = host.screen();
        // The row in the screen dump: name, last text, a time line of any content, then the unread
        // count 1. (?s) lets .* span line breaks.
        String unreadRow = "(?s).*小美\n  周末有空一起喝咖啡吗\n  [^\n]+\n  1\n.*";
        assertTrue(screen, screen.matches(unreadRow));
        host.tap("小美");
        host.settle(2);
        // Returning from the chat must drop the unread count but keep the last text.
        host.back();
        host.settle(1);
        screen = host.screen();
        assertTrue(screen, screen.contains("小美\n  周末有空一起喝咖啡吗\n"));
        assertFalse(screen, screen.matches(unreadRow));
    }

    /** A girl (who may write first) opens her chat with a new boy. */
    private void chatOfAGirlWithABoy(String boyMobile, String girlMobile) throws Exception {
        UserInfo boy = login(boyMobile, "阿飞", GenderEnum.BOY);
        login(girlMobile, "小娟", GenderEnum.GIRL);
        host.launch();
        ToChatActivityUtil.goWithInfo(host.top(), String.valueOf(boy.getId()), "阿飞", null);
        host.settle(2);
    }

    @Test
    public void aPictureFromTheGalleryReachesTheOtherAsAPicture() throws Exception {
        chatOfAGirlWithABoy("13901000191", "13901000192");
        host.tap("+");
        // The picture entry of the + panel sends a gallery picture, which the boy's list must show
        // as [图片].
        host.tap("图片");
        host.settle(1);
        host.quit();

        login("13901000191", "阿飞", GenderEnum.BOY);
        host = new Host();
        openChatTab();
        String screen = host.screen();
        assertTrue(screen, screen.contains("小娟\n  [图片]\n"));
    }

    @Test
    public void aVoiceLastsAsLongAsTheButtonWasHeld() throws Exception {
        chatOfAGirlWithABoy("13901000201", "13901000202");
        host.tap("语音");
        host.settle(1);
        // Holding the record button makes a voice message; the bubble must show a length of 3".
        host.hold("按住说话");
        host.settle(1);
        String screen = host.screen();
        assertTrue(screen, screen.contains("  3\"\n"));
    }

    @Test
    public void aStickerIsSentFromTheKeyboardAndCollectedByALongPress() throws Exception {
        chatOfAGirlWithABoy("13901000211", "13901000212");
        host.tap("表情");
        // Sends the sticker named 红圆 from the emoji panel, and the sent bubble shows its name.
        host.tap("红圆");
        host.settle(1);
        assertEquals("红圆", ((TextView) host.find("emoji_myself")).getText().toString());
        // A long press on the sent sticker collects it. The panel is tapped twice so it reopens,
        // and its collection must then list the sticker.
        host.hold("emoji_myself");
        host.tap("表情");
        host.tap("表情");
        host.settle(1);
        String screen = host.screen();
        assertTrue(screen, screen.contains("收藏\n  红圆\n"));
    }

    @Test
    public void aRedPacketIsOpenedAndAccepted() throws Exception {
        UserInfo girl = login("13901000111", "小雪", GenderEnum.GIRL);
        UserInfo boy = login("13901000112", "大伟", GenderEnum.BOY);
        // The boy, logged in last, is the current user, so he sends the packet to the girl and
        // pays for it.
        paidRedbag(boy, girl, RedbagTypeEnum.CHAT_REDBAG);

        // Logging the girl in again makes her current before the Chat tab opens.
        login("13901000111", "小雪", GenderEnum.GIRL);
        openChatTab();
        host.tap("大伟");
        host.settle(2);
        assertEquals(ChatActivity.class, host.top().getClass());
        host.tap("恭喜发财");
        host.settle(1);
        host.tap("btn_open");
        host.settle(2);
        // Opening shows the amount of 5; after closing, the card reads as accepted.
        assertTrue(host.screen().contains("¥ 5"));
        host.tap("btn_close");
        host.settle(1);
        assertTrue(host.screen().contains("已领取"));
    }

    @Test
    public void aWechatRequestIsRefusedAndPaidBack() throws Exception {
        UserInfo girl = login("13901000121", "小云", GenderEnum.GIRL);
        UserInfo boy = login("13901000122", "小刚", GenderEnum.BOY);
        // A WX_REDBAG packet is a paid request that the girl can refuse.
        paidRedbag(boy, girl, RedbagTypeEnum.WX_REDBAG);

        login("13901000121", "小云", GenderEnum.GIRL);
        openChatTab();
        host.tap("小刚");
        host.settle(2);
        host.tap("btn_refuse");
        host.settle(2);
        assertTrue(host.screen().contains("您已拒绝"));
        // Refusing returns the 5 to the boy's balance, read fresh from his login.
        assertEquals(5f, login("13901000122", "小刚", GenderEnum.BOY).getBalance(), 0.001f);
    }

    @Test
    public void aManWithoutVipMeetsTheUnlockDialogAndItsGiftGoesToThePaySheet() throws Exception {
        // The girl is made first. The boy is current, and without VIP his chat with her shows the
        // unlock dialog.
        UserInfo girl = login("13901000131", "小兰", GenderEnum.GIRL);
        login("13901000132", "小明", GenderEnum.BOY);
        host.launch();
        ToChatActivityUtil.goWithInfo(host.top(), String.valueOf(girl.getId()), "小兰", null);
        host.settle(2);
        assertTrue(host.screen().contains("解锁私聊"));
        // Sending the dialog's gift opens the pay sheet priced at 1.0.
        host.tap("tvSend");
        host.settle(1);
        assertTrue(host.screen().contains("¥ 1.0"));
    }

    @Test
    public void chatTopicsAreEditedAndSwitchedAtMostOnceInFiveMinutes() throws Exception {
        // Seeds fixed accounts, including the one logged in below with no nickname or gender.
        TestBackend.get().seed();
        // topics are switched by users who paid (a certification here)
        HomeTest.certified("13800000003");
        UserInfo boy = login("13901000141", "小杰", GenderEnum.BOY);
        // The seeded account already has a gender, so login never sends the null nickname and
        // gender.
        UserInfo girl = login("13800000003", null, null);
        host.launch();
        ToChatActivityUtil.goWithInfo(host.top(), String.valueOf(boy.getId()), "小杰", null);
        host.settle(2);
        // Confirms the topic prompt, picks two preset topics and saves them.
        host.tap("tv_confirm");
        host.settle(2);
        host.tap("系统预设");
        host.settle(2);
        host.tap("想找人一起探店吃甜品");
        host.tap("周末一起看电影");
        host.tap("tv_finish");
        host.settle(2);
        // Two switches in quick succession: the second falls within five minutes and is refused
        // with the toast.
        host.tap("想找人一起探店吃甜品");
        host.settle(1);
        host.tap("周末一起看电影");
        host.settle(1);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("您切换话题太频繁了"));
        String[] topics = new String[1];
        // Reads the saved topics from the server: both presets, in the order chosen, as a JSON
        // array.
        HttpModelUtil.getInstance().getChatSkillList(girl.getId(), new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                topics[0] = data;
            }

            @Override
            public void retry() {
            }
        });
        TestBackend.await(() -> topics[0] != null);
        assertEquals("[\"想找人一起探店吃甜品\",\"周末一起看电影\"]", topics[0]);
    }

    @Test
    public void aNewFanShowsInTheFansList() throws Exception {
        UserInfo girl = login("13901000151", "小芳", GenderEnum.GIRL);
        login("13901000152", "小龙", GenderEnum.BOY);
        // As the boy, who logged in last, follows the girl through the API.
        RetrofitManager.getInstance().getServer().addAttention(girl.getId(), OnlyVisitEnum.NO.getCode()).blockingFirst();

        login("13901000151", "小芳", GenderEnum.GIRL);
        openChatTab();
        host.tap("关注");
        host.settle(2);
        assertTrue(host.screen().contains("小龙"));
    }

    @Test
    public void customerServiceReadsAUsersMessageAndAnswersIt() throws Exception {
        MeetBackend backend = TestBackend.get();
        backend.seed();
        login("13901000161", "小周", GenderEnum.BOY);
        // The user writes to IM id "1000", which serves here as customer service.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("会员怎么开通？"), "1000", null);

        // A seeded account whose Chat tab offers the 客服消息 entry.
        login("13800000008", null, null);
        openChatTab();
        host.tap("客服消息");
        host.settle(2);
        host.tap("小周");
        host.settle(2);
        assertEquals(CustomerServiceChatActivity.class, host.top().getClass());
        assertTrue(host.screen().contains("会员怎么开通？"));
        host.type("et_input", "在我的页面点开通会员即可");
        pressSend("et_input");
        host.settle(2);
        assertTrue(host.screen().contains("在我的页面点开通会员即可"));

        login("13901000161", "小周", GenderEnum.BOY);
        host.quit();
        host = new Host();
        openChatTab();
        // Back as the user, the list shows the answer under the official customer service row.
        assertTrue(host.screen().contains("官方客服\n  在我的页面点开通会员即可\n"));
    }

    @Test
    public void aGroupMessageReachesTheUsersTheFiltersPick() throws Exception {
        TestBackend.get().seed();
        login("13901000171", "小群", GenderEnum.GIRL);
        login("13800000008", null, null);
        host.launch();
        // Opens the group-message page directly by intent.
        host.open(new Intent(host.top(), GroupMessageChatActivity.class));
        host.settle(2);
        host.type("et_input", "新人福利：今晚九点直播");
        pressSend("et_input");
        host.settle(1);
        // Confirms the send. tvSendInfo then names the recipients the filters picked, which must
        // include 小群.
        host.tap("继续");
        host.settle(2);
        assertTrue(host.screen(), ((TextView) host.find("tvSendInfo")).getText().toString().contains("小群"));
    }

    @Test
    public void aBottleIsThrownAndAnswered() throws Exception {
        login("13901000181", "小溪", GenderEnum.GIRL);
        login("13901000182", "小帆", GenderEnum.BOY);
        host.launch();
        // The id "0" leads to the drift-bottle chat, not a private chat with a user.
        ToChatActivityUtil.goPrivateChatWithInfo(host.top(), "0");
        host.settle(2);
        assertEquals(MessengeerBottleChatActivity.class, host.top().getClass());
        host.type("et_input", "海的那边有人吗");
        pressSend("et_input");
        host.settle(2);
        assertEquals("漂流瓶已抛入大海！", ShadowToast.getTextOfLatestToast());
        host.quit();

        login("13901000181", "小溪", GenderEnum.GIRL);
        host = new Host();
        openChatTab();
        // The girl answers from the bottle list, and her reply shows beside the original message.
        host.tap("漂流瓶");
        host.settle(2);
        host.tap("小帆");
        host.settle(2);
        host.type("et_input", "我在呢");
        pressSend("et_input");
        host.settle(2);
        String screen = host.screen();
        assertTrue(screen, screen.contains("海的那边有人吗") && screen.contains("我在呢"));
    }

    @Test
    public void theChatTabsFollowTheAccountLoggedInOnTheRunningApp() throws Exception {
        MeetBackend backend = TestBackend.get();
        backend.seed();
        login("13901000231", "小林", GenderEnum.BOY);
        openChatTab();
        // As an ordinary user, the Chat tab has no customer service entry.
        assertFalse(host.screen().contains("客服消息"));
        host.tap("ll_tab_mine");
        host.settle(1);
        host.tap("iv_setting");
        host.settle(1);
        // Logs out through settings, then logs in on the login screen with the seeded number,
        // reading the SMS code from the backend.
        host.tap("logout");
        host.settle(1);
        host.tap("确定");
        host.settle(2);
        host.tap("cb_agree");
        host.type("et_phone", "13800000008");
        host.tap("tv_get_verify");
        host.settle(2);
        host.type("verifyCodeEditText", backend.lastVerifyCode("13800000008"));
        host.settle(3);
        host.tap("ll_tab_chat");
        host.settle(1);
        // The same running app's Chat tab now follows the new account.
        assertTrue(host.screen().contains("客服消息"));
    }
}
