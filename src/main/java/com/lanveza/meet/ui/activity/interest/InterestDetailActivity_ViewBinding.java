/*
 * Connects an InterestDetailActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's matching field, and hooks ten views to the activity's
 * onViewClicked(View); unbind later reverses all of it. A lookup throws IllegalStateException,
 * quoting the field or method description, when an id is missing or the view has the wrong type.
 * The binding keeps the activity and the ten clickable views until unbind, which may run only
 * once; after it the activity's view fields are null again.
 */
package com.lanveza.meet.ui.activity.interest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.common.widget.CustomViewPager;

public class InterestDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null and treats a null value as already unbound.
     */
    private InterestDetailActivity target;

    /**
     * Each clickable view is kept only so unbind can remove its listener. ivAttention and
     * tvWelcomeGiftCount are also activity fields; the other eight are click targets only.
     */
    private View ivAttentionView;
    private View tvWelcomeGiftCountView;
    private View ivBackView;
    private View ivShareView;
    private View rewardView;
    private View clUserInfoView;
    private View ivReportView;
    private View icReportView;
    private View ivChatView;
    private View tvSubmitView;

    public InterestDetailActivity_ViewBinding(InterestDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public InterestDetailActivity_ViewBinding(final InterestDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the quoted field when the id is
        // absent under source or the view is not of the given class.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        // tv4 and tv5 are found by ids with an underscore (tv_4, tv_5), unlike tv1 to tv3.
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
        target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
        target.tvNeedVipOrCert = Utils.findRequiredViewAsType(source, R.id.tv_need_vip_or_cert, "field 'tvNeedVipOrCert'", TextView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
        // The description names both the field and the click method because this one view serves
        // both. It is found once, cast for the field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.iv_attention, "field 'ivAttention' and method 'onViewClicked'");
        target.ivAttention = Utils.castView(view, R.id.iv_attention, "field 'ivAttention'", TextView.class);
        ivAttentionView = view;
        // The debouncing listener drops a repeat click that arrives before clicks are re-enabled
        // on the main thread, then forwards the view to onViewClicked. All ten senders reach that
        // one method, so the activity must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
        target.ivRedPacket = Utils.findRequiredViewAsType(source, R.id.iv_red_packet, "field 'ivRedPacket'", ImageView.class);
        target.tvWelcomeGift = Utils.findRequiredViewAsType(source, R.id.tv_welcome_gift, "field 'tvWelcomeGift'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_welcome_gift_count, "field 'tvWelcomeGiftCount' and method 'onViewClicked'");
        target.tvWelcomeGiftCount = Utils.castView(view, R.id.tv_welcome_gift_count, "field 'tvWelcomeGiftCount'", TextView.class);
        tvWelcomeGiftCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.clRedPacket = Utils.findRequiredViewAsType(source, R.id.cl_red_packet, "field 'clRedPacket'", ConstraintLayout.class);
        target.tvLoveLimit = Utils.findRequiredViewAsType(source, R.id.tv_love_limit, "field 'tvLoveLimit'", TextView.class);
        target.clLoveLimit = Utils.findRequiredViewAsType(source, R.id.cl_love_limit, "field 'clLoveLimit'", ConstraintLayout.class);
        target.tvHasMobile = Utils.findRequiredViewAsType(source, R.id.tv_has_mobile, "field 'tvHasMobile'", TextView.class);
        target.tvHasWx = Utils.findRequiredViewAsType(source, R.id.tv_has_wx, "field 'tvHasWx'", TextView.class);
        target.tvHasQq = Utils.findRequiredViewAsType(source, R.id.tv_has_qq, "field 'tvHasQq'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
        // From here on the views are wired for clicks only, with no activity field. The local view
        // variable is reused, so each view is saved to its own field before the next lookup.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reward, "method 'onViewClicked'");
        rewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_user_info, "method 'onViewClicked'");
        clUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_report, "method 'onViewClicked'");
        ivReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_report, "method 'onViewClicked'");
        icReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chat, "method 'onViewClicked'");
        ivChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InterestDetailActivity target = this.target;
        // A second call throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity drop its view references; code that touches them
        // after unbind sees null.
        target.tvTopTitle = null;
        target.tvLabel = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tvScope = null;
        target.tvNeedVipOrCert = null;
        target.tvNick = null;
        target.tvAge = null;
        target.tvAuth = null;
        target.tvDistance = null;
        target.tvProfession = null;
        target.ivAttention = null;
        target.mViewPager = null;
        target.ivRedPacket = null;
        target.tvWelcomeGift = null;
        target.tvWelcomeGiftCount = null;
        target.clRedPacket = null;
        target.tvLoveLimit = null;
        target.clLoveLimit = null;
        target.tvHasMobile = null;
        target.tvHasWx = null;
        target.tvHasQq = null;
        target.avatar = null;

        // Each view's listener captures the activity. Removing the listeners breaks that link, and
        // then the stored views are released.
        ivAttentionView.setOnClickListener(null);
        ivAttentionView = null;
        tvWelcomeGiftCountView.setOnClickListener(null);
        tvWelcomeGiftCountView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        rewardView.setOnClickListener(null);
        rewardView = null;
        clUserInfoView.setOnClickListener(null);
        clUserInfoView = null;
        ivReportView.setOnClickListener(null);
        ivReportView = null;
        icReportView.setOnClickListener(null);
        icReportView = null;
        ivChatView.setOnClickListener(null);
        ivChatView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
