/*
 * Connects FragmentInvitationFriends to its inflated layout. The constructor fills the fragment's
 * eight view fields through required lookups by id, then attaches a listener to six clickable
 * views that forwards every click to the fragment's single onViewClicked. References to those six
 * views are kept so unbind can later detach their listeners and clear every view field on the
 * fragment. The fragment's handler, not this class, decides what each click does by checking the
 * view id.
 */
package com.lanveza.meet.ui.fragment.invitation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.MarqueeText;

public class FragmentInvitationFriends_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared, and a second unbind throws.
   */
  private FragmentInvitationFriends target;

  /**
   * Clickable views are kept only so unbind can detach their listeners; each field must stay
   * paired with the same view in both methods.
   */
  private View view2131297313;

  private View view2131297314;

  private View view2131297315;

  private View view2131297673;

  private View view2131297806;

  private View view2131297330;

  public FragmentInvitationFriends_ViewBinding(final FragmentInvitationFriends target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view has another type; the quoted
    // text names the field in that error message.
    target.tvFriendsTotal = Utils.findRequiredViewAsType(source, R.id.tv_friends_total, "field 'tvFriendsTotal'", TextView.class);
    target.tipsTitle = Utils.findRequiredViewAsType(source, R.id.tips_title, "field 'tipsTitle'", TextView.class);
    target.tvFriendsOne = Utils.findRequiredViewAsType(source, R.id.tv_friends_one, "field 'tvFriendsOne'", TextView.class);
    target.tvFriendsTwo = Utils.findRequiredViewAsType(source, R.id.tv_friends_two, "field 'tvFriendsTwo'", TextView.class);
    target.tvFriendsThree = Utils.findRequiredViewAsType(source, R.id.tv_friends_three, "field 'tvFriendsThree'", TextView.class);
    target.vipExchangeInfo = Utils.findRequiredViewAsType(source, R.id.vip_exchange_info, "field 'vipExchangeInfo'", TextView.class);
    target.invitationFriendsTips = Utils.findRequiredViewAsType(source, R.id.invitation_friends_tips, "field 'invitationFriendsTips'", TextView.class);
    target.myShareLink = Utils.findRequiredViewAsType(source, R.id.my_share_link, "field 'myShareLink'", MarqueeText.class);
    // One local is reused for every clickable view, so each reference is saved to its field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.rl_friends_one, "method 'onViewClicked'");
    view2131297313 = view;
    // The debouncing listener drops taps that arrive before the previous click has finished being
    // handled, so a double tap cannot open the list screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field names do not follow row order: rl_friends_two goes into view2131297315 and
    // rl_friends_three into view2131297314. unbind uses the same pairing, so any edit must keep
    // both sides matched.
    view = Utils.findRequiredView(source, R.id.rl_friends_two, "method 'onViewClicked'");
    view2131297315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_friends_three, "method 'onViewClicked'");
    view2131297314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exchange button goes through the same debounced path, which keeps a quick double tap
    // from sending two exchange requests.
    view = Utils.findRequiredView(source, R.id.tv_exchange_vip, "method 'onViewClicked'");
    view2131297673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    view2131297806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_link, "method 'onViewClicked'");
    view2131297330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentInvitationFriends target = this.target;
    // A second call fails fast instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field on the fragment is cleared, including tipsTitle, so the fragment keeps no
    // references into the discarded layout.
    target.tvFriendsTotal = null;
    target.tipsTitle = null;
    target.tvFriendsOne = null;
    target.tvFriendsTwo = null;
    target.tvFriendsThree = null;
    target.vipExchangeInfo = null;
    target.invitationFriendsTips = null;
    target.myShareLink = null;

    // Listeners are removed before the references are dropped, so the old views can no longer call
    // back into the fragment.
    view2131297313.setOnClickListener(null);
    view2131297313 = null;
    view2131297315.setOnClickListener(null);
    view2131297315 = null;
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
    view2131297673.setOnClickListener(null);
    view2131297673 = null;
    view2131297806.setOnClickListener(null);
    view2131297806 = null;
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
  }
}
