/*
 * Robolectric tests of startup as a new device meets it: the agreement dialog, starting the SDKs
 * on acceptance, the guide on the first run only, cold-start login from the stored user, the
 * update offer and a failed download, and the agreement web page. Before each test the in-memory
 * user and IMManager.context are cleared, so a non-null context afterward shows this launch
 * started the IM SDK. seenBefore, which the other test classes call, sets the three preferences
 * that let a launch go straight to the main screen.
 */
package com.lanveza.meet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanveza.meet.MainActivity;
import com.lanveza.meet.TestBackend;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.config.SpConfig;
import com.lanveza.meet.driver.Host;
import com.lanveza.meet.im.IMManager;
import com.lanveza.meet.net.util.DownloadUtil;
import com.lanveza.meet.net.util.OnFileDownloadCallback;
import com.lanveza.meet.ui.activity.GuideActivity;
import com.lanveza.meet.ui.activity.SplashActivity;
import com.lanveza.meet.ui.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import backend.MeetBackend;

/** The launch jobs as a new user meets them: agreement, cold start, guide, update, web pages. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private Host host;

    @Before
    public void newDevice() throws Exception {
        TestBackend.get();
        RuntimeData.getInstance().setUserInfo(null);
        // Cleared so the agreement tests can tell whether accepting or declining started the IM
        // SDK.
        IMManager.context = null;
        host = new Host();
    }

    @After
    public void quit() {
        host.quit();
    }

    /** A returning device: the agreement accepted, the guide seen and nearby users greeted on an earlier run. */
    static void seenBefore() {
        SpConfig.getInstance().setAgreeDialog(true);
        SpConfig.getInstance().setGuideConfig(true);
        SpConfig.getInstance().setHasToHelloNearbyUser();
    }

    @Test
    public void acceptingTheAgreementStartsTheSdksAndTheAppThenTheGuideShowsOnlyOnTheFirstRun() throws Exception {
        host.launch();
        assertTrue(host.screen().contains("用户协议和隐私政策"));
        // Accepting starts the IM SDK and opens the guide, since nothing in this test has marked
        // the guide as seen.
        host.tap("同意");
        host.settle(10);
        assertNotNull(IMManager.context);
        assertEquals(GuideActivity.class, host.top().getClass());

        host.tap("跳过");
        host.settle(2);
        assertEquals(MainActivity.class, host.top().getClass());

        // A second launch on the same device goes straight to the main screen because the first
        // run recorded the guide as seen.
        host.quit();
        host = new Host().launch();
        host.settle(5);
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void skippingTheSplashOpensTheGuideOnce() throws Exception {
        // Only the agreement is pre-accepted, so the splash appears; the launcher intent is opened
        // as the launcher would, and the splash's skip leads to the guide.
        SpConfig.getInstance().setAgreeDialog(true);
        host.open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        host.settle(3);
        host.tap("tv_jump");
        host.settle(3);
        host.tap("跳过");
        host.settle(2);
        assertEquals(MainActivity.class, host.top().getClass());
        // Back from the main screen closes the app, so neither the splash nor the guide is left on
        // the back stack.
        host.back();
        host.settle(1);
        assertTrue(host.closed());
    }

    @Test
    public void decliningTheAgreementLoadsNothing() throws Exception {
        host.launch();
        host.tap("不同意");
        host.settle(10);
        // Declining leaves the preference false, starts no IM SDK and keeps the splash on top.
        assertFalse(SpConfig.getInstance().getHasAgreeDialog());
        assertNull(IMManager.context);
        assertEquals(SplashActivity.class, host.top().getClass());
    }

    @Test
    public void theAgreementLinkOpensTheWebPageWithItsTitle() throws Exception {
        host.launch();
        host.tap("tv_clickable_user_agree");
        host.settle(2);
        assertEquals(WebViewActivity.class, host.top().getClass());
        assertTrue(host.screen().contains("用户协议"));
    }

    @Test
    public void aColdStartLogsTheStoredUserInAndOpensTheMainScreen() throws Exception {
        seenBefore();
        String mobile = "13900000071";
        // Saves the login as the app would, then clears only the in-memory copy, so the launch has
        // to restore the user from storage.
        LoginTest.loginThroughTheModel(mobile);
        RuntimeData.getInstance().setUserInfo(null);

        host.launch();
        host.settle(8);
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals(mobile, RuntimeData.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void aColdStartWithoutAUserOpensTheMainScreenLoggedOut() throws Exception {
        seenBefore();
        host.launch();
        host.settle(8);
        assertEquals(MainActivity.class, host.top().getClass());
        assertFalse(RuntimeData.getInstance().isLogin());
    }

    @Test
    public void aNewerVersionIsOfferedAndItsDownloadStarted() throws Exception {
        MeetBackend backend = TestBackend.get();
        // Serves a newer version with a 4096-byte file so the launch offers an update; the finally
        // block releases version 0 with an empty file so later launches are offered none.
        backend.releaseVersion(9999, "9.9.9", "更快更稳定", "meet-9.9.9.apk", new byte[4096]);
        try {
            seenBefore();
            host.launch();
            host.settle(8);
            assertTrue(host.screen().contains("最新版本(9.9.9)"));
            host.tap("立即更新");
            host.settle(3);
            // The last intent sent outside the app must carry the APK MIME type, i.e. the install
            // request for the downloaded file.
            Intent install = host.outside.get(host.outside.size() - 1);
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            backend.releaseVersion(0, "", "", "none.apk", new byte[0]);
        }
    }

    @Test
    public void anUpdateThatIsNotServedFailsAndLeavesNoFileBehind() throws Exception {
        TestBackend.get();
        // A one-element array lets the anonymous callback set a flag that the test thread reads.
        boolean[] failed = new boolean[1];
        // The path is appended directly to the server URL from the system property, asking for a
        // file the backend does not serve.
        DownloadUtil.getInstance().downloadFile(System.getProperty("meet.server.url") + "files/missing.apk", new OnFileDownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int currentLength) {
            }

            @Override
            public void onFinish(String localPath) {
            }

            @Override
            public void onFailure() {
                failed[0] = true;
            }
        });
        // Waits until onFailure has run; after the failure no file of that name may remain in the
        // download directory.
        TestBackend.await(() -> failed[0]);
        assertFalse(new File(DownloadUtil.PATH_CHALLENGE_DOWNLOAD, "missing.apk").exists());
    }
}
