/*
 * Shows a paged, full-screen list of short videos in an Aliyun list player and keeps the player's
 * position-to-id correlation table in step with that list. Pull-to-refresh and load-more arrive
 * through a weakly held listener. Both advance currentPageIndex and ask the presenter for that
 * page, and the presenter answers through loadVideoListSuccess or loadVideoListFailed.
 * videoListBak mirrors every page received, so a refresh can put the earlier items back after the
 * new ones. The player is marked as backgrounded once in initData before the first load, and again
 * on pause and when the fragment is hidden. Settings for paid little videos may raise a membership
 * or verification dialog before a page is requested.
 */
package com.lanveza.meet.ui.fragment.nearby;

import android.os.Bundle;
import android.util.SparseArray;

import butterknife.BindView;

import com.aliyun.player.source.StsInfo;
import com.lanveza.meet.R;
import com.lanveza.meet.common.adapter.AliyunRecyclerViewAdapter;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.bean.AliyunVideoListBean;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.dialogutil.LDialog;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.PageDirectEnum;
import com.lanveza.meet.common.event.PageDirectEvent;
import com.lanveza.meet.common.rxbus2.RxBusStick;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.AliyunListPlayerView;
import com.lanveza.meet.contract.FragmentLittleVideoContract;
import com.lanveza.meet.presenter.FragmentLittleVideoPresenter;
import com.lanveza.meet.sdk.umeng.share.ShareUtil;
import com.lanveza.meet.ui.activity.VIPRechargeActivity;
import com.lanveza.meet.ui.activity.mine.MineGirlAuthActivity;
import com.lanveza.meet.util.InterceptUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FragmentLittleVideo extends BaseFragment<FragmentLittleVideoPresenter> implements
    FragmentLittleVideoContract.View {

  @BindView(R.id.list_player_view) AliyunListPlayerView mListPlayerView;
  /**
   * Maps a list position to the id registered with its url through addUrl. It is replaced on page
   * 1 and on refresh, and on load more it is taken back from the player and extended.
   */
  private SparseArray<String> mSparseArray;
  private List<AliyunVideoListBean.VideoDataBean.VideoListBean> dataList = new ArrayList<>();
  /**
   * The 1-based page to request next. Refresh and load more increment it before the request, and a
   * failure decrements it again without going below 1.
   */
  int currentPageIndex = 1;
  /**
   * True while the pending request came from pull-to-refresh; it picks the merge branch in
   * loadVideoListSuccess.
   */
  boolean isFresh = false;
  LDialog vipDialog = null;

  public static FragmentLittleVideo newInstance(int viewTag) {
    FragmentLittleVideo fragmentLittleVideo = new FragmentLittleVideo();
    Bundle bundle = new Bundle();
    bundle.putInt("viewTag", viewTag);
    fragmentLittleVideo.setArguments(bundle);
    return fragmentLittleVideo;
  }

  @Override public void initView() {
    // The arguments bundle is read without a null check, so the fragment must have been created
    // through newInstance.
    mRootView.setTag(getArguments().getInt("viewTag"));
    // The listener holds the fragment only through a weak reference, so the player view does not
    // keep it reachable.
    mListPlayerView.setOnRefreshDataListener(new MyOnRefreshListener(this));
    if (mListPlayerView != null) {
      // The STS credentials come from the runtime system config and are handed to the player
      // before any url is added in loadVideoListSuccess.
      StsInfo stsInfo = new StsInfo();
      //获取的accessKeyId.
      stsInfo.setAccessKeyId(
          RuntimeData.getInstance().getSystemConfigClient().getAccessKeyId());
      //获取的accessKeySecret.
      stsInfo.setAccessKeySecret(
          RuntimeData.getInstance().getSystemConfigClient().getAccessKeySecret());
      mListPlayerView.setStsInfo(stsInfo);
    }
    mListPlayerView.setOnViewClickListener(new AliyunRecyclerViewAdapter.OnViewClick() {

      @Override public void onUnreadViewClick(
          AliyunVideoListBean.VideoDataBean.VideoListBean videoListBean, int position) {
        // 附近的人入口
        if (RuntimeData.getInstance().totalUnreadMessage() == 0) {
          // With no unread messages the tap posts a sticky event for the nearby-user page;
          // otherwise it posts one for the chat session list.
          RxBusStick.getInstance().postSticky(PageDirectEvent.builder()
              .pageDirectEnum(PageDirectEnum.NEARY_USER)
              .pageTag(PageDirectEnum.getFirstLevelPageTag(PageDirectEnum.NEARY_USER))
              .build());
        } else {
          // 消息入口
          RxBusStick.getInstance().postSticky(PageDirectEvent.builder()
              .pageDirectEnum(PageDirectEnum.CHAT_SESSION)
              .pageTag(PageDirectEnum.getFirstLevelPageTag(PageDirectEnum.CHAT_SESSION))
              .build());
        }
      }

      @Override
      public void onShareViewClick(AliyunVideoListBean.VideoDataBean.VideoListBean videoListBean,
          int position) {
        // Opens the share board with the configured share entry; the tapped video and its position
        // are not used.
        ShareUtil.showShareBoard(getActivity(),
            RuntimeData.getInstance().getSystemConfigClient().getShareEntry(), null);
      }

      @Override public void onTipsViewClick(
          AliyunVideoListBean.VideoDataBean.VideoListBean videoListBean, int position) {
        // 发布按钮点击事件
        RxBusStick.getInstance().postSticky(PageDirectEvent.builder()
            .pageDirectEnum(PageDirectEnum.NEARY_PUBLISH)
            .pageTag(PageDirectEnum.getFirstLevelPageTag(PageDirectEnum.NEARY_PUBLISH))
            .build());
      }
    });
  }

  @Override public void initData() {
    // The player stays backgrounded until onHiddenChanged(false) reports the fragment as shown.
    mListPlayerView.setOnBackground(true);
    loadData();
  }

  private void loadData() {
    mPresenter.loadVideoList(currentPageIndex);
  }

  private void onRefresh() {
    // When the paid flag is non-zero and the payment check fails, the dialog is shown, but the
    // page is still requested below.
    if (RuntimeData.getInstance().getSystemConfigClient().getIsLittleVideoPay() != 0) {
      // 非会员时弹出会员提示
      if (!InterceptUtil.PayMentUserIntercept(false)) {
        dialogVip();
      }
    }
    isFresh = true;
    // Refresh also moves on to the next page instead of reloading page 1, so its results are new
    // items that go ahead of the old ones.
    currentPageIndex++;
    loadData();
  }

  private void onLoadMore() {
    if (RuntimeData.getInstance().getSystemConfigClient().getIsLittleVideoPay() != 0) {
      // 非会员时弹出会员提示
      if (!InterceptUtil.PayMentUserIntercept(false)) {
        dialogVip();
      }
    }
    isFresh = false;
    currentPageIndex++;
    loadData();
  }

  private void dialogVip() {
    // Returns early so a second dialog is not stacked over one that is already showing.
    if (vipDialog != null && vipDialog.isShowing()) {
      return;
    }
    // Boys are sent to VIP recharge and girls to identity verification; for any other gender value
    // no dialog is created.
    if (RuntimeData.getInstance().getGender() == GenderEnum.BOY) {
      vipDialog = CommonDialogUtil.createTwoBtnConfirmDialog(getActivity(), "温馨提醒",
          "一边休闲一边见面邀约,成为会员等她！", "再想想", "成为会员",
          new CommonDialogUtil.OnTwoBtnListener() {
            @Override public void onCancleBtnClick() {

            }

            @Override public void onConfirmBtnClick() {
              MeetUtils.startActivity(VIPRechargeActivity.class);
            }
          });
    } else if (RuntimeData.getInstance().getGender() == GenderEnum.GIRL) {
      vipDialog = CommonDialogUtil.createTwoBtnConfirmDialog(getActivity(), "温馨提醒",
          "一边休闲一边去赚钱吧,快实名认证一下，日入500起步！", "再想想", "去认证",
          new CommonDialogUtil.OnTwoBtnListener() {
            @Override public void onCancleBtnClick() {

            }

            @Override public void onConfirmBtnClick() {
              MeetUtils.startActivity(MineGirlAuthActivity.class);
            }
          });
    }
  }

  @Override public void loadVideoListSuccess(
      List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoList) {
    if (videoList != null && videoList.size() > 0 && mListPlayerView != null && videoList != null) {
      List<AliyunVideoListBean.VideoDataBean.VideoListBean> shownList = videoList;
      // Page 1 and refresh both rebuild the player's data, while load more only appends.
      if (isFresh || currentPageIndex == 1) {
        //为了防止刚下拉刷新时，无法获取上一次列表对应的idx到url的映射，则重新new一个map，否则使用上次获取的映射
        mSparseArray = new SparseArray<>();
        //如果是请求第一页，则将内容替换，刷新数据
        mListPlayerView.setData(videoList);
        if (currentPageIndex == 1) {
          videoListBak.clear();
          videoListBak.addAll(videoList);
        } else {
          // On a refresh past page 1 the player shows the new page followed by every earlier item,
          // and shownList takes the same order so urls are registered at matching positions.
          // Example: with 3 items held and 2 returned, the player holds 5 items with the 2 new
          // ones first, and videoListBak becomes the old 3 followed by the new 2.
          mListPlayerView.addMoreData(videoListBak);
          shownList = new ArrayList<>(videoList);
          shownList.addAll(videoListBak);
          videoListBak.addAll(videoList);
        }
      } else {
        //这里获取之前的index和url映射关系，防止刷新时之前的url映射关系被清除
        mSparseArray = mListPlayerView.getCorrelationTable();
        //追加更多数据
        mListPlayerView.addMoreData(videoList);
        videoListBak.addAll(videoList);
      }
      // New entries start after the existing ones. A fresh table starts at 0, while after a first
      // page of 3 items a load more of 2 puts ids at positions 3 and 4.
      int size = mSparseArray.size();
      for (int i = 0; i < shownList.size(); i++) {
        // Each url gets a random UUID as its id, so a url added twice gets two separate entries.
        String autoId = UUID.randomUUID().toString();
        mListPlayerView.addUrl(shownList.get(i).getVideoUrl(), autoId);
        mSparseArray.put(size + i, autoId);
      }
      mListPlayerView.setCorrelationTable(mSparseArray);
    }
    // The refresh indicator is hidden even when the page was empty and nothing was added.
    if (mListPlayerView != null) {
      //恢复refresh状态
      mListPlayerView.hideRefresh();
    }
  }

  /**
   * Every item received since page 1, in arrival order; refresh uses it to put the earlier items
   * back into the player.
   */
  List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoListBak = new ArrayList<>();

  @Override public void loadVideoListFailed(int code, String msg) {
    ToastUtil.toastShortMessage(msg);
    // Rolls back the increment made by refresh or load more, so the same page is requested next
    // time.
    if (currentPageIndex > 1) {
      currentPageIndex = currentPageIndex - 1;
    }

    if (mListPlayerView != null) {
      //恢复refresh状态
      mListPlayerView.hideRefresh();
    }
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (mListPlayerView != null) {
      // Showing the fragment resumes the player; hiding it marks the player as backgrounded.
      mListPlayerView.setOnBackground(hidden);
    }
  }

  @Override public void onPause() {
    super.onPause();
    if (mListPlayerView != null) {
      mListPlayerView.setOnBackground(true);
    }
  }

  /**
   * Forwards refresh and load-more to the fragment, and drops the calls once the fragment has been
   * garbage-collected.
   */
  private static class MyOnRefreshListener implements AliyunListPlayerView.OnRefreshDataListener {

    private WeakReference<FragmentLittleVideo> weakReference;

    public MyOnRefreshListener(
        FragmentLittleVideo activity) {
      weakReference = new WeakReference<FragmentLittleVideo>(activity);
    }

    public void onRefresh() {
      FragmentLittleVideo fragmentLittleVideo = weakReference.get();
      if (fragmentLittleVideo != null) {
        fragmentLittleVideo.onRefresh();
      }
    }

    public void onLoadMore() {
      FragmentLittleVideo fragmentLittleVideo = weakReference.get();
      if (fragmentLittleVideo != null) {
        fragmentLittleVideo.onLoadMore();
      }
    }
  }

  @Override public int onBindLayout() {
    return R.layout.fragment_nearby_little_video;
  }
}
