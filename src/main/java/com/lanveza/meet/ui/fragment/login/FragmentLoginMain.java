/*
 * Main login screen: phone entry for SMS or voice verification codes, plus one-key, WeChat and
 * Alipay login, all gated by a persisted agreement checkbox. Each click goes through
 * onViewClicked, which validates input and calls the presenter. The presenter reports back through
 * onVerifyCodeSuccess, onAuthInfoSuccess, onLoginSuccess or onApiFailed. initData asks
 * OneKeyLoginUtil whether one-key login is supported, and the shared onTokenListener records the
 * answer in isSupportOnekey and later turns a received token into a loginOneKey call.
 * onLoginSuccess then finishes for the phone-binding intercept, moves to the complete-info
 * fragment, or opens the main activity.
 */
package com.lanveza.meet.ui.fragment.login;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.config.SpConfig;
import com.lanveza.meet.contract.FragmentLoginMainContract;
import com.lanveza.meet.enums.WebviewInfoEnum;
import com.lanveza.meet.presenter.FragmentLoginMainPresenter;
import com.lanveza.meet.sdk.umeng.fastlogin.AlipayAuthResult;
import com.lanveza.meet.sdk.umeng.fastlogin.FastLoginResult;
import com.lanveza.meet.sdk.umeng.fastlogin.FastLoginUtil;
import com.lanveza.meet.sdk.umeng.fastlogin.OneKeyLoginUtil;
import com.lanveza.meet.sdk.umeng.fastlogin.WxUserInfo;
import com.lanveza.meet.util.InterceptUtil;
import com.lanveza.meet.util.ToWebViewActivityUtil;
import com.lanveza.meet.util.UserInfoCheckUtil;
import com.lanveza.meet.util.UserInfoHandleUtil;

public class FragmentLoginMain extends BaseFragment<FragmentLoginMainPresenter> implements FragmentLoginMainContract.View {
    LoginActivityCallback activityCallback;


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_onekey)
    ImageView ivOnekey;
    @BindView(R.id.tv_get_verify)
    TextView tvGetVerify;
    @BindView(R.id.tv_voice_code)
    TextView tvVoiceCode;
    @BindView(R.id.tv_argument)
    TextView tvArgument;
    @BindView(R.id.tv_agree_desc)
    TextView tvAgreeDesc;

    /**
     * Stays false until onSupport arrives, so tapping the one-key icon before the support check
     * answers shows the not-supported toast.
     */
    private boolean isSupportOnekey = false;


    public static FragmentLoginMain newInstance(LoginActivityCallback callback) {
        FragmentLoginMain fragment = new FragmentLoginMain();
        fragment.activityCallback = callback;
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_login_main;
    }

    @Override
    public void initView() {
        // The saved state is applied before the listener is attached, so restoring it does not
        // write the same value back.
        if (SpConfig.getInstance().isLoginAgreeChecked()) {
            cbAgree.setChecked(true);
        } else {
            cbAgree.setChecked(false);
        }
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpConfig.getInstance().setLoginAgreeChecked(isChecked);
            }
        });
    }

    @Override
    public void initData() {
        // The same listener object is later passed to getLoginToken, so support answers and token
        // results share one handler.
        OneKeyLoginUtil.getInstance().supportOneKeyLogin(onTokenListener);
    }

    @Override
    public void onApiFailed(int code, String message) {
        ToastUtil.toastShortMessage(message);
    }

    @Override
    public void onVerifyCodeSuccess(String verify) {
        // The phone text is read again at this point, so it is whatever the field holds now, not
        // necessarily the number the code was sent to.
        activityCallback.swithFragment(LoginActivity.FRAGMENT_VERIFYCODE, etPhone.getText().toString().trim());
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        LogUtil.e(TAG, userInfo.toString());
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        // When the intercept returns true, the activity is finished and neither the complete-info
        // nor the main-activity branch runs.
        if (InterceptUtil.BindPhoneNumberIntercept()) {
            getActivity().finish();
            return;
        }
        // With incomplete base info, the login activity stays open and switches to the
        // complete-info fragment with an empty argument; otherwise the main activity starts and
        // this one finishes.
        if (!UserInfoCheckUtil.IsCompleteBaseInfo(userInfo)) {
            activityCallback.swithFragment(LoginActivity.FRAGMENT_COMPLETEINFO, "");
        } else {
            MeetUtils.startActivity(MainActivity.class);
            getActivity().finish();
        }
    }

    @Override
    public void onAuthInfoSuccess(String authInfo) {
        // AlipayLogin returns its result directly, so it is run on the networkIO executor instead
        // of the UI thread.
        AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                AlipayAuthResult result = FastLoginUtil.AlipayLogin(getActivity(), authInfo);
                // Both status and code must equal the expected strings; any other pair, including
                // null values, which the literal-first equals calls handle, leads to the failure
                // toast.
                if ("9000".equals(result.getResultStatus()) && "200".equals(result.getResultCode())) {
                    mPresenter.loginByAlipay(result.getAuthCode(), result.getAlipayOpenId(), result.getMemo());
                } else {
                    ToastUtil.toastShortMessage("支付宝授权失败");
                }
            }
        });
    }


    @OnClick({R.id.tv_get_verify, R.id.tv_voice_code, R.id.iv_onekey, R.id.iv_wechat, R.id.iv_alipay, R.id.tv_argument, R.id.tv_secret, R.id.tv_agree_desc})
    public void onViewClicked(View view) {
        // One handler serves eight ids; the branches that start a login or code request return
        // early when the agreement is unchecked.
        switch (view.getId()) {


            case R.id.tv_argument:
                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.USER_AGREE);
                break;
            case R.id.tv_agree_desc:
                // Toggling programmatically fires the checkbox listener, so the new state is also
                // saved to SpConfig.
                cbAgree.setChecked(!cbAgree.isChecked());
                break;
            case R.id.tv_secret:
                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.USER_SECRET);
                break;

            case R.id.tv_get_verify:
            // The SMS and voice buttons share the agreement and phone checks; the id is tested
            // again below to pick the SMS type.
            case R.id.tv_voice_code:
                if (!cbAgree.isChecked()) {
                    ToastUtil.toastShortMessage(getString(R.string.agree_not_checked));
                    return;
                }
                String phone = etPhone.getText().toString().trim();
                // The phone must be non-empty, exactly 11 characters and pass isPhoneNumber; for
                // example, "12345" fails the length test before isPhoneNumber is reached.
                if (StringUtil.empty(phone) || phone.length() != 11 || !StringUtil.isPhoneNumber(phone)) {
                    ToastUtil.toastShortMessage(getString(R.string.please_input_right_phone));
                    return;
                }
                if (view.getId() == R.id.tv_get_verify) {
                    mPresenter.getVerifyCode(phone, SMSTypeEnum.SMS_NORMAL);
                } else {
                    mPresenter.getVerifyCode(phone, SMSTypeEnum.SMS_VOICE);
                }
                break;
            case R.id.iv_onekey:
                if (!cbAgree.isChecked()) {
                    ToastUtil.toastShortMessage(getString(R.string.agree_not_checked));
                    return;
                }
                // Depends on the asynchronous support answer requested in initData.
                if (isSupportOnekey) {
                    OneKeyLoginUtil.getInstance().getLoginToken(getActivity(), onTokenListener);
                } else {
                    ToastUtil.toastShortMessage(getString(R.string.not_support_onekey_login));
                }
                break;
            case R.id.iv_wechat:
                if (!cbAgree.isChecked()) {
                    ToastUtil.toastShortMessage(getString(R.string.agree_not_checked));
                    return;
                }
                // On success, the WeChat profile fields go to loginByWechat. Cancel and error are
                // only logged, so the user sees no message.
                FastLoginUtil.WXLogin(getActivity(), new FastLoginResult<WxUserInfo>() {
                    @Override
                    public void onSuccess(WxUserInfo userInfo) {
                        LogUtil.d("微信授权结果onSuccess", userInfo.toString());
                        mPresenter.loginByWechat(userInfo.getOpenid(), userInfo.getNickname(), userInfo.getGender(), userInfo.getProvince(), userInfo.getCountry(), userInfo.getHeadimgurl(), userInfo.getUnionid());
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.d("微信授权结果onCancel", "onCancel");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("微信授权结果onError", e.toString());
                    }
                });
                break;
            case R.id.iv_alipay:
                if (!cbAgree.isChecked()) {
                    ToastUtil.toastShortMessage(getString(R.string.agree_not_checked));
                    return;
                }
                // Alipay login takes two steps: the presenter fetches auth info, then
                // onAuthInfoSuccess runs the Alipay SDK with it.
                mPresenter.getAlipayAuthInfo();
                break;
        }
    }

    /**
     * Public field shared by initData, the one-key click and the first-time dialog.
     */
    public OneKeyLoginUtil.OnTokenListener onTokenListener = new OneKeyLoginUtil.OnTokenListener() {
        @Override
        public void onSuccess(String token) {
            LogUtil.d(TAG, "一键登录token");
            // A null or empty token is dropped silently, and no login request or message follows.
            if (token == null || token.equals("")) {
                return;
            }
            mPresenter.loginOneKey(token);
        }

        @Override
        public void onFailed(String message) {
            LogUtil.e(TAG, message);
        }

        @Override
        public void onNotSupport() {
            LogUtil.e(TAG, getResources().getString(R.string.not_support_onekey_login));
            // Resets the flag, so a later support check can also turn one-key login off.
            isSupportOnekey = false;
        }

        @Override
        public void onSupport() {
            //加速登录页面，首次支持时弹窗询问是否一键登录
            isSupportOnekey = true;
            // The prompt flag is saved before the dialog is shown, so the question is asked once
            // even if the user cancels.
            OneKeyLoginUtil.getInstance().accelerateLoginPage();
            if (!SpConfig.getInstance().hasAlertOneKeyLogin()) {
                SpConfig.getInstance().setAlertOneKeyLogin(true);
                CommonDialogUtil.createTwoBtnConfirmDialog(getActivity(), "您的手机支持免验证码一键登录，是否立即去一键登录？", new CommonDialogUtil.OnTwoBtnListener() {
                    @Override
                    public void onConfirmBtnClick() {
                        // Confirming requests a token with the same listener, which leads to
                        // onSuccess and loginOneKey.
                        OneKeyLoginUtil.getInstance().getLoginToken(getActivity(), onTokenListener);
                    }

                    @Override
                    public void onCancleBtnClick() {
                    }
                });
            }
        }
    };


}
