/*
 * Shows the phone number passed in the arguments, lets the user type an SMS code, and asks the
 * presenter to log in either when every cell of the code field is filled or when the next button
 * is tapped. A 60-second CountDownTimer, started in initData and restarted after each code the
 * presenter confirms as sent, writes the remaining seconds into the resend label. The resend and
 * voice buttons request a new code only once that label holds the text onFinish writes. The
 * presenter answers through the contract callbacks: a successful login saves the user, then either
 * switches the host to the profile-completion screen or opens the main activity and finishes this
 * one.
 */
package com.lanveza.meet.ui.fragment.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.lanveza.meet.ui.activity.LoginActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.MainActivity;
import com.lanveza.meet.R;
import com.lanveza.meet.callback.LoginActivityCallback;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.enums.SMSTypeEnum;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.contract.FragmentLoginVerifyCodeContract;
import com.lanveza.meet.presenter.FragmentLoginVerifyCodePresenter;
import com.lanveza.meet.util.UserInfoCheckUtil;
import com.lanveza.meet.util.UserInfoHandleUtil;
import com.lwjfork.code.CodeEditText;

public class FragmentLoginVerifyCode extends BaseFragment<FragmentLoginVerifyCodePresenter> implements FragmentLoginVerifyCodeContract.View {

    public final static String EXTRA_PHONE_NUMBER = "phoneNumber";
    private LoginActivityCallback activityCallback;
    @BindView(R.id.verifyCodeEditText)
    CodeEditText verifyCodeEditText;
    @BindView(R.id.phoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_resend)
    TextView tvResend;
    @BindView(R.id.tv_voice_code)
    TextView tvVoiceCode;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    CountDownTimer countDownTimer;

    @Override
    public int onBindLayout() {
        return R.layout.fragment_login_verify_code;
    }

    @OnClick({R.id.tv_resend, R.id.tv_voice_code, R.id.iv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_resend:
            case R.id.tv_voice_code:
                // The label text is the rate gate: it equals this string only after onFinish has
                // run, so while the timer ticks and the label holds a seconds count, both buttons
                // show the toast instead of requesting a code.
                if (tvResend.getText().equals("重新发送")) {
                    if (view.getId() == R.id.tv_resend) {
                        mPresenter.getVerifyCode(tvPhoneNumber.getText().toString(), SMSTypeEnum.SMS_NORMAL);
                    } else {
                        mPresenter.getVerifyCode(tvPhoneNumber.getText().toString(), SMSTypeEnum.SMS_VOICE);
                    }
                }else{
                    ToastUtil.toastShortMessage("您的请求频率太快了！");
                }
                break;
            case R.id.iv_next:
                // This sends whatever is typed at that moment, so a partly filled code reaches the
                // presenter as it is.
                mPresenter.login(tvPhoneNumber.getText().toString(), verifyCodeEditText.getText().toString());
                break;
        }
    }

    /**
     * The phone number goes into the arguments Bundle, which is where initView reads it back.
     */
    public static FragmentLoginVerifyCode newInstance(LoginActivityCallback activityCallback, String phoneNumber) {
        FragmentLoginVerifyCode fragment = new FragmentLoginVerifyCode();
        // The callback is held only in a field, not in the arguments Bundle, so a fragment rebuilt
        // by the system will have it null and onLoginSuccess falls back to the host activity.
        fragment.activityCallback = activityCallback;
        //设置参数，//建立Bundle，使其与Fragment建立关联
        Bundle bundle = new Bundle();
        //添加参数
        bundle.putString(FragmentLoginVerifyCode.EXTRA_PHONE_NUMBER, phoneNumber);
        //设置参数给Fragment
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        Bundle bundle = this.getArguments();
        // This expects the fragment to have been built through newInstance; without arguments
        // getArguments returns null and this line throws.
        String phoneNumber = bundle.getString(EXTRA_PHONE_NUMBER);
        tvPhoneNumber.setText(phoneNumber);
        // onInputCompleted starts the login on its own once the last cell is filled, so the next
        // button is not needed on that path.
        verifyCodeEditText.setOnTextChangedListener(new CodeEditText.OnTextChangedListener() {
            @Override
            public void onInputCompleted(CharSequence code) {
                //输入完成的回调 code为输入完成结果字符串
                mPresenter.login(tvPhoneNumber.getText().toString(), code.toString());
            }

            @Override
            public void onCodeChanged(CharSequence code) {
            }
        });
    }

    @Override
    public void initData() {
        // Cancelling first means a second call to initData does not leave two timers writing the
        // same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // 60000 ms in total with a tick every 1000 ms; onTick gets the remaining milliseconds, so
        // 42300 shows as 42 by integer division.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvResend.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                tvResend.setText("重新发送");
            }

        };
        countDownTimer.start();
        verifyCodeEditText.requestFocus();
        // The field takes focus before the keyboard opens so that typed digits land in the code
        // field.
        MeetUtils.showKeyboard(getActivity(), verifyCodeEditText);
    }

    @Override
    public void onVerifyCodeSuccess(String message) {
        ToastUtil.toastShortMessage(message);
        // Cancel followed by start restarts the full 60 seconds, which keeps the buttons locked
        // again after each new code; the null check skips this when onDestroy has already cleared
        // the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    @Override
    public void onApiFailed(int errorCode, String errorMessage) {
        ToastUtil.toastShortMessage(errorMessage);
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        //save user info
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        //是否填写资料
        if (!UserInfoCheckUtil.IsCompleteBaseInfo(userInfo)) {
            //去完善资料
            if (activityCallback == null && getActivity() instanceof LoginActivityCallback) {
                // Fallback for when the field is null, using the host activity if it implements
                // the callback.
                activityCallback = (LoginActivityCallback) getActivity();
            }
            if (activityCallback != null) {
                activityCallback.swithFragment(LoginActivity.FRAGMENT_COMPLETEINFO, "");
            }
        } else {
            //跳到主页面
            MeetUtils.startActivity(MainActivity.class);
            // Finishing the login screen keeps the back button from returning to it from the main
            // activity.
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to views of a destroyed fragment.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
