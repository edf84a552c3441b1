/*
 * Shows the user's shadow lovers in pages. initData and pull-to-refresh request page 1, load-more
 * requests the next page, and the presenter replies through loadSuccess or loadFailed.
 * currentPageIndex is the page cursor shared by these paths; it steps back when a later page fails
 * or comes back empty, so the next load-more asks for the same page again. When
 * LoginIntercept(false) returns false, the list is emptied and the empty state is shown instead of
 * sending a request.
 */
package com.lanveza.meet.ui.fragment.chat;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanveza.meet.BaseApplication;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.bean.ShadowLover;
import com.lanveza.meet.common.event.UserLoginStatusChangeEvent;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.lanveza.meet.contract.FragmentChatAttentionShadowLoverContract;
import com.lanveza.meet.presenter.FragmentChatAttentionShadowLoverPresenter;
import com.lanveza.meet.ui.adapter.AdapterMyShadowLover;
import com.lanveza.meet.util.InterceptUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的影子恋人列表，分页加载；点击行由 AdapterMyShadowLover 自己处理（去聊天）。
 */
public class FragmentChatAttentionShadowLover extends BaseFragment<FragmentChatAttentionShadowLoverPresenter>
        implements FragmentChatAttentionShadowLoverContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    /**
     * The same list instance is handed to the adapter, so each change here must be followed by
     * notifyDataSetChanged.
     */
    private List<ShadowLover> dataList = new ArrayList<>();
    private AdapterMyShadowLover mAdapter;
    /**
     * 1-based page number sent to the presenter.
     */
    int currentPageIndex = 1;

    @Override
    public int onBindLayout() {
        return R.layout.fragment_chat_attention_shadow_lover;
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AdapterMyShadowLover(getActivity(), dataList);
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
        // Advanced before the request; loadSuccess and loadFailed undo the step when it brings
        // nothing.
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
        // A login change restarts from page 1, which clears the list whenever
        // LoginIntercept(false) returns false.
        onRefresh(mRefreshLayout);
    }

    private void loadData() {
        if (!InterceptUtil.LoginIntercept(false)) {
            // Stops any running refresh or load-more indicator, since no presenter reply will come
            // to close it.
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
        mPresenter.loadMyShadowLoverList(currentPageIndex);
    }

    @Override
    public void loadSuccess(List<ShadowLover> list) {
        // 不足20条视为最后一页
        mRefreshLayout.setEnableLoadMore(list.size() >= 20);
        mRefreshLayout.closeHeaderOrFooter();
        // Page 1 replaces the list; later pages append to it.
        if (currentPageIndex == 1) {
            dataList.clear();
        }
        // Example: a final page of exactly 20 items leaves load-more on. The next request, for
        // page 3, returns 0 items, shows the toast and steps the cursor back to 2.
        if (list.size() == 0 && currentPageIndex > 1) {
            ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
            currentPageIndex--;
        }
        dataList.addAll(list);
        mAdapter.notifyDataSetChanged();
        if (dataList.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }

    @Override
    public void loadFailed(int httpCode, String errorMessage) {
        // The error view replaces the list only when nothing is shown; loaded rows stay visible,
        // with just the toast.
        if (dataList.size() == 0) {
            mLoadingLayout.showError();
        }
        mRefreshLayout.closeHeaderOrFooter();
        ToastUtil.toastShortMessage(errorMessage);
        // Example: load-more moves the cursor from 2 to 3, page 3 fails, and the cursor returns to
        // 2. Page 1 never drops to 0.
        if (currentPageIndex > 1) {
            currentPageIndex--;
        }
    }
}
