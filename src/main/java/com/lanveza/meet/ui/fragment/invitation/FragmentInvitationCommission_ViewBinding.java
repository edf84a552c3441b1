/*
 * Connects FragmentInvitationCommission to its inflated layout. The constructor looks up six
 * required views by id and stores them in the fragment's fields, then looks up four clickable
 * views and routes each one's click to the fragment's onViewClicked. It keeps its own references
 * to the clickable views so unbind can detach their listeners later. unbind must follow the
 * constructor exactly once; a second call throws.
 */
package com.lanveza.meet.ui.fragment.invitation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.common.widget.MarqueeText;

public class FragmentInvitationCommission_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private FragmentInvitationCommission target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131297054;

  private View view2131297806;

  private View view2131297844;

  private View view2131297330;

  public FragmentInvitationCommission_ViewBinding(final FragmentInvitationCommission target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view is not of the given class;
    // the quoted text names the field in that error.
    target.ivIntroduct = Utils.findRequiredViewAsType(source, R.id.iv_introduct, "field 'ivIntroduct'", AsyncImageView.class);
    target.tvCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'tvCanWithdraw'", TextView.class);
    target.tvWithdrawing = Utils.findRequiredViewAsType(source, R.id.tv_withdrawing, "field 'tvWithdrawing'", TextView.class);
    target.tvHasWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_has_withdraw, "field 'tvHasWithdraw'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.myShareLink = Utils.findRequiredViewAsType(source, R.id.my_share_link, "field 'myShareLink'", MarqueeText.class);
    // The same local is reused for each clickable view, so its reference is copied into a field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ll_can_withdraw, "method 'onViewClicked'");
    view2131297054 = view;
    // The debouncing listener drops taps that arrive before the previous click has finished being
    // handled, so a quick double tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method; the view passed in carries the id that
        // onViewClicked switches on.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
    view2131297844 = view;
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
    FragmentInvitationCommission target = this.target;
    // A second unbind fails fast instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields leaves it with no references into the discarded layout.
    target.ivIntroduct = null;
    target.tvCanWithdraw = null;
    target.tvWithdrawing = null;
    target.tvHasWithdraw = null;
    target.tvTotalIncome = null;
    target.myShareLink = null;

    // Listeners are detached before the references are dropped, so the old views no longer call
    // back into the fragment.
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131297844.setOnClickListener(null);
    view2131297844 = null;
    view2131297806.setOnClickListener(null);
    view2131297806 = null;
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
  }
}
