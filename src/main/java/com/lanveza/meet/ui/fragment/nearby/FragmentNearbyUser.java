/*
 * Shows nearby users as a swipeable card stack, fetched page by page from the presenter using the
 * current location. loadData is the single request path. It records the location, resets the
 * exclusion ids on page 1, asks for a page with those ids, and may also request a one-key-hello
 * batch. The results come back through loadUserListSuccess or loadUserListFailed. These merge the
 * page into dataList (prepended on refresh, appended on load-more), rebuild the adapter and roll
 * back currentPageIndex on empty or failed pages. Swiping is switched on and off through
 * cardLayout.canSlide: login changes and VIP upgrades open it, and the presenter's limit callback
 * closes it.
 */
package com.lanveza.meet.ui.fragment.nearby;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.lanveza.meet.BaseApplication;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.bean.OneKeyHelloData;
import com.lanveza.meet.common.bean.UserInfoOpen;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.YesOrNoEnum;
import com.lanveza.meet.common.event.LocationEvent;
import com.lanveza.meet.common.event.UserInfoChangeEvent;
import com.lanveza.meet.common.event.UserLoginStatusChangeEvent;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.lanveza.meet.common.widget.swipeCard.SwipeCardLayout;
import com.lanveza.meet.config.SpConfig;
import com.lanveza.meet.contract.FragmentNearbyUserContract;
import com.lanveza.meet.presenter.FragmentNearbyUserPresenter;
import com.lanveza.meet.sdk.lbs.LocationInfo;
import com.lanveza.meet.ui.activity.VIPRechargeActivity;
import com.lanveza.meet.ui.adapter.SwipeCardNearbyUserAdapter;
import com.lanveza.meet.util.InterceptUtil;
import com.lanveza.meet.util.OneKeyHelloDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FragmentNearbyUser  extends BaseFragment<FragmentNearbyUserPresenter> implements FragmentNearbyUserContract.View {
    @BindView(R.id.cardLayout)
    SwipeCardLayout cardLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    private SwipeCardNearbyUserAdapter mAdapter;
    /**
     * Users collected across pages; a refresh puts its results in front of the existing ones.
     */
    private List<UserInfoOpen> dataList = new ArrayList<>();
    /**
     * One-based page number. It is raised before a request and lowered again when a page (above 1)
     * returns empty or fails.
     */
    int currentPageIndex= 1;
    LocationInfo locationInfo;
    /**
     * Ids sent to the server as a JSON array. It is rebuilt after every successful load and
     * cleared whenever page 1 is requested.
     */
    List<Long> hasShowServicerId = new ArrayList<>();
    /**
     * Chooses prepend (refresh) or append (load-more) when a page arrives.
     */
    boolean isFresh = false;
    /**
     * Whether the user was VIP when the slide limit was hit; onUserInfoChange uses it to spot an
     * upgrade.
     */
    boolean isVip = false;

    public static FragmentNearbyUser newInstance(int viewTag) {
        FragmentNearbyUser fragment = new FragmentNearbyUser();
        Bundle bundle = new Bundle();
        bundle.putInt("viewTag", viewTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_nearby_user;
    }

    @Override
    public void initView() {
        // The viewTag passed to newInstance becomes the root view's tag.
        mRootView.setTag(getArguments().getInt("viewTag"));
        cardLayout.setOnSwipeListener(new SwipeCardLayout.OnSwipeListener() {
            @Override
            public void onSwipe(int type, Long toUserId) {
                // For each swipe direction, an explainer dialog appears until the user taps its
                // cancel-side button, which stores a flag that suppresses it afterwards. The
                // presenter request is sent right away without waiting for the dialog.
                switch (type) {
                    case SwipeCardLayout.SWIPE_LEFT:// 左滑
                        if (!SpConfig.getInstance().getSlideLeftNotShow()) {
                            CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(),
                                    "左滑",
                                    "左滑代表不敢兴趣，此人不会再出现在这里。",
                                    "已了然", "纳尼？",
                                    new CommonDialogUtil.OnTwoBtnListener(){
                                        @Override
                                        public void onConfirmBtnClick() {

                                        }

                                        public void onCancleBtnClick() {
                                            SpConfig.getInstance().setSlideLeftNotShow();
                                        }
                                    });
                        }
                        mPresenter.leftSlide(toUserId);
                        break;
                    case SwipeCardLayout.SWIPE_RIGHT: // 右滑
                        if (!SpConfig.getInstance().getSlideRightNotShow()) {
                            CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(),
                                    "右滑",
                                    "右滑发送见面邀约给对方，如TA不在线，系统会发短信提醒。", "已了然", "纳尼？",
                                    new CommonDialogUtil.OnTwoBtnListener(){
                                        @Override
                                        public void onConfirmBtnClick() {

                                        }
                                        public void onCancleBtnClick() {
                                            SpConfig.getInstance().setSlideRightNotShow();
                                        }
                                    });
                        }
                        mPresenter.rightSlide(toUserId);
                        break;
                }
            }

            @Override
            public void onNoData() {
                // When the stack runs out of cards, the next page is fetched.
                onLoadMore();
            }

            @Override
            public void notCanSlide() {
                // The limit dialog is shown only when InterceptUtil.LoginIntercept(true) returns
                // true.
                if (InterceptUtil.LoginIntercept(true)){
                    dialogSlideLimit("为避免骚扰，您今日的滑动次数已经用光！");
                }
            }
        });

        // The first load uses the cached location. If that is null, nothing is requested until a
        // LocationEvent arrives.
        loadData(RuntimeData.getInstance().getLocationInfo());

        mLoadingLayout.setOnRetryClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });

        if (InterceptUtil.LoginIntercept(false)){
            cardLayout.canSlide = true;
        }
    }

    @Override
    public void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChange(LocationEvent locationEvent) {
        // A location event reloads only when no location is held yet or the held latitude is
        // exactly 0.0. Later moves do not reload the list.
        if (locationEvent.getLocationInfo()!=null && (locationInfo == null || locationInfo.getLatitude().equals(0d))) {
            loadData(locationEvent.getLocationInfo());
        }
    }

    private void loadData(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
        if (this.locationInfo != null) {
            // Requesting page 1 starts with an empty exclusion list, so "[]" is sent.
            if (currentPageIndex==1) {
                hasShowServicerId.clear();
            }
            // Exclusion ids are serialized as JSON; for example, ids 5 and 9 are sent as "[5,9]".
            mPresenter.loadNearbyUserList(this.locationInfo.getLatitude(), this.locationInfo.getLongitude(), currentPageIndex, JsonUtil.toJson(hasShowServicerId));
            // 距上次一键打招呼已超过系统配置的间隔：取一批附近的人来打招呼
            if (InterceptUtil.LoginIntercept(false) && SpConfig.getInstance().getIsNeedToHelloNearbyUser()) {
                // The hello batch is requested with an empty id list and the user's stored
                // auto-hello text.
                mPresenter.requestOneKeyHello(this.locationInfo.getLatitude(), this.locationInfo.getLongitude(), JsonUtil.toJson(new ArrayList<Long>()), RuntimeData.getInstance().getUserInfo().getAutoHelloContent(), 1);
            }
        }
    }

    /**
     * The page number moves ahead only when at least 20 users are held and a location is known.
     * For example, with 25 held users, page 2 is requested and prepended. With 12 users the page
     * stays at 1, so loadUserListSuccess clears the list and the refresh replaces it.
     */
    public void onRefresh() {
        isFresh = true;
        hasShowServicerId.clear();
        if (dataList.size()>= 20 && RuntimeData.getInstance().getLocationInfo() != null) {
            currentPageIndex++;
        }
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    public void onLoadMore() {
        isFresh = false;
        // Without a location the page number stays put, and loadData then stores null and requests
        // nothing.
        if (RuntimeData.getInstance().getLocationInfo() != null) {
            currentPageIndex++;
        }
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent userLoginStatusChangeEvent) {
        // A login change restarts from page 1 and re-enables sliding.
        currentPageIndex = 1;
        loadData(RuntimeData.getInstance().getLocationInfo());
        cardLayout.canSlide = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoChangeEvent userInfoChangeEvent) {
        // Sliding reopens only when the new info shows a VIP grade above 0 and the user was not
        // VIP when the limit was hit.
        if ((userInfoChangeEvent.getUserInfo()!=null && userInfoChangeEvent.getUserInfo().getVipGrade()>0) && !isVip) {
            cardLayout.canSlide = true;
        }
    }

    @Override
    public void loadUserListSuccess(List<UserInfoOpen> dataList) {
        // A page-1 response replaces everything held so far.
        if (currentPageIndex==1) {
            this.dataList.clear();
        }
        // On an empty page above 1, the user is told there is no more data and the counter steps
        // back. For example, if page 3 is empty the counter returns to 2, so the next load-more
        // asks for page 3 again.
        if (dataList.size()==0) {
            // 判断是否还有更多的数据
            if (currentPageIndex>1) {
                ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
            }
            if (currentPageIndex>1) {
                currentPageIndex--;
            }
        }
        if (isFresh) {
            // The held users are copied aside so the new page can be inserted ahead of them.
            List<UserInfoOpen> fromList = new ArrayList<>();
            fromList.addAll(this.dataList);
            this.dataList.clear();
            this.dataList.addAll(dataList);
            this.dataList.addAll(fromList);
            fromList.clear();
        } else {
            this.dataList.addAll(dataList);
        }
        // The adapter is built only from the page just returned, not from the accumulated
        // dataList, so the card stack shows that page alone.
        LinkedList<UserInfoOpen> mUsers = new LinkedList<>();
        for (UserInfoOpen localUserInfoModel : dataList) {
            mUsers.add(localUserInfoModel);
        }
        mAdapter = new SwipeCardNearbyUserAdapter(getContext(), mUsers);
        cardLayout.setAdapter(mAdapter);
        if (this.dataList.size()>0) {
            // The exclusion list is rebuilt from every held user whose id is below the configured
            // customer-service maximum. For example, with a maximum of 1000, ids 12 and 2500 give
            // [12].
            hasShowServicerId.clear();
            for (UserInfoOpen userInfoModel : this.dataList) {
                if (userInfoModel.getId()< RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue()) {
                    hasShowServicerId.add(userInfoModel.getId());
                }
            }
        }
        // The empty view depends on the accumulated list, not on the page just returned.
        if (this.dataList.size()==0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }

    @Override
    public void loadUserListFailed(int code, String msg) {

        // The error view replaces content only when nothing is held; otherwise the existing cards
        // stay and just a toast appears.
        if (dataList.size()==0) {
            mLoadingLayout.showError();
        }
        ToastUtil.toastShortMessage(msg);
        // The page number is rolled back so a retry asks for the same page.
        if (currentPageIndex>1) {
            currentPageIndex--;
        }
    }

    @Override
    public void notAllowContinueSlide(String msg) {
        // The VIP state is recorded before sliding is closed, so a later upgrade can reopen it.
        isVip = RuntimeData.getInstance().getUserInfo().getVipGrade()>0;
        cardLayout.canSlide = false;
        dialogSlideLimit(msg);
    }

    private void dialogSlideLimit(String msg) {
        // The confirm callback opens the VIP recharge screen; the cancel callback does nothing.
        CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(),
                "提示", msg,"明天再来", "升级VIP",
                new CommonDialogUtil.OnTwoBtnListener(){
                    @Override
                    public void onConfirmBtnClick() {
                        MeetUtils.startActivity(VIPRechargeActivity.class);
                    }

                    public void onCancleBtnClick() {

                    }
                });

    }

    @Override
    public void oneKeyHelloSuccess(OneKeyHelloData oneKeyHelloData) {
        // The hello dialog appears only when the server allows greeting and returns at least one
        // user.
        if (oneKeyHelloData.getCanToHello() == YesOrNoEnum.YES.getTypeCode() && oneKeyHelloData.getToHelloUsers() != null && oneKeyHelloData.getToHelloUsers().size() > 0) {
            new OneKeyHelloDialog().createDialog(getActivity(), oneKeyHelloData.getToHelloUsers());
        }
    }
}
