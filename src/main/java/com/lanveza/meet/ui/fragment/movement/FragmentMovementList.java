/*
 * Shows a two-column staggered feed of Movement items for the MYSELF, NEARBY or ATTENTION list
 * chosen by movementType. Pages load through the presenter, and the result is merged into dataList
 * in loadMovementListSuccess or rolled back in loadMovementListFailed. Pull-to-refresh, load-more,
 * retry, login-state and location events all lead to loadData, which sends the page index and,
 * past page one, the ids already shown. currentPageIndex and isFresh are shared state: handlers
 * set them before loading, and the result callbacks read them to decide whether to replace,
 * prepend or append. An empty ATTENTION result triggers a single NEARBY load.
 */
package com.lanveza.meet.ui.fragment.movement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.BaseApplication;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.bean.Movement;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.LoadMovementTypeEnum;
import com.lanveza.meet.common.event.LocationEvent;
import com.lanveza.meet.common.event.UserLoginStatusChangeEvent;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.lanveza.meet.common.util.DensityUtils;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.lanveza.meet.common.widget.SpaceItemDecoration;
import com.lanveza.meet.contract.FragmentMovementListContract;
import com.lanveza.meet.presenter.FragmentMovementListPresenter;
import com.lanveza.meet.sdk.lbs.LocationInfo;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.activity.MovementDetailActivity;
import com.lanveza.meet.ui.adapter.AdapterMovementList;
import com.lanveza.meet.util.BitmapProviderFactory;
import com.lanveza.meet.util.InterceptUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sum.slike.SuperLikeLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentMovementList extends BaseFragment<FragmentMovementListPresenter> implements FragmentMovementListContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Passed through to the presenter with each request. REFRESH is used for first loads, retries
     * and pulls; LOADMORE comes only from onLoadMore.
     */
    private static final int ACTION_LOADMORE = 2;
    private static final int ACTION_REFRESH = 1;
    private AdapterMovementList mAdapter;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.super_like_layout)
    SuperLikeLayout superLikeLayout;
    /**
     * Location used for the latest request. Every loadData call sets it, and onLocationChange
     * reads it.
     */
    LocationInfo locationInfo;
    private StaggeredGridLayoutManager layout;
    @BindView(R.id.clNoAttention)
    ConstraintLayout clNoAttention;
    private List<Movement> dataList = new ArrayList();
    /**
     * LoadMovementTypeEnum code taken from the arguments; it stays -1 until initData runs.
     */
    int movementType = -1;
    /**
     * Owner whose list is loaded. It stays 0 when the fragment was built with the viewTag factory,
     * since Bundle.getLong returns 0 for a missing key.
     */
    Long userId = 0L;
    /**
     * True when the next successful result should go in front of the current items rather than
     * after them. onRefresh and onLocationChange set it, and onLoadMore clears it.
     */
    boolean isFresh = false;
    /**
     * One-based page index. On page 1 the list is cleared on success and no shown ids are sent.
     * Load-more and some refreshes raise it; it is lowered again when a later page comes back
     * empty or fails.
     */
    int currentPageIndex = 1;
    long lastFreshTime = 0;
    /**
     * Set once an empty ATTENTION result has started a NEARBY load, so an empty nearby result does
     * not start another. The two-argument loadData resets it.
     */
    private boolean nearbyFallback = false;

    /**
     * Entry point for user-driven loads: it resets the fallback flag and maps movementType to its
     * enum before requesting.
     */
    private void loadData(LocationInfo locationInfo, int action) {
        this.nearbyFallback = false;
        loadData(locationInfo, LoadMovementTypeEnum.getByCode(this.movementType), action);
    }

    /**
     * Factory for a list without an owner; initView later sets the viewTag as the root view's tag.
     */
    public static FragmentMovementList newInstance(int viewTag, int movementType) {
        FragmentMovementList fragmentMovementList = new FragmentMovementList();
        Bundle bundle = new Bundle();
        bundle.putInt("viewTag", viewTag);
        bundle.putInt("movementType", movementType);
        fragmentMovementList.setArguments(bundle);
        return fragmentMovementList;
    }

    /**
     * Factory for one user's list. viewTag is absent in this case, so initView tags the root with
     * 0.
     */
    public static FragmentMovementList newInstance(Long userId, int movementType) {
        FragmentMovementList fragmentMovementList = new FragmentMovementList();
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        bundle.putInt("movementType", movementType);
        fragmentMovementList.setArguments(bundle);
        return fragmentMovementList;
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_movement_list;
    }

    @Override
    public void initData() {
        // The arguments are read before the first load, so that load runs with the type and owner
        // the factory stored.
        this.movementType = getArguments().getInt("movementType");
        this.userId = getArguments().getLong("userId");
        loadData(RuntimeData.getInstance().getLocationInfo(), ACTION_REFRESH);
    }

    @Override
    public void initView() {
        this.mRootView.setTag(getArguments().getInt("viewTag"));
        this.superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(getContext()));
        this.layout = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE turns off automatic gap handling, so spans are re-measured manually on
        // scroll below.
        this.layout.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        this.mRecyclerView.setLayoutManager(this.layout);
        this.mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 8.0f)));
        boolean showDistance = true;
        // canEdit marks the user's own list and showDistance the nearby list; the adapter gets
        // both as separate flags.
        boolean canEdit = this.movementType == LoadMovementTypeEnum.MYSELF.getCode();
        if (this.movementType != LoadMovementTypeEnum.NEARBY.getCode()) {
            showDistance = false;
        }
        this.mAdapter = new AdapterMovementList(getContext(), this.dataList, canEdit, showDistance);
        this.mRecyclerView.setAdapter(this.mAdapter);
        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Spans are reassigned whenever scrolling starts or stops, because the gap
                // strategy above leaves gaps unfilled.
                FragmentMovementList.this.layout.invalidateSpanAssignments();
            }
        });
        this.mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override // com.lanveza.meet.ui.BaseRecyclerAdapter.OnItemClickListener
            public void onItemClick(int position, Object item) {
                // The detail screen opens only when InterceptUtil.LoginIntercept(true) returns
                // true. The whole Movement is passed as a Serializable extra under "movement".
                if (InterceptUtil.LoginIntercept(true)) {
                    Movement movement = FragmentMovementList.this.dataList.get(position);
                    Intent intent = new Intent(FragmentMovementList.this.getActivity(), MovementDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("movement", movement);
                    intent.putExtras(bundle);
                    FragmentMovementList.this.startActivity(intent);
                }
            }
        });
        this.mAdapter.setOnThumUpClick(new AdapterMovementList.OnThumUpClick() {
            @Override // com.lanveza.meet.ui.adapter.AdapterMovementList.OnThumUpClick
            public void onClick(View view) {
                int[] viewLocation = new int[2];
                int[] likeLayoutLocation = new int[2];
                view.getLocationOnScreen(viewLocation);
                FragmentMovementList.this.superLikeLayout.getLocationOnScreen(likeLayoutLocation);
                // x is the tapped view's centre in screen coordinates; y is its centre relative to
                // the like layout's top. Example: a 40x40 view at screen (100, 900) with the like
                // layout's top at 200 gives launch(120, 720).
                FragmentMovementList.this.superLikeLayout.launch(viewLocation[0] + (view.getWidth() / 2), (viewLocation[1] - likeLayoutLocation[1]) + (view.getHeight() / 2));
            }
        });
        this.mRefreshLayout.setOnRefreshListener(this);
        this.mRefreshLayout.setOnLoadMoreListener(this);
        this.mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Retry shows the loading state, then reloads through the same REFRESH path as the
                // first load.
                FragmentMovementList.this.mLoadingLayout.showLoading();
                FragmentMovementList.this.loadData(RuntimeData.getInstance().getLocationInfo(), ACTION_REFRESH);
            }
        });
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public void onRefresh(RefreshLayout refreshLayout) {
        // MYSELF always reloads page 1. Other types move to the next page only when 20 or more
        // items are shown, and isFresh makes that page go in front. Example: 20 items on page 1
        // gives page 2 with 20 shown ids. With 12 items the page stays at 1, so the success
        // handler clears the list and shows only the new result.
        if (InterceptUtil.LoginIntercept(true)) {
            this.clNoAttention.setVisibility(View.GONE);
            this.isFresh = true;
            if (this.movementType == LoadMovementTypeEnum.MYSELF.getCode()) {
                this.currentPageIndex = 1;
            } else if (this.dataList.size() >= 20) {
                this.currentPageIndex++;
            }
            loadData(RuntimeData.getInstance().getLocationInfo(), ACTION_REFRESH);
            return;
        }
        // Without login no request is made, but the header or footer is still closed so it does
        // not stay open.
        refreshLayout.closeHeaderOrFooter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChange(LocationEvent locationEvent) {
        // Reloads only for the NEARBY list, and only when the event carries a location and the
        // last request used latitude 0.0. The check compares the boxed Double, and the reload
        // starts again at page 1 with the event's location.
        if (locationEvent.getLocationInfo() != null && this.locationInfo.getLatitude().equals(0.0) && this.movementType == LoadMovementTypeEnum.NEARBY.getCode()) {
            this.isFresh = true;
            this.currentPageIndex = 1;
            loadData(locationEvent.getLocationInfo(), ACTION_REFRESH);
        }
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (InterceptUtil.LoginIntercept(true)) {
            this.isFresh = false;
            // The page goes up before the request; an empty or failed result lowers it again.
            this.currentPageIndex++;
            loadData(RuntimeData.getInstance().getLocationInfo(), ACTION_LOADMORE);
            return;
        }
        refreshLayout.closeHeaderOrFooter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent userLoginStatusChangeEvent) {
        // A login-state change reloads from page 1; isFresh keeps whatever value it last had.
        this.currentPageIndex = 1;
        loadData(RuntimeData.getInstance().getLocationInfo(), ACTION_REFRESH);
    }

    private void loadData(LocationInfo locationInfo, LoadMovementTypeEnum loadMovementTypeEnum, int action) {
        this.locationInfo = locationInfo;
        // Past page 1, the ids of every item in dataList go out as a JSON array; on page 1 the
        // array is empty.
        ArrayList<Long> shownIds = new ArrayList<>();
        if (this.currentPageIndex != 1) {
            for (Movement movement : this.dataList) {
                shownIds.add(movement.getId());
            }
        }
        this.mPresenter.loadMovementList(this.userId, JsonUtil.toJson(shownIds), this.locationInfo.getLatitude(), this.locationInfo.getLongitude(), loadMovementTypeEnum, this.currentPageIndex, action, this.lastFreshTime);
    }

    @Override // com.lanveza.meet.contract.FragmentMovementListContract.View
    public void loadMovementListSuccess(List<Movement> list) {
        // The pull header or footer is closed first, whatever the result.
        this.mRefreshLayout.closeHeaderOrFooter();
        if (this.dataList == null) {
            this.mLoadingLayout.showEmpty();
            return;
        }
        // Page 1 replaces the list, so earlier items are dropped before merging.
        if (this.currentPageIndex == 1) {
            this.dataList.clear();
        }
        // An empty later page shows a toast and moves the index back, so the next load-more asks
        // for the same page again.
        if (list.size() == 0) {
            if (this.currentPageIndex > 1) {
                ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
            }
            if (this.currentPageIndex > 1) {
                this.currentPageIndex--;
            }
        }
        // For refresh results, MYSELF replaces the list and other types put the new items first.
        // Example: shown [A, B] and result [C] gives [C, A, B]. Load-more appends instead.
        if (this.isFresh) {
            if (this.movementType == LoadMovementTypeEnum.MYSELF.getCode()) {
                this.dataList.clear();
                this.dataList.addAll(list);
            } else {
                // new items go in front of the ones already shown
                ArrayList<Movement> previousItems = new ArrayList<>();
                previousItems.addAll(this.dataList);
                this.dataList.clear();
                this.dataList.addAll(list);
                this.dataList.addAll(previousItems);
                previousItems.clear();
            }
        } else {
            this.dataList.addAll(list);
        }
        this.mAdapter.notifyDataSetChanged();
        // The empty or content view follows the merged list, not just the latest result.
        if (this.dataList.size() == 0) {
            this.mLoadingLayout.showEmpty();
        } else {
            this.mLoadingLayout.showContent();
        }
        // An empty ATTENTION list shows clNoAttention and loads NEARBY once at the same page,
        // reusing the stored location. The nearby items then fill this same list, and the flag
        // stops a second empty result from looping.
        if (this.dataList.size() == 0 && this.movementType == LoadMovementTypeEnum.ATTENTION.getCode() && !this.nearbyFallback) {
            this.clNoAttention.setVisibility(View.VISIBLE);
            this.nearbyFallback = true;
            loadData(this.locationInfo, LoadMovementTypeEnum.NEARBY, ACTION_REFRESH);
        }
    }

    @Override // com.lanveza.meet.contract.FragmentMovementListContract.View
    public void loadMovementListFailed(int code, String errorMessage) {
        // The error view appears only when nothing is shown; otherwise the existing items stay
        // visible and only the toast reports the failure.
        if (this.dataList.size() == 0) {
            this.mLoadingLayout.showError();
        }
        this.mRefreshLayout.closeHeaderOrFooter();
        ToastUtil.toastShortMessage(errorMessage);
        // Undoes the page step that was made before the request.
        if (this.currentPageIndex > 1) {
            this.currentPageIndex--;
        }
    }

    @Subscribe(code = Constants.MOVEMENT_PUBLISH_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onPublishMovementSuccess() {
        // Only the MYSELF list reacts. It goes through onRefresh, so the login check and the page
        // reset to 1 both apply.
        if (this.movementType == LoadMovementTypeEnum.MYSELF.getCode()) {
            onRefresh(this.mRefreshLayout);
        }
    }
}
