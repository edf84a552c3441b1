/*
 * Edits one text field of the user's profile; the integer extra "type" chooses nickname, WeChat,
 * QQ or introduction on the same screen. initView sets the title for that type and fills the input
 * with the current value. Save trims the input, rejects empty text, and maps the type to the field
 * key passed to the presenter. The presenter answers through editUserInfoSuccess, which refreshes
 * the user info and closes, or editUserInfoFailure, which only shows the message.
 */
package com.lanveza.meet.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.contract.ActivityMineNickContract;
import com.lanveza.meet.presenter.mine.ActivityMineNickPresenter;
import com.lanveza.meet.util.UserInfoHandleUtil;

/**
 * 修改单项资料：type 1 昵称，2 微信，3 QQ，4 影子介绍；originContent 为原内容
 */
public class MineNickActivity extends BaseActivity<ActivityMineNickPresenter> implements ActivityMineNickContract.View {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Set once in initView and read again on save, so the title and the field key come from the
     * same value; anything other than 2, 3 or 4 means nickname.
     */
    private int type;

    @Override
    public int onBindLayout() {
        return R.layout.activity_mine_nick;
    }

    @Override
    public void initView() {
        // A missing extra falls back to 1, the nickname case.
        type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 2:
                tvTopTitle.setText("微信号");
                break;
            case 3:
                tvTopTitle.setText("QQ号");
                break;
            case 4:
                tvTopTitle.setText("影子介绍");
                break;
            default:
                tvTopTitle.setText("昵称");
                break;
        }
        String originContent = getIntent().getStringExtra("originContent");
        if (originContent != null) {
            // Only filled when an original value was passed; otherwise the input stays as the
            // layout defines it.
            etContent.setText(originContent);
            // Puts the cursor at the end, so typing appends to the old value instead of inserting
            // before it.
            etContent.setSelection(originContent.length());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Trimming keeps surrounding spaces out of the saved value, and whitespace-only
                // input reaches the empty check as an empty string.
                String content = etContent.getText().toString().trim();
                if (StringUtil.empty(content)) {
                    ToastUtil.toastShortMessage("内容不能为空~");
                    return;
                }
                switch (type) {
                    case 2:
                        mPresenter.editUserInfo("wxAccount", content);
                        break;
                    case 3:
                        mPresenter.editUserInfo("qqAccount", content);
                        break;
                    case 4:
                        mPresenter.editUserInfo("shadowLoverIntroduct", content);
                        break;
                    // Same default as the title switch, so an unknown type edits nickName.
                    default:
                        mPresenter.editUserInfo("nickName", content);
                        break;
                }
                break;
        }
    }

    @Override
    public void editUserInfoSuccess(UserInfo userInfo) {
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        ToastUtil.toastShortMessage("修改成功");
        finish();
    }

    @Override
    public void editUserInfoFailure(int code, String msg) {
        // The screen stays open, so the user can correct the value and save again.
        ToastUtil.toastShortMessage(msg);
    }
}
