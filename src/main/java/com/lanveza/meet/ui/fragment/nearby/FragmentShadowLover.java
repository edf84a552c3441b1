/*
 * Shows a one-column list of nearby users, fetched page by page from the presenter using the
 * current location, above a tip text that can be collapsed and whose open or closed state is saved
 * in SpConfig. initData and the retry button call loadData with RuntimeData's location. If no
 * location is known yet, the first LocationEvent that carries one starts the load. Pull-to-refresh
 * and load-more both may advance currentPageIndex, and they set isFresh, which loadUserListSuccess
 * reads to decide whether a new page goes before or after the items already shown. The ids of
 * shown users travel back with every request as JSON.
 */
package com.lanveza.meet.ui.fragment.nearby;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.BaseApplication;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.bean.UserInfoOpen;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.event.LocationEvent;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.lanveza.meet.common.util.DensityUtils;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.lanveza.meet.common.widget.SpaceItemDecoration;
import com.lanveza.meet.config.SpConfig;
import com.lanveza.meet.contract.FragmentShadowLoverContract;
import com.lanveza.meet.presenter.FragmentShadowLoverPresenter;
import com.lanveza.meet.sdk.lbs.LocationInfo;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.adapter.AdapterShadowLover;
import com.lanveza.meet.util.InterceptUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentShadowLover extends BaseFragment<FragmentShadowLoverPresenter> implements FragmentShadowLoverContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tip_txt)
    TextView tvExpandContent;
    @BindView(R.id.tv_expand)
    TextView tvExpand;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    /**
     * This is the list object the adapter holds, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<UserInfoOpen> dataList = new ArrayList<>();
    private BaseRecyclerAdapter mAdapter;

    LocationInfo locationInfo;
    int currentPageIndex = 1;
    /**
     * Sent as a JSON array with each request. It is cleared on refresh and rebuilt after each
     * successful load from the shown users whose id is below the configured customer-service
     * maximum.
     */
    List<Long> hasShowServicerId = new ArrayList<>();
    /**
     * True for a refresh and false for a load-more. It tells loadUserListSuccess to put the new
     * page in front of the current items instead of after them.
     */
    boolean isFresh = false;

    private StaggeredGridLayoutManager layout;

    @OnClick({ R.id.tv_expand })
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_expand:
                // Toggles the tip, then sets the button label from the new visibility. The saved
                // flag is derived from that label, so closing the tip stores true and opening it
                // stores false, and initView reads that flag on the next creation.
                tvExpandContent.setVisibility(tvExpandContent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                tvExpand.setText(tvExpandContent.getVisibility() == View.VISIBLE ? "收起" : "展开");

                if(tvExpand.getText().toString().equals("收起")) {
                    SpConfig.getInstance().setHasCloseLoverTips(false);
                } else {
                    SpConfig.getInstance().setHasCloseLoverTips(true);
                }

                break;
        }
    }

    public static FragmentShadowLover newInstance(int viewTag) {
        FragmentShadowLover fragment = new FragmentShadowLover();
        Bundle bundle = new Bundle();
        bundle.putInt("viewTag", viewTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {

        // Tags the root view with the viewTag passed to newInstance.
        mRootView.setTag(getArguments().getInt("viewTag"));

        if(!SpConfig.getInstance().isCloseLoverTips()) {
            tvExpandContent.setVisibility(View.VISIBLE);
            tvExpand.setText("收起");
        } else {
            tvExpandContent.setVisibility(View.GONE);
            tvExpand.setText("展开");
        }

        tvExpandContent.setText(Html.fromHtml(RuntimeData.getInstance().getSystemConfigClient().getShadowLoverTips()));

        // A single-span staggered grid with automatic gap handling turned off, so the scroll
        // listener below asks it to recompute span assignments on every scroll-state change.
        layout = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layout.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layout);
        SpaceItemDecoration decoration = new SpaceItemDecoration(DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 8));
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new AdapterShadowLover(getActivity(), dataList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layout.invalidateSpanAssignments();
            }
        });

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                loadData(RuntimeData.getInstance().getLocationInfo());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChange(LocationEvent locationEvent) {
        if (locationEvent.getLocationInfo() != null) {
            // Loads only when no location has been used yet or the stored one has latitude 0.0.
            // Once a real location is stored, later events are ignored and moving does not reload
            // the list.
            if (locationInfo == null || locationInfo.getLatitude().equals(0.0)) {
                loadData(locationEvent.getLocationInfo());
            }
        }
    }

    @Override
    public void initData() {
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    /**
     * Stores the location even when it is null; a null location sends no request and only closes
     * the refresh header or footer, leaving the first LocationEvent to trigger the load.
     */
    private void loadData(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
        if (this.locationInfo != null) {
            mPresenter.loadNearbyUserList(this.locationInfo.getLatitude(), this.locationInfo.getLongitude(), currentPageIndex, JsonUtil.toJson(hasShowServicerId));
        } else if (mRefreshLayout != null) {
            mRefreshLayout.closeHeaderOrFooter();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // When getIsOpenSomeModuleFree is 0, a refresh must pass the payment check; if the check
        // returns false, the header closes and nothing else changes. currentPageIndex starts at 1
        // and is only lowered while above 1, so the >= 1 test holds on every path.
        if (currentPageIndex>=1 && RuntimeData.getInstance().getSystemConfigClient().getIsOpenSomeModuleFree() == 0) {
            if (!InterceptUtil.PayMentUserIntercept(true)) {
                mRefreshLayout.closeHeaderOrFooter();
                return;
            }
        }

        isFresh = true;
        hasShowServicerId.clear();
        // With at least 20 users shown, refresh asks for the next page instead of page 1. For
        // example, with 20 items from page 1 it requests page 2, and because isFresh is set, those
        // users are placed ahead of the old ones.
        if (dataList.size() >= 20 && RuntimeData.getInstance().getLocationInfo() != null) currentPageIndex++;
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // 免费开启中不要拦截
        if (currentPageIndex>=1 && RuntimeData.getInstance().getSystemConfigClient().getIsOpenSomeModuleFree() == 0) {
            if (!InterceptUtil.PayMentUserIntercept(true)) {
                mRefreshLayout.closeHeaderOrFooter();
                return;
            }
        }
        isFresh = false;
        // The page is raised only when a location exists, because loadData sends nothing without
        // one and no response would come back to undo the step.
        if (RuntimeData.getInstance().getLocationInfo() != null) currentPageIndex++;
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    @Override
    public void loadUserListSuccess(List<UserInfoOpen> list) {
        mRefreshLayout.closeHeaderOrFooter();

        // Only page 1 replaces the list; a refresh that advanced the page keeps the old items.
        if (currentPageIndex == 1) {
            dataList.clear();
        }
        // An empty later page rolls the counter back. For example, an empty page 3 returns it to
        // 2, so the next load-more asks for page 3 again.
        if (list.size() == 0) {
            if (currentPageIndex > 1) {
                ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
            }
            if (currentPageIndex > 1) {
                currentPageIndex--;
            }
        }

        // For a refresh the new users go in front: with [A, B] shown and a page of [C], the list
        // becomes [C, A, B].
        if (isFresh) {
            List<UserInfoOpen> tempList = new ArrayList<>();
            tempList.addAll(dataList);

            dataList.clear();
            dataList.addAll(list);
            dataList.addAll(tempList);
            tempList.clear();
        } else {
            dataList.addAll(list);
        }

        mAdapter.notifyDataSetChanged();

        // 记录已展示的ID
        if (dataList.size() > 0) {
            hasShowServicerId.clear();
            for (UserInfoOpen userInfo : dataList) {
                // Only ids below the configured maximum are reported back to the server.
                if (userInfo.getId() < RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue()) {
                    hasShowServicerId.add(userInfo.getId());
                }
            }
        }

        if(dataList.size()==0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }

    @Override
    public void loadUserListFailed(int code, String message) {
        // The error view appears only when nothing is shown; otherwise the current items stay and
        // only the toast appears. Stepping the page back lets the next load ask for the same page
        // again.
        if (dataList.size() == 0) {
            mLoadingLayout.showError();
        }
        if (null != mRefreshLayout) mRefreshLayout.closeHeaderOrFooter();
        ToastUtil.toastShortMessage(message);
        if (currentPageIndex > 1) {
            currentPageIndex--;
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_shadow_lover;
    }
}
