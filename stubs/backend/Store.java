// Stand-in for the app's own backend server (HttpConstant.BaseServerUrl), which can't be had: the
// in-memory data of the stand-in (tokens, users, verify codes, uploaded files ...) and the system
// config it hands out. Guarded by synchronizing on the Store instance.
package backend;

import com.lanveza.meet.common.bean.AccountBindInfo;
import com.lanveza.meet.common.bean.AliyunVideoListBean.VideoDataBean.VideoListBean;
import com.lanveza.meet.common.bean.Appointment;
import com.lanveza.meet.common.bean.Attention;
import com.lanveza.meet.common.bean.AutoContent;
import com.lanveza.meet.common.bean.BeautifulPic;
import com.lanveza.meet.common.bean.Certificate;
import com.lanveza.meet.common.bean.ChargeListBean;
import com.lanveza.meet.common.bean.CreditScoreHistory;
import com.lanveza.meet.common.bean.CustomerServiceMessage;
import com.lanveza.meet.common.bean.CustomizePublishContent;
import com.lanveza.meet.common.bean.Gift;
import com.lanveza.meet.common.bean.Movement;
import com.lanveza.meet.common.bean.Notice;
import com.lanveza.meet.common.bean.PrivateMessage;
import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.bean.Redbag;
import com.lanveza.meet.common.bean.ServiceBuyHistory;
import com.lanveza.meet.common.bean.ShadowLover;
import com.lanveza.meet.common.bean.SignUp;
import com.lanveza.meet.common.bean.SystemAlert;
import com.lanveza.meet.common.bean.SystemConfigClient;
import com.lanveza.meet.common.bean.UnreadMessageCount;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.bean.Withdraw;
import com.lanveza.meet.common.enums.PayForEnum;
import com.lanveza.meet.common.enums.PublishContentStatusEnum;
import com.lanveza.meet.common.enums.RedbagStatusEnum;
import com.lanveza.meet.common.enums.ServiceBuyStatusEnum;
import com.lanveza.meet.sdk.umeng.share.ShareWebEntry;
import com.jidcoo.android.widget.commentview.defaults.DefaultCommentModel.Comment;
import com.jidcoo.android.widget.commentview.defaults.DefaultCommentModel.Comment.Reply;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Store {
    /** Ids below this belong to customer-service accounts; ordinary users start above it. */
    static final long CUSTOMER_SERVICE_ID_MAX = 10000;
    /** Withdrawals are made in whole multiples of this many 麦粒. */
    static final int MIN_WITHDRAW_CREDIT = 100;

    final Map<String, Long> tokens = new HashMap<>();          // token -> user id, 0 = not logged in
    final Map<Long, UserInfo> users = new HashMap<>();
    final Map<String, String> verifyCodes = new HashMap<>();   // mobile -> last code sent
    final Map<Long, Map<String, String>> locations = new HashMap<>(); // user id -> last location fields
    final Map<Long, Long> lastOnline = new HashMap<>();        // user id -> last heartbeat millis
    final Map<Long, UnreadMessageCount> unread = new HashMap<>();
    final Map<Long, SignUp> waitConfirmSignUps = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    final Map<String, Long> wechatAccounts = new HashMap<>();  // WeChat openid -> user id
    final Map<String, Long> alipayAccounts = new HashMap<>();  // Alipay open id (or auth code) -> user id
    final Map<Long, Integer> freeChatCounts = new HashMap<>(); // user id -> free chats earned by sharing
    final Set<String> follows = new HashSet<>();               // "follower>followed" user ids
    final Set<Long> blocked = new HashSet<>();                 // users the platform blacklisted or deleted
    // The Home tab's data (HomeRoutes); their ids come from nextId().
    final Map<Long, PublishContent> publishContents = new LinkedHashMap<>(); // invitations and skills, publisher fields unset
    final Map<Long, Long> publishOrder = new HashMap<>();      // content id -> stamp of its publishing or last bump
    final Map<Long, SignUp> signUps = new LinkedHashMap<>();   // with userId (who signed up) and targetId (the publisher)
    final List<Attention> fans = new ArrayList<>();            // follows and right swipes, newest last
    final List<Attention> visits = new ArrayList<>();          // one per visitor and visited, the latest visit last
    final Set<String> swiped = new HashSet<>();                // "swiper>swiped" user ids, left or right
    final Map<String, Integer> invitations = new HashMap<>();  // "user id@day" -> right swipes and sign-ups that day
    int dailyInvitationLimit = 20;                             // for users without VIP, see MeetBackend.setDailyInvitationLimit
    final Set<String> hellos = new HashSet<>();                // "greeter>greeted" user ids (one-key hello)
    final List<VideoListBean> videos = new ArrayList<>();
    final Map<String, Long> videoOwners = new HashMap<>();     // video id -> user id
    final List<BeautifulPic> albums = new ArrayList<>();
    final List<ShadowLover> shadowLovers = new ArrayList<>();  // bindings: userId bound shadowLoverUserId
    final Map<Long, Integer> paidLoverSlots = new HashMap<>(); // user id -> extra shadow lovers paid for, not yet bound
    final Map<Long, Appointment> appointments = new LinkedHashMap<>();
    final Map<Long, long[]> appointmentParties = new HashMap<>(); // appointment id -> {requester, target, expiry millis}
    final Map<Long, ServiceBuyHistory> serviceBuys = new LinkedHashMap<>(); // gold-service orders
    final Map<Long, Long> serviceStarts = new HashMap<>();     // order id -> millis its service started
    // Profiles and the Mine tab's data (MineRoutes); their ids come from nextId().
    final Set<String> blackLists = new LinkedHashSet<>();      // "user id>blocked user id", oldest first
    final List<Map<String, String>> reports = new ArrayList<>(); // reports and feedback as sent, with userId and createTime
    final Map<String, Certificate> certificates = new HashMap<>(); // "user id@CertTypeEnum code" -> the user's certificate
    final List<CreditScoreHistory> creditHistory = new ArrayList<>(); // credit score changes, oldest first
    final List<MineRoutes.BillEntry> bills = new ArrayList<>(); // everybody's bills, oldest first
    final Map<String, Double> unpaidOrders = new HashMap<>();  // "user id/payFor/attach" -> amount of an Alipay or WeChat order
    final Map<Long, List<Withdraw>> withdrawals = new HashMap<>(); // user id -> withdrawals, oldest first
    final Map<Long, Long> inviters = new HashMap<>();          // user id -> whose invitation code they entered
    final Map<Long, String> invitedAt = new HashMap<>();       // user id -> when they entered it
    final Map<Long, Integer> vipExchanges = new HashMap<>();   // user id -> VIP exchanges made with invitations
    final List<Notice> notices = new ArrayList<>();            // to everybody (userId null) or to one user, oldest first
    final Set<String> noticeReads = new HashSet<>();           // "user id>notice id"
    final Map<Long, List<SystemAlert>> alerts = new HashMap<>(); // user id -> alerts about other users (userId), oldest first
    final Set<Long> deleted = new HashSet<>();                 // users who deleted their account (also in blocked)
    // Publishing and movements (MovementRoutes).
    final Map<Long, CustomizePublishContent> customizeContents = new LinkedHashMap<>(); // users' own templates and topics
    final Map<Long, Integer> customizeTypes = new HashMap<>(); // own content id -> its type (4 templates, 5 chat topics)
    long nextCustomizeId = 1001;                               // own contents' ids, apart from the presets' (below 100)
    final Map<Long, Movement> movements = new LinkedHashMap<>(); // in publishing order, publisher fields unset
    final Map<Long, Comment> comments = new LinkedHashMap<>(); // comments on movements, replies kept apart
    final Map<Long, Reply> replies = new LinkedHashMap<>();    // replies, kid: the comment's id
    final Set<String> likes = new HashSet<>();                 // "user id>movement|comment|reply id@day"
    private long nextId = 1;
    JsonObject release;                                        // AppVersion of the newest release, null = none
    long releaseCode;
    boolean releaseRequired;                                   // older apps are refused (113) all but checkUpdate
    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 100001;
    // The Chat tab's data (ChatRoutes); their ids come from nextId().
    final Map<Long, Long> registerTimes = new HashMap<>();     // user id -> millis of registration
    final Map<Long, Long> lastSeen = new HashMap<>();          // user id -> millis of their last request
    final Map<String, Integer> onlineMinutes = new HashMap<>(); // "user id@day" -> minutes online by heartbeats
    final Map<Long, Redbag> redbags = new LinkedHashMap<>();   // red packets and paid WeChat / phone requests
    final Map<Long, String> chatSkills = new HashMap<>();      // user id -> JSON list of the texts of their chat topics
    final Set<String> chatUnlocks = new HashSet<>();           // "user>target": chats a VIP unlocked
    final Map<String, Integer> chatUnlockCounts = new HashMap<>(); // "user id@day" -> unlocks spent that day
    final Map<String, Integer> chatMessageCounts = new HashMap<>(); // "sender>receiver" user ids -> IM messages sent
    final List<CustomerServiceMessage> customerServiceMessages = new ArrayList<>(); // oldest first
    final List<PrivateMessage> privateMessages = new ArrayList<>(); // messenger bottles, oldest first

    Store() {
        UserInfo service = newUser(1000L, null);
        service.setNickname("官方客服");
        service.setGender(2);
    }

    long nextId() {
        return nextId++;
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /**
     * A new content of the user, on show unless a welcome red packet waits for its payment; its
     * limits and packet start at none.
     */
    PublishContent publish(long userId, int type, long contentId, long categoryId, String text,
                           int welcomeGiftCount, int welcomeGiftAmountEach) {
        PublishContent c = new PublishContent();
        c.setId(nextId());
        c.setUserId(userId);
        c.setType(type);
        c.setContentId(contentId);
        c.setCategoryId(categoryId);
        c.setContent(text);
        c.setCommission(0.0);
        c.setCreditScoreLimit(0.0);
        c.setWelcomeGiftCount(welcomeGiftCount);
        c.setWelcomeGiftAmountEach(welcomeGiftAmountEach);
        c.setWelcomeGiftRemainderCount(0);
        c.setStatus(welcomeGiftCount * welcomeGiftAmountEach > 0
                ? PublishContentStatusEnum.WAITING_PAY.getCode() : PublishContentStatusEnum.PUBLISHING.getCode());
        c.setCreateTime(now());
        c.setUpdateTime(c.getCreateTime());
        publishContents.put(c.getId(), c);
        publishOrder.put(c.getId(), nextId());
        return c;
    }

    /**
     * What a payment the user made does (MeetBackend.pay): a welcome red packet puts its invitation
     * on show, a shadow-lover payment allows one more binding, a gold-service commission places an
     * order the servicer is asked to accept, a chat red packet (attach: its id) waits for its
     * receiver; MineRoutes.paid does what the other purposes it serves do (the balance's charge, VIP,
     * the certification deposit, gifts). Nothing else marks anything paid.
     */
    void paid(long userId, PayForEnum payFor, String attach) {
        PublishContent content = attach == null || attach.isEmpty() ? null : publishContents.get(Long.valueOf(attach));
        switch (payFor) {
            case WELCOME_GIFT:
                if (content != null && content.getStatus() == PublishContentStatusEnum.WAITING_PAY.getCode()) {
                    content.setStatus(PublishContentStatusEnum.PUBLISHING.getCode());
                    content.setWelcomeGiftRemainderCount(content.getWelcomeGiftCount());
                }
                break;
            case SHADOW_LOVER_PAY:
                paidLoverSlots.merge(userId, 1, Integer::sum);
                break;
            case GOLD_SERVICER_COMMISSION:
                if (content != null) {
                    ServiceBuyHistory order = new ServiceBuyHistory();
                    order.setId(nextId());
                    order.setUserId(userId);
                    order.setServicerId(content.getUserId());
                    order.setPublishContent(content.getContent());
                    order.setServiceHours(1.0);
                    order.setCommission(content.getCommission());
                    order.setOnlineTime(now());
                    order.setStatus(ServiceBuyStatusEnum.PAY_SUCCESS.getCode());
                    serviceBuys.put(order.getId(), order);
                }
                break;
            case CHAT_REDBAG_SEND: {
                // attach: the red packet's id; paid, it waits for its receiver
                Redbag redbag = attach == null || attach.isEmpty() ? null : redbags.get(Long.valueOf(attach));
                if (redbag != null && redbag.getStatus() == RedbagStatusEnum.WAITINT_PAY.getCode()) {
                    redbag.setStatus(RedbagStatusEnum.WAITINT_ACCEPT.getCode());
                }
                break;
            }
            default:
                if (!MineRoutes.paid(this, userId, payFor, attach, null)) {
                    throw new IllegalArgumentException("no payment for " + payFor + " is served by the stand-in");
                }
        }
    }

    /** The text of a preset content of the system config (either gender's or the gold service's) or of a user's own, or null. */
    String presetText(long contentId) {
        SystemConfigClient c = config(null, "");
        for (List<CustomizePublishContent> list : Arrays.asList(c.getPublishContentJsonBoy(), c.getPublishContentJsonGirl(),
                c.getPublishContentJsonGoldService())) {
            for (CustomizePublishContent p : list) {
                if (p.getId() == contentId) {
                    return p.getContent();
                }
            }
        }
        CustomizePublishContent own = customizeContents.get(contentId);
        return own == null ? null : own.getContent();
    }

    String newToken(long userId) {
        String token = hex(16);
        tokens.put(token, userId);
        return token;
    }

    String sendVerifyCode(String mobile) {
        String code = String.format("%04d", random.nextInt(10000));
        verifyCodes.put(mobile, code);
        System.out.println("[backend] verify code for " + mobile + ": " + code);
        return code;
    }

    UserInfo userByMobile(String mobile) {
        for (UserInfo u : users.values()) {
            if (mobile.equals(u.getMobile())) {
                return u;
            }
        }
        return null;
    }

    UserInfo register(String mobile) {
        return newUser(nextUserId++, mobile);
    }

    private UserInfo newUser(long id, String mobile) {
        UserInfo u = new UserInfo();
        u.setId(id);
        u.setMobile(mobile);
        u.setGender(0);
        u.setBalance(0f);
        u.setVipGrade(0);
        u.setCurrentRole(1);
        u.setCreditScore(100.0);
        u.setCanWithdrawCashSum(0f);
        u.setHasWithdrawCash(0f);
        u.setFrozenMoney(0.0);
        u.setThumbUpCount(0);
        u.setHasCertificate(0);
        u.setSmsNotificationSwitch(1);
        u.setAutoHelloSwitch(0);
        u.setAutoHelloContent("你好，可以认识一下吗？");
        u.setAlipayBind(new AccountBindInfo());
        u.setWechatBind(new AccountBindInfo());
        u.setTimIdentity(String.valueOf(id));
        u.setTimUserSign(hex(32));
        u.setInvitationCode(hex(3).toUpperCase());
        users.put(id, u);
        registerTimes.put(id, System.currentTimeMillis());
        UnreadMessageCount c = new UnreadMessageCount();
        c.setUnreadCountLikeMe(0);
        c.setUnreadCountLookMe(0);
        c.setUnreadCountPrivateMessage(0);
        unread.put(id, c);
        return u;
    }

    /** Whether the user's last heartbeat lies within the heartbeat interval the config hands out. */
    boolean online(long userId) {
        Long last = lastOnline.get(userId);
        return last != null && System.currentTimeMillis() - last <= new SystemConfigClient().getHeartJumpInterval() * 1.1;
    }

    String saveFile(byte[] bytes, String contentType, String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        String id = hex(12) + (dot < 0 ? "" : fileName.substring(dot).toLowerCase());
        files.put(id, bytes);
        fileTypes.put(id, contentType == null ? "application/octet-stream" : contentType);
        return id;
    }

    /** The system config; share links carry the caller's invitation code when logged in. */
    SystemConfigClient config(UserInfo me, String baseUrl) {
        Gson gson = new Gson();
        SystemConfigClient c = new SystemConfigClient();
        c.setProfessionJson(gson.toJson(Arrays.asList("学生", "IT/互联网", "金融", "教师", "医生", "设计师", "销售", "公务员", "自由职业", "其他")));
        c.setShadowLoverTypeDescJson(gson.toJson(Arrays.asList("温柔体贴", "阳光开朗", "知性优雅", "成熟稳重", "活泼可爱")));
        c.setCarJson(gson.toJson(Arrays.asList("无车", "普通", "高档")));
        c.setIncomeYearJson(gson.toJson(Arrays.asList("5万以下", "5-10万", "10-20万", "20-50万", "50万以上")));
        c.setCharacterBoyJson(gson.toJson(Arrays.asList("幽默", "稳重", "大方", "体贴", "上进", "阳光", "爱运动", "顾家")));
        c.setCharacterGirlJson(gson.toJson(Arrays.asList("温柔", "可爱", "知性", "独立", "文艺", "爱旅行", "吃货", "善良")));
        c.setShortcutMessageBoyJson(gson.toJson(Arrays.asList("你好，很高兴认识你", "在做什么呢？", "周末有空一起喝杯咖啡吗？")));
        c.setShortcutMessageGirlJson(gson.toJson(Arrays.asList("你好呀~", "你平时喜欢做什么？", "今天过得怎么样？")));
        List<AutoContent> autoSay = new ArrayList<>();
        String[] says = {"你好，可以认识一下吗？", "看了你的资料，感觉很有眼缘~", "在吗？想和你聊聊天"};
        for (int i = 0; i < says.length; i++) {
            AutoContent a = new AutoContent();
            a.setId(i + 1);
            a.setContent(says[i]);
            autoSay.add(a);
        }
        c.setAutoSayJson(gson.toJson(autoSay));
        List<ChargeListBean> charge = new ArrayList<>();
        int[] amounts = {6, 30, 68, 128, 328, 648};
        for (int i = 0; i < amounts.length; i++) {
            ChargeListBean b = new ChargeListBean();
            b.setId(i + 1);
            b.setAmount(amounts[i]);
            b.setDiscount(amounts[i] / 10);
            b.setAmountLabel(amounts[i] + "元");
            b.setAmountDesc("到账" + (amounts[i] + amounts[i] / 10) + "元");
            b.setDiscountInfo(amounts[i] / 10 > 0 ? "送" + amounts[i] / 10 + "元" : "");
            charge.add(b);
        }
        c.setChargeList(gson.toJson(charge));
        ChargeListBean vip = new ChargeListBean();
        vip.setGold(new ArrayList<>());
        vip.setDiamond(new ArrayList<>());
        int[] days = {30, 90, 365};
        double[] gold = {30, 78, 238};
        for (int i = 0; i < 3; i++) {
            ChargeListBean.GoldBean g = new ChargeListBean.GoldBean();
            ChargeListBean.DiamondBean d = new ChargeListBean.DiamondBean();
            g.setId(i + 1);
            d.setId(i + 4);
            g.setVipGrade(i + 1);
            d.setVipGrade(i + 4);
            g.setAmount(gold[i]);
            d.setAmount(gold[i] * 2);
            g.setDays(days[i]);
            d.setDays(days[i]);
            g.setAmountLabel("¥" + (int) gold[i]);
            d.setAmountLabel("¥" + (int) (gold[i] * 2));
            g.setAmountDesc(days[i] + "天");
            d.setAmountDesc(days[i] + "天");
            g.setAmountDescTop(days[i] / 30 + "个月");
            d.setAmountDescTop(days[i] / 30 + "个月");
            g.setDiscountInfo(i == 0 ? "" : "约" + String.format("%.1f", gold[i] / (days[i] / 30)) + "元/月");
            d.setDiscountInfo(i == 0 ? "" : "约" + String.format("%.1f", gold[i] * 2 / (days[i] / 30)) + "元/月");
            vip.getGold().add(g);
            vip.getDiamond().add(d);
        }
        c.setVipChargeList(gson.toJson(vip));
        String[] giftNames = {"棒棒糖", "玫瑰花", "奶茶咖啡", "口红", "香水", "包包"};
        float[] prices = {1, 5, 10, 52, 99, 520};
        for (int i = 0; i < giftNames.length; i++) {
            Gift g = new Gift();
            g.setGiftName(giftNames[i]);
            g.setPrice(prices[i]);
            g.setShowPrice(String.valueOf((int) prices[i]));
            c.getGifts().add(g);
        }
        // The kinds of meeting (the Home tab's 见面邀约 tabs, "全部" first) and the preset texts of
        // each gender by kind (the category of a preset is the id of its kind).
        String[] kinds = {"全部", "约饭", "看电影", "逛街", "旅行", "运动"};
        String[] boy = {"请你吃顿火锅", "一起看场新上映的电影", "陪你逛街帮你拎包", "周末自驾去郊外走走", "约一场羽毛球"};
        String[] girl = {"想找人一起探店吃甜品", "周末一起看电影", "逛街买衣服需要个参谋", "想去海边吹吹风", "找个伴一起夜跑"};
        for (int i = 0; i < kinds.length; i++) {
            c.getPublishContentJsonCommon().add(content(i, kinds[i], 0));
        }
        for (int i = 0; i < boy.length; i++) {
            c.getPublishContentJsonBoy().add(content(11 + i, boy[i], i + 1));
            c.getPublishContentJsonGirl().add(content(21 + i, girl[i], i + 1));
        }
        c.getPublishContentJsonGoldService().add(content(31, "倾听你的心事，陪你聊天解闷", 0));
        c.getPublishContentJsonGoldService().add(content(32, "情感咨询，帮你解开心结", 0));
        c.setPublishContentCommssionDefault(200);
        c.setPublishContentCommssionMax(1000);
        c.setPublishContentCommssionStep(10);
        c.setPublishContentCommssionGoldServiceDefault(30);
        c.setPublishContentCommssionGoldServiceMax(300);
        c.setPublishContentCommssionGoldServiceStep(5);
        c.setIsOpenLittleVideo(1);
        c.setIsOpenBeautifulPic(1);
        c.setIsOpenPlay(1);
        c.setShadowLoverTips("影子恋人：认证过的贴心恋人，嘘寒问暖，陪你聊天。");
        c.setGoldServiceTips("情感屋：认证的倾听者，付费后按时长陪你聊天。");
        c.setAutoHelloPreText("[一键打招呼] ");
        for (UserInfo u : users.values()) {
            if (u.getId() < CUSTOMER_SERVICE_ID_MAX) {
                c.getCustomerServiceAccounts().add(u.getTimIdentity());
            }
        }
        c.setCustomerServiceIdMaxValue(CUSTOMER_SERVICE_ID_MAX);
        c.setBoyCommissionLabel("酬劳");
        c.setGirlCommissionLabel("期望");
        c.setIsOpenAlipay(1);
        c.setIsOpenWxpay(1);
        long now = System.currentTimeMillis();
        int online = 0;
        for (long t : lastOnline.values()) {
            if (now - t <= c.getHeartJumpInterval() * 1.1) {
                online++;
            }
        }
        c.setCurrentNearbyOnlineCount(online);
        String link = baseUrl + "share" + (me == null ? "" : "?invitationCode=" + me.getInvitationCode());
        c.setShareEntry(share(link, "来这里，遇见对的人", "附近的有趣灵魂都在这里"));
        c.setShareEntryChat(share(link, "我在这里等你聊天", "快来和我聊聊吧"));
        MineRoutes.config(this, c);
        return c;
    }

    private static CustomizePublishContent content(long id, String text, int category) {
        CustomizePublishContent p = new CustomizePublishContent();
        p.setId(id);
        p.setContent(text);
        p.setAudited(1);
        p.setCategory(category);
        return p;
    }

    private static ShareWebEntry share(String link, String title, String content) {
        ShareWebEntry e = new ShareWebEntry();
        e.setLinkUrl(link);
        e.setTitle(title);
        e.setContent(content);
        return e;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }
}
