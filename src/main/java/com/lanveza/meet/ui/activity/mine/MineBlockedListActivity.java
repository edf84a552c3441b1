package com.lanveza.meet.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.BaseApplication;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.UserBlacklist;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.lanveza.meet.contract.ActivityMineBlockedListContract;
import com.lanveza.meet.presenter.mine.ActivityMineBlockedListPresenter;
import com.lanveza.meet.ui.adapter.AdapterMineBlockedList;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单：分页列出我拉黑的用户，点移除把该用户移出黑名单
 */
public class MineBlockedListActivity extends BaseActivity<ActivityMineBlockedListPresenter> implements ActivityMineBlockedListContract.View, OnRefreshListener, OnLoadMoreListener, AdapterMineBlockedList.OnDeleteBlockedListItemListener {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    private AdapterMineBlockedList mAdapter;

    private List<UserBlacklist> dataList = new ArrayList<>();

    /**
     * Pages start at 1. Load-more increments the page before requesting; it steps back when a
     * later page fails or comes back empty.
     */
    private int currentPageIndex = 1;

    /**
     * -1 means no removal is pending. Only one is tracked, so a second removal before the reply
     * overwrites it.
     */
    private int currentDeleteIndex = -1;

    @Override
    public int onBindLayout() {
        return R.layout.activity_mine_blocked_list;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("黑名单");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterMineBlockedList(this, dataList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter.setOnDeleteBlockedListItemListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Retry shows the loading state and requests the current page again.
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

    public void loadData() {
        mPresenter.myBlackList(currentPageIndex);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the success handler clear the list.
        currentPageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        currentPageIndex++;
        loadData();
    }

    @Override
    public void onDeleteItem(int position) {
        // The reply carries only a message, so the row to drop is remembered by index.
        currentDeleteIndex = position;
        mPresenter.removeBlackList(dataList.get(position).getTargetId());
    }

    @Override
    public void myBlackListSuccess(List<UserBlacklist> userList) {
        // A page of fewer than 20 rows is taken as the last, and load-more is turned off.
        if (userList.size() < 20) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        mRefreshLayout.closeHeaderOrFooter();
        // Page 1 replaces the list; later pages append to it.
        if (currentPageIndex == 1) {
            dataList.clear();
        }
        if (userList.size() == 0) {
            // An empty later page undoes the increment, so the next load-more asks for the same
            // page.
            if (currentPageIndex > 1) {
                ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
                currentPageIndex--;
            }
        }
        dataList.addAll(userList);
        mAdapter.notifyDataSetChanged();
        // The empty state shows only when no rows are listed at all.
        if (dataList.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }

    @Override
    public void myBlackListFailure(int code, String msg) {
        // The error view replaces the list only when it is empty. Otherwise the rows stay and only
        // a toast appears.
        if (dataList.size() == 0) {
            mLoadingLayout.showError();
        }
        ToastUtil.toastShortMessage(msg);
        mRefreshLayout.closeHeaderOrFooter();
        // Undoes the load-more increment; page 1 never goes lower.
        if (currentPageIndex > 1) {
            currentPageIndex--;
        }
    }

    @Override
    public void removeBlackListSuccess(String response) {
        // The bounds check skips the removal if the list no longer has that index, for example
        // after a refresh cleared it.
        if (currentDeleteIndex >= 0 && currentDeleteIndex < dataList.size()) {
            dataList.remove(currentDeleteIndex);
            mAdapter.notifyDataSetChanged();
        }
        currentDeleteIndex = -1;
        ToastUtil.toastShortMessage("已移出黑名单");
        if (dataList.size() == 0) {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void removeBlackListFailure(int code, String msg) {
        ToastUtil.toastShortMessage(msg);
    }
}
