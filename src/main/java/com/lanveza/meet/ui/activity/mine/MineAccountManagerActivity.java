/*
 * Lists the accounts returned by the presenter's loadBindAccount and lets the user pick one.
 * Picking a row fetches that user's full info by id. When the screen was launched with
 * forSelectAccount, the info goes back to the caller under result code 1000 and the screen closes;
 * otherwise it is handed to UserInfoHandleUtil.OnUserInfoFresh. The list is fetched whole, so
 * refresh reloads everything and load-more only closes the footer. The adapter and this activity
 * share dataList, which is refilled in place on each success.
 */
package com.lanveza.meet.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.event.UserLoginStatusChangeEvent;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.lanveza.meet.contract.ActivityMineAccountManagerContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.presenter.mine.ActivityMineAccountManagerPresenter;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.adapter.AdapterMineAccountManager;
import com.lanveza.meet.util.HttpModelUtil;
import com.lanveza.meet.util.UserInfoHandleUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MineAccountManagerActivity extends BaseActivity<ActivityMineAccountManagerPresenter> implements ActivityMineAccountManagerContract.View, OnRefreshListener, OnLoadMoreListener, AdapterMineAccountManager.OnDeleteBlockedListItemListener {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    private AdapterMineAccountManager mAdapter;

    /**
     * Created here so the adapter built in initView receives a live list. Success handlers refill
     * this same object rather than replacing it.
     */
    private List<UserInfo> dataList = new ArrayList<>();

    private int currentDeleteIndex = -1;

    boolean isSelectAccount = false;

    @Override
    public int onBindLayout() {
        return R.layout.activity_account_manager;
    }

    @Override
    public void initView() {
        // The mode is read here, before any click can happen, because the click callback checks
        // isSelectAccount to choose between returning the account and passing it on.
        isSelectAccount = getIntent().getBooleanExtra("forSelectAccount", false);
        if (isSelectAccount){
            tvTopTitle.setText("账号选择");
        }else{
            tvTopTitle.setText("账号切换(内测)");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterMineAccountManager(this, dataList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<UserInfo>() {
            @Override
            public void onItemClick(int pos, UserInfo data) {
                // The row's UserInfo supplies only the id. The callback receives a newly fetched
                // object, and that object is what gets returned or passed on.
                HttpModelUtil.getInstance().getUserInfoById(data.getId(), new ResponseCallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        if (isSelectAccount) {
                            Intent intent = new Intent();
                            Bundle bundle=new Bundle();
                            // The caller reads the chosen account from the bundle under the key
                            // userInfo. Back navigation sends the same result code with no intent,
                            // so the caller must check for null data.
                            bundle.putSerializable( "userInfo",data);
                            intent.putExtras(bundle);
                            setResult(1000, intent);
                            finish();
                        }else{
                            UserInfoHandleUtil.OnUserInfoFresh(data);
                        }
                    }

                    @Override
                    public boolean onFailed(int code, String msg) {
                        return super.onFailed(code, msg);
                    }

                    @Override
                    public void retry() {
                        // Retry reissues the same request with this same callback, so success and
                        // failure handling stay unchanged.
                        HttpModelUtil.getInstance().getUserInfoById(data.getId(), this);
                    }
                });
            }
        });
        mAdapter.setOnDeleteBlockedListItemListener(this);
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

    /**
     * Runs on the main thread and redraws all rows without asking the presenter to reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        loadData();
    }

    public void loadData(){
        mPresenter.loadBindAccount();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        setResult(1000, null);
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // loadBindAccount takes no page, so load-more has nothing to fetch and just ends the
        // footer animation.
        mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void onDeleteItem(int position) {
        ToastUtil.toastShortMessage("暂未开放!");
    }

    @Override
    public void loadBindAccountSuccess(List<UserInfo> dataList) {
        // The parameter shadows the field, so the field is written through this.dataList. Fewer
        // than 20 rows turns load-more off.
        if (dataList.size() < 20) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        mRefreshLayout.closeHeaderOrFooter();
        this.dataList.clear();
        this.dataList.addAll(dataList);
        // Guards against a response that arrives before initView has created the adapter.
        if (mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }

        if (this.dataList.size() == 0){
            mLoadingLayout.showEmpty();
        }else {
            mLoadingLayout.showContent();
        }
    }

    @Override
    public void showMsg(int code,String msg) {
        // A failure keeps the current rows; it only ends the refresh animation and shows the
        // message.
        mRefreshLayout.closeHeaderOrFooter();
        ToastUtil.toastShortMessage(msg);
    }
}
