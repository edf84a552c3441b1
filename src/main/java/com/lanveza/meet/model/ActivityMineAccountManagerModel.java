/*
 * Model for the account-manager screen that adds no request logic of its own. Its one call goes
 * through the shared HttpModelUtil helper.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityMineAccountManagerContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.responsebean.RpAccountManager;
import com.lanveza.meet.util.HttpModelUtil;

public class ActivityMineAccountManagerModel extends BaseModel implements ActivityMineAccountManagerContract.Model {

    /**
     * The caller's callback is passed straight through, so the raw RpAccountManager response,
     * along with its success and failure handling, is decided entirely by HttpModelUtil.
     */
    @Override
    public void loadBindAccount(ResponseCallBack<RpAccountManager> back) {
        HttpModelUtil.getInstance().loadBindAccount(back);
    }
}
