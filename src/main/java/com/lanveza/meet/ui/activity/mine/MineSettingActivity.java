/*
 * Shows the user settings screen. initData reads the current user and the list of auto-greeting
 * texts from RuntimeData. initView then sets the logout button, account bind labels, cache size,
 * switch states and version text. Every tap goes through onViewClicked, which checks login with
 * InterceptUtil and then opens another screen or calls the presenter to edit a user field, bind
 * Alipay or WeChat, check for updates or delete the account. The presenter replies through the
 * contract callbacks at the end, which update one view and pass the returned UserInfo to
 * UserInfoHandleUtil.OnUserInfoFresh. The greeting picker shares autoContent, autoContentBean and
 * currentContent with initData and its own listeners.
 */
package com.lanveza.meet.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.AutoContent;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.YesOrNoEnum;
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.lanveza.meet.common.util.CacheUtil;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.contract.ActivityMineSettingContract;
import com.lanveza.meet.enums.WebviewInfoEnum;
import com.lanveza.meet.net.util.ApiHeaderInfoUtil;
import com.lanveza.meet.net.util.DownloadUtil;
import com.lanveza.meet.presenter.ActivityMineSettingPresenter;
import com.lanveza.meet.sdk.umeng.fastlogin.AlipayAuthResult;
import com.lanveza.meet.sdk.umeng.fastlogin.FastLoginResult;
import com.lanveza.meet.sdk.umeng.fastlogin.FastLoginUtil;
import com.lanveza.meet.sdk.umeng.fastlogin.WxUserInfo;
import com.lanveza.meet.util.InterceptUtil;
import com.lanveza.meet.util.ToWebViewActivityUtil;
import com.lanveza.meet.util.UserInfoHandleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract's View so the inherited mPresenter can report results back into the
 * callbacks below.
 */
public class MineSettingActivity extends BaseActivity<ActivityMineSettingPresenter> implements ActivityMineSettingContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_bind_alipay_status)
    TextView tvBindAlipayStatus;
    @BindView(R.id.tv_bind_wechat_status)
    TextView tvBindWechatStatus;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R.id.iv_bind_alipay)
    ImageView ivBindAlipay;
    @BindView(R.id.iv_bind_wechat)
    ImageView ivBindWechat;
    @BindView(R.id.iv_auto_hi)
    ImageView ivAutoHi;
    @BindView(R.id.tv_hi_content)
    TextView tvHiContent;
    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;
    @BindView(R.id.logout)
    Button logout;
    @BindView(R.id.cl_account_manager)
    ConstraintLayout clAccountManager;
    @BindView(R.id.cl_account_destroy)
    ConstraintLayout clAccountDestroy;
    @BindView(R.id.iv_message_switch)
    ImageView ivMessageSwitch;

    /**
     * Picker labels, one per entry of autoContentBean and in the same order, so a picker index
     * also indexes autoContentBean; it must be filled before initPickerViewHeight hands it to the
     * picker.
     */
    private List<String> autoContent = new ArrayList<>();

    private OptionsPickerView<String> autoContentBuilder;

    /**
     * Greeting entries from RuntimeData; the picker's confirm button sends the id of the entry at
     * currentContent.
     */
    private List<AutoContent> autoContentBean;

    /**
     * Snapshot read in initData and used only by initView; the click handlers read RuntimeData
     * again each time.
     */
    private UserInfo userInfo;

    /**
     * Picker index last scrolled to; it starts at 0, so confirming without scrolling sends the
     * first entry's id.
     */
    private int currentContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onViewClicked; the view fields stay null until
        // this call.
        ButterKnife.bind(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        userInfo = RuntimeData.getInstance().getUserInfo();
        autoContentBean = RuntimeData.getInstance().getAutoContent();
        // Copies each content text in order, keeping picker positions aligned with
        // autoContentBean.
        for (AutoContent autoContent : autoContentBean) {
            this.autoContent.add(autoContent.getContent());
        }
    }

    @Override
    public void initView() {
        tvTopTitle.setText("设置");
        // Built here so the greeting-content row can show it on any later click.
        initPickerViewHeight();
        // Called with false here to test the login state for the initial layout; the click
        // handlers pass true.
        if (InterceptUtil.LoginIntercept(false)) {
            logout.setVisibility(View.VISIBLE);
            freshAccountBindStatus(RuntimeData.getInstance().getUserInfo());
            // The account-manager row shows when the user id is below getCustomerServiceIdMaxValue
            // or getIsBindToCustomerService() is 1. For example, with a maximum of 1000, id 42
            // sees it, while id 5000 sees it only if bound. The cl_account_manager click checks
            // the same rule in negated form.
            if (RuntimeData.getInstance().getUserInfo().getId() < RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue() || RuntimeData.getInstance().getUserInfo().getIsBindToCustomerService() == 1) {
                clAccountManager.setVisibility(View.VISIBLE);
            }
        } else {
            logout.setVisibility(View.GONE);
        }

        // The clear-cache click uses the same download path and recomputes this text after
        // clearing.
        tvClearCache.setText(CacheUtil.getTotalCacheSize(this, DownloadUtil.PATH_CHALLENGE_DOWNLOAD));

        // A value of 1 shows the switch as selected; any other value shows it off.
        if (userInfo != null) {
            ivMessageSwitch.setSelected(userInfo.getSmsNotificationSwitch() == 1);
            ivAutoHi.setSelected(userInfo.getAutoHelloSwitch() == 1);
            tvHiContent.setText(userInfo.getAutoHelloContent());
        }

        tvCurrentVersion.setText("当前版本V " + ApiHeaderInfoUtil.appVersionName(this));
    }

    /**
     * 刷新账号绑定的状态
     *
     * @param userInfo
     */
    private void freshAccountBindStatus(UserInfo userInfo) {
        // logout passes null here to reset both labels to unbound.
        if (userInfo == null) {
            tvBindAlipayStatus.setText("未绑定");
            tvBindWechatStatus.setText("未绑定");
            return;
        }
        // Shows the bound nickname, or "已绑定" when it is empty; when the account is not bound, the
        // label keeps its current text.
        if (userInfo.getAlipayBind().getIsBind() == YesOrNoEnum.YES.getTypeCode()) {
            String alipayNickname = RuntimeData.getInstance().getUserInfo().getAlipayBind().getNickName();
            tvBindAlipayStatus.setText(StringUtil.empty(alipayNickname) ? "已绑定" : alipayNickname);
        }
        if (userInfo.getWechatBind().getIsBind() == YesOrNoEnum.YES.getTypeCode()) {
            String wechatNickname = RuntimeData.getInstance().getUserInfo().getWechatBind().getNickName();
            tvBindWechatStatus.setText(StringUtil.empty(wechatNickname) ? "已绑定" : wechatNickname);
        }
    }

    /**
     * One handler serves every clickable row and dispatches on view.getId().
     */
    @OnClick({2131296513, 2131296514, 2131297624, 2131297627, 2131297074, 2131296938, 2131296536, 2131296516,
            2131296511, 2131296529, 2131297648, 2131296507, 2131296525, 2131297823, 2131296509, 2131296508})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_about_mine:
                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.ABOUT_US);
                break;
            // Needs a login, then shows a two-button dialog on RuntimeData's top activity. Only
            // the confirm button calls unSubscribeAccount, and its success arrives in
            // unsubscribeAccountSuccess, which logs out.
            case R.id.cl_account_destroy: {
                if (!InterceptUtil.LoginIntercept(false)) {
                    ToastUtil.toastShortMessage("您尚未登录！");
                    return;
                }
                CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "账户注销(慎重！！！)", "账户一旦注销后，系统会立即删除您所有信息，包括余额、VIP时长等一切有价值的内容，且永久无法找回，请再次确认是否确认要注销账户？"
                        , "再想想", "确定注销", new CommonDialogUtil.OnTwoBtnListener() {
                            @Override
                            public void onConfirmBtnClick() {
                                mPresenter.unSubscribeAccount();
                            }

                            @Override
                            public void onCancleBtnClick() {

                            }
                        });
                break;
            }
            case R.id.cl_account_manager:
                // Same access rule as in initView: not bound to customer service and id at or
                // above the maximum gets the toast instead of the screen.
                if (RuntimeData.getInstance().getUserInfo().getIsBindToCustomerService() != 1 && RuntimeData.getInstance().getUserInfo().getId() >= RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue()) {
                    ToastUtil.toastShortMessage("您不在内测受邀用户名单，敬请期待！");
                    return;
                }
                MeetUtils.startActivity(MineAccountManagerActivity.class);
                break;
            case R.id.cl_message_switch:
                if (!InterceptUtil.LoginIntercept(true)) {
                    return;
                }
                // The next value comes from the stored user, not from the view. The icon changes
                // only when onEditSmsNotificationSuccess returns the updated user.
                if (RuntimeData.getInstance().getUserInfo().getSmsNotificationSwitch() == 1) {
                    mPresenter.editUserInfo("smsNotificationSwitch", "0");
                } else {
                    mPresenter.editUserInfo("smsNotificationSwitch", "1");
                }
                break;
            case R.id.cl_hi_content:
                if (!InterceptUtil.LoginIntercept(true)) {
                    return;
                }
                // The picker built in initPickerViewHeight; its confirm button sends the choice.
                autoContentBuilder.show();
                break;
            case R.id.cl_auto_hi:
                if (!InterceptUtil.LoginIntercept(true)) {
                    return;
                }
                // Same toggle pattern as the SMS switch; onEditAutoHelloSuccess updates the icon.
                if (RuntimeData.getInstance().getUserInfo().getAutoHelloSwitch() == 1) {
                    mPresenter.editUserInfo("autoHelloSwitch", "0");
                } else {
                    mPresenter.editUserInfo("autoHelloSwitch", "1");
                }
                break;
            case R.id.cl_blocked_list:
                if (!InterceptUtil.LoginIntercept(true)) {
                    return;
                }
                MeetUtils.startActivity(MineBlockedListActivity.class);
                break;
            case R.id.tv_clear_cache:
                // Clears, then re-reads the size so the label shows what remains.
                CacheUtil.clearAllCache(this, DownloadUtil.PATH_CHALLENGE_DOWNLOAD);
                ToastUtil.toastShortMessage("清理成功");
                tvClearCache.setText(CacheUtil.getTotalCacheSize(this, DownloadUtil.PATH_CHALLENGE_DOWNLOAD));
                break;
            case R.id.cl_current_version:
                mPresenter.checkUpdate();
                break;
            case R.id.logout:
                logout();
                break;
            case R.id.cl_bind_alipay:
                if (!InterceptUtil.LoginIntercept(true)) {
                    return;
                }
                // Binding is refused for ids below getCustomerServiceIdMaxValue. With a maximum of
                // 1000, id 42 gets "不支持的操作" and id 5000 continues to the bind check.
                if (RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue() > RuntimeData.getInstance().getUserInfo().getId()) {
                    ToastUtil.toastShortMessage("不支持的操作！");
                    return;
                }
                // Only an unbound account asks for auth info; the reply arrives in
                // onAuthInfoSuccess.
                if (RuntimeData.getInstance().getUserInfo().getAlipayBind().getIsBind() == YesOrNoEnum.NO.getTypeCode()) {
                    mPresenter.getAlipayAuthInfo();
                } else {
                    ToastUtil.toastShortMessage("您已经绑定过支付宝，无需再次绑定！");
                }
                break;
            case R.id.cl_bind_wechat:
                if (!InterceptUtil.LoginIntercept(true)) {
                    return;
                }
                if (RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue() > RuntimeData.getInstance().getUserInfo().getId()) {
                    ToastUtil.toastShortMessage("不支持的操作！");
                    return;
                }
                if (RuntimeData.getInstance().getUserInfo().getWechatBind().getIsBind() == YesOrNoEnum.NO.getTypeCode()) {
                    // WeChat authorization through FastLoginUtil. On success the profile fields go
                    // to loginByWechat, whose reply comes in onLoginSuccess. Cancel and error are
                    // only logged, so the user sees no message.
                    FastLoginUtil.WXLogin(this, new FastLoginResult<WxUserInfo>() {
                        @Override
                        public void onSuccess(WxUserInfo data) {
                            LogUtil.d("微信授权结果onSuccess", data.toString());
                            mPresenter.loginByWechat(data.getOpenid(), data.getNickname(), data.getGender(), data.getProvince(), data.getCountry()
                                    , data.getHeadimgurl(), data.getUnionid());
                        }

                        @Override
                        public void onCancel() {
                            LogUtil.d("微信授权结果onCancel", "onCancel");
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            LogUtil.d("微信授权结果onError", throwable.toString());
                        }
                    });
                } else {
                    ToastUtil.toastShortMessage("您已经绑定过微信，无需再次绑定！");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void initPickerViewHeight() {
        // The select listener is null. The selection is tracked through the change listener, and
        // the custom layout's confirm button submits it.
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, null);
        optionsPickerBuilder.setCyclic(false, false, false);
        // Custom layout supplies the title and the confirm image. Confirm dismisses the picker,
        // then sends the id of autoContentBean at currentContent, which relies on the list
        // alignment set up in initData.
        optionsPickerBuilder.setLayoutRes(R.layout.item_picker_single_options, v -> {
            ImageView ivSelectConfirm = v.findViewById(R.id.iv_select_confirm);
            TextView tvTitle = v.findViewById(R.id.tv_title);
            tvTitle.setText("自动打招呼");
            ivSelectConfirm.setOnClickListener(v1 -> {
                autoContentBuilder.dismiss();
                mPresenter.editUserInfo("autoHelloContentId", autoContentBean.get(currentContent).getId() + "");
            });
        });
        // Only the first column exists, so options1 alone is kept.
        optionsPickerBuilder.setOptionsSelectChangeListener((options1, option2, options3) -> currentContent = options1);
        // currentContent is still 0 here, so the picker opens on the first entry.
        optionsPickerBuilder.setSelectOptions(currentContent);
        autoContentBuilder = optionsPickerBuilder.build();
        // Single-column picker; the two other columns get null.
        autoContentBuilder.setNPicker(autoContent, null, null);
    }

    private void logout() {
        // Clears the session through UserInfoHandleUtil, hides the button and resets the bind
        // labels. Switches and other rows keep their current display.
        UserInfoHandleUtil.logout();
        logout.setVisibility(View.GONE);
        freshAccountBindStatus(null);
    }


    @Override
    public void onApiFailed(int requestCode, String msg) {
        // Every presenter failure is shown as a toast of the returned message, whatever the
        // requestCode.
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void onAuthInfoSuccess(String authInfo) {
        // FastLoginUtil.AlipayLogin returns its result directly, so the call waits for it. It runs
        // on the networkIO executor rather than the main thread.
        AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                AlipayAuthResult alipayAuthResult = FastLoginUtil.AlipayLogin(MineSettingActivity.this, authInfo);
                // Both strings must match exactly before the auth code, open id and memo go to
                // loginByAlipay. Any other pair, null included, gives the failure toast.
                if ("9000".equals(alipayAuthResult.getResultStatus()) && "200".equals(alipayAuthResult.getResultCode())) {
                    mPresenter.loginByAlipay(alipayAuthResult.getAuthCode(), alipayAuthResult.getAlipayOpenId(), alipayAuthResult.getMemo());
                } else {
                    ToastUtil.toastShortMessage("支付宝授权失败");
                }
            }
        });
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        // Stores the returned user first, then redraws the bind labels from it.
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        freshAccountBindStatus(userInfo);
    }

    @Override
    public void onEditSmsNotificationSuccess(UserInfo userInfo) {
        // Each edit callback redraws the one view it changed, then stores the returned user so
        // later clicks read the new value.
        ivMessageSwitch.setSelected(userInfo.getSmsNotificationSwitch() == 1);
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
    }

    @Override
    public void onEditAutoHelloSuccess(UserInfo userInfo) {
        ivAutoHi.setSelected(userInfo.getAutoHelloSwitch() == 1);
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
    }

    @Override
    public void onEditAutoHelloContentSuccess(UserInfo userInfo) {
        tvHiContent.setText(userInfo.getAutoHelloContent());
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
    }

    @Override
    public void unsubscribeAccountSuccess() {
        // The server has deleted the account, so the local session is cleared the same way as a
        // manual logout.
        logout();
    }
}
