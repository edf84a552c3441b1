/*
 * Supports a nearby-users screen: it loads pages of nearby users through the model, and sends
 * swipe and one-key-greeting requests through the shared HttpModelUtil singleton. A right or left
 * swipe posts the matching OnlyVisitEnum code for the user. Success is silent, while a failure
 * tells the view, with the server message, not to allow further swiping. The one-key greeting
 * passes its returned data to the view on success and leaves failures to the base callback alone.
 * Each retry resends the same request with the captured arguments.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.OneKeyHelloData;
import com.lanveza.meet.common.bean.UserInfoOpen;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.FragmentNearbyUserContract;
import com.lanveza.meet.enums.OnlyVisitEnum;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentNearbyUserModel;
import com.lanveza.meet.util.HttpModelUtil;

import java.util.List;

public class FragmentNearbyUserPresenter extends BasePresenter<FragmentNearbyUserModel, FragmentNearbyUserContract.View> {

    /**
     * The list or the failure goes to the view only while one is attached; retry resends the same
     * location, page and id string.
     */
    public void loadNearbyUserList(Double lat, Double lng, int pageIndex, String hasServicerUserIds) {
        mModel.loadNearbyUser(lat, lng, pageIndex, hasServicerUserIds, new ResponseCallBack<List<UserInfoOpen>>() {
            @Override
            public void onSuccess(List<UserInfoOpen> response) {
                if (mRootView != null) {
                    mRootView.loadUserListSuccess(response);
                }
            }

            @Override
            public boolean onFailed(int code, String errorMessage) {
                if (mRootView != null) {
                    mRootView.loadUserListFailed(code, errorMessage);
                }

                return super.onFailed(code, errorMessage);
            }

            @Override
            public void retry() {
                mModel.loadNearbyUser(lat, lng, pageIndex, hasServicerUserIds, this);
            }
        });
    }

    /**
     * Right and left swipes differ only in the OnlyVisitEnum code sent with the attention request.
     */
    public void rightSlide(Long userId) {
        HttpModelUtil.getInstance().addAttention(userId, OnlyVisitEnum.RIGHT.getCode(), new ResponseCallBack<String>() {
            // Nothing is done on success; the swipe UI is affected only when the server refuses.
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public boolean onFailed(int code, String errorMessage) {
                // The view may have detached by the time the failure arrives.
                if (mRootView != null) {
                    mRootView.notAllowContinueSlide(errorMessage);
                }

                return super.onFailed(code, errorMessage);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().addAttention(userId, OnlyVisitEnum.RIGHT.getCode(), this);
            }
        });
    }

    /**
     * Mirror of rightSlide using the LEFT code; a refusal likewise blocks further swiping through
     * notAllowContinueSlide.
     */
    public void leftSlide(Long userId) {
        HttpModelUtil.getInstance().addAttention(userId, OnlyVisitEnum.LEFT.getCode(), new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public boolean onFailed(int code, String errorMessage) {
                if (mRootView != null) {
                    mRootView.notAllowContinueSlide(errorMessage);
                }

                return super.onFailed(code, errorMessage);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().addAttention(userId, OnlyVisitEnum.LEFT.getCode(), this);
            }
        });
    }

    /**
     * All five arguments are captured, so a retry sends the same greeting text for the same
     * location and page.
     */
    public void requestOneKeyHello(Double lat, Double lng, String hasServicerUserIds, String helloContent, int pageIndex) {
        HttpModelUtil.getInstance().requestOneKeyHello(lat, lng, hasServicerUserIds, helloContent, pageIndex,
                new ResponseCallBack<OneKeyHelloData>() {
                    @Override
                    public void onSuccess(OneKeyHelloData data) {
                        if (mRootView != null) {
                            mRootView.oneKeyHelloSuccess(data);
                        }
                    }

                    // There is no view callback on failure; only the base handling runs, so the
                    // view gets no failure signal for the greeting.
                    @Override
                    public boolean onFailed(int code, String errorMessage) {
                        return super.onFailed(code, errorMessage);
                    }

                    @Override
                    public void retry() {
                        HttpModelUtil.getInstance().requestOneKeyHello(lat, lng, hasServicerUserIds, helloContent, pageIndex, this);
                    }
                });
    }
}
