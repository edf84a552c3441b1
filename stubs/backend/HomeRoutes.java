// Stand-in for the app's own backend server (HttpConstant.BaseServerUrl), which can't be had: the
// endpoints of the Home tab and what it opens (nearby users and swipes, fans and visitors, search,
// the real-time match, one-key hello, little videos, albums, shadow lovers, gold servicers,
// published invitations and skills, sign-ups and contacts, appointments, gold-service orders),
// answered from the Store like Routes does; Routes hands these names here.
package backend;

import com.lanveza.meet.common.bean.AliyunVideoListBean.VideoDataBean.VideoListBean;
import com.lanveza.meet.common.bean.Appointment;
import com.lanveza.meet.common.bean.Attention;
import com.lanveza.meet.common.bean.LittleVideo;
import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.bean.ServiceBuyHistory;
import com.lanveza.meet.common.bean.ShadowLover;
import com.lanveza.meet.common.bean.SignUp;
import com.lanveza.meet.common.bean.UnreadMessageCount;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.enums.AppointmentStatusEnum;
import com.lanveza.meet.common.enums.InstanceMessageType;
import com.lanveza.meet.common.enums.PublishContentStatusEnum;
import com.lanveza.meet.common.enums.PublishContentTypeEnum;
import com.lanveza.meet.common.enums.ServiceBuyStatusEnum;
import com.lanveza.meet.common.enums.SignUpStatusEnum;
import com.lanveza.meet.common.enums.SignUpTypeEnum;
import com.lanveza.meet.common.enums.UserRoleEnum;
import com.lanveza.meet.enums.OnlyVisitEnum;
import com.lanveza.meet.sdk.lbs.DistanceUtil;
import com.tencent.imsdk.v2.V2TIMManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import okhttp3.mockwebserver.MockResponse;

final class HomeRoutes {

    private static final int PAGE = 20;

    private final Store store;
    private final Routes routes;
    private final Gson gson = new Gson();

    HomeRoutes(Store store, Routes routes) {
        this.store = store;
        this.routes = routes;
    }

    /** The answer to a Home endpoint, or null when name is not one (Routes answers it then). */
    MockResponse route(String name, Map<String, String> f, String token) {
        switch (name) {
            case "nearbyUser": {
                UserInfo me = store.users.get(routes.sessionUser(token));
                Set<Long> shown = ids(f.get("hasServicerUserIds"));
                return routes.ok("userList", page(open(near(f, u -> (me == null || !me.getId().equals(u.getId()))
                        && !shown.contains(u.getId()) && !store.swiped.contains(me == null ? "" : me.getId() + ">" + u.getId())
                        && u.getNickname() != null && !u.getNickname().isEmpty() && u.getGender() != 0)), f));
            }
            case "getNeabyUserInfo": {
                UserInfo me = store.users.get(routes.sessionUser(token));
                return routes.ok("nearbyUserInfoVO", nearbyUserInfo(me, user(f.get("userId"))));
            }
            case "getShadowLoverList": {
                long me = routes.sessionUser(token);
                Set<Long> shown = ids(f.get("hasServicerUserIds"));
                return routes.ok("userList", page(open(near(f, u -> u.getCurrentRole() == UserRoleEnum.SHADOW_LOVER.getCode()
                        && u.getId() != me && !shown.contains(u.getId()))), f));
            }
            case "user/searchUser": {
                UserInfo me = routes.me(token);
                String keyword = f.get("keyword") == null ? "" : f.get("keyword").trim();
                if (keyword.isEmpty()) {
                    throw new Routes.Fail(105, "参数错误！");
                }
                List<UserInfo> found = new ArrayList<>();
                for (UserInfo u : store.users.values()) {
                    if (!u.getId().equals(me.getId()) && (keyword.equals(String.valueOf(u.getId()))
                            || u.getNickname() != null && u.getNickname().contains(keyword))) {
                        found.add(u);
                    }
                }
                found.sort(Comparator.comparing(UserInfo::getId));
                return routes.ok("users", page(open(found), f));
            }
            case "user/addAttention":
                return addAttention(routes.me(token), user(f.get("targetId")), Integer.parseInt(f.get("onlyVisit")));
            case "user/attentionMeTop3": {
                UserInfo me = routes.me(token);
                boolean visit = "1".equals(f.get("onlyVisit"));
                List<Attention> top = new ArrayList<>();
                for (Attention a : newestFirst(visit ? store.visits : store.fans)) {
                    if (a.getTargetId().equals(me.getId()) && top.size() < 3) {
                        top.add(filled(a));
                    }
                }
                UnreadMessageCount c = store.unread.get(me.getId());
                JsonObject data = new JsonObject();
                data.add("attentionList", gson.toJsonTree(top));
                data.addProperty("unReadCount", visit ? c.getUnreadCountLookMe() : c.getUnreadCountLikeMe());
                return Routes.reply(0, "操作成功", data);
            }
            case "user/attentionMeList":
            case "user/myAttentionList": {
                UserInfo me = routes.me(token);
                boolean mine = name.equals("user/myAttentionList");
                List<Attention> list = new ArrayList<>();
                for (Attention a : newestFirst("1".equals(f.get("onlyVisit")) ? store.visits : store.fans)) {
                    if ((mine ? a.getUserId() : a.getTargetId()).equals(me.getId())) {
                        list.add(filled(a));
                    }
                }
                return routes.ok("attentionList", page(list, f));
            }
            case "user/readAttention": {
                UserInfo me = routes.me(token);
                boolean visit = "1".equals(f.get("onlyVisit"));
                for (Attention a : visit ? store.visits : store.fans) {
                    if (String.valueOf(a.getId()).equals(f.get("attentionId")) && a.getTargetId().equals(me.getId())) {
                        read(a, visit);
                        return Routes.reply(0, "操作成功", null);
                    }
                }
                throw new Routes.Fail(1015, "关注信息有误");
            }
            case "user/attentionStatus": {
                UserInfo me = routes.me(token);
                JsonObject data = new JsonObject();
                data.addProperty("hasAttention", store.follows.contains(me.getId() + ">" + f.get("targetId")) ? 1 : 0);
                return Routes.reply(0, "操作成功", data);
            }
            case "user/cancelAttention": {
                UserInfo me = routes.me(token);
                if (!store.follows.remove(me.getId() + ">" + f.get("targetId"))) {
                    throw new Routes.Fail(1015, "关注信息有误");
                }
                for (Attention a : new ArrayList<>(store.fans)) {
                    if (a.getUserId().equals(me.getId()) && String.valueOf(a.getTargetId()).equals(f.get("targetId"))) {
                        read(a, false);
                        store.fans.remove(a);
                    }
                }
                return Routes.reply(0, "操作成功", null);
            }
            case "user/signUpMatch":
                return signUpMatch(routes.me(token));
            case "user/smsNotifyOnline": {
                UserInfo me = routes.me(token);
                UserInfo target = user(f.get("targetId"));
                if (target.getMobile() == null) {
                    throw new Routes.Fail(1124, "短信提醒上线发送失败！");
                }
                // The app tells the user that each reminder costs 2 麦粒 of the balance.
                if (me.getBalance() == null || me.getBalance() < 2) {
                    throw new Routes.Fail(1051, "余额不足");
                }
                me.setBalance(me.getBalance() - 2);
                // The reminder is only printed to standard output here and no text message goes
                // out, while the app's server sends it as a text message to the target's mobile
                // number.
                System.out.println("[backend] SMS to " + target.getMobile() + ": " + me.getNickname() + " 提醒你上线，快来看看吧");
                return Routes.reply(0, "已短信提醒Ta上线", null);
            }
            case "user/oneKeyHelloNew":
                return oneKeyHello(routes.me(token), f);
            case "user/helloUserIds": {
                UserInfo me = routes.me(token);
                for (Long id : ids(f.get("userIds"))) {
                    store.hellos.add(me.getId() + ">" + id);
                }
                return Routes.reply(0, "打招呼成功", null);
            }
            case "getVideoList":
                routes.sessionUser(token);
                return routes.ok("videoData", page(store.videos, f));
            case "getBeautifulPicList":
                routes.sessionUser(token);
                return routes.ok("picList", page(store.albums, f));
            case "user/matchShadowLover":
                return matchShadowLover(routes.me(token), user(f.get("shadowLoverId")), "1".equals(f.get("moreLoverHasPay")));
            case "user/getMyShadowLoverList": {
                UserInfo me = routes.me(token);
                List<ShadowLover> mine = new ArrayList<>();
                for (ShadowLover s : store.shadowLovers) {
                    if (s.getUserId().equals(me.getId()) || s.getShadowLoverUserId().equals(me.getId())) {
                        mine.add(s);
                    }
                }
                return routes.ok("bindCustomerServiceShadowLoverList", mine);
            }
            case "nearbyInterest":
            case "nearbySkilled":
                return routes.ok(name.equals("nearbyInterest") ? "interestList" : "skilledList",
                        page(nearbyContents(store.users.get(routes.sessionUser(token)), name.equals("nearbyInterest"), f), f));
            case "getPublishContentById": {
                UserInfo me = store.users.get(routes.sessionUser(token));
                return routes.ok("publishContent", shown(content(f.get("publishContentId")), me));
            }
            case "user/publishInterest":
            case "user/publishSkilled":
                return routes.ok("publishContent", publish(routes.me(token), name.equals("user/publishInterest"), f));
            case "user/myPublishContent": {
                UserInfo me = routes.me(token);
                List<PublishContent> mine = new ArrayList<>();
                for (PublishContent c : byOrder(store.publishContents.values())) {
                    if (c.getUserId().equals(me.getId())) {
                        mine.add(shown(c, me));
                    }
                }
                return routes.ok("publishContentList", mine);
            }
            case "user/hidePublishContent":
            case "user/showPublishContent":
            case "user/freshPublishContent":
            case "user/deletePublishContent": {
                UserInfo me = routes.me(token);
                return changePublishContent(myContent(me, f.get("publishContentId")), name);
            }
            case "user/signUpCheck":
                return signUpCheck(routes.me(token), user(f.get("userId")));
            case "user/signUp": {
                UserInfo me = routes.me(token);
                return routes.ok("signUpInfo", seen(signUp(me, content(f.get("publishContentId"))), me));
            }
            case "user/myWaitConfirmSignUpList":
            case "user/myRequestingSignUpList":
            case "user/myCompleteSignUpList":
            case "user/myCancelSignUpList":
                return routes.ok("signUpList", page(signUps(routes.me(token), name), f));
            case "user/acceptSignUp":
            case "user/refuseSignUp": {
                UserInfo me = routes.me(token);
                return routes.ok("signUpInfo", seen(answerSignUp(me, f.get("signUpId"), name.equals("user/acceptSignUp")), me));
            }
            case "getUserContactInfo":
                return contactInfo(routes.me(token), f.get("signUpId"));
            case "user/requestAppointment":
                return routes.ok("appointmentInfo", requestAppointment(routes.me(token), f));
            case "user/getAppointment":
            case "user/acceptAppointment":
            case "user/refuseAppointment":
                return routes.ok("appointmentInfo", answerAppointment(routes.me(token), f.get("appointmentId"), name));
            case "user/checkInService": {
                UserInfo me = routes.me(token);
                List<ServiceBuyHistory> working = new ArrayList<>();
                for (ServiceBuyHistory o : store.serviceBuys.values()) {
                    int status = served(o).getStatus();
                    if (o.getUserId().equals(me.getId()) && String.valueOf(o.getServicerId()).equals(f.get("targetId"))
                            && (status == ServiceBuyStatusEnum.PAY_SUCCESS.getCode() || status == ServiceBuyStatusEnum.IN_SERVICE.getCode())) {
                        working.add(o);
                    }
                }
                return routes.ok("inServiceList", working);
            }
            case "user/getGlodServiceById":
            case "user/acceptGlodService":
            case "user/refuseGlodService":
                return routes.ok("serviceBuyHistory", answerServiceBuy(routes.me(token), f, name));
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- users, swipes and fans

    private UserInfo user(String id) {
        UserInfo u = id == null ? null : store.users.get(Long.valueOf(id));
        if (u == null) {
            throw new Routes.Fail(1001, "不存在该用户");
        }
        return u;
    }

    private Set<Long> ids(String json) {
        Set<Long> ids = new HashSet<>();
        if (json != null && !json.isEmpty()) {
            ids.addAll(gson.<List<Long>>fromJson(json, new TypeToken<List<Long>>() {}.getType()));
        }
        return ids;
    }

    /**
     * The users that pass, around the latitude / longitude sent: nearest first, those with no
     * location last.
     */
    private List<UserInfo> near(Map<String, String> f, Predicate<UserInfo> pass) {
        Double lat = f.get("latitude") == null ? null : Double.valueOf(f.get("latitude"));
        Double lng = f.get("longitude") == null ? null : Double.valueOf(f.get("longitude"));
        List<UserInfo> found = new ArrayList<>();
        for (UserInfo u : store.users.values()) {
            if (pass.test(u)) {
                found.add(u);
            }
        }
        found.sort(Comparator.comparingDouble((UserInfo u) -> km(lat, lng, u.getLatitude(), u.getLongitude()))
                .thenComparing(UserInfo::getId));
        return found;
    }

    /** Kilometres between two points; a missing point is infinitely far. */
    private static double km(Double lat1, Double lng1, Double lat2, Double lng2) {
        if (lat1 == null || lng1 == null || lat2 == null || lng2 == null) {
            return Double.MAX_VALUE;
        }
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0088 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** The page (pageIndex, from 1, 20 a page) of the list. */
    private static <T> List<T> page(List<T> all, Map<String, String> f) {
        int page = f.get("pageIndex") == null ? 1 : Math.max(1, Integer.parseInt(f.get("pageIndex")));
        return new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE)));
    }

    private List<JsonObject> open(List<UserInfo> users) {
        List<JsonObject> open = new ArrayList<>();
        for (UserInfo u : users) {
            open.add(open(u));
        }
        return open;
    }

    /**
     * What other users may see of a user (UserInfoOpen): the open fields, whether online, their
     * little videos, and what they published last (skilled, with its id, commission and voice).
     */
    JsonObject open(UserInfo u) {
        JsonObject all = gson.toJsonTree(u).getAsJsonObject();
        JsonObject open = new JsonObject();
        for (String key : Routes.OPEN_FIELDS) {
            if (all.has(key)) {
                open.add(key, all.get(key));
            }
        }
        open.addProperty("onlineStatus", store.online(u.getId()) ? 1 : 0);
        List<LittleVideo> videos = littleVideos(u);
        if (!videos.isEmpty()) {
            open.add("littleVideos", gson.toJsonTree(videos));
        }
        PublishContent last = lastPublishing(u);
        if (last != null) {
            open.addProperty("skilled", last.getContent());
            open.addProperty("publishContentId", last.getId());
            open.addProperty("commission", last.getCommission());
            open.addProperty("canVoice", last.getCanVoice());
            if (last.getType() == PublishContentTypeEnum.GOLD_SERVICER_SKILLED.getCode()) {
                open.addProperty("serviceHours", 1.0);
            }
        }
        return open;
    }

    private List<LittleVideo> littleVideos(UserInfo u) {
        List<LittleVideo> videos = new ArrayList<>();
        for (VideoListBean v : store.videos) {
            if (u.getId().equals(store.videoOwners.get(v.getId()))) {
                LittleVideo l = new LittleVideo();
                l.setVideoId(v.getVideoId());
                l.setVideoUrl(v.getVideoUrl());
                l.setVideoCoverUrl(v.getCoverUrl());
                videos.add(l);
            }
        }
        return videos;
    }

    /** The user's content on show that was published or bumped last, or null. */
    private PublishContent lastPublishing(UserInfo u) {
        for (PublishContent c : byOrder(store.publishContents.values())) {
            if (c.getUserId().equals(u.getId()) && c.getStatus() == PublishContentStatusEnum.PUBLISHING.getCode()) {
                return c;
            }
        }
        return null;
    }

    /** Where a nearby user is (NearbyUserInfo), how far from the caller, what they want to do and their little videos. */
    private JsonObject nearbyUserInfo(UserInfo me, UserInfo u) {
        JsonObject info = new JsonObject();
        Map<String, String> place = store.locations.get(u.getId());
        if (place != null) {
            info.addProperty("city", place.get("city"));
            info.addProperty("district", place.get("district"));
        }
        if (me != null && me.getLatitude() != null && u.getLatitude() != null) {
            info.addProperty("distance", DistanceUtil.getDistance(me.getLatitude(), me.getLongitude(), u.getLatitude(), u.getLongitude()));
        }
        PublishContent last = lastPublishing(u);
        if (last != null) {
            info.addProperty("meetContent", last.getContent());
        }
        info.add("littleVideos", gson.toJsonTree(littleVideos(u)));
        return info;
    }

    /**
     * onlyVisit (OnlyVisitEnum): 0 follows (once), 1 leaves a visit, 2 a left swipe passes (the
     * user leaves the caller's cards), 3 a right swipe likes (a follow, counted in the day's
     * invitations, which the system config limits for users without VIP). Follows and visits raise
     * the target's unread counts and reach the target as an IM push.
     */
    private MockResponse addAttention(UserInfo me, UserInfo target, int onlyVisit) {
        if (onlyVisit == OnlyVisitEnum.LEFT.getCode() || onlyVisit == OnlyVisitEnum.RIGHT.getCode()) {
            if (onlyVisit == OnlyVisitEnum.RIGHT.getCode()) {
                countInvitation(me);
            }
            store.swiped.add(me.getId() + ">" + target.getId());
            if (onlyVisit == OnlyVisitEnum.LEFT.getCode()) {
                return Routes.reply(0, "操作成功", null);
            }
        }
        UnreadMessageCount count = store.unread.get(target.getId());
        if (onlyVisit == OnlyVisitEnum.YES.getCode()) {
            Attention visit = null;
            for (Attention a : store.visits) {
                if (a.getUserId().equals(me.getId()) && a.getTargetId().equals(target.getId())) {
                    visit = a;
                }
            }
            if (visit == null || visit.getIsRead() == 1) {
                count.setUnreadCountLookMe(count.getUnreadCountLookMe() + 1);
            }
            if (visit == null) {
                visit = attention(me, target);
            } else {
                store.visits.remove(visit);
            }
            store.visits.add(visit);
            visit.setUpdateTime(Store.now());
            visit.setIsRead(0);
            pushAdmin(target, InstanceMessageType.VISTI_ME, gson.toJson(filled(visit)));
        } else if (onlyVisit == OnlyVisitEnum.NO.getCode() || onlyVisit == OnlyVisitEnum.RIGHT.getCode()) {
            if (store.follows.add(me.getId() + ">" + target.getId())) {
                Attention fan = attention(me, target);
                store.fans.add(fan);
                count.setUnreadCountLikeMe(count.getUnreadCountLikeMe() + 1);
                pushAdmin(target, InstanceMessageType.ATTENTION_ME, gson.toJson(filled(fan)));
            }
        } else {
            throw new Routes.Fail(106, "枚举参数超出可选范围！");
        }
        return Routes.reply(0, "操作成功", null);
    }

    private Attention attention(UserInfo from, UserInfo to) {
        Attention a = new Attention();
        a.setId(store.nextId());
        a.setUserId(from.getId());
        a.setTargetId(to.getId());
        a.setUpdateTime(Store.now());
        a.setIsRead(0);
        return a;
    }

    /** Marks an attention to the caller read, lowering their unread count of its kind. */
    private void read(Attention a, boolean visit) {
        if (a.getIsRead() == 0) {
            a.setIsRead(1);
            UnreadMessageCount c = store.unread.get(a.getTargetId());
            if (visit) {
                c.setUnreadCountLookMe(Math.max(0, c.getUnreadCountLookMe() - 1));
            } else {
                c.setUnreadCountLikeMe(Math.max(0, c.getUnreadCountLikeMe() - 1));
            }
        }
    }

    /** A copy of the attention with both users' details filled in from the store as they are now. */
    private Attention filled(Attention a) {
        Attention c = gson.fromJson(gson.toJson(a), Attention.class);
        UserInfo u = store.users.get(a.getUserId());
        UserInfo t = store.users.get(a.getTargetId());
        c.setUserNickname(u.getNickname());
        c.setUserPhotos(u.getPhotos());
        c.setUserProfession(u.getProfession());
        c.setUserCharacterLabel(u.getCharacterLabel());
        c.setUserCar(u.getCar());
        c.setUserIncomeYear(u.getIncomeYear());
        c.setUserHeight(u.getHeight());
        c.setUserWeight(u.getWeight());
        c.setTargetUserNickname(t.getNickname());
        c.setTargetUserPhotos(t.getPhotos());
        c.setTargetUserProfession(t.getProfession());
        c.setTargetUserCharacterLabel(t.getCharacterLabel());
        c.setTargetUserCar(t.getCar());
        c.setTargetUserIncomeYear(t.getIncomeYear());
        c.setTargetUserHeight(t.getHeight());
        c.setTargetUserWeight(t.getWeight());
        return c;
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    /**
     * Counts a right swipe or a sign-up in the user's invitations of the day; users without VIP
     * are refused past the daily limit with the code the app turns into its VIP offer.
     */
    private void countInvitation(UserInfo me) {
        String key = me.getId() + "@" + LocalDate.now();
        int sent = store.invitations.getOrDefault(key, 0);
        if ((me.getVipGrade() == null || me.getVipGrade() == 0) && sent >= store.dailyInvitationLimit) {
            throw new Routes.Fail(1179, "为避免骚扰，您今日的滑动次数已经用光！");
        }
        store.invitations.put(key, sent + 1);
    }

    /**
     * Hands an admin (cloud control) message to the user over the in-process IM stand-in, the way
     * the server pushes through the IM's "administrator" account. Only an app running in this JVM
     * (the tests) can get it, and only while the user is the one logged in to its IM; the stand-in
     * started on its own (build/start.sh) shares no IM with the app, nobody is logged in to its
     * copy of V2TIMManager, and the message is dropped.
     */
    private void pushAdmin(UserInfo to, InstanceMessageType type, String content) {
        if (!String.valueOf(to.getTimIdentity()).equals(V2TIMManager.getInstance().getLoginUser())) {
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("messageType", type.getCode());
        message.addProperty("messageContent", content);
        V2TIMManager.deliverIncoming("administrator", V2TIMManager.getMessageManager().createTextMessage(message.toString()));
    }

    /**
     * Pairs the caller with the nearest online user of the other gender (the servicer accounts
     * aside) and tells that user of the match with the ALERT_SIGN_UP_MATCH push.
     */
    private MockResponse signUpMatch(UserInfo me) {
        Map<String, String> here = new HashMap<>();
        if (me.getLatitude() != null) {
            here.put("latitude", String.valueOf(me.getLatitude()));
            here.put("longitude", String.valueOf(me.getLongitude()));
        }
        List<UserInfo> found = near(here, u -> !u.getId().equals(me.getId()) && u.getId() >= Store.CUSTOMER_SERVICE_ID_MAX
                && u.getGender() != 0 && !u.getGender().equals(me.getGender()) && store.online(u.getId())
                && !store.blocked.contains(u.getId()));
        if (found.isEmpty()) {
            throw new Routes.Fail(1001, "附近暂时没有在线的异性，请稍后再试");
        }
        pushAdmin(found.get(0), InstanceMessageType.ALERT_SIGN_UP_MATCH, open(me).toString());
        JsonObject data = new JsonObject();
        data.add("userInfoOpen", open(found.get(0)));
        return Routes.reply(0, "匹配成功", data);
    }

    /**
     * The next page (9) of nearby users of the other gender the caller has not greeted yet, online
     * ones first; pageIndex counts the pages asked for in a row.
     */
    private MockResponse oneKeyHello(UserInfo me, Map<String, String> f) {
        Set<Long> shown = ids(f.get("hasServicerUserIds"));
        List<UserInfo> found = near(f, u -> !u.getId().equals(me.getId()) && u.getGender() != 0
                && !u.getGender().equals(me.getGender()) && !shown.contains(u.getId()) && !store.blocked.contains(u.getId())
                && !store.hellos.contains(me.getId() + ">" + u.getId()));
        found.sort(Comparator.comparing((UserInfo u) -> store.online(u.getId()) ? 0 : 1));
        int page = f.get("pageIndex") == null ? 1 : Math.max(1, Integer.parseInt(f.get("pageIndex")));
        List<UserInfo> users = found.subList(Math.min(found.size(), (page - 1) * 9), Math.min(found.size(), page * 9));
        List<Long> ids = new ArrayList<>();
        for (UserInfo u : users) {
            ids.add(u.getId());
        }
        JsonObject hello = new JsonObject();
        hello.add("toHelloUserIds", gson.toJsonTree(ids));
        hello.add("toHelloUsers", gson.toJsonTree(open(users)));
        String content = f.get("helloContent");
        hello.addProperty("helloContent", content == null || content.isEmpty() || content.equals("null") ? me.getAutoHelloContent() : content);
        hello.addProperty("canToHello", users.isEmpty() ? 0 : 1);
        JsonObject data = new JsonObject();
        data.add("helloData", hello);
        return Routes.reply(0, "操作成功", data);
    }

    /**
     * Binds a shadow lover: the first one is free; each further one needs a payment first
     * (moreLoverHasPay 1 after it), else the answer is NOT_FREE_MORE_LOVER, which the app turns
     * into its ¥88 offer.
     */
    private MockResponse matchShadowLover(UserInfo me, UserInfo lover, boolean hasPaid) {
        if (lover.getCurrentRole() != UserRoleEnum.SHADOW_LOVER.getCode()) {
            throw new Routes.Fail(1191, "该用户尚未认证成为影子恋人，无法匹配！");
        }
        int bound = 0;
        for (ShadowLover s : store.shadowLovers) {
            if (s.getUserId().equals(me.getId())) {
                if (s.getShadowLoverUserId().equals(lover.getId())) {
                    return Routes.reply(0, "你们已经是恋人啦，快去和" + lover.getNickname() + "聊聊吧~", null);
                }
                bound++;
            }
        }
        if (bound > 0) {
            int paid = store.paidLoverSlots.getOrDefault(me.getId(), 0);
            if (!hasPaid || paid == 0) {
                throw new Routes.Fail(1192, "为保证服务质量，绑定多名恋人需额外收费！");
            }
            store.paidLoverSlots.put(me.getId(), paid - 1);
        }
        ShadowLover s = new ShadowLover();
        s.setUserId(me.getId());
        s.setShadowLoverUserId(lover.getId());
        store.shadowLovers.add(s);
        return Routes.reply(0, "绑定成功，" + lover.getNickname() + "已成为你的影子恋人，快去和Ta聊聊吧~", null);
    }

    // ---------------------------------------------------------------- published contents

    private PublishContent content(String id) {
        PublishContent c = id == null ? null : store.publishContents.get(Long.valueOf(id));
        if (c == null) {
            throw new Routes.Fail(1016, "该发布内容不存在或已经删除");
        }
        return c;
    }

    private PublishContent myContent(UserInfo me, String id) {
        PublishContent c = content(id);
        if (!c.getUserId().equals(me.getId())) {
            throw new Routes.Fail(1110, "该发布内容不属于你");
        }
        return c;
    }

    /** Contents in the order of their publishing or last bump, latest first. */
    List<PublishContent> byOrder(Collection<PublishContent> contents) {
        List<PublishContent> list = new ArrayList<>(contents);
        list.sort(Comparator.comparing((PublishContent c) -> store.publishOrder.get(c.getId())).reversed());
        return list;
    }

    /**
     * A copy of the content as the viewer sees it: the publisher's details as they are now, and
     * the contact accounts only for the publisher.
     */
    PublishContent shown(PublishContent c, UserInfo viewer) {
        PublishContent s = gson.fromJson(gson.toJson(c), PublishContent.class);
        UserInfo u = store.users.get(c.getUserId());
        s.setNickname(u.getNickname());
        s.setGender(u.getGender());
        s.setOnlineStatus(store.online(u.getId()) ? 1 : 0);
        s.setBirthday(u.getBirthday());
        s.setPhotos(u.getPhotos());
        s.setCharacterLabel(u.getCharacterLabel());
        s.setVipGrade(u.getVipGrade());
        s.setVipExpireTime(u.getVipExpireTime());
        s.setHasCertificate(u.getHasCertificate());
        s.setProfession(u.getProfession());
        s.setIncomeYear(u.getIncomeYear());
        s.setCar(u.getCar());
        s.setHeight(u.getHeight());
        s.setWeight(u.getWeight());
        s.setLatitude(u.getLatitude());
        s.setLongitude(u.getLongitude());
        if (viewer == null || !viewer.getId().equals(u.getId())) {
            s.setWxAccount(null);
            s.setQqAccount(null);
        }
        return s;
    }

    /**
     * Others' contents on show near the caller, latest published or bumped first: invitations
     * (nearbyInterest) or skills of the type sent (nearbySkilled), of the category sent (0 all),
     * within the distance sent in km (0 any), and by the other filters the app sends: vipGrade
     * (1 gold, 2 diamond, 3 any VIP), hasWelcomeGift, isCertificate, canVoice (-1 any), contentId
     * (0 any); servicerPublishIds the app has shown are left out.
     */
    private List<PublishContent> nearbyContents(UserInfo me, boolean interest, Map<String, String> f) {
        int type = interest ? PublishContentTypeEnum.INTEREST.getCode() : Integer.parseInt(f.get("type"));
        long category = f.get("category") == null ? 0 : Long.parseLong(f.get("category"));
        double distance = f.get("distance") == null ? 0 : Double.parseDouble(f.get("distance"));
        int vipGrade = f.get("vipGrade") == null ? 0 : Integer.parseInt(f.get("vipGrade"));
        boolean gift = "1".equals(f.get("hasWelcomeGift"));
        boolean certificate = "1".equals(f.get("isCertificate"));
        int canVoice = f.get("canVoice") == null ? -1 : Integer.parseInt(f.get("canVoice"));
        long contentId = f.get("contentId") == null ? 0 : Long.parseLong(f.get("contentId"));
        Set<Long> shown = ids(f.get("servicerPublishIds"));
        Double lat = f.get("latitude") == null ? null : Double.valueOf(f.get("latitude"));
        Double lng = f.get("longitude") == null ? null : Double.valueOf(f.get("longitude"));
        List<PublishContent> found = new ArrayList<>();
        for (PublishContent c : byOrder(store.publishContents.values())) {
            UserInfo u = store.users.get(c.getUserId());
            int grade = u.getVipGrade() == null ? 0 : u.getVipGrade();
            if (c.getType() == type && c.getStatus() == PublishContentStatusEnum.PUBLISHING.getCode()
                    && (me == null || !me.getId().equals(u.getId())) && !shown.contains(c.getId())
                    && !store.blocked.contains(u.getId())
                    && (category <= 0 || category == c.getCategoryId())
                    && (distance <= 0 || km(lat, lng, u.getLatitude(), u.getLongitude()) <= distance)
                    && (vipGrade == 0 || vipGrade == 1 && grade >= 1 && grade <= 3 || vipGrade == 2 && grade >= 4 || vipGrade == 3 && grade > 0)
                    && (!gift || c.getWelcomeGiftRemainderCount() > 0)
                    && (!certificate || u.getHasCertificate() != null && u.getHasCertificate() != 0)
                    && (canVoice < 0 || canVoice == c.getCanVoice())
                    && (contentId <= 0 || contentId == c.getContentId())) {
                found.add(shown(c, me));
            }
        }
        return found;
    }

    /**
     * Publishes an invitation (user/publishInterest, with its welcome red packet: waiting for its
     * payment when it has one) or a skill (user/publishSkilled, of the type sent: a skill or a gold
     * service); one content per kind and category.
     */
    private PublishContent publish(UserInfo me, boolean interest, Map<String, String> f) {
        long contentId = Long.parseLong(f.get("contentId"));
        String text = store.presetText(contentId);
        if (text == null) {
            throw new Routes.Fail(1068, "不存在的发布内容");
        }
        int type = interest ? PublishContentTypeEnum.INTEREST.getCode() : Integer.parseInt(f.get("type"));
        if (PublishContentTypeEnum.getByCode(type) == null) {
            throw new Routes.Fail(1066, "不存在的发布类型");
        }
        long category = Long.parseLong(f.get("categoryId"));
        for (PublishContent c : store.publishContents.values()) {
            if (c.getUserId().equals(me.getId()) && c.getType() == type && c.getCategoryId() == category) {
                throw new Routes.Fail(1178, "同一类型的内容仅能发布一条，您删除后重新发！");
            }
        }
        PublishContent c = store.publish(me.getId(), type, contentId, category, text,
                (int) (double) number(f.get("welcomeGiftCount")), (int) (double) number(f.get("welcomeGiftAmountEach")));
        c.setWxAccount(f.get("wxAccount"));
        c.setQqAccount(f.get("qqAccount"));
        c.setCreditScoreLimit(number(f.get("creditScoreLimit")));
        c.setCommission(number(f.get("commission")));
        c.setVipLimit((int) (double) number(f.get("vipLimit")));
        c.setCertificateLimit((int) (double) number(f.get("certificateLimit")));
        c.setCanVoice((int) (double) number(f.get("canVoice")));
        c.setLoveValueLimit((int) (double) number(f.get("loveValueLimit")));
        return shown(c, me);
    }

    private static Double number(String value) {
        return value == null || value.isEmpty() ? 0.0 : Double.valueOf(value);
    }

    /** Success whose data is the message too: the app shows the data of these answers. */
    private static MockResponse done(String msg) {
        return Routes.reply(0, msg, new JsonPrimitive(msg));
    }

    /** Hides, shows, bumps (to the top of the lists) or deletes one of the caller's contents. */
    private MockResponse changePublishContent(PublishContent c, String name) {
        boolean publishing = c.getStatus() == PublishContentStatusEnum.PUBLISHING.getCode();
        switch (name) {
            case "user/hidePublishContent":
                if (!publishing) {
                    throw new Routes.Fail(1164, "您的发布内容没有在发布状态，无法隐藏哦~");
                }
                c.setStatus(PublishContentStatusEnum.HIDDEN.getCode());
                return done("已隐藏");
            case "user/showPublishContent":
                if (c.getStatus() != PublishContentStatusEnum.HIDDEN.getCode()) {
                    throw new Routes.Fail(1067, "不存在的发布信息状态");
                }
                c.setStatus(PublishContentStatusEnum.PUBLISHING.getCode());
                return done("已显示");
            case "user/freshPublishContent":
                if (!publishing) {
                    throw new Routes.Fail(1164, "您的发布内容没有在发布状态，无法刷新哦~");
                }
                c.setUpdateTime(Store.now());
                store.publishOrder.put(c.getId(), store.nextId());
                return done("刷新成功");
            default:
                store.publishContents.remove(c.getId());
                store.publishOrder.remove(c.getId());
                // Sign-ups still waiting for an answer lapse with it.
                for (SignUp s : store.signUps.values()) {
                    if (c.getId().equals(s.getPublishContentId()) && s.getStatus() == SignUpStatusEnum.WAITING_ACCEPT.getCode()) {
                        s.setStatus(SignUpStatusEnum.EXPIRED.getCode());
                        s.setResponseTime(Store.now());
                    }
                }
                return done("删除成功");
        }
    }

    // ---------------------------------------------------------------- sign-ups

    /**
     * Before inviting a user from their profile: how well the caller's published contents match the
     * user's (same content 100%, same kind 80%, else 60%), and the user's content that matches best.
     */
    private MockResponse signUpCheck(UserInfo me, UserInfo target) {
        List<PublishContent> mine = new ArrayList<>();
        List<PublishContent> theirs = new ArrayList<>();
        for (PublishContent c : byOrder(store.publishContents.values())) {
            if (c.getStatus() == PublishContentStatusEnum.PUBLISHING.getCode()) {
                if (c.getUserId().equals(me.getId())) {
                    mine.add(c);
                } else if (c.getUserId().equals(target.getId())) {
                    theirs.add(c);
                }
            }
        }
        if (mine.isEmpty()) {
            throw new Routes.Fail(1185, "你的见面信息空白，完善后才能匹配哟！");
        }
        if (theirs.isEmpty()) {
            throw new Routes.Fail(1016, "Ta还没有发布见面信息");
        }
        PublishContent best = null;
        int rate = 0;
        for (PublishContent t : theirs) {
            for (PublishContent m : mine) {
                int r = t.getContentId().equals(m.getContentId()) ? 100 : t.getCategoryId().equals(m.getCategoryId()) ? 80 : 60;
                if (r > rate) {
                    rate = r;
                    best = t;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("comment", "你们的见面目的相似度为" + rate + "%，Ta希望见面后：" + best.getContent());
        data.addProperty("matchRateMaxId", best.getId());
        return Routes.reply(0, "操作成功", data);
    }

    /**
     * Signs the caller up for a content: not one's own, only while it is on show, once while
     * waiting or accepted, within the publisher's limits (VIP grade, credit score, certification),
     * and counted in the day's invitations. The publisher hears of it (SIGN_UP push, notification).
     */
    private SignUp signUp(UserInfo me, PublishContent c) {
        if (c.getUserId().equals(me.getId())) {
            throw new Routes.Fail(1094, "不能报名自己的发布");
        }
        if (c.getStatus() != PublishContentStatusEnum.PUBLISHING.getCode()) {
            throw new Routes.Fail(1095, "该发布内容状态不允许报名");
        }
        for (SignUp s : store.signUps.values()) {
            if (s.getUserId().equals(me.getId()) && c.getId().equals(s.getPublishContentId())
                    && (s.getStatus() == SignUpStatusEnum.WAITING_ACCEPT.getCode() || s.getStatus() == SignUpStatusEnum.ACCEPTED.getCode())) {
                throw new Routes.Fail(1161, "您已经报名过该发布，请耐心等待对方响应！");
            }
        }
        if ((me.getVipGrade() == null ? 0 : me.getVipGrade()) < c.getVipLimit()) {
            throw new Routes.Fail(1090, "您不符合报名的VIP要求");
        }
        if (c.getCreditScoreLimit() != null && me.getCreditScore() != null && me.getCreditScore() < c.getCreditScoreLimit()) {
            throw new Routes.Fail(1089, "您不符合报名的信用分要求");
        }
        if (c.getCertificateLimit() != 0 && (me.getHasCertificate() == null || me.getHasCertificate() == 0)) {
            throw new Routes.Fail(1091, "您不符合报名的认证要求");
        }
        countInvitation(me);
        SignUp s = new SignUp();
        s.setId(store.nextId());
        s.setUserId(me.getId());
        s.setTargetId(c.getUserId());
        s.setPublishContentId(c.getId());
        s.setPublishContent(c.getContent());
        s.setPublishContentCommission(c.getCommission());
        s.setStatus(SignUpStatusEnum.WAITING_ACCEPT.getCode());
        s.setSignUpType(c.getType() == PublishContentTypeEnum.GOLD_SERVICER_SKILLED.getCode()
                ? SignUpTypeEnum.GOLDSERVICE.getCode() : SignUpTypeEnum.NORMAL.getCode());
        s.setRequestTime(Store.now());
        store.signUps.put(s.getId(), s);
        UserInfo publisher = store.users.get(c.getUserId());
        store.waitConfirmSignUps.put(publisher.getId(), seen(s, publisher));
        pushAdmin(publisher, InstanceMessageType.SIGN_UP, gson.toJson(seen(s, publisher)));
        return s;
    }

    /**
     * A copy of the sign-up as the viewer sees it: the target... fields describe the other party
     * (the publisher for who signed up, who signed up for the publisher).
     */
    private SignUp seen(SignUp s, UserInfo viewer) {
        SignUp c = gson.fromJson(gson.toJson(s), SignUp.class);
        UserInfo other = store.users.get(viewer.getId().equals(s.getUserId()) ? s.getTargetId() : s.getUserId());
        c.setTargetNickname(other.getNickname());
        c.setTargetPhotos(other.getPhotos());
        c.setTargetGender(other.getGender());
        c.setTargetHasCertificate(other.getHasCertificate());
        c.setTargetVipGrade(other.getVipGrade());
        c.setTargetLatitude(other.getLatitude());
        c.setTargetLongitude(other.getLongitude());
        c.setTargetBirthday(other.getBirthday());
        c.setTargetCreditScore(other.getCreditScore());
        return c;
    }

    /**
     * The caller's sign-ups by list: waiting for the caller's answer (收到的邀约), the caller's own
     * still waiting (邀约中), accepted (邀约成功) and refused or lapsed (已取消), latest first.
     */
    private List<SignUp> signUps(UserInfo me, String name) {
        List<SignUp> list = new ArrayList<>();
        for (SignUp s : newestFirst(new ArrayList<>(store.signUps.values()))) {
            boolean asked = s.getTargetId().equals(me.getId());
            boolean asking = s.getUserId().equals(me.getId());
            int status = s.getStatus();
            boolean in;
            switch (name) {
                case "user/myWaitConfirmSignUpList":
                    in = asked && status == SignUpStatusEnum.WAITING_ACCEPT.getCode();
                    break;
                case "user/myRequestingSignUpList":
                    in = asking && status == SignUpStatusEnum.WAITING_ACCEPT.getCode();
                    break;
                case "user/myCompleteSignUpList":
                    in = (asked || asking) && status == SignUpStatusEnum.ACCEPTED.getCode();
                    break;
                default:
                    in = (asked || asking) && (status == SignUpStatusEnum.REFUSED.getCode() || status == SignUpStatusEnum.EXPIRED.getCode());
                    break;
            }
            if (in) {
                list.add(seen(s, me));
            }
        }
        return list;
    }

    /**
     * The publisher accepts or refuses a waiting sign-up; an accepted one may be undone (解除匹配)
     * by either party, which refuses it.
     */
    private SignUp answerSignUp(UserInfo me, String id, boolean accept) {
        SignUp s = id == null ? null : store.signUps.get(Long.valueOf(id));
        if (s == null || !s.getTargetId().equals(me.getId()) && !(s.getUserId().equals(me.getId())
                && !accept && s.getStatus() == SignUpStatusEnum.ACCEPTED.getCode())) {
            throw new Routes.Fail(1098, "该报名不存在或不属于你");
        }
        boolean waiting = s.getStatus() == SignUpStatusEnum.WAITING_ACCEPT.getCode();
        if (accept ? !waiting : !waiting && s.getStatus() != SignUpStatusEnum.ACCEPTED.getCode()) {
            throw new Routes.Fail(1097, "当前报名状态不可更改");
        }
        s.setStatus(accept ? SignUpStatusEnum.ACCEPTED.getCode() : SignUpStatusEnum.REFUSED.getCode());
        s.setResponseTime(Store.now());
        SignUp waitingNote = store.waitConfirmSignUps.get(s.getTargetId());
        if (waitingNote != null && waitingNote.getId().equals(s.getId())) {
            store.waitConfirmSignUps.remove(s.getTargetId());
        }
        return s;
    }

    /**
     * The other party's WeChat / QQ once a sign-up is accepted: the publisher's from the content
     * (or their profile), the other's from their profile (or their own latest content).
     */
    private MockResponse contactInfo(UserInfo me, String signUpId) {
        SignUp s = signUpId == null ? null : store.signUps.get(Long.valueOf(signUpId));
        if (s == null || !s.getUserId().equals(me.getId()) && !s.getTargetId().equals(me.getId())) {
            throw new Routes.Fail(1098, "该报名不存在或不属于你");
        }
        if (s.getStatus() != SignUpStatusEnum.ACCEPTED.getCode()) {
            throw new Routes.Fail(1096, "对方同意邀约后才能查看联系方式");
        }
        UserInfo other = store.users.get(s.getUserId().equals(me.getId()) ? s.getTargetId() : s.getUserId());
        PublishContent c = other.getId().equals(s.getTargetId()) ? store.publishContents.get(s.getPublishContentId()) : lastPublishing(other);
        String wx = c != null && c.getWxAccount() != null && !c.getWxAccount().isEmpty() ? c.getWxAccount() : other.getWxAccount();
        String qq = c != null && c.getQqAccount() != null && !c.getQqAccount().isEmpty() ? c.getQqAccount() : other.getQqAccount();
        StringBuilder comment = new StringBuilder();
        if (wx != null && !wx.isEmpty()) {
            comment.append("微信：").append(wx);
        }
        if (qq != null && !qq.isEmpty()) {
            comment.append(comment.length() > 0 ? "\n" : "").append("QQ：").append(qq);
        }
        if (comment.length() == 0) {
            throw new Routes.Fail(1189, "对方没有完善或已删除微信/QQ号！");
        }
        JsonObject data = new JsonObject();
        data.addProperty("comment", other.getNickname() + "的联系方式\n" + comment);
        return Routes.reply(0, "操作成功", data);
    }

    // ---------------------------------------------------------------- appointments and gold-service orders

    /** A time appointment with the target: content (a preset's id), commission, valid for validTime hours. */
    private Appointment requestAppointment(UserInfo me, Map<String, String> f) {
        UserInfo target = user(f.get("targetId"));
        if (target.getId().equals(me.getId())) {
            throw new Routes.Fail(110, "该操作不能针对自己！");
        }
        String text = store.presetText(Long.parseLong(f.get("contentId")));
        Appointment a = new Appointment();
        a.setId(store.nextId());
        a.setContent(text == null ? "" : text);
        a.setCommission(number(f.get("commission")));
        a.setStatus(AppointmentStatusEnum.WAITING_ACCEPT.getCode());
        store.appointments.put(a.getId(), a);
        store.appointmentParties.put(a.getId(), new long[]{me.getId(), target.getId(),
                System.currentTimeMillis() + (long) (number(f.get("validTime")) * 3600_000)});
        return a;
    }

    /** Either party reads an appointment; its target accepts or refuses it while it waits and is valid. */
    private Appointment answerAppointment(UserInfo me, String id, String name) {
        Appointment a = id == null ? null : store.appointments.get(Long.valueOf(id));
        if (a == null) {
            throw new Routes.Fail(1082, "不存在的约会内容");
        }
        long[] parties = store.appointmentParties.get(a.getId());
        if (a.getStatus() == AppointmentStatusEnum.WAITING_ACCEPT.getCode() && System.currentTimeMillis() > parties[2]) {
            a.setStatus(AppointmentStatusEnum.EXPIRED.getCode());
        }
        boolean target = parties[1] == me.getId();
        if (!target && (parties[0] != me.getId() || !name.equals("user/getAppointment"))) {
            throw new Routes.Fail(1086, "您无权操作该约会");
        }
        if (name.equals("user/getAppointment")) {
            return a;
        }
        boolean accept = name.equals("user/acceptAppointment");
        if (a.getStatus() == AppointmentStatusEnum.EXPIRED.getCode()) {
            throw new Routes.Fail(1083, "该内容已过期");
        }
        if (a.getStatus() != AppointmentStatusEnum.WAITING_ACCEPT.getCode()) {
            throw accept ? new Routes.Fail(1084, "当前约会状态不可被接受") : new Routes.Fail(1085, "当前约会状态不可被拒绝");
        }
        a.setStatus(accept ? AppointmentStatusEnum.ACCEPTED.getCode() : AppointmentStatusEnum.REFUSED.getCode());
        return a;
    }

    /** The order with its service time brought up to now: ended once its hours are over. */
    private ServiceBuyHistory served(ServiceBuyHistory o) {
        Long start = store.serviceStarts.get(o.getId());
        if (o.getStatus() == ServiceBuyStatusEnum.IN_SERVICE.getCode() && start != null) {
            o.setRemainderTime(Math.max(0, (long) (o.getServiceHours() * 3600_000) - (System.currentTimeMillis() - start)));
            if (o.getRemainderTime() == 0) {
                o.setStatus(ServiceBuyStatusEnum.END_SERVICE.getCode());
            }
        }
        return o;
    }

    /**
     * Either party reads a gold-service order (placed by a payment); its servicer accepts it (the
     * service hours start) or refuses it (type 1 by hand, 2 when the countdown ran out).
     */
    private ServiceBuyHistory answerServiceBuy(UserInfo me, Map<String, String> f, String name) {
        ServiceBuyHistory o = f.get("id") == null ? null : store.serviceBuys.get(Long.valueOf(f.get("id")));
        if (o == null) {
            throw new Routes.Fail(109, "内容不存在或已经删除");
        }
        boolean servicer = o.getServicerId().equals(me.getId());
        if (!servicer && (!o.getUserId().equals(me.getId()) || !name.equals("user/getGlodServiceById"))) {
            throw new Routes.Fail(108, "您无权操作该内容");
        }
        served(o);
        if (name.equals("user/getGlodServiceById")) {
            return o;
        }
        if (o.getStatus() != ServiceBuyStatusEnum.PAY_SUCCESS.getCode()) {
            throw name.equals("user/acceptGlodService") ? new Routes.Fail(1131, "当前服务状态不能接受或已接受完成")
                    : new Routes.Fail(1130, "当前服务状态不能拒绝或已拒绝完成");
        }
        if (name.equals("user/acceptGlodService")) {
            long now = System.currentTimeMillis();
            o.setStatus(ServiceBuyStatusEnum.IN_SERVICE.getCode());
            o.setServiceStartTime(Store.time(now));
            o.setServiceEndTime(Store.time(now + (long) (o.getServiceHours() * 3600_000)));
            store.serviceStarts.put(o.getId(), now);
            served(o);
        } else {
            o.setStatus("2".equals(f.get("type")) ? ServiceBuyStatusEnum.AUTO_REFUSE.getCode() : ServiceBuyStatusEnum.REFUSE.getCode());
        }
        return o;
    }
}
