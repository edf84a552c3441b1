/*
 * Shows the user's invitation commission and offers actions on it. initView loads an illustration
 * image and the share-link label, and initData asks the presenter for the commission figures,
 * which come back through loadInvitationCommissionSuccess or loadFailed. Taps on the four bound
 * clickable views open the account screen tagged with the invitation-commission pay type, open the
 * withdraw screen, copy the share link, or show the share board. The share entry is read from
 * RuntimeData's system config each time it is needed, so the label, the copied link and the share
 * board all use the same source.
 */
package com.lanveza.meet.ui.fragment.invitation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.bean.InvitationCommissionInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.PayForEnum;
import com.lanveza.meet.common.util.CopyUtils;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.common.widget.MarqueeText;
import com.lanveza.meet.contract.FragmentInvitationCommissionContract;
import com.lanveza.meet.presenter.FragmentInvitationCommissionPresenter;
import com.lanveza.meet.sdk.umeng.share.ShareUtil;
import com.lanveza.meet.ui.activity.mine.MineAccountActivity;
import com.lanveza.meet.ui.activity.mine.MineWithdrawActivity;

public class FragmentInvitationCommission extends BaseFragment<FragmentInvitationCommissionPresenter> implements FragmentInvitationCommissionContract.View {

    @BindView(R.id.iv_introduct)
    AsyncImageView ivIntroduct;

    @BindView(R.id.tv_can_withdraw)
    TextView tvCanWithdraw;

    @BindView(R.id.tv_withdrawing)
    TextView tvWithdrawing;

    @BindView(R.id.tv_has_withdraw)
    TextView tvHasWithdraw;

    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;

    @BindView(R.id.my_share_link)
    MarqueeText myShareLink;

    @Override
    public int onBindLayout() {
        return R.layout.fragment_invitation_commission;
    }

    /**
     * One handler serves all four clickable ids; the tapped view's id picks the action, and the
     * two link actions read the share entry at tap time rather than from a cached copy.
     */
    @OnClick({R.id.ll_can_withdraw, R.id.rl_share_link, R.id.tv_withdraw, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_can_withdraw:
                Intent intent = new Intent(getActivity(), MineAccountActivity.class);
                // The code of INVITATION_COMMISSION is passed as the payFor extra, so the opened
                // account screen receives which pay type it was started for.
                intent.putExtra("payFor", PayForEnum.INVITATION_COMMISSION.getCode());
                MeetUtils.startActivity(intent);
                break;
            case R.id.rl_share_link:
                // Copies only the bare link URL, without the label prefix shown in myShareLink.
                CopyUtils.copyToClipboard(RuntimeData.getInstance().getSystemConfigClient().getShareEntry().getLinkUrl());
                break;
            case R.id.tv_share:
                ShareUtil.showShareBoard(getActivity(), RuntimeData.getInstance().getSystemConfigClient().getShareEntry(), null);
                break;
            case R.id.tv_withdraw:
                MeetUtils.startActivity(MineWithdrawActivity.class);
                break;
            default:
                break;
        }
    }

    public static FragmentInvitationCommission newInstance() {
        // The bundle is empty; the fragment takes no arguments but still has a non-null arguments
        // bundle.
        FragmentInvitationCommission fragmentInvitationCommission = new FragmentInvitationCommission();
        Bundle bundle = new Bundle();
        fragmentInvitationCommission.setArguments(bundle);
        return fragmentInvitationCommission;
    }

    @Override
    public void initData() {
        // Starts the asynchronous request; the view fields are filled later, in
        // loadInvitationCommissionSuccess or loadFailed.
        mPresenter.loadMyCommissionInfo();
    }

    @Override
    public void initView() {
        ivIntroduct.setUrl("https://assets.example/share/invitation_introduct.png").load();
        // The label is a fixed prefix joined to the link URL from the share entry.
        myShareLink.setText("专属推广链接："+RuntimeData.getInstance().getSystemConfigClient().getShareEntry().getLinkUrl());
    }

    @Override
    public void loadInvitationCommissionSuccess(InvitationCommissionInfo invitationCommissionInfo) {
        // Each value is placed as the bean returns it, with no formatting or arithmetic done here.
        tvTotalIncome.setText(invitationCommissionInfo.getTotalIncome());
        tvWithdrawing.setText(invitationCommissionInfo.getWithdrawing());
        tvHasWithdraw.setText(invitationCommissionInfo.getHasWithdraw());
        tvCanWithdraw.setText(invitationCommissionInfo.getCanWithdraw());
    }

    @Override
    public void loadFailed(int code, String message) {
        // Only the message is shown; the code is ignored.
        ToastUtil.toastLongMessage(message);
    }
}
