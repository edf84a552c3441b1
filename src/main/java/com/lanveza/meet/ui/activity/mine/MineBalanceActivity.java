package com.lanveza.meet.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.event.UserInfoChangeEvent;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.contract.ActivityMineBalanceContract;
import com.lanveza.meet.presenter.mine.ActivityMineBalancePresenter;
import com.lanveza.meet.sdk.pay.inte.RechargeResultListener;
import com.lanveza.meet.util.RechargeDialog;
import com.lanveza.meet.util.UserInfoHandleUtil;

/**
 * 我的余额：余额、保证金（可退还）、冻结金额，充值和账单明细入口
 */
public class MineBalanceActivity extends BaseActivity<ActivityMineBalancePresenter> implements ActivityMineBalanceContract.View {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_security_deposit)
    TextView tvSecurityDeposit;
    @BindView(R.id.tv_frozen_money)
    TextView tvFrozenMoney;

    @Override
    public int onBindLayout() {
        return R.layout.activity_balance;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("我的余额");
        // Needs RuntimeData to already hold user info. Later changes arrive through
        // onUserInfoChange.
        fillUserInfo(RuntimeData.getInstance().getUserInfo());
    }

    /**
     * Balance and frozen money are shown as bare numbers; the deposit gets "元" appended.
     */
    private void fillUserInfo(UserInfo userInfo) {
        tvBalance.setText("" + userInfo.getBalance());
        tvSecurityDeposit.setText(userInfo.getCertificateAmount() + "元");
        tvFrozenMoney.setText("" + userInfo.getFrozenMoney());
    }

    /**
     * 充值或退还保证金后 用户信息变化时刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoChangeEvent event) {
        if (event.getUserInfo() != null) {
            fillUserInfo(event.getUserInfo());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_recharge, R.id.tv_refund_deposit, R.id.ll_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_recharge:
                RechargeDialog.getInstance().createRechargeDialog(this, new RechargeResultListener() {
                    @Override
                    public void onSuccess(String orderId, String time) {
                        // Only a toast here. The amounts change when a UserInfoChangeEvent
                        // arrives.
                        ToastUtil.toastShortMessage("充值成功");
                    }

                    @Override
                    public void onFailure(String info) {
                        ToastUtil.toastShortMessage("充值失败");
                    }
                });
                break;
            case R.id.tv_refund_deposit:
                CommonDialogUtil.createTwoBtnConfirmDialog(this, "确定退还保证金吗？", new CommonDialogUtil.OnTwoBtnListener() {
                    @Override
                    public void onConfirmBtnClick() {
                        // The refund request goes out only after the user confirms.
                        mPresenter.refundSecurityDeposit();
                    }

                    @Override
                    public void onCancleBtnClick() {

                    }
                });
                break;
            case R.id.ll_bill:
                MeetUtils.startActivity(MineAccountActivity.class);
                break;
        }
    }

    @Override
    public void refundSecurityDepositSuccess(UserInfo userInfo) {
        ToastUtil.toastShortMessage("保证金已退还");
        // The amounts on screen are not set here. They change when a UserInfoChangeEvent arrives.
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
    }

    @Override
    public void refundSecurityDepositFailure(int code, String msg) {
        ToastUtil.toastShortMessage(msg);
    }
}
