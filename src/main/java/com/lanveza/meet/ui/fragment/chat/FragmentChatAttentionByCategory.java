package com.lanveza.meet.ui.fragment.chat;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanveza.meet.BaseApplication;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.bean.Attention;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.AttentionCategoryEnum;
import com.lanveza.meet.common.event.AttentionUnreadUpdateEvent;
import com.lanveza.meet.common.event.UserLoginStatusChangeEvent;
import com.lanveza.meet.common.event.VisitMeEvent;
import com.lanveza.meet.common.rxbus2.RxBus;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.lanveza.meet.contract.FragmentChatAttentionByCategoryContract;
import com.lanveza.meet.presenter.FragmentChatAttentionByCategoryPresenter;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.activity.PersonalDetailActivity;
import com.lanveza.meet.ui.adapter.AdapterAttention;
import com.lanveza.meet.util.InterceptUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentChatAttentionByCategory extends BaseFragment<FragmentChatAttentionByCategoryPresenter>
        implements FragmentChatAttentionByCategoryContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    private List<Attention> dataList = new ArrayList<>();
    private AttentionCategoryEnum category = AttentionCategoryEnum.UNKNOWN;
    private BaseRecyclerAdapter mAdapter;
    /**
     * Pages are 1-based. The value is bumped before a load-more request and rolled back when that
     * page fails or comes back empty.
     */
    int currentPageIndex = 1;


    /**
     * The int is passed through to AttentionCategoryEnum.getByCode in initData.
     */
    public static FragmentChatAttentionByCategory newInstance(int category) {
        FragmentChatAttentionByCategory fragment = new FragmentChatAttentionByCategory();
        Bundle bundle = new Bundle();
        bundle.putInt("attentionCategory", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_chat_attention_by_category;
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AdapterAttention(getActivity(), dataList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<Attention>() {
            @Override
            public void onItemClick(int position, Attention attention) {
                // Entries in my own likes open the target user directly, with no payment check and
                // no read marking.
                if (category == AttentionCategoryEnum.ME_LIKE) {
                    MeetUtils.startActivity(PersonalDetailActivity.class, "userId", attention.getTargetId());
                    return;
                }
                // Opening an incoming entry requires either that the local payment intercept is
                // off or that the payment check passes.
                if (!RuntimeData.getInstance().isOpenLocalPaymentIntercept() || InterceptUtil.PayMentUserIntercept(true)) {
                    // LIKE_ME sends read status 0 and other categories send 1. On success the
                    // local row is set to read in either case.
                    int readStatus = 1;

                    if (category == AttentionCategoryEnum.LIKE_ME) {
                        readStatus = 0;
                    }
                    mPresenter.readAttention(attention.getId(), readStatus, new FragmentChatAttentionByCategoryPresenter.OnReadStatusListener() {
                        @Override
                        public void onReadSuccess() {
                            // Indexed by the click position at request time. If the list is
                            // refreshed before the reply, a different row may be marked.
                            dataList.get(position).setIsRead(1);
                            mAdapter.notifyDataSetChanged();
                            computeUnreadCount();
                        }
                    });
                    MeetUtils.startActivity(PersonalDetailActivity.class, "userId", attention.getUserId());
                }
            }
        });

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
        category = AttentionCategoryEnum.getByCode(getArguments().getInt("attentionCategory"));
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

        onRefresh(mRefreshLayout);
    }

    @Override
    public void loadAttentionSuccess(List<Attention> list) {
        if (mRefreshLayout != null) {
            // A page shorter than 20 is treated as the last one, so load-more is turned off.
            if (list.size() < 20) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }

            mRefreshLayout.closeHeaderOrFooter();
            // A page-1 result replaces the list; any later page appends to it.
            if (currentPageIndex == 1) {
                dataList.clear();
            }

            if (list.size() == 0) {
                // An empty later page shows "no more data" and steps the index back, so the next
                // load-more asks for the same page again.
                if (currentPageIndex > 1) {
                    ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
                }
                if (currentPageIndex > 1) {
                    currentPageIndex--;
                }
            }

            dataList.addAll(list);
            mAdapter.notifyDataSetChanged();

        }
        // This runs even when the views are already unbound (mRefreshLayout null), so the unread
        // event still fires.
        computeUnreadCount();
        if (dataList.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }

    @Override
    public void loadAttentionFailed(int errorCode, String errorMsg) {
        // The error screen appears only when nothing is shown; otherwise the existing rows stay
        // and only a toast appears.
        if (dataList.size() == 0) {
            mLoadingLayout.showError();
        }
        mRefreshLayout.closeHeaderOrFooter();
        ToastUtil.toastShortMessage(errorMsg);
        if (currentPageIndex > 1) {
            currentPageIndex--;
        }
    }


    private void loadData() {
        // When the user is logged out, the list is cleared and the empty state is shown instead of
        // making a request. The unread count resets only once the adapter exists.
        if (!InterceptUtil.LoginIntercept(true)) {
            mRefreshLayout.closeHeaderOrFooter();
            dataList.clear();
            mLoadingLayout.showEmpty();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                computeUnreadCount();
                currentPageIndex = 1;
            }
            return;
        }
        // UNKNOWN and any other category load nothing.
        switch (category) {
            case LIKE_ME:
                mPresenter.loadLikeMeList(currentPageIndex);
                break;
            case LOOK_ME:
                mPresenter.loadLookMeList(currentPageIndex);
                break;
            case ME_LIKE:
                mPresenter.loadMeLike(currentPageIndex);
                break;
        }

    }

    private void computeUnreadCount() {
        // My own likes have no unread notion, so no count event is sent for them.
        if (category == AttentionCategoryEnum.ME_LIKE) {
            return;
        }
        int count = 0;
        for (Attention attention : dataList) {
            if (attention.getIsRead() == 0) {
                count++;
            }
        }
        AttentionUnreadUpdateEvent event = AttentionUnreadUpdateEvent.builder()
                .category(category).unreadCount(count)
                .build();
        RxBus.get().send(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionMeEvent(VisitMeEvent event) {
        if (category != AttentionCategoryEnum.LOOK_ME) {
            // 这里判断类别是-- 只有查看我的展示
            return;
        }
        if (event.getAttention() != null) {
            if (dataList.size() == 0) {
                mLoadingLayout.showContent();
            }
            // A duplicate id is ignored, so a repeated visit event doesn't add a second row.
            for (Attention attention : dataList) {
                if (attention.getId().longValue() == event.getAttention().getId().longValue()) {
                    return;
                }
            }
            dataList.add(0, event.getAttention());
            computeUnreadCount();
            mAdapter.notifyDataSetChanged();
        }

    }
}
