package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.bean.SignUp;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

/**
 * The contract for the interest detail screen. It covers follow and unfollow, follow status, and
 * sign-up. All failures go to apiFailure.
 */
public interface ActivityInterestDetailContract {
  interface Model extends IModel {
    /**
     * 获取一个兴趣的详情信息
     * @param cid 兴趣id
     * @param callBack 回调
     */
    void getPublishContentById(Long cid, ResponseCallBack<PublishContent> callBack);

    /**
     * 添加关注接口
     * @param targetId 被关注者id
     * @param type 关注类型
     * @param callBack 回调
     */
    void addAttention(Long targetId, int type, ResponseCallBack<String> callBack);

    /**
     * 取消关注接口
     * @param toUserId 取消关注用户id
     * @param type 取消关注类型
     * @param callBack 回调
     */
    void cancelAttention(Long toUserId, int type, ResponseCallBack<String> callBack);

    /**
     * 关注状态
     * @param userId 用户id
     * @param callBack 回调
     */
    void attentionStatus(long userId, ResponseCallBack<Integer> callBack);

    /**
     * 报名参加
     * @param cid 兴趣id
     * @param callBack 回调
     */
    void signUp(Long cid, ResponseCallBack<SignUp> callBack);
  }

  interface View extends IView {
    //显示兴趣详情信息
    void getPublishContentByIdSuccess(PublishContent publishContent);

    void addAttentionSuccess(String response);

    void cancelAttentionSuccess(String response);

    /**
     * The status comes back as an Integer from attentionStatus, and its meaning is set by the
     * server.
     */
    void getAttentionStatusSuccess(Integer response);

    void signUpSuccess(SignUp response);

    void apiFailure(int code, String message);
  }
}
