/*
 * Returns the commission label for a gender. A girl or a boy gets the matching label from the
 * runtime system config when the config exists and the label is non-empty, and a fixed default
 * otherwise; any other gender gets an empty string. The int overload converts the value through
 * GenderEnum.getByValue first.
 */
package com.lanveza.meet.util;

import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.util.StringUtil;

public class CommissionLabelUtil {

    public static String getCommissionLabel(int gender) {
        return getCommissionLabel(GenderEnum.getByValue(gender));
    }

    /**
     * A null GenderEnum, or any value other than GIRL or BOY, falls to the final branch.
     */
    public static String getCommissionLabel(GenderEnum gender) {
        if (gender == GenderEnum.GIRL) {
            if (RuntimeData.getInstance().getSystemConfigClient() != null &&
                    !StringUtil.empty(RuntimeData.getInstance().getSystemConfigClient().getGirlCommissionLabel())) {
                return RuntimeData.getInstance().getSystemConfigClient().getGirlCommissionLabel();
            } else {
                return "期望";
            }
        } else if (gender == GenderEnum.BOY) {
            if (RuntimeData.getInstance().getSystemConfigClient() != null &&
                    !StringUtil.empty(RuntimeData.getInstance().getSystemConfigClient().getBoyCommissionLabel())) {
                return RuntimeData.getInstance().getSystemConfigClient().getBoyCommissionLabel();
            } else {
                return "酬劳";
            }
        } else {
            return "";
        }
    }
}
