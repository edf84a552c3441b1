/*
 * Wires a FragmentMovementDetail to its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it in the fragment's fields. It also hooks the thumbs-up count,
 * the send button and the etSome view to the fragment's onViewClick. The three clickable views are
 * kept in fields here so that unbind can detach their listeners. Construct once after inflation
 * and call unbind once when the view goes away; a second unbind throws.
 */
package com.lanveza.meet.ui.fragment.movement;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.common.widget.CustomViewPager;
import com.lanveza.meet.common.widget.UserAliyunListPlayerView;
import com.jidcoo.android.widget.commentview.CommentView;
import com.sum.slike.SuperLikeLayout;

public class FragmentMovementDetail_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private FragmentMovementDetail target;
    /**
     * The btSend view, held only so unbind can remove its click listener.
     */
    private View view7f0900cb;
    /**
     * The etSome view, held only so unbind can remove its click listener.
     */
    private View view7f090179;
    /**
     * The tvThumUpCount view, which is both a bound field and a click target, held so unbind can
     * remove its listener.
     */
    private View view7f09031c;

    public FragmentMovementDetail_ViewBinding(final FragmentMovementDetail fragmentMovementDetail, View view) {
        this.target = fragmentMovementDetail;
        // Each findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, naming the quoted field in the message, so a layout change shows up at
        // bind time rather than later as a null field.
        fragmentMovementDetail.mViewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
        fragmentMovementDetail.commentView = Utils.findRequiredViewAsType(view, R.id.myCommentView, "field 'commentView'", CommentView.class);
        fragmentMovementDetail.tvPicCount = Utils.findRequiredViewAsType(view, R.id.tvPicCount, "field 'tvPicCount'", TextView.class);
        fragmentMovementDetail.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        fragmentMovementDetail.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
        // The view is found once, cast for the field, and then reused for the listener, because
        // tvThumUpCount is both a field and a click target.
        View findRequiredView = Utils.findRequiredView(view, R.id.tvThumUpCount, "field 'tvThumUpCount' and method 'onViewClick'");
        fragmentMovementDetail.tvThumUpCount = Utils.castView(findRequiredView, R.id.tvThumUpCount, "field 'tvThumUpCount'", TextView.class);
        this.view7f09031c = findRequiredView;
        // DebouncingOnClickListener drops repeat taps that arrive before the previous one has been
        // handled. All three listeners here call the same onViewClick with the tapped view.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                fragmentMovementDetail.onViewClick(view2);
            }
        });
        fragmentMovementDetail.timeLabel = Utils.findRequiredViewAsType(view, R.id.timeLabel, "field 'timeLabel'", TextView.class);
        fragmentMovementDetail.commentCount = Utils.findRequiredViewAsType(view, R.id.commentCount, "field 'commentCount'", TextView.class);
        fragmentMovementDetail.avatarMyself = Utils.findRequiredViewAsType(view, R.id.avatarMyself, "field 'avatarMyself'", AsyncImageView.class);
        fragmentMovementDetail.topic = Utils.findRequiredViewAsType(view, R.id.topic, "field 'topic'", TextView.class);
        fragmentMovementDetail.editor = Utils.findRequiredViewAsType(view, R.id.editor, "field 'editor'", EditText.class);
        fragmentMovementDetail.mListPlayerView = Utils.findRequiredViewAsType(view, R.id.list_player_view, "field 'mListPlayerView'", UserAliyunListPlayerView.class);
        fragmentMovementDetail.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        fragmentMovementDetail.superLikeLayout = Utils.findRequiredViewAsType(view, R.id.super_like_layout, "field 'superLikeLayout'", SuperLikeLayout.class);
        // btSend and etSome are click targets only, with no fragment field, so they are found
        // without a cast.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btSend, "method 'onViewClick'");
        this.view7f0900cb = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                fragmentMovementDetail.onViewClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.etSome, "method 'onViewClick'");
        this.view7f090179 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                fragmentMovementDetail.onViewClick(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Clears every bound field and every listener. The null check makes a second call fail
        // instead of passing silently.
        FragmentMovementDetail fragmentMovementDetail = this.target;
        if (fragmentMovementDetail == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        fragmentMovementDetail.mViewPager = null;
        fragmentMovementDetail.commentView = null;
        fragmentMovementDetail.tvPicCount = null;
        fragmentMovementDetail.title = null;
        fragmentMovementDetail.content = null;
        fragmentMovementDetail.tvThumUpCount = null;
        fragmentMovementDetail.timeLabel = null;
        fragmentMovementDetail.commentCount = null;
        fragmentMovementDetail.avatarMyself = null;
        fragmentMovementDetail.topic = null;
        fragmentMovementDetail.editor = null;
        fragmentMovementDetail.mListPlayerView = null;
        fragmentMovementDetail.scrollView = null;
        fragmentMovementDetail.superLikeLayout = null;
        // Removing the listeners drops the anonymous classes that capture the fragment, so the
        // views no longer keep it reachable.
        this.view7f09031c.setOnClickListener(null);
        this.view7f09031c = null;
        this.view7f0900cb.setOnClickListener(null);
        this.view7f0900cb = null;
        this.view7f090179.setOnClickListener(null);
        this.view7f090179 = null;
    }
}
