package com.lanveza.meet.config;

/**
 * Keys for push and IM sign-up, read as compile-time constants. They hold placeholder values here,
 * so real ones must be set before a build that uses these services.
 */
public interface AccountConfig {
  //腾讯云IM
  //腾讯云账号
  int TecentSDKAPPID = 0;

  //oppo推送
  //OPPO的appkey
  String OppoAppKey = "YOUR_OPPO_APP_KEY";
  //OPPO的appSecret
  String OppoAppSecret = "YOUR_OPPO_APP_SECRET";

  //小米推送
  //小米的appId
  String XiaoMiAppId = "YOUR_XIAOMI_APP_ID";
  //小米的appKey
  String XiaoMiAppKey = "YOUR_XIAOMI_APP_KEY";

  //微信分享（友盟分享）
  //微信的appId
  String WeiXinAppId = "YOUR_WEIXIN_APP_ID";
  //微信的appSecret
  String WeiXinAppSecret = "YOUR_WEIXIN_APP_SECRET";

}
