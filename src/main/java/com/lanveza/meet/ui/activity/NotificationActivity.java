/*
 * Shows a paged list of system notifications that a presenter loads and answers through the
 * success and failure callbacks below, which rebuild dataList and refresh the adapter.
 * currentPageIndex is shared by every paging path: refresh resets it to 1, load-more raises it
 * before asking, and an empty or failed later page lowers it again. Tapping an item asks the
 * server to mark it read when it is unread, then opens a chat or the sign page by alert type. The
 * unread total lives in systemAlertEvent, which comes from the presenter, is changed here and is
 * re-sent on RxBus.
 */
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
import com.lanveza.meet.common.bean.SystemAlert;
import com.lanveza.meet.common.enums.PageDirectEnum;
import com.lanveza.meet.common.enums.SystemAlertTypeEnum;
import com.lanveza.meet.common.event.PageDirectEvent;
import com.lanveza.meet.common.event.SystemAlertEvent;
import com.lanveza.meet.common.rxbus2.RxBus;
import com.lanveza.meet.common.rxbus2.RxBusStick;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.lanveza.meet.contract.ActivityNotificationContract;
import com.lanveza.meet.presenter.ActivityNotificationPresenter;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.adapter.AdapterNotification;
import com.lanveza.meet.util.InterceptUtil;
import com.lanveza.meet.util.ToChatActivityUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends BaseActivity<ActivityNotificationPresenter> implements ActivityNotificationContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The adapter reads this list directly, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<SystemAlert> dataList = new ArrayList<>();
    private BaseRecyclerAdapter mAdapter;

    /**
     * Null until the presenter delivers one; the read paths change and re-send the count only when
     * it is set.
     */
    private SystemAlertEvent systemAlertEvent;

    /**
     * The 1-based page last asked for; it is lowered again when a later page fails or comes back
     * empty.
     */
    int currentPageIndex = 1;

    @OnClick({R.id.iv_back, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.right_btn:
                // The toast appears at tap time, before readAll replies; readAllSuccess shows the
                // server's message later.
                ToastUtil.toastShortMessage("全部已读");
                mPresenter.readAll();
                break;
        }
    }

    @Override
    public void initView() {
        tvTopTitle.setText(getResources().getString(R.string.notification_title));

        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText("全部已读");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterNotification(this, dataList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<SystemAlert>() {
            @Override
            public void onItemClick(int position, SystemAlert systemAlert) {

                // Only unread items (hasRead 0) cause a server call, and the row and the count
                // change only when the presenter reports success.
                if (systemAlert.getHasRead() == 0) {
                    mPresenter.readNotification(systemAlert.getId(), new ActivityNotificationPresenter.OnNotificationReadListener() {
                        @Override
                        public void onReadSuccess() {
                            NotificationActivity.this.dataList.get(position).setHasRead(1);
                            mAdapter.notifyDataSetChanged();

                            if (systemAlertEvent != null) {
                                // Example: an unread count of 5 becomes 4 and is re-sent, so other
                                // RxBus listeners see the new total.
                                systemAlertEvent.setUnreadCount(systemAlertEvent.getUnreadCount() - 1);
                                RxBus.get().send(systemAlertEvent);
                            }

                        }
                    });
                }
                // Navigation runs right away on every tap, read or not, without waiting for the
                // read request.
                switch (SystemAlertTypeEnum.getByType(systemAlert.getType())) {
                    case ONLINE_ALERT:
                    case SERVICE_BUY_RESPONSE_ALERT:
                        // Online and purchase-response alerts share this branch and open a chat
                        // with the alert's sender only when the login check returns true.
                        if (InterceptUtil.LoginIntercept(true)) {
                            ToChatActivityUtil.goWithInfo(
                                    NotificationActivity.this,
                                    systemAlert.getUserId() + "",
                                    systemAlert.getNickname(),
                                    AvatarConvertUtil.convert(systemAlert.getPhotos()));
                        }
                        break;
                    case SIGN_UP_ALERT:
                        // A sign-up alert does not open a screen here; it posts a page-direct
                        // event for the sign-accept page, tagged with that page's first-level tag.
                        RxBusStick.getInstance().postSticky(
                                PageDirectEvent.builder().pageDirectEnum(PageDirectEnum.SIGN_ACCEPT_PAGE).pageTag(PageDirectEnum
                                        .getFirstLevelPageTag(PageDirectEnum.SIGN_ACCEPT_PAGE))
                                        .build());
                        break;
                }

            }
        });

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads currentPageIndex, which a failed later page has already moved back
                // to the last good page.
                mLoadingLayout.showLoading();
                initData();
            }
        });
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_notification_notify;
    }

    @Override
    public void initData() {
        mPresenter.loadNotificationList(currentPageIndex);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is raised before the request, so the success callback sees a page above 1 and
        // appends instead of clearing.
        currentPageIndex++;
        mPresenter.loadNotificationList(currentPageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Old rows stay on screen until the reply arrives, because the list is cleared only in
        // loadNotificationSuccess.
        currentPageIndex = 1;
        mPresenter.loadNotificationList(currentPageIndex);
    }

    @Override
    public void loadNotificationSuccess(List<SystemAlert> result) {

        // A page shorter than 20 rows counts as the last one. For example, 13 rows turns load-more
        // off and 20 rows leaves it on.
        if (result.size() < 20) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        mRefreshLayout.closeHeaderOrFooter();

        if (currentPageIndex == 1) {
            dataList.clear();
        }
        // Example: page 3 comes back empty, so the index drops to 2 and the next load-more asks
        // for page 3 again.
        if (result.size() == 0) {
            if (currentPageIndex > 1) {
                ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
            }
            if (currentPageIndex > 1) {
                currentPageIndex--;
            }
        }

        dataList.addAll(result);
        mAdapter.notifyDataSetChanged();

        // After page 1 has cleared the list, an empty result shows the empty state and any rows
        // show the content.
        if (dataList.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }

    }

    @Override
    public void loadNotificationEventSuccess(SystemAlertEvent systemAlertEvent) {

        NotificationActivity.this.systemAlertEvent = systemAlertEvent;
        if (this.systemAlertEvent != null) {
            RxBus.get().send(this.systemAlertEvent);
        }
    }

    @Override
    public void loadNotificationFailed(int code, String msg) {

        // When rows are already shown they stay, and only a toast reports the error; the full
        // error view is used only for an empty screen.
        if (dataList.size() == 0) {
            mLoadingLayout.showError();
        }
        ToastUtil.toastShortMessage(msg);
        mRefreshLayout.closeHeaderOrFooter();
        // Undoes the raise from onLoadMore so the failed page is asked for again next time.
        if (currentPageIndex > 1) {
            currentPageIndex--;
        }
    }

    @Override
    public void readAllSuccess(String message) {
        ToastUtil.toastShortMessage(message);
        // Only rows already loaded are marked; pages fetched later keep whatever flag the server
        // sends.
        for (SystemAlert item : dataList) {
            item.setHasRead(1);
        }
        mAdapter.notifyDataSetChanged();

        if (systemAlertEvent != null) {
            // The shared count is set straight to 0 rather than recounted from the list.
            systemAlertEvent.setUnreadCount(0);
            RxBus.get().send(this.systemAlertEvent);
        }
    }
}
