/*
 * Contract for editing the personal profile. Images go up as a File array and come back as a
 * String array of URLs. Single fields change by key and value and return the updated UserInfo.
 * Each call reports to its own View success and failure method, so upload and edit outcomes are
 * handled separately.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.io.File;

public interface ActivityMineEditPersonalContract {
    interface Model extends IModel {
        /**
         * 批量图片转url
         *
         * @param fileList 文件数组
         * @param callBack 回调
         */
        void batchImageConvertUrl(final File[] fileList, ResponseCallBack<String[]> callBack);

        /**
         * 编辑用户信息接口
         *
         * @param key      需要编辑的字段， 用户对象字段名 （例：nickname）
         * @param value    编辑字段内容
         * @param callBack 回调
         */
        void editUserInfo(String key, String value, ResponseCallBack<UserInfo> callBack);
    }

    interface View extends IView {


        void batchImageConvertSuccess(String[] response);

        void batchImageConvertFailure(int code, String msg);


        void editUserInfoSuccess(UserInfo userInfo);

        void editUserInfoFailure(int code, String msg);



    }
}
