/*
 * Holds app-wide constants that other classes share: string keys for passing values as extras,
 * string keys for stored settings, and integer codes that tag messages, alerts, channels and
 * request results. Nothing here computes anything. A sender and a receiver agree only by naming
 * the same constant, so changing a string value cuts off data passed or saved under the old one.
 * DEBUG is the only field that can change at runtime.
 */
package com.lanveza.meet.common.constant;

public class Constants {
    /**
     * This field is not final, so any code can set it at runtime. It is false until something
     * assigns it.
     */
    public static boolean DEBUG;
    /**
     * The trailing lowercase l makes this literal a long, which it needs because the number is too
     * large for an int.
     */
    public static final long MEET_ID_PRE = 11789876790l;
    public static final String SIGN_KEY = "sign";

    /**
     * The string value, not the constant name, is what gets matched, so the side that puts a value
     * and the side that reads it must use the same string.
     */
    public static final String INTENT_EXTRA_RECEIVER_ID = "receiverId";
    public static final String INTENT_EXTRA_SENDER_ID = "senderId";
    public static final String INTENT_EXTRA_CHAT_INFO = "chatInfo";
    public static final String INTENT_EXTRA_AVATOR_URL = "avatorUrl";
    public static final String INTENT_EXTRA_USER_ID = "userId";
    public static final String INTENT_EXTRA_INTEREST_CATEGORY = "interestCategory";
    public static final String INTENT_EXTRA_ATTENTION_CATEGORY = "attentionCategory";
    public static final String INTENT_EXTRA_PUBLISH_CATEGORY = "publishCategory";
    public static final String INTENT_EXTRA_PUBLISH_CONTENT_ID = "publishContentId";
    public static final String INTENT_EXTRA_MOVEMENT_TYPE = "movementType";
    public static final String INTENT_EXTRA_WEBVIEW_URL = "webviewUrl";
    public static final String INTENT_EXTRA_WEBVIEW_TITLE = "webviewTitle";
    public static final String INTENT_EXTRA_MESSAGE_INFO = "messageInfo";
    public static final String INTENT_EXTRA_BRAND_UPGRADE_INFO = "brandUpgradeInfo";
    public static final String INTENT_EXTRA_LOGIN_SWITCH_PAGE = "loginSwitchPage";
    public static final String INTENT_EXTRA_VIEW_TAG = "viewTag";
    /**
     * The stored string "messagePosition" differs from the constant name, so searching the code
     * for the string finds this preview constant.
     */
    public static final String INTENT_EXTRA_PREVIEW_POSITION = "messagePosition";
    public static final String INTENT_EXTRA_WEBVIEW_ENUMINFO = "webviewEnumInfo";
    public static final String INTENT_EXTRA_PRIVATE_MESSAGE_INFO = "privateMessageListInfo";
    public static final String INTENT_EXTRA_CUSTOMER_SERVICE_MESSAGE_INFO = "customerServiceMessageListInfo";
    public static final String INTENT_EXTRA_USERINFO_OPEN = "userInfoOpen";
    /**
     * The value reads "isGoldServiceChat" while the name says SERVICER. Only the value matters
     * when the extra is read back.
     */
    public static final String INTENT_EXTRA_IS_GOLD_SERVICER_CHAT = "isGoldServiceChat";
    public static final String INTENT_EXTRA_GOLDSERVICE_CAN_VOICE = "goldServiceCanVoice";


    /**
     * These integer codes, 1000 to 1002, tell apart the kinds of chat status refresh.
     */
    public static final int CHAT_MESSAGE_REDBAG_STATUS_REFRESH = 1000;
    public static final int CHAT_MESSAGE_APPOINTMENT_STATUS_REFRESH = 1001;
    public static final int CHAT_MESSAGE_GOLD_SERVICE_STATUS_REFRESH = 1002;


    /**
     * These are storage keys. Changing a value loses whatever was already saved under the old key.
     */
    public static final String SP_RIGHT_SLIDE_NOT_SHOW = "right_slide_not_show";
    public static final String SP_LOGIN_AGREE_CHECKED = "login_agree_checked";
    public static final String SP_LEFT_SLIDE_NOT_SHOW = "left_slide_not_show";
    public static final String SP_AGREE_DIALOG = "agree_dialog";
    public static final String SP_CHAT_CHARGE_ALERT_AGREE = "chat_charge_alert_agree";
    public static final String SP_LAST_LOCATION = "last_location";
    /**
     * The key string "check_permission_time" differs from the constant name, so match stored data
     * by the value.
     */
    public static final String SP_CHECK_PERMISSION = "check_permission_time";
    public static final String SP_SYSTEMCONFIG = "system_config";
    public static final String SP_USERINFO = "user_info";
    public static final String SP_IS_ALERT_ONEKEY_LOGIN = "is_alert_onekey_login";
    public static final String SP_UPLOAD_USER_ACTIVE_EVENT = "upload_user_active_event";
    public static final String SP_AUTO_HELLO_NEARBY_USER = "auto_hello_nearby_user";
    public static final String SP_HAS_SHOW_PUBLISH_CONTENT_PAGE_ALERT_VIP = "publish_content_page_alert_vip";
    /**
     * These three keys have no SP_ prefix but are plain string keys of the same form as those
     * around them.
     */
    public static final String CLOSE_LOVER_INTRODUCT_TIPS = "close_lover_introduct_tips";
    public static final String CLOSE_PRIVATE_MESSAGE_INTRODUCT_TIPS = "close_private_message_introduct_tips";
    public static final String CLOSE_GOLD_SERVICE_INTRODUCT_TIPS = "close_gold_service_introduct_tips";
    public static final String SP_GUIDE_READ_CONFIG = "guide_read_config";
    public static final String SP_NOT_ALERT_CHAT_SKILL = "not_alert_chat_skill";
    public static final String SP_SHARE_INSTALL_INFO = "share_install_info";
    public static final String SP_HAS_JUMP_SPLASH_VIDEO = "has_jump_splash_video";



    public static final String DEFAULT_ARGUMENT = "default_argument";

    /**
     * These codes, 1200, 1210, 1211 and 1333, tag private-message and publish events.
     */
    public static final int PRIVATE_MESSAGE_NEW_MESSAGE = 1200;
    public static final int PRIVATE_MESSAGE_READ_MESSAGE = 1210;
    public static final int PRIVATE_MESSAGE_READ_MESSAGE_MYSELF = 1211;
    public static final int PUBLISH_SUCCESS_MESSAGE_RESULT = 1333;

    /**
     * Alert and page codes run from 1400 to 1418, and 1414 is not assigned in this class. A new
     * code should avoid the numbers already taken.
     */
    public static final int ALERT_VIP_CHARGE = 1400;
    public static final int ALERT_BALANCE_CHARGE = 1401;
    public static final int ALERT_CERTIFICATION = 1402;
    public static final int ALERT_SIGN_UP = 1403;
    public static final int WECHAT_PAY_AUTH_SUCCESS = 1404;
    public static final int YOU_HAS_BLACKLIST_OR_DELETE = 1405;
    public static final int RELOAD_SYSTEM_CONFIG = 1406;
    public static final int APP_UPDATE_ALERT = 1407;//应用更新
    public static final int TO_EDIT_PERSON_WX_PAGE = 1408;
    public static final int LOOK_USER_DETAIL = 1409;
    public static final int TO_EDIT_PERSON_QQ_PAGE = 1410;
    public static final int TO_VIP_CHARGE_PAGE = 1411;//弹出vip充值弹窗页面、
    public static final int CONTACT_US_UNREAD_MESSAGE_COUNT = 1412;//有未读取的客服消息需要刷新页面
    public static final int LOOK_BIG_IMAGE = 1413;// 查看图片
    public static final int ALERT_SHARE = 1415;//分享认证信息
    public static final int ALERT_SEND_GIFT = 1416;//滴金币买礼物

    public static final int BALANCE_NOT_ENOUGH = 1417;//资产不足,弹窗。

    public static final int MOVEMENT_PUBLISH_SUCCESS = 1418;//发布动态成功后，刷新动态页

    /**
     * The two interest channels are numbered 0 for recommended and 1 for newest.
     */
    public static final int INTEREST_RECOMMEND = 0;// 兴趣频道-推荐
    public static final int INTEREST_NEWEST = 1;// 兴趣频道-最新

    /**
     * 1002 is also the value of CHAT_MESSAGE_GOLD_SERVICE_STATUS_REFRESH, so code that receives
     * both kinds must tell them apart by context, not by value.
     */
    public static final int REQUEST_CODE_SELECT_IMAGE = 1002;
    public static final int REQUEST_CODE_REQUEST_SHARE_NEED_PERMSSION = 1100;
    public static final int REQUEST_CODE_REQUEST_BASE_NEED_PERMSSION = 1101;
    public static final int REQUEST_CODE_REQUEST_CAMERA = 1102;
    public static final int REQUEST_CODE_REQUEST_WRITE = 1103;
    /**
     * The image preview code 1009 lies outside the 1100 to 1103 block used for permission, camera
     * and write requests.
     */
    public static final int REQUEST_CODE_PREVIEW_IMAGE = 1009;

}
