/*
 * Declares the HTTP endpoints that the app calls on its backend, one abstract method per request,
 * for Retrofit to turn into working calls at runtime. Each annotation gives the method and path,
 * and each parameter annotation names the form field or upload part that carries that argument.
 * Most methods send URL-encoded form POSTs and return RxJava Observables that parse the reply into
 * a response bean. Token requests and file downloads instead return Retrofit Calls, which the
 * caller runs itself. File uploads use multipart bodies, and the app's service URLs come back in
 * the parsed reply.
 */
package com.lanveza.meet.net.http;

import com.lanveza.meet.net.http.responsebean.BaseResponse;
import com.lanveza.meet.net.http.responsebean.RpAccountManager;
import com.lanveza.meet.net.http.responsebean.RpAlipayAuthInfo;
import com.lanveza.meet.net.http.responsebean.RpAlipayResponse;
import com.lanveza.meet.net.http.responsebean.RpAppointmentInfo;
import com.lanveza.meet.net.http.responsebean.RpAttention;
import com.lanveza.meet.net.http.responsebean.RpAttentionMeTop3;
import com.lanveza.meet.net.http.responsebean.RpAttentionStatus;
import com.lanveza.meet.net.http.responsebean.RpBeautifulPicList;
import com.lanveza.meet.net.http.responsebean.RpBillList;
import com.lanveza.meet.net.http.responsebean.RpBlackList;
import com.lanveza.meet.net.http.responsebean.RpCertificateInfo;
import com.lanveza.meet.net.http.responsebean.RpChatSkillList;
import com.lanveza.meet.net.http.responsebean.RpCheckChatLimit;
import com.lanveza.meet.net.http.responsebean.RpCheckUpdate;
import com.lanveza.meet.net.http.responsebean.RpComment;
import com.lanveza.meet.net.http.responsebean.RpCommentList;
import com.lanveza.meet.net.http.responsebean.RpContactUsConfig;
import com.lanveza.meet.net.http.responsebean.RpCreditScoreHistory;
import com.lanveza.meet.net.http.responsebean.RpCustomerService;
import com.lanveza.meet.net.http.responsebean.RpCustomerServiceChatSessionInfo;
import com.lanveza.meet.net.http.responsebean.RpCustomerServiceMesageText;
import com.lanveza.meet.net.http.responsebean.RpCustomerServiceMessageList;
import com.lanveza.meet.net.http.responsebean.RpCustomerServiceMessageSessionList;
import com.lanveza.meet.net.http.responsebean.RpCustomizePublishContent;
import com.lanveza.meet.net.http.responsebean.RpFileConvertUrl;
import com.lanveza.meet.net.http.responsebean.RpGroupHelloNormal;
import com.lanveza.meet.net.http.responsebean.RpGroupMesage;
import com.lanveza.meet.net.http.responsebean.RpImageConvertUrls;
import com.lanveza.meet.net.http.responsebean.RpInvitationCommissionInfo;
import com.lanveza.meet.net.http.responsebean.RpInvitationFriendsInfo;
import com.lanveza.meet.net.http.responsebean.RpInvitationUsersList;
import com.lanveza.meet.net.http.responsebean.RpInviteRecord;
import com.lanveza.meet.net.http.responsebean.RpLoveValue;
import com.lanveza.meet.net.http.responsebean.RpMovementList;
import com.lanveza.meet.net.http.responsebean.RpNearbyGoldService;
import com.lanveza.meet.net.http.responsebean.RpNearbyInterestList;
import com.lanveza.meet.net.http.responsebean.RpNearbySkilledList;
import com.lanveza.meet.net.http.responsebean.RpNearbyUser;
import com.lanveza.meet.net.http.responsebean.RpNearbyUserInfo;
import com.lanveza.meet.net.http.responsebean.RpNoticeList;
import com.lanveza.meet.net.http.responsebean.RpNotificationList;
import com.lanveza.meet.net.http.responsebean.RpOneKeyHelloData;
import com.lanveza.meet.net.http.responsebean.RpOnlineMatch;
import com.lanveza.meet.net.http.responsebean.RpOpenUserInfo;
import com.lanveza.meet.net.http.responsebean.RpOperateBlackList;
import com.lanveza.meet.net.http.responsebean.RpPrivateChatSessionInfo;
import com.lanveza.meet.net.http.responsebean.RpPrivateMesagePic;
import com.lanveza.meet.net.http.responsebean.RpPrivateMesageText;
import com.lanveza.meet.net.http.responsebean.RpPrivateMessageList;
import com.lanveza.meet.net.http.responsebean.RpPrivateMessageSessionList;
import com.lanveza.meet.net.http.responsebean.RpPublishContent;
import com.lanveza.meet.net.http.responsebean.RpPublishContentList;
import com.lanveza.meet.net.http.responsebean.RpReadNotice;
import com.lanveza.meet.net.http.responsebean.RpRedbagInfo;
import com.lanveza.meet.net.http.responsebean.RpReply;
import com.lanveza.meet.net.http.responsebean.RpServiceBuyHistory;
import com.lanveza.meet.net.http.responsebean.RpServiceBuyHistoryInfo;
import com.lanveza.meet.net.http.responsebean.RpShadowLoverList;
import com.lanveza.meet.net.http.responsebean.RpSignUp;
import com.lanveza.meet.net.http.responsebean.RpSignUpCheck;
import com.lanveza.meet.net.http.responsebean.RpSignUpList;
import com.lanveza.meet.net.http.responsebean.RpSystemAlert;
import com.lanveza.meet.net.http.responsebean.RpSystemConfig;
import com.lanveza.meet.net.http.responsebean.RpToken;
import com.lanveza.meet.net.http.responsebean.RpUnreadMessageCount;
import com.lanveza.meet.net.http.responsebean.RpUserContactInfo;
import com.lanveza.meet.net.http.responsebean.RpUserInfo;
import com.lanveza.meet.net.http.responsebean.RpUserList;
import com.lanveza.meet.net.http.responsebean.RpVideoList;
import com.lanveza.meet.net.http.responsebean.RpWechatPayResponse;
import com.lanveza.meet.net.http.responsebean.RpWithdrawList;
import com.lanveza.meet.net.http.responsebean.RpWithdrawPageInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitService {

    /**
     * 上传获取token所需要的信息
     */
    @FormUrlEncoded
    @POST("getToken")
    Call<RpToken> getToken(@Field("netInfo") String netInfo,
                    @Field("systemInfo") String systemInfo,
                    @Field("deviceInfo") String deviceInfo,
                    @Field("userId") Long userId,
                    @Field("shareInstallInfo") String shareInstallInfo);

    //==========================用户个人相关========================================
    /**
     * 安卓下载最新版的apk
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);


    /**
     * 检查版本更新
     */
    @POST("checkUpdate")
    Observable<RpCheckUpdate> checkUpdate();

    /**
     * 发送短信验证码
     * @param mobile 国家代码+手机号
     * @param verifycodeType 1：登录
     */
    @FormUrlEncoded
    @POST("getVerify")
    Observable<BaseResponse> getVerify(@Field("mobile") String mobile,
                                       @Field("verifycodeType") int verifycodeType);

    /**
     * 登录接口
     * @param mobile 手机号
     * @param verifycode 验证码
     */
    @FormUrlEncoded
    @POST("login")
    Observable<RpUserInfo> login(@Field("mobile") String mobile,
                                 @Field("verifycode") String verifycode);

    /**
     * 发送短信验证码 -- 绑定手机号专用
     * @param mobile 国家代码+手机号
     * @param verifycodeType 1：登录
     */
    @FormUrlEncoded
    @POST("getVerifyBindMobile")
    Observable<BaseResponse> getVerifyBindMobile(@Field("mobile") String mobile,
                                              @Field("verifycodeType") int verifycodeType,
                                              @Field("userId") Long userId);

    /**
     * 绑定手机号登录接口：第三方登录之后绑定手机号
     * @param mobile 手机号
     * @param verifycode 验证码
     * @param userId 第三方登录返回的用户id
     */
    @FormUrlEncoded
    @POST("loginBindMobile")
    Observable<RpUserInfo> loginBindMobile(@Field("mobile") String mobile,
                                           @Field("verifycode") String verifycode,
                                           @Field("userId") Long userId);

    /**
     * 支付宝授权登录
     * @param authCode 授权码
     * @param alipayOpenId 支付宝唯一用户id
     * @param userId 如果用户已登录，则传用户id，否则不需传
     */
    @FormUrlEncoded
    @POST("loginByAlipay")
    Observable<RpUserInfo> loginByAlipay(@Field("authCode") String authCode,
                                         @Field("alipayOpenId") String alipayOpenId,
                                         @Field("userId") String userId);

    /**
     * 微信绑定/登录
     * @param openid 微信返回的
     * @param nickname 微信昵称
     * @param gender 微信返回的：1为真，0为假
     * @param province 微信返回的
     * @param country 微信返回的
     * @param headimgurl 微信返回的
     * @param unionid 微信返回的
     */
    @FormUrlEncoded
    @POST("loginByWechat")
    Observable<RpUserInfo> loginByWechat(@Field("openid") String openid,
                                         @Field("nickname") String nickname,
                                         @Field("gender") String gender,
                                         @Field("province") String province,
                                         @Field("country") String country,
                                         @Field("headimgurl") String headimgurl,
                                         @Field("unionid") String unionid);

    /**
     * 获取我的用户信息
     */
    @POST("user/userInfo")
    Observable<RpUserInfo> userInfo();

    /**
     * 一键登录
     * @param accessToken 阿里云SDK返回的
     */
    @FormUrlEncoded
    @POST("loginOneKey")
    Observable<RpUserInfo> loginOneKey(@Field("accessToken") String accessToken);

    //========================================================================

    /**
     * 完善用户基本信息
     * @param nickname 昵称
     * @param gender 性别
     */
    @FormUrlEncoded
    @POST("user/completeUserInfoBase")
    Observable<RpUserInfo> completeUserInfoBase(@Field("nickname") String nickname,
                                                @Field("gender") Integer gender);

    /**
     * 完善用户详细信息第二步
     * @param categoryId 专属分类id
     * @param publishContentId 我的信息模板id
     * @param publishContent 我的信息
     * @param photos 相册
     * @param character 性格
     */
    @FormUrlEncoded
    @POST("user/completeUserInfoDetailTwo")
    Observable<RpUserInfo> completeUserInfoDetailTwo(@Field("categoryId") Long categoryId,
                                                     @Field("publishContentId") Long publishContentId,
                                                     @Field("publishContent") String publishContent,
                                                     @Field("photos") String photos,
                                                     @Field("character") String character);

    /**
     * 完善用户详细信息第一步:男生
     * @param birthday 生日
     * @param profession 职业
     * @param incomeYear 收入，多少万/年
     * @param car 车：无车/普通/高档
     */
    @FormUrlEncoded
    @POST("user/completeUserInfoDetailBoyOne")
    Observable<RpUserInfo> completeUserInfoDetailBoyOne(@Field("birthday") String birthday,
                                           @Field("profession") String profession,
                                           @Field("incomeYear") String incomeYear,
                                           @Field("car") String car);

    /**
     * 完善用户详细信息第一步:女生
     * @param birthday 生日，格式yyyy-MM-dd HH:mm:ss
     * @param profession 职业
     * @param height 身高，cm
     * @param weight 体重，kg
     */
    @FormUrlEncoded
    @POST("user/completeUserInfoDetailGirlOne")
    Observable<RpUserInfo> completeUserInfoDetailGirlOne(@Field("birthday") String birthday,
                                                         @Field("profession") String profession,
                                                         @Field("height") Integer height,
                                                         @Field("weight") Integer weight);

    /**
     * 编辑用户基本信息
     * @param fieldName 字段名：nickName,birthday,profession,incomeYear,car,height,weight,character,identityType,city
     * @param filedValue 字段值
     */
    @FormUrlEncoded
    @POST("user/editUserInfo")
    Observable<RpUserInfo> editUserInfo(@Field("fieldName") String fieldName,
                                                @Field("filedValue") String filedValue);

    /**
     * 取用户的聊天技能列表
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("getChatSkillList")
    Observable<RpChatSkillList> getChatSkillList(@Field("userId") Long userId);

    /**
     * 编辑聊天技能列表
     * @param chatSkillList json化后的聊天技能列表
     */
    @FormUrlEncoded
    @POST("user/editChatSkillList")
    Observable<RpChatSkillList> editChatSkillList(@Field("chatSkillList") String chatSkillList);


    //========================================================================

    /**
     * 匹配用户位置
     * @param latitude 纬度
     * @param longitude 经度
     * @param address 经纬度解析出来的地址
     * @param country 当前地址的国家名称
     * @param province 当前地址的省级名称
     * @param city 当前地址的市级名称
     * @param district 当前地址的县级名称
     * @param street 当前地址的街道名称
     * @param streetNum 当前地址的门派号
     * @param cityCode 当前地址的城市代码
     * @param adCode 当前地址的区域代码
     *
     */
    @FormUrlEncoded
    @POST("location")
    Observable<BaseResponse> location(@Field("latitude") Double latitude,
                                      @Field("longitude") Double longitude,
                                      @Field("address") String address,
                                      @Field("country") String country,
                                      @Field("province") String province,
                                      @Field("city") String city,
                                      @Field("district") String district,
                                      @Field("street") String street,
                                      @Field("streetNum") String streetNum,
                                      @Field("cityCode") String cityCode,
                                      @Field("adCode") String adCode);
    /**
     * 在线心跳跳动
     */
    @POST("user/onlineHeartJump")
    Observable<BaseResponse> onlineHeartJump();

    /**
     * 系统参数
     */
    @POST("systemConfig")
    Observable<RpSystemConfig> systemConfig();

    //========================================================================

    /**
     * 取高纬度+保密用户
     * @param latitude 纬度
     * @param longitude 经度
     * @param hasServicerUserIds 已服务用户id，用户判定已服务过的用户是否被浏览过 多个用，分隔
     * @param pageIndex 页码
     */
    @FormUrlEncoded
    @POST("getShadowLoverList")
    Observable<RpNearbyUser> getShadowLoverList(@Field("latitude") Double latitude,
                                                @Field("longitude") Double longitude,
                                                @Field("pageIndex") int pageIndex,
                                                @Field("hasServicerUserIds") String hasServicerUserIds);

    //========================================================================

    /**
     * 摇一摇
     * @param latitude 纬度
     * @param longitude 经度
     * @param pageIndex 页码
     * @param hasServicerUserIds 已服务用户id，用户判定已服务过的用户是否被浏览过
     */
    @FormUrlEncoded
    @POST("nearbyUser")
    Observable<RpNearbyUser> nearbyUser(@Field("latitude") Double latitude,
                                        @Field("longitude") Double longitude,
                                        @Field("pageIndex") int pageIndex,
                                        @Field("hasServicerUserIds") String hasServicerUserIds);

    //========================================================================

    /**
     * 用户视频列表
     */
    @FormUrlEncoded
    @POST("getVideoList")
    Observable<RpVideoList> getVideoList(@Field("pageIndex") int pageIndex);

    //========================================================================
    /**
     * 查询美丽女生头像列表
     * @param pageIndex 显示第几页
     */
    @FormUrlEncoded
    @POST("getBeautifulPicList")
    Observable<RpBeautifulPicList> getBeautifulPicList(@Field("pageIndex") int pageIndex);

    //========================================================================

    /**
     * 查询用户基本信息
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("getBaseUserInfo")
    Observable<RpUserInfo> getBaseUserInfo(@Field("userId") Long userId);


    /**
     * 查询用户基本信息(新，功能扩展)
     * @param userId 目标用户id
     */
    @FormUrlEncoded
    @POST("getOpenUserInfo")
    Observable<RpOpenUserInfo> getOpenUserInfo(@Field("userId") Long userId);

    /**
     * 取用户的联系方式
     * @param userId 目标用户id
     * @param signUpId 报名id
     */
    @FormUrlEncoded
    @POST("getUserContactInfo")
    Observable<RpUserContactInfo> getUserContactInfo(@Field("userId") Long userId,
                                                     @Field("signUpId") Long signUpId);

    /**
     * 用户点赞操作
     * @param targetId 目标用户id
     */
    @FormUrlEncoded
    @POST("user/thumbUpUser")
    Observable<BaseResponse> thumbUpUser(@Field("targetId") Long targetId);
    //========================================================================

    /**
     * 查询美搭数据
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("getNeabyUserInfo")
    Observable<RpNearbyUserInfo> getNeabyUserInfo(@Field("userId") Long userId);

    //========================================================================

    /**
     * 我的账户金额信息
     */
    @POST("user/accountManager")
    Observable<RpAccountManager> accountManager();

    /**
     * 我的账单明晰
     * @param pageIndex 页码，第一页为1
     * @param payFor 1-充值的余额帐，2-扣服务费-从余额扣，3-退款，4-佣金转入，5-佣金提现（转到微信/支付宝），6-兼职押金（扣用户交易帐），
     */
    @FormUrlEncoded
    @POST("user/myBills")
    Observable<RpBillList> myBills(@Field("pageIndex") int pageIndex,
                                   @Field("payFor") int payFor);

    /**
     * 充值 余额帐
     * @param amount 充值金额，元
     * @param discount 优惠卷面额，元
     * @param payFor 3:兼职保证金
     * @param attachInfo 附加信息
     */
    @FormUrlEncoded
    @POST("user/wechatPay")
    Observable<RpWechatPayResponse> wechatPay(@Field("amount") Double amount,
                                              @Field("discount") Double discount,
                                              @Field("payFor") int payFor,
                                              @Field("attachInfo") String attachInfo);

    /**
     * 充值 余额帐
     * @param amount 充值金额，元
     * @param discount 优惠卷面额，元
     * @param payFor 3:兼职保证金
     * @param attachInfo 附加信息
     */
    @FormUrlEncoded
    @POST("user/alipay")
    Observable<RpAlipayResponse> alipay(@Field("amount") Double amount,
                                        @Field("discount") Double discount,
                                        @Field("payFor") int payFor,
                                        @Field("attachInfo") String attachInfo);

    /**
     * 余额支付
     * @param amount 金额，元
     * @param payFor 3:兼职保证金
     * @param attachInfo 附加信息
     */
    @FormUrlEncoded
    @POST("user/balancePay")
    Observable<BaseResponse> balancePay(@Field("amount") Double amount,
                                        @Field("payFor") int payFor,
                                        @Field("attachInfo") String attachInfo);

    /**
     * 取服务的费用明细
     * @param targetId 服务者id
     */
    @FormUrlEncoded
    @POST("user/checkChatLimit")
    Observable<RpCheckChatLimit> checkChatLimit(@Field("targetId") Long targetId);

    /**
     * 取自定义的兼职内容
     * @param type 添加的类型 1：封面，2：邀请函，3：语音
     */
    @FormUrlEncoded
    @POST("user/myCustomizePublishContent")
    Observable<RpCustomizePublishContent> myCustomizePublishContent(@Field("type") int type);

    /**
     * 取公共的兼职内容
     * @param type 添加的类型 1：封面，2：邀请函，3：语音
     */
    @FormUrlEncoded
    @POST("user/commonCustomizePublishContent")
    Observable<RpCustomizePublishContent> commonCustomizePublishContent(@Field("type") int type);

    /**
     * 增加自定义的兼职内容
     * @param type 添加的类型 1：封面，2：邀请函，3：语音
     */
    @FormUrlEncoded
    @POST("user/addCustomizePublishContent")
    Observable<RpCustomizePublishContent> addCustomizePublishContent(@Field("content") String content,
                                                                     @Field("type") int type);

    /**
     * 删除自定义的兼职内容
     * @param publishContentId 自定义的兼职内容id
     * @param type 添加的类型 1：封面，2：邀请函，3：语音
     */
    @FormUrlEncoded
    @POST("user/deleteCustomizePublishContent")
    Observable<BaseResponse> deleteCustomizePublishContent(@Field("publishContentId") Long publishContentId,
                                                           @Field("type") int type);

    /**
     * 自定义的兼职内容刷新时间
     * @param publishContentId 自定义的兼职内容id
     */
    @FormUrlEncoded
    @POST("user/freshPublishContent")
    Observable<BaseResponse> freshPublishContent(@Field("publishContentId") Long publishContentId);

    /**
     * 隐藏自定义的兼职内容
     * @param publishContentId 自定义的兼职内容id
     */
    @FormUrlEncoded
    @POST("user/hidePublishContent")
    Observable<BaseResponse> hidePublishContent(@Field("publishContentId") Long publishContentId);

    /**
     * 显示自定义的兼职内容
     * @param publishContentId 自定义的兼职内容id
     */
    @FormUrlEncoded
    @POST("user/showPublishContent")
    Observable<BaseResponse> showPublishContent(@Field("publishContentId") Long publishContentId);

    /**
     * 申请提现
     * @param cash 提现金额
     * @param type 1：微信，2：支付宝
     */
    @FormUrlEncoded
    @POST("user/addWithdraw")
    Observable<BaseResponse> addWithdraw(@Field("cash") float cash,
                                         @Field("type") int type);

    /**
     * 申请提现页面信息
     */
    @POST("user/withdrawPageInfo")
    Observable<RpWithdrawPageInfo> withdrawPageInfo();

    /**
     * 提现列表
     * @param pageIndex 页码
     */
    @FormUrlEncoded
    @POST("user/withdrawList")
    Observable<RpWithdrawList> withdrawList(@Field("pageIndex") int pageIndex);

    /**
     * 系统预警列表
     * @param pageIndex 页码
     */
    @FormUrlEncoded
    @POST("user/mySystemAlertList")
    Observable<RpSystemAlert> mySystemAlertList(@Field("pageIndex") int pageIndex);

    /**
     * 单条已读 预警消息
     * @param systemAlertId 预警消息id
     */
    @FormUrlEncoded
    @POST("user/readSystemAlert")
    Observable<BaseResponse> readSystemAlert(@Field("systemAlertId") Long systemAlertId);

    /**
     * 一次已读 预警消息
     */
    @POST("user/readAllSystemAlert")
    Observable<BaseResponse> readAllSystemAlert();

    /**
     * 互相查看联系方式
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("user/eachOtherLookContact")
    Observable<BaseResponse> eachOtherLookContact(@Field("userId") Long userId);

    /**
     * 退还保证金
     */
    @POST("user/refundSecurityDeposit")
    Observable<RpUserInfo> refundSecurityDeposit();


    /**
     * 申请七天交易退款
     * @param billId 聊天对应的账单id
     */
    @FormUrlEncoded
    @POST("user/refundBill")
    Observable<BaseResponse> refundBill(@Field("billId") Long billId);


    /**
     * 查询用户认证情况
     * @param type 1-实名认证，2-原创认证，3-补充资料
     */
    @FormUrlEncoded
    @POST("user/myCertificateStatus")
    Observable<RpCertificateInfo> myCertificateStatus(@Field("type") int type);

    /**
     * 普通认证申请
     * @param name 姓名
     * @param mobile 手机号
     * @param portrait 头像
     */
    @FormUrlEncoded
    @POST("user/applyForCertNormal")
    Observable<RpCertificateInfo> applyForCertNormal(@Field("name") String name,
                                                     @Field("mobile") String mobile,
                                                     @Field("portrait") String portrait);

    /**
     * 快捷认证申请
     */
    @POST("user/applyForCertFast")
    Observable<RpCertificateInfo> applyForCertFast();

    /**
     * 取消认证
     * @param certId 认证id
     */
    @FormUrlEncoded
    @POST("user/cancelCertificate")
    Observable<RpCertificateInfo> cancelCertificate(@Field("certId") Long certId);

    /**
     * 取支付宝授权信息
     */
    @POST("getAlipayAuthInfo")
    Observable<RpAlipayAuthInfo> getAlipayAuthInfo();

    /**
     * 用户群发消息
     */
    @FormUrlEncoded
    @POST("user/batchSendChatMessage")
    Observable<BaseResponse> batchSendChatMessage(@Field("userIds") String userIds,
                                                  @Field("content") String content);

    /**
     * 打招呼用户列表
     */
    @FormUrlEncoded
    @POST("user/helloUserIds")
    Observable<BaseResponse> helloUserIds(@Field("userIds") String userIds,
                                          @Field("content") String content);

    /**
     * 注销我的账号
     */
    @POST("user/unSubscribeAccount")
    Observable<BaseResponse> unSubscribeAccount();

    /**
     * 取联系我们的配置信息
     */
    @POST("user/contactUsConfig")
    Observable<RpContactUsConfig> contactUsConfig();

    //===================查询他人主页的方法==========================

    /**
     * 查询用户信息
     * @param userId 目标用户id
     */
    @FormUrlEncoded
    @POST("user/getUserInfoById")
    Observable<RpUserInfo> getUserInfoById(@Field("userId") Long userId);

    /**
     * 取动态列表
     * @param userId 目标用户id
     */
    @FormUrlEncoded
    @POST("user/loadMovementList")
    Observable<RpMovementList> loadMovementList(@Field("userId") Long userId,
                                                @Field("hasShow") String hasShow,
                                                @Field("latitude") double latitude,
                                                @Field("longitude") double longitude,
                                                @Field("type") int type,
                                                @Field("pageIndex") int pageIndex,
                                                @Field("action") int action,
                                                @Field("lastFreshTime") long lastFreshTime);

    /**
     * 查询用户收藏状态
     * @param targetId 目标用户id
     */
    @FormUrlEncoded
    @POST("user/attentionStatus")
    Observable<RpAttentionStatus> attentionStatus(@Field("targetId") Long targetId);

    /**
     * 查询用户对你的爱心值
     * @param targetUserId 目标用户id
     */
    @FormUrlEncoded
    @POST("user/getLoveValue")
    Observable<RpLoveValue> getLoveValue(@Field("targetUserId") Long targetUserId);

    /**
     * 判断是否是服务过的用户
     * @param targetId 目标用户id
     */
    @FormUrlEncoded
    @POST("user/checkInService")
    Observable<RpServiceBuyHistory> checkInService(@Field("targetId") Long targetId);

    /**
     * 查询用户今日在线数据
     */
    @POST("user/getTodayOnlineData")
    Observable<BaseResponse> getTodayOnlineData();

    /**
     * Posts a report about the user with id targetId to user/addReport as four form fields.
     * Because targetId is a boxed Long, a null argument drops that field from the request. type is
     * a primitive int and is always sent. content and pictures are plain strings that are sent as
     * given, and any joining of several pictures into one value must happen before the call. The
     * result is a BaseResponse with no type-specific payload, and nothing happens until the
     * Observable is subscribed.
     */
    @FormUrlEncoded
    @POST("user/addReport")
    Observable<BaseResponse> addReport(@Field("targetId") Long targetId, @Field("content") String content, @Field("pictures") String pictures,@Field("type") int type);

    /**
     * 清空全部未读客服消息
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("user/customerService/clearAllUnreadMessage")
    Observable<BaseResponse> clearAllUnreadMessage(@Field("userId") Long userId);

    /**
     * 清空某个用户的未读客服消息
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("user/customerService/clearSomeUserUnreadMessage")
    Observable<BaseResponse> clearSomeUserUnreadMessage(@Field("userId") Long userId);

    //==============================收藏===================================

    /**
     * 我的影子恋人列表
     * @param pageIndex 页码
     */
    @FormUrlEncoded
    @POST("user/getMyShadowLoverList")
    Observable<RpShadowLoverList> getMyShadowLoverList(@Field("pageIndex") int pageIndex);

    /**
     * 收藏对方
     * @param targetId 对方用户id
     * @param onlyVisit 仅留痕
     */
    @FormUrlEncoded
    @POST("user/addAttention")
    Observable<BaseResponse> addAttention(@Field("targetId") Long targetId,
                                          @Field("onlyVisit") int onlyVisit);

    /**
     * 我关注的用户
     * @param pageIndex 页码
     */
    @FormUrlEncoded
    @POST("user/myAttentionList")
    Observable<RpAttention> myAttentionList(@Field("onlyVisit") int onlyVisit,
                                            @Field("pageIndex") int pageIndex);

    /**
     * 关注我的用户：最近3个
     */
    @FormUrlEncoded
    @POST("user/attentionMeTop3")
    Observable<RpAttentionMeTop3> attentionMeTop3(@Field("onlyVisit") int onlyVisit);

    /**
     * 关注我的用户
     * @param pageIndex 页码
     */
    @FormUrlEncoded
    @POST("user/attentionMeList")
    Observable<RpAttention> attentionMeList(@Field("onlyVisit") int onlyVisit,
                                            @Field("pageIndex") int pageIndex);

    /**
     * 取第三方商家服务history详细信息
     * @param id 服务history表id
     */
    @FormUrlEncoded
    @POST("user/getGlodServiceById")
    Observable<RpServiceBuyHistoryInfo> getGlodServiceById(@Field("id") Long id);

    /**
     * 取消对方
     * @param targetId 对方用户id
     * @param onlyVisit 仅留痕
     */
    @FormUrlEncoded
    @POST("user/cancelAttention")
    Observable<BaseResponse> cancelAttention(@Field("targetId") Long targetId,
                                             @Field("onlyVisit") int onlyVisit);

    /**
     * 阅读关注的用户未读信息
     * @param attentionId id
     * @param onlyVisit 仅留痕
     */
    @FormUrlEncoded
    @POST("user/readAttention")
    Observable<BaseResponse> readAttention(@Field("attentionId") Long attentionId,
                                           @Field("onlyVisit") int onlyVisit);
    //==================================================================

    //=====================消息相关========================================

    /**
     * 未读消息统计
     */
    @POST("user/getUnreadMessageCount")
    Observable<RpUnreadMessageCount> getUnreadMessageCount();

    /**
     * 阅读未读消息
     * @param messageId id
     */
    @FormUrlEncoded
    @POST("user/readPrivateMessage")
    Observable<BaseResponse> readPrivateMessage(@Field("messageId") Long messageId);

    /**
     * 取客服列表
     */
    @FormUrlEncoded
    @POST("user/getCustomerService")
    Observable<RpCustomerService> getCustomerService(@Field("userId") Long userId);

    /**
     * --发送文本消息
     */
    @FormUrlEncoded
    @POST("user/sendCustomerServiceMessageText")
    Observable<RpCustomerServiceMesageText> sendCustomerServiceMessageText(@Field("senderId") Long senderId,
                                                                           @Field("receiverId") Long receiverId,
                                                                           @Field("content") String content);

    /**
     * --发送表情消息
     * @param senderId 发送者id
     * @param receiverId 接收者id
     * @param content 消息内容
     */
    @FormUrlEncoded
    @POST("user/sendCustomerServiceMessageEmoji")
    Observable<RpCustomerServiceMesageText> sendCustomerServiceMessageEmoji(@Field("senderId") Long senderId,
                                                                            @Field("receiverId") Long receiverId,
                                                                            @Field("content") String content);

    /**
     * --发送语音消息
     * @param senderId 发送者id
     * @param receiverId 接收者id
     * @param audioUrl 语音文件url
     * @param audioDuration 语音时间段,取整，单位：秒
     */
    @FormUrlEncoded
    @POST("user/sendCustomerServiceMessageAudio")
    Observable<RpCustomerServiceMesageText> sendCustomerServiceMessageAudio(@Field("senderId") Long senderId,
                                                                            @Field("receiverId") Long receiverId,
                                                                            @Field("audioUrl") String audioUrl,
                                                                            @Field("audioDuration") int audioDuration);

    /**
     * --发送图片消息
     * @param senderId 发送者id
     * @param receiverId 接收者id
     * @param pictureUrl 图片地址
     */
    @FormUrlEncoded
    @POST("user/sendCustomerServiceMessagePic")
    Observable<RpCustomerServiceMesageText> sendCustomerServiceMessagePic(@Field("senderId") Long senderId,
                                                                          @Field("receiverId") Long receiverId,
                                                                          @Field("pictureUrl") String pictureUrl);

    /**
     * 查询客服消息
     * @param pageIndex 页码
     */
    @FormUrlEncoded
    @POST("user/myCustomerServiceMessageSessionList")
    Observable<RpCustomerServiceMessageSessionList> myCustomerServiceMessageSessionList(@Field("userId") String userId,
                                                                                        @Field("isPayUser") String isPayUser,
                                                                                        @Field("pageIndex") int pageIndex);

    /**
     * 群发消息操作
     * @param senderId 发送者id
     * @param type 操作类型，1内容修改 2内容提交 3客服回复 4定向群发 5定时群发 6停止发送
     * @param condition 内容(发送文本内容/回复文本内容等)
     */
    @FormUrlEncoded
    @POST("user/customerServiceBatchOperate")
    Observable<RpGroupMesage> customerServiceBatchOperate(@Field("customerServiceId") Long senderId,
                                                          @Field("type") int type,
                                                          @Field("condition") String condition);


    /**
     * ==================================群发消息操作===============================================================
     * @param senderId 发送者id
     * @param content 消息内容
     * @param condition 内容(发送文本内容/回复文本内容等)
     */
    @FormUrlEncoded
    @POST("user/groupMessageText")
    Observable<RpGroupMesage> groupMessageText(@Field("customerServiceId") Long senderId,
                                               @Field("content") String content,
                                               @Field("condition") String condition);

    /**
     * 发送群消息：语音
     * @param senderId 发送者id
     * @param audioUrl 语音文件url
     * @param audioDuration 语音时间段,取整，单位：秒
     * @param condition 内容(发送文本内容/回复文本内容等)
     */
    @FormUrlEncoded
    @POST("user/groupMessageAudio")
    Observable<RpGroupMesage> groupMessageAudio(@Field("customerServiceId") Long senderId,
                                                @Field("audioUrl") String audioUrl,
                                                @Field("audioDuration") int audioDuration,
                                                @Field("condition") String condition);

    /**
     * 发送群消息：图片
     * @param senderId 发送者id
     * @param pictureUrl 图片地址
     * @param condition 内容(发送文本内容/回复文本内容等)
     */
    @FormUrlEncoded
    @POST("user/groupMessagePic")
    Observable<RpGroupMesage> groupMessagePic(@Field("customerServiceId") Long senderId,
                                                @Field("pictureUrl") String pictureUrl,
                                                @Field("condition") String condition);

    /**
     * 发送群消息：表情
     * @param senderId 发送者id
     * @param content 消息内容
     * @param condition 内容(发送文本内容/回复文本内容等)
     */
    @FormUrlEncoded
    @POST("user/groupMessageEmoji")
    Observable<RpGroupMesage> groupMessageEmoji(@Field("customerServiceId") Long senderId,
                                                @Field("content") String content,
                                                @Field("condition") String condition);

    /**
     * 发送群消息：全体用户打招呼
     * @param isPayUser 是否付费用户 2：非会员，1：会员
     * @param type 1：文字，2：声音。3：图片。4：视频
     * @param content type=1时，为文字，type=2时，为语音url，type=3时，为图片url
     */
    @FormUrlEncoded
    @POST("user/groupHello")
    Observable<BaseResponse> groupHello(@Field("isPayUser") int isPayUser,
                                        @Field("type") int type,
                                        @Field("content") String content);

    /**
     * 群发消息：非付费用户打招呼
     * @param content 消息内容
     */
    @FormUrlEncoded
    @POST("user/groupHelloNormalUser")
    Observable<RpGroupHelloNormal> groupHelloNormalUser(@Field("content") String content);

    //==========================群发跑消息操作结束===========================================================================

    /**
     * 取会话消息列表
     * @param sessionId 会话id
     * @param pageIndex 页码
     */
    @FormUrlEncoded
    @POST("user/myCustomerServiceMessageList")
    Observable<RpCustomerServiceMessageList> myCustomerServiceMessageList(@Field("sessionId") String sessionId,
                                                                          @Field("pageIndex") int pageIndex);

    /**
     * 取客服会话信息
     * @param senderId 发送者id
     * @param receiverId 接收者id
     */
    @FormUrlEncoded
    @POST("user/customerServiceChatSessionInfo")
    Observable<RpCustomerServiceChatSessionInfo> customerServiceChatSessionInfo(@Field("senderId") Long senderId,
                                                                                @Field("receiverId") Long receiverId);

    /**
     * 阅读未读消息
     * @param sessionId 会话id
     */
    @FormUrlEncoded
    @POST("user/readCustomerServiceSession")
    Observable<BaseResponse> readCustomerServiceSession(@Field("sessionId") String sessionId);


    /**
     * 取私聊会话信息
     * @param targetId 目标用户id
     */
    @FormUrlEncoded
    @POST("user/privateChatSessionInfo")
    Observable<RpPrivateChatSessionInfo> privateChatSessionInfo(@Field("targetId") Long targetId);

    /**
     * 查询私聊消息会话列表
     * @param pageIndex 页码
     */
    @FormUrlEncoded
    @POST("user/myPrivateMessageSessionList")
    Observable<RpPrivateMessageSessionList> myPrivateMessageSessionList(@Field("pageIndex") int pageIndex);

    /**
     * 查询私聊消息
     * @param pageIndex 页码
     */
    @FormUrlEncoded
    @POST("user/myPrivateMessageList")
    Observable<RpPrivateMessageList> myPrivateMessageList(@Field("sessionId") String sessionId,
                                                          @Field("pageIndex") int pageIndex);
    /**
     * 提交图片信息，获取url
     * @param file 图片file
     */
    @Multipart
    @POST("imageConvertUrl")
    Observable<RpFileConvertUrl> imageConvertUrl(@Part MultipartBody.Part file);

    /**
     * 提交图片信息，获取url
     * @param files 图片list file
     */
    @Multipart
    @POST("batchImageConvertUrl")
    Observable<RpImageConvertUrls> batchImageConvertUrl(@Part List<MultipartBody.Part> files);

    /**
     * 提交音频信息，获取url
     * @param file 音频file
     */
    @Multipart
    @POST("audioConvertUrl")
    Observable<RpFileConvertUrl> audioConvertUrl(@Part MultipartBody.Part file);

    /**
     * 提交视频信息，获取url
     * @param file 视频file
     */
    @Multipart
    @POST("videoConvertUrl")
    Observable<RpFileConvertUrl> videoConvertUrl(@Part MultipartBody.Part file);

    /**
     * 发送私聊消息
     * @param receiverId 接收者id
     * @param content 消息内容
     */
    @FormUrlEncoded
    @POST("user/sendPrivateMessageText")
    Observable<RpPrivateMesageText> sendPrivateMessageText(@Field("receiverId") Long receiverId,
                                                           @Field("content") String content);

    /**
     * 发送私聊消息：图片
     * @param receiverId 接收者id
     * @param pictureUrl 消息内容
     */
    @FormUrlEncoded
    @POST("user/sendPrivateMessagePic")
    Observable<RpPrivateMesagePic> sendPrivateMessagePic(@Field("receiverId") Long receiverId,
                                                         @Field("pictureUrl") String pictureUrl);

    /**
     * 解锁私聊消息
     * @param targetId 接收者id
     */
    @FormUrlEncoded
    @POST("user/unlockChat")
    Observable<BaseResponse> unlockChat(@Field("targetId") Long targetId);
    //===============红包相关=====================================================

    /**
     * 1V1多終端 -- 发送红包
     * @param targetId 接收者id
     * @param amount 个数
     * @param content 信息
     * @param type 1:拼手气红包，2：均分红包
     */
    @FormUrlEncoded
    @POST("user/sendRedbag")
    Observable<RpRedbagInfo> sendRedbag(@Field("targetId") Long targetId,
                                               @Field("amount") int amount,
                                               @Field("content") String content,
                                               @Field("type") int type);

    /**
     * 取红包信息
     * @param redbagId 红包id
     */
    @FormUrlEncoded
    @POST("user/getRedbag")
    Observable<RpRedbagInfo> getRedbag(@Field("redbagId") Long redbagId);

    /**
     * 领取红包
     * @param redbagId 红包id
     */
    @FormUrlEncoded
    @POST("user/acceptRedbag")
    Observable<RpRedbagInfo> acceptRedbag(@Field("redbagId") Long redbagId);

    /**
     * 拒绝红包
     * @param redbagId 红包id
     */
    @FormUrlEncoded
    @POST("user/refuseRedbag")
    Observable<RpRedbagInfo> refuseRedbag(@Field("redbagId") Long redbagId);

    //================================================================

    //================消息列表========================================

    /**
     * 取消息列表
     */
    @POST("user/getNotificationList")
    Observable<RpNotificationList> getNotificationList();

    //=======================消息列表结束===========================================

    //=======================时间约会===========================================

    /**
     * 发起时间约会
     * @param targetId 被约会的用户id
     * @param contentId 时间内容id
     * @param commission 时间约会的总金额
     * @param validTime 约会有效期，单位，小时
     */
    @FormUrlEncoded
    @POST("user/requestAppointment")
    Observable<RpAppointmentInfo> requestAppointment(@Field("targetId") Long targetId,
                                              @Field("contentId") Long contentId,
                                              @Field("commission") Double commission,
                                              @Field("validTime") Double validTime);

    /**
     * 取时间约会详细信息
     * @param appointmentId 时间约会id
     */
    @FormUrlEncoded
    @POST("user/getAppointment")
    Observable<RpAppointmentInfo> getAppointment(@Field("appointmentId") Long appointmentId);

    /**
     * 同意时间约会
     * @param appointmentId 时间约会id
     */
    @FormUrlEncoded
    @POST("user/acceptAppointment")
    Observable<RpAppointmentInfo> acceptAppointment(@Field("appointmentId") Long appointmentId);

    /**
     * 拒绝时间约会
     * @param appointmentId 时间约会id
     */
    @FormUrlEncoded
    @POST("user/refuseAppointment")
    Observable<RpAppointmentInfo> refuseAppointment(@Field("appointmentId") Long appointmentId);

    //================================================================

    /**
     * 阅读系统通知消息
     * @param noticeId 消息id
     */
    @FormUrlEncoded
    @POST("readNotice")
    Observable<RpReadNotice> readNotice(@Field("noticeId") Long noticeId);

    /**
     * 全部已读 系统通知消息
     * @param type 1：系统通知，2：版块，3：公告
     */
    @FormUrlEncoded
    @POST("readAllNotice")
    Observable<BaseResponse> readAllNotice(@Field("type") int type);

    /**
     * 加入黑名单
     * @param targetId 用户id
     */
    @FormUrlEncoded
    @POST("user/addBlackList")
    Observable<RpOperateBlackList> addBlackList(@Field("targetId") Long targetId);

    /**
     * 从黑名单删除
     * @param targetId 用户id
     */
    @FormUrlEncoded
    @POST("user/removeBlackList")
    Observable<RpOperateBlackList> removeBlackList(@Field("targetId") Long targetId);

    /**
     * 我的黑名单
     * @param pageIndex 页码
     */
    @FormUrlEncoded
    @POST("user/myBlackList")
    Observable<RpBlackList> myBlackList(@Field("pageIndex") int pageIndex);

    /**
     * 搜索用户
     * @param keyword 关键字
     * @param pageIndex 页码
     */
    @FormUrlEncoded
    @POST("user/searchUser")
    Observable<RpUserList> searchUser(@Field("keyword") String keyword,
                                      @Field("pageIndex") int pageIndex);

    /**========================兼职===================================================*/

    /**
     * 我的已发布兼职内容
     */
    @POST("user/myPublishContent")
    Observable<RpPublishContentList> myPublishContent();

    /**
     * 取兼职内容详细，报名时用
     * @param publishContentId 兼职内容id
     */
    @FormUrlEncoded
    @POST("getPublishContentById")
    Observable<RpPublishContent> getPublishContentById(@Field("publishContentId") Long publishContentId);

    /**
     * 增加高价模式的from
     * @param contentId 内容范本id
     * @param categoryId 分类id
     * @param wxAccount 微信号
     * @param qqAccount qq号
     * @param welcomeGiftCount 红包个数
     * @param welcomeGiftAmountEach 红包每一个的金额
     * @param creditScoreLimit 报名时信用分要求
     * @param certificateLimit 报名时认证要求
     */
    @FormUrlEncoded
    @POST("user/publishInterest")
    Observable<RpPublishContent> publishInterest(@Field("contentId") int contentId,
                                                 @Field("categoryId") int categoryId,
                                                 @Field("wxAccount") String wxAccount,
                                                 @Field("qqAccount") String qqAccount,
                                                 @Field("welcomeGiftCount") int welcomeGiftCount,
                                                 @Field("welcomeGiftAmountEach") int welcomeGiftAmountEach,
                                                 @Field("creditScoreLimit") Double creditScoreLimit,
                                                 @Field("certificateLimit") int certificateLimit);

    /**
     * 增加技能认证模式的from
     * @param contentId 内容范本id
     * @param categoryId 分类id
     * @param wxAccount 微信号
     * @param qqAccount qq号
     * @param type 0：普通，1：快速兼职
     * @param commission 快速兼职的服务费
     * @param vipLimit 报名时付费等级要求，0：普通，1：月卡，2：季卡，3：年卡，4：论足
     * @param creditScoreLimit 报名时信用分要求
     * @param canVoice 能否视频语音
     * @param loveValueLimit 报名时亲密度要求
     */
    @FormUrlEncoded
    @POST("user/publishSkilled")
    Observable<RpPublishContent> publishSkilled(@Field("contentId") int contentId,
                                                @Field("categoryId") int categoryId,
                                                @Field("wxAccount") String wxAccount,
                                                @Field("qqAccount") String qqAccount,
                                                @Field("type") int type,
                                                @Field("commission") Double commission,
                                                @Field("vipLimit") int vipLimit,
                                                @Field("creditScoreLimit") Double creditScoreLimit,
                                                @Field("canVoice") int canVoice,
                                                @Field("loveValueLimit") int loveValueLimit);

    /**========================兼职===================================================*/

    /**========================兼职报名操作===============================================================*/

    /**
     * 报名申请：普通兼职
     * @param publishContentId 兼职内容id
     */
    @FormUrlEncoded
    @POST("user/signUp")
    Observable<RpSignUp> signUp(@Field("publishContentId") Long publishContentId);


    /**
     * 同意报名：普通兼职
     * @param signUpId 报名id
     */
    @FormUrlEncoded
    @POST("user/acceptSignUp")
    Observable<RpSignUp> acceptSignUp(@Field("signUpId") Long signUpId);

    /**
     * 拒绝报名：普通兼职
     * @param signUpId 报名id
     */
    @FormUrlEncoded
    @POST("user/refuseSignUp")
    Observable<RpSignUp> refuseSignUp(@Field("signUpId") Long signUpId);

    /**
     * 检查是否重复报名兼职
     * @param userId 用户id
     * @param publishContentId 兼职内容id
     */
    @FormUrlEncoded
    @POST("user/signUpCheck")
    Observable<RpSignUpCheck> signUpCheck(@Field("userId") Long userId,
                                              @Field("publishContentId") Long publishContentId);

    /**
     * 取报名详细
     * @param signUpId 报名id
     */
    @FormUrlEncoded
    @POST("user/signUpInfo")
    Observable<RpSignUp> signUpInfo(@Field("signUpId") Long signUpId);

    /**
     * 取报名列表：正在申请中
     * @param pageIndex 页码
     */
    @FormUrlEncoded
    @POST("user/myRequestingSignUpList")
    Observable<RpSignUpList> myRequestingSignUpList(@Field("pageIndex") int pageIndex);

    /**
     * 取报名列表：正在待确认
     * @param pageIndex 页码
     */
    @FormUrlEncoded
    @POST("user/myWaitConfirmSignUpList")
    Observable<RpSignUpList> myWaitConfirmSignUpList(@Field("pageIndex") int pageIndex);

    /**
     * 取报名列表：正在进行
     * @param pageIndex 页码
     */
    @FormUrlEncoded
    @POST("user/myCompleteSignUpList")
    Observable<RpSignUpList> myCompleteSignUpList(@Field("pageIndex") int pageIndex);

    /**
     * 取报名列表：已取消
     * @param pageIndex 页码
     */
    @FormUrlEncoded
    @POST("user/myCancelSignUpList")
    Observable<RpSignUpList> myCancelSignUpList(@Field("pageIndex") int pageIndex);


    /**========================兼职报名操作  end===============================================================*/

    //========================邀请===================================================

    /**
     * 取邀请用户列表
     * @param level 1:1级邀请，2：2级邀请
     * @param pageIndex 页码
     */
    @FormUrlEncoded
    @POST("user/invitationUserList")
    Observable<RpInvitationUsersList> invitationUserList(@Field("level") int level,
                                                         @Field("pageIndex") int pageIndex);
    /**
     * 取邀请指导信息
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("getUserInviteInfo")
    Observable<RpInviteRecord> getUserInviteInfo(@Field("userId") Long userId);

    /**
     * 记录别人分享出来的邀请码
     * @param invitationCode 邀请码
     */
    @FormUrlEncoded
    @POST("user/invitationExchange")
    Observable<BaseResponse> invitationExchange(@Field("invitationCode") String invitationCode);

    /**
     * 用通用邀请码兑换VIP
     */
    @POST("user/invitationExchangeVip")
    Observable<BaseResponse> invitationExchangeVip();

    /**
     * 分享用户
     * @param targetId 用户id
     */
    @FormUrlEncoded
    @POST("user/shareUser")
    Observable<BaseResponse> shareUser(@Field("targetId") Long targetId);

    /**
     * 分享后增加免费聊天次数
     */
    @POST("user/shareAddFreeChatCount")
    Observable<BaseResponse> shareAddFreeChatCount();

    /**
     * 短信通知对方上线
     * @param targetId 目标用户id
     */
    @FormUrlEncoded
    @POST("user/smsNotifyOnline")
    Observable<BaseResponse> smsNotifyOnline(@Field("targetId") Long targetId);

    /**
     * 一键联系附近高分服务者
     * @param latitude 定位纬度
     * @param longitude 定位经度
     * @param hasServicerUserIds 已给高分服务者打过招呼的，Ids，多个逗号分开
     * @param helloContent 打招呼的内容
     * @param pageIndex 页码
     */
    @FormUrlEncoded
    @POST("user/oneKeyHelloNew")
    Observable<RpOneKeyHelloData> oneKeyHelloNew(@Field("latitude") Double latitude,
                                                 @Field("longitude") Double longitude,
                                                 @Field("hasServicerUserIds") String hasServicerUserIds,
                                                 @Field("helloContent") String helloContent,
                                                 @Field("pageIndex") int pageIndex);

    /**
     * 删除兼职内容
     * @param publishContentId 兼职内容id
     */
    @FormUrlEncoded
    @POST("user/deletePublishContent")
    Observable<BaseResponse> deletePublishContent(@Field("publishContentId") Long publishContentId);

    /**
     * 取推广收益总金额
     */
    @POST("user/myInvitationCommissionInfo")
    Observable<RpInvitationCommissionInfo> myInvitationCommissionInfo();

    /**
     * 取推广好友列表
     */
    @POST("user/myInvitationFriendsInfo")
    Observable<RpInvitationFriendsInfo> myInvitationFriendsInfo();

    /**======================快速兼职操作===========================================================*/

    /**
     * 用户进行快速兼职的排队操作
     */
    @POST("user/signUpMatch")
    Observable<RpOnlineMatch> signUpMatch();

    /**====================评论==================================================*/

    /**
     * 评论列表
     * @param movementId 动态id
     */
    @FormUrlEncoded
    @POST("getCommentList")
    Observable<RpCommentList> getCommentList(@Field("movementId")Long movementId,
                                             @Field("pageIndex") int pageIndex);

    /**
     * 增加评论
     * @param commentJson json化后的
     */
    @FormUrlEncoded
    @POST("addComment")
    Observable<RpComment> addComment(@Field("commentJson") String commentJson);

    /**
     * 点赞
     * @param movementId 动态id
     */
    @FormUrlEncoded
    @POST("user/thumUpMovement")
    Observable<BaseResponse> thumUpMovement(@Field("movementId") Long movementId);

    /**
     * 非基础评论列表
     * @param commentId 评论id
     * @param pageIndex 页码
     */
    @FormUrlEncoded
    @POST("getMoreReplyList")
    Observable<RpCommentList> getMoreReplyList(@Field("commentId") Long commentId,
                                               @Field("pageIndex") int pageIndex);

    /**
     * 评论点赞
     * @param id 打赏id
     * @param type 1为评论
     */
    @FormUrlEncoded
    @POST("commentPrizes")
    Observable<BaseResponse> commentPrizes(@Field("id") Long id,
                                           @Field("type") int type);

    /**
     * 增加回复
     * @param replyJson json化后的
     */
    @FormUrlEncoded
    @POST("addReply")
    Observable<RpReply> addReply(@Field("replyJson") String replyJson);

    /**====================评论==================================================*/


    /**========================动态刷新操作===========================================================*/

    /**
     * 发布动态
     * @param title 标题
     * @param content 动态内容，json化
     * @param topic 动态话题model
     * @param pic 动态图片string
     * @param video 视频
     */
    @FormUrlEncoded
    @POST("user/publishMovement")
    Observable<BaseResponse> publishMovement(@Field("title") String title,
                                             @Field("content") String content,
                                             @Field("topic") String topic,
                                             @Field("pic") String pic,
                                             @Field("video") String video,
                                             @Field("fixSendTime") String fixSendTime);

    /**
     * 删除动态
     * @param movementId 动态id
     */
    @FormUrlEncoded
    @POST("user/deleteMovement")
    Observable<BaseResponse> deleteMovement(@Field("movementId") Long movementId);

    /**
     * 批量增加评论
     */
    @FormUrlEncoded
    @POST("batchAddComment")
    Observable<BaseResponse> batchAddComment(@Field("comments") String comments,
                                             @Field("movementId") Long movementId);

    /**==========================动态刷新操作===========================================================*/

    /**
     * 信用分历史记录
     */
    @FormUrlEncoded
    @POST("user/myCreditScoreHistory")
    Observable<RpCreditScoreHistory> myCreditScoreHistory(@Field("pageIndex") int pageIndex);

    /**
     * 附近的金牌服务者
     * @param latitude 纬度
     * @param longitude 经度
     * @param canVoice 能否视频语音
     * @param pageIndex 页码
     * @param hasServicerUserIds 已服务用户id，多个用，分隔
     */
    @FormUrlEncoded
    @POST("nearbyGoldServicer")
    Observable<RpNearbyGoldService> nearbyGoldServicer(@Field("latitude") Double latitude,
                                                       @Field("longitude") Double longitude,
                                                       @Field("canVoice") int canVoice,
                                                       @Field("pageIndex") int pageIndex,
                                                       @Field("hasServicerUserIds") String hasServicerUserIds);

    /**
     * 同意金牌服务
     * @param id 认证服务者id
     */
    @FormUrlEncoded
    @POST("user/acceptGlodService")
    Observable<RpServiceBuyHistoryInfo> acceptGlodService(@Field("id") Long id);

    /**
     * 拒绝金牌服务
     * @param id 认证服务者id
     * @param type 类型：1  非高分服务 2 无法满足服务者需求
     */
    @FormUrlEncoded
    @POST("user/refuseGlodService")
    Observable<RpServiceBuyHistoryInfo> refuseGlodService(@Field("id") Long id,
                                                          @Field("type") int type);

    /**
     * 用户兴趣相关附近的人
     * @param latitude  纬度
     * @param longitude 经度
     * @param category 分类id
     * @param pageIndex 页码
     * @param distance 设置里的距离
     * @param vipGrade vip级别
     * @param hasWelcomeGift 是否有红包
     * @param contentId 教育培训/生活技能 id
     */
    @FormUrlEncoded
    @POST("nearbyInterest")
    Observable<RpNearbyInterestList> nearbyInterest(@Field("latitude") Double latitude,
                                                    @Field("longitude") Double longitude,
                                                    @Field("category") Long category,
                                                    @Field("pageIndex") int pageIndex,
                                                    @Field("distance") Double distance,
                                                    @Field("vipGrade") int vipGrade,
                                                    @Field("hasWelcomeGift") int hasWelcomeGift,
                                                    @Field("contentId") int contentId);

    /**
     * 服务者相关附近的人
     * @param latitude  纬度
     * @param longitude 经度
     * @param category 分类id
     * @param pageIndex 页码
     * @param distance 设置里的距离
     * @param isCertificate 是否认证
     * @param type 0：普通，1：快速兼职
     * @param canVoice 能否视频语音
     * @param contentId 教育培训/生活技能 id
     * @param servicerPublishIds 发布过信息的id
     */
    @FormUrlEncoded
    @POST("nearbySkilled")
    Observable<RpNearbySkilledList> nearbySkilled(@Field("latitude") Double latitude,
                                                  @Field("longitude") Double longitude,
                                                  @Field("category") Long category,
                                                  @Field("pageIndex") int pageIndex,
                                                  @Field("distance") Double distance,
                                                  @Field("isCertificate") int isCertificate,
                                                  @Field("type") int type,
                                                  @Field("canVoice") int canVoice,
                                                  @Field("contentId") int contentId,
                                                  @Field("servicerPublishIds") String servicerPublishIds);

    /**
     * 取系统通知列表
     * @param pageIndex 页码
     * @param type 1：系统通知，2：版块，3：公告
     */
    @FormUrlEncoded
    @POST("noticeList")
    Observable<RpNoticeList> noticeList(@Field("pageIndex") int pageIndex,
                                        @Field("type") int type);

    /**
     * 匹配简单认证用户与兼职
     * @param shadowLoverId 兼职
     * @param moreLoverHasPay 多个时是否同意付费
     */
    @FormUrlEncoded
    @POST("user/matchShadowLover")
    Observable<BaseResponse> matchShadowLover(@Field("shadowLoverId") Long shadowLoverId,
                                              @Field("moreLoverHasPay") int moreLoverHasPay);
}
