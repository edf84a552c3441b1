/*
 * Loads nearby publish content for two listings, interest posts and skilled-service posts, by
 * forwarding filter and paging arguments to the model. Both methods deliver results the same way:
 * a list goes to the view's loadDataSuccess and a failure to loadDataFailure, so one view renders
 * either listing. Each callback captures its arguments, and a retry resends them unchanged.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.FragmentInterestItemContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentInterestItemModel;

import java.util.List;

public class FragmentInterestItemPresenter extends BasePresenter<FragmentInterestItemModel, FragmentInterestItemContract.View> {
    /**
     * All eight filters are forwarded in order to the model; the boxed location, category and
     * distance values are passed without unboxing, so they may be null here.
     */
    public void loadNearbyInterest(Double latitude, Double longitude, Long category, int pageIndex, Double distance, int vipGrade, int hasWelcomeGift, int contentId) {
        mModel.loadNearbyInterest(latitude, longitude, category, pageIndex, distance, vipGrade, hasWelcomeGift, contentId,
                new ResponseCallBack<List<PublishContent>>() {
                    @Override
                    public void onSuccess(List<PublishContent> publishContents) {
                        if (mRootView != null) {
                            mRootView.loadDataSuccess(publishContents);
                        }
                    }

                    @Override
                    public boolean onFailed(int code, String messageInfo) {
                        if (mRootView != null) {
                            mRootView.loadDataFailure(code, messageInfo);
                        }
                        // Returns the base callback's result unchanged after the view has been
                        // told.
                        return super.onFailed(code, messageInfo);
                    }

                    @Override
                    public void retry() {
                        if (mModel != null) {
                            // Resends the same eight arguments with this callback, so the retried
                            // page matches the first; skipped when the model is null.
                            mModel.loadNearbyInterest(latitude, longitude, category, pageIndex, distance, vipGrade, hasWelcomeGift, contentId, this);
                        }
                    }
                });
    }

    /**
     * Differs from loadNearbyInterest only in its filters: isAuth and a servicerPublishIds string
     * replace vipGrade and hasWelcomeGift, and the result goes to the same view methods.
     */
    public void loadNearbySkilled(Double latitude, Double longitude, Long category, int pageIndex, Double distance, int isAuth, int contentId, String servicerPublishIds) {
        mModel.loadNearbySkilled(latitude, longitude, category, pageIndex, distance, isAuth, contentId, servicerPublishIds,
                new ResponseCallBack<List<PublishContent>>() {
                    @Override
                    public void onSuccess(List<PublishContent> publishContents) {
                        if (mRootView != null) {
                            mRootView.loadDataSuccess(publishContents);
                        }
                    }

                    @Override
                    public boolean onFailed(int code, String messageInfo) {
                        if (mRootView != null) {
                            mRootView.loadDataFailure(code, messageInfo);
                        }
                        return super.onFailed(code, messageInfo);
                    }

                    @Override
                    public void retry() {
                        if (mModel != null) {
                            mModel.loadNearbySkilled(latitude, longitude, category, pageIndex, distance, isAuth, contentId, servicerPublishIds, this);
                        }
                    }
                }
        );
    }
}
