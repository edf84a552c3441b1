// Stand-in for the app's own backend server (HttpConstant.BaseServerUrl, ".../mt/"), which can't be had:
// a small working replacement on loopback, keeping its data in memory (Store) and answering the
// endpoints of RetrofitService (Routes) with results computed from what the app sent.
package backend;

import com.lanveza.meet.common.enums.InstanceMessageType;
import com.lanveza.meet.common.enums.NoticeTypeEnum;
import com.lanveza.meet.common.enums.PayForEnum;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class MeetBackend {

    /** Kept so the level sticks: MockWebServer logs every request at INFO otherwise. */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        SERVER_LOG.setLevel(Level.WARNING);
    }

    private final Store store = new Store();
    private MockWebServer server;
    private String baseUrl;
    private boolean seeded;

    /** Starts on this loopback port; returns the base URL, e.g. http://127.0.0.1:PORT/mt/ */
    public String start(int port) throws IOException {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), port);
        baseUrl = "http://127.0.0.1:" + server.getPort() + "/mt/";
        server.setDispatcher(new Routes(store, baseUrl));
        return baseUrl;
    }

    /** The last code sent to this mobile by getVerify / getVerifyBindMobile, or null. */
    public String lastVerifyCode(String mobile) {
        synchronized (store) {
            return store.verifyCodes.get(mobile);
        }
    }

    /**
     * Publishes a release (after start): from then on checkUpdate offers it to apps whose
     * appVersionCode header is lower, and the file is served at the returned URL, which is what the
     * app's downloadFile fetches.
     */
    public String releaseVersion(long versionCode, String versionName, String notes, String fileName, byte[] file) {
        synchronized (store) {
            String url = baseUrl + "files/" + store.saveFile(file, "application/vnd.android.package-archive", fileName);
            JsonObject version = new JsonObject();
            version.addProperty("appVersionName", versionName);
            version.addProperty("versionDesc", notes);
            version.addProperty("fileUrl", url);
            store.release = version;
            store.releaseCode = versionCode;
            return url;
        }
    }

    /** Plays the tokens' expiry: every token handed out so far expires, so a request with one is answered 1004 (token过期). */
    public void expireTokens() {
        synchronized (store) {
            store.tokens.clear();
        }
    }

    /** The oldest request not taken yet (MockWebServer records every request), for checking headers and params; null after 10 s. */
    public RecordedRequest takeRequest() throws InterruptedException {
        return server.takeRequest(10, TimeUnit.SECONDS);
    }

    /** Plays the platform's operators: the user is blacklisted, and the requests they make from now on are refused (code 1160). */
    public void blockUser(long userId) {
        synchronized (store) {
            store.blocked.add(userId);
        }
    }

    /**
     * Loads the users, contents, little videos and albums of a seed file (see Seed for its form)
     * into the store, once; after start. The tests' backend stays unseeded unless a test asks.
     */
    public void seed(File file) throws IOException {
        synchronized (store) {
            if (seeded) {
                return;
            }
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                Seed.load(store, baseUrl, reader);
            }
            seeded = true;
        }
    }

    /** The seed of the start command: stubs/backend/seed.json of the project (the working directory). */
    public void seed() throws IOException {
        seed(new File("stubs/backend/seed.json"));
    }

    /**
     * Plays the payment platform's notice that the user paid (payment stand-ins never pay by
     * themselves): a welcome red packet (attach: the content id), an extra shadow lover, a gold-service
     * commission (attach: the servicer's content id), a balance charge (attach: the charge item id),
     * a VIP package (attach: its id), a certification deposit (attach: the CertTypeEnum code), a
     * gift or reward (attach: the receiver's id; the amount of the order the app made).
     */
    public void pay(long userId, PayForEnum payFor, String attach) {
        synchronized (store) {
            store.paid(userId, payFor, attach);
        }
    }

    /**
     * Plays the operators publishing a notice (NoticeTypeEnum code) to one user, or to everybody
     * when userId is null; the app of a recipient logged in in this JVM hears of it at once.
     */
    public void publishNotice(Long userId, int type, String title, String summary, String detailUrl) {
        synchronized (store) {
            MineRoutes.notice(store, userId, NoticeTypeEnum.getByCode(type), title, summary, detailUrl);
        }
    }

    /** Plays the operators changing a user's credit score (kept in their credit history, told by a notice). */
    public void changeCreditScore(long userId, double amount, String comments) {
        synchronized (store) {
            MineRoutes.changeCredit(store, userId, amount, comments);
        }
    }

    /** Plays the platform reminding a user to complete their profile: the COMPLETE_USER_INFO_EVENT push to their app (same JVM). */
    public void askToCompleteInfo(long userId) {
        synchronized (store) {
            MineRoutes.push(store.users.get(userId), InstanceMessageType.COMPLETE_USER_INFO_EVENT, "{}");
        }
    }

    /** Plays the operators binding a user's account to the customer service (their accounts switch among each other). */
    public void bindToCustomerService(long userId) {
        synchronized (store) {
            store.users.get(userId).setIsBindToCustomerService(1);
        }
    }

    /** The reports and feedback received, each as its fields were sent (targetId, content, pictures, type) with userId. */
    public List<Map<String, String>> reports() {
        synchronized (store) {
            return new ArrayList<>(store.reports);
        }
    }

    /** Plays the operators' config: how many right swipes and sign-ups a user without VIP may send a day (20). */
    public void setDailyInvitationLimit(int limit) {
        synchronized (store) {
            store.dailyInvitationLimit = limit;
        }
    }

    /**
     * Arguments: the port (8686), and optionally a version name to publish as a newer release (an
     * APK of placeholder bytes), followed by "required" for a forced update that older apps' other
     * requests are refused for (113); --seed <file> anywhere loads that seed file.
     */
    public static void main(String[] args) throws Exception {
        launch(args);
        Thread.currentThread().join();
    }

    /**
     * Starts a backend as main does and returns: the start command runs it so in the app's JVM,
     * where its IM pushes and the messages it sends reach the app over the in-process IM stand-in.
     */
    public static MeetBackend launch(String[] args) throws IOException {
        List<String> rest = new ArrayList<>(Arrays.asList(args));
        int seedAt = rest.indexOf("--seed");
        String seed = seedAt < 0 ? null : rest.remove(seedAt + 1);
        rest.remove("--seed");
        int port = rest.size() > 0 ? Integer.parseInt(rest.get(0)) : 8686;
        MeetBackend backend = new MeetBackend();
        System.out.println("[backend] listening on " + backend.start(port));
        if (seed != null) {
            backend.seed(new File(seed));
            System.out.println("[backend] seeded from " + seed);
        }
        if (rest.size() > 1) {
            backend.releaseVersion(Integer.MAX_VALUE, rest.get(1), "新版本 " + rest.get(1), "meet-" + rest.get(1) + ".apk", new byte[64 * 1024]);
            boolean required = rest.size() > 2 && rest.get(2).equals("required");
            synchronized (backend.store) {
                backend.store.releaseRequired = required;
                backend.store.release.addProperty("isForceUpdate", required ? 1 : 0);
            }
            System.out.println("[backend] offers version " + rest.get(1) + (required ? " (required)" : ""));
        }
        return backend;
    }
}
