// Stand-in for the app's own backend server (HttpConstant.BaseServerUrl), which can't be had: the
// endpoints of profiles and the Mine tab (open profiles, blacklist, reports and feedback,
// certification, account deletion and switching, credit history, balance, bills, payments,
// withdrawals, invitations and commission, notices and system alerts), answered from the Store
// like Routes does; Routes hands these names here. Payments through Alipay and WeChat stay unpaid:
// only MeetBackend.pay (a test's own call) or the balance pays.
package backend;

import com.lanveza.meet.common.bean.Achievement;
import com.lanveza.meet.common.bean.Bill;
import com.lanveza.meet.common.bean.Certificate;
import com.lanveza.meet.common.bean.ChargeListBean;
import com.lanveza.meet.common.bean.CreditScoreHistory;
import com.lanveza.meet.common.bean.Gift;
import com.lanveza.meet.common.bean.InvitationCommissionInfo;
import com.lanveza.meet.common.bean.InvitationFriendsInfo;
import com.lanveza.meet.common.bean.InviteRecord;
import com.lanveza.meet.common.bean.Notice;
import com.lanveza.meet.common.bean.PayResponse;
import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.bean.SignUp;
import com.lanveza.meet.common.bean.SystemAlert;
import com.lanveza.meet.common.bean.SystemConfigClient;
import com.lanveza.meet.common.bean.UserBlacklist;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.bean.UserInvitationInfo;
import com.lanveza.meet.common.bean.Withdraw;
import com.lanveza.meet.common.enums.CertStatusEnum;
import com.lanveza.meet.common.enums.CertTypeEnum;
import com.lanveza.meet.common.enums.InstanceMessageType;
import com.lanveza.meet.common.enums.NoticeTypeEnum;
import com.lanveza.meet.common.enums.PayForEnum;
import com.lanveza.meet.common.enums.PayStatusEnum;
import com.lanveza.meet.common.enums.PublishContentStatusEnum;
import com.lanveza.meet.common.enums.ReportTypeEnum;
import com.lanveza.meet.common.enums.SignUpStatusEnum;
import com.lanveza.meet.common.enums.SystemAlertTypeEnum;
import com.lanveza.meet.common.enums.WithdrawStatusEnum;
import com.lanveza.meet.common.enums.WithdrawTypeEnum;
import com.lanveza.meet.common.event.IncomeTipsEvent;
import com.lanveza.meet.common.event.NoticeEvent;
import com.lanveza.meet.common.event.SystemAlertEvent;
import com.lanveza.meet.common.bean.IncomeTips;
import com.tencent.imsdk.v2.V2TIMManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class MineRoutes {

    private static final int PAGE = 20;
    private static final Gson GSON = new Gson();
    /** The security deposit of each certification type (CertTypeEnum code -> amount). */
    private static final Map<Integer, Integer> DEPOSITS = new HashMap<>();
    /** A level-one invitee's payments earn the inviter this share as commission. */
    private static final double COMMISSION_SHARE = 0.1;
    /** VIP exchanges that invited friends can earn (one each), and the VIP days one buys. */
    private static final int MAX_VIP_EXCHANGES = 10;
    private static final int VIP_EXCHANGE_DAYS = 1;

    static {
        DEPOSITS.put(CertTypeEnum.NORMAL.getTypeCode(), 50);
        DEPOSITS.put(CertTypeEnum.FAST.getTypeCode(), 100);
    }

    /** A bill and what the stand-in needs besides: what it paid for, its amount and the other party. */
    static final class BillEntry {
        final Bill bill = new Bill();
        int payFor;
        double amount;
        long other;
        boolean refunded;
    }

    private final Store store;
    private final Routes routes;
    private final HomeRoutes home;

    MineRoutes(Store store, Routes routes, HomeRoutes home) {
        this.store = store;
        this.routes = routes;
        this.home = home;
    }

    /** The answer to one of these endpoints, or null when name is not one (Routes answers it then). */
    MockResponse route(String name, Map<String, String> f, String token) {
        switch (name) {
            case "getOpenUserInfo":
                return openUserInfo(store.users.get(routes.sessionUser(token)), f.get("userId"));
            case "user/addBlackList": {
                UserInfo me = routes.me(token);
                UserInfo target = user(f.get("targetId"));
                if (target.getId().equals(me.getId())) {
                    throw new Routes.Fail(110, "该操作不能针对自己！");
                }
                if (!store.blackLists.add(me.getId() + ">" + target.getId())) {
                    throw new Routes.Fail(1122, "该信息已经在黑名单中");
                }
                return targetReply("已将Ta加入黑名单", target.getId());
            }
            case "user/removeBlackList": {
                UserInfo me = routes.me(token);
                if (!store.blackLists.remove(me.getId() + ">" + f.get("targetId"))) {
                    throw new Routes.Fail(1035, "您的黑名单中不存在该用户");
                }
                return targetReply("已移出黑名单", Long.valueOf(f.get("targetId")));
            }
            case "user/myBlackList": {
                UserInfo me = routes.me(token);
                List<UserBlacklist> list = new ArrayList<>();
                for (String pair : store.blackLists) {
                    if (pair.startsWith(me.getId() + ">")) {
                        UserInfo u = store.users.get(Long.valueOf(pair.substring(pair.indexOf('>') + 1)));
                        UserBlacklist b = new UserBlacklist();
                        b.setTargetId(u.getId());
                        b.setTargetNickname(u.getNickname());
                        b.setTargetPhotos(u.getPhotos());
                        list.add(b);
                    }
                }
                Collections.reverse(list);
                return routes.ok("blackList", page(list, f));
            }
            case "user/addReport":
                return addReport(routes.me(token), f);
            case "user/myCertificateStatus":
                return routes.ok("certificateInfo", certificate(routes.me(token), Integer.parseInt(f.get("type"))));
            case "user/applyForCertNormal":
                return routes.ok("certificateInfo", applyForCertNormal(routes.me(token), f));
            case "user/applyForCertFast": {
                Certificate c = certificate(routes.me(token), CertTypeEnum.FAST.getTypeCode());
                if (c.getStatus() == CertStatusEnum.AUDIT_PASS.getStatusCode()) {
                    throw new Routes.Fail(1027, "当前认证状态不允许修改");
                }
                c.setStatus(CertStatusEnum.WAITING_PAY.getStatusCode());
                c.setUpdateTime(Store.now());
                return routes.ok("certificateInfo", c);
            }
            case "user/cancelCertificate":
                return routes.ok("certificateInfo", cancelCertificate(routes.me(token), f.get("certId")));
            case "user/refundSecurityDeposit":
                return routes.ok("userInfo", refundSecurityDeposit(routes.me(token)));
            case "user/unSubscribeAccount": {
                // The account is gone: its requests are refused from now on (1160), others find it no
                // more (1155), and its phone and bound accounts are free for a new account.
                UserInfo me = routes.me(token);
                store.blocked.add(me.getId());
                store.deleted.add(me.getId());
                me.setMobile(null);
                store.wechatAccounts.values().remove(me.getId());
                store.alipayAccounts.values().remove(me.getId());
                return Routes.reply(0, "账户已注销", null);
            }
            case "user/accountManager": {
                UserInfo me = routes.me(token);
                JsonObject data = new JsonObject();
                data.add("mainAccount", GSON.toJsonTree(mainAccount(me)));
                data.add("childAccount", GSON.toJsonTree(me.getId() < Store.CUSTOMER_SERVICE_ID_MAX || me.getIsBindToCustomerService() == 1
                        ? boundAccounts() : new ArrayList<>()));
                return Routes.reply(0, "操作成功", data);
            }
            case "user/getUserInfoById": {
                UserInfo me = routes.me(token);
                UserInfo u = user(f.get("userId"));
                if (!u.getId().equals(me.getId()) && !u.getId().equals(mainAccount(me).getId())
                        && !(u.getIsBindToCustomerService() == 1 && boundAccounts().contains(me) || me.getId() < Store.CUSTOMER_SERVICE_ID_MAX && u.getIsBindToCustomerService() == 1)) {
                    throw new Routes.Fail(108, "您无权操作该内容");
                }
                return routes.ok("userInfo", u);
            }
            case "user/myCreditScoreHistory": {
                UserInfo me = routes.me(token);
                List<CreditScoreHistory> list = new ArrayList<>();
                for (CreditScoreHistory h : store.creditHistory) {
                    if (h.getUserId().equals(me.getId())) {
                        list.add(0, h);
                    }
                }
                return routes.ok("creditList", page(list, f));
            }
            case "user/myBills": {
                UserInfo me = routes.me(token);
                int payFor = f.get("payFor") == null ? -1 : Integer.parseInt(f.get("payFor"));
                List<Bill> list = new ArrayList<>();
                for (BillEntry e : store.bills) {
                    if (e.bill.getUserId().equals(me.getId()) && (payFor < 0 || e.payFor == payFor)) {
                        list.add(0, e.bill);
                    }
                }
                return routes.ok("myBills", page(list, f));
            }
            case "user/refundBill":
                return refundBill(routes.me(token), f.get("billId"));
            case "user/addWithdraw":
                return addWithdraw(routes.me(token), f);
            case "user/withdrawList": {
                List<Withdraw> list = new ArrayList<>(withdrawals(routes.me(token)));
                Collections.reverse(list);
                return routes.ok("withdrawList", page(list, f));
            }
            case "user/balancePay":
                return balancePay(routes.me(token), f);
            case "user/alipay":
            case "user/wechatPay": {
                // An order the user may pay through Alipay or WeChat; their stand-ins never pay it.
                UserInfo me = routes.me(token);
                PayForEnum payFor = payFor(f);
                double amount = amount(f);
                store.unpaidOrders.put(me.getId() + "/" + payFor.getCode() + "/" + f.get("attachInfo"), amount);
                String orderId = store.hex(12);
                if (name.equals("user/alipay")) {
                    return routes.ok("payOrderInfo", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + orderId
                            + "&total_amount=" + amount + "&subject=" + payFor.getDesc());
                }
                // The app id, partner id and Alipay app_id are fixed, and paySign is random hex
                // rather than a signature over the order, whereas WeChat Pay and Alipay check an
                // order's signature before any payment. So only the shape of this reply matches a
                // real order, and the app's payment SDK cannot complete it.
                PayResponse p = new PayResponse();
                p.setAppId("wx0000000000000000");
                p.setPartnerId("1600000000");
                p.setPrepayId("wx" + orderId);
                p.setPackAge("Sign=WXPay");
                p.setNonceStr(store.hex(8));
                p.setTimeStamp(String.valueOf(System.currentTimeMillis() / 1000));
                p.setPaySign(store.hex(16));
                return routes.ok("payOrderInfo", p);
            }
            case "user/myInvitationFriendsInfo": {
                UserInfo me = routes.me(token);
                InvitationFriendsInfo info = new InvitationFriendsInfo();
                info.setFriendsOneLevelCount(invitees(me, 1).size());
                info.setFriendsTwoLevelCount(invitees(me, 2).size());
                info.setFriendsThreeLevelCount(invitees(me, 3).size());
                info.setHasExchangeVipCount(store.vipExchanges.getOrDefault(me.getId(), 0));
                info.setCanUseExchangeVipCount(vipExchangesLeft(me));
                return routes.ok("invitationFriendsInfo", info);
            }
            case "user/invitationUserList": {
                UserInfo me = routes.me(token);
                List<UserInvitationInfo> list = new ArrayList<>();
                for (UserInfo u : invitees(me, Integer.parseInt(f.get("level")))) {
                    if (!store.blackLists.contains(me.getId() + ">" + u.getId())) {
                        UserInvitationInfo i = new UserInvitationInfo();
                        i.setId(u.getId().intValue());
                        i.setNickname(u.getNickname());
                        i.setPhotos(u.getPhotos());
                        i.setCreateTime(store.invitedAt.get(u.getId()));
                        list.add(0, i);
                    }
                }
                return routes.ok("userList", page(list, f));
            }
            case "user/invitationExchangeVip": {
                UserInfo me = routes.me(token);
                if (vipExchangesLeft(me) <= 0) {
                    throw new Routes.Fail(1046, "可兑换VIP次数不足，快去邀请好友吧");
                }
                store.vipExchanges.merge(me.getId(), 1, Integer::sum);
                addVip(me, Math.max(1, me.getVipGrade() == null ? 0 : me.getVipGrade()), VIP_EXCHANGE_DAYS);
                return Routes.reply(0, "兑换成功，VIP已延长" + VIP_EXCHANGE_DAYS + "天", null);
            }
            case "user/invitationExchange":
                return invitationExchange(routes.me(token), f.get("invitationCode"));
            case "user/myInvitationCommissionInfo": {
                UserInfo me = routes.me(token);
                double total = 0;
                for (BillEntry e : store.bills) {
                    if (e.bill.getUserId().equals(me.getId()) && e.payFor == PayForEnum.INVITATION_COMMISSION.getCode()) {
                        total += e.amount;
                    }
                }
                InvitationCommissionInfo info = new InvitationCommissionInfo();
                info.setTotalIncome(money(total));
                info.setCanWithdraw(money(me.getCanWithdrawCashSum()));
                info.setWithdrawing(money(withdrawing(me)));
                info.setHasWithdraw(money(me.getHasWithdrawCash()));
                return routes.ok("invitationCommissionInfo", info);
            }
            case "getUserInviteInfo": {
                routes.sessionUser(token);
                UserInfo u = user(f.get("userId"));
                List<InviteRecord> records = new ArrayList<>();
                for (UserInfo invitee : invitees(u, 1)) {
                    InviteRecord r = new InviteRecord();
                    r.setPhotos(invitee.getPhotos());
                    r.setNickname(invitee.getNickname());
                    r.setCreateTime(store.invitedAt.get(invitee.getId()));
                    r.setTimeLabel(r.getCreateTime().substring(0, 10));
                    records.add(0, r);
                }
                return routes.ok("inviteRecordList", records);
            }
            case "readNotice": {
                long me = routes.sessionUser(token);
                Notice n = notice(me, f.get("noticeId"));
                store.noticeReads.add(me + ">" + n.getId());
                return Routes.reply(0, "操作成功", new JsonObject());
            }
            case "readAllNotice": {
                long me = routes.sessionUser(token);
                for (Notice n : notices(me, NoticeTypeEnum.getByCode(Integer.parseInt(f.get("type"))))) {
                    store.noticeReads.add(me + ">" + n.getId());
                }
                return Routes.reply(0, "全部已读", null);
            }
            case "user/readSystemAlert": {
                UserInfo me = routes.me(token);
                for (SystemAlert a : alerts(me)) {
                    if (String.valueOf(a.getId()).equals(f.get("systemAlertId"))) {
                        a.setHasRead(1);
                        return Routes.reply(0, "操作成功", null);
                    }
                }
                throw new Routes.Fail(1024, "不存在该提醒");
            }
            case "user/readAllSystemAlert": {
                for (SystemAlert a : alerts(routes.me(token))) {
                    a.setHasRead(1);
                }
                return Routes.reply(0, "全部已读", null);
            }
            default:
                return null;
        }
    }

    /** noticeList: the caller's notices of the type (0 all but income), latest first, with the newest as the event and a must-read one. */
    MockResponse noticeList(Map<String, String> f, String token) {
        long me = routes.sessionUser(token);
        NoticeTypeEnum type = NoticeTypeEnum.getByCode(Integer.parseInt(f.get("type")));
        List<Notice> list = new ArrayList<>();
        for (Notice n : notices(me, type)) {
            list.add(0, seen(n, me));
        }
        JsonObject data = new JsonObject();
        data.add("noticeList", GSON.toJsonTree(page(list, f)));
        if (!list.isEmpty()) {
            data.add("noticeEvent", GSON.toJsonTree(noticeEvent(type, list)));
        }
        for (Notice n : list) {
            if (n.getIsForceRead() == 1 && !n.isHasRead() && type != NoticeTypeEnum.INCOME) {
                data.add("forceNotice", GSON.toJsonTree(n));
                break;
            }
        }
        return Routes.reply(0, "操作成功", data);
    }

    /** user/mySystemAlertList: the caller's alerts, latest first, those from users they blocked left out, with the newest as the event. */
    MockResponse systemAlertList(Map<String, String> f, String token) {
        UserInfo me = routes.me(token);
        List<SystemAlert> list = new ArrayList<>();
        for (SystemAlert a : alerts(me)) {
            if (!store.blackLists.contains(me.getId() + ">" + a.getUserId())) {
                list.add(0, filled(a));
            }
        }
        JsonObject data = new JsonObject();
        data.add("systemAlertList", GSON.toJsonTree(page(list, f)));
        if (!list.isEmpty()) {
            data.add("systemAlertEvent", GSON.toJsonTree(alertEvent(list)));
        }
        return Routes.reply(0, "操作成功", data);
    }

    /** The withdrawals of the user still waiting for the operators' review, in 麦粒. */
    double withdrawing(UserInfo me) {
        double sum = 0;
        for (Withdraw w : withdrawals(me)) {
            if (w.getStatus() == WithdrawStatusEnum.AUDITING.getTypeCode()) {
                sum += w.getCash();
            }
        }
        return sum;
    }

    /**
     * The rule-violation board of the system config (SystemConfigClient.breakRuleUser*): the users
     * the platform blocked, and those reported (warned, for the reason the report gave), with their
     * nicknames half hidden; and the texts of the invitation page.
     */
    static void config(Store store, SystemConfigClient c) {
        List<String> board = new ArrayList<>();
        for (Long id : store.blocked) {
            if (!store.deleted.contains(id)) {
                board.add(masked(store.users.get(id)) + "-因涉嫌违规-被永久封号");
            }
        }
        for (Map<String, String> r : store.reports) {
            if (!String.valueOf(ReportTypeEnum.REPORT.getCode()).equals(r.get("type"))) {
                continue;
            }
            UserInfo u = store.users.get(Long.valueOf(r.get("targetId")));
            String content = r.get("content") == null ? "" : r.get("content");
            String line = masked(u) + "-因涉嫌" + (content.matches("\\(.+?\\).*") ? content.substring(1, content.indexOf(')')) : "违规") + "-被警告";
            if (u != null && !store.blocked.contains(u.getId()) && !board.contains(line)) {
                board.add(line);
            }
        }
        c.setBreakRuleUserNotice(GSON.toJson(board));
        c.setBreakRuleUserPrimaryNotice("<b>平台公告</b>：请大家文明交友，谨防诈骗；违反平台规则的账号将被处理并公示。");
        c.setBreakRuleUserDesc("如遇诈骗、广告、骚扰等行为，请在对方主页“更多”中举报，平台核实后将予以处理。");
        c.setInvitationIntroductTips("每成功邀请1位好友，可兑换1次VIP（VIP" + VIP_EXCHANGE_DAYS + "天），最多"
                + MAX_VIP_EXCHANGES + "次；好友充值，你可获得" + (int) (COMMISSION_SHARE * 100) + "%推广佣金。");
    }

    /**
     * What a payment does, for the purposes served here (the balance's charge, VIP packages, the
     * certification deposit, gifts and rewards to another user); false for other purposes. The
     * amount is the one paid, or null when MeetBackend.pay plays the notice of an Alipay or WeChat
     * order (then the order's, or the charge item's, package's or deposit's amount).
     */
    static boolean paid(Store store, long userId, PayForEnum payFor, String attach, Double amount) {
        UserInfo me = store.users.get(userId);
        Double ordered = store.unpaidOrders.remove(userId + "/" + payFor.getCode() + "/" + attach);
        double paid = amount != null ? amount : ordered != null ? ordered : 0;
        switch (payFor) {
            case CHARGE_BALANCE: {
                ChargeListBean item = chargeItem(store, attach);
                if (amount != null) {
                    throw new Routes.Fail(1039, "无效的支付目的");
                }
                me.setBalance(me.getBalance() + item.getAmount() + item.getDiscount());
                bill(store, me, payFor, item.getAmount(), 0, "到账" + (item.getAmount() + item.getDiscount()) + "麦粒");
                commission(store, me, item.getAmount());
                break;
            }
            case VIP_GOLD:
            case VIP_DIAMOND: {
                ChargeListBean.GoldBean gold = null;
                ChargeListBean vip = GSON.fromJson(store.config(null, "").getVipChargeList(), ChargeListBean.class);
                for (Object p : payFor == PayForEnum.VIP_GOLD ? vip.getGold() : vip.getDiamond()) {
                    ChargeListBean.GoldBean g = GSON.fromJson(GSON.toJson(p), ChargeListBean.GoldBean.class);
                    if (String.valueOf(g.getId()).equals(attach)) {
                        gold = g;
                    }
                }
                if (gold == null || amount != null && amount != gold.getAmount()) {
                    throw new Routes.Fail(1047, "VIP充值金额非法！");
                }
                addVip(store, me, gold.getVipGrade(), gold.getDays());
                bill(store, me, payFor, -gold.getAmount(), 0, gold.getAmountDesc());
                commission(store, me, gold.getAmount());
                break;
            }
            case SECURITY_DEPOSIT: {
                Certificate c = store.certificates.get(userId + "@" + attach);
                if (c == null || c.getStatus() != CertStatusEnum.WAITING_PAY.getStatusCode()
                        || amount != null && amount.intValue() != c.getPayAmount()) {
                    throw new Routes.Fail(1049, "缴纳保证金参数错误");
                }
                me.setCertificateAmount(me.getCertificateAmount() + c.getPayAmount());
                // A full certification waits for the operators' review; the fast one is done.
                c.setStatus(c.getType() == CertTypeEnum.FAST.getTypeCode() ? CertStatusEnum.AUDIT_PASS.getStatusCode()
                        : CertStatusEnum.AUDITING.getStatusCode());
                c.setUpdateTime(Store.now());
                if (c.getType() == CertTypeEnum.FAST.getTypeCode()) {
                    me.setHasCertificate(CertTypeEnum.FAST.getTypeCode());
                }
                bill(store, me, payFor, -c.getPayAmount(), 0, "可随时退还");
                break;
            }
            case SEND_GIFT:
            case REWARD_GOLD_SERVICER: {
                UserInfo to = attach == null ? null : store.users.get(Long.valueOf(attach));
                if (to == null || store.blocked.contains(to.getId())) {
                    throw new Routes.Fail(1155, "目标用户已拉黑或已注销");
                }
                if (to.getId() == userId) {
                    throw new Routes.Fail(1158, "交易不可以对自己发起！");
                }
                String what = payFor == PayForEnum.SEND_GIFT ? giftName(store, paid) : "打赏";
                bill(store, me, payFor, -paid, to.getId(), what + " · " + to.getNickname());
                PayForEnum gain = payFor == PayForEnum.SEND_GIFT ? PayForEnum.RECEIEVE_GIFT : PayForEnum.REWARD_GOLD_SERVICER_GAIN;
                bill(store, to, gain, paid, userId, what + " · 来自" + me.getNickname());
                to.setCanWithdrawCashSum(to.getCanWithdrawCashSum() + (float) paid);
                alert(store, to, SystemAlertTypeEnum.REWARD_ALERT, me, (payFor == PayForEnum.SEND_GIFT ? "送给你" + what : "打赏了你")
                        + "，价值" + money(paid) + "麦粒");
                notice(store, to.getId(), NoticeTypeEnum.INCOME, gain.getDesc() + " +" + money(paid),
                        me.getNickname() + (payFor == PayForEnum.SEND_GIFT ? "送给你" + what : "打赏了你") + "，收入" + money(paid) + "麦粒已计入可提现金额", null);
                pushUser(to);
                break;
            }
            default:
                return false;
        }
        pushUser(me);
        return true;
    }

    /**
     * Operators publish a notice (to everybody when userId is null); it reaches the app of a
     * logged-in recipient as an IM push.
     */
    static Notice notice(Store store, Long userId, NoticeTypeEnum type, String title, String summary, String detailUrl) {
        Notice n = new Notice();
        n.setId(store.nextId());
        n.setUserId(userId);
        n.setType(type.getTypeCode());
        n.setTitle(title);
        n.setSummary(summary);
        n.setDetailUrl(detailUrl);
        n.setCreateTime(Store.now());
        n.setUpdateTime(n.getCreateTime());
        store.notices.add(n);
        UserInfo to = loggedIn(store);
        if (to != null && (userId == null || userId.equals(to.getId()))) {
            List<Notice> list = new ArrayList<>();
            for (Notice each : visible(store, to.getId(), type == NoticeTypeEnum.INCOME ? type : NoticeTypeEnum.ALL)) {
                list.add(0, seen(store, each, to.getId()));
            }
            NoticeEvent event = noticeEvent(type, list);
            if (type == NoticeTypeEnum.INCOME) {
                push(to, InstanceMessageType.ALERT_INCOME, GSON.toJson(IncomeTipsEvent.builder().title(event.getTitle())
                        .unreadCount(event.getUnreadCount()).lastMessageTime(event.getLastMessageTime())
                        .incomeTips(IncomeTips.builder().tipsTitle(n.getTitle()).tipsContent(n.getSummary()).createTime(String.valueOf(event.getLastMessageTime())).build())
                        .build()));
            } else {
                push(to, InstanceMessageType.NOTICE, GSON.toJson(event));
            }
        }
        return n;
    }

    /** Operators change a user's credit score: kept in the history, told by a credit notice. */
    static void changeCredit(Store store, long userId, double amount, String comments) {
        UserInfo u = store.users.get(userId);
        u.setCreditScore(u.getCreditScore() + amount);
        CreditScoreHistory h = new CreditScoreHistory();
        h.setId(store.nextId());
        h.setUserId(userId);
        h.setAmount(amount);
        h.setReason(0);
        h.setComments(comments);
        h.setCreateTime(Store.now());
        h.setUpdateTime(h.getCreateTime());
        store.creditHistory.add(h);
        notice(store, userId, NoticeTypeEnum.CREDIT, "信用分变动 " + (amount > 0 ? "+" : "") + amount,
                comments + "，当前信用分" + u.getCreditScore() + "分", null);
        pushUser(u);
    }

    /**
     * The seed's notices, credit changes and accounts bound to the customer service ("mine" in
     * seed.json, see Seed).
     */
    static void seed(Store store, JsonObject mine) {
        for (JsonElement e : mine.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            Notice notice = notice(store, n.has("user") ? store.userByMobile(n.get("user").getAsString()).getId() : null,
                    NoticeTypeEnum.getByCode(n.get("type").getAsInt()), n.get("title").getAsString(), n.get("summary").getAsString(),
                    n.has("detailUrl") ? n.get("detailUrl").getAsString() : null);
            notice.setIsForceRead(n.has("isForceRead") ? n.get("isForceRead").getAsInt() : 0);
        }
        for (JsonElement e : mine.getAsJsonArray("credits")) {
            JsonObject c = e.getAsJsonObject();
            changeCredit(store, store.userByMobile(c.get("user").getAsString()).getId(), c.get("amount").getAsDouble(), c.get("comments").getAsString());
        }
        for (JsonElement e : mine.getAsJsonArray("boundToCustomerService")) {
            store.userByMobile(e.getAsString()).setIsBindToCustomerService(1);
        }
    }

    private static String masked(UserInfo u) {
        String nick = u == null || u.getNickname() == null || u.getNickname().isEmpty() ? "用户" : u.getNickname();
        return nick.charAt(0) + "**" + (u == null ? "" : "(ID " + u.getId() + ")");
    }

    private MockResponse openUserInfo(UserInfo viewer, String userId) {
        UserInfo u = user(userId);
        if (store.blocked.contains(u.getId()) || viewer != null && store.blackLists.contains(u.getId() + ">" + viewer.getId())) {
            throw new Routes.Fail(1155, "目标用户已拉黑或已注销");
        }
        List<PublishContent> contents = new ArrayList<>();
        for (PublishContent c : home.byOrder(store.publishContents.values())) {
            if (c.getUserId().equals(u.getId()) && c.getStatus() == PublishContentStatusEnum.PUBLISHING.getCode()) {
                contents.add(home.shown(c, viewer));
            }
        }
        // What the user achieved: the sign-ups to their contents they accepted, and who signed up.
        Achievement achievement = new Achievement();
        achievement.setTop5UserPhotos(new ArrayList<>());
        for (SignUp s : store.signUps.values()) {
            if (s.getTargetId().equals(u.getId()) && s.getStatus() == SignUpStatusEnum.ACCEPTED.getCode()) {
                achievement.setOrderTotal(achievement.getOrderTotal() + 1);
                List<String> photos = photos(store.users.get(s.getUserId()));
                if (achievement.getTop5UserPhotos().size() < 5 && !photos.isEmpty()) {
                    achievement.getTop5UserPhotos().add(photos.get(0));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("userInfo", home.open(u));
        data.add("publishContentList", GSON.toJsonTree(contents));
        data.add("achievement", GSON.toJsonTree(achievement));
        return Routes.reply(0, "操作成功", data);
    }

    private MockResponse addReport(UserInfo me, Map<String, String> f) {
        int type = Integer.parseInt(f.get("type"));
        String content = f.get("content") == null ? "" : f.get("content").trim();
        String pictures = f.get("pictures") == null ? "" : f.get("pictures");
        if (type != ReportTypeEnum.REPORT.getCode() && type != ReportTypeEnum.REQUIREMENT_GATHERING.getCode()) {
            throw new Routes.Fail(1119, "不存在的举报类型");
        }
        if (content.isEmpty() && pictures.replaceAll("[\\[\\]\"]", "").isEmpty()) {
            throw new Routes.Fail(100, "参数信息不完整！");
        }
        if (type == ReportTypeEnum.REPORT.getCode()) {
            UserInfo target = user(f.get("targetId"));
            if (target.getId().equals(me.getId())) {
                throw new Routes.Fail(110, "该操作不能针对自己！");
            }
        }
        Map<String, String> report = new HashMap<>(f);
        report.put("userId", String.valueOf(me.getId()));
        report.put("createTime", Store.now());
        store.reports.add(report);
        return Routes.reply(0, type == ReportTypeEnum.REPORT.getCode() ? "举报成功，我们会尽快核实处理" : "感谢您的反馈，我们会认真处理", null);
    }

    /** The user's certificate of the type: the one applied for, else a new one not applied for yet. */
    private Certificate certificate(UserInfo me, int type) {
        if (!DEPOSITS.containsKey(type)) {
            throw new Routes.Fail(1025, "不存在的认证类型");
        }
        Certificate c = store.certificates.get(me.getId() + "@" + type);
        if (c == null) {
            c = new Certificate();
            c.setId(store.nextId());
            c.setUserId(me.getId());
            c.setType(type);
            c.setStatus(CertStatusEnum.NOT_REQUEST_CERT.getStatusCode());
            c.setPayAmount(DEPOSITS.get(type));
            c.setCreateTime(Store.now());
            c.setUpdateTime(c.getCreateTime());
            store.certificates.put(me.getId() + "@" + type, c);
        }
        return c;
    }

    /** Name, phone and face photo for review; it waits for the deposit unless one is paid already. */
    private Certificate applyForCertNormal(UserInfo me, Map<String, String> f) {
        Certificate c = certificate(me, CertTypeEnum.NORMAL.getTypeCode());
        if (c.getStatus() != CertStatusEnum.NOT_REQUEST_CERT.getStatusCode() && c.getStatus() != CertStatusEnum.AUDIT_FAILED.getStatusCode()) {
            throw new Routes.Fail(1027, "当前认证状态不允许修改");
        }
        for (String field : Arrays.asList("name", "mobile", "portrait")) {
            if (f.get(field) == null || f.get(field).trim().isEmpty()) {
                throw new Routes.Fail(100, "参数信息不完整！");
            }
        }
        if (!f.get("mobile").matches("\\+?\\d{5,20}")) {
            throw new Routes.Fail(1153, "手机号格式错误！");
        }
        c.setName(f.get("name").trim());
        c.setMobile(f.get("mobile"));
        c.setPortrait(f.get("portrait"));
        c.setComments(null);
        c.setStatus(me.getCertificateAmount() >= c.getPayAmount() ? CertStatusEnum.AUDITING.getStatusCode()
                : CertStatusEnum.WAITING_PAY.getStatusCode());
        c.setUpdateTime(Store.now());
        return c;
    }

    /** A full certification under review or waiting for its deposit is withdrawn; a paid deposit stays refundable. */
    private Certificate cancelCertificate(UserInfo me, String certId) {
        for (Certificate c : store.certificates.values()) {
            if (c.getUserId().equals(me.getId()) && String.valueOf(c.getId()).equals(certId)) {
                if (c.getType() == CertTypeEnum.FAST.getTypeCode()) {
                    throw new Routes.Fail(1029, "快捷认证不需要撤销");
                }
                if (c.getStatus() != CertStatusEnum.AUDITING.getStatusCode() && c.getStatus() != CertStatusEnum.WAITING_PAY.getStatusCode()) {
                    throw new Routes.Fail(1027, "当前认证状态不允许修改");
                }
                c.setStatus(CertStatusEnum.NOT_REQUEST_CERT.getStatusCode());
                c.setUpdateTime(Store.now());
                return c;
            }
        }
        throw new Routes.Fail(1028, "不存在的认证信息");
    }

    /** The deposit goes back to the balance, and the certification it stood for ends. */
    private UserInfo refundSecurityDeposit(UserInfo me) {
        double deposit = me.getCertificateAmount();
        if (deposit <= 0) {
            throw new Routes.Fail(1079, "当前无可退的保证金或已经在退款中");
        }
        me.setCertificateAmount(0.0);
        me.setBalance(me.getBalance() + (float) deposit);
        if (me.getHasCertificate() == CertTypeEnum.NORMAL.getTypeCode() || me.getHasCertificate() == CertTypeEnum.FAST.getTypeCode()) {
            me.setHasCertificate(CertTypeEnum.NOT.getTypeCode());
        }
        for (Certificate c : store.certificates.values()) {
            if (c.getUserId().equals(me.getId())) {
                c.setStatus(CertStatusEnum.NOT_REQUEST_CERT.getStatusCode());
            }
        }
        BillEntry e = bill(store, me, PayForEnum.SECURITY_DEPOSIT, deposit, 0, "保证金退还");
        e.bill.setStatusDesc(PayStatusEnum.STATUS_REFUND_BALANCE_SUCCESS.getDesc());
        return me;
    }

    /** A received gift goes back to its giver's balance, out of the receiver's withdrawable sum. */
    private MockResponse refundBill(UserInfo me, String billId) {
        for (BillEntry e : store.bills) {
            if (String.valueOf(e.bill.getId()).equals(billId) && e.bill.getUserId().equals(me.getId())) {
                if (e.payFor != PayForEnum.RECEIEVE_GIFT.getCode() || e.refunded) {
                    throw new Routes.Fail(1078, "无效的退款状态");
                }
                if (me.getCanWithdrawCashSum() < e.amount) {
                    throw new Routes.Fail(1032, "提现金额不足");
                }
                UserInfo giver = store.users.get(e.other);
                me.setCanWithdrawCashSum(me.getCanWithdrawCashSum() - (float) e.amount);
                giver.setBalance(giver.getBalance() + (float) e.amount);
                // the receiver's bill and the giver's 赠送礼物 bill it came from
                BillEntry given = e;
                for (BillEntry paid : store.bills) {
                    if (paid.bill.getUserId() == e.other && paid.other == me.getId()
                            && paid.payFor == PayForEnum.SEND_GIFT.getCode() && !paid.refunded && paid.amount == e.amount) {
                        given = paid;
                        break;
                    }
                }
                for (BillEntry paid : Arrays.asList(e, given)) {
                    paid.refunded = true;
                    paid.bill.setStatusDesc(PayStatusEnum.STATUS_REFUND_BALANCE_SUCCESS.getDesc());
                    paid.bill.setUpdateTime(Store.now());
                }
                pushUser(me);
                pushUser(giver);
                return Routes.reply(0, "已退还给对方", null);
            }
        }
        throw new Routes.Fail(1080, "不存在的退款记录");
    }

    /** A withdrawal of whole multiples of the minimum, to a bound account, waits for the operators' review. */
    private MockResponse addWithdraw(UserInfo me, Map<String, String> f) {
        WithdrawTypeEnum type = f.get("type").equals("1") ? WithdrawTypeEnum.ALIPAY : f.get("type").equals("2") ? WithdrawTypeEnum.WECHAT : null;
        if (type == null) {
            throw new Routes.Fail(1030, "提现类型不存在");
        }
        if (type == WithdrawTypeEnum.ALIPAY && me.getAlipayBind().getIsBind() != 1) {
            throw new Routes.Fail(1033, "支付宝账户未绑定");
        }
        if (type == WithdrawTypeEnum.WECHAT && me.getWechatBind().getIsBind() != 1) {
            throw new Routes.Fail(1034, "微信账户未绑定");
        }
        double cash = Double.parseDouble(f.get("cash"));
        if (cash <= 0 || cash % Store.MIN_WITHDRAW_CREDIT != 0) {
            throw new Routes.Fail(105, "参数错误！");
        }
        if (cash > me.getCanWithdrawCashSum()) {
            throw new Routes.Fail(1032, "提现金额不足");
        }
        me.setCanWithdrawCashSum(me.getCanWithdrawCashSum() - (float) cash);
        Withdraw w = new Withdraw();
        w.setOrderId(store.hex(10));
        w.setType(type.getTypeCode());
        w.setCash(cash);
        w.setStatus(WithdrawStatusEnum.AUDITING.getTypeCode());
        w.setComments("");
        w.setUpdateTime(Store.now());
        for (Map.Entry<String, Long> account : (type == WithdrawTypeEnum.ALIPAY ? store.alipayAccounts : store.wechatAccounts).entrySet()) {
            if (account.getValue().equals(me.getId())) {
                if (type == WithdrawTypeEnum.ALIPAY) {
                    w.setAlipayUserId(account.getKey());
                } else {
                    w.setWechatOpenId(account.getKey());
                }
            }
        }
        store.withdrawals.computeIfAbsent(me.getId(), k -> new ArrayList<>()).add(w);
        pushUser(me);
        return Routes.reply(0, "提现申请已提交，请等待审核", null);
    }

    private MockResponse balancePay(UserInfo me, Map<String, String> f) {
        PayForEnum payFor = payFor(f);
        double amount = amount(f);
        if (me.getBalance() < amount) {
            throw new Routes.Fail(1051, "余额不足");
        }
        float before = me.getBalance();
        me.setBalance(before - (float) amount);
        try {
            if (!paid(store, me.getId(), payFor, f.get("attachInfo"), amount)) {
                try {
                    store.paid(me.getId(), payFor, f.get("attachInfo"));
                } catch (IllegalArgumentException e) {
                    throw new Routes.Fail(1039, "无效的支付目的");
                }
                bill(store, me, payFor, -amount, 0, "余额支付");
                pushUser(me);
            }
        } catch (RuntimeException e) {
            me.setBalance(before);
            throw e;
        }
        return Routes.reply(0, "支付成功", null);
    }

    private MockResponse invitationExchange(UserInfo me, String code) {
        UserInfo owner = null;
        for (UserInfo u : store.users.values()) {
            if (code != null && code.trim().equalsIgnoreCase(u.getInvitationCode()) && !store.deleted.contains(u.getId())) {
                owner = u;
            }
        }
        if (owner == null) {
            throw new Routes.Fail(1046, "邀请码不存在，请核对后再试");
        }
        if (owner.getId().equals(me.getId())) {
            throw new Routes.Fail(110, "该操作不能针对自己！");
        }
        if (store.inviters.containsKey(me.getId())) {
            throw new Routes.Fail(1149, "您已经填写过邀请码了，不可重复填写！");
        }
        for (Long up = owner.getId(); up != null; up = store.inviters.get(up)) {
            if (up.equals(me.getId())) {
                throw new Routes.Fail(110, "该操作不能针对自己！");
            }
        }
        store.inviters.put(me.getId(), owner.getId());
        store.invitedAt.put(me.getId(), Store.now());
        notice(store, owner.getId(), NoticeTypeEnum.INVITE_RECORD, "新好友加入", me.getNickname() + "填写了你的邀请码，成为你的推广好友", null);
        return Routes.reply(0, "兑换成功，你已成为" + owner.getNickname() + "的好友", null);
    }

    /** The users the user invited (level 1), whom those invited (2), and so on. */
    private List<UserInfo> invitees(UserInfo me, int level) {
        List<UserInfo> list = new ArrayList<>();
        for (Map.Entry<Long, Long> e : store.inviters.entrySet()) {
            int depth = 1;
            Long up = e.getValue();
            while (up != null && !up.equals(me.getId()) && depth < level) {
                up = store.inviters.get(up);
                depth++;
            }
            if (me.getId().equals(up) && depth == level && !store.deleted.contains(e.getKey())) {
                list.add(store.users.get(e.getKey()));
            }
        }
        list.sort((a, b) -> store.invitedAt.get(a.getId()).compareTo(store.invitedAt.get(b.getId())));
        return list;
    }

    private int vipExchangesLeft(UserInfo me) {
        return Math.max(0, Math.min(MAX_VIP_EXCHANGES, invitees(me, 1).size()) - store.vipExchanges.getOrDefault(me.getId(), 0));
    }

    private void addVip(UserInfo me, int grade, int days) {
        addVip(store, me, grade, days);
        pushUser(me);
    }

    /** The grade from now on, the days added after the present VIP time (or after now). */
    private static void addVip(Store store, UserInfo me, int grade, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long from = System.currentTimeMillis();
        try {
            if (me.getVipExpireTime() != null && format.parse(me.getVipExpireTime()).getTime() > from) {
                from = format.parse(me.getVipExpireTime()).getTime();
            }
        } catch (ParseException e) {
            // an unreadable time counts as none
        }
        me.setVipGrade(Math.max(grade, me.getVipGrade() == null ? 0 : me.getVipGrade()));
        me.setVipExpireTime(Store.time(from + days * 86_400_000L));
    }

    /** A level-one invitee's payment earns the inviter commission, withdrawable. */
    private static void commission(Store store, UserInfo payer, double amount) {
        Long inviter = store.inviters.get(payer.getId());
        if (inviter != null && !store.blocked.contains(inviter)) {
            UserInfo u = store.users.get(inviter);
            double gain = Math.round(amount * COMMISSION_SHARE * 100) / 100.0;
            u.setCanWithdrawCashSum(u.getCanWithdrawCashSum() + (float) gain);
            bill(store, u, PayForEnum.INVITATION_COMMISSION, gain, payer.getId(), "来自好友" + payer.getNickname());
            pushUser(u);
        }
    }

    /** A bill of the user: a gain when the amount is above zero, a payment below. */
    private static BillEntry bill(Store store, UserInfo u, PayForEnum payFor, double amount, long other, String discount) {
        BillEntry e = new BillEntry();
        e.payFor = payFor.getCode();
        e.amount = Math.abs(amount);
        e.other = other;
        e.bill.setId(store.nextId());
        e.bill.setUserId(u.getId());
        e.bill.setPayDesc(payFor.getDesc());
        e.bill.setDiscountDesc(discount);
        e.bill.setAmountDesc((amount > 0 ? "+" : "-") + money(Math.abs(amount)));
        e.bill.setStatusDesc(PayStatusEnum.STATUS_COMPLETE.getDesc());
        e.bill.setCreateTime(Store.now());
        e.bill.setUpdateTime(e.bill.getCreateTime());
        store.bills.add(e);
        return e;
    }

    private static ChargeListBean chargeItem(Store store, String attach) {
        List<ChargeListBean> items = GSON.fromJson(store.config(null, "").getChargeList(), new TypeToken<List<ChargeListBean>>() {}.getType());
        for (ChargeListBean item : items) {
            if (String.valueOf(item.getId()).equals(attach)) {
                return item;
            }
        }
        throw new Routes.Fail(1159, "余额充值金额非法！");
    }

    /** The gift of the system config that costs the amount ("礼物" when none does). */
    private static String giftName(Store store, double amount) {
        for (Gift g : store.config(null, "").getGifts()) {
            if (g.getPrice() == amount) {
                return g.getGiftName();
            }
        }
        return "礼物";
    }

    private static void alert(Store store, UserInfo to, SystemAlertTypeEnum type, UserInfo from, String content) {
        SystemAlert a = new SystemAlert();
        a.setId(store.nextId());
        a.setType(type.getTypeCode());
        a.setContent(content);
        a.setHasRead(0);
        a.setCreateTime(Store.now());
        a.setUserId(from.getId());
        store.alerts.computeIfAbsent(to.getId(), k -> new ArrayList<>()).add(a);
        List<SystemAlert> list = new ArrayList<>();
        for (SystemAlert each : store.alerts.get(to.getId())) {
            if (!store.blackLists.contains(to.getId() + ">" + each.getUserId())) {
                list.add(0, filled(store, each));
            }
        }
        if (!list.isEmpty()) {
            push(to, InstanceMessageType.SYSTEM_ALERT, GSON.toJson(alertEvent(list)));
        }
    }

    private List<SystemAlert> alerts(UserInfo me) {
        return store.alerts.computeIfAbsent(me.getId(), k -> new ArrayList<>());
    }

    private SystemAlert filled(SystemAlert a) {
        return filled(store, a);
    }

    /** A copy of the alert with the details of the user it is about as they are now. */
    private static SystemAlert filled(Store store, SystemAlert a) {
        SystemAlert c = GSON.fromJson(GSON.toJson(a), SystemAlert.class);
        UserInfo u = store.users.get(a.getUserId());
        c.setNickname(u.getNickname());
        c.setPhotos(u.getPhotos());
        c.setBirthday(u.getBirthday());
        // the labels as a list the app reads: an empty one when the user chose none
        c.setCharacterLabel(u.getCharacterLabel() == null ? "[]" : u.getCharacterLabel());
        c.setLatitude(u.getLatitude());
        c.setLongitude(u.getLongitude());
        c.setCreateTimeLabel(a.getCreateTime().substring(5, 16));
        return c;
    }

    private static SystemAlertEvent alertEvent(List<SystemAlert> newestFirst) {
        int unread = 0;
        for (SystemAlert a : newestFirst) {
            unread += a.getHasRead() == 0 ? 1 : 0;
        }
        return SystemAlertEvent.builder().title("系统提醒").unreadCount(unread).lastMessageTime(seconds(newestFirst.get(0).getCreateTime()))
                .systemAlert(newestFirst.get(0)).build();
    }

    private List<Notice> notices(long me, NoticeTypeEnum type) {
        return visible(store, me, type);
    }

    /** The notices the user may see, oldest first: income ones for INCOME, all others for any other type. */
    private static List<Notice> visible(Store store, long me, NoticeTypeEnum type) {
        List<Notice> list = new ArrayList<>();
        for (Notice n : store.notices) {
            if ((n.getUserId() == null || n.getUserId() == me)
                    && (type == NoticeTypeEnum.INCOME) == (n.getType() == NoticeTypeEnum.INCOME.getTypeCode())) {
                list.add(n);
            }
        }
        return list;
    }

    private Notice notice(long me, String id) {
        for (Notice n : notices(me, NoticeTypeEnum.ALL)) {
            if (String.valueOf(n.getId()).equals(id)) {
                return n;
            }
        }
        for (Notice n : notices(me, NoticeTypeEnum.INCOME)) {
            if (String.valueOf(n.getId()).equals(id)) {
                return n;
            }
        }
        throw new Routes.Fail(1019, "没有这个通知");
    }

    private Notice seen(Notice n, long me) {
        return seen(store, n, me);
    }

    /** A copy of the notice with the user's read state. */
    private static Notice seen(Store store, Notice n, long me) {
        Notice c = GSON.fromJson(GSON.toJson(n), Notice.class);
        c.setHasRead(store.noticeReads.contains(me + ">" + n.getId()));
        return c;
    }

    private static NoticeEvent noticeEvent(NoticeTypeEnum type, List<Notice> newestFirst) {
        int unread = 0;
        for (Notice n : newestFirst) {
            unread += n.isHasRead() ? 0 : 1;
        }
        return NoticeEvent.builder().title(type == NoticeTypeEnum.INCOME ? "收入提醒" : "通知公告").unreadCount(unread)
                .lastMessageTime(seconds(newestFirst.get(0).getCreateTime())).notice(newestFirst.get(0)).build();
    }

    /** The main account of the user's group: a customer-service account itself, the first one for the users bound to them. */
    private UserInfo mainAccount(UserInfo me) {
        if (me.getId() >= Store.CUSTOMER_SERVICE_ID_MAX && me.getIsBindToCustomerService() == 1) {
            UserInfo main = null;
            for (UserInfo u : store.users.values()) {
                if (u.getId() < Store.CUSTOMER_SERVICE_ID_MAX && (main == null || u.getId() < main.getId())) {
                    main = u;
                }
            }
            return main;
        }
        return me;
    }

    /** The accounts bound to the customer service, lowest id first. */
    private List<UserInfo> boundAccounts() {
        List<UserInfo> list = new ArrayList<>();
        for (UserInfo u : store.users.values()) {
            if (u.getIsBindToCustomerService() == 1 && !store.blocked.contains(u.getId())) {
                list.add(u);
            }
        }
        list.sort((a, b) -> a.getId().compareTo(b.getId()));
        return list;
    }

    private List<Withdraw> withdrawals(UserInfo me) {
        return store.withdrawals.computeIfAbsent(me.getId(), k -> new ArrayList<>());
    }

    private MockResponse targetReply(String msg, Long targetId) {
        JsonObject data = new JsonObject();
        data.addProperty("targetId", String.valueOf(targetId));
        return Routes.reply(0, msg, data);
    }

    private UserInfo user(String id) {
        UserInfo u = id == null ? null : store.users.get(Long.valueOf(id));
        if (u == null) {
            throw new Routes.Fail(1001, "不存在该用户");
        }
        if (store.deleted.contains(u.getId())) {
            throw new Routes.Fail(1155, "目标用户已拉黑或已注销");
        }
        return u;
    }

    private static PayForEnum payFor(Map<String, String> f) {
        PayForEnum payFor = PayForEnum.getByCode(Integer.parseInt(f.get("payFor")));
        if (payFor == PayForEnum.UNKNOWN) {
            throw new Routes.Fail(1039, "无效的支付目的");
        }
        return payFor;
    }

    private static double amount(Map<String, String> f) {
        double amount = Double.parseDouble(f.get("amount"));
        if (amount <= 0) {
            throw new Routes.Fail(1061, "金额不能为0");
        }
        return amount;
    }

    private static List<String> photos(UserInfo u) {
        List<String> photos = u == null || u.getPhotos() == null ? null : GSON.fromJson(u.getPhotos(), new TypeToken<List<String>>() {}.getType());
        return photos == null ? new ArrayList<>() : photos;
    }

    private static String money(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.US, "%.2f", value);
    }

    /** A time as the IM's conversation rows take it: seconds since the epoch. */
    private static long seconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return System.currentTimeMillis() / 1000;
        }
    }

    private static <T> List<T> page(List<T> all, Map<String, String> f) {
        int page = f.get("pageIndex") == null ? 1 : Math.max(1, Integer.parseInt(f.get("pageIndex")));
        return new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE)));
    }

    /** The user logged in on the app in this JVM (the tests), else null. */
    private static UserInfo loggedIn(Store store) {
        String login = V2TIMManager.getInstance().getLoginUser();
        for (UserInfo u : store.users.values()) {
            if (login != null && login.equals(u.getTimIdentity())) {
                return u;
            }
        }
        return null;
    }

    /** The user's changed details (balance, VIP, certification ...) reach their app as the USERINFO_CHANGE push. */
    private static void pushUser(UserInfo u) {
        push(u, InstanceMessageType.USERINFO_CHANGE, GSON.toJson(u));
    }

    /** An IM admin message to the user, when their app runs in this JVM and is logged in as them (like HomeRoutes.pushAdmin). */
    static void push(UserInfo to, InstanceMessageType type, String content) {
        if (!String.valueOf(to.getTimIdentity()).equals(V2TIMManager.getInstance().getLoginUser())) {
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("messageType", type.getCode());
        message.addProperty("messageContent", content);
        V2TIMManager.deliverIncoming("administrator", V2TIMManager.getMessageManager().createTextMessage(message.toString()));
    }
}
