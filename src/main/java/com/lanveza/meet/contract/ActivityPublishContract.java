/*
 * Declares the publishing screen's two requests, one for an interest post and one for a skill
 * offer. Both deliver the created PublishContent to a shared publishSuccess callback, or an HTTP
 * code and message to publishFailure.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.enums.PublishContentTypeEnum;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

public interface ActivityPublishContract {

    interface Model extends IModel {

        /**
         * Mixes primitives and boxed values: leastAge is a Double that can be null, while the
         * other numeric filters are ints that always carry a value.
         */
        void publishInterest(int preferenceType, int attentionTypeId,
                             String cityCode, String cityName,
                             int regionId, int sex,
                             Double leastAge, int leastMinutes,
                             ResponseCallBack<PublishContent> responseCallBack);

        /**
         * skillPriceType is a PublishContentTypeEnum, set next to a regular price and a boutique
         * price that are both boxed Doubles, and preferenceType and attentionTypeId are shared
         * with publishInterest.
         */
        void publishSkilled(int skillTypeId, int payType,
                            String address,
                            String addressAccurate,
                            PublishContentTypeEnum skillPriceType,
                            Double skillPrice, int skillTimeLong,
                            Double skillBoutiquePrice,
                            int preferenceType, int attentionTypeId,
                            ResponseCallBack<PublishContent> responseCallBack);
    }

    interface View extends IView {

        void publishSuccess(PublishContent publishContent);

        void publishFailure(int httpCode, String errorMessage);
    }
}
