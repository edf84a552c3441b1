/*
 * Pages through the user's bottle sessions. initView wires the adapter over dataList plus refresh,
 * load-more and retry, initData requests page 1, and loadData hands currentPageIndex to the
 * presenter. The reply arrives in loadDataSuccess or loadDataFailed, which replace or extend
 * dataList, pick the empty, error or content view and take back the page step when a later page is
 * empty or fails.
 */
package com.lanveza.meet.ui.fragment.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanveza.meet.BaseApplication;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.bean.PrivateMessageSessionList;
import com.lanveza.meet.common.event.UserLoginStatusChangeEvent;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.lanveza.meet.contract.FragmentMessengerBottleContract;
import com.lanveza.meet.presenter.FragmentMessengerBottlePresenter;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.activity.MessengeerBottleChatActivity;
import com.lanveza.meet.ui.adapter.AdapterPrivateMessage;
import com.lanveza.meet.util.InterceptUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 漂流瓶：我的漂流瓶会话列表，分页加载；点击进入该会话（MessengeerBottleChatActivity 读 privateMessageListInfo）。
 */
public class FragmentMessengerBottle extends BaseFragment<FragmentMessengerBottlePresenter>
        implements FragmentMessengerBottleContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    /**
     * The shown list. It is cleared on page 1 or on logout and appended to on later pages, and
     * each change is followed by notifyDataSetChanged.
     */
    private List<PrivateMessageSessionList> dataList = new ArrayList<>();
    private AdapterPrivateMessage mAdapter;
    /**
     * Page number for the next request, starting at 1. It moves up only in onLoadMore and moves
     * back down when that page brings no rows or fails.
     */
    int currentPageIndex = 1;

    @Override
    public int onBindLayout() {
        return R.layout.fragment_messenger_bottle;
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AdapterPrivateMessage(getActivity(), dataList);
        mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<PrivateMessageSessionList>() {
            @Override
            public void onItemClick(int position, PrivateMessageSessionList data) {
                Intent intent = new Intent(getActivity(), MessengeerBottleChatActivity.class);
                Bundle bundle = new Bundle();
                // The whole session goes to the chat screen as a Parcelable under
                // privateMessageListInfo, so this key must match the one the reader uses.
                bundle.putParcelable("privateMessageListInfo", data);
                intent.putExtras(bundle);
                MeetUtils.startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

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

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        currentPageIndex++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPageIndex = 1;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent event) {
        // Goes through onRefresh so the page resets to 1 before loading.
        onRefresh(mRefreshLayout);
    }

    private void loadData() {
        if (!InterceptUtil.LoginIntercept(false)) {
            // Without a login no presenter callback will come, so this branch itself closes the
            // spinner, empties the list and resets to page 1.
            mRefreshLayout.closeHeaderOrFooter();
            dataList.clear();
            // initData runs before initView creates the adapter
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            currentPageIndex = 1;
            mLoadingLayout.showEmpty();
            return;
        }
        mPresenter.loadData(currentPageIndex);
    }

    @Override
    public void loadDataSuccess(List<PrivateMessageSessionList> list) {
        // 不足20条视为最后一页
        mRefreshLayout.setEnableLoadMore(list.size() >= 20);
        mRefreshLayout.closeHeaderOrFooter();
        // Example: a refresh returning 12 rows clears the list, shows those 12 and turns load-more
        // off, because 12 < 20.
        if (currentPageIndex == 1) {
            dataList.clear();
        }
        // Page 2 coming back empty shows the no-more-data toast and sets the index back to 1,
        // leaving the list unchanged.
        if (list.size() == 0 && currentPageIndex > 1) {
            ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
            currentPageIndex--;
        }
        dataList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // Decided on the whole list, so an empty later page after filled ones still shows content.
        if (dataList.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }

    @Override
    public void loadDataFailed(int code, String errorMessage) {
        // Rows already on screen stay, and the failure shows only as a toast.
        if (dataList.size() == 0) {
            mLoadingLayout.showError();
        }
        mRefreshLayout.closeHeaderOrFooter();
        ToastUtil.toastShortMessage(errorMessage);
        // Takes back the load-more step so a retry asks for the same page; page 1 stays at 1.
        if (currentPageIndex > 1) {
            currentPageIndex--;
        }
    }
}
