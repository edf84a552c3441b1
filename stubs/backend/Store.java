// Stand-in for the app's own backend server (HttpConstant.BaseServerUrl), which can't be had: the
// in-memory data of the stand-in (tokens, users, verify codes, uploaded files ...) and the system
// config it hands out. Guarded by synchronizing on the Store instance.
package backend;

import com.lanveza.meet.common.bean.AccountBindInfo;
import com.lanveza.meet.common.bean.AutoContent;
import com.lanveza.meet.common.bean.ChargeListBean;
import com.lanveza.meet.common.bean.CustomizePublishContent;
import com.lanveza.meet.common.bean.Gift;
import com.lanveza.meet.common.bean.SignUp;
import com.lanveza.meet.common.bean.SystemConfigClient;
import com.lanveza.meet.common.bean.UnreadMessageCount;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.sdk.umeng.share.ShareWebEntry;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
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
    final Map<String, String> oneKeyTokens = new HashMap<>();  // one-key accessToken -> mobile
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
    JsonObject release;                                        // AppVersion of the newest release, null = none
    long releaseCode;
    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 100001;

    Store() {
        UserInfo service = newUser(1000L, null);
        service.setNickname("官方客服");
        service.setGender(2);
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
        u.setAlipayBind(new AccountBindInfo());
        u.setWechatBind(new AccountBindInfo());
        u.setTimIdentity(String.valueOf(id));
        u.setTimUserSign(hex(32));
        u.setInvitationCode(hex(3).toUpperCase());
        users.put(id, u);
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
        c.getPublishContentJsonCommon().add(content(1, "周末想找个人一起看电影", 0));
        c.getPublishContentJsonCommon().add(content(2, "喜欢旅行和美食，期待遇见有趣的你", 1));
        c.getPublishContentJsonBoy().add(content(3, "工作稳定，性格随和，想认识一个聊得来的她", 1));
        c.getPublishContentJsonGirl().add(content(4, "爱笑爱生活，想找一个温暖靠谱的他", 1));
        c.getPublishContentJsonGoldService().add(content(5, "倾听你的心事，陪你聊天解闷", 2));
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
