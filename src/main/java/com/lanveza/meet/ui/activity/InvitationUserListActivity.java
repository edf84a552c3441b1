/*
 * Shows one paged list of invited users for the level passed in the intent, and loads each page
 * through the presenter. Refresh resets currentPageIndex to 1, and load-more increments it before
 * loadData requests that page. loadUserListSuccess clears the list only for page 1, appends the
 * results, and uses the result size to decide whether more pages exist. Tapping a row opens that
 * user's detail page.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanveza.meet.BaseApplication;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.UserInvitationInfo;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.lanveza.meet.contract.ActivityInvitationUserListContract;
import com.lanveza.meet.presenter.ActivityInvitationUserListPresenter;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.adapter.AdapterInvitationUserList;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class InvitationUserListActivity extends BaseActivity<ActivityInvitationUserListPresenter> implements ActivityInvitationUserListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    private AdapterInvitationUserList mAdapter;
    private List<UserInvitationInfo> dataList = new ArrayList<>();
    /**
     * level picks which tier of invitees is requested and is replaced in initData.
     * currentPageIndex is the 1-based page number sent to the presenter.
     */
    private int level = 1, currentPageIndex = 1;

    @Override
    public int onBindLayout() {
        return R.layout.activity_invitation_user_list;
    }


    @Override
    public void initView() {
        tvTopTitle.setText("我的盟友(" + level + "级)");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new AdapterInvitationUserList(this, dataList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<UserInvitationInfo>() {
            @Override
            public void onItemClick(int postion, UserInvitationInfo userInvitationInfo) {
                // The id is cast to long so the extra is stored as a long.
                MeetUtils.startActivity(PersonalDetailActivity.class, "userId", (long) userInvitationInfo.getId());
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Retry shows the spinner again and repeats the request for the current page.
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
        // A missing extra yields 0, which loadData treats as invalid.
        level = getIntent().getIntExtra("level", 0);
        loadData();
    }

    public void loadData() {
        // With no valid level, the method shows a toast and sends no request.
        if (level == 0) {
            ToastUtil.toastShortMessage("参数传递错误啦！");
            return;
        }
        mPresenter.loadInvitationUserList(currentPageIndex, level);
    }

    @Override
    public void loadUserListSuccess(List<UserInvitationInfo> list) {
        // A page with fewer than 20 items counts as the last one. For example, 20 results keep
        // load-more on and 7 turn it off.
        if (list.size() < 20) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        mRefreshLayout.closeHeaderOrFooter();
        // Page 1 replaces the list, which covers both the first load and pull-to-refresh. Later
        // pages are appended.
        if (currentPageIndex == 1) {
            dataList.clear();
        }
        if (list.size() == 0) {
            if (currentPageIndex > 1)
                ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
            // An empty later page steps the counter back so the next load-more asks for that page
            // again. For example, if page 3 comes back empty, the index returns to 2 and the next
            // swipe requests 3.
            if (currentPageIndex > 1) currentPageIndex--;
        }
        dataList.addAll(list);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // The empty view depends on the whole accumulated list, so an empty page 2 still shows the
        // rows from page 1.
        if (dataList.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }

    @Override
    public void showMsg(int code, String msg) {
        ToastUtil.toastShortMessage(msg);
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

}
