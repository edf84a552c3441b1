package com.lanveza.meet.net.http.responsebean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Server replies parsed the way Retrofit's Gson converter parses them for RetrofitService. */
public class ResponseJsonTest {
    private final Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/")
            .addConverterFactory(GsonConverterFactory.create()).build();

    private <T> T parse(Class<T> type, String json) throws Exception {
        return retrofit.<T>responseBodyConverter(type, new Annotation[0])
                .convert(ResponseBody.create(MediaType.get("application/json"), json));
    }

    @Test
    public void successReplyFillsTheInnerResponseData() throws Exception {
        RpUserInfo reply = parse(RpUserInfo.class, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"userInfo\":"
                + "{\"id\":7,\"nickname\":\"Ann\",\"gender\":2,\"balance\":12.5,\"timIdentity\":\"u7\"}}}");

        assertEquals(0, reply.getCode());
        assertEquals(Long.valueOf(7), reply.getData().getUserInfo().getId());
        assertEquals("Ann", reply.getData().getUserInfo().getNickname());
        assertEquals(12.5f, reply.getData().getUserInfo().getBalance(), 0f);
        assertEquals("", reply.getData().getUserInfo().getShadowLoverTypeDesc());
    }

    @Test
    public void failureReplyKeepsCodeAndMessageWithoutData() throws Exception {
        RpSystemConfig reply = parse(RpSystemConfig.class, "{\"code\":1001,\"msg\":\"验证码错误\",\"data\":null}");

        assertEquals(1001, reply.getCode());
        assertEquals("验证码错误", reply.getMsg());
        assertNull(reply.getData());
    }
}
