/*
 * Searches users by keyword, page by page. A search tap or a pull-to-refresh resets to page 1, and
 * load-more advances the page; all three go through loadData, which reads the search box and calls
 * HttpModelUtil.searchUser. Results go to searchSuccess, which replaces the list on page 1 or
 * appends to it and enables load-more only after a full page of 20. Failures go to showMsg.
 * currentPageIndex is shared by these paths, which step it back on empty or failed pages. Tapping
 * a row opens PersonalDetailActivity with that user's id.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.BaseApplication;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.event.UserLoginStatusChangeEvent;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.adapter.AdapterSearchUser;
import com.lanveza.meet.util.HttpModelUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 搜索用户
 */

public class SearchUserActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;

    private AdapterSearchUser mAdapter;
    /**
     * Shared by reference with the adapter: it is changed in place and then announced with
     * notifyDataSetChanged.
     */
    private List<UserInfo> dataList = new ArrayList<>();
    /**
     * One-based page number sent with every search request.
     */
    private int currentPageIndex = 1;

    @OnClick(R.id.tv_btn_search)
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_search:
                // A new search starts again at page 1, so searchSuccess clears the old results.
                currentPageIndex = 1;
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        tvTopTitle.setText("搜索");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterSearchUser(this, dataList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<UserInfo>() {
            @Override
            public void onItemClick(int position, UserInfo item) {
                MeetUtils.startActivity(PersonalDetailActivity.class, "userId", item.getId());
            }
        });

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        // Shows the empty state before any search. Retry switches to loading and reruns loadData
        // with the current keyword.
        mLoadingLayout.showEmpty();
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                loadData();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent userLoginStatusChangeEvent) {
        // Redraws every row when a login status change event arrives; the event is delivered on
        // the main thread.
        mAdapter.notifyDataSetChanged();
    }

    public void loadData() {
        String keyWord = etSearchContent.getText().toString();
        // An empty box goes through showMsg, which also steps a page above 1 back, so a load-more
        // from page 1 that became page 2 returns to 1.
        if (StringUtil.empty(keyWord)){
            showMsg(0, "请输入搜索内容");
            return;
        }
        // keyWord is captured here, so a retry resends the same keyword even if the box has
        // changed since.
        HttpModelUtil.getInstance().searchUser(keyWord, currentPageIndex, new ResponseCallBack<List<UserInfo>>() {
            @Override
            public void onSuccess(List<UserInfo> data) {
                searchSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                // A retried request keeps its page; only a final failure steps it back.
                if (super.onFailed(code, msg)) {
                    return true;
                }
                showMsg(code, msg);
                return false;
            }

            @Override
            public void retry() {
                // Retries pass this same callback, so their failures also go through onFailed
                // above.
                HttpModelUtil.getInstance().searchUser(keyWord, currentPageIndex, this);
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads from the first page, replacing the list.
        currentPageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request; searchSuccess steps it back when that page comes back
        // empty, and showMsg steps it back when the request does not complete.
        currentPageIndex += 1;
        loadData();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_search_user;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    /**
     * 搜索用户成功回调
     */
    public void searchSuccess(List<UserInfo> data) {
        // Pages are assumed to hold 20 users: 13 results disables load-more, and 20 keeps it on.
        if (data.size() < 20){
            mRefreshLayout.setEnableLoadMore(false);
        }else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        // Ends whichever refresh or load-more animation is running.
        mRefreshLayout.closeHeaderOrFooter();
        if (currentPageIndex == 1) {
            dataList.clear();
        }

        // An empty later page shows the no-more-data toast and steps the index back, so the next
        // load-more asks for the same page again. An empty page 1 just leaves the list cleared.
        if (data.size() == 0 && currentPageIndex > 1){
            ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
            currentPageIndex -= 1;
        }

        dataList.addAll(data);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Never lowers the page below 1: on page 3 a failure returns it to 2, and on page 1 it stays
     * 1.
     */
    public void showMsg(int code, String msg) {
        mRefreshLayout.closeHeaderOrFooter();
        if (currentPageIndex > 1) {
            currentPageIndex -= 1;
        }
        ToastUtil.toastShortMessage(msg);
    }
}
