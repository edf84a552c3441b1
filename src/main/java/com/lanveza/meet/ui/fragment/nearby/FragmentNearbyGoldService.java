/*
 * Shows nearby gold-service posts in a two-column staggered grid, paged from the presenter by
 * location, with pull-to-refresh and load-more. loadData is the single entry point for requests
 * and stores the location it is given. The presenter replies through loadGoldServiceListSuccess or
 * loadGoldServiceListFailed, which merge the page into dataList, adjust currentPageIndex and
 * switch the loading layout. hasServicerUserIds is rebuilt from dataList after each success and is
 * sent as JSON with the next request. Location and login events from the bus trigger reloads. Past
 * the first page, paging can require a paying user unless the free-module flag is set.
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
import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.event.LocationEvent;
import com.lanveza.meet.common.event.UserLoginStatusChangeEvent;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.util.DensityUtils;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.lanveza.meet.common.widget.SpaceItemDecoration;
import com.lanveza.meet.config.SpConfig;
import com.lanveza.meet.contract.FragmentNearbyGoldServiceContract;
import com.lanveza.meet.presenter.FragmentNearbyGoldServicePresenter;
import com.lanveza.meet.sdk.lbs.LocationInfo;
import com.lanveza.meet.sdk.umeng.statistic.enums.PageName;
import com.lanveza.meet.sdk.umeng.statistic.enums.UserAction;
import com.lanveza.meet.sdk.umeng.statistic.event.UserActionEvent;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.activity.PersonalDetailActivity;
import com.lanveza.meet.ui.adapter.AdapterNearbyGoldService;
import com.lanveza.meet.util.InterceptUtil;
import com.lanveza.meet.util.ToChatActivityUtil;
import com.lanveza.meet.util.UserActionEventUploadUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentNearbyGoldService extends BaseFragment<FragmentNearbyGoldServicePresenter> implements
    FragmentNearbyGoldServiceContract.View, OnRefreshListener, OnLoadMoreListener {

  @BindView(R.id.rl_recycler) RecyclerView mRecyclerView;
  @BindView(R.id.srl_refresh) SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.loading_layout) LoadingLayout mLoadingLayout;
  @BindView(R.id.tv_expand) TextView tvExpand;
  @BindView(R.id.tip_txt) TextView tvExpandContent;
  /**
   * Kept as a field so the scroll listener can clear its span assignments.
   */
  private StaggeredGridLayoutManager layout;
  private BaseRecyclerAdapter mAdapter;
  private List<PublishContent> dataList = new ArrayList<>();
  /**
   * Voice filter passed to the presenter; it stays -1 until initData reads it from the arguments.
   */
  int canVoice = -1;
  boolean isFresh = false;
  /**
   * The 1-based page to request next. Refresh and load more bump it, and a failure or an empty
   * later page rolls it back.
   */
  int currentPageIndex = 1;
  /**
   * Post ids sent as JSON with each request. The list is emptied on page 1 and on refresh, then
   * rebuilt after each success.
   */
  List<Long> hasServicerUserIds = new ArrayList<>();

  @OnClick({ R.id.tv_expand }) public void viewClick(View v) {
    switch (v.getId()) {
      case R.id.tv_expand:
        // Flips the visibility of the tips text, sets the button label from the new visibility and
        // stores whether the tips are now closed, so initView restores the same state next time.
        tvExpandContent.setVisibility(tvExpandContent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        tvExpand.setText(tvExpandContent.getVisibility() == View.VISIBLE ? "收起" : "展开");
        if (tvExpand.getText().toString().equals("收起")) {
          SpConfig.getInstance().setHasCloseGoldServiceTips(false);
        } else {
          SpConfig.getInstance().setHasCloseGoldServiceTips(true);
        }
        break;
    }
  }

  public static FragmentNearbyGoldService newInstance(int viewTag, int canVoice) {
    FragmentNearbyGoldService fragmentNearbyGoldService = new FragmentNearbyGoldService();
    Bundle bundle = new Bundle();
    bundle.putInt("viewTag", viewTag);
    bundle.putInt("goldServiceCanVoice", canVoice);
    fragmentNearbyGoldService.setArguments(bundle);
    return fragmentNearbyGoldService;
  }

  @Override public void initView() {
    mRootView.setTag(getArguments().getInt("viewTag"));
    // The tips start expanded unless the user closed them earlier.
    if (!SpConfig.getInstance().isCloseGoldServiceTips()) {
      tvExpandContent.setVisibility(View.VISIBLE);
      tvExpand.setText("收起");
    } else {
      tvExpandContent.setVisibility(View.GONE);
      tvExpand.setText("展开");
    }
    tvExpandContent.setText(Html.fromHtml(RuntimeData.getInstance().getSystemConfigClient().getGoldServiceTips()));
    layout = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    // 设置间隔策略
    layout.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
    mRecyclerView.setLayoutManager(layout);
    SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(
        DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 8));
    mRecyclerView.addItemDecoration(spaceItemDecoration);
    mAdapter = new AdapterNearbyGoldService(getContext(), dataList);
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Span assignments are cleared each time the scroll state changes, so items are placed
        // into columns again.
        layout.invalidateSpanAssignments();
      }
    });
    mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override public void onItemClick(int position, Object item) {
        // Nothing happens unless the login check passes. Girls open the poster's detail page;
        // everyone else logs a click event with the post id and opens a chat with the poster.
        if (InterceptUtil.LoginIntercept(true)) {
          PublishContent publishContent = dataList.get(position);
          if (RuntimeData.getInstance().getGender() == GenderEnum.GIRL) {
            MeetUtils.startActivity(PersonalDetailActivity.class, "userId", publishContent.getUserId().longValue());
          } else {
            UserActionEventUploadUtils.userActionUpload(
                UserActionEvent.builder().action(UserAction.CLICK_GOLD_SERVICE).info(publishContent.getId() + "")
                    .pageName(PageName.GOLD_SERVICE).build());
            ToChatActivityUtil.goWithInfo(getActivity(), publishContent.getUserId() + "", publishContent.getNickname(),
                AvatarConvertUtil.convert(publishContent.getPhotos()));
          }
        }
      }
    });
    mRefreshLayout.setOnRefreshListener(this);
    mRefreshLayout.setOnLoadMoreListener(this);

    mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Retry uses the current runtime location, which may still be null; in that case loadData
        // only closes the spinner.
        mLoadingLayout.showLoading();
        loadData(RuntimeData.getInstance().getLocationInfo());
      }
    });
  }

  @Override public void initData() {
    canVoice = getArguments().getInt("goldServiceCanVoice");
    loadData(RuntimeData.getInstance().getLocationInfo());
  }

  @Override public void onRefresh(RefreshLayout refreshLayout) {
    // From page 2 onward, while the free-module flag is 0, a failed payment check closes the
    // spinner and returns without changing any state.
    if (currentPageIndex >= 2
        && RuntimeData.getInstance().getSystemConfigClient().getIsOpenSomeModuleFree()
        == 0) {
      // 需要会员才能翻页
      if (!InterceptUtil.PayMentUserIntercept(true)) {
        mRefreshLayout.closeHeaderOrFooter();
        return;
      }
    }
    isFresh = true;
    hasServicerUserIds.clear();
    // The page only advances once at least 20 items are held and a location exists; otherwise the
    // same page is requested again. The success handler then puts the results ahead of the
    // existing items.
    if (dataList.size() >= 20 && RuntimeData.getInstance().getLocationInfo() != null) currentPageIndex++;
    loadData(RuntimeData.getInstance().getLocationInfo());
  }

  /**
   * The last location passed to loadData, which may be null.
   */
  LocationInfo locationInfo;

  @Subscribe(threadMode = ThreadMode.MAIN) public void onLocationChange(LocationEvent event) {
    // A location event reloads only when no location is stored yet or the stored latitude is 0, so
    // later moves do not trigger a request.
    if (event.getLocationInfo() != null && (locationInfo == null || locationInfo.getLatitude().equals(0d))) {
      loadData(event.getLocationInfo());
    }
  }

  @Override public void onLoadMore(RefreshLayout refreshLayout) {
    if (currentPageIndex >= 2
        && RuntimeData.getInstance().getSystemConfigClient().getIsOpenSomeModuleFree()
        == 0) {
      // 需要会员才能翻页
      if (!InterceptUtil.PayMentUserIntercept(true)) {
        mRefreshLayout.closeHeaderOrFooter();
        return;
      }
    }

    isFresh = false;
    // Without a location the page is not advanced, and loadData only closes the footer.
    if (RuntimeData.getInstance().getLocationInfo() != null) currentPageIndex++;
    loadData(RuntimeData.getInstance().getLocationInfo());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUserLoginStatusChange(UserLoginStatusChangeEvent event) {
    // A login change restarts at page 1, which empties the exclusion list and, on success,
    // replaces dataList.
    currentPageIndex = 1;
    loadData(RuntimeData.getInstance().getLocationInfo());
  }

  /**
   * With a null location nothing is requested and only the refresh spinner is closed. On page 1 the exclusion list is emptied first so the server sees no previous
   * ids.
   */
  private void loadData(LocationInfo locationInfo) {
    this.locationInfo = locationInfo;
    if (this.locationInfo != null) {
      if (currentPageIndex == 1) {
        hasServicerUserIds.clear();
      }
      mPresenter.loadNearbyGoldServiceList(this.locationInfo.getLatitude(), this.locationInfo.getLongitude(), canVoice,
          currentPageIndex, JsonUtil.toJson(hasServicerUserIds));
    } else if (mRefreshLayout != null) {
      mRefreshLayout.closeHeaderOrFooter();
    }
  }

  @Override public void loadGoldServiceListSuccess(List<PublishContent> publishContentList) {
    mRefreshLayout.closeHeaderOrFooter();
    // A page-1 result replaces everything that was shown.
    if (currentPageIndex == 1) {
      dataList.clear();
    }
    // An empty later page shows a toast and steps the page back. For example, if page 3 comes back
    // empty the counter returns to 2, so the next load more asks for page 3 again.
    if (publishContentList.size() == 0) {
      if (currentPageIndex > 1) {
        ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
      }
      if (currentPageIndex > 1) {
        currentPageIndex = currentPageIndex - 1;
      }
    }
    // Refresh puts the new page ahead of the existing items, while load more appends it. Example:
    // with 20 items held and 5 returned by a refresh, the list becomes the 5 new items followed by
    // the 20 old ones.
    if (isFresh) {
      List<PublishContent> tempPublishContentList = new ArrayList<>();
      tempPublishContentList.addAll(dataList);
      dataList.clear();
      dataList.addAll(publishContentList);
      dataList.addAll(tempPublishContentList);
      tempPublishContentList.clear();
    } else {
      dataList.addAll(publishContentList);
    }
    mAdapter.notifyDataSetChanged();
    if (dataList.size() > 0) {
      // Rebuilt from the whole list on every success. The post ids of users below the configured
      // customer-service maximum are collected.
      hasServicerUserIds.clear();
      for (PublishContent publishContent : dataList) {
        if (publishContent.getUserId()
            < RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue()) {
          hasServicerUserIds.add(publishContent.getId());
        }
      }
    }
    // The empty view appears only when the merged list has no items at all.
    if (dataList.size() == 0) {
      mLoadingLayout.showEmpty();
    } else {
      mLoadingLayout.showContent();
    }
  }

  @Override public void loadGoldServiceListFailed(int code, String msg) {
    // The error screen appears only when nothing is shown yet; otherwise the current items stay
    // visible.
    if (dataList.size() == 0) mLoadingLayout.showError();
    mRefreshLayout.closeHeaderOrFooter();
    ToastUtil.toastShortMessage(msg);
    if (currentPageIndex > 1) {
      currentPageIndex = currentPageIndex - 1;
    }
  }

  @Override public int onBindLayout() {
    return R.layout.fragment_nearby_gold_service;
  }
}
