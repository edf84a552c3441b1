// Stand-in for the app's own backend server (HttpConstant.BaseServerUrl, ".../mt/"), which can't be had:
// a small working replacement on loopback, keeping its data in memory (Store) and answering the
// endpoints of RetrofitService (Routes) with results computed from what the app sent.
package backend;

import java.io.IOException;
import java.net.InetAddress;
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

    /** Starts on a free loopback port; returns the base URL, e.g. http://127.0.0.1:PORT/mt/ */
    public String start() throws IOException {
        return start(0);
    }

    public String start(int port) throws IOException {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), port);
        String baseUrl = "http://127.0.0.1:" + server.getPort() + "/mt/";
        server.setDispatcher(new Routes(store, baseUrl));
        return baseUrl;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** The last code sent to this mobile by getVerify / getVerifyBindMobile, or null. */
    public String lastVerifyCode(String mobile) {
        synchronized (store) {
            return store.verifyCodes.get(mobile);
        }
    }

    /**
     * Plays the carrier side of one-key login: the mobile number the real server would learn
     * from Aliyun for this accessToken. loginOneKey fails for tokens not registered here.
     */
    public void registerOneKeyToken(String accessToken, String mobile) {
        synchronized (store) {
            store.oneKeyTokens.put(accessToken, mobile);
        }
    }

    /** The oldest request not taken yet (MockWebServer records every request), for checking headers and params; null after 10 s. */
    public RecordedRequest takeRequest() throws InterruptedException {
        return server.takeRequest(10, TimeUnit.SECONDS);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        System.out.println("[backend] listening on " + new MeetBackend().start(port));
        Thread.currentThread().join();
    }
}
