/*
 * Shows one category's published content in a pull-to-refresh list. Pages are fetched through the
 * presenter with the current location, category and filter values, and each returned page is
 * merged into dataLists, which the adapter draws. loadData is the single entry point: refresh,
 * load-more, filter, retry, login change, location events and reloadData each adjust
 * currentPageIndex or isFresh and then call it. Results come back through loadDataSuccess or
 * loadDataFailure. These close the refresh header or footer, roll the page index back on empty or
 * failed pages, and rebuild servicerPublishIds for the next skilled request.
 */
package com.lanveza.meet.ui.fragment.interest;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanveza.meet.BaseApplication;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.PublishContentTypeEnum;
import com.lanveza.meet.common.event.LocationEvent;
import com.lanveza.meet.common.event.UserLoginStatusChangeEvent;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.lanveza.meet.contract.FragmentInterestItemContract;
import com.lanveza.meet.presenter.FragmentInterestItemPresenter;
import com.lanveza.meet.sdk.lbs.LocationInfo;
import com.lanveza.meet.sdk.umeng.statistic.enums.PageName;
import com.lanveza.meet.sdk.umeng.statistic.enums.UserAction;
import com.lanveza.meet.sdk.umeng.statistic.event.UserActionEvent;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.activity.interest.InterestDetailActivity;
import com.lanveza.meet.ui.adapter.AdapterInteRecommend;
import com.lanveza.meet.ui.fragment.root.FragmentInterest;
import com.lanveza.meet.util.InterceptUtil;
import com.lanveza.meet.util.InterestChooseDialog;
import com.lanveza.meet.util.UserActionEventUploadUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentInterestItem extends BaseFragment<FragmentInterestItemPresenter> implements FragmentInterestItemContract.View, OnRefreshListener, OnLoadMoreListener, FragmentInterest.OnFilterButtonClickListener {

    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    private BaseRecyclerAdapter mAdapter;
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place rather than
     * reassigned; it must exist before initView builds the adapter.
     */
    private List<PublishContent> dataLists;

    /**
     * 1-based page requested next. Page 1 replaces the list instead of adding to it, and the index
     * is stepped back when a later page comes back empty or fails.
     */
    private int currentPageIndex = 1;

    /**
     * Last location passed to loadData, possibly null; onLocationChange uses it to tell whether a
     * fetch still waits for a location.
     */
    private LocationInfo locationInfo;

    /**
     * Filter values sent with every request; they start at zero and change only through the filter
     * dialog callback.
     */
    private Double defaultDistance = 0D; //距离
    private int defaultVipGrade = 0; //vip等级
    private int defaultHasWelcomeGift = 0; //是否有欢迎礼物
    private int defaultIsAuth = 0; //是否真人
    private int defaultContentId = 0; //内容id

    /**
     * viewTag becomes the root view's tag in initView. interestCategory is stored as a primitive
     * long, so passing null throws on unboxing here.
     */
    public static FragmentInterestItem newInstance(int viewTag, Long interestCategory) {
        FragmentInterestItem mFragment = new FragmentInterestItem();
        Bundle bundle = new Bundle();
        bundle.putInt("viewTag", viewTag);
        bundle.putLong("interestCategory", interestCategory);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    /**
     * Category id sent with every request, read from the arguments in initData; the manager passes
     * 0 for the tab whose id it rewrites.
     */
    Long categroy = 0L;
    /**
     * 客服用户发布内容的id
     */
    List<Long> servicerPublishIds = new ArrayList<>();

    @Override
    public int onBindLayout() {
        return R.layout.fragment_interest_recommend;
    }

    @Override
    public void initData() {
        dataLists = new ArrayList<>();
        categroy = getArguments().getLong("interestCategory");
        // Starts the first page at once; if no location is known yet, loadData only stores null
        // and the fetch waits for onLocationChange.
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    @Override
    public void initView() {
        if (mRootView != null) {
            mRootView.setTag(getArguments().getInt("viewTag"));
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterInteRecommend(getContext(), dataLists);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<PublishContent>() {
            @Override
            public void onItemClick(int position, PublishContent interestBean) {

                // LoginIntercept(true) returning false stops the click before any tracking or
                // navigation.
                if (!InterceptUtil.LoginIntercept(true)) return;

                // The action is CLICK_SKILL only for the SKILLED content type; any other type is
                // logged as CLICK_INTEREST.
                UserActionEventUploadUtils.userActionUpload(
                        UserActionEvent.builder()
                                .action(PublishContentTypeEnum.getByCode(interestBean.getType()) == PublishContentTypeEnum.SKILLED ? UserAction.CLICK_SKILL : UserAction.CLICK_INTEREST)
                                .info(interestBean.getContent())
                                .pageName(PageName.INTEREST_SKILL_LIST)
                                .build());


                MeetUtils.startActivity(InterestDetailActivity.class, "publishContentId", interestBean.getId());
            }
        });

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Retry shows the loading state and refetches with the current page index and filters
        // unchanged.
        mLoadingLayout.setOnRetryClickListener(v -> {
            mLoadingLayout.showLoading();
            loadData(RuntimeData.getInstance().getLocationInfo());
        });
    }

    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void onLocationChange(LocationEvent event) {
        // Fetches only when the event carries a location and either none is stored or the stored
        // latitude is exactly 0.0; any other location change is ignored.
        if (event.getLocationInfo() != null && (locationInfo == null || locationInfo.getLatitude().equals(0D))) {
            loadData(event.getLocationInfo());
        }
    }

    /**
     * Stores the location even when null; a null location only closes the refresh header or footer,
     * and onLocationChange can fill it in later.
     */
    public void loadData(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
        if (this.locationInfo == null) {
            if (mRefreshLayout != null) {
                mRefreshLayout.closeHeaderOrFooter();
            }
            return;
        }

        Double lat = this.locationInfo.getLatitude();
        Double lng = this.locationInfo.getLongitude();

        // A first-page request starts with no excluded customer-service ids.
        if (currentPageIndex == 1) {
            servicerPublishIds.clear();
        }

        // The skilled listing is the default. The interest listing is used only when
        // LoginIntercept(false) passes and the stored gender is not BOY.
        boolean isBoy = true;

        if (InterceptUtil.LoginIntercept(false) && GenderEnum.BOY != RuntimeData.getInstance().getGender()) {
            isBoy = false;
        }

        Log.d(TAG, "loadData: " + isBoy);

        if (isBoy) {
            // Only the skilled request carries the auth flag and the JSON list of customer-service
            // content ids; the interest request sends VIP grade and welcome-gift flags instead.
            mPresenter.loadNearbySkilled(lat, lng, categroy, currentPageIndex, defaultDistance, defaultIsAuth, defaultContentId, JsonUtil.toJson(servicerPublishIds));
        } else {
            mPresenter.loadNearbyInterest(lat, lng, categroy, currentPageIndex, defaultDistance, defaultVipGrade, defaultHasWelcomeGift, defaultContentId);
        }

    }

    /**
     * The dialog's boolean is the same condition loadData uses, so it is true exactly when the
     * skilled listing would be requested.
     */
    @Override
    public void onFilterClick() {
        //弹出筛选框
        InterestChooseDialog.createChooseDialog(getContext(),
                defaultDistance, defaultIsAuth, defaultVipGrade, defaultHasWelcomeGift, defaultContentId,
                !InterceptUtil.LoginIntercept(false) || GenderEnum.BOY == RuntimeData.getInstance().getGender()
                , (tagId, distance, isAuth, hasWelcome, vipGrade) -> {
                    //先判断是否会员
                    if (InterceptUtil.PayMentUserIntercept(true)) {
                        // Filters are stored only when PayMentUserIntercept(true) passes; distance
                        // is turned into a Double by multiplying by 1D, then the list restarts
                        // from page 1.
                        defaultContentId = tagId;
                        defaultDistance = distance * 1D;
                        defaultIsAuth = isAuth;
                        defaultHasWelcomeGift = hasWelcome;
                        defaultVipGrade = vipGrade;

                        currentPageIndex = 1;
                        loadData(RuntimeData.getInstance().getLocationInfo());
                    }
                });
    }

    /**
     * True when the next successful page goes before the existing items rather than after them;
     * set by onRefresh and reloadData, cleared by onLoadMore.
     */
    boolean isFresh = false;

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // From page 2 on, when getIsOpenSomeModuleFree() returns 0, PayMentUserIntercept(true)
        // must pass or the header is closed and nothing is fetched; page 1 is never gated.
        if (currentPageIndex >= 2) {
            if (RuntimeData.getInstance().getSystemConfigClient().getIsOpenSomeModuleFree() == 0) { //是否开启某些模块免费
                if (!InterceptUtil.PayMentUserIntercept(true)) {
                    mRefreshLayout.closeHeaderOrFooter();
                    return;
                }
            }
        }
        isFresh = true;
        servicerPublishIds.clear();

        // Refresh advances the page only when at least 20 items are shown and a location exists.
        // For example, 20 items on page 1 lead to a page 2 request whose items are then put in
        // front; otherwise the same page is asked for again.
        if (dataLists.size() >= 20 && RuntimeData.getInstance().getLocationInfo() != null) {
            currentPageIndex += 1;
        }
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (currentPageIndex >= 2) {
            if (RuntimeData.getInstance().getSystemConfigClient().getIsOpenSomeModuleFree() == 0) { //是否开启某些模块免费
                if (!InterceptUtil.PayMentUserIntercept(true)) {
                    mRefreshLayout.closeHeaderOrFooter();
                    return;
                }
            }
        }

        isFresh = false;
        // The page advances only with a location, because loadData returns without a request
        // otherwise and nothing would roll the index back.
        if (RuntimeData.getInstance().getLocationInfo() != null) {
            currentPageIndex += 1;
        }
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent event) {
        // Login status feeds the listing choice in loadData, so the list restarts from page 1.
        currentPageIndex = 1;
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    /**
     * Called by the manager on tab and page selection. Because page 1 clears dataLists before
     * merging, the result replaces the whole list.
     */
    public void reloadData() {
        currentPageIndex = 1;
        isFresh = true;
        servicerPublishIds.clear();
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    @Override
    public void loadDataSuccess(List<PublishContent> dataContent) {
        LogUtil.d(TAG, "loadDataSuccess " + dataContent.size() + " dataLists =  " + dataContent.toString());
        if (mRefreshLayout != null) {
            mRefreshLayout.closeHeaderOrFooter();
            // Page 1 always replaces the list, so the prepend or append below then works on an
            // empty list.
            if (currentPageIndex == 1) {
                dataLists.clear();
            }

            // An empty later page shows a no-more-data toast and steps the index back. For
            // example, an empty page 3 leaves currentPageIndex at 2, so the next load-more asks
            // for page 3 again.
            if (dataContent.size() == 0) {
                if (currentPageIndex > 1) {
                    ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
                }

                if (currentPageIndex > 1) {
                    currentPageIndex -= 1;
                }
            }

            // With isFresh, dataLists [A, B] and a page [C, D] become [C, D, A, B].
            if (isFresh) {
                //新数据放在已有数据之前
                List<PublishContent> interestBeansLs = new ArrayList<>();
                interestBeansLs.addAll(dataLists);

                dataLists.clear();

                dataLists.addAll(dataContent);

                dataLists.addAll(interestBeansLs);
                interestBeansLs.clear();
            } else {
                dataLists.addAll(dataContent);
            }


            // Ids are rebuilt from the whole list, not just the new page: every item whose userId
            // is below getCustomerServiceIdMaxValue() is collected for the next skilled request.
            if (dataLists.size() > 0) {
                servicerPublishIds.clear();
                for (PublishContent record : dataLists) {
                    if (record.getUserId() < RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue()) {
                        servicerPublishIds.add(record.getId());
                    }
                }
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }

        // Runs outside the refresh-layout check and shows empty or content from whatever dataLists
        // holds.
        if (mLoadingLayout != null) {
            if (dataLists.size() == 0) {
                mLoadingLayout.showEmpty();
            } else {
                mLoadingLayout.showContent();
            }
        }
    }

    @Override
    public void loadDataFailure(int code, final String msg) {
        // The error page appears only when nothing is loaded; with items shown, a failure just
        // closes the header or footer and toasts the message.
        if (dataLists.size() == 0) {
            if (mLoadingLayout != null) {
                mLoadingLayout.showError();
            }
        }

        if (mRefreshLayout != null) {
            mRefreshLayout.closeHeaderOrFooter();
            ToastUtil.toastShortMessage(msg);
            // The rollback happens only while the refresh layout is bound, so a failed page 2 is
            // requested again on the next load.
            if (currentPageIndex > 1) {
                currentPageIndex -= 1;
            }
        }
    }


}
