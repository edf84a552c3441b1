/*
 * Shows the user's withdrawable balance, lets them pick Alipay or WeChat as the payout account,
 * bind either account, and submit a withdrawal. initData asks the presenter for page info, and the
 * presenter answers through freshPageInfoSuccess. That method stores the info in withdrawPageInfo,
 * then redraws the balances, the binding rows and the selection ticks. Click handlers read that
 * stored info and the shared RuntimeData user, then call the presenter to bind an account or
 * withdraw. A successful bind or withdrawal calls freshPageInfo again, so the screen is redrawn
 * along the same path.
 */
package com.lanveza.meet.ui.activity.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.bean.WithdrawPageInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.WithdrawTypeEnum;
import com.lanveza.meet.common.enums.YesOrNoEnum;
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.config.SpConfig;
import com.lanveza.meet.contract.ActivityMineWithdrawContract;
import com.lanveza.meet.enums.WebviewInfoEnum;
import com.lanveza.meet.presenter.ActivityMineWithdrawPresenter;
import com.lanveza.meet.sdk.umeng.fastlogin.AlipayAuthResult;
import com.lanveza.meet.sdk.umeng.fastlogin.FastLoginResult;
import com.lanveza.meet.sdk.umeng.fastlogin.FastLoginUtil;
import com.lanveza.meet.sdk.umeng.fastlogin.WxUserInfo;
import com.lanveza.meet.util.ToWebViewActivityUtil;
import com.lanveza.meet.util.UserInfoHandleUtil;

/**
 * Views are bound by ButterKnife from activity_withdraw, and the presenter type comes from the
 * BaseActivity type argument.
 */
public class MineWithdrawActivity extends BaseActivity<ActivityMineWithdrawPresenter> implements ActivityMineWithdrawContract.View {


    @BindView(R.id.iv_alipay)
    AsyncImageView ivAlipay;
    @BindView(R.id.iv_wechat)
    AsyncImageView ivWechat;
    @BindView(R.id.tv_alipay_name)
    TextView tvAlipayName;
    @BindView(R.id.tv_wechat_name)
    TextView tvWechatName;
    @BindView(R.id.tv_bind_alipay)
    TextView tvBindAlipay;
    @BindView(R.id.iv_alipay_select)
    ImageView ivAlipaySelect;
    @BindView(R.id.tv_bind_wechat)
    TextView tvBindWechat;
    @BindView(R.id.iv_wechat_select)
    ImageView ivWechatSelect;
    @BindView(R.id.iv_argument_select)
    ImageView ivArgumentSelect;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_withdraw_money)
    TextView tvWithdrawMoney;
    @BindView(R.id.tv_withdraw_money_small_account)
    TextView tvWithdrawMoneySmallAccount;
    @BindView(R.id.tv_withdraw_total)
    TextView tvWithdrawTotal;
    @BindView(R.id.tv_withdrawing)
    TextView tvWithdrawing;
    @BindView(R.id.et_money)
    EditText etMoney;
    /**
     * Holds the last page info from the presenter. It stays null until the first
     * freshPageInfoSuccess, and the withdraw-all and bind clicks check it before acting.
     */
    WithdrawPageInfo withdrawPageInfo;

    @Override
    public int onBindLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView( ) {
        tvTopTitle.setText("提现");
        // Restores the agreement tick from the persisted setting that onViewClicked toggles, so
        // consent given earlier is kept when the screen is reopened.
        ivArgumentSelect.setSelected(SpConfig.getInstance().getArgumentConfig());
    }

    @Override
    public void initData( ) {
        // Page info arrives later through freshPageInfoSuccess, so nothing that depends on it is
        // drawn before then.
        mPresenter.freshPageInfo();
    }

    /**
     * Redraws the screen from withdrawPageInfo and the cached user's binding state. It does
     * nothing while the info is null.
     */
    private void fillPageInfo( ) {
        if (withdrawPageInfo != null) {
            // Pushes the server's withdrawable sum into the shared user object, converting through
            // Double to float, then hands the updated user to UserInfoHandleUtil.
            RuntimeData.getInstance().getUserInfo().setCanWithdrawCashSum(Double.valueOf(withdrawPageInfo.getWithdrawCanSum()).floatValue());
            UserInfoHandleUtil.OnUserInfoFresh(RuntimeData.getInstance().getUserInfo());
            // Shows the small-account sum as a "+N" suffix only when it is positive; otherwise the
            // label is cleared so a value from an earlier refresh does not linger.
            if (withdrawPageInfo.getWithdrawCanSumSmallAccount() > 0) {
                tvWithdrawMoneySmallAccount.setText("+" + withdrawPageInfo.getWithdrawCanSumSmallAccount() + "(绑定账号)");
            } else {
                tvWithdrawMoneySmallAccount.setText("");
            }
            tvWithdrawMoney.setText("" + withdrawPageInfo.getWithdrawCanSum());
            tvWithdrawTotal.setText("" + withdrawPageInfo.getWithdrawHasSum());
            tvWithdrawing.setText("" + withdrawPageInfo.getWithdrawAuditingCredit());
            // An unbound Alipay account shows a bind prompt, a gray icon and no tick. A bound one
            // shows its nickname or a bound label, its avatar or the default icon, and is
            // preselected over WeChat.
            if (RuntimeData.getInstance().getUserInfo().getAlipayBind().getIsBind() == YesOrNoEnum.NO.getTypeCode()) {
                tvBindAlipay.setText("去绑定");
                tvBindAlipay.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivAlipaySelect.setVisibility(View.GONE);
                ivAlipay.setImageResource(R.drawable.ic_alipay_gray);
            } else {
                String nickName = RuntimeData.getInstance().getUserInfo().getAlipayBind().getNickName();
                String avatar = RuntimeData.getInstance().getUserInfo().getAlipayBind().getAvatar();
                tvBindAlipay.setText(StringUtil.empty(nickName) ? "已绑定" : nickName);
                tvBindAlipay.setTextColor(getResources().getColor(R.color.gray));
                ivAlipaySelect.setVisibility(View.VISIBLE);
                if (!StringUtil.empty(avatar)) {
                    ivAlipay.setUrl(avatar).load();
                } else {
                    ivAlipay.setImageResource(R.drawable.ic_alipay);
                }
                ivAlipaySelect.setSelected(true);
                ivWechatSelect.setSelected(false);
            }
            if (RuntimeData.getInstance().getUserInfo().getWechatBind().getIsBind() == YesOrNoEnum.NO.getTypeCode()) {
                tvBindWechat.setText("去绑定");
                tvBindWechat.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivWechatSelect.setVisibility(View.GONE);
                ivWechat.setImageResource(R.drawable.ic_wechat_gray);
            } else {
                String nickName = RuntimeData.getInstance().getUserInfo().getWechatBind().getNickName();
                String avatar = RuntimeData.getInstance().getUserInfo().getWechatBind().getAvatar();
                tvBindWechat.setText(StringUtil.empty(nickName) ? "已绑定" : nickName);
                tvBindWechat.setTextColor(getResources().getColor(R.color.gray));
                ivWechatSelect.setVisibility(View.VISIBLE);
                if (!StringUtil.empty(avatar)) {
                    ivWechat.setUrl(avatar).load();
                } else {
                    ivWechat.setImageResource(R.drawable.ic_wechat);
                }
                // Selects WeChat only when Alipay is unbound, so when both are bound Alipay wins.
                // When neither is bound no tick is set, and submit then falls back to Alipay.
                if (RuntimeData.getInstance().getUserInfo().getAlipayBind().getIsBind() == YesOrNoEnum.NO.getTypeCode()) {
                    ivAlipaySelect.setSelected(false);
                    ivWechatSelect.setSelected(true);
                }
            }
            // Applies the closed-channel flags last so they override the binding state set above:
            // the tick is hidden and deselected, and the label turns red.
            if (withdrawPageInfo.getIsAlipayOpen() == YesOrNoEnum.NO.getTypeCode()) {
                ivAlipaySelect.setVisibility(View.GONE);
                ivAlipaySelect.setSelected(false);
                tvBindAlipay.setText("未开放");
                tvBindAlipay.setTextColor(Color.parseColor("#FF0000"));
            }

            if (withdrawPageInfo.getIsWechatOpen() == YesOrNoEnum.NO.getTypeCode()) {
                ivWechatSelect.setVisibility(View.GONE);
                ivWechatSelect.setSelected(false);
                tvBindWechat.setText("未开放");
                tvBindWechat.setTextColor(Color.parseColor("#FF0000"));
            }

            // Clears the amount after every refresh, which also empties the field after a
            // successful withdrawal because onAddWithdrawSuccess refreshes the page.
            etMoney.setHint("至少每满" + withdrawPageInfo.getMinWithdrawCredit() + "麦粒可提现");
            etMoney.setText("");
        }
    }
    /**
     * 页面事件
     */
    @OnClick({R.id.tv_withdraw_notice, R.id.iv_alipay, R.id.tv_bind_alipay, R.id.iv_alipay_select, R.id.iv_wechat, R.id.tv_bind_wechat, R.id.iv_wechat_select, R.id.iv_argument_select, R.id.iv_back, R.id.tv_alipay_name, R.id.tv_wechat_name, R.id.tv_withdraw_all, R.id.tv_argument, R.id.tv_submit, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId( )) {
            // Each account's icon, tick and name all select that account and clear the other, so
            // at most one tick is selected.
            case R.id.iv_alipay:
            case R.id.iv_alipay_select:
            case R.id.tv_alipay_name:
                ivAlipaySelect.setSelected(true);
                ivWechatSelect.setSelected(false);
                break;
            case R.id.iv_wechat:
            case R.id.iv_wechat_select:
            case R.id.tv_wechat_name:
                ivAlipaySelect.setSelected(false);
                ivWechatSelect.setSelected(true);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_argument_select:
                // Flips the persisted flag and the tick together, which keeps the tick on screen
                // in step with the stored setting.
                boolean argumentConfig = SpConfig.getInstance().getArgumentConfig();
                ivArgumentSelect.setSelected(!argumentConfig);
                SpConfig.getInstance().setArgumentConfig(!argumentConfig);

                break;
            case R.id.tv_argument:
                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.WITHDRAW_AGREE);
                break;
            case R.id.tv_withdraw_notice:
                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.WITHDRAW_NOTICE);
                break;
            case R.id.tv_withdraw_all:
                if (withdrawPageInfo != null) {
                    // Truncates the balance to an int, then rounds it down to a whole multiple of
                    // the minimum unit. With 257 available and a minimum of 100, 257 minus 57
                    // gives 200. With 80 available the result is 0, and a toast says the minimum
                    // is not met.
                    int canWithdrawSum = (int) withdrawPageInfo.getWithdrawCanSum( );
                    int withdrawableAmount = canWithdrawSum - (canWithdrawSum % withdrawPageInfo.getMinWithdrawCredit( ));
                    if (withdrawableAmount == 0) {
                        ToastUtil.toastShortMessage("暂不满足最小提现金额，继续努力哦~");
                    } else {
                        etMoney.setText(withdrawableAmount + "");
                    }
                }
                break;
            case R.id.tv_bind_alipay:
                if (withdrawPageInfo == null) {
                    ToastUtil.toastShortMessage("页面信息获取中，请稍等！");
                    break;
                }
                // Only an unbound account starts binding. The presenter fetches the auth info, and
                // its answer arrives in onAuthInfoSuccess.
                if ((RuntimeData.getInstance().getUserInfo().getAlipayBind( ).getIsBind( ) == YesOrNoEnum.NO.getTypeCode()  )  ){
                    mPresenter.getAlipayAuthInfo();
                }else{
                    ToastUtil.toastShortMessage("您已经绑定过支付宝，无需再次绑定！");
                }
               break;
            case R.id.tv_bind_wechat:
                if (withdrawPageInfo == null) {
                    ToastUtil.toastShortMessage("页面信息获取中，请稍等！");
                    break;
                } else {
                    if ((RuntimeData.getInstance().getUserInfo().getWechatBind( ).getIsBind( ) == YesOrNoEnum.NO.getTypeCode() )) {
                        // WeChat authorisation returns the user's profile, which is passed field
                        // by field to the presenter to bind the account. Cancel and error are only
                        // logged, so the screen stays as it was.
                        FastLoginUtil.WXLogin(this, new FastLoginResult<WxUserInfo>( ) {
                            @Override
                            public void onSuccess(WxUserInfo wxUserInfo) {
                                LogUtil.d("微信授权结果onSuccess", wxUserInfo.toString());
                                mPresenter.loginByWechat(
                                        wxUserInfo.getOpenid( ),
                                        wxUserInfo.getNickname( ),
                                        wxUserInfo.getGender( ),
                                        wxUserInfo.getProvince( ),
                                        wxUserInfo.getCountry( ),
                                        wxUserInfo.getHeadimgurl( ),
                                        wxUserInfo.getUnionid( ));
                            }

                            @Override
                            public void onCancel( ) {
                                LogUtil.d("微信授权结果onCancel", "onCancel");
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtil.d("微信授权结果onError", e.toString( ));
                            }
                        });
                    }else{
                        ToastUtil.toastShortMessage("您已经绑定过微信，无需再次绑定！");
                    }
                }

                break;
            case R.id.tv_submit:
                // The checks run in order: agreement accepted, account allowed, amount entered.
                // Any failure shows a toast and returns without opening the confirm dialog.
                if (!ivArgumentSelect.isSelected( )) {
                    ToastUtil.toastShortMessage("请先阅读并同意《影子恋人提现协议》！");
                    return;
                }
                // Refuses users whose id is below the customer-service id ceiling from the client
                // system config.
                if (RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue( ) >RuntimeData.getInstance().getUserInfo().getId() ){
                    ToastUtil.toastShortMessage("不支持的操作！");
                    return;
                }
                WithdrawTypeEnum wte;
                // The WeChat tick decides the type. Anything else, including no tick at all, means
                // Alipay.
                if (ivWechatSelect.isSelected( )) {
                    wte = WithdrawTypeEnum.WECHAT;
                } else {
                    wte = WithdrawTypeEnum.ALIPAY;
                }

                String money = etMoney.getText( ).toString( );
                if (StringUtil.empty(money)) {
                    ToastUtil.toastShortMessage("尚未输入提现金额，请点击全部提现！");
                    return;
                }
                // Multiplies the entered credits by the configured scaling to get the payout shown
                // in the dialog. For example, 500 credits at a scaling of 0.8 give 400, rounded by
                // Math.round, with a 20% fee.
                double moneyValue =Float.valueOf(money);
                double withdrawScaling=RuntimeData.getInstance().getSystemConfigClient().getWithdrawScaling();
                moneyValue=moneyValue*withdrawScaling;
                WithdrawTypeEnum type = wte;
                // The fee percent is 100 minus the scaling times 100, truncated to an int. The
                // message is HTML, so the &nbsp; runs are there to pad the two amount lines.
                CommonDialogUtil.createTwoBtnConfirmDialog(this, "当前提现金额："+"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+money+" 麦粒<br/>实际到账金额："+"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+String.valueOf(Math.round(moneyValue))+" 元 (手续费"+(100-(Double.valueOf(RuntimeData.getInstance().getSystemConfigClient().getWithdrawScaling()*100).intValue()))+"%)", new CommonDialogUtil.OnTwoBtnListener( ) {
                    @Override
                    public void onConfirmBtnClick( ) {
                        // Sends the amount as entered, not the scaled payout, so the scaling only
                        // affects what the dialog shows.
                        mPresenter.addWithdraw(Float.valueOf(money), type);

                    }

                    @Override
                    public void onCancleBtnClick( ) {

                    }
                });
                break;
            case R.id.iv_more:
                // Opens the withdrawal history screen.
                MeetUtils.startActivity(MineWithdrawHistoryActivity.class);
                break;
        }
    }


    @Override
    public void freshPageInfoSuccess(WithdrawPageInfo withdrawPageInfo) {
        // Stores the info that withdraw-all and the bind checks read later, then redraws from it.
        this.withdrawPageInfo = withdrawPageInfo;
        fillPageInfo();
    }

    @Override
    public void onAddWithdrawSuccess(String msg) {
        ToastUtil.toastShortMessage(msg);
        // Reloads the page info, which redraws the balances and clears the amount field.
        mPresenter.freshPageInfo();
    }

    @Override
    public void onApiFailed(int errorCode, String msg) {
        // Shows the server message for any failed presenter call, without changing the screen.
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void onAuthInfoSuccess(String msg) {
        // FastLoginUtil.AlipayLogin returns its result directly, so it runs on the network
        // executor instead of the UI thread.
        AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                AlipayAuthResult alipayAuthResult = FastLoginUtil.AlipayLogin(MineWithdrawActivity.this, msg);
                // Binding goes ahead only when both the result status and the result code match
                // the expected strings. Any other result shows a failure toast.
                if ("9000".equals(alipayAuthResult.getResultStatus())&&"200".equals(alipayAuthResult.getResultCode())){
                    mPresenter.loginByAlipay(alipayAuthResult.getAuthCode(), alipayAuthResult.getAlipayOpenId(), alipayAuthResult.getMemo());
                }else{
                    ToastUtil.toastShortMessage("支付宝授权失败");
                }

            }
        });

    }

    @Override
    public void onLoginSuccess(UserInfo userinfo) {
        // Hands the returned user to UserInfoHandleUtil, then reloads page info so fillPageInfo
        // redraws the binding rows.
        UserInfoHandleUtil.OnUserInfoFresh(userinfo);
        mPresenter.freshPageInfo();
    }
}
