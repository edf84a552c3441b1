/*
 * Connects a PersonalDetailActivity to its layout. It looks up each view by id in the given root,
 * casts it to the type of the matching activity field, and stores it there. Views that react to
 * taps also get a debouncing listener that passes the view to the activity, and each of them is
 * held in one of this class's private view fields. Constructor and unbind work as a pair: unbind
 * nulls every field set here and removes every listener, and a second call throws.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.common.widget.CustomViewPager;
import com.lanveza.meet.common.widget.LoadingLayout;

/**
 * Binds PersonalDetailActivity: 37 fields and 11 click views, all sent to one onViewClicked(View)
 * that must branch on the view id.
 */
public class PersonalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private PersonalDetailActivity target;

  /**
   * Each of the eleven private view fields from here down holds one tappable view so that unbind
   * can remove its listener.
   */
  private View view1301;

  private View view1302;

  private View view1314;

  private View view1322;

  private View view1333;

  private View view1331;

  private View view1256;

  private View view1315;

  private View view1316;

  private View view1327;

  private View view1330;

  public PersonalDetailActivity_ViewBinding(PersonalDetailActivity target) {
    // The decor view is the window root, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDetailActivity_ViewBinding(final PersonalDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws when no view has this id or when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_add_attention, "field 'ivAddAttention' and method 'onViewClicked'");
    target.ivAddAttention = Utils.castView(view, R.id.iv_add_attention, "field 'ivAddAttention'", ImageView.class);
    view1301 = view;
    // Each anonymous listener captures the final target, so the activity stays reachable from
    // these views until unbind removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view1302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields follow; they are looked up and cast but get no listener.
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvLastOnlineBottom = Utils.findRequiredViewAsType(source, R.id.tv_last_online_bottom, "field 'tvLastOnlineBottom'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvCreditScore = Utils.findRequiredViewAsType(source, R.id.tv_credit_score, "field 'tvCreditScore'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view1314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMeetId = Utils.findRequiredViewAsType(source, R.id.tv_meet_id, "field 'tvMeetId'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", TabFlowLayout.class);
    target.tvFinishCount = Utils.findRequiredViewAsType(source, R.id.tv_finish_count, "field 'tvFinishCount'", TextView.class);
    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tvItem1'", TextView.class);
    target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tvItem2'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclewView, "field 'mRecyclerView'", RecyclerView.class);
    target.frameContentMovement = Utils.findRequiredViewAsType(source, R.id.frameContentMovement, "field 'frameContentMovement'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    // viewItem1 and viewItem2 are taken as plain View, so no type check applies to them.
    target.viewItem1 = Utils.findRequiredView(source, R.id.view_item1, "field 'viewItem1'");
    // The field rlPublishTitle is bound to the rl_item2 id, so renaming either side has to keep
    // this pairing.
    view = Utils.findRequiredView(source, R.id.rl_item2, "field 'rlPublishTitle' and method 'onViewClicked'");
    target.rlPublishTitle = Utils.castView(view, R.id.rl_item2, "field 'rlPublishTitle'", RelativeLayout.class);
    view1315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewItem2 = Utils.findRequiredView(source, R.id.view_item2, "field 'viewItem2'");
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    // clChoose is a ConstraintLayout that is both stored on the activity and a tap target.
    view = Utils.findRequiredView(source, R.id.cl_choose, "field 'clChoose' and method 'onViewClicked'");
    target.clChoose = Utils.castView(view, R.id.cl_choose, "field 'clChoose'", ConstraintLayout.class);
    view1316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This field is loadingLayout with a lowercase l, unlike the mLoadingLayout fields of the
    // notification screens, so code copied between them must use this name.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.picBack = Utils.findRequiredViewAsType(source, R.id.picBack, "field 'picBack'", AsyncImageView.class);
    // avatar is an AsyncImageView like picBack above, but only avatar reacts to taps.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onViewClicked'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    view1322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.publishContent = Utils.findRequiredViewAsType(source, R.id.publishContent, "field 'publishContent'", TextView.class);
    target.tvLastOnline = Utils.findRequiredViewAsType(source, R.id.tv_last_online, "field 'tvLastOnline'", TextView.class);
    // The layout must hold a CustomViewPager under this id, not another pager class, or the cast
    // throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.clPersonlInfo = Utils.findRequiredViewAsType(source, R.id.cl_personl_info, "field 'clPersonlInfo'", ConstraintLayout.class);
    target.tvShadowLover = Utils.findRequiredViewAsType(source, R.id.tv_shadow_lover, "field 'tvShadowLover'", TextView.class);
    // ivPublishSign and ivChat get fields but no listener, while tvPublishSign below gets both.
    target.ivPublishSign = Utils.findRequiredViewAsType(source, R.id.iv_publish_sign, "field 'ivPublishSign'", ImageView.class);
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    // Back, rl_item1 and tv_sms are bound for taps only; no activity field is set for them, and
    // the view is kept here only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view1256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_say_hi, "field 'tvSayHi' and method 'onViewClicked'");
    target.tvSayHi = Utils.castView(view, R.id.tv_say_hi, "field 'tvSayHi'", TextView.class);
    view1333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish_sign, "field 'tvPublishSign' and method 'onViewClicked'");
    target.tvPublishSign = Utils.castView(view, R.id.tv_publish_sign, "field 'tvPublishSign'", TextView.class);
    view1331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_item1 is tappable but not stored on the activity, while its sibling rl_item2 is stored as
    // rlPublishTitle.
    view = Utils.findRequiredView(source, R.id.rl_item1, "method 'onViewClicked'");
    view1327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_sms is the last lookup, so a layout without it fails only after every other field and
    // listener is already in place.
    view = Utils.findRequiredView(source, R.id.tv_sms, "method 'onViewClicked'");
    view1330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDetailActivity target = this.target;
    // Clearing target first turns a repeated unbind into an IllegalStateException instead of a
    // second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is nulled, so the activity no longer refers to
    // its views; the tap-only views had no field to clear.
    target.ivAddAttention = null;
    target.ivMore = null;
    target.tvNick = null;
    target.tvLastOnlineBottom = null;
    target.tvDistance = null;
    target.tvCreditScore = null;
    target.tvAge = null;
    target.tvAuth = null;
    target.ivSetting = null;
    target.tvMeetId = null;
    target.tvIndustry = null;
    target.flLabel = null;
    target.tvFinishCount = null;
    target.tvItem1 = null;
    target.tvItem2 = null;
    target.mRecyclerView = null;
    target.frameContentMovement = null;
    target.scrollView = null;
    target.viewItem1 = null;
    target.rlPublishTitle = null;
    target.viewItem2 = null;
    target.llFinish = null;
    target.clChoose = null;
    target.loadingLayout = null;
    target.picBack = null;
    target.avatar = null;
    target.publishContent = null;
    target.tvLastOnline = null;
    target.mViewPager = null;
    target.tvIncome = null;
    target.tvCar = null;
    target.clPersonlInfo = null;
    target.tvShadowLover = null;
    target.ivPublishSign = null;
    target.ivChat = null;
    target.tvSayHi = null;
    target.tvPublishSign = null;

    // Removing each listener drops its captured reference to the activity, and nulling the field
    // releases the view from this binding too.
    view1301.setOnClickListener(null);
    view1301 = null;
    view1302.setOnClickListener(null);
    view1302 = null;
    view1314.setOnClickListener(null);
    view1314 = null;
    view1315.setOnClickListener(null);
    view1315 = null;
    view1316.setOnClickListener(null);
    view1316 = null;
    view1322.setOnClickListener(null);
    view1322 = null;
    view1256.setOnClickListener(null);
    view1256 = null;
    view1333.setOnClickListener(null);
    view1333 = null;
    view1331.setOnClickListener(null);
    view1331 = null;
    view1327.setOnClickListener(null);
    view1327 = null;
    view1330.setOnClickListener(null);
    view1330 = null;
  }
}
