/*
 * Shows a paged, two-column staggered grid of picture posts with pull-to-refresh and load-more,
 * fed by a presenter that reports back through loadPicSuccess or loadPicFailed. Both gestures
 * advance currentPageIndex and request that page. Refresh results go before the existing items,
 * while load-more results are appended. A failed or empty page rolls the index back so the same
 * page is asked for next time. When a pay switch in the system config is on and a payment check
 * fails, a gender-specific dialog offers membership or verification. Tapping a tile opens a
 * full-screen viewer of the pictures from that tile onward.
 */
package com.lanveza.meet.ui.fragment.nearby;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.lanveza.meet.BaseApplication;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.bean.BeautifulPic;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.dialogutil.LDialog;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.DensityUtils;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.lanveza.meet.common.widget.SpaceItemDecoration;
import com.lanveza.meet.contract.FragmentBeautifulPicContract;
import com.lanveza.meet.presenter.FragmentBeautifulPicPresenter;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.activity.BigImageActivity;
import com.lanveza.meet.ui.activity.VIPRechargeActivity;
import com.lanveza.meet.ui.activity.mine.MineGirlAuthActivity;
import com.lanveza.meet.ui.adapter.AdapterBeautifulPic;
import com.lanveza.meet.util.InterceptUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentBeautifulPic extends BaseFragment<FragmentBeautifulPicPresenter> implements
        FragmentBeautifulPicContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged, so it must not be replaced with a new list.
     */
    private List<BeautifulPic> dataList = new ArrayList<>();

    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    private BaseRecyclerAdapter mAdapter;

    private StaggeredGridLayoutManager layout;

    /**
     * 1-based page to request next; a successful result while this is 1 clears the list first.
     */
    int currentPageIndex = 1;
    /**
     * True when the pending request came from pull-to-refresh, which decides whether results are
     * prepended or appended.
     */
    boolean isFresh = false;
    /**
     * Kept so dialogVip does not stack a second dialog while one is showing.
     */
    LDialog vipDialog = null;

    /**
     * The viewTag argument is later set as the root view's tag in initView.
     */
    public static FragmentBeautifulPic newInstance(int viewTag) {
        FragmentBeautifulPic fragment = new FragmentBeautifulPic();
        Bundle bundle = new Bundle();
        bundle.putInt("viewTag", viewTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_beautiful_pic;
    }

    @Override
    public void initView() {
        // getArguments() must be non-null here, which holds when the fragment is made through
        // newInstance.
        mRootView.setTag(getArguments().getInt("viewTag"));
        layout = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // No gap handling, plus invalidateSpanAssignments on each scroll-state change, makes the
        // grid recompute which column each tile sits in.
        layout.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layout);
        mAdapter = new AdapterBeautifulPic(getContext(), dataList);
        mRecyclerView.setAdapter(mAdapter);
        // 5 dp gap between tiles, converted to pixels for the current density.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 5));
        mRecyclerView.addItemDecoration(spaceItemDecoration);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layout.invalidateSpanAssignments();
            }
        });
        mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<BeautifulPic>() {
            @Override
            public void onItemClick(int position, BeautifulPic entity) {
                List<String> imgUrls = new ArrayList<>();
                // Gathers every picture URL from the tapped post to the end of the list, parsing
                // each post's picUrls as a JSON list. The viewer starts at index 0, which is the
                // tapped post's first picture. For example, tapping position 2 of 5 posts gathers
                // the URLs of posts 2, 3 and 4.
                List<BeautifulPic> temp = dataList.subList(position, dataList.size());
                for (BeautifulPic item : temp) {
                    imgUrls.addAll((ArrayList<String>) JsonUtil.fromJsonToList(item.getPicUrls()));

                }
                MeetUtils.startActivity(new Intent(getActivity(), BigImageActivity.class)
                        .putExtra("ImageUrl", (ArrayList<String>) imgUrls)
                        .putExtra("position", 0));
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        // Retry shows the spinner and re-requests the current page without changing the index.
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

    private void loadData() {
        mPresenter.loadPicList(currentPageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 判断当前是否为需要跳转支付的版本
        if (RuntimeData.getInstance().getSystemConfigClient().getIsBeautifulPicPay() != 0 && !InterceptUtil.PayMentUserIntercept(false)) {
            dialogVip();
        }
        isFresh = true;
        // Refresh also advances the page, so it fetches the next page rather than page 1, and
        // loadPicSuccess puts that page first.
        currentPageIndex = currentPageIndex + 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // 判断当前是否为需要跳转支付的版本
        if (RuntimeData.getInstance().getSystemConfigClient().getIsBeautifulPicPay() != 0 && !InterceptUtil.PayMentUserIntercept(false)) {
            dialogVip();
        }
        // Load-more results go to the end of the list.
        isFresh = false;
        currentPageIndex = currentPageIndex + 1;
        loadData();
    }

    /**
     * 弹框需要vip
     */
    private void dialogVip() {
        // Returns early so repeated gestures don't create another dialog over a visible one.
        if (null != vipDialog && vipDialog.isShowing()) {
            return;
        }
        // Only BOY and GIRL get a dialog; for any other gender no dialog is created and vipDialog
        // keeps its old value.
        if (RuntimeData.getInstance().getGender() == GenderEnum.BOY) {
            vipDialog = CommonDialogUtil.createTwoBtnConfirmDialog(getActivity(), "温馨提醒",
                    "一边休闲一边见面邀约,成为会员等她！",
                    "再想想", "成为会员", new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            MeetUtils.startActivity(VIPRechargeActivity.class);
                        }

                        @Override
                        public void onCancleBtnClick() {
                        }
                    });
        } else if (RuntimeData.getInstance().getGender() == GenderEnum.GIRL) {
            vipDialog = CommonDialogUtil.createTwoBtnConfirmDialog(getActivity(), "温馨提醒",
                    "一边休闲一边去赚钱吧,快实名认证一下，日入500起步！",
                    "再想想", "去认证", new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            MeetUtils.startActivity(MineGirlAuthActivity.class);
                        }

                        @Override
                        public void onCancleBtnClick() {
                        }
                    });
        }
    }


    @Override
    public void loadPicSuccess(List<BeautifulPic> list) {
        // Stops whichever header or footer animation started this request.
        mRefreshLayout.closeHeaderOrFooter();
        if (currentPageIndex == 1) {
            dataList.clear();
        }
        // An empty page after the first tells the user there is no more data and steps the index
        // back, e.g. from 4 to 3, so the next gesture asks for page 4 again.
        if (list.size() == 0) {
            if (currentPageIndex > 1) {
                ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
            }
            if (currentPageIndex > 1) {
                currentPageIndex = currentPageIndex - 1;
            }
        }
        // For a refresh the new items come first and the earlier ones follow; the earlier ones are
        // copied out because dataList is cleared in between.
        if (isFresh) {
            List<BeautifulPic> mStorgeDataList = new ArrayList<>();
            mStorgeDataList.addAll(dataList);
            dataList.clear();
            dataList.addAll(list);
            dataList.addAll(mStorgeDataList);
            mStorgeDataList.clear();
        } else {
            dataList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        // The empty state shows only when nothing is loaded at all, since earlier items stay in
        // dataList.
        if (dataList.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }

    }

    @Override
    public void loadPicFailed(int status, String msg) {
        // The error screen appears only if there is nothing to show; otherwise the existing list
        // stays and only the toast reports the failure.
        if (dataList.size() == 0) {
            mLoadingLayout.showError();
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.closeHeaderOrFooter();
        }
        ToastUtil.toastShortMessage(msg);
        // Undoes the increment from onRefresh or onLoadMore so the failed page is requested again
        // next time; the index never drops below 1.
        if (currentPageIndex > 1) {
            currentPageIndex = currentPageIndex - 1;
        }
    }
}
