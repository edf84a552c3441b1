/*
 * Binds the views of the fragment_mine layout into a FragmentMine and routes taps on its clickable
 * views to one handler. The constructor looks up each required view in the inflated source, casts
 * it, stores it in the fragment's field, and gives most clickable ones a listener that calls
 * target.onViewClicked with the tapped view. That handler must branch on the view id, because
 * every listener calls the same method. The private View fields keep the clicked views so that
 * unbind can remove their listeners later. unbind clears every field it set and may be called only
 * once per binding.
 */
package com.lanveza.meet.ui.fragment.root;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.common.widget.CardViewPager;

/**
 * Holds the link between one FragmentMine and its inflated root view until unbind is called.
 */
public class FragmentMine_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null here means the bindings were already
     * cleared.
     */
    private FragmentMine target;

    /**
     * Each of these View fields is kept only so that unbind can detach the click listener set on
     * the same view.
     */
    private View tvSexIsVipOrAuthView;
    private View tvEditView;
    private View ivHeadView;
    private View tvNickNameView;
    private View clVipView;
    private View clSettingView;
    private View tvGoVipOrAuthView;
    private View freshOnlineTimeView;
    private View ivSettingView;
    private View clCreditView;
    private View clIntroduceView;
    private View clContactUsView;
    private View clFeedbackView;
    private View clShareView;
    private View clInvitationView;
    private View clInvitationCodeView;

    /**
     * Every lookup below throws at once if the layout lacks the id or the view has an unexpected
     * class. The quoted description becomes part of that error message, so a layout change fails
     * here and not later in the fragment.
     */
    public FragmentMine_ViewBinding(final FragmentMine target, View source) {
        this.target = target;

        View view;
        // findRequiredView only finds the view; the cast and the field assignment follow, so one
        // lookup serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_sex_is_vip_or_auth, "field 'tvSexIsVipOrAuth' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before it is stored, and names
        // 'tvSexIsVipOrAuth' in the error if it is not.
        target.tvSexIsVipOrAuth = Utils.castView(view, R.id.tv_sex_is_vip_or_auth, "field 'tvSexIsVipOrAuth'", TextView.class);
        // The same View object is stored here so unbind can clear its listener even after the
        // fragment field is nulled.
        tvSexIsVipOrAuthView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        tvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        // The cast target is AsyncImageView, so the layout must use that widget class for iv_head,
        // or binding throws.
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", AsyncImageView.class);
        ivHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onViewClicked'");
        target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        tvNickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // findRequiredViewAsType does lookup and cast in one call; no listener is attached, so
        // this view needs no private View field.
        target.tvCreditScore = Utils.findRequiredViewAsType(source, R.id.tv_credit_score, "field 'tvCreditScore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_vip, "field 'clVip' and method 'onViewClicked'");
        target.clVip = Utils.castView(view, R.id.cl_vip, "field 'clVip'", ConstraintLayout.class);
        clVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // CardViewPager is only bound here; the fragment configures its adapter.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CardViewPager.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.ivGirlScope = Utils.findRequiredViewAsType(source, R.id.iv_girl_scope, "field 'ivGirlScope'", ImageView.class);
        target.tvSexContent = Utils.findRequiredViewAsType(source, R.id.tv_sex_content, "field 'tvSexContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_setting, "field 'clSetting' and method 'onViewClicked'");
        target.clSetting = Utils.castView(view, R.id.cl_setting, "field 'clSetting'", ConstraintLayout.class);
        clSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Display-only view for the contact-us unread count; taps go to the cl_contact_us row
        // bound further down.
        target.contactUsUnreadCount = Utils.findRequiredViewAsType(source, R.id.contact_us_unread_count, "field 'contactUsUnreadCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_go_vip_or_auth, "field 'tvGoVipOrAuth' and method 'onViewClicked'");
        target.tvGoVipOrAuth = Utils.castView(view, R.id.tv_go_vip_or_auth, "field 'tvGoVipOrAuth'", TextView.class);
        tvGoVipOrAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.onlineTime = Utils.findRequiredViewAsType(source, R.id.online_time, "field 'onlineTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fresh_online_time, "field 'freshOnlineTime' and method 'onViewClicked'");
        target.freshOnlineTime = Utils.castView(view, R.id.fresh_online_time, "field 'freshOnlineTime'", TextView.class);
        freshOnlineTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivSexVipOrAuthLevel = Utils.findRequiredViewAsType(source, R.id.iv_sex_vip_or_auth_level, "field 'ivSexVipOrAuthLevel'", ImageView.class);
        target.ivSexVipOrAuthType = Utils.findRequiredViewAsType(source, R.id.iv_sex_vip_or_auth_type, "field 'ivSexVipOrAuthType'", ImageView.class);
        // Views from here on are bound for clicks only: the fragment has no field for them, so the
        // description string mentions just the method.
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
        ivSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_credit, "method 'onViewClicked'");
        clCreditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_introduce, "method 'onViewClicked'");
        clIntroduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_contact_us, "method 'onViewClicked'");
        clContactUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_feedback, "method 'onViewClicked'");
        clFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_share, "method 'onViewClicked'");
        clShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_invitation, "method 'onViewClicked'");
        clInvitationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_invitation_code, "method 'onViewClicked'");
        clInvitationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Reverses the constructor: it clears the fragment's fields, then detaches and drops each
     * click listener.
     */
    @Override
    public void unbind() {
        FragmentMine target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the others, so an exception later in this method still
        // leaves the binding marked as cleared.
        this.target = null;

        // Nulling the fragment fields lets the views be collected when the fragment's view is
        // destroyed; the fragment must not touch these fields after unbind.
        target.tvSexIsVipOrAuth = null;
        target.tvEdit = null;
        target.ivHead = null;
        target.tvNickName = null;
        target.tvCreditScore = null;
        target.clVip = null;
        target.viewPager = null;
        target.ivSex = null;
        target.ivGirlScope = null;
        target.tvSexContent = null;
        target.clSetting = null;
        target.contactUsUnreadCount = null;
        target.tvGoVipOrAuth = null;
        target.onlineTime = null;
        target.freshOnlineTime = null;
        target.ivSexVipOrAuthLevel = null;
        target.ivSexVipOrAuthType = null;

        // Removing the listener breaks the link from the view back to the target through the
        // anonymous listener.
        tvSexIsVipOrAuthView.setOnClickListener(null);
        tvSexIsVipOrAuthView = null;
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        tvNickNameView.setOnClickListener(null);
        tvNickNameView = null;
        clVipView.setOnClickListener(null);
        clVipView = null;
        clSettingView.setOnClickListener(null);
        clSettingView = null;
        tvGoVipOrAuthView.setOnClickListener(null);
        tvGoVipOrAuthView = null;
        freshOnlineTimeView.setOnClickListener(null);
        freshOnlineTimeView = null;
        ivSettingView.setOnClickListener(null);
        ivSettingView = null;
        clCreditView.setOnClickListener(null);
        clCreditView = null;
        clIntroduceView.setOnClickListener(null);
        clIntroduceView = null;
        clContactUsView.setOnClickListener(null);
        clContactUsView = null;
        clFeedbackView.setOnClickListener(null);
        clFeedbackView = null;
        clShareView.setOnClickListener(null);
        clShareView = null;
        clInvitationView.setOnClickListener(null);
        clInvitationView = null;
        clInvitationCodeView.setOnClickListener(null);
        clInvitationCodeView = null;
    }
}
