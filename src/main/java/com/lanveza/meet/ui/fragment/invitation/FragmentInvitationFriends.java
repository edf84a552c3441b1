/*
 * Shows how many friends the user has invited at three levels, plus the VIP-exchange quota, and
 * lets the user exchange for VIP. initView first fills in zero placeholders, the share link and
 * the tips text; initData then asks the presenter for the real figures, which arrive in
 * loadInvitationFriendsInfoSuccess. A successful VIP exchange triggers the same load again so
 * every count refreshes. Taps on the three level rows open InvitationUserListActivity with a level
 * extra of 1, 2 or 3, while other taps copy the link, show the share board, or start the exchange.
 */
package com.lanveza.meet.ui.fragment.invitation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.bean.InvitationFriendsInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.CopyUtils;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.MarqueeText;
import com.lanveza.meet.contract.FragmentInvitationFriendsContract;
import com.lanveza.meet.presenter.FragmentInvitationFriendsPresenter;
import com.lanveza.meet.sdk.umeng.share.ShareUtil;
import com.lanveza.meet.ui.activity.InvitationUserListActivity;

public class FragmentInvitationFriends extends BaseFragment<FragmentInvitationFriendsPresenter> implements FragmentInvitationFriendsContract.View {

    @BindView(R.id.tv_friends_total)
    TextView tvFriendsTotal;

    @BindView(R.id.tips_title)
    TextView tipsTitle;

    @BindView(R.id.tv_friends_one)
    TextView tvFriendsOne;

    @BindView(R.id.tv_friends_two)
    TextView tvFriendsTwo;

    @BindView(R.id.tv_friends_three)
    TextView tvFriendsThree;

    @BindView(R.id.vip_exchange_info)
    TextView vipExchangeInfo;

    @BindView(R.id.invitation_friends_tips)
    TextView invitationFriendsTips;

    @BindView(R.id.my_share_link)
    MarqueeText myShareLink;

    @Override
    public int onBindLayout() {
        return R.layout.fragment_invitation_friends;
    }

    @OnClick({R.id.rl_friends_one, R.id.rl_friends_three, R.id.rl_friends_two, R.id.tv_exchange_vip, R.id.rl_share_link, R.id.tv_share})
    public void onViewClicked(View view) {
        // The intent is built on every tap, but only the three level-row cases start it; the other
        // cases leave it unused.
        Intent intent = new Intent(getActivity(), InvitationUserListActivity.class);
        switch (view.getId()) {
            case R.id.rl_friends_one:
                intent.putExtra("level", 1);
                MeetUtils.startActivity(intent);
                break;
            case R.id.rl_friends_three:
                intent.putExtra("level", 3);
                MeetUtils.startActivity(intent);
                break;
            case R.id.rl_friends_two:
                intent.putExtra("level", 2);
                MeetUtils.startActivity(intent);
                break;
            case R.id.rl_share_link:
                CopyUtils.copyToClipboard(RuntimeData.getInstance().getSystemConfigClient().getShareEntry().getLinkUrl());
                break;
            case R.id.tv_exchange_vip:
                // The outcome comes back through exchangeVipSuccess or apiFailed.
                mPresenter.exchangeVip();
                break;
            case R.id.tv_share:
                ShareUtil.showShareBoard(getActivity(), RuntimeData.getInstance().getSystemConfigClient().getShareEntry(), null);
                break;
            default:
                break;
        }
    }

    public static FragmentInvitationFriends newInstance() {
        // The bundle is empty; the fragment takes no arguments.
        FragmentInvitationFriends fragmentInvitationFriends = new FragmentInvitationFriends();

        Bundle bundle = new Bundle();
        fragmentInvitationFriends.setArguments(bundle);
        return fragmentInvitationFriends;
    }

    @Override
    public void initData() {
        mPresenter.loadMyInvitationFriends();
    }

    @Override
    public void initView() {
        // Placeholder shown until data arrives, with 0 available and 0 exchanged;
        // loadInvitationFriendsInfoSuccess later replaces it with text of the same layout.
        vipExchangeInfo.setText(Html.fromHtml("可兑换VIP次数: <font color='#FFC33D'>" + 0 + "</font>/10  &nbsp&nbsp&nbsp&nbsp<font color='#CCCCCC'>已兑换次数：0</font>"));
        myShareLink.setText("专属推广链接："+RuntimeData.getInstance().getSystemConfigClient().getShareEntry().getLinkUrl());
        // The tips text from system config is parsed as HTML, so any markup in it is rendered
        // rather than shown as raw tags.
        invitationFriendsTips.setText(Html.fromHtml(RuntimeData.getInstance().getSystemConfigClient().getInvitationIntroductTips()));
    }

    @Override
    public void loadInvitationFriendsInfoSuccess(InvitationFriendsInfo invitationFriendsInfo) {
        // The font tags colour the two counts; the 10 after the slash is literal text, not a value
        // from the bean.
        vipExchangeInfo.setText(Html.fromHtml("可兑换VIP次数: <font color='#FFC33D'>" + invitationFriendsInfo.getCanUseExchangeVipCount() + "</font>/10  &nbsp&nbsp&nbsp&nbsp<font color='#CCCCCC'>已兑换次数：" +invitationFriendsInfo.getHasExchangeVipCount()+"</font>"));
        // Concatenating an empty string hands setText a string; a bare int would be taken as a
        // string resource id.
        tvFriendsOne.setText(invitationFriendsInfo.getFriendsOneLevelCount()+"");
        tvFriendsTwo.setText(invitationFriendsInfo.getFriendsTwoLevelCount()+"");
        tvFriendsThree.setText(invitationFriendsInfo.getFriendsThreeLevelCount()+"");
        // The total is computed here as the sum of the three level counts, e.g. 4, 2 and 1 give 7.
        // The inner parentheses make the addition happen before the string join; without them the
        // text would be "421".
        tvFriendsTotal.setText((invitationFriendsInfo.getFriendsOneLevelCount()+invitationFriendsInfo.getFriendsTwoLevelCount()+invitationFriendsInfo.getFriendsThreeLevelCount())+"");
    }

    @Override
    public void apiFailed(int code, String message) {
        // Shared failure path for both the load and the exchange; only the message is shown.
        ToastUtil.toastLongMessage(message);
    }

    @Override
    public void exchangeVipSuccess(String message) {
        // The success message is not displayed; reloading updates the exchange counts and friend
        // totals after the exchange.
        mPresenter.loadMyInvitationFriends();
    }
}
