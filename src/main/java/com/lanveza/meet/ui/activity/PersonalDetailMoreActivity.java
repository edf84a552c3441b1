/*
 * Shows the "more" page for another user's profile. userId and an optional avatar URL are read
 * from the launching intent. The back, blacklist and report clicks are handled in one method:
 * blacklisting goes through the presenter only when a login check passes, and reporting opens
 * ReportActivity with the same userId. Presenter results come back through the two contract
 * callbacks, which just toast the message.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.contract.ActivityPersonalDeatilMoreContract;
import com.lanveza.meet.presenter.ActivityPersonalDetailMorePresenter;
import com.lanveza.meet.util.InterceptUtil;

/**
 * 用户详情-更多：拉黑、举报该用户（extras userId，以及资料加载后才有的 avatorUrl）
 */
public class PersonalDetailMoreActivity extends BaseActivity<ActivityPersonalDetailMorePresenter> implements ActivityPersonalDeatilMoreContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.avatar)
    AsyncImageView avatar;

    /**
     * Read in initData; it is 0 when the intent carries no "userId" extra, and that 0 is still
     * sent on blacklist or report.
     */
    private long userId;

    @Override
    public void initView() {
        tvTopTitle.setText(R.string.profile_more_title);
    }

    @Override
    public void initData() {
        // The "userId" key must be written as a long extra, because getLongExtra does not convert
        // an extra stored under another type.
        userId = getIntent().getLongExtra("userId", 0);
        String avatorUrl = getIntent().getStringExtra("avatorUrl");
        // The avatar loads only when a non-empty URL was passed; otherwise the image view keeps
        // its layout default.
        if (!StringUtil.empty(avatorUrl)) {
            avatar.setUrl(avatorUrl).load();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_add_black_list, R.id.tv_report})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_black_list:
                // The presenter call is made only when InterceptUtil.LoginIntercept(true) returns
                // true; otherwise nothing is sent.
                if (InterceptUtil.LoginIntercept(true)) {
                    mPresenter.addBlackList(userId);
                }
                break;
            case R.id.tv_report:
                // ReportActivity receives the userId under the same "userId" key this screen
                // reads.
                MeetUtils.startActivity(ReportActivity.class, "userId", userId);
                break;
        }
    }

    @Override
    public void addBlackListSuccess(String message) {
        // The success message from the presenter is shown as is; the screen stays open after
        // blacklisting.
        ToastUtil.toastShortMessage(message);
    }

    @Override
    public void onApiFailure(int errorCode, String errorMessage) {
        // Any API failure only shows its message; errorCode is not used.
        ToastUtil.toastShortMessage(errorMessage);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_personal_detail_more;
    }
}
