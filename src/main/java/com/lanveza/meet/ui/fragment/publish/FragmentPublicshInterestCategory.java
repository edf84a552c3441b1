/*
 * Shows one of the current user's publish lists, either the user's own published contents or
 * sign-ups in one of four states, chosen by the publishCategory argument. initData resolves the
 * category, initAdapter picks the matching adapter, and loadData sends the matching presenter
 * request with currentPageIndex. Both success callbacks feed the shared loadDataSuccess, which
 * merges pages, handles empty pages and may prompt the user to publish. Bus events reload the list
 * on publish success, role change and login change, and a new sign-up is inserted directly into
 * the to-be-confirmed list.
 */
package com.lanveza.meet.ui.fragment.publish;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.BaseApplication;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.bean.SignUp;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.PayForEnum;
import com.lanveza.meet.common.enums.PublishCategoryEnum;
import com.lanveza.meet.common.enums.ResponseExceptionEnum;
import com.lanveza.meet.common.event.CurrentRoleChangeEvent;
import com.lanveza.meet.common.event.PublishSuccessEvent;
import com.lanveza.meet.common.event.SignUpEvent;
import com.lanveza.meet.common.event.UserLoginStatusChangeEvent;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.lanveza.meet.contract.FragmentPublishContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.presenter.FragmentPublishPresenter;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.activity.publish.PublishAdeptActivity;
import com.lanveza.meet.ui.activity.publish.PublishInterestActivity;
import com.lanveza.meet.ui.adapter.AdapterPublishConfirm;
import com.lanveza.meet.ui.adapter.AdapterPublishRelease;
import com.lanveza.meet.util.DialogUtil;
import com.lanveza.meet.util.HttpModelUtil;
import com.lanveza.meet.util.InterceptUtil;
import com.lanveza.meet.util.UserInfoCheckUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentPublicshInterestCategory extends BaseFragment<FragmentPublishPresenter> implements OnRefreshListener, OnLoadMoreListener, FragmentPublishContract.View {

    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    private UserInfo userInfo;
    private BaseRecyclerAdapter mAdapter;
    /**
     * listPublish holds the PUBLISH category's items and dataList holds the four sign-up states.
     * Responses fill only the one that matches the category.
     */
    private List<PublishContent> listPublish = new ArrayList<>();
    private List<SignUp> dataList = new ArrayList<>();
    private PublishCategoryEnum category = PublishCategoryEnum.PUBLISH;
    private int currentPageIndex = 1;

    /**
     * Time in milliseconds of the last publish prompt. Starting at 0 lets the first qualifying
     * empty result show the prompt at once.
     */
    long alertPublishDialogTime = 0;

    public static FragmentPublicshInterestCategory newInstance(int publishCategory) {
        FragmentPublicshInterestCategory fragment = new FragmentPublicshInterestCategory();
        Bundle bundle = new Bundle();
        bundle.putInt("publishCategory", publishCategory);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // Converts the stored int back into the enum that initAdapter and loadData switch on.
        category = PublishCategoryEnum.getByCode(getArguments().getInt("publishCategory"));
        userInfo = RuntimeData.getInstance().getUserInfo();
    }

    @Override
    public void initView() {
        // newInstance stores only publishCategory, so this reads Bundle's default of 0 for
        // viewTag.
        mRootView.setTag(getArguments().getInt("viewTag"));
        initAdapter();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                loadData();
            }
        });
    }

    @Subscribe(code = Constants.PUBLISH_SUCCESS_MESSAGE_RESULT, threadMode = ThreadMode.MAIN)
    public void publishSuccessResult(PublishSuccessEvent publishSuccessEvent) {
        // Only the PUBLISH list reacts; other categories ignore the event completely, including
        // the gift payment below.
        if (category != PublishCategoryEnum.PUBLISH) {
            return;
        } else {
            loadData();
        }

        PublishContent publishContent = publishSuccessEvent.getPublishContent();
        // A gift payment is offered only when both the count and the per-gift amount are nonzero.
        // For example, 3 gifts at 5 each ask for 15 in total, charged against the content's id.
        if(publishContent.getWelcomeGiftCount() * publishContent.getWelcomeGiftAmountEach() != 0) {
            DialogUtil.createPayForWay(getActivity(), PayForEnum.WELCOME_GIFT, String.valueOf(publishContent.getId()), publishContent.getWelcomeGiftAmountEach()*publishContent.getWelcomeGiftCount(), new DialogUtil.OnPayResultListener() {
                @Override
                public void onSuccess() {
                    //刷新当前页
                    HttpModelUtil.getInstance().getPublishContentById(publishContent.getId(), new ResponseCallBack<PublishContent>() {
                        @Override
                        public void onSuccess(PublishContent response) {
                            loadData();
                        }

                        @Override
                        public boolean onFailed(int code, String reason) {
                            ToastUtil.toastShortMessage(reason);
                            return super.onFailed(code, reason);
                        }

                        @Override
                        public void retry() {
                            // Retry sends the same request with this same callback, so a later
                            // success still reloads the list.
                            HttpModelUtil.getInstance().getPublishContentById(publishContent.getId(), this);
                        }
                    });
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void onSignUpEvent(SignUpEvent signUpEvent) {
        if (category != PublishCategoryEnum.TO_BE_CONFIRM) {
            return;
        }
        SignUp newSignUp = signUpEvent.getSignUp();
        for (SignUp signUp : dataList) {
            // Skips a sign-up whose id is already listed, so a repeated event does not add a
            // duplicate row.
            if (signUp.getId().longValue() == newSignUp.getId().longValue()) {
                return;
            }
        }
        // The newest sign-up goes to the top, and the content view is shown even if the list was
        // empty before.
        dataList.add(0, newSignUp);
        mAdapter.notifyDataSetChanged();
        mLoadingLayout.showContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userRoleChange(CurrentRoleChangeEvent event) {
        loadData();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Every sign-up state shares AdapterPublishConfirm over dataList. The default case leaves
        // mAdapter null, which loadData and loadDataSuccess check before notifying.
        switch (category) {
            case PUBLISH:
                mAdapter = new AdapterPublishRelease(getContext(), listPublish);
                break;
            case TO_BE_CONFIRM:
            case APPLYING:
            case FINISH:
            case CANCEL:
                mAdapter = new AdapterPublishConfirm(getContext(), dataList);
                break;
            default:
                break;
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    public void loadData() {
        if(InterceptUtil.LoginIntercept(true)) {
            if(InterceptUtil.LoginIntercept(false)) {
                switch (category) {
                    case PUBLISH:
                        mPresenter.loadMyPublishContent();
                        break;
                    case TO_BE_CONFIRM:
                        mPresenter.loadMyWaitConfirmSignUpList(currentPageIndex);
                        break;
                    case APPLYING:
                        mPresenter.loadMyRequestingSignUpList(currentPageIndex);
                        break;
                    case FINISH:
                        mPresenter.loadMyCompleteSignUpList(currentPageIndex);
                        break;
                    case CANCEL:
                        mPresenter.loadMyCancelSignUpList(currentPageIndex);
                        break;
                    default:
                        break;
                }
            }
        } else {
            // Without login, both lists are emptied and the empty view is shown. The page resets
            // to 1 only when an adapter exists.
            mRefreshLayout.closeHeaderOrFooter();
            dataList.clear();
            listPublish.clear();
            if(null != mAdapter) {
                mAdapter.notifyDataSetChanged();
                currentPageIndex = 1;
            }
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request; an empty page or a failure lowers it again.
        currentPageIndex++;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent userLoginStatusChangeEvent) {
        // A login change goes through onRefresh, so the list restarts from page 1.
        onRefresh(mRefreshLayout);
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_publicsh_category;
    }

    @Override
    public void loadPublishContentSuccess(List<PublishContent> list) {
        loadDataSuccess(list, listPublish);
    }

    @Override
    public void loadDataSuccess(List<SignUp> list) {
        loadDataSuccess(list, dataList);
    }

    @Override
    public void loadDataFailure(int code, String message) {
        if (dataList.size() == 0) mLoadingLayout.showError();
        mRefreshLayout.closeHeaderOrFooter();
        // The not-logged-in error code gets no toast; other failures show the server message.
        if (ResponseExceptionEnum.NOT_LOGIN_CAN_NOT_REQUEST_API.getCode() != code) {
            ToastUtil.toastShortMessage(message);
        }
        if (currentPageIndex > 1) currentPageIndex--;
    }

    /**
     * Takes raw lists so both PublishContent and SignUp results can share it; each caller pairs a
     * response with its own item list.
     */
    private void loadDataSuccess(List newItems, List items) {
        // A page of fewer than 20 items turns load-more off. For example, 12 items on page 1 hide
        // the footer, and a full page of 20 turns it back on.
        if (newItems.size() < 20) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        mRefreshLayout.closeHeaderOrFooter();
        if (currentPageIndex == 1) items.clear();
        // An empty later page shows the no-more-data toast and steps the page back, so page 3
        // returning nothing leaves the counter at 2.
        if (newItems.size() == 0) {
            if (currentPageIndex > 1) {
                ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
            }
            if (currentPageIndex > 1) currentPageIndex--;
        }
        items.addAll(newItems);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (items.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }

        //条件：已登录 && 资料完整 && 发布列表 && 列表为空 && 距上次弹框超过10分钟
        //弹框去发布
        if(InterceptUtil.LoginIntercept(false)) {
            if(UserInfoCheckUtil.isCompleteAllNeedInfo(RuntimeData.getInstance().getUserInfo())) {
                if(category==PublishCategoryEnum.PUBLISH) {
                    if(items.size()==0 && newItems.size()==0) {
                        // 10*60*1000 is 600000 ms, so the prompt appears at most once every ten
                        // minutes while the fragment lives.
                        if (System.currentTimeMillis()-alertPublishDialogTime > 10*60*1000) {
                            alertPublishDialogTime = System.currentTimeMillis();
                            dialogAlertToPublish("发布见面内容，邀约成功可互看微信/QQ哟！");
                        }
                    }
                }
            }
        }
    }

    private void dialogAlertToPublish(String tips) {
        CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), tips, new CommonDialogUtil.OnTwoBtnListener() {
            @Override
            public void onConfirmBtnClick() {
                // Confirming opens PublishAdeptActivity for GIRL and PublishInterestActivity for
                // any other gender.
                if (RuntimeData.getInstance().getGender() == GenderEnum.GIRL) {
                    MeetUtils.startActivity(PublishAdeptActivity.class);
                } else {
                    MeetUtils.startActivity(PublishInterestActivity.class);
                }
            }

            @Override
            public void onCancleBtnClick() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on resume only while on page 1, so a user who has paged further does not lose
        // the loaded pages.
        if (currentPageIndex == 1) {
            loadData();
        }
    }
}
