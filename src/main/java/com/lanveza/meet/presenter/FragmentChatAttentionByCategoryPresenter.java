/*
 * Loads the attention lists shown on one chat fragment and marks entries as read. Three loaders
 * use two model queries, with a YesOrNoEnum type code as a flag: getAttentionMeList with NO or
 * YES, and getMyAttentionList with NO. All three report to the same loadAttentionSuccess and
 * loadAttentionFailed hooks, so those hooks alone don't say which list arrived. readAttention
 * bypasses the view and reports only through the listener passed in.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.Attention;
import com.lanveza.meet.common.enums.YesOrNoEnum;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.FragmentChatAttentionByCategoryContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentChatAttentionByCategoryModel;

import java.util.List;

public class FragmentChatAttentionByCategoryPresenter extends BasePresenter<FragmentChatAttentionByCategoryModel, FragmentChatAttentionByCategoryContract.View> {

    /**
     * Callback for readAttention; it is called only on success, and there is no failure
     * counterpart.
     */
    public interface OnReadStatusListener {
        void onReadSuccess();
    }

    /**
     * Same model query as loadLookMeList, differing only in passing the NO type code instead of
     * YES.
     */
    public void loadLikeMeList(int pageIndex) {
        mModel.getAttentionMeList(YesOrNoEnum.NO.getTypeCode(), pageIndex, new ResponseCallBack<List<Attention>>() {
            @Override
            public void onSuccess(List<Attention> result) {
                if (mRootView != null) {
                    mRootView.loadAttentionSuccess(result);
                }
            }

            @Override
            public boolean onFailed(int result, String message) {
                if (mRootView != null) {
                    mRootView.loadAttentionFailed(result, message);
                }
                return super.onFailed(result, message);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.getAttentionMeList(YesOrNoEnum.NO.getTypeCode(), pageIndex, this);
                }
            }
        });
    }

    /**
     * Passes YesOrNoEnum.YES's code to getAttentionMeList; the code value comes from the enum, not
     * from a literal in this class.
     */
    public void loadLookMeList(int pageIndex) {
        mModel.getAttentionMeList(YesOrNoEnum.YES.getTypeCode(), pageIndex, new ResponseCallBack<List<Attention>>() {
            @Override
            public void onSuccess(List<Attention> result) {
                if (mRootView != null) {
                    mRootView.loadAttentionSuccess(result);
                }
            }

            @Override
            public boolean onFailed(int result, String message) {
                if (mRootView != null) {
                    mRootView.loadAttentionFailed(result, message);
                }
                return super.onFailed(result, message);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.getAttentionMeList(YesOrNoEnum.YES.getTypeCode(), pageIndex, this);
                }
            }
        });
    }

    /**
     * Queries the user's own attention list with the NO code; this class has no YES variant of
     * this query.
     */
    public void loadMeLike(int pageIndex) {
        mModel.getMyAttentionList(YesOrNoEnum.NO.getTypeCode(), pageIndex, new ResponseCallBack<List<Attention>>() {
            @Override
            public void onSuccess(List<Attention> result) {
                if (mRootView != null) {
                    mRootView.loadAttentionSuccess(result);
                }
            }

            @Override
            public boolean onFailed(int result, String message) {
                if (mRootView != null) {
                    mRootView.loadAttentionFailed(result, message);
                }
                return super.onFailed(result, message);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.getMyAttentionList(YesOrNoEnum.NO.getTypeCode(), pageIndex, this);
                }
            }
        });
    }

    /**
     * Marks one attention entry as read for the given visitType and calls readStatusListener on
     * success; the view is not notified.
     */
    public void readAttention(Long attentionId, int visitType, OnReadStatusListener readStatusListener) {
        mModel.readAttention(attentionId, visitType, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                readStatusListener.onReadSuccess();
            }

            // A failed read only defers to the base callback; the listener is not called, so the
            // caller gets no signal.
            @Override
            public boolean onFailed(int result, String message) {
                return super.onFailed(result, message);
            }

            // Retry repeats the read for the same attentionId and visitType.
            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.readAttention(attentionId, visitType, this);
                }
            }
        });
    }
}
