// Stand-in for the app's own backend server (HttpConstant.BaseServerUrl): the users and contents a
// run starts with, read from a seed file (stubs/backend/seed.json; MeetBackend.seed). Its form:
//   "point": {"latitude", "longitude"}: where the users are;
//   "users": [{"mobile", UserInfo fields (nickname, gender, birthday, height, weight, profession,
//             incomeYear, car, currentRole, wxAccount, ...; no VIP or certification: only a payment gives them),
//             "photos": [colours], "characterLabel": [labels], "north" / "east": km from the point,
//             "city", "district", "online": true (stays online)}];
//   "publish": [{"user": mobile, "type" (1 invitation, 2 skill, 3 gold service), "contentId" (a preset
//               of the system config), "categoryId", PublishContent fields (commission, vipLimit,
//               canVoice, wxAccount, qqAccount ...)}];
//   "videos": [{"user": mobile, "cover": colour}];  "albums": [{"title", "pictures": [colours]}];
//   "mine": {"notices": [{"type" (NoticeTypeEnum), "title", "summary", "detailUrl", "isForceRead", "user":
//            mobile (one user's, else everybody's)}], "credits": [{"user": mobile, "amount", "comments"}],
//            "boundToCustomerService": [mobiles]}.
// A colour ("#RRGGBB") stands for a picture: a small PNG of it that the stand-in makes and serves
// itself under files/; a video is placeholder bytes beside its cover. Seed users log in by phone
// and SMS code like any user.
package backend;

import com.lanveza.meet.common.bean.AliyunVideoListBean.VideoDataBean.VideoListBean;
import com.lanveza.meet.common.bean.BeautifulPic;
import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.bean.UserInfo;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Seed {
    private static final Gson GSON = new Gson();

    private Seed() {
    }

    static void load(Store store, String baseUrl, Reader reader) {
        JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
        JsonObject point = seed.getAsJsonObject("point");
        double lat = point.get("latitude").getAsDouble();
        double lng = point.get("longitude").getAsDouble();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            String mobile = u.remove("mobile").getAsString();
            UserInfo user = store.userByMobile(mobile) != null ? store.userByMobile(mobile) : store.register(mobile);
            JsonObject fields = GSON.toJsonTree(user).getAsJsonObject();
            List<String> photos = new ArrayList<>();
            for (JsonElement colour : u.remove("photos").getAsJsonArray()) {
                photos.add(image(store, baseUrl, colour.getAsString()));
            }
            fields.addProperty("photos", GSON.toJson(photos));
            fields.addProperty("characterLabel", u.remove("characterLabel").toString());
            fields.addProperty("latitude", lat + u.remove("north").getAsDouble() / 111.32);
            fields.addProperty("longitude", lng + u.remove("east").getAsDouble() / (111.32 * Math.cos(Math.toRadians(lat))));
            Map<String, String> place = new HashMap<>();
            place.put("city", u.remove("city").getAsString());
            place.put("district", u.remove("district").getAsString());
            JsonElement online = u.remove("online");
            for (Map.Entry<String, JsonElement> field : u.entrySet()) {
                fields.add(field.getKey(), field.getValue());
            }
            UserInfo seeded = GSON.fromJson(fields, UserInfo.class);
            store.users.put(seeded.getId(), seeded);
            store.locations.put(seeded.getId(), place);
            if (online != null && online.getAsBoolean()) {
                // A heartbeat that never gets old: seed users marked online stay online.
                store.lastOnline.put(seeded.getId(), Long.MAX_VALUE);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("publish")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            UserInfo user = store.userByMobile(p.remove("user").getAsString());
            long contentId = p.remove("contentId").getAsLong();
            PublishContent c = store.publish(user.getId(), p.remove("type").getAsInt(), contentId,
                    p.remove("categoryId").getAsLong(), store.presetText(contentId), 0, 0);
            JsonObject fields = GSON.toJsonTree(c).getAsJsonObject();
            for (Map.Entry<String, JsonElement> field : p.entrySet()) {
                fields.add(field.getKey(), field.getValue());
            }
            store.publishContents.put(c.getId(), GSON.fromJson(fields, PublishContent.class));
        }
        for (JsonElement e : seed.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            VideoListBean video = new VideoListBean();
            video.setId(String.valueOf(store.nextId()));
            video.setVideoId(video.getId());
            video.setCoverUrl(image(store, baseUrl, v.get("cover").getAsString()));
            video.setFirstFrameUrl(video.getCoverUrl());
            String file = "seed-video-" + video.getId() + ".mp4";
            store.files.put(file, ("placeholder video " + video.getId()).getBytes(StandardCharsets.UTF_8));
            store.fileTypes.put(file, "video/mp4");
            video.setVideoUrl(baseUrl + "files/" + file);
            store.videos.add(video);
            store.videoOwners.put(video.getId(), store.userByMobile(v.get("user").getAsString()).getId());
        }
        for (JsonElement e : seed.getAsJsonArray("albums")) {
            JsonObject a = e.getAsJsonObject();
            List<String> pictures = new ArrayList<>();
            for (JsonElement colour : a.getAsJsonArray("pictures")) {
                pictures.add(image(store, baseUrl, colour.getAsString()));
            }
            BeautifulPic album = new BeautifulPic();
            album.setId(store.nextId());
            album.setTitle(a.get("title").getAsString());
            album.setPicUrls(GSON.toJson(pictures));
            store.albums.add(album);
        }
        if (seed.has("mine")) {
            MineRoutes.seed(store, seed.getAsJsonObject("mine"));
        }
    }

    /** The URL of a new picture of one colour ("#RRGGBB") that the stand-in serves. */
    static String image(Store store, String baseUrl, String colour) {
        String file = "seed-" + store.nextId() + ".png";
        store.files.put(file, png(Integer.parseInt(colour.substring(1), 16)));
        store.fileTypes.put(file, "image/png");
        return baseUrl + "files/" + file;
    }

    /** A 96 x 96 PNG of one colour. */
    private static byte[] png(int rgb) {
        int size = 96;
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < size; y++) {
                    z.write(0);
                    for (int x = 0; x < size; x++) {
                        z.write(rgb >> 16);
                        z.write(rgb >> 8);
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(size);
            h.writeInt(size);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
