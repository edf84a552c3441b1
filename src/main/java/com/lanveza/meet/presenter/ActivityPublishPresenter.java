/*
 * Turns the publish screen's form values into one of two model publish requests and reports the
 * outcome to the view. publishSkilled and publishInterest take different option sets but share one
 * success hook, publishSuccess, and one failure hook, publishFailure, so the view handles both
 * kinds of post the same way. Each callback captures every argument, so retry re-submits the
 * identical form.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.enums.PublishContentTypeEnum;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityPublishContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityPublishModel;

public class ActivityPublishPresenter extends BasePresenter<ActivityPublishModel, ActivityPublishContract.View> {

    /**
     * Submits a publish with commission, VIP and credit-score limits and the private and guide
     * flags; every argument goes to the model unchanged, with no checks in this method.
     */
    public void publishSkilled(int publishType, int categoryId, String wxAccount, String qqAccount,
                               PublishContentTypeEnum publishContentTypeEnum, Double commission,
                               int vipLimit, Double creditScoreLimit, int inPrivate, int loveGuide) {
        mModel.publishSkilled(publishType, categoryId, wxAccount, qqAccount, publishContentTypeEnum, commission, vipLimit, creditScoreLimit, inPrivate, loveGuide, new ResponseCallBack<PublishContent>() {
            @Override
            public void onSuccess(PublishContent result) {
                if (mRootView != null) {
                    mRootView.publishSuccess(result);
                }
            }

            @Override
            public boolean onFailed(int result, String message) {
                if (mRootView != null) {
                    mRootView.publishFailure(result, message);
                }
                // The view is told first, then the base callback decides the return value.
                return super.onFailed(result, message);
            }

            // Re-submits with all ten captured values, passing this callback so the retried
            // request reports to the same view hooks.
            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.publishSkilled(publishType, categoryId, wxAccount, qqAccount, publishContentTypeEnum, commission, vipLimit, creditScoreLimit, inPrivate, loveGuide, this);
                }
            }
        });
    }

    /**
     * Submits an interest-type publish, which takes private-chat, tips, credit-score and auth
     * limits instead of commission and VIP settings; the resulting PublishContent reaches the view
     * through the same hooks as publishSkilled.
     */
    public void publishInterest(int publishType, int categoryId, String wxAccount, String qqAccount,
                                int privateChatable, int tips, Double creditScoreLimit, int authLimit) {
        mModel.publishInterest(publishType, categoryId, wxAccount, qqAccount, privateChatable, tips, creditScoreLimit, authLimit, new ResponseCallBack<PublishContent>() {
            @Override
            public void onSuccess(PublishContent result) {
                if (mRootView != null) {
                    mRootView.publishSuccess(result);
                }
            }

            @Override
            public boolean onFailed(int result, String message) {
                if (mRootView != null) {
                    mRootView.publishFailure(result, message);
                }
                return super.onFailed(result, message);
            }

            // Retry repeats the call with all eight captured values.
            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.publishInterest(publishType, categoryId, wxAccount, qqAccount, privateChatable, tips, creditScoreLimit, authLimit, this);
                }
            }
        });
    }
}
