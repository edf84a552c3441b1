// Stand-in for the app's own backend server (HttpConstant.BaseServerUrl), which can't be had: the
// endpoints of the Chat tab and what it opens (chat limits and unlocks, chat topics, red packets and
// WeChat / phone requests, open and base user info, customer-service sessions and their messages,
// group messages and batch greetings, online time, messenger bottles, group hellos), answered from
// the Store like Routes does; Routes hands these names here. As the app's server does through the
// IM server, it sets users' IM profiles, hears what users send (the IM stand-in's server callback:
// messages to the accounts customer service answers become customer-service messages) and sends
// messages in users' names.
package backend;

import com.lanveza.meet.common.bean.Attention;
import com.lanveza.meet.common.bean.CustomMessageAudio;
import com.lanveza.meet.common.bean.CustomMessageBean;
import com.lanveza.meet.common.bean.CustomMessageEmoji;
import com.lanveza.meet.common.bean.CustomMessagePic;
import com.lanveza.meet.common.bean.CustomerServiceMessage;
import com.lanveza.meet.common.bean.CustomerServiceMessageSessionList;
import com.lanveza.meet.common.bean.LoveValue;
import com.lanveza.meet.common.bean.PrivateMessage;
import com.lanveza.meet.common.bean.PrivateMessageSessionList;
import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.bean.Redbag;
import com.lanveza.meet.common.bean.SignUp;
import com.lanveza.meet.common.bean.SystemConfigClient;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.enums.BatchOperateEnum;
import com.lanveza.meet.common.enums.CustomMessageType;
import com.lanveza.meet.common.enums.GroupHelloTypeEnum;
import com.lanveza.meet.common.enums.InstanceMessageType;
import com.lanveza.meet.common.enums.PublishContentStatusEnum;
import com.lanveza.meet.common.enums.RedbagStatusEnum;
import com.lanveza.meet.common.enums.RedbagTypeEnum;
import com.lanveza.meet.common.enums.SignUpStatusEnum;
import com.lanveza.meet.common.enums.UserRoleEnum;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import okhttp3.mockwebserver.MockResponse;

final class ChatRoutes {

    private static final int PAGE = 20;
    /** A red packet or contact request not answered within this time expires. */
    private static final long REDBAG_VALID_MILLIS = 24 * 3600_000L;

    private final Store store;
    private final Routes routes;
    private final Gson gson = new Gson();

    ChatRoutes(Store store, Routes routes) {
        this.store = store;
        this.routes = routes;
        V2TIMManager.setServerCallback((from, to, msg) -> {
            synchronized (store) {
                afterSendMessage(from, to, msg);
            }
        });
    }

    /** The answer to a Chat endpoint, or null when name is not one (Routes answers it then). */
    MockResponse route(String name, Map<String, String> f, String token) {
        seen(name, token);
        switch (name) {
            case "user/checkChatLimit":
                return checkChatLimit(routes.me(token), user(f.get("targetId")));
            case "user/unlockChat":
                return unlockChat(routes.me(token), user(f.get("targetId")));
            case "getChatSkillList": {
                routes.sessionUser(token);
                UserInfo u = user(f.get("userId"));
                return routes.ok("chatSkillList", store.chatSkills.getOrDefault(u.getId(), "[]"));
            }
            case "user/editChatSkillList":
                return routes.ok("chatSkillList", editChatSkills(routes.me(token), f.get("chatSkillList")));
            case "user/getLoveValue": {
                UserInfo me = routes.me(token);
                return routes.ok("loveValue", loveValue(me, user(f.get("targetUserId"))));
            }
            case "user/sendRedbag":
                return routes.ok("redbagInfo", sendRedbag(routes.me(token), f));
            case "user/getRedbag":
            case "user/acceptRedbag":
            case "user/refuseRedbag":
                return routes.ok("redbagInfo", answerRedbag(routes.me(token), f.get("redbagId"), name));
            case "getBaseUserInfo": {
                routes.sessionUser(token);
                JsonObject all = gson.toJsonTree(user(f.get("userId"))).getAsJsonObject();
                JsonObject open = new JsonObject();
                for (String key : Routes.OPEN_FIELDS) {
                    if (all.has(key)) {
                        open.add(key, all.get(key));
                    }
                }
                JsonObject data = new JsonObject();
                data.add("userInfo", open);
                return Routes.reply(0, "操作成功", data);
            }
            case "user/customerServiceChatSessionInfo":
                return routes.ok("sessionInfo", sessionInfo(routes.me(token), user(f.get("senderId")), user(f.get("receiverId"))));
            case "user/myCustomerServiceMessageSessionList":
                return routes.ok("sessionList", page(customerServiceSessions(routes.me(token)), f));
            case "user/myCustomerServiceMessageList": {
                UserInfo me = routes.me(token);
                List<CustomerServiceMessage> list = new ArrayList<>();
                for (CustomerServiceMessage m : newestFirst(store.customerServiceMessages)) {
                    if (m.getSessionId().equals(f.get("sessionId")) && mayServe(me, m)) {
                        list.add(m);
                    }
                }
                return routes.ok("messageList", page(list, f));
            }
            case "user/readCustomerServiceSession": {
                UserInfo me = routes.me(token);
                readCustomerService(me, m -> m.getSessionId().equals(f.get("sessionId")));
                return Routes.reply(0, "操作成功", null);
            }
            case "user/customerService/clearAllUnreadMessage":
                readCustomerService(staff(routes.me(token)), m -> true);
                return Routes.reply(0, "已全部标为已读", null);
            case "user/customerService/clearSomeUserUnreadMessage": {
                UserInfo me = staff(routes.me(token));
                readCustomerService(me, m -> String.valueOf(m.getSenderUserId()).equals(f.get("userId")));
                return Routes.reply(0, "操作成功", null);
            }
            case "user/sendCustomerServiceMessageText":
            case "user/sendCustomerServiceMessageEmoji":
            case "user/sendCustomerServiceMessagePic":
            case "user/sendCustomerServiceMessageAudio":
                return routes.ok("content", sendCustomerServiceMessage(routes.me(token), name, f));
            case "user/groupMessageText":
            case "user/groupMessageEmoji":
            case "user/groupMessagePic":
            case "user/groupMessageAudio":
            case "user/customerServiceBatchOperate":
                return groupMessage(routes.me(token), name, f);
            case "user/getTodayOnlineData": {
                UserInfo me = routes.me(token);
                int minutes = store.onlineMinutes.getOrDefault(me.getId() + "@" + LocalDate.now(), 0);
                return Routes.reply(0, "今日在线" + (minutes >= 60 ? minutes / 60 + "小时" : "") + minutes % 60 + "分钟", null);
            }
            case "user/myPrivateMessageSessionList":
                return routes.ok("sessionList", page(privateSessions(routes.me(token)), f));
            case "user/privateChatSessionInfo": {
                UserInfo me = routes.me(token);
                UserInfo peer = user(f.get("targetId"));
                JsonObject data = new JsonObject();
                data.addProperty("sessionId", privateSession(me, peer));
                data.addProperty("photos", peer.getPhotos());
                data.addProperty("nickName", peer.getNickname());
                return Routes.reply(0, "操作成功", data);
            }
            case "user/myPrivateMessageList": {
                UserInfo me = routes.me(token);
                List<PrivateMessage> list = new ArrayList<>();
                for (PrivateMessage m : newestFirst(store.privateMessages)) {
                    if (m.getSessionId().equals(f.get("sessionId")) && m.getDeleted() == 0
                            && (m.getSenderUserId().equals(me.getId()) || m.getReceiverUserId().equals(me.getId()))) {
                        list.add(m);
                    }
                }
                return routes.ok("messageList", page(list, f));
            }
            case "user/sendPrivateMessageText":
                return routes.ok("content", sendPrivateMessage(routes.me(token), f.get("receiverId"), f.get("content"), null));
            case "user/sendPrivateMessagePic":
                return routes.ok("picUrl", sendPrivateMessage(routes.me(token), f.get("receiverId"), null, f.get("pictureUrl")));
            case "user/readPrivateMessage": {
                UserInfo me = routes.me(token);
                for (PrivateMessage m : store.privateMessages) {
                    if (String.valueOf(m.getId()).equals(f.get("messageId"))) {
                        // Only the receiver reads a bottle; once read it is gone from both sides.
                        if (m.getReceiverUserId().equals(me.getId()) && m.getDeleted() == 0) {
                            m.setDeleted(1);
                            m.setUpdateTime(Store.now());
                            pushAdmin(store.users.get(m.getSenderUserId()), InstanceMessageType.PRIVATE_MESSAGE_READ, gson.toJson(m));
                        }
                        return Routes.reply(0, "操作成功", null);
                    }
                }
                throw new Routes.Fail(1036, "不存在该漂流瓶");
            }
            case "user/groupHello":
                return groupHello(routes.me(token), f);
            case "user/groupHelloNormalUser": {
                UserInfo me = routes.me(token);
                List<Long> ids = new ArrayList<>();
                for (UserInfo u : latestFirst(candidates(me, u -> !paid(u)), store.lastSeen)) {
                    if (ids.size() < PAGE) {
                        ids.add(u.getId());
                    }
                }
                JsonObject data = new JsonObject();
                data.add("targetUserId", gson.toJsonTree(ids));
                data.addProperty("content", f.get("content"));
                return Routes.reply(0, "操作成功", data);
            }
            case "user/batchSendChatMessage": {
                UserInfo me = routes.me(token);
                String content = f.get("content");
                if (content == null || content.trim().isEmpty()) {
                    throw new Routes.Fail(105, "参数错误！");
                }
                List<Long> ids = gson.fromJson(f.get("userIds"), new TypeToken<List<Long>>() {}.getType());
                for (Long id : ids) {
                    UserInfo to = store.users.get(id);
                    if (to != null && !to.getId().equals(me.getId()) && !store.blocked.contains(id)) {
                        deliver(me, to, V2TIMManager.getMessageManager().createTextMessage(content));
                    }
                }
                return Routes.reply(0, "发送成功", null);
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- users and the IM server

    /**
     * Keeps what the IM server learns from the app's server on every request: each user's IM
     * profile (nickname and first photo), when the caller was last seen, and a user's online time
     * from the heartbeats.
     */
    private void seen(String name, String token) {
        for (UserInfo u : store.users.values()) {
            V2TIMManager.setUserProfile(u.getTimIdentity(), u.getNickname(), AvatarConvertUtil.convert(u.getPhotos()));
        }
        Long userId = token == null ? null : store.tokens.get(token);
        if (userId != null && userId != 0) {
            store.lastSeen.put(userId, System.currentTimeMillis());
            if (name.equals("user/onlineHeartJump")) {
                store.onlineMinutes.merge(userId + "@" + LocalDate.now(),
                        (int) (new SystemConfigClient().getHeartJumpInterval() / 60_000), Integer::sum);
            }
        }
    }

    private UserInfo user(String id) {
        UserInfo u = id == null || id.isEmpty() ? null : store.users.get(Long.valueOf(id));
        if (u == null) {
            throw new Routes.Fail(1001, "不存在该用户");
        }
        return u;
    }

    private UserInfo byTim(String identity) {
        for (UserInfo u : store.users.values()) {
            if (u.getTimIdentity().equals(identity)) {
                return u;
            }
        }
        return null;
    }

    /** Accounts customer service answers for: its own accounts and the shadow lovers. */
    private static boolean served(UserInfo u) {
        return u.getId() < Store.CUSTOMER_SERVICE_ID_MAX || u.getCurrentRole() == UserRoleEnum.SHADOW_LOVER.getCode();
    }

    /** Customer service's own accounts and the staff bound to customer service. */
    private static boolean isStaff(UserInfo u) {
        return u.getId() < Store.CUSTOMER_SERVICE_ID_MAX || u.getIsBindToCustomerService() == 1;
    }

    private static UserInfo staff(UserInfo me) {
        if (!isStaff(me)) {
            throw new Routes.Fail(108, "您无权操作该内容");
        }
        return me;
    }

    private static boolean paid(UserInfo u) {
        return u.getVipGrade() != null && u.getVipGrade() > 0;
    }

    /**
     * Hands an admin (cloud control) message to the user over the in-process IM stand-in, the way
     * the server pushes through the IM's "administrator" account: only while the user is the one
     * logged in to the IM in this JVM.
     */
    private void pushAdmin(UserInfo to, InstanceMessageType type, String content) {
        if (to == null || !String.valueOf(to.getTimIdentity()).equals(V2TIMManager.getInstance().getLoginUser())) {
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("messageType", type.getCode());
        message.addProperty("messageContent", content);
        V2TIMManager.deliverIncoming("administrator", V2TIMManager.getMessageManager().createTextMessage(message.toString()));
    }

    /** Sends msg in from's name to to over the IM, as the server's IM admin API does. */
    private static void deliver(UserInfo from, UserInfo to, V2TIMMessage msg) {
        V2TIMManager.deliver(from.getTimIdentity(), to.getTimIdentity(), msg);
    }

    private static V2TIMMessage custom(CustomMessageType type, String content) {
        String data = new Gson().toJson(CustomMessageBean.builder().messageType(type.getCode()).messageContent(content).build());
        return V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The IM server's callback after a user sent a message: it counts towards the pair's love value
     * (pushed back to the sender), and a message between a user and an account customer service
     * answers for is kept as a customer-service message, which the staff on duty hear of.
     */
    private void afterSendMessage(String fromIdentity, String toIdentity, V2TIMMessage msg) {
        UserInfo from = byTim(fromIdentity);
        UserInfo to = byTim(toIdentity);
        if (from == null || to == null) {
            return;
        }
        store.chatMessageCounts.merge(from.getId() + ">" + to.getId(), 1, Integer::sum);
        pushAdmin(from, InstanceMessageType.CHAT_LOVE_VALUE, gson.toJson(loveValue(from, to)));
        if (served(from) == served(to)) {
            return;
        }
        CustomerServiceMessage m = customerServiceMessage(from, to);
        if (msg.getTextElem() != null) {
            m.setContent(msg.getTextElem().getText());
        } else if (msg.getImageElem() != null) {
            m.setPicture(msg.getImageElem().getPath());
        } else if (msg.getSoundElem() != null) {
            m.setSound(msg.getSoundElem().getPath());
            m.setSoundDuration(msg.getSoundElem().getDuration());
        } else {
            CustomMessageBean bean = gson.fromJson(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8), CustomMessageBean.class);
            CustomMessageType type = bean == null ? CustomMessageType.UNKNOWN : CustomMessageType.getByCode(bean.getMessageType());
            if (type == CustomMessageType.PIC) {
                m.setPicture(gson.fromJson(bean.getMessageContent(), CustomMessagePic.class).getPicUrl());
            } else if (type == CustomMessageType.AUDIO) {
                CustomMessageAudio audio = gson.fromJson(bean.getMessageContent(), CustomMessageAudio.class);
                m.setSound(audio.getAudioUrl());
                m.setSoundDuration(audio.getDuration());
            } else if (type == CustomMessageType.EMOJI) {
                CustomMessageEmoji emoji = gson.fromJson(bean.getMessageContent(), CustomMessageEmoji.class);
                m.setEmojiContent(emoji.getEmojiContent());
                m.setEmojiType(emoji.getEmojiType());
            } else {
                m.setContent("[" + type.getDesc() + "]");
            }
        }
        store.customerServiceMessages.add(m);
        if (!served(from)) {
            UserInfo onDuty = byTim(V2TIMManager.getInstance().getLoginUser());
            if (onDuty != null && isStaff(onDuty)) {
                pushAdmin(onDuty, InstanceMessageType.CUSTOMER_SERVICE_CHAT_MESSAGE, gson.toJson(m));
            }
        }
    }

    // ---------------------------------------------------------------- chat limits, topics, love value

    /**
     * Girls, customer service and the accounts it answers for chat freely; a man may chat once the
     * other has written to him, a sign-up between them was accepted, or he unlocked the chat with
     * one of the daily unlocks his VIP grade gives (gold 10, diamond 30).
     */
    private MockResponse checkChatLimit(UserInfo me, UserInfo target) {
        if (store.blocked.contains(target.getId())) {
            throw new Routes.Fail(1155, "目标用户已拉黑或已注销");
        }
        boolean accepted = false;
        for (SignUp s : store.signUps.values()) {
            if (s.getStatus() == SignUpStatusEnum.ACCEPTED.getCode() && (s.getUserId().equals(me.getId()) && s.getTargetId().equals(target.getId())
                    || s.getUserId().equals(target.getId()) && s.getTargetId().equals(me.getId()))) {
                accepted = true;
            }
        }
        boolean unlocked = me.getGender() != null && me.getGender() == 2 || served(me) || served(target) || isStaff(me) || isStaff(target)
                || accepted || store.chatUnlocks.contains(me.getId() + ">" + target.getId())
                || store.chatMessageCounts.containsKey(target.getId() + ">" + me.getId());
        JsonObject data = new JsonObject();
        data.addProperty("hasUnlock", unlocked);
        data.addProperty("canUnlockCount", unlocksLeft(me));
        return Routes.reply(0, "操作成功", data);
    }

    private int unlocksLeft(UserInfo me) {
        if (!paid(me)) {
            return 0;
        }
        int daily = me.getVipGrade() >= 4 ? 30 : 10;
        return Math.max(0, daily - store.chatUnlockCounts.getOrDefault(me.getId() + "@" + LocalDate.now(), 0));
    }

    private MockResponse unlockChat(UserInfo me, UserInfo target) {
        int left = unlocksLeft(me);
        if (left == 0) {
            throw new Routes.Fail(1179, paid(me) ? "今日解锁次数已用完，升级会员增加次数！" : "该操作需要成为VIP才能进行！");
        }
        if (store.chatUnlocks.add(me.getId() + ">" + target.getId())) {
            store.chatUnlockCounts.merge(me.getId() + "@" + LocalDate.now(), 1, Integer::sum);
            left--;
        }
        return Routes.reply(0, "解锁成功，今日还可解锁" + left + "次", null);
    }

    /** Saves the caller's topics, given as the ids of preset contents, as the JSON list of their texts. */
    private String editChatSkills(UserInfo me, String json) {
        List<Long> ids = json == null ? null : gson.fromJson(json, new TypeToken<List<Long>>() {}.getType());
        if (ids == null || ids.isEmpty()) {
            throw new Routes.Fail(105, "参数错误！");
        }
        List<String> texts = new ArrayList<>();
        for (Long id : ids) {
            String text = store.presetText(id);
            if (text == null) {
                throw new Routes.Fail(1068, "不存在的发布内容");
            }
            texts.add(text);
        }
        store.chatSkills.put(me.getId(), gson.toJson(texts));
        return store.chatSkills.get(me.getId());
    }

    /** 36℃ warming by 0.1℃ for each message the two sent each other, up to 42℃. */
    private LoveValue loveValue(UserInfo me, UserInfo target) {
        long low = Math.min(me.getId(), target.getId());
        long high = Math.max(me.getId(), target.getId());
        int count = store.chatMessageCounts.getOrDefault(low + ">" + high, 0) + store.chatMessageCounts.getOrDefault(high + ">" + low, 0);
        LoveValue v = new LoveValue();
        v.setId(low * 1_000_000 + high);
        v.setSessionId(low + "_" + high);
        v.setUserId(me.getId());
        v.setTargetUserId(target.getId());
        v.setLoveValue(Math.min(42f, 36f + count * 0.1f));
        return v;
    }

    // ---------------------------------------------------------------- red packets and contact requests

    /** A red packet (or a paid WeChat / phone request) waiting for its payment (MeetBackend.pay). */
    private Redbag sendRedbag(UserInfo me, Map<String, String> f) {
        UserInfo target = user(f.get("targetId"));
        if (target.getId().equals(me.getId())) {
            throw new Routes.Fail(110, "该操作不能针对自己！");
        }
        int amount = f.get("amount") == null ? 0 : Integer.parseInt(f.get("amount"));
        if (amount <= 0) {
            throw new Routes.Fail(1061, "金额不能为0");
        }
        RedbagTypeEnum type = RedbagTypeEnum.getByCode(f.get("type") == null ? 0 : Integer.parseInt(f.get("type")));
        if (type == null) {
            throw new Routes.Fail(1062, "红包类型错误");
        }
        long now = System.currentTimeMillis();
        Redbag r = new Redbag();
        r.setId(store.nextId());
        r.setUserId(me.getId());
        r.setTargetUserId(target.getId());
        r.setType(type.getCode());
        r.setContent(f.get("content"));
        r.setAmount(amount);
        r.setStatus(RedbagStatusEnum.WAITINT_PAY.getCode());
        r.setExpireTime(Store.time(now + REDBAG_VALID_MILLIS));
        r.setCreateTime(Store.time(now));
        r.setUpdateTime(r.getCreateTime());
        store.redbags.put(r.getId(), r);
        return r;
    }

    /**
     * Either party reads a red packet; its receiver accepts it (a chat red packet adds to what they
     * may withdraw; a WeChat or phone request sends the sender their WeChat ID or phone number) or
     * refuses a request (paid back to the sender's balance). The sender's card is told to refresh.
     */
    private Redbag answerRedbag(UserInfo me, String id, String name) {
        Redbag r = id == null ? null : store.redbags.get(Long.valueOf(id));
        if (r == null) {
            throw new Routes.Fail(1058, "红包不存在");
        }
        boolean receiver = r.getTargetUserId().equals(me.getId());
        if (!receiver && (!r.getUserId().equals(me.getId()) || !name.equals("user/getRedbag"))) {
            throw new Routes.Fail(1053, "您无权操作该红包");
        }
        long expiry = java.time.LocalDateTime.parse(r.getExpireTime().replace(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        if (r.getStatus() == RedbagStatusEnum.WAITINT_ACCEPT.getCode() && System.currentTimeMillis() > expiry) {
            r.setStatus(RedbagStatusEnum.EXPEIRED.getCode());
            store.users.get(r.getUserId()).setBalance(store.users.get(r.getUserId()).getBalance() + r.getAmount());
        }
        if (name.equals("user/getRedbag")) {
            return r;
        }
        RedbagTypeEnum type = RedbagTypeEnum.getByCode(r.getType());
        UserInfo sender = store.users.get(r.getUserId());
        if (r.getStatus() == RedbagStatusEnum.EXPEIRED.getCode()) {
            throw new Routes.Fail(1052, "该红包已过期");
        }
        if (name.equals("user/acceptRedbag")) {
            if (r.getStatus() != RedbagStatusEnum.WAITINT_ACCEPT.getCode()) {
                throw new Routes.Fail(1055, "红包当前状态不允许接受");
            }
            if (type == RedbagTypeEnum.WX_REDBAG && (me.getWxAccount() == null || me.getWxAccount().isEmpty())) {
                throw new Routes.Fail(1187, "您还没有完善微信号");
            }
            r.setStatus(RedbagStatusEnum.ACCEPTED.getCode());
            me.setCanWithdrawCashSum(me.getCanWithdrawCashSum() + r.getAmount());
            if (type == RedbagTypeEnum.WX_REDBAG) {
                deliver(me, sender, V2TIMManager.getMessageManager().createTextMessage("我的微信号：" + me.getWxAccount()));
            } else if (type == RedbagTypeEnum.CONTACT_REDBAG) {
                deliver(me, sender, V2TIMManager.getMessageManager().createTextMessage("我的手机号：" + me.getMobile()));
            }
        } else {
            if (type == RedbagTypeEnum.CHAT_REDBAG) {
                throw new Routes.Fail(1063, "该类型红包暂不支持拒收");
            }
            if (r.getStatus() != RedbagStatusEnum.WAITINT_ACCEPT.getCode()) {
                throw new Routes.Fail(1064, "红包当前状态不允许拒绝");
            }
            r.setStatus(RedbagStatusEnum.REFUSE.getCode());
            sender.setBalance(sender.getBalance() + r.getAmount());
        }
        r.setUpdateTime(Store.now());
        pushAdmin(sender, InstanceMessageType.REDBAG_STATUS_REFRESH, String.valueOf(r.getId()));
        return r;
    }

    // ---------------------------------------------------------------- customer service

    private static String customerServiceSession(UserInfo user, UserInfo served) {
        return "cs" + user.getId() + "_" + served.getId();
    }

    /** A new message between a user and an account customer service answers for, in either direction. */
    private CustomerServiceMessage customerServiceMessage(UserInfo from, UserInfo to) {
        boolean fromUser = !served(from);
        CustomerServiceMessage m = new CustomerServiceMessage();
        m.setId(store.nextId());
        m.setSenderUserId(from.getId());
        m.setSenderNickName(from.getNickname());
        m.setSenderPhotos(from.getPhotos());
        m.setReceiverUserId(to.getId());
        m.setReceiverNickName(to.getNickname());
        m.setReceiverPhotos(to.getPhotos());
        m.setSessionId(fromUser ? customerServiceSession(from, to) : customerServiceSession(to, from));
        m.setIsFreeMessage(0);
        m.setIsUserPayment(paid(fromUser ? from : to) ? 1 : 0);
        m.setIsReply(fromUser ? 0 : 1);
        m.setIsRead(fromUser ? 0 : 1);
        m.setCreateTime(Store.now());
        m.setUpdateTime(m.getCreateTime());
        return m;
    }

    /** Staff see a message they may answer: customer service's own accounts theirs, the bound staff all. */
    private boolean mayServe(UserInfo me, CustomerServiceMessage m) {
        long user = m.getIsReply() == 1 ? m.getReceiverUserId() : m.getSenderUserId();
        long served = m.getIsReply() == 1 ? m.getSenderUserId() : m.getReceiverUserId();
        return me.getIsBindToCustomerService() == 1 || me.getId() == served || me.getId() == user;
    }

    private void readCustomerService(UserInfo me, Predicate<CustomerServiceMessage> which) {
        for (CustomerServiceMessage m : store.customerServiceMessages) {
            if (m.getIsRead() == 0 && which.test(m) && mayServe(me, m) && m.getSenderUserId() != me.getId().longValue()) {
                m.setIsRead(1);
            }
        }
    }

    /**
     * The session of a user with an account customer service answers for, described from the
     * user's side (whichever of the two ids is the user; the receiver when neither or both are).
     */
    private JsonObject sessionInfo(UserInfo me, UserInfo a, UserInfo b) {
        UserInfo user = served(b) && !served(a) ? a : b;
        UserInfo other = user == a ? b : a;
        if (!isStaff(me) && !me.getId().equals(a.getId()) && !me.getId().equals(b.getId())) {
            throw new Routes.Fail(108, "您无权操作该内容");
        }
        String sessionId = customerServiceSession(user, other);
        String first = null;
        String last = null;
        for (CustomerServiceMessage m : store.customerServiceMessages) {
            if (m.getSessionId().equals(sessionId)) {
                first = first == null ? m.getCreateTime() : first;
                last = m.getCreateTime();
            }
        }
        Map<String, String> place = store.locations.get(user.getId());
        JsonObject info = new JsonObject();
        info.addProperty("sessionId", sessionId);
        info.addProperty("photos", user.getPhotos());
        info.addProperty("nickName", user.getNickname());
        info.addProperty("senderId", String.valueOf(a.getId()));
        info.addProperty("receiverId", String.valueOf(b.getId()));
        info.addProperty("createTime", first == null ? Store.now() : first);
        info.addProperty("updateTime", last == null ? Store.now() : last);
        info.addProperty("isPaymentUser", paid(user) ? 1 : 0);
        info.addProperty("ramaindFreeMessageCount", store.freeChatCounts.getOrDefault(user.getId(), 0));
        info.addProperty("isShadowLover", other.getCurrentRole() == UserRoleEnum.SHADOW_LOVER.getCode() ? 1 : 0);
        info.addProperty("customerServiceUserId", other.getId());
        info.addProperty("onlineStatus", store.online(user.getId()) ? 1 : 0);
        info.addProperty("address", place == null ? "未知" : place.get("city") + place.get("district"));
        return info;
    }

    /** The sessions the staff member may answer, the latest first, with the user's unread messages counted. */
    private List<CustomerServiceMessageSessionList> customerServiceSessions(UserInfo me) {
        staff(me);
        Map<String, CustomerServiceMessageSessionList> sessions = new LinkedHashMap<>();
        for (CustomerServiceMessage m : newestFirst(store.customerServiceMessages)) {
            if (!mayServe(me, m)) {
                continue;
            }
            CustomerServiceMessageSessionList s = sessions.get(m.getSessionId());
            if (s == null) {
                UserInfo user = store.users.get(m.getIsReply() == 1 ? m.getReceiverUserId() : m.getSenderUserId());
                s = new CustomerServiceMessageSessionList();
                s.setSessionId(m.getSessionId());
                s.setSenderId(user.getId());
                s.setReceiverId(m.getIsReply() == 1 ? m.getSenderUserId() : m.getReceiverUserId());
                s.setSenderPhotos(user.getPhotos());
                s.setSenderNickname(user.getNickname());
                s.setLatestMessageContent(summary(m));
                s.setUpdateTime(m.getCreateTime());
                sessions.put(m.getSessionId(), s);
            }
            if (m.getIsRead() == 0) {
                s.setUnReadCount(s.getUnReadCount() + 1);
            }
        }
        return new ArrayList<>(sessions.values());
    }

    private static String summary(CustomerServiceMessage m) {
        return m.getPicture() != null ? "[图片]" : m.getSound() != null ? "[语音]" : m.getEmojiContent() != null ? "[表情]" : m.getContent();
    }

    /**
     * Staff (or the answered account itself) reply in the name of the account customer service
     * answers for; the user gets the reply over the IM.
     */
    private CustomerServiceMessage sendCustomerServiceMessage(UserInfo me, String name, Map<String, String> f) {
        UserInfo from = user(f.get("senderId"));
        UserInfo to = user(f.get("receiverId"));
        if (!from.getId().equals(me.getId()) && !isStaff(me)) {
            throw new Routes.Fail(108, "您无权操作该内容");
        }
        if (!served(from) || served(to)) {
            throw new Routes.Fail(1151, "客服信息不存在！");
        }
        CustomerServiceMessage m = customerServiceMessage(from, to);
        V2TIMMessage im = fill(m, name, f);
        store.customerServiceMessages.add(m);
        deliver(from, to, im);
        return m;
    }

    /** Puts the content the app sent into the message; returns the IM message that carries it to the user. */
    private V2TIMMessage fill(CustomerServiceMessage m, String name, Map<String, String> f) {
        if (name.endsWith("Pic")) {
            m.setPicture(required(f.get("pictureUrl")));
            CustomMessagePic pic = new CustomMessagePic();
            pic.setPicUrl(m.getPicture());
            pic.setThumbPicUrl(m.getPicture());
            return custom(CustomMessageType.PIC, gson.toJson(pic));
        }
        if (name.endsWith("Audio")) {
            m.setSound(required(f.get("audioUrl")));
            m.setSoundDuration(Integer.parseInt(f.get("audioDuration")));
            CustomMessageAudio audio = new CustomMessageAudio();
            audio.setAudioUrl(m.getSound());
            audio.setDuration(m.getSoundDuration());
            return custom(CustomMessageType.AUDIO, gson.toJson(audio));
        }
        if (name.endsWith("Emoji")) {
            CustomerServiceMessage emoji = gson.fromJson(required(f.get("content")), CustomerServiceMessage.class);
            m.setEmojiContent(emoji.getEmojiContent());
            m.setEmojiType(emoji.getEmojiType());
            m.setEmojiImageId(emoji.getEmojiImageId());
            m.setEmojiImageWidth(emoji.getEmojiImageWidth());
            m.setEmojiImageHeight(emoji.getEmojiImageHeight());
            m.setEmojiImageIsAnimated(emoji.isEmojiImageIsAnimated());
            CustomMessageEmoji e = gson.fromJson(f.get("content"), CustomMessageEmoji.class);
            return custom(CustomMessageType.EMOJI, gson.toJson(e));
        }
        m.setContent(required(f.get("content")));
        return V2TIMManager.getMessageManager().createTextMessage(m.getContent());
    }

    private static String required(String value) {
        if (value == null || value.trim().isEmpty()) {
            throw new Routes.Fail(104, "参数为空错误！");
        }
        return value;
    }

    /**
     * A group message (text, emoji, picture, voice) or a batch greeting (to who viewed or followed
     * the account, or who is online) from a customer-service account (the one chosen, else the
     * caller's own or customer service's first) to the users the condition
     * picks (paid or not, registered today / yesterday / before / any time, online within the
     * minutes given, 0 any time): each gets it over the IM as a customer-service message.
     */
    private MockResponse groupMessage(UserInfo me, String name, Map<String, String> f) {
        staff(me);
        // no account chosen: customer service's own account the caller is, else its first one
        UserInfo from = f.get("customerServiceId") != null ? user(f.get("customerServiceId"))
                : me.getId() < Store.CUSTOMER_SERVICE_ID_MAX ? me : firstServiceAccount();
        if (!served(from)) {
            throw new Routes.Fail(1151, "客服信息不存在！");
        }
        JsonObject condition = f.get("condition") == null ? new JsonObject() : JsonParser.parseString(f.get("condition")).getAsJsonObject();
        List<UserInfo> targets = candidates(from, u -> matches(u, condition));
        if (name.equals("user/customerServiceBatchOperate")) {
            BatchOperateEnum type = BatchOperateEnum.getByCode(Integer.parseInt(f.get("type")));
            if (type == null) {
                throw new Routes.Fail(106, "枚举参数超出可选范围！");
            }
            List<Long> ids = new ArrayList<>();
            for (Attention a : type == BatchOperateEnum.ATTENTION ? store.fans : store.visits) {
                if (a.getTargetId().equals(from.getId())) {
                    ids.add(a.getUserId());
                }
            }
            targets.removeIf(u -> type == BatchOperateEnum.ONLINE ? !store.online(u.getId()) : !ids.contains(u.getId()));
        }
        List<String> names = new ArrayList<>();
        for (UserInfo to : targets) {
            CustomerServiceMessage m = customerServiceMessage(from, to);
            V2TIMMessage im;
            if (name.equals("user/customerServiceBatchOperate")) {
                m.setContent(from.getAutoHelloContent() != null && !from.getAutoHelloContent().isEmpty()
                        ? from.getAutoHelloContent() : "你好，可以认识一下吗？");
                im = V2TIMManager.getMessageManager().createTextMessage(m.getContent());
            } else {
                im = fill(m, name.replace("groupMessage", "sendCustomerServiceMessage"), f);
            }
            store.customerServiceMessages.add(m);
            deliver(from, to, im);
            names.add(to.getNickname());
        }
        JsonObject data = new JsonObject();
        data.addProperty("hasSendCount", targets.size());
        data.addProperty("sendUserInfo", String.join("、", names));
        return Routes.reply(0, "发送成功", data);
    }

    private boolean matches(UserInfo u, JsonObject condition) {
        if (condition.has("hasCharged") && paid(u) != (condition.get("hasCharged").getAsInt() == 1)) {
            return false;
        }
        if (condition.has("registTime")) {
            LocalDate day = java.time.Instant.ofEpochMilli(store.registerTimes.getOrDefault(u.getId(), 0L)).atZone(ZoneId.systemDefault()).toLocalDate();
            LocalDate today = LocalDate.now();
            switch (condition.get("registTime").getAsString()) {
                case "今日":
                    if (!day.equals(today)) {
                        return false;
                    }
                    break;
                case "昨日":
                    if (!day.equals(today.minusDays(1))) {
                        return false;
                    }
                    break;
                case "以前":
                    if (!day.isBefore(today.minusDays(1))) {
                        return false;
                    }
                    break;
                default:
                    break;
            }
        }
        int minutes = condition.has("lastOnlineTime") ? condition.get("lastOnlineTime").getAsInt() : 0;
        long last = Math.max(store.lastOnline.getOrDefault(u.getId(), 0L), store.lastSeen.getOrDefault(u.getId(), 0L));
        return minutes == 0 || System.currentTimeMillis() - last <= minutes * 60_000L;
    }

    private UserInfo firstServiceAccount() {
        UserInfo first = null;
        for (UserInfo u : store.users.values()) {
            if (u.getId() < Store.CUSTOMER_SERVICE_ID_MAX && (first == null || u.getId() < first.getId())) {
                first = u;
            }
        }
        return first;
    }

    /** Ordinary users other than from that pass: no customer service or its accounts, nobody blacklisted. */
    private List<UserInfo> candidates(UserInfo from, Predicate<UserInfo> pass) {
        List<UserInfo> found = new ArrayList<>();
        for (UserInfo u : store.users.values()) {
            if (!u.getId().equals(from.getId()) && !served(u) && !isStaff(u) && !store.blocked.contains(u.getId())
                    && u.getGender() != null && u.getGender() != 0 && pass.test(u)) {
                found.add(u);
            }
        }
        found.sort(Comparator.comparing(UserInfo::getId));
        return found;
    }

    private static List<UserInfo> latestFirst(List<UserInfo> users, Map<Long, Long> times) {
        List<UserInfo> sorted = new ArrayList<>(users);
        sorted.sort(Comparator.comparing((UserInfo u) -> times.getOrDefault(u.getId(), 0L)).reversed());
        return sorted;
    }

    /**
     * Greets up to 20 users of the other gender, paid (isPayUser 1) or not (2), the newest
     * registered (type 1) or the latest active (2) first, with the caller's text over the IM.
     */
    private MockResponse groupHello(UserInfo me, Map<String, String> f) {
        String content = f.get("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Routes.Fail(105, "参数错误！");
        }
        boolean wantPaid = "1".equals(f.get("isPayUser"));
        GroupHelloTypeEnum type = GroupHelloTypeEnum.getByCode(f.get("type") == null ? 0 : Integer.parseInt(f.get("type")));
        List<UserInfo> targets = latestFirst(candidates(me, u -> paid(u) == wantPaid && !u.getGender().equals(me.getGender())),
                type == GroupHelloTypeEnum.LAST_REGIST ? store.registerTimes : store.lastSeen);
        int sent = 0;
        for (UserInfo to : targets) {
            if (sent < PAGE) {
                deliver(me, to, V2TIMManager.getMessageManager().createTextMessage(content));
                sent++;
            }
        }
        return Routes.reply(0, "已向" + sent + "位用户打招呼", null);
    }

    // ---------------------------------------------------------------- messenger bottles

    private static String privateSession(UserInfo a, UserInfo b) {
        return "pm" + Math.min(a.getId(), b.getId()) + "_" + Math.max(a.getId(), b.getId());
    }

    /**
     * A bottle to the receiver, or (receiver 0) thrown to a user of the other gender, the one seen
     * latest; it reaches them with the PRIVATE_MESSAGE push.
     */
    private PrivateMessage sendPrivateMessage(UserInfo me, String receiverId, String content, String picture) {
        if ((content == null || content.trim().isEmpty()) && (picture == null || picture.isEmpty())) {
            throw new Routes.Fail(104, "参数为空错误！");
        }
        UserInfo to;
        if (receiverId == null || receiverId.equals("0")) {
            List<UserInfo> found = latestFirst(candidates(me, u -> !u.getGender().equals(me.getGender())), store.lastSeen);
            if (found.isEmpty()) {
                throw new Routes.Fail(1001, "暂时没有可以接收漂流瓶的用户");
            }
            to = found.get(0);
        } else {
            to = user(receiverId);
        }
        if (to.getId().equals(me.getId())) {
            throw new Routes.Fail(1038, "不能发消息给自己");
        }
        PrivateMessage m = new PrivateMessage();
        m.setId(store.nextId());
        m.setSenderUserId(me.getId());
        m.setSenderNickName(me.getNickname());
        m.setSenderPhotos(me.getPhotos());
        m.setReceiverUserId(to.getId());
        m.setReceiverNickName(to.getNickname());
        m.setReceiverPhotos(to.getPhotos());
        m.setContent(content);
        m.setPicture(picture);
        m.setSessionId(privateSession(me, to));
        m.setCreateTime(Store.now());
        m.setUpdateTime(m.getCreateTime());
        store.privateMessages.add(m);
        pushAdmin(to, InstanceMessageType.PRIVATE_MESSAGE, gson.toJson(m));
        return m;
    }

    /** The caller's bottle sessions, the latest first, with the bottles to the caller not read yet counted. */
    private List<PrivateMessageSessionList> privateSessions(UserInfo me) {
        Map<String, PrivateMessageSessionList> sessions = new LinkedHashMap<>();
        for (PrivateMessage m : newestFirst(store.privateMessages)) {
            boolean mine = m.getSenderUserId().equals(me.getId());
            if (!mine && !m.getReceiverUserId().equals(me.getId())) {
                continue;
            }
            PrivateMessageSessionList s = sessions.get(m.getSessionId());
            if (s == null) {
                s = new PrivateMessageSessionList();
                s.setSessionId(m.getSessionId());
                s.setPeerId(mine ? m.getReceiverUserId() : m.getSenderUserId());
                UserInfo peer = store.users.get(s.getPeerId());
                s.setPeerPhotos(peer.getPhotos());
                s.setPeerNickname(peer.getNickname());
                s.setLatestMessageContent(m.getPicture() != null ? "[图片]" : m.getContent());
                s.setUpdateTime(m.getCreateTime());
                sessions.put(m.getSessionId(), s);
            }
            if (!mine && m.getDeleted() == 0) {
                s.setUnReadCount(s.getUnReadCount() + 1);
            }
        }
        return new ArrayList<>(sessions.values());
    }

    // ---------------------------------------------------------------- lists

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    /** The page (pageIndex, from 1, 20 a page) of the list. */
    private static <T> List<T> page(List<T> all, Map<String, String> f) {
        int page = f.get("pageIndex") == null ? 1 : Math.max(1, Integer.parseInt(f.get("pageIndex")));
        return new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE)));
    }
}
