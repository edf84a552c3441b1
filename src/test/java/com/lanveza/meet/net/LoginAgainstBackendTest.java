/*
 * Drives phone login through FragmentLoginVerifyCodeModel and RetrofitManager against MeetBackend,
 * then inspects the recorded HTTP requests. requestVerifyCode gets a token, asks the server for an
 * SMS code and reads it back from the backend. Result then starts the login and records the user
 * or the final failure, running login again whenever ResponseCallBack decides to retry. The
 * backend from TestBackend.get is shared, so its request queue also holds other tests' requests,
 * and each test skips ahead to its own.
 */
package com.lanveza.meet.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanveza.meet.TestBackend;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.enums.SMSTypeEnum;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentLoginVerifyCodeModel;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.util.ApiHeaderInfoUtil;
import com.lanveza.meet.net.util.SignMD5Utils;
import com.lanveza.meet.net.util.TokenUtil;

import java.util.HashMap;
import java.util.Map;

import backend.MeetBackend;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login by phone and SMS code through the app's own network layer and model, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginAgainstBackendTest {

    /**
     * The constructor fires the login at once. done turns true on success or on a failure that is
     * not retried, and TestBackend.await polls it.
     */
    static class Result extends ResponseCallBack<UserInfo> {
        final FragmentLoginVerifyCodeModel model = new FragmentLoginVerifyCodeModel();
        final String mobile;
        final String code;
        UserInfo user;
        Integer failedCode;
        int retries;

        Result(String mobile, String code) {
            this.mobile = mobile;
            this.code = code;
            model.login(mobile, code, this);
        }

        @Override
        public void onSuccess(UserInfo response) {
            user = response;
        }

        @Override
        public boolean onFailed(int code, String msg) {
            // The base class decides whether a failure leads to a retry. Only a failure without a
            // retry is recorded as final, so done stays false while a retry is pending.
            boolean retrying = super.onFailed(code, msg);
            if (!retrying) {
                failedCode = code;
            }
            return retrying;
        }

        @Override
        public void retry() {
            // Counts the retries so the expired-token test can prove at least one happened; each
            // retry resends the same mobile and code.
            retries++;
            model.login(mobile, code, this);
        }

        boolean done() {
            return user != null || failedCode != null;
        }
    }

    private static String requestVerifyCode(MeetBackend backend, String mobile) throws Exception {
        // A token must be obtained before getVerify; a response code of 0 marks success.
        assertTrue(TokenUtil.freshToken(null));
        assertEquals(0, RetrofitManager.getInstance().getServer().getVerify(mobile, SMSTypeEnum.SMS_NORMAL.getCode())
                .blockingFirst().getCode());
        // Reads the code the backend issued for this mobile, as the user would read it from the
        // SMS.
        return backend.lastVerifyCode(mobile);
    }

    @Test
    public void theLoginRequestCarriesTheTokenAndDeviceHeaders() throws Exception {
        MeetBackend backend = TestBackend.get();
        String code = requestVerifyCode(backend, "13800000001");
        Result login = new Result("13800000001", code);
        TestBackend.await(login::done);

        // Requests come out in arrival order, so this skips to the one whose form body holds this
        // code, the login. Reading a clone leaves the recorded body unconsumed.
        RecordedRequest request = backend.takeRequest();
        while (!request.getBody().clone().readUtf8().contains("verifycode=" + code)) {
            request = backend.takeRequest();
        }
        assertEquals(ApiHeaderInfoUtil.token, request.getHeader("token"));
        // The device type header is expected to be "1".
        assertEquals("1", request.getHeader("deviceType"));
        assertNotNull(request.getHeader("version"));
    }

    @Test
    public void formRequestsCarryASignOverAllTheirFields() throws Exception {
        MeetBackend backend = TestBackend.get();
        requestVerifyCode(backend, "13800000002");
        RecordedRequest request = backend.takeRequest();
        // requests of the other tests on this backend come first
        while (!request.getPath().endsWith("getVerify") || !request.getBody().clone().readUtf8().contains("mobile=13800000002")) {
            request = backend.takeRequest();
        }
        // Parses the URL-encoded form body as the query of a placeholder URL, which decodes each
        // field.
        HttpUrl form = HttpUrl.get("http://x/?" + request.getBody().clone().readUtf8());
        Map<String, String> fields = new HashMap<>();
        // Every field except sign goes into the map, because the sign is computed over the others.
        for (String name : form.queryParameterNames()) {
            if (!name.equals("sign")) {
                fields.put(name, form.queryParameter(name));
            }
        }
        assertEquals("13800000002", fields.get("mobile"));
        assertNotNull(fields.get("timestamp"));
        // The sign must equal SignMD5Utils' MD5 over all the other fields, timestamp included.
        assertEquals(SignMD5Utils.stringToMD5(fields), form.queryParameter("sign"));
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheRequestRetried() throws Exception {
        MeetBackend backend = TestBackend.get();
        String code = requestVerifyCode(backend, "13800000003");
        // The login starts with a token the backend rejects. RetrofitManager is reset before the
        // login request is made.
        ApiHeaderInfoUtil.token = "expired";
        RetrofitManager.getInstance().reset();

        Result login = new Result("13800000003", code);
        TestBackend.await(login::done);

        assertEquals("13800000003", login.user.getMobile());
        // The rejected first attempt leads to at least one retry, and the token has been replaced
        // by then.
        assertTrue(login.retries >= 1);
        assertNotEquals("expired", ApiHeaderInfoUtil.token);
    }
}
