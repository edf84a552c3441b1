/*
 * Checks the RuntimeData singleton. A system config sent over RxBus becomes the gendered shortcut
 * messages and the parsed charge lists, and the stored UserInfo decides the login, gender,
 * pay-user and VIP answers. Both tests share the instance, so each sets its own user.
 */
package com.lanveza.meet.common.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanveza.meet.common.bean.SystemConfigClient;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.event.SystemConfigChangeEvent;
import com.lanveza.meet.common.rxbus2.RxBus;

import org.junit.Test;

public class RuntimeDataTest {

    @Test
    public void systemConfigFromTheBusFeedsGenderedLists() {
        SystemConfigClient config = new SystemConfigClient();
        config.setShortcutMessageBoyJson("[\"你好\"]");
        config.setShortcutMessageGirlJson("[\"在吗\",\"晚安\"]");
        config.chargeList = "[{\"amount\":6,\"amountLabel\":\"6元\"}]";
        config.vipChargeList = "{\"gold\":[{\"vipGrade\":1,\"amount\":30.0}]}";
        // The asserts follow with no looper idle, so the config is expected to reach RuntimeData
        // while send runs.
        RxBus.get().send(SystemConfigChangeEvent.builder().systemConfigClient(config).build());
        RuntimeData data = RuntimeData.getInstance();
        UserInfo girl = new UserInfo();
        girl.setGender(GenderEnum.GIRL.getCode());
        data.setUserInfo(girl);

        assertEquals(GenderEnum.GIRL, data.getGender());
        // A girl gets the girl list with two entries, not the boy's one.
        assertEquals(2, data.getShortMessage().size());
        assertEquals("6元", data.getChargeList().get(0).getAmountLabel());
        assertEquals(1, data.getChargeVipGoldList().get(0).getVipGrade());
        // Only a gold key is given, and the diamond list comes back empty rather than null.
        assertTrue(data.getChargeVipDiamodList().isEmpty());
    }

    @Test
    public void payUserNeedsVipGradeOrCertificate() {
        RuntimeData data = RuntimeData.getInstance();
        UserInfo user = new UserInfo();
        data.setUserInfo(user);
        assertFalse(data.isPayUser());

        user.setVipGrade(0);
        user.setHasCertificate(0);
        assertFalse(data.isPayUser());
        // A certificate alone makes a pay user but not a VIP; vipGrade 4 without a certificate
        // makes both.
        user.setHasCertificate(1);
        assertTrue(data.isPayUser());
        assertFalse(data.isVip());
        user.setHasCertificate(0);
        user.setVipGrade(4);
        assertTrue(data.isPayUser() && data.isVip());

        data.setUserInfo(null);
        assertFalse(data.isLogin() || data.isPayUser());
        assertEquals(GenderEnum.UNKNWON, data.getGender());
    }
}
