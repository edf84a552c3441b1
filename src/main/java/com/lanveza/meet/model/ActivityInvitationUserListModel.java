/*
 * Loads one page of the invitation user list from the server and hands the user list to the caller
 * on the Android main thread. The request runs on the io scheduler. A response code of 0 yields
 * the list; other codes pass through with the server message, and thrown errors become code -1
 * with the generic localized error text.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.UserInvitationInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityInvitationUserListContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpInvitationUsersList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ActivityInvitationUserListModel extends BaseModel implements ActivityInvitationUserListContract.Model {

    @Override
    public void loadUserListByPage(int pageModel, int pageNumber, ResponseCallBack<List<UserInvitationInfo>> responseCallBack) {
        // The server method takes the page number first and the page model second, so the
        // arguments go in the reverse of this method's parameter order; keep that in mind when
        // changing either signature.
        RetrofitManager.getInstance().getServer().invitationUserList(pageNumber, pageModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpInvitationUsersList>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull RpInvitationUsersList response) {
                        if (response.getCode() == 0) {
                            // The list is handed over exactly as the response data holds it, with
                            // no null or empty check, so an empty page reaches the caller as
                            // whatever the server sent.
                            List<UserInvitationInfo> list = response.getData().getUserList();
                            responseCallBack.onSuccess(list);
                        } else {
                            responseCallBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        responseCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
