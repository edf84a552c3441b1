/*
 * Collects a nickname and a gender choice after login, submits them through the presenter, and on
 * success refreshes the stored user info and opens the main screen. The two radio buttons both
 * write to the shared gender field, and each acts only when it becomes checked, so the field holds
 * the last checked choice. The next button reads the nickname at click time and sends it to
 * completeUserInfo with the current gender. The presenter answers through onCompleteInfoSuccess or
 * onApiFailed.
 */
package com.lanveza.meet.ui.fragment.login;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.MainActivity;
import com.lanveza.meet.R;
import com.lanveza.meet.callback.LoginActivityCallback;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.contract.FragmentLoginCompleteInfoContract;
import com.lanveza.meet.presenter.FragmentLoginCompleteInfoPresenter;
import com.lanveza.meet.util.UserInfoHandleUtil;

public class FragmentLoginCompleteInfo extends BaseFragment<FragmentLoginCompleteInfoPresenter>
        implements FragmentLoginCompleteInfoContract.View {

    /**
     * Set only by newInstance and not read anywhere in this class.
     */
    private LoginActivityCallback activityCallback;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.rb_sex_boy)
    RadioButton rbSexBoy;
    @BindView(R.id.rb_sex_girl)
    RadioButton rbSexGirl;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    /**
     * Starts as BOY, so a submit made without touching either radio button still sends a gender.
     */
    GenderEnum gender = GenderEnum.BOY;


    /**
     * The callback is stored directly on the instance, not in the arguments bundle, which stays
     * empty.
     */
    public static FragmentLoginCompleteInfo newInstance(LoginActivityCallback activityCallback) {
        FragmentLoginCompleteInfo fragment = new FragmentLoginCompleteInfo();
        fragment.activityCallback = activityCallback;
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_login_complete_info;
    }

    @Override
    public void initView() {

        rbSexBoy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking is ignored; the button being checked sets the value, so the field
                // never falls back to a default.
                if (isChecked) {
                    gender = GenderEnum.BOY;
                }
            }
        });

        rbSexGirl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    gender = GenderEnum.GIRL;
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_next)
    public void onViewClicked() {
        // Only surrounding spaces are trimmed and no check is made here, so an empty nickname
        // reaches completeUserInfo as an empty string.
        String nickname = etNickname.getText().toString().trim();
        mPresenter.completeUserInfo(nickname, gender);
    }

    @Override
    public void onCompleteInfoSuccess(UserInfo userInfo) {
        // User info is refreshed before the main activity starts; this fragment does not finish
        // its activity.
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        MeetUtils.startActivity(MainActivity.class);
    }

    @Override
    public void onApiFailed(int code, String message) {
        ToastUtil.toastShortMessage(message);
    }
}
