/*
 * Gives the splash screen two lookups, the current user's info and the client system
 * configuration, each passed straight to the HttpModelUtil singleton with the caller's callback.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.common.bean.SystemConfigClient;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivitySplashContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.util.HttpModelUtil;

public class ActivitySplashModel extends BaseModel implements ActivitySplashContract.Model{

    /**
     * No mapping happens here; results and errors arrive exactly as HttpModelUtil delivers them.
     */
    @Override
    public void getUserInfo(ResponseCallBack<UserInfo> back) {
        HttpModelUtil.getInstance().getUserInfo(back);
    }

    @Override
    public void getSystemConfig(ResponseCallBack<SystemConfigClient> back) {
        HttpModelUtil.getInstance().getSystemConfig(back);
    }
}
