/*
 * Holds client-side configuration values as one mutable bean. Lombok's @Data supplies getters,
 * setters, equals, hashCode and toString, so other code reads and writes fields through those or,
 * for the public fields, directly. Most fields start with a non-null default: an empty string, an
 * empty list or a fixed number.
 */
package com.lanveza.meet.common.bean;

import com.lanveza.meet.sdk.umeng.share.ShareWebEntry;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class SystemConfigClient {
    /**
     * String fields initialised to "" return an empty string rather than null when read before
     * assignment. boyCommissionLabel has no initialiser, so it starts as null.
     */
    private String professionJson = "";
    private String shadowLoverTypeDescJson = "";
    private String carJson = "";
    private String incomeYearJson = "";
    /**
     * Each list starts as its own empty ArrayList, so callers can iterate or add without a null
     * check.
     */
    private List<CustomizePublishContent> publishContentJsonCommon = new ArrayList<>();
    private List<Gift> gifts = new ArrayList<>();
    private List<CustomizePublishContent> publishContentJsonBoy = new ArrayList<>();
    private List<CustomizePublishContent> publishContentJsonGirl = new ArrayList<>();
    private List<CustomizePublishContent> publishContentJsonGoldService = new ArrayList<>();

    private String characterBoyJson = "";
    private String characterGirlJson = "";
    private String shortcutMessageBoyJson = "";
    private String shortcutMessageGirlJson = "";

    private String autoSayJson = "";
    public String chargeList = "";
    public String vipChargeList = "";

    private String auditingAppversionAllAndroid = "";
    private String auditingAppversionAllApple = "";
    private String auditingAppversionChannel = "";
    private List<String> customerServiceAccounts = new ArrayList<>();
    /**
     * Both share entries have no initialiser and stay null until set.
     */
    public ShareWebEntry shareEntry;
    public ShareWebEntry shareEntryChat;

    /**
     * Numeric fields without an initialiser start at 0. Only withdrawScaling, alertHelloMinTime,
     * heartJumpInterval and currentNearbyOnlineCount have other defaults.
     */
    private long customerServiceIdMaxValue;
    private double withdrawScaling = 0.7d;
    private int publishContentCommssionDefault;
    private int publishContentCommssionMax;
    private int publishContentCommssionStep;
    private int publishContentCommssionGoldServiceDefault;
    private int publishContentCommssionGoldServiceMax;
    private int publishContentCommssionGoldServiceStep;
    private int isOpenLocalVipIntercept = 0;
    private int isOpenAlipay = 0;
    private int isOpenWxpay = 0;
    private String boyCommissionLabel;
    private String girlCommissionLabel = "";
    private int isOpenSomeModuleFree;
    private int chatSkillOpenBeforePayment;
    private String littleVideoTips = "";
    private int isOpenPlay = 0;
    private int isOpenLittleVideo = 0;
    private int isOpenBeautifulPic = 0;
    private int isLittleVideoPay = 0;
    private int isBeautifulPicPay = 0;


    private String autoHelloPreText = "";
    private String groupHelloPreText = "";

    private int alertHelloMinTime = 360000;
    /**
     * The l suffix makes the literal a long, matching the field type.
     */
    private long heartJumpInterval = 600000l;
    private int currentNearbyOnlineCount = 50;
    public String accessKeyId="";
    public String accessKeySecret="";

    private String shadowLoverTips = "";
    private String goldServiceTips = "";
    private String privateMessageTips = "";
    private String invitationIntroductTips = "";

    private String breakRuleUserNotice = "";
    private String breakRuleUserDesc = "";
    private String breakRuleUserPrimaryNotice = "";
    private int isOpenBreakRuleNotice = 0;

    /**
     * The default is a JSON array of three objects. Each object has the keys title, one, two,
     * three and four, and three and four are empty strings.
     */
    private String guideWord = "[{\"title\":\"你\",\"one\":\"一心想入梦  一直难入睡\",\"two\":\"抱着她一起享受夏的喧嚣、生的炽热\",\"three\":\"\",\"four\":\"\"},{\"title\":\"你们\",\"one\":\"即便终究有缘无份\",\"two\":\"也要留下耳边的低吟浅唱\",\"three\":\"\",\"four\":\"\"},{\"title\":\"直接见面\",\"one\":\"想一千次不如去做一次\",\"two\":\"华丽的跌倒胜过无谓的徘徊\",\"three\":\"\",\"four\":\"\"}]";
}
