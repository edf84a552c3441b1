/*
 * Forces a logged-in user to bind a phone number before going on. The user enters a number and
 * asks the presenter for an SMS or voice code, and a success reply starts a 60-second countdown on
 * the request button. The button accepts a new request only while it shows its idle text again.
 * The code is submitted either by the finish button or automatically once four or more characters
 * are typed. The presenter reports back through onVerifyCodeSuccess, onBindSuccess and
 * onApiFailed, and each step uploads a statistics event for the bind-phone page.
 */
package com.lanveza.meet.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.MainActivity;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.SMSTypeEnum;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.contract.ActivityLoginBindPhoneContract;
import com.lanveza.meet.presenter.ActivityLoginBindPhonePresenter;
import com.lanveza.meet.sdk.umeng.statistic.StatisticDataUpload;
import com.lanveza.meet.sdk.umeng.statistic.enums.CompleteInfoPageAction;
import com.lanveza.meet.sdk.umeng.statistic.enums.CompleteInfoPageBtnClick;
import com.lanveza.meet.sdk.umeng.statistic.enums.CompleteInfoPageIndex;
import com.lanveza.meet.sdk.umeng.statistic.event.CompleteInfoEvent;
import com.lanveza.meet.util.InterceptUtil;
import com.lanveza.meet.util.UserInfoCheckUtil;
import com.lanveza.meet.util.UserInfoHandleUtil;

/**
 * 绑定手机号
 */
public class LoginBindPhoneActivity extends BaseActivity<ActivityLoginBindPhonePresenter> implements ActivityLoginBindPhoneContract.View {


    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_bind_finish)
    TextView tvBindFinish;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.getVerifyCode)
    TextView getVerifyCode;
    /**
     * Only one countdown exists at a time: onVerifyCodeSuccess cancels the old timer before
     * starting a new one, and onDestroy cancels it.
     */
    CountDownTimer countDownTimer;

    /**
     * The number every bind call sends. It stays "" until a code request passes all the checks in
     * onViewClicked.
     */
    String phoneNumber = "";
    /**
     * Counts presses of the back icon and is never reset, so the logout on the third press counts
     * earlier presses too.
     */
    int clickBackCount=0;//点击后退次数

    @Override
    public void initView() {
        StatisticDataUpload.UploadEvent(CompleteInfoEvent.builder()
                .action(CompleteInfoPageAction.COMEIN_PAGE)
                .pageIndex(CompleteInfoPageIndex.BIND_PHONE)
                .build());

        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!"".equals(s.toString())) {
                    tvBindFinish.setTextColor(getResources().getColor(android.R.color.white));
                    int fileBac = getResources().getIdentifier("shape_bac_login", "drawable", getPackageName());
                    tvBindFinish.setBackgroundResource(fileBac);
                    // Each change that leaves the field at four or more characters starts a bind,
                    // so typing "1234" binds once and a fifth digit binds again with "12345".
                    if (s.toString().length()>=4)
                    mPresenter.bindPhoneToUser(phoneNumber, s.toString(), RuntimeData.getInstance().getUserInfo().getId());
                } else {
                    tvBindFinish.setTextColor(getResources().getColor(android.R.color.white));
                    int fileBac = getResources().getIdentifier("shape_bac_login", "drawable", getPackageName());
                    tvBindFinish.setBackgroundResource(fileBac);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.iv_back, R.id.getVerifyCode, R.id.tv_bind_finish, R.id.tv_voice_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getVerifyCode:
            case R.id.tv_voice_code:
                // Stored only when a request is sent, so a later bind uses the number the code
                // was requested for.
                String phone = etPhone.getText().toString().trim();
                // The number must be non-empty, exactly 11 characters long and accepted by
                // StringUtil.isPhoneNumber; for example, a 10-digit entry gets the "please input
                // right phone" toast.
                if (!StringUtil.empty(phone) && phone.length() == 11 && StringUtil.isPhoneNumber(phone)) {
                    // The button shows its idle text only when no countdown is running, so this
                    // check limits requests to one per 60 seconds after a successful send.
                    if (getVerifyCode.getText().equals("获取验证码")) {
                        if (InterceptUtil.LoginIntercept(true)){
                            phoneNumber = phone;
                            // The same handler serves both buttons, and the clicked view's id
                            // picks SMS_NORMAL or SMS_VOICE.
                            if (view.getId()==R.id.getVerifyCode){
                                mPresenter.getVerifyCode(phoneNumber, SMSTypeEnum.SMS_NORMAL, RuntimeData.getInstance().getUserInfo().getId());
                            } else {
                                mPresenter.getVerifyCode(phoneNumber, SMSTypeEnum.SMS_VOICE, RuntimeData.getInstance().getUserInfo().getId());
                            }
                        }
                    } else {
                        ToastUtil.toastShortMessage("您的请求频率太快了！");
                    }
                } else {
                    ToastUtil.toastShortMessage(getString(R.string.please_input_right_phone));
                }
                break;
            case R.id.iv_back://手动退出页面
                clickBackCount++;
                // The first and second presses only warn. The third logs the user out, opens the
                // login screen without extras (so its main page shows), and closes this one.
                if(clickBackCount<3){
                    ToastUtil.toastShortMessage("为了保证您的账户安全和信息统一，请务必绑定一个手机号！");
                }else{
                    UserInfoHandleUtil.logout();
                    MeetUtils.startActivity(LoginActivity.class);
                    finish();
                }

                break;
            case R.id.tv_bind_finish:
                String code = etVerifyCode.getText().toString().trim();
                // The code is trimmed first, so an entry of only spaces also gets the toast, and
                // no bind or SUBMIT event is sent.
                if ("".equals(code)) {
                    ToastUtil.toastShortMessage("请输入验证码！");
                    return;
                }
                mPresenter.bindPhoneToUser(phoneNumber, code, RuntimeData.getInstance().getUserInfo().getId());
                StatisticDataUpload.UploadEvent(CompleteInfoEvent.builder()
                        .action(CompleteInfoPageAction.BUTTON_CLICK)
                        .pageIndex(CompleteInfoPageIndex.BIND_PHONE)
                        .btnClick(CompleteInfoPageBtnClick.SUBMIT)
                        .build());
                break;
        }
    }

    @Override
    public void onVerifyCodeSuccess(String msg) {
        ToastUtil.toastShortMessage(msg);
        // Cancelling the earlier timer stops two countdowns from writing to the same label.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The countdown runs 60,000 ms with one tick each 1,000 ms. Integer division shows whole
        // seconds, so 59,998 ms left reads as 59, and onFinish restores the idle text, which
        // allows new requests.
        countDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getVerifyCode.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                getVerifyCode.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onApiFailed(int code, String msg) {
        ToastUtil.toastShortMessage(msg);
        // Code and message are joined with no separator, so code 500 with message "x" is uploaded
        // as "errorCode=500msg=x".
        StatisticDataUpload.UploadEvent(CompleteInfoEvent.builder()
                .action(CompleteInfoPageAction.FAILED)
                .pageIndex(CompleteInfoPageIndex.BIND_PHONE)
                .info("errorCode=" + code + "msg=" + msg)
                .build());

    }

    @Override
    public void onBindSuccess(UserInfo userInfo) {
        // The refreshed user info is saved before the base-info check, which then decides where to
        // go next.
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        if (!UserInfoCheckUtil.IsCompleteBaseInfo(userInfo)) {
            Intent mIntent = new Intent(this, LoginActivity.class);
            // LoginActivity.initData reads this extra and opens straight onto the complete-info
            // fragment. In this branch the bind screen is not finished, and no SUCCESS event is
            // sent.
            mIntent.putExtra("loginSwitchPage", LoginActivity.FRAGMENT_COMPLETEINFO);
            MeetUtils.startActivity(this, mIntent);
        } else {
            MeetUtils.startActivity(MainActivity.class);
            StatisticDataUpload.UploadEvent(CompleteInfoEvent.builder()
                    .action(CompleteInfoPageAction.SUCCESS)
                    .pageIndex(CompleteInfoPageIndex.BIND_PHONE)
                    .build());
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onTick and onFinish from writing to the label after the activity
        // is destroyed.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 拦截返回键，提示用户必须绑定手机号
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back key event is consumed, so the hardware back key only warns and logs a BACK
        // event; leaving is possible only through the third press of the back icon.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            ToastUtil.toastShortMessage("为了保证您的账户安全和信息统一，请务必绑定一个手机号！");
            StatisticDataUpload.UploadEvent(CompleteInfoEvent.builder()
                    .action(CompleteInfoPageAction.BACK)
                    .pageIndex(CompleteInfoPageIndex.BIND_PHONE)
                    .build());
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_binding;
    }
}
