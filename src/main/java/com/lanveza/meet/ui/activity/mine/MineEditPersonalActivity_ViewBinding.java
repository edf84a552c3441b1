/*
 * Looks up the views of the personal-profile editing screen in a given view tree and stores them
 * in the activity's fields. It attaches click listeners that all forward to the activity's single
 * onViewClicked method. The constructor must run after the layout is inflated, because every
 * lookup is required. unbind() later reverses the work by clearing the activity fields and
 * detaching each listener. Until unbind() runs, the listeners keep a reference to the activity.
 */
package com.lanveza.meet.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.lanveza.meet.R;

/**
 * Holds the bound activity plus one reference per clickable view, so that unbind() can reach those
 * views again after their activity fields are cleared.
 */
public class MineEditPersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which also uses it as the guard that makes a second unbind() call
   * fail.
   */
  private MineEditPersonalActivity target;

  /**
   * Each of these View fields is kept only so unbind() can remove the listener set on it. Some of
   * the clicked views, such as the nick or QQ rows, have no matching activity field at all.
   */
  private View view7f090600;

  private View view7f090431;

  private View view7f090430;

  private View view7f09042b;

  private View view7f090436;

  private View view7f09042e;

  private View view7f090419;

  private View view7f09042d;

  private View view7f090426;

  private View view7f090435;

  private View view7f09042a;

  private View view7f0902aa;

  private View view7f09056c;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set
   * before this constructor runs, or the lookups find nothing.
   */
  public MineEditPersonalActivity_ViewBinding(MineEditPersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any view tree that contains the profile layout. The first missing or wrongly
   * typed view makes Utils throw, so the binding is all-or-nothing: a single absent id stops the
   * constructor partway.
   */
  public MineEditPersonalActivity_ViewBinding(final MineEditPersonalActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is only used in the error message when the id is not found or the view has a
    // different class.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // Found as a plain View first so the same object can be both stored in the activity field and
    // kept locally for unbind().
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f090600 = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread has handled
    // the current one, so a rapid double tap on save yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor forwards to this one method, so onViewClicked must
        // branch on clickedView's id to tell the save button, the rows, the back icon and the
        // change-phone text apart.
        target.onViewClicked(clickedView);
      }
    });
    target.tvMtNumber = Utils.findRequiredViewAsType(source, R.id.tv_mt_number, "field 'tvMtNumber'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQQ'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.tvHeightTitle = Utils.findRequiredViewAsType(source, R.id.tv_height_title, "field 'tvHeightTitle'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeightTitle = Utils.findRequiredViewAsType(source, R.id.tv_weight_title, "field 'tvWeightTitle'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    // The nine-photo grid is bound like the text views, by type only; any photo handling is left
    // to the activity.
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.personal_pic, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    target.tvShadowLoverType = Utils.findRequiredViewAsType(source, R.id.tv_shadow_lover_type, "field 'tvShadowLoverType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shadow_lover_type, "field 'rlShadowLoverType' and method 'onViewClicked'");
    target.rlShadowLoverType = Utils.castView(view, R.id.rl_shadow_lover_type, "field 'rlShadowLoverType'", RelativeLayout.class);
    view7f090431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvShadowLoverDesc = Utils.findRequiredViewAsType(source, R.id.tv_shadow_lover_desc, "field 'tvShadowLoverDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shadow_lover_desc, "field 'rlShadowLoverDesc' and method 'onViewClicked'");
    target.rlShadowLoverDesc = Utils.castView(view, R.id.rl_shadow_lover_desc, "field 'rlShadowLoverDesc'", RelativeLayout.class);
    view7f090430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The shadow-lover container is bound but gets no listener; only its two inner rows respond to
    // clicks.
    target.clShadowLover = Utils.findRequiredViewAsType(source, R.id.cl_shadow_lover, "field 'clShadowLover'", ConstraintLayout.class);
    // The nick row is clickable but the activity has no field for it, so the only reference to it
    // is the local field used by unbind().
    view = Utils.findRequiredView(source, R.id.rl_nick, "method 'onViewClicked'");
    view7f09042b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'onViewClicked'");
    view7f090436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq, "method 'onViewClicked'");
    view7f09042e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onViewClicked'");
    view7f090419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profession, "method 'onViewClicked'");
    view7f09042d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_height, "method 'onViewClicked'");
    view7f090426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weight, "method 'onViewClicked'");
    view7f090435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_label, "method 'onViewClicked'");
    view7f09042a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back icon also routes through onViewClicked rather than a dedicated handler, so leaving
    // the screen is decided by the activity's branch for this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_phone_number, "method 'onViewClicked'");
    view7f09056c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MineEditPersonalActivity target = this.target;
    // Checked before any clearing, so a repeated call changes nothing before it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, the guard already marks this binding as
    // released.
    this.target = null;

    // Nulling the activity fields means any later use of them in the activity fails with a
    // NullPointerException rather than touching views from the torn-down layout.
    target.tvTopTitle = null;
    target.tvSave = null;
    target.tvMtNumber = null;
    target.tvPhoneNumber = null;
    target.tvNick = null;
    target.tvWx = null;
    target.tvQQ = null;
    target.tvBirthday = null;
    target.tvProfession = null;
    target.tvHeightTitle = null;
    target.tvHeight = null;
    target.tvWeightTitle = null;
    target.tvWeight = null;
    target.tvLabel = null;
    target.mPhotosSnpl = null;
    target.tvShadowLoverType = null;
    target.rlShadowLoverType = null;
    target.tvShadowLoverDesc = null;
    target.rlShadowLoverDesc = null;
    target.clShadowLover = null;

    // Detaching the listeners drops the anonymous classes, which capture the activity. This lets
    // the activity be collected even if these view objects live on. Any click arriving after this
    // point is no longer forwarded.
    view7f090600.setOnClickListener(null);
    view7f090600 = null;
    view7f090431.setOnClickListener(null);
    view7f090431 = null;
    view7f090430.setOnClickListener(null);
    view7f090430 = null;
    view7f09042b.setOnClickListener(null);
    view7f09042b = null;
    view7f090436.setOnClickListener(null);
    view7f090436 = null;
    view7f09042e.setOnClickListener(null);
    view7f09042e = null;
    view7f090419.setOnClickListener(null);
    view7f090419 = null;
    view7f09042d.setOnClickListener(null);
    view7f09042d = null;
    view7f090426.setOnClickListener(null);
    view7f090426 = null;
    view7f090435.setOnClickListener(null);
    view7f090435 = null;
    view7f09042a.setOnClickListener(null);
    view7f09042a = null;
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f09056c.setOnClickListener(null);
    view7f09056c = null;
  }
}
