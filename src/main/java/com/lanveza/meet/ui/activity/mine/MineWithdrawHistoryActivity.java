/*
 * Shows the user's withdraw requests as a paged list with pull-to-refresh and load-more.
 * mCurrentPageIndex is the shared state: refresh resets it to 1, load-more increments it, and the
 * presenter replies through loadDataSuccess or loadDataFailure. Those two handlers step the index
 * back when a later page comes back empty or fails. The loading layout switches between content,
 * empty and error views based on the size of the accumulated list.
 */
package com.lanveza.meet.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.Withdraw;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.lanveza.meet.contract.ActivityMineWithdrawHistoryContract;
import com.lanveza.meet.presenter.mine.ActivityMineWithdrawHistoryPresenter;
import com.lanveza.meet.ui.adapter.AdapterMineWithdrawHistory;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录：分页列出我的提现申请
 */
public class MineWithdrawHistoryActivity extends BaseActivity<ActivityMineWithdrawHistoryPresenter> implements ActivityMineWithdrawHistoryContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    private AdapterMineWithdrawHistory mAdapter;
    /**
     * Holds every loaded page in order and is cleared only when a page-1 reply arrives.
     */
    private List<Withdraw> lists = new ArrayList<>();
    /**
     * One-based page number of the most recent request; the first load asks for page 1.
     */
    private int mCurrentPageIndex = 1;

    @Override
    public int onBindLayout() {
        return R.layout.activity_withdraw_history;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("提现记录");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterMineWithdrawHistory(this, lists);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Retry reuses the current page index, which the failure handler has already stepped back.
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

    private void loadData() {
        mPresenter.withdrawList(mCurrentPageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mCurrentPageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; an empty reply or a failure undoes the step.
        mCurrentPageIndex++;
        loadData();
    }

    @Override
    public void loadDataSuccess(List<Withdraw> withdrawList) {
        mRefreshLayout.closeHeaderOrFooter();
        // A page of 20 or more items counts as full and keeps load-more on, while a shorter page
        // turns it off; e.g. 20 items keeps it, 7 disables it.
        mRefreshLayout.setEnableLoadMore(withdrawList.size() >= 20);
        // Clearing here rather than in onRefresh keeps the old rows visible until the new first
        // page arrives.
        if (mCurrentPageIndex == 1) {
            lists.clear();
        }
        if (withdrawList.size() == 0) {
            if (mCurrentPageIndex > 1) {
                ToastUtil.noMoreData();
                // Example: page 3 comes back empty, so the index returns to 2 and a later
                // load-more asks for page 3 again.
                mCurrentPageIndex--;
            }
        }
        // Appending an empty page changes nothing, so the existing rows stay as they are.
        lists.addAll(withdrawList);
        mAdapter.notifyDataSetChanged();
        // The empty view appears only when nothing has loaded at all.
        if (lists.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }

    @Override
    public void loadDataFailure(int httpCode, String errorMessage) {
        // The error view replaces only an empty list; when rows are already shown, the toast alone
        // reports the failure.
        if (lists.size() == 0) {
            mLoadingLayout.showError();
        }
        mRefreshLayout.closeHeaderOrFooter();
        ToastUtil.toastShortMessage(errorMessage);
        // The index never drops below 1, so a failed refresh or first load retries page 1.
        if (mCurrentPageIndex > 1) {
            mCurrentPageIndex--;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
