package com.lanveza.meet.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.CreditScoreHistory;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.lanveza.meet.contract.ActivityMineCreditContract;
import com.lanveza.meet.presenter.mine.ActivityMineCreditPresenter;
import com.lanveza.meet.ui.adapter.AdapterMineCredit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的信誉：当前信用分和分页的信用分变动记录
 */
public class MineCreditActivity extends BaseActivity<ActivityMineCreditPresenter> implements ActivityMineCreditContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_credit_score)
    TextView tvCreditScore;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    private AdapterMineCredit mAdapter;
    private List<CreditScoreHistory> lists = new ArrayList<>();
    private int mCurrentPageIndex = 1;

    @Override
    public int onBindLayout() {
        return R.layout.activity_credit;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("我的信誉");
        // The score is read once from the cached user info and is not updated when the history
        // reloads.
        tvCreditScore.setText("信用分 · " + RuntimeData.getInstance().getUserInfo().getCreditScore() + "分");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterMineCredit(this, lists);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Retry refetches the current page index, not necessarily page 1.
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
        mPresenter.loadCreditScoreHistory(mCurrentPageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is cleared only when page 1 arrives, so old rows stay visible until then.
        mCurrentPageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is advanced before the request and rolled back if the page is empty or fails.
        mCurrentPageIndex++;
        loadData();
    }

    @Override
    public void loadUserListSuccess(List<CreditScoreHistory> creditScoreHistoryList) {
        mRefreshLayout.closeHeaderOrFooter();
        // A page shorter than 20 is taken as the last and turns load-more off; 20 rows keep it on,
        // 19 turn it off.
        mRefreshLayout.setEnableLoadMore(creditScoreHistoryList.size() >= 20);
        if (mCurrentPageIndex == 1) {
            lists.clear();
        }
        // An empty first page keeps the index at 1 and falls through to the empty state.
        if (creditScoreHistoryList.size() == 0) {
            if (mCurrentPageIndex > 1) {
                ToastUtil.noMoreData();
                mCurrentPageIndex--;
            }
        }
        lists.addAll(creditScoreHistoryList);
        mAdapter.notifyDataSetChanged();
        if (lists.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }

    @Override
    public void loadUserListFailed(int code, String msg) {
        // The error state replaces the screen only when nothing is shown; otherwise only a toast
        // appears.
        if (lists.size() == 0) {
            mLoadingLayout.showError();
        }
        mRefreshLayout.closeHeaderOrFooter();
        ToastUtil.toastShortMessage(msg);
        // Undoing the increment makes the next load-more ask for the same page again.
        if (mCurrentPageIndex > 1) {
            mCurrentPageIndex--;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
