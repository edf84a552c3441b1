package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.BaseApplication;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.IncomeTips;
import com.lanveza.meet.common.bean.Notice;
import com.lanveza.meet.common.enums.NoticeTypeEnum;
import com.lanveza.meet.common.enums.PageDirectEnum;
import com.lanveza.meet.common.event.IncomeTipsEvent;
import com.lanveza.meet.common.event.NoticeEvent;
import com.lanveza.meet.common.event.PageDirectEvent;
import com.lanveza.meet.common.rxbus2.RxBus;
import com.lanveza.meet.common.rxbus2.RxBusStick;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.lanveza.meet.contract.ActivityNoticeContract;
import com.lanveza.meet.enums.WebviewInfoEnum;
import com.lanveza.meet.presenter.ActivityNoticePresenter;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.activity.mine.MineCreditActivity;
import com.lanveza.meet.ui.activity.mine.MineGirlAuthActivity;
import com.lanveza.meet.ui.adapter.AdapterNotice;
import com.lanveza.meet.util.ToWebViewActivityUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists notices of one type page by page, with pull to refresh and load more, and publishes
 * updated unread counts for the notices read here.
 */
public class NoticeActivity extends BaseActivity<ActivityNoticePresenter> implements ActivityNoticeContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.all_read_btn)
    TextView allReadBtn;
    private List<Notice> dataList = new ArrayList<>();
    /**
     * Pages start at 1. The index is moved forward before a load and moved back when the load
     * fails or returns nothing, so a retry asks for the same page.
     */
    int currentPageIndex = 1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private BaseRecyclerAdapter mAdapter;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    private NoticeEvent noticeEvent;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    NoticeTypeEnum typeEnum;

    @Override
    public void initView() {
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        AdapterNotice adapterNotice = new AdapterNotice(this, this.dataList);
        this.mAdapter = adapterNotice;
        this.mRecyclerView.setAdapter(adapterNotice);
        this.mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<Notice>() {
            @Override
            public void onItemClick(final int position, Notice data) {
                ((ActivityNoticePresenter) NoticeActivity.this.mPresenter).readNotice(data.getId(), new ActivityNoticePresenter.OnNoticeReadListener() {
                    @Override
                    public void onReadSuccess() {
                        ((Notice) NoticeActivity.this.dataList.get(position)).setHasRead(true);
                        NoticeActivity.this.mAdapter.notifyDataSetChanged();
                        NoticeActivity.this.readOneOrAll(true, true);
                    }
                });
                switch (NoticeTypeEnum.getByCode(data.getType())) {
                    case NORMAL:
                        if (data.getDetailUrl() != null && !"".equals(data.getDetailUrl())) {
                            ToWebViewActivityUtil.withTitleAndUrl(data.getTitle(), data.getDetailUrl());
                            return;
                        }
                        return;
                    case VIP:
                        MeetUtils.startActivity(VIPRechargeActivity.class);
                        return;
                    case CREDIT:
                        MeetUtils.startActivity(MineCreditActivity.class);
                        return;
                    case ATTENTION:
                        RxBusStick.getInstance().postSticky(PageDirectEvent.builder().pageDirectEnum(PageDirectEnum.LIKE_ME_PAGE).pageTag(PageDirectEnum.getFirstLevelPageTag(PageDirectEnum.LIKE_ME_PAGE)).build());
                        return;
                    case CERTIFICATE:
                        MeetUtils.startActivity(MineGirlAuthActivity.class);
                        return;
                    case PUBLISH_MANAGER:
                        RxBusStick.getInstance().postSticky(PageDirectEvent.builder().pageDirectEnum(PageDirectEnum.PUBLISH_CONTENT_PAGE).pageTag(PageDirectEnum.getFirstLevelPageTag(PageDirectEnum.PUBLISH_CONTENT_PAGE)).build());
                        return;
                    case SOFT_USE_INTRODUCT:
                        ToWebViewActivityUtil.withInfo(WebviewInfoEnum.USER_INTRODUCT);
                        return;
                    case PUBLISH_MANAGER_WAIT_CONFIRM:
                        RxBusStick.getInstance().postSticky(PageDirectEvent.builder().pageDirectEnum(PageDirectEnum.SIGN_WAITING_CONFIRM_PAGE).pageTag(PageDirectEnum.getFirstLevelPageTag(PageDirectEnum.SIGN_WAITING_CONFIRM_PAGE)).build());
                        return;
                    case BREAK_RULE:
                        MeetUtils.startActivity(BreakRuleNoticeActivity.class);
                        return;
                    case INVITE_RECORD:
                        MeetUtils.startActivity(InviteRecordActivity.class, "userId", data.getUserId());
                        return;
                    default:
                        return;
                }
            }
        });
        this.mRefreshLayout.setOnRefreshListener(this);
        this.mRefreshLayout.setOnLoadMoreListener(this);
        this.mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeActivity.this.mLoadingLayout.showLoading();
                NoticeActivity.this.initData();
            }
        });
        this.allReadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActivityNoticePresenter) NoticeActivity.this.mPresenter).readAllNotice(NoticeActivity.this.typeEnum, new ActivityNoticePresenter.OnNoticeReadListener() {
                    @Override
                    public void onReadSuccess() {
                        for (Notice notice : NoticeActivity.this.dataList) {
                            notice.setHasRead(true);
                        }
                        NoticeActivity.this.mAdapter.notifyDataSetChanged();
                        NoticeActivity.this.readOneOrAll(true, false);
                    }
                });
            }
        });
    }

    // Publishes the updated unread count: one less after reading one notice, zero after reading all.
    private void readOneOrAll(boolean read, boolean isReadOne) {
        // Income notices send a new IncomeTipsEvent built from the stored NoticeEvent. Other types
        // change the stored event itself and send it again.
        if (this.typeEnum == NoticeTypeEnum.INCOME) {
            if (this.noticeEvent != null) {
                IncomeTipsEvent.IncomeTipsEventBuilder builder = IncomeTipsEvent.builder().lastMessageTime(this.noticeEvent.getLastMessageTime()).noticeIcon(this.noticeEvent.getNoticeIcon()).title(this.noticeEvent.getTitle()).incomeTips(IncomeTips.builder().tipsTitle(this.noticeEvent.getNotice().getTitle()).tipsContent(this.noticeEvent.getNotice().getSummary()).createTime(this.noticeEvent.getLastMessageTime() + "").build());
                if (read) {
                    // Reading one notice lowers the count by one, for example 5 becomes 4; "read
                    // all" sets it to 0. There is no floor, so the count can go below zero.
                    builder.unreadCount(isReadOne ? this.noticeEvent.getUnreadCount() - 1 : 0);
                } else {
                    builder.unreadCount(this.noticeEvent.getUnreadCount());
                }
                RxBus.get().send(builder.build());
                return;
            }
            // If no NoticeEvent has been loaded yet, an empty IncomeTipsEvent is still sent.
            RxBus.get().send(IncomeTipsEvent.builder().build());
        } else if (this.noticeEvent != null) {
            if (read) {
                this.noticeEvent.setUnreadCount(isReadOne ? this.noticeEvent.getUnreadCount() - 1 : 0);
            } else {
                this.noticeEvent.setUnreadCount(this.noticeEvent.getUnreadCount());
            }
            RxBus.get().send(this.noticeEvent);
        }
    }

    @Override
    public void initData() {
        // A missing "noticeType" extra falls back to code 0, and initData runs again on retry from
        // the loading layout.
        this.typeEnum = NoticeTypeEnum.getByCode(getIntent().getIntExtra("noticeType", 0));
        if (this.typeEnum == NoticeTypeEnum.INCOME) {
            this.tvTopTitle.setText("收入提醒");
        } else {
            this.tvTopTitle.setText("通知公告");
        }
        this.mPresenter.loadNoticeList(this.currentPageIndex, this.typeEnum);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_notice_notify;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.currentPageIndex++;
        this.mPresenter.loadNoticeList(this.currentPageIndex, this.typeEnum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.currentPageIndex = 1;
        this.mPresenter.loadNoticeList(this.currentPageIndex, this.typeEnum);
    }

    @Override
    public void loadNoticeListSuccess(List<Notice> list) {
        // A page of fewer than 20 items is taken as the last page, so load more is turned off.
        // This assumes the presenter's page size is 20.
        if (list.size() < 20) {
            this.mRefreshLayout.setEnableLoadMore(false);
        } else {
            this.mRefreshLayout.setEnableLoadMore(true);
        }
        this.mRefreshLayout.closeHeaderOrFooter();
        // Page 1 replaces the list and later pages append. An empty later page shows "no more
        // data" and moves the index back.
        if (this.currentPageIndex == 1) {
            this.dataList.clear();
        }
        if (list.size() == 0) {
            if (this.currentPageIndex > 1) {
                ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
            }
            int i = this.currentPageIndex;
            if (i > 1) {
                this.currentPageIndex = i - 1;
            }
        }
        this.dataList.addAll(list);
        this.mAdapter.notifyDataSetChanged();
        if (this.dataList.size() == 0) {
            this.mLoadingLayout.showEmpty();
        } else {
            this.mLoadingLayout.showContent();
        }
    }

    @Override
    public void loadNoticeEventSuccess(NoticeEvent noticeEvent) {
        this.noticeEvent = noticeEvent;
        // Sends the unchanged count (read=false) so listeners sync with the freshly loaded event.
        readOneOrAll(false, true);
    }

    @Override
    public void loadNoticeListFailed(int err, String msg) {
        // The full error view is shown only when nothing is displayed; otherwise the loaded items
        // stay and a toast is shown.
        if (this.dataList.size() == 0) {
            this.mLoadingLayout.showError();
        }
        ToastUtil.toastShortMessage(msg);
        this.mRefreshLayout.closeHeaderOrFooter();
        int i = this.currentPageIndex;
        if (i > 1) {
            this.currentPageIndex = i - 1;
        }
    }
}
