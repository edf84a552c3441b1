/*
 * Shows a paged bill list, optionally limited to one payment category taken from the launching
 * intent's payFor extra; -1 means no limit. Refresh, load-more and the retry button all go through
 * loadData, which asks the presenter for the page in mCurrentPageIndex. The presenter answers
 * through loadUserListSuccess or loadUserListFailed. Pages are merged into lists, which the
 * adapter shares, so after each merge the adapter is only told to redraw.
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
import com.lanveza.meet.common.bean.Bill;
import com.lanveza.meet.common.enums.PayForEnum;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.lanveza.meet.contract.ActivityMineAccountContract;
import com.lanveza.meet.presenter.mine.ActivityMineAccountPresenter;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.adapter.AdapterMineAccount;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MineAccountActivity extends BaseActivity<ActivityMineAccountPresenter> implements ActivityMineAccountContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    private BaseRecyclerAdapter mAdapter;
    private List<Bill> lists;

    /**
     * One-based page number. It is advanced before a load-more request and rolled back when that
     * page fails or comes back empty.
     */
    private int mCurrentPageIndex = 1;

    private int payFor = -1;

    @Override
    public int onBindLayout() {
        return R.layout.activity_account;
    }

    @Override
    public void initView() {
        if (payFor != -1) {
            // The title joins the category description from PayForEnum with a fixed suffix; with
            // no category a fixed full title is used.
            tvTopTitle.setText(PayForEnum.getByCode(payFor).getDesc() + "明细");
        } else {
            tvTopTitle.setText("账单明细");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterMineAccount(this, lists);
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
        lists = new ArrayList<>();
        payFor = getIntent().getIntExtra( "payFor", -1);
        loadData();
    }

    private void loadData() {
        mPresenter.loadAccount(payFor,mCurrentPageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mCurrentPageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request so that loadData fetches the next page; the result handlers
        // undo this on failure or empty data.
        mCurrentPageIndex ++;
        loadData();
    }

    @Override
    public void loadUserListSuccess(List<Bill> dataList) {
        mRefreshLayout.closeHeaderOrFooter();
        // A page shorter than 20 rows is taken as the last one, so load-more is turned off. For
        // example, 20 rows keep it on and 7 rows turn it off.
        if (dataList.size() < 20) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }

        // A result for page 1 replaces the list, which covers both the first load and
        // pull-to-refresh.
        if (mCurrentPageIndex == 1){
            lists.clear();
        }

        if (dataList.size() == 0){
            ToastUtil.noMoreData();
            // Example: load-more on page 3 returns nothing, so the index goes back to 2 and the
            // next load-more asks for page 3 again.
            if (mCurrentPageIndex > 1){
                mCurrentPageIndex--;
            }
        }

        lists.addAll(dataList);
        mAdapter.notifyDataSetChanged();
        if (lists.size() == 0){
            mLoadingLayout.showEmpty();
        }else {
            mLoadingLayout.showContent();
        }
    }

    @Override
    public void loadUserListFailed(int code, String msg) {
        // The error view appears only when nothing is shown yet. With rows already on screen, a
        // toast is shown and the list stays.
        if (lists.size()==0){
            mLoadingLayout.showError();
        }
        mRefreshLayout.closeHeaderOrFooter();
        ToastUtil.toastShortMessage(msg);
        if (mCurrentPageIndex > 1){
            mCurrentPageIndex--;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
