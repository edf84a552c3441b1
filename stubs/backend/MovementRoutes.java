// Stand-in for the app's own backend server (HttpConstant.BaseServerUrl), which can't be had: the
// endpoints of publishing and movements (users' own content templates and chat topics, movements
// and their feeds, likes, comments and replies), answered from the Store like Routes does; Routes
// hands these names here.
package backend;

import com.lanveza.meet.common.bean.CustomizePublishContent;
import com.lanveza.meet.common.bean.Movement;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.enums.LoadMovementTypeEnum;
import com.lanveza.meet.common.enums.MovementStatusEnum;
import com.jidcoo.android.widget.commentview.defaults.DefaultCommentModel.Comment;
import com.jidcoo.android.widget.commentview.defaults.DefaultCommentModel.Comment.Reply;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

final class MovementRoutes {

    /** Movements a page of a feed. */
    private static final int PAGE = 20;
    /** Comments a page, and replies a page under each comment. */
    private static final int COMMENT_PAGE = 10;
    private static final int REPLY_PAGE = 3;
    /** How long an own content template or topic may be, and how many of a type a user may keep. */
    private static final int CUSTOMIZE_MAX_LENGTH = 50;
    private static final int CUSTOMIZE_MAX_COUNT = 20;

    private final Store store;
    private final Routes routes;
    private final String baseUrl;
    private final Gson gson = new Gson();

    MovementRoutes(Store store, Routes routes, String baseUrl) {
        this.store = store;
        this.routes = routes;
        this.baseUrl = baseUrl;
    }

    /** The answer to a publishing or movement endpoint, or null when name is not one (Routes answers it then). */
    MockResponse route(String name, Map<String, String> f, String token) {
        releaseScheduled();
        switch (name) {
            case "user/myCustomizePublishContent": {
                // The caller's own contents of the type sent (4 templates, 5 chat topics), newest first.
                UserInfo me = routes.me(token);
                List<CustomizePublishContent> mine = new ArrayList<>();
                for (CustomizePublishContent c : store.customizeContents.values()) {
                    if (c.getUserId().equals(me.getId()) && f.get("type").equals(String.valueOf(store.customizeTypes.get(c.getId())))) {
                        mine.add(0, c);
                    }
                }
                return routes.ok("customizePublishContent", mine);
            }
            case "user/addCustomizePublishContent":
                return routes.ok("customizePublishContent", Collections.singletonList(addCustomize(routes.me(token), f)));
            case "user/deleteCustomizePublishContent": {
                UserInfo me = routes.me(token);
                CustomizePublishContent c = f.get("publishContentId") == null ? null
                        : store.customizeContents.get(Long.valueOf(f.get("publishContentId")));
                if (c == null) {
                    throw new Routes.Fail(109, "内容不存在或已经删除");
                }
                if (!c.getUserId().equals(me.getId())) {
                    throw new Routes.Fail(108, "您无权操作该内容");
                }
                store.customizeContents.remove(c.getId());
                store.customizeTypes.remove(c.getId());
                return Routes.reply(0, "删除成功", null);
            }
            case "user/publishMovement":
                publishMovement(routes.me(token), f);
                return Routes.reply(0, "发布成功", null);
            case "user/loadMovementList":
                return routes.ok("movementList", feed(store.users.get(routes.sessionUser(token)), f));
            case "user/thumUpMovement": {
                UserInfo me = routes.me(token);
                Movement m = movement(f.get("movementId"), me);
                like(me, "movement " + m.getId());
                m.setThumUp(m.getThumUp() + 1);
                return Routes.reply(0, "点赞成功", null);
            }
            case "user/deleteMovement": {
                UserInfo me = routes.me(token);
                Movement m = movement(f.get("movementId"), me);
                if (!m.getUserId().equals(me.getId()) && !customerService(me)) {
                    throw new Routes.Fail(108, "您无权操作该内容");
                }
                store.movements.remove(m.getId());
                for (Comment c : comments(m.getId())) {
                    store.comments.remove(c.getId());
                    store.replies.values().removeIf(r -> r.getKid() == c.getId());
                }
                return Routes.reply(0, "删除成功", null);
            }
            case "getCommentList": {
                UserInfo me = store.users.get(routes.sessionUser(token));
                Movement m = movement(f.get("movementId"), me);
                List<Comment> all = comments(m.getId());
                int count = all.size();
                List<Comment> page = new ArrayList<>();
                for (Comment c : page(all, f.get("pageIndex"), COMMENT_PAGE)) {
                    page.add(withReplies(c, 1));
                }
                for (Comment c : all) {
                    count += replies(c.getId()).size();
                }
                JsonObject data = new JsonObject();
                data.add("commentList", gson.toJsonTree(page));
                data.addProperty("allCommentCount", count);
                return Routes.reply(0, "操作成功", data);
            }
            case "getMoreReplyList": {
                // commentId: a reply shown under the comment (the app sends the last one); the page
                // of the comment's replies.
                routes.sessionUser(token);
                Reply r = f.get("commentId") == null ? null : store.replies.get(Long.valueOf(f.get("commentId")));
                Comment c = r == null ? null : store.comments.get(r.getKid());
                if (c == null) {
                    throw new Routes.Fail(109, "内容不存在或已经删除");
                }
                int pageIndex = f.get("pageIndex") == null ? 1 : Integer.parseInt(f.get("pageIndex"));
                return routes.ok("commentList", Collections.singletonList(withReplies(c, pageIndex)));
            }
            case "addComment": {
                UserInfo me = routes.me(token);
                Comment sent = gson.fromJson(f.get("commentJson"), Comment.class);
                Movement m = movement(String.valueOf(sent.getMovementId()), me);
                return routes.ok("comment", comment(me, m, sent.getComment()));
            }
            case "addReply": {
                UserInfo me = routes.me(token);
                Reply sent = gson.fromJson(f.get("replyJson"), Reply.class);
                Comment c = store.comments.get(sent.getKid());
                if (c == null || sent.getPid() != 0 && !store.replies.containsKey(sent.getPid())) {
                    throw new Routes.Fail(109, "内容不存在或已经删除");
                }
                Reply r = new Reply();
                r.setId(store.nextId());
                r.setKid(c.getId());
                r.setCommentId(c.getId());
                r.setPid(sent.getPid());
                r.setDate(System.currentTimeMillis());
                r.setReplierName(me.getNickname());
                r.setReply(text(sent.getReply()));
                store.replies.put(r.getId(), r);
                return routes.ok("reply", r);
            }
            case "commentPrizes": {
                // type 1: a comment, 2: a reply.
                UserInfo me = routes.me(token);
                long id = Long.parseLong(f.get("id"));
                Comment c = "1".equals(f.get("type")) ? store.comments.get(id) : null;
                Reply r = "2".equals(f.get("type")) ? store.replies.get(id) : null;
                if (c == null && r == null) {
                    throw new Routes.Fail(109, "内容不存在或已经删除");
                }
                like(me, (c != null ? "comment " : "reply ") + id);
                if (c != null) {
                    c.setPrizes(c.getPrizes() + 1);
                } else {
                    r.setPrizes(r.getPrizes() + 1);
                }
                return Routes.reply(0, "点赞成功", null);
            }
            case "batchAddComment": {
                // A customer-service account comments on a movement once for each line of the text.
                UserInfo me = routes.me(token);
                if (!customerService(me)) {
                    throw new Routes.Fail(108, "您无权操作该内容");
                }
                Movement m = movement(f.get("movementId"), me);
                int added = 0;
                for (String line : String.valueOf(f.get("comments")).split("\n")) {
                    if (!line.trim().isEmpty()) {
                        comment(me, m, line);
                        added++;
                    }
                }
                if (added == 0) {
                    throw new Routes.Fail(104, "参数为空错误！");
                }
                return Routes.reply(0, "已添加" + added + "条评论", null);
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- own templates and topics

    /** A new own content of the type sent; the stand-in has no auditors, so it passes at once. */
    private CustomizePublishContent addCustomize(UserInfo me, Map<String, String> f) {
        String text = text(f.get("content"));
        if (text.length() > CUSTOMIZE_MAX_LENGTH) {
            throw new Routes.Fail(1177, "您发布的内容太长了，可以精简一下哦~");
        }
        int type = Integer.parseInt(f.get("type"));
        int count = 0;
        for (CustomizePublishContent c : store.customizeContents.values()) {
            if (c.getUserId().equals(me.getId()) && store.customizeTypes.get(c.getId()) == type) {
                if (c.getContent().equals(text)) {
                    throw new Routes.Fail(1137, "相同发布内容已存在");
                }
                count++;
            }
        }
        if (count >= CUSTOMIZE_MAX_COUNT) {
            throw new Routes.Fail(1147, "您的自定义内容达到上限！");
        }
        CustomizePublishContent c = new CustomizePublishContent();
        c.setId(store.nextCustomizeId++);
        c.setUserId(me.getId());
        c.setContent(text);
        c.setAudited(1);
        c.setCategory(0);
        store.customizeContents.put(c.getId(), c);
        store.customizeTypes.put(c.getId(), type);
        return c;
    }

    // ---------------------------------------------------------------- movements

    /**
     * A movement of the caller: a title, one topic or more, and pictures (a JSON list of URLs) or a
     * video; on show at once, or at the send time given (customer-service accounts pick one).
     */
    private void publishMovement(UserInfo me, Map<String, String> f) {
        String title = text(f.get("title"));
        List<String> topics = f.get("topic") == null || f.get("topic").isEmpty() ? new ArrayList<>()
                : gson.<List<String>>fromJson(f.get("topic"), new TypeToken<List<String>>() {}.getType());
        List<String> pics = f.get("pic") == null || f.get("pic").isEmpty() ? new ArrayList<>()
                : gson.<List<String>>fromJson(f.get("pic"), new TypeToken<List<String>>() {}.getType());
        String video = f.get("video") == null ? "" : f.get("video");
        if (topics.isEmpty() || pics.isEmpty() && video.isEmpty()) {
            throw new Routes.Fail(100, "参数信息不完整！");
        }
        Movement m = new Movement();
        m.setId(store.nextId());
        m.setUserId(me.getId());
        m.setTitle(title);
        m.setContent(f.get("content"));
        m.setTopic(gson.toJson(topics));
        m.setPics(pics.isEmpty() ? null : gson.toJson(pics));
        m.setVideo(video.isEmpty() ? null : video);
        // A picture of one colour stands for the cover the server takes from the video.
        m.setVideoThumb(video.isEmpty() ? null : Seed.image(store, baseUrl, "#455A64"));
        m.setLatitude(me.getLatitude());
        m.setLongitude(me.getLongitude());
        m.setCreateTime(Store.now());
        m.setUpdateTime(m.getCreateTime());
        String fixSendTime = f.get("fixSendTime") == null ? "" : f.get("fixSendTime").trim().replaceAll("\\s+", " ");
        m.setStatus(MovementStatusEnum.AUDIT_PASS.getCode());
        if (!fixSendTime.isEmpty()) {
            if (sendTime(fixSendTime) < 0) {
                throw new Routes.Fail(1000, "数据格式错误！");
            }
            m.setFixSendTime(fixSendTime);
            m.setStatus(MovementStatusEnum.PUBLISH.getCode());
        }
        store.movements.put(m.getId(), m);
        releaseScheduled();
    }

    /**
     * A page of a feed (type: 1 discover, 2 followed users', 3 nearby, 4 mine, 5 one user's), the
     * ids in hasShow left out, latest first (nearby: nearest first). Others' movements show once
     * passed; the publisher sees all of theirs.
     */
    private List<Movement> feed(UserInfo me, Map<String, String> f) {
        LoadMovementTypeEnum type = LoadMovementTypeEnum.getByCode(Integer.parseInt(f.get("type")));
        if (type == LoadMovementTypeEnum.UNKNOWN) {
            throw new Routes.Fail(106, "枚举参数超出可选范围！");
        }
        if ((type == LoadMovementTypeEnum.MYSELF || type == LoadMovementTypeEnum.ATTENTION) && me == null) {
            throw new Routes.Fail(1154, "您尚未登录,没有权限访问该接口！");
        }
        Set<Long> shown = new HashSet<>();
        if (f.get("hasShow") != null && !f.get("hasShow").isEmpty()) {
            shown.addAll(gson.<List<Long>>fromJson(f.get("hasShow"), new TypeToken<List<Long>>() {}.getType()));
        }
        long other = f.get("userId") == null || f.get("userId").isEmpty() ? 0 : Long.parseLong(f.get("userId"));
        List<Movement> found = new ArrayList<>();
        for (Movement m : store.movements.values()) {
            boolean mine = me != null && m.getUserId().equals(me.getId());
            boolean pass = m.getStatus().intValue() == MovementStatusEnum.AUDIT_PASS.getCode()
                    && !store.blocked.contains(m.getUserId());
            boolean wanted;
            switch (type) {
                case MYSELF:
                    wanted = mine;
                    break;
                case OTHER_USER:
                    wanted = pass && m.getUserId() == other;
                    break;
                case ATTENTION:
                    wanted = pass && store.follows.contains(me.getId() + ">" + m.getUserId());
                    break;
                case NEARBY:
                    wanted = pass && m.getLatitude() != null && m.getLongitude() != null;
                    break;
                default:
                    wanted = pass;
                    break;
            }
            if (wanted && !shown.contains(m.getId())) {
                found.add(0, m);
            }
        }
        if (type == LoadMovementTypeEnum.NEARBY) {
            double lat = Double.parseDouble(f.get("latitude"));
            double lng = Double.parseDouble(f.get("longitude"));
            found.sort(Comparator.comparingDouble(m -> Math.pow(m.getLatitude() - lat, 2)
                    + Math.pow((m.getLongitude() - lng) * Math.cos(Math.toRadians(lat)), 2)));
        }
        List<Movement> page = new ArrayList<>();
        for (Movement m : found.subList(0, Math.min(PAGE, found.size()))) {
            page.add(shown(m));
        }
        return page;
    }

    /** A copy of the movement with its publisher's avatar and nickname as they are now and its time label. */
    private Movement shown(Movement m) {
        Movement s = gson.fromJson(gson.toJson(m), Movement.class);
        UserInfo u = store.users.get(m.getUserId());
        s.setUserAvatar(u.getPhotos());
        s.setUserNickName(u.getNickname());
        long minutes = (System.currentTimeMillis() - sendTime(m.getFixSendTime() != null
                && m.getStatus().intValue() == MovementStatusEnum.AUDIT_PASS.getCode() ? m.getFixSendTime() : m.getCreateTime())) / 60000;
        s.setTimeLabel(minutes < 1 ? "刚刚" : minutes < 60 ? minutes + "分钟前" : minutes < 24 * 60 ? minutes / 60 + "小时前"
                : minutes < 30 * 24 * 60 ? minutes / (24 * 60) + "天前" : m.getCreateTime().substring(0, 10));
        return s;
    }

    /** Scheduled movements whose send time has come go on show. */
    private void releaseScheduled() {
        for (Movement m : store.movements.values()) {
            if (m.getStatus().intValue() == MovementStatusEnum.PUBLISH.getCode() && sendTime(m.getFixSendTime()) <= System.currentTimeMillis()) {
                m.setStatus(MovementStatusEnum.AUDIT_PASS.getCode());
            }
        }
    }

    /** Millis of a "yyyy-MM-dd HH:mm:ss" time, -1 when it is not one. */
    private static long sendTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException | RuntimeException e) {
            return -1;
        }
    }

    /** A movement the viewer may see: passed, or the viewer's own. */
    private Movement movement(String id, UserInfo viewer) {
        Movement m = id == null ? null : store.movements.get(Long.valueOf(id));
        if (m == null || m.getStatus().intValue() != MovementStatusEnum.AUDIT_PASS.getCode()
                && (viewer == null || !m.getUserId().equals(viewer.getId()))) {
            throw new Routes.Fail(109, "内容不存在或已经删除");
        }
        return m;
    }

    /** Accounts run by customer service: the service's own ids and the users bound to it. */
    private static boolean customerService(UserInfo u) {
        return u.getId() < Store.CUSTOMER_SERVICE_ID_MAX || u.getIsBindToCustomerService() == 1;
    }

    /** One like a day by a user for a movement, comment or reply ("movement 12", "comment 13" ...). */
    private void like(UserInfo me, String what) {
        if (!store.likes.add(me.getId() + ">" + what + "@" + LocalDate.now())) {
            throw new Routes.Fail(1102, "每天只能点一次赞");
        }
    }

    // ---------------------------------------------------------------- comments and replies

    private Comment comment(UserInfo me, Movement m, String text) {
        Comment c = new Comment();
        c.setId(store.nextId());
        // A comment's replies point to it by its fid, which is its id here.
        c.setFid(c.getId());
        c.setMovementId(m.getId());
        c.setDate(System.currentTimeMillis());
        c.setPosterName(me.getNickname());
        c.setComment(text(text));
        store.comments.put(c.getId(), c);
        return c;
    }

    /** The movement's comments, oldest first (a new one goes last on the screen too). */
    private List<Comment> comments(long movementId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : store.comments.values()) {
            if (c.getMovementId() == movementId) {
                list.add(c);
            }
        }
        return list;
    }

    private List<Reply> replies(long commentId) {
        List<Reply> list = new ArrayList<>();
        for (Reply r : store.replies.values()) {
            if (r.getKid() == commentId) {
                list.add(r);
            }
        }
        return list;
    }

    /** A copy of the comment with the page (from 1) of its replies, oldest first. */
    private Comment withReplies(Comment c, int pageIndex) {
        Comment s = gson.fromJson(gson.toJson(c), Comment.class);
        s.setReplies(page(replies(c.getId()), String.valueOf(pageIndex), REPLY_PAGE));
        return s;
    }

    private static <T> List<T> page(List<T> all, String pageIndex, int size) {
        int page = pageIndex == null ? 1 : Math.max(1, Integer.parseInt(pageIndex));
        return new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
    }

    /** The text sent, trimmed; empty text is refused. */
    private static String text(String sent) {
        String text = sent == null ? "" : sent.trim();
        if (text.isEmpty()) {
            throw new Routes.Fail(104, "参数为空错误！");
        }
        return text;
    }
}
