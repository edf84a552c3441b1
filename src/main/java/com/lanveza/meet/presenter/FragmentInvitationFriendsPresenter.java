/*
 * Loads invitation-friends info and exchanges for VIP through the model, routing each success to
 * its own view method. Both requests share one failure path, apiFailed, so the view cannot tell
 * from that call alone which request failed; each retry resends its request with the same
 * callback.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.InvitationFriendsInfo;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.FragmentInvitationFriendsContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentInvitationFriendsModel;

public class FragmentInvitationFriendsPresenter extends BasePresenter<FragmentInvitationFriendsModel, FragmentInvitationFriendsContract.View> {

    public void loadMyInvitationFriends() {
        mModel.loadInvitationFriendsInfo(new ResponseCallBack<InvitationFriendsInfo>() {
            @Override
            public void onSuccess(InvitationFriendsInfo invitationFriendsInfo) {
                if (mRootView != null) {
                    mRootView.loadInvitationFriendsInfoSuccess(invitationFriendsInfo);
                }
            }

            @Override
            public boolean onFailed(int code, String messageInfo) {
                if (mRootView != null) {
                    mRootView.apiFailed(code, messageInfo);
                }
                return super.onFailed(code, messageInfo);
            }

            @Override
            public void retry() {
                mModel.loadInvitationFriendsInfo(this);
            }
        });
    }

    /**
     * Takes no arguments; the String returned by the model on success is passed straight to
     * exchangeVipSuccess.
     */
    public void exchangeVip() {
        mModel.exchangeVip(new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (mRootView != null) {
                    mRootView.exchangeVipSuccess(s);
                }
            }

            @Override
            public boolean onFailed(int code, String messageInfo) {
                if (mRootView != null) {
                    mRootView.apiFailed(code, messageInfo);
                }
                // Returns the base callback's result unchanged, as in loadMyInvitationFriends.
                return super.onFailed(code, messageInfo);
            }

            @Override
            public void retry() {
                // Retrying reissues the exchange itself, so each retry is a new exchange request
                // to the model.
                mModel.exchangeVip(this);
            }
        });
    }
}
