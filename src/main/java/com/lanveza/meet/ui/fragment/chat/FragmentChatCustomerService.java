/*
 * Shows the account's customer-service sessions a page at a time. initView builds the adapter over
 * dataList and hooks pull-to-refresh, load-more and the retry button to loadData, which initData
 * also calls for the first page. loadData asks the presenter for currentPageIndex, and the answer
 * comes back through loadDataSuccess or loadDataFailed. Those callbacks merge the page into
 * dataList, switch the loading layout and undo the page step when a later page is empty or fails.
 */
package com.lanveza.meet.ui.fragment.chat;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanveza.meet.BaseApplication;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.bean.CustomerServiceMessageSessionList;
import com.lanveza.meet.common.event.UserLoginStatusChangeEvent;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.lanveza.meet.contract.FragmentChatCustomerServiceContract;
import com.lanveza.meet.presenter.FragmentChatCustomerServicePresenter;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.adapter.AdapterCustomerServiceMessage;
import com.lanveza.meet.util.InterceptUtil;
import com.lanveza.meet.util.ToChatActivityUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服消息：本客服账号的会话列表，分页加载；点击进入客服聊天。只在客服账号的消息标签里出现（见 FragmentChat）。
 */
public class FragmentChatCustomerService extends BaseFragment<FragmentChatCustomerServicePresenter>
        implements FragmentChatCustomerServiceContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    /**
     * Changed in place and always followed by notifyDataSetChanged: page 1 replaces its contents,
     * later pages append to it.
     */
    private List<CustomerServiceMessageSessionList> dataList = new ArrayList<>();
    private AdapterCustomerServiceMessage mAdapter;
    /**
     * The 1-based page requested next. onLoadMore raises it before the request, and the result
     * callbacks lower it again when that page brings nothing or fails.
     */
    int currentPageIndex = 1;

    @Override
    public int onBindLayout() {
        return R.layout.fragment_chat_customer_service;
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AdapterCustomerServiceMessage(getActivity(), dataList);
        mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<CustomerServiceMessageSessionList>() {
            @Override
            public void onItemClick(int position, CustomerServiceMessageSessionList data) {
                // Opens the customer-service chat using the session's sender and receiver ids.
                ToChatActivityUtil.goCustomerSerivceChat(getActivity(), data.getSenderId(), data.getReceiverId());
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the current page index, which a failed load-more has already stepped
                // back.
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
        // Any login change restarts from page 1. After a logout, loadData empties the list instead
        // of sending a request.
        onRefresh(mRefreshLayout);
    }

    private void loadData() {
        if (!InterceptUtil.LoginIntercept(false)) {
            // Stops a running header or footer spinner, since no presenter callback will arrive to
            // close it.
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
        // 不按用户或付费状态筛选
        mPresenter.loadData(null, null, currentPageIndex);
    }

    @Override
    public void loadDataSuccess(List<CustomerServiceMessageSessionList> list) {
        // 不足20条视为最后一页
        mRefreshLayout.setEnableLoadMore(list.size() >= 20);
        mRefreshLayout.closeHeaderOrFooter();
        // Example: a refresh returns 20 rows, so dataList is cleared, holds those 20 and load-more
        // stays on. The next page returns 5, which are appended, and load-more turns off.
        if (currentPageIndex == 1) {
            dataList.clear();
        }
        // A later page with no rows keeps the current list and steps back. Page 3 returning
        // nothing leaves the index at 2, so the next load-more asks for page 3 again.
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
    public void loadDataFailed(int code, String errorMessage) {
        // The error view replaces the list only when nothing is shown. Otherwise the earlier rows
        // stay and only the toast reports the failure.
        if (dataList.size() == 0) {
            mLoadingLayout.showError();
        }
        mRefreshLayout.closeHeaderOrFooter();
        ToastUtil.toastShortMessage(errorMessage);
        // Undoes the step from onLoadMore; page 1 is never lowered.
        if (currentPageIndex > 1) {
            currentPageIndex--;
        }
    }
}
