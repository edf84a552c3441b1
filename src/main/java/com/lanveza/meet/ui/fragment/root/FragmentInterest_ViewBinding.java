package com.lanveza.meet.ui.fragment.root;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.common.widget.NotScrollViewPager;

/**
 * Binds the layout views and click handlers to FragmentInterest. unbind() must be called exactly
 * once; a second call throws.
 */
public class FragmentInterest_ViewBinding implements Unbinder {
  private FragmentInterest target;

  private View ivChooseClick;
  private View ivSearchClick;
  private View clLikeMeClick;
  private View tvNearbyMatchClick;

  public FragmentInterest_ViewBinding(final FragmentInterest target, View source) {
    this.target = target;

    // findRequiredView* throws if a view is missing from the layout, so every field bound here is
    // non-null until unbind.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingScaleTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NotScrollViewPager.class);
    View view;
    // The view is kept in a field so that unbind can detach its click listener later.
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onViewClicked'");
    target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    ivChooseClick = view;
    // DebouncingOnClickListener drops a second click that arrives in the same frame. onViewClicked
    // then applies its own anti-shake check on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.ivRedDot1 = Utils.findRequiredViewAsType(source, R.id.iv_red_dot_1, "field 'ivRedDot1'", ImageView.class);
    target.ivRedDot2 = Utils.findRequiredViewAsType(source, R.id.iv_red_dot_2, "field 'ivRedDot2'", ImageView.class);
    target.ivRedDot3 = Utils.findRequiredViewAsType(source, R.id.iv_red_dot_3, "field 'ivRedDot3'", ImageView.class);
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'ivHead1'", AsyncImageView.class);
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'ivHead2'", AsyncImageView.class);
    target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.iv_head3, "field 'ivHead3'", AsyncImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_like_me, "field 'clLikeMe' and method 'onViewClicked'");
    target.clLikeMe = Utils.castView(view, R.id.cl_like_me, "field 'clLikeMe'", ConstraintLayout.class);
    clLikeMeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clOnlineUser = Utils.findRequiredViewAsType(source, R.id.cl_online_user, "field 'clOnlineUser'", ConstraintLayout.class);
    target.tvOnlineCount = Utils.findRequiredViewAsType(source, R.id.tv_online_count, "field 'tvOnlineCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nearby_match, "field 'tvNearbyMatch' and method 'onViewClicked'");
    target.tvNearbyMatch = Utils.castView(view, R.id.tv_nearby_match, "field 'tvNearbyMatch'", TextView.class);
    tvNearbyMatchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentInterest target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared, fragment code that runs later, such as event callbacks, will
    // hit null views.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivChoose = null;
    target.ivSearch = null;
    target.tvLikeCount = null;
    target.ivRedDot1 = null;
    target.ivRedDot2 = null;
    target.ivRedDot3 = null;
    target.ivHead1 = null;
    target.ivHead2 = null;
    target.ivHead3 = null;
    target.clLikeMe = null;
    target.clOnlineUser = null;
    target.tvOnlineCount = null;
    target.tvNearbyMatch = null;

    // Detaching the listeners stops the anonymous listeners, which capture target, from holding on
    // to the fragment through its views.
    ivChooseClick.setOnClickListener(null);
    ivChooseClick = null;
    ivSearchClick.setOnClickListener(null);
    ivSearchClick = null;
    clLikeMeClick.setOnClickListener(null);
    clLikeMeClick = null;
    tvNearbyMatchClick.setOnClickListener(null);
    tvNearbyMatchClick = null;
  }
}
