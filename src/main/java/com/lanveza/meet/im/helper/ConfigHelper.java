package com.lanveza.meet.im.helper;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * TUIKit settings handed to TUIKit.init.
 */
public class ConfigHelper {
    /**
     * Returns TUIKitConfigs.getConfigs() as is; no setting is changed here.
     */
    public TUIKitConfigs getConfigs() {
        return TUIKitConfigs.getConfigs();
    }
}
