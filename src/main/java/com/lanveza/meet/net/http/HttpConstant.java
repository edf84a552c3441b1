package com.lanveza.meet.net.http;

public interface HttpConstant {
    //正式域名
    String BaseServerUrl = "https://api.server.example/mt/";
    //实际使用的域名: on this machine the JVM property meet.server.url points the app at the backend
    //stand-in (stubs/backend); without it the code's own URL above is used.
    String ServerUrl = System.getProperty("meet.server.url", BaseServerUrl);
    //请求超时时间
    int HttpConnectTimeOut = 30;
    /**
     * All three timeouts are seconds; the builders pass TimeUnit.SECONDS.
     */
    int HttpReadTimeOut = 30;
    int HttpWriteTimeOut = 30;

    //请求结果状态
    int Success = 0;
    int maxRetry = 10;

    String ApiVersion ="v1";

    //每页请求条数
    int pageSize = 20;
}
