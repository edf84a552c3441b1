package com.lanveza.meet.common.widget;

import android.graphics.drawable.Drawable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 会员特权项：图标和三行文字，VipViewPager 每页显示三个。
 */
@Data
@AllArgsConstructor
public class VipPrivilegeBean {
    //特权图标
    Drawable drawable;
    //标题
    String top;
    //第二行说明
    String center;
    //第三行说明
    String bottom;
    //是否显示角标（钻石专属）
    boolean hasLabel;
    //是否钻石会员特权，标题用金色
    boolean isDiamod;
}
