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
            boolean retrying = super.onFailed(code, msg);
            if (!retrying) {
                failedCode = code;
            }
            return retrying;
        }

        @Override
        public void retry() {
            retries++;
            model.login(mobile, code, this);
        }

        boolean done() {
            return user != null || failedCode != null;
        }
    }

    private static String requestVerifyCode(MeetBackend backend, String mobile) throws Exception {
        assertTrue(TokenUtil.freshToken(null));
        assertEquals(0, RetrofitManager.getInstance().getServer().getVerify(mobile, SMSTypeEnum.SMS_NORMAL.getCode())
                .blockingFirst().getCode());
        return backend.lastVerifyCode(mobile);
    }

    @Test
    public void loginWithTheSmsCodeReturnsTheUserAndAWrongCodeIsRefused() throws Exception {
        MeetBackend backend = TestBackend.get();
        String code = requestVerifyCode(backend, "13800000001");
        assertNotNull(code);

        Result wrong = new Result("13800000001", code.equals("0000") ? "1111" : "0000");
        TestBackend.await(wrong::done);
        assertEquals(null, wrong.user);
        assertNotEquals(0, (int) wrong.failedCode);

        Result right = new Result("13800000001", code);
        TestBackend.await(right::done);
        assertEquals("13800000001", right.user.getMobile());
        assertNotNull(right.user.getId());

        RecordedRequest login = backend.takeRequest();
        while (!login.getBody().clone().readUtf8().contains("verifycode=" + code)) {
            login = backend.takeRequest();
        }
        assertEquals(ApiHeaderInfoUtil.token, login.getHeader("token"));
        assertEquals("1", login.getHeader("deviceType"));
        assertNotNull(login.getHeader("version"));
    }

    @Test
    public void formRequestsCarryASignOverAllTheirFields() throws Exception {
        MeetBackend backend = TestBackend.get();
        requestVerifyCode(backend, "13800000002");
        RecordedRequest request = backend.takeRequest();
        while (!request.getPath().endsWith("getVerify")) {
            request = backend.takeRequest();
        }
        HttpUrl form = HttpUrl.get("http://x/?" + request.getBody().clone().readUtf8());
        Map<String, String> fields = new HashMap<>();
        for (String name : form.queryParameterNames()) {
            if (!name.equals("sign")) {
                fields.put(name, form.queryParameter(name));
            }
        }
        assertEquals("13800000002", fields.get("mobile"));
        assertNotNull(fields.get("timestamp"));
        assertEquals(SignMD5Utils.stringToMD5(fields), form.queryParameter("sign"));

        Map<String, String> ab = new HashMap<>();
        ab.put("b", "2");
        ab.put("a", "1");
        // md5("a=1&b=2"): keys sorted, so the order they were put in does not matter
        assertEquals("ed04c91cf6f6ab5a01a31c0295c5da34", SignMD5Utils.stringToMD5(ab));
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheRequestRetried() throws Exception {
        MeetBackend backend = TestBackend.get();
        String code = requestVerifyCode(backend, "13800000003");
        ApiHeaderInfoUtil.token = "expired";
        RetrofitManager.getInstance().reset();

        Result login = new Result("13800000003", code);
        TestBackend.await(login::done);

        assertEquals("13800000003", login.user.getMobile());
        assertTrue(login.retries >= 1);
        assertNotEquals("expired", ApiHeaderInfoUtil.token);
    }
}
