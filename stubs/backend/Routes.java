// Stand-in for the app's own backend server (HttpConstant.BaseServerUrl), which can't be had: the
// endpoints of RetrofitService under /mt/, answering {"code":0,"msg":..,"data":{..}} from the Store;
// GETs fetch the uploaded files (and released APKs) and the in-app web pages h5/*.html.
// The Home tab's endpoints are answered by HomeRoutes, the Chat tab's by ChatRoutes, publishing and movements by
// MovementRoutes, those of profiles and the Mine tab by MineRoutes.
// The "sign" and "timestamp" params ParamsInterceptor adds are not checked.
package backend;

import com.lanveza.meet.common.bean.AccountBindInfo;
import com.lanveza.meet.common.bean.AutoContent;
import com.lanveza.meet.common.bean.CustomerService;
import com.lanveza.meet.common.bean.CustomizePublishContent;
import com.lanveza.meet.common.bean.SystemConfigClient;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.bean.WithdrawPageInfo;
import com.lanveza.meet.enums.WebviewInfoEnum;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

final class Routes extends Dispatcher {

    /** editUserInfo field names the stand-in applies, after the aliases below. */
    private static final Set<String> EDITABLE = new HashSet<>(Arrays.asList("nickname", "birthday", "profession",
            "incomeYear", "car", "height", "weight", "photos", "characterLabel", "shadowLoverTypeDesc",
            "currentRole", "smsNotificationSwitch", "autoHelloSwitch", "wxAccount", "qqAccount", "shadowLoverIntroduct"));
    /** What an app older than a required release is still answered: its start (token, config, user) and the update check. */
    private static final List<String> BEFORE_UPDATE = Arrays.asList("getToken", "systemConfig", "user/userInfo", "checkUpdate");
    private static final Map<String, String> ALIASES = new HashMap<>();
    /** The UserInfo fields other users may see (UserInfoOpen): no mobile, money, IM sign or bound accounts. */
    static final List<String> OPEN_FIELDS = Arrays.asList("id", "nickname", "gender", "birthday", "profession",
            "incomeYear", "car", "height", "weight", "photos", "characterLabel", "vipGrade", "currentRole", "creditScore",
            "vipExpireTime", "latitude", "longitude", "thumbUpCount", "hasCertificate", "shadowLoverTypeDesc",
            "shadowLoverIntroduct");

    static {
        ALIASES.put("nickName", "nickname");
        ALIASES.put("character", "characterLabel");
        ALIASES.put("identityType", "currentRole");
    }

    private final Store store;
    private final String baseUrl;
    private final Gson gson = new Gson();
    private final HomeRoutes home;
    private final ChatRoutes chat;
    private final MineRoutes mine;
    private final MovementRoutes movements;

    Routes(Store store, String baseUrl) {
        this.store = store;
        this.baseUrl = baseUrl;
        this.home = new HomeRoutes(store, this);
        this.chat = new ChatRoutes(store, this);
        this.mine = new MineRoutes(store, this, home);
        this.movements = new MovementRoutes(store, this, baseUrl);
    }

    /** A business failure: becomes a reply with this code and msg. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest req) {
        String path = req.getRequestUrl().encodedPath();
        if (!path.startsWith("/mt/")) {
            return new MockResponse().setResponseCode(404);
        }
        String name = path.substring(4);
        synchronized (store) {
            if ("GET".equals(req.getMethod()) && name.startsWith("files/")) {
                byte[] bytes = store.files.get(name.substring(6));
                return bytes == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setHeader("Content-Type", store.fileTypes.get(name.substring(6)))
                        .setBody(new Buffer().write(bytes));
            }
            if ("GET".equals(req.getMethod()) && name.startsWith("h5/")) {
                for (WebviewInfoEnum page : WebviewInfoEnum.values()) {
                    if (page.getPath().equals(name)) {
                        return new MockResponse().setHeader("Content-Type", "text/html;charset=UTF-8")
                                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                                        + page.getTitle() + "</title></head><body><h1>" + page.getTitle() + "</h1></body></html>");
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
            if (!"POST".equals(req.getMethod())) {
                return new MockResponse().setResponseCode(404);
            }
            try {
                return route(name, req, req.getHeader("token"));
            } catch (Fail f) {
                return reply(f.code, f.getMessage(), null);
            } catch (RuntimeException e) {
                return reply(105, "参数错误！", null);
            }
        }
    }

    private MockResponse route(String name, RecordedRequest req, String token) {
        // a required release: older apps are answered only what starts them and leads them to it
        if (store.releaseRequired && !BEFORE_UPDATE.contains(name) && store.releaseCode > Long.parseLong(req.getHeader("appVersionCode"))) {
            throw new Fail(113, "您的APP版本过低，请进行升级！");
        }
        String type = req.getHeader("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            if (name.equals("batchImageConvertUrl")) {
                List<String> urls = new ArrayList<>();
                for (Object[] part : multipart(req.getBody().clone(), type)) {
                    urls.add(baseUrl + "files/" + store.saveFile((byte[]) part[2], (String) part[1], (String) part[0]));
                }
                return ok("fileUrls", urls);
            }
            if (name.equals("imageConvertUrl") || name.equals("audioConvertUrl")) {
                List<Object[]> parts = multipart(req.getBody().clone(), type);
                if (parts.isEmpty()) {
                    throw new Fail(104, "参数为空错误！");
                }
                return ok("fileUrl", baseUrl + "files/" + store.saveFile((byte[]) parts.get(0)[2], (String) parts.get(0)[1], (String) parts.get(0)[0]));
            }
            if (name.equals("videoConvertUrl")) {
                Object[] video = multipart(req.getBody().clone(), type).get(0);
                return ok("fileUrl", baseUrl + "files/" + store.saveFile((byte[]) video[2], (String) video[1], (String) video[0]));
            }
            return reply(-1, "not supported by the stand-in", null);
        }
        Map<String, String> f = form(req.getBody().clone().readUtf8());
        MockResponse homeReply = home.route(name, f, token);
        if (homeReply != null) {
            return homeReply;
        }
        MockResponse chatReply = chat.route(name, f, token);
        if (chatReply != null) {
            return chatReply;
        }
        MockResponse movementReply = movements.route(name, f, token);
        if (movementReply != null) {
            return movementReply;
        }
        MockResponse mineReply = mine.route(name, f, token);
        if (mineReply != null) {
            return mineReply;
        }
        switch (name) {
            case "getToken": {
                long userId = f.get("userId") == null ? 0 : Long.parseLong(f.get("userId"));
                return ok("token", store.newToken(store.users.containsKey(userId) ? userId : 0));
            }
            case "systemConfig":
                return ok("systemConfig", store.config(store.users.get(store.tokens.get(token)), baseUrl));
            case "checkUpdate":
                // Newer than what the app runs only once MeetBackend.releaseVersion has published one.
                if (store.release == null || store.releaseCode <= Long.parseLong(req.getHeader("appVersionCode"))) {
                    return reply(1174, "您当前已是最新版本！", null);
                }
                return ok("appVersionInfo", store.release);
            case "getVerify":
            case "getVerifyBindMobile": {
                String mobile = mobile(f);
                UserInfo owner = store.userByMobile(mobile);
                if (name.equals("getVerifyBindMobile") && owner != null && !String.valueOf(owner.getId()).equals(f.get("userId"))) {
                    throw new Fail(1157, "该手机号已经绑定其它账户，请换个手机号试试！");
                }
                String kind = f.get("verifycodeType");
                if (!"1".equals(kind) && !"2".equals(kind)) {
                    throw new Fail(1106, "不存在的验证码方式");
                }
                store.sendVerifyCode(mobile);
                return reply(0, "1".equals(kind) ? "验证码已发送" : "语音验证码已拨出，请注意接听", null);
            }
            case "login": {
                sessionUser(token);
                String mobile = mobile(f);
                checkCode(mobile, f.get("verifycode"));
                UserInfo u = store.userByMobile(mobile);
                return loggedIn(token, u != null ? u : store.register(mobile));
            }
            case "loginOneKey":
                sessionUser(token);
                // no carrier here tells the number behind a one-key accessToken
                throw new Fail(1107, "号码认证获取手机号失败");
            case "loginByWechat":
                return loginByAccount(token, store.wechatAccounts, f.get("openid"), true, f.get("nickname"), f.get("headimgurl"));
            case "getAlipayAuthInfo":
                sessionUser(token);
                // Handed by the app to Alipay's AuthTask, whose answer carries the auth code and open id.
                return ok("authInfo", "apiname=com.alipay.account.auth&auth_type=AUTHACCOUNT&target_id=" + store.hex(8));
            case "loginByAlipay": {
                String openId = f.get("alipayOpenId");
                return loginByAccount(token, store.alipayAccounts, openId == null || openId.isEmpty() ? f.get("authCode") : openId,
                        false, null, null);
            }
            case "loginBindMobile": {
                sessionUser(token);
                UserInfo u = f.get("userId") == null ? null : store.users.get(Long.parseLong(f.get("userId")));
                if (u == null) {
                    throw new Fail(1001, "不存在该用户");
                }
                String mobile = mobile(f);
                // a user with a phone changes it (MineEditPersonalActivity 更换); binding the same one again is refused
                if (mobile.equals(u.getMobile())) {
                    throw new Fail(1008, "您已经绑定手机号，不允许再次绑定!");
                }
                if (store.userByMobile(mobile) != null) {
                    throw new Fail(1157, "该手机号已经绑定其它账户，请换个手机号试试！");
                }
                checkCode(mobile, f.get("verifycode"));
                u.setMobile(mobile);
                return loggedIn(token, u);
            }
            case "location": {
                UserInfo me = store.users.get(sessionUser(token));
                if (me != null) {
                    store.locations.put(me.getId(), f);
                }
                if (me != null && f.get("latitude") != null && f.get("longitude") != null) {
                    me.setLatitude(Double.valueOf(f.get("latitude")));
                    me.setLongitude(Double.valueOf(f.get("longitude")));
                }
                return reply(0, "操作成功", null);
            }
            case "user/userInfo":
                return ok("userInfo", me(token));
            case "user/completeUserInfoBase": {
                UserInfo me = me(token);
                String nickname = f.get("nickname") == null ? "" : f.get("nickname").trim();
                if (nickname.isEmpty() || nickname.length() > 16) {
                    throw new Fail(1011, "昵称长度不合法");
                }
                int gender = "1".equals(f.get("gender")) ? 1 : "2".equals(f.get("gender")) ? 2 : 0;
                if (gender == 0) {
                    throw new Fail(1012, "性别不合法");
                }
                if (me.getGender() != null && me.getGender() != 0 && me.getGender() != gender) {
                    throw new Fail(1010, "性别选择后不可更改");
                }
                me.setNickname(nickname);
                me.setGender(gender);
                return ok("userInfo", me);
            }
            case "user/completeUserInfoDetailBoyOne":
            case "user/completeUserInfoDetailGirlOne":
            case "user/completeUserInfoDetailTwo": {
                // Saved on the user like editUserInfo; the template picked in step two (categoryId,
                // publishContentId, publishContent) has no field on UserInfo and is not kept.
                UserInfo me = me(token);
                List<String> fields = name.endsWith("BoyOne") ? Arrays.asList("birthday", "profession", "incomeYear", "car")
                        : name.endsWith("GirlOne") ? Arrays.asList("birthday", "profession", "height", "weight")
                        : Arrays.asList("photos", "character");
                for (String field : fields) {
                    if (f.get(field) == null || f.get(field).isEmpty()) {
                        throw new Fail(105, "参数错误！");
                    }
                }
                for (String field : fields) {
                    me = edit(me, field, f.get(field));
                }
                return ok("userInfo", me);
            }
            case "user/commonCustomizePublishContent": {
                // The preset templates for the caller's gender, from the system config; presets belong
                // to no user (userId 0).
                UserInfo me = me(token);
                SystemConfigClient c = store.config(me, baseUrl);
                List<CustomizePublishContent> presets = me.getGender() != null && me.getGender() == 2
                        ? c.getPublishContentJsonGirl() : c.getPublishContentJsonBoy();
                for (CustomizePublishContent p : presets) {
                    p.setUserId(0L);
                }
                return ok("customizePublishContent", presets);
            }
            case "user/editUserInfo":
                return ok("userInfo", edit(me(token), f.get("fieldName"), f.get("filedValue")));
            case "user/getUnreadMessageCount":
                return ok("unreadMessageCount", store.unread.get(me(token).getId()));
            case "user/onlineHeartJump":
                store.lastOnline.put(me(token).getId(), System.currentTimeMillis());
                return reply(0, "操作成功", null);
            case "user/getNotificationList":
                return ok("waitConfirmSignUp", store.waitConfirmSignUps.get(me(token).getId()));
            case "user/shareAddFreeChatCount": {
                int count = store.freeChatCounts.merge(me(token).getId(), 1, Integer::sum);
                return reply(0, "分享成功，免费聊天次数+1，共" + count + "次", null);
            }
            case "noticeList":
                return mine.noticeList(f, token);
            case "user/mySystemAlertList":
                return mine.systemAlertList(f, token);
            case "user/contactUsConfig": {
                me(token);
                List<CustomerService> services = customerServices();
                JsonObject data = new JsonObject();
                data.addProperty("canCustomerServiceProvide", services.isEmpty() ? 0 : 1);
                data.add("customerServiceList", gson.toJsonTree(services));
                if (services.isEmpty()) {
                    data.addProperty("notProvideServiceReason", "当前客服坐席全忙，请稍后再来！");
                } else {
                    data.add("currentCustomerService", gson.toJsonTree(services.get(0)));
                }
                data.addProperty("tips", "请描述您遇到的问题，客服会尽快回复您");
                return reply(0, "操作成功", data);
            }
            case "user/withdrawPageInfo": {
                UserInfo me = me(token);
                WithdrawPageInfo info = new WithdrawPageInfo();
                info.setWithdrawCanSum(me.getCanWithdrawCashSum());
                info.setWithdrawHasSum(me.getHasWithdrawCash());
                info.setWithdrawAuditingCredit(mine.withdrawing(me));
                info.setMinWithdrawCredit(Store.MIN_WITHDRAW_CREDIT);
                info.setIsAlipayOpen(1);
                info.setIsWechatOpen(1);
                return ok("withdrawPageInfo", info);
            }
            default:
                return reply(-1, "not supported by the stand-in", null);
        }
    }

    /** The user id the token belongs to (0 = none logged in); an absent or unknown token fails. */
    long sessionUser(String token) {
        if (token == null || token.isEmpty()) {
            throw new Fail(1003, "token必传，非法请求!");
        }
        Long userId = store.tokens.get(token);
        if (userId == null) {
            throw new Fail(1004, "token过期，请刷新token!");
        }
        return userId;
    }

    UserInfo me(String token) {
        UserInfo me = store.users.get(sessionUser(token));
        if (me == null) {
            throw new Fail(1154, "您尚未登录,没有权限访问该接口！");
        }
        if (store.blocked.contains(me.getId())) {
            throw new Fail(1160, "用户已被系统拉黑或删除！");
        }
        return me;
    }

    /**
     * WeChat / Alipay sign-in by the account the app sends: its owner is logged in on this token, or
     * a new user is registered for an account seen the first time. A user logged in already (settings,
     * withdraw) gets the account bound instead.
     */
    private MockResponse loginByAccount(String token, Map<String, Long> accounts, String account, boolean wechat,
                                        String nickname, String avatar) {
        UserInfo me = store.users.get(sessionUser(token));
        if (account == null || account.isEmpty()) {
            throw wechat ? new Fail(105, "参数错误！") : new Fail(1126, "支付宝获取token失败");
        }
        Long owner = accounts.get(account);
        UserInfo u = me != null ? me : owner != null ? store.users.get(owner) : store.register(null);
        if (owner != null && !owner.equals(u.getId())) {
            throw wechat ? new Fail(1143, "该微信账户已绑定其他账号！") : new Fail(1141, "该支付宝账户已绑定其他账号！");
        }
        AccountBindInfo bind = wechat ? u.getWechatBind() : u.getAlipayBind();
        if (owner == null && bind.getIsBind() == 1) {
            throw wechat ? new Fail(1142, "您已绑定过微信，无需重复绑定！") : new Fail(1140, "您已绑定过支付宝，无需重复绑定！");
        }
        accounts.put(account, u.getId());
        bind.setIsBind(1);
        bind.setNickName(nickname);
        bind.setAvatar(avatar);
        return loggedIn(token, u);
    }

    /** The customer-service accounts (ids below the bound), lowest id first. */
    private List<CustomerService> customerServices() {
        List<CustomerService> services = new ArrayList<>();
        for (UserInfo u : store.users.values()) {
            if (u.getId() < Store.CUSTOMER_SERVICE_ID_MAX) {
                CustomerService s = new CustomerService();
                s.setId(u.getId());
                s.setAccount(u.getTimIdentity());
                s.setNickname(u.getNickname());
                s.setAvatar(u.getPhotos());
                s.setIsOnline(store.online(u.getId()) ? 1 : 0);
                services.add(s);
            }
        }
        services.sort(Comparator.comparing(CustomerService::getId));
        return services;
    }

    private MockResponse loggedIn(String token, UserInfo u) {
        store.tokens.put(token, u.getId());
        return ok("userInfo", u);
    }

    private String mobile(Map<String, String> f) {
        String mobile = f.get("mobile");
        if (mobile == null || !mobile.matches("\\+?\\d{5,20}")) {
            throw new Fail(1153, "手机号格式错误！");
        }
        return mobile;
    }

    private void checkCode(String mobile, String code) {
        String sent = store.verifyCodes.get(mobile);
        if (sent == null) {
            throw new Fail(1108, "验证码已失效，请重新获取!");
        }
        if (!sent.equals(code)) {
            throw new Fail(1002, "验证码错误");
        }
    }

    private UserInfo edit(UserInfo me, String field, String value) {
        if ("autoHelloContentId".equals(field)) {
            for (AutoContent a : gson.<List<AutoContent>>fromJson(store.config(me, baseUrl).getAutoSayJson(),
                    new com.google.gson.reflect.TypeToken<List<AutoContent>>() {}.getType())) {
                if (String.valueOf(a.getId()).equals(value)) {
                    me.setAutoHelloContent(a.getContent());
                    return me;
                }
            }
            throw new Fail(105, "参数错误！");
        }
        String key = ALIASES.containsKey(field) ? ALIASES.get(field) : field;
        if (!EDITABLE.contains(key)) {
            throw new Fail(1013, "该用户信息不允许修改");
        }
        JsonObject o = gson.toJsonTree(me).getAsJsonObject();
        o.addProperty(key, value);
        UserInfo edited;
        try {
            edited = gson.fromJson(o, UserInfo.class);
        } catch (RuntimeException e) {
            throw new Fail(1000, "数据格式错误！");
        }
        store.users.put(me.getId(), edited);
        return edited;
    }

    MockResponse ok(String key, Object value) {
        JsonObject data = new JsonObject();
        data.add(key, gson.toJsonTree(value));
        return reply(0, "操作成功", data);
    }

    static MockResponse reply(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(o.toString());
    }

    private static Map<String, String> form(String body) {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    f.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return f;
    }

    /** The file parts of a multipart body as {fileName, contentType, bytes}. */
    private static List<Object[]> multipart(Buffer body, String contentType) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9);
        ByteString start = ByteString.encodeUtf8("--" + boundary);
        ByteString next = ByteString.encodeUtf8("\r\n--" + boundary);
        ByteString headersEnd = ByteString.encodeUtf8("\r\n\r\n");
        Pattern fileName = Pattern.compile("filename=\"([^\"]*)\"");
        Pattern type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");
        List<Object[]> parts = new ArrayList<>();
        try {
            body.skip(body.indexOf(start) + start.size());
            while (!body.readUtf8(2).equals("--")) {
                String headers = body.readUtf8(body.indexOf(headersEnd));
                body.skip(headersEnd.size());
                byte[] bytes = body.readByteArray(body.indexOf(next));
                body.skip(next.size());
                Matcher n = fileName.matcher(headers);
                Matcher t = type.matcher(headers);
                if (n.find()) {
                    parts.add(new Object[]{n.group(1), t.find() ? t.group(1) : null, bytes});
                }
            }
        } catch (java.io.IOException | RuntimeException e) {
            throw new Fail(1000, "数据格式错误！");
        }
        return parts;
    }
}
