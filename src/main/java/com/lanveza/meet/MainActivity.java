package com.lanveza.meet;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.SignUp;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.AttentionCategoryEnum;
import com.lanveza.meet.common.enums.DialogEnum;
import com.lanveza.meet.common.enums.PageDirectEnum;
import com.lanveza.meet.common.enums.ResponseExceptionEnum;
import com.lanveza.meet.common.event.AttentionUnreadUpdateEvent;
import com.lanveza.meet.common.event.LocationEvent;
import com.lanveza.meet.common.event.NeedCompleteUserInfoEvent;
import com.lanveza.meet.common.event.PageDirectEvent;
import com.lanveza.meet.common.event.PrivateMessageUnreadUpdateEvent;
import com.lanveza.meet.common.event.SignUpEvent;
import com.lanveza.meet.common.event.SignUpMatchEvent;
import com.lanveza.meet.common.event.UserLoginStatusChangeEvent;
import com.lanveza.meet.common.rxbus2.RxBusStick;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.contract.ActivityMainContract;
import com.lanveza.meet.presenter.ActivityMainPresenter;
import com.lanveza.meet.sdk.lbs.LocationSDK;
import com.lanveza.meet.sdk.pay.inte.RechargeResultListener;
import com.lanveza.meet.sdk.umeng.share.ShareListener;
import com.lanveza.meet.sdk.umeng.share.ShareUtil;
import com.lanveza.meet.ui.activity.VIPRechargeActivity;
import com.lanveza.meet.ui.activity.mine.MineCompleteInfoActivity;
import com.lanveza.meet.ui.fragment.chat.FragmentChat;
import com.lanveza.meet.ui.fragment.root.FragmentInterest;
import com.lanveza.meet.ui.fragment.root.FragmentMine;
import com.lanveza.meet.ui.fragment.root.FragmentNearby;
import com.lanveza.meet.ui.fragment.root.FragmentPublish;
import com.lanveza.meet.util.DialogOnlineMatch;
import com.lanveza.meet.util.DialogUtil;
import com.lanveza.meet.util.HeartJumpUtil;
import com.lanveza.meet.util.HttpModelUtil;
import com.lanveza.meet.util.InterceptUtil;
import com.lanveza.meet.util.RechargeDialog;
import com.lanveza.meet.util.UserInfoHandleUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 主页面：底部五个标签 首页 / 动态 / 发布 / 消息 / 我的 切换五个根页面。页面在第一次选中时创建，之后只显示或隐藏，
 * 被隐藏或重新显示的页面收到 onHiddenChanged。启动时检查更新、定位并上传、保持在线心跳，拉取未读数（消息标签上的
 * 角标）和待确认的报名；各处发出的全局提醒（VIP、充值、认证、拉黑、系统配置、版本过低、分享）也在这里处理。
 */
public class MainActivity extends BaseActivity<ActivityMainPresenter> implements ActivityMainContract.View {

    @BindView(R.id.ll_tab_home)
    LinearLayout llTabHome;
    @BindView(R.id.ll_tab_nearby)
    LinearLayout llTabNearby;
    @BindView(R.id.ll_tab_publish)
    LinearLayout llTabPublish;
    @BindView(R.id.ll_tab_chat)
    LinearLayout llTabChat;
    @BindView(R.id.ll_tab_mine)
    LinearLayout llTabMine;
    @BindView(R.id.tv_chat_unread)
    TextView tvChatUnread;

    /**
     * 下标即标签位置：0 首页，1 动态，2 发布，3 消息，4 我的
     */
    private final Fragment[] fragments = new Fragment[5];
    private int currentTab = -1;

    private int unreadLikeMe = 0;
    private int unreadLookMe = 0;
    private int unreadPrivateMessage = 0;
    /** 报名到达时顶层页面正在关闭（如刚完成登录的登录页），等本页回到前台再弹出 */
    private SignUp pendingSignUp;

    @Override
    public int onBindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        selectTab(0);
        subscribeStickEvent();
    }

    @Override
    public void initData() {
        mPresenter.checkUpdate();
        LocationSDK.getInstance().startOnceLocation();
        if (InterceptUtil.LoginIntercept(false)) {
            mPresenter.loadMyNotificationList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        HeartJumpUtil.getInstance().checkIsRuning();
        if (pendingSignUp != null) {
            DialogUtil.createSignUp(pendingSignUp);
            pendingSignUp = null;
        }
        if (InterceptUtil.LoginIntercept(false)) {
            mPresenter.getUnreadMessageCount();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareUtil.onActivityResult(this, requestCode, resultCode, data);
    }

    @OnClick({R.id.ll_tab_home, R.id.ll_tab_nearby, R.id.ll_tab_publish, R.id.ll_tab_chat, R.id.ll_tab_mine})
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tab_home:
                selectTab(0);
                break;
            case R.id.ll_tab_nearby:
                selectTab(1);
                break;
            case R.id.ll_tab_publish:
                selectTab(2);
                break;
            case R.id.ll_tab_chat:
                selectTab(3);
                break;
            case R.id.ll_tab_mine:
                selectTab(4);
                break;
        }
    }

    /**
     * 隐藏当前页面，显示选中的页面（第一次选中时创建并加入容器）
     */
    private void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[index] == null) {
            fragments[index] = createTabFragment(index);
            transaction.add(R.id.fl_container, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        currentTab = index;

        llTabHome.setSelected(index == 0);
        llTabNearby.setSelected(index == 1);
        llTabPublish.setSelected(index == 2);
        llTabChat.setSelected(index == 3);
        llTabMine.setSelected(index == 4);
    }

    private Fragment createTabFragment(int index) {
        switch (index) {
            case 0:
                return new FragmentInterest();
            case 1:
                return new FragmentNearby();
            case 2:
                return new FragmentPublish();
            case 3:
                return new FragmentChat();
            default:
                return new FragmentMine();
        }
    }

    public void subscribeStickEvent() {
        RxBusStick.getInstance()
                .toObservableSticky(this, PageDirectEvent.class, Lifecycle.Event.ON_DESTROY)
                .subscribe(new Observer<PageDirectEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PageDirectEvent pageDirectEvent) {
                        // 只处理第一级为本页面的跳转：选中下一级标签，再以下一级的tag重发粘性事件，由该页面继续
                        if (pageDirectEvent.getPageTag().equals(MainActivity.class.getSimpleName())) {
                            PageDirectEnum pageDirectEnum = pageDirectEvent.getPageDirectEnum();
                            String nextLevelPageTag = PageDirectEnum.getNextLevelPageTag(pageDirectEnum, pageDirectEvent.getPageTag());
                            switch (nextLevelPageTag) {
                                case "FragmentInterest":
                                    selectTab(0);
                                    break;
                                case "FragmentNearby":
                                    selectTab(1);
                                    break;
                                case "FragmentPublish":
                                    selectTab(2);
                                    break;
                                case "FragmentChat":
                                    selectTab(3);
                                    break;
                                case "FragmentMine":
                                    selectTab(4);
                                    break;
                                default:
                                    return;
                            }
                            RxBusStick.getInstance().postSticky(PageDirectEvent.builder()
                                    .pageDirectEnum(pageDirectEnum)
                                    .pageTag(nextLevelPageTag)
                                    .build());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChange(LocationEvent locationEvent) {
        mPresenter.uploadLocation(locationEvent.getLocationInfo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent event) {
        if (InterceptUtil.LoginIntercept(false)) {
            mPresenter.getUnreadMessageCount();
            mPresenter.loadMyNotificationList();
        } else {
            unreadLikeMe = 0;
            unreadLookMe = 0;
            unreadPrivateMessage = 0;
            freshChatUnread();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionUnreadUpdate(AttentionUnreadUpdateEvent event) {
        if (event.getCategory() == AttentionCategoryEnum.LIKE_ME) {
            unreadLikeMe = event.getUnreadCount();
        } else if (event.getCategory() == AttentionCategoryEnum.LOOK_ME) {
            unreadLookMe = event.getUnreadCount();
        }
        freshChatUnread();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrivateMessageUnreadUpdate(PrivateMessageUnreadUpdateEvent event) {
        unreadPrivateMessage = event.getUnreadCount();
        freshChatUnread();
    }

    /**
     * 消息标签的角标：粉丝、浏览过我、漂流瓶的未读数之和，为0时隐藏
     */
    private void freshChatUnread() {
        int count = unreadLikeMe + unreadLookMe + unreadPrivateMessage;
        if (count > 0) {
            tvChatUnread.setText(String.valueOf(count));
            tvChatUnread.setVisibility(View.VISIBLE);
        } else {
            tvChatUnread.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignUp(SignUpEvent event) {
        if (RuntimeData.getInstance().getTopActivity() != null && RuntimeData.getInstance().getTopActivity().isFinishing()) {
            pendingSignUp = event.getSignUp();
            return;
        }
        DialogUtil.createSignUp(event.getSignUp());
    }

    /**
     * 有人向我发起实时匹配（IM 消息 ALERT_SIGN_UP_MATCH）：弹出匹配弹窗的接收方式
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignUpMatch(SignUpMatchEvent event) {
        DialogOnlineMatch.create(RuntimeData.getInstance().getTopActivity(), DialogOnlineMatch.Type.RECEIEVE, event.getUserInfoOpen());
    }

    /**
     * 需要完善资料（IM 消息 COMPLETE_USER_INFO_EVENT）：打开完善资料第一步
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedCompleteUserInfo(NeedCompleteUserInfoEvent event) {
        MeetUtils.startActivity(MineCompleteInfoActivity.class);
    }

    /**
     * 需要VIP：聊天页自己处理的几种提醒（见 ChatActivity.alertVipCharge）留给聊天页，其余打开VIP充值页
     */
    @Subscribe(code = Constants.ALERT_VIP_CHARGE, threadMode = ThreadMode.MAIN)
    public void alertVipCharge(String alertModel) {
        if (alertModel.equals("NeedVipOrMatchSuccess") || alertModel.equals("AlertUnlockChat") || alertModel.equals("freeMessageCount")) {
            return;
        }
        MeetUtils.startActivity(VIPRechargeActivity.class);
    }

    /**
     * 服务端提醒充值余额，消息内容不为空时先提示
     */
    @Subscribe(code = Constants.ALERT_BALANCE_CHARGE, threadMode = ThreadMode.MAIN)
    public void alertBalanceCharge(String chargeMsg) {
        if (!StringUtil.empty(chargeMsg)) {
            ToastUtil.toastShortMessage(chargeMsg);
        }
        showRechargeDialog();
    }

    @Subscribe(code = Constants.ALERT_CERTIFICATION, threadMode = ThreadMode.MAIN)
    public void alertCertification() {
        DialogUtil.createVipOrAuthDialog(RuntimeData.getInstance().getTopActivity(), DialogEnum.AUTH);
    }

    @Subscribe(code = Constants.YOU_HAS_BLACKLIST_OR_DELETE, threadMode = ThreadMode.MAIN)
    public void onBlacklistOrDelete() {
        UserInfoHandleUtil.logout();
        ToastUtil.toastLongMessage(ResponseExceptionEnum.YOU_HAS_BLACKLIST_OR_DELETE.getMsg());
    }

    /**
     * 系统配置有变化：重新拉取，getSystemConfig 会发出 SystemConfigChangeEvent
     */
    @Subscribe(code = Constants.RELOAD_SYSTEM_CONFIG, threadMode = ThreadMode.MAIN)
    public void reloadSystemConfig() {
        HttpModelUtil.getInstance().getSystemConfig(null);
    }

    @Subscribe(code = Constants.APP_UPDATE_ALERT, threadMode = ThreadMode.MAIN)
    public void appVersionTooLow() {
        mPresenter.checkUpdate();
    }

    /**
     * 分享应用，分享成功后增加免费聊天次数
     */
    @Subscribe(code = Constants.ALERT_SHARE, threadMode = ThreadMode.MAIN)
    public void alertShare() {
        ShareUtil.showShareBoard(RuntimeData.getInstance().getTopActivity(), RuntimeData.getInstance().getSystemConfigClient().getShareEntry(), new ShareListener() {
            @Override
            public void onStart() {
                LogUtil.d(TAG, "分享onStart");
            }

            @Override
            public void onSuccess() {
                LogUtil.d(TAG, "分享onSuccess");
                mPresenter.shareAddFreeChatCount();
            }

            @Override
            public void onFailed() {
                LogUtil.d(TAG, "分享onFailed");
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d(TAG, "分享onError");
            }

            @Override
            public void onCancel() {
                LogUtil.d(TAG, "分享onCancel");
            }
        });
    }

    @Subscribe(code = Constants.BALANCE_NOT_ENOUGH, threadMode = ThreadMode.MAIN)
    public void balanceNotEnough() {
        showRechargeDialog();
    }

    private void showRechargeDialog() {
        RechargeDialog.getInstance().createRechargeDialog(RuntimeData.getInstance().getTopActivity(), new RechargeResultListener() {
            @Override
            public void onSuccess(String orderId, String transaction_id) {
                ToastUtil.toastShortMessage("充值成功");
            }

            @Override
            public void onFailure(String returnMsg) {
                ToastUtil.toastShortMessage("充值失败");
            }
        });
    }
}
