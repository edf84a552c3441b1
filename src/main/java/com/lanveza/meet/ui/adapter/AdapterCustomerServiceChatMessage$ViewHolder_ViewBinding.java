/*
 * Wires one chat-row ViewHolder to its views using Butter Knife. The constructor looks up each id
 * inside the row's root view and stores the result in the matching holder field. unbind later sets
 * every one of those fields back to null. The two must run in that order, and unbind only once,
 * because the holder reference is kept only between them.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dongtu.sdk.widget.DTImageView;
import com.dongtu.store.widget.DTStoreMessageView;
import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

/**
 * Implements Unbinder so the caller can release all of the holder's view references through a
 * single unbind call once the row is no longer needed.
 */
public class AdapterCustomerServiceChatMessage$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. It stays set from construction until unbind, and its
     * being null is what marks the bindings as already cleared.
     */
    private AdapterCustomerServiceChatMessage.ViewHolder target;

    /**
     * Every lookup is required: if an id is absent from source or its view has another class,
     * Butter Knife throws instead of leaving the field null. The quoted field text names the
     * failing field in that error.
     */
    public AdapterCustomerServiceChatMessage$ViewHolder_ViewBinding(AdapterCustomerServiceChatMessage.ViewHolder target, View source) {
        this.target = target;

        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.textContentPeer = Utils.findRequiredViewAsType(source,R.id.text_content_peer, "field 'textContentPeer'", QMUIQQFaceView.class);
        target.textContentMyself = Utils.findRequiredViewAsType(source, R.id.text_content_myself, "field 'textContentMyself'", QMUIQQFaceView.class);
        target.emojiImageMyself = Utils.findRequiredViewAsType(source, R.id.emoji_image_myself, "field 'emojiImageMyself'", DTImageView.class);
        target.emojiMyself = Utils.findRequiredViewAsType(source, R.id.emoji_myself, "field 'emojiMyself'", DTStoreMessageView.class);
        target.emojiImagePeer = Utils.findRequiredViewAsType(source, R.id.emoji_image_peer, "field 'emojiImagePeer'", DTImageView.class);
        target.emojiPeer = Utils.findRequiredViewAsType(source, R.id.emoji_peer, "field 'emojiPeer'", DTStoreMessageView.class);
        target.layoutText = Utils.findRequiredViewAsType(source, R.id.layout_text, "field 'layoutText'", RelativeLayout.class);
        target.layoutEmoji = Utils.findRequiredViewAsType(source, R.id.layout_emoji, "field 'layoutEmoji'", RelativeLayout.class);
        target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layoutImage'", RelativeLayout.class);
        target.layoutAudio = Utils.findRequiredViewAsType(source, R.id.layout_audio, "field 'layoutAudio'", LinearLayout.class);
        target.audioContentll = Utils.findRequiredViewAsType(source, R.id.audio_content_ll, "field 'audioContentll'", LinearLayout.class);
        // These two placeholders are plain View fields, so only their presence is checked and no
        // cast is made.
        target.placeViewOut = Utils.findRequiredView(source, R.id.place_view_out, "field 'placeViewOut'");
        target.placeViewIn = Utils.findRequiredView(source, R.id.place_view_in, "field 'placeViewIn'");
        target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
        target.audioPlayIv = Utils.findRequiredViewAsType(source, R.id.audio_play_iv, "field 'audioPlayIv'", ImageView.class);
        target.videoDurationTv = Utils.findRequiredViewAsType(source, R.id.video_duration_tv, "field 'videoDurationTv'", TextView.class);
        target.contentImageIv = Utils.findRequiredViewAsType(source, R.id.content_image_iv, "field 'contentImageIv'", AsyncImageView.class);
        target.audioTimeTv = Utils.findRequiredViewAsType(source, R.id.audio_time_tv, "field 'audioTimeTv'", TextView.class);
        target.imagePeer = Utils.findRequiredViewAsType(source, R.id.image_peer, "field 'imagePeer'", AsyncImageView.class);
        target.imageMyself = Utils.findRequiredViewAsType(source, R.id.image_myself, "field 'imageMyself'", AsyncImageView.class);
        target.userDetail = Utils.findRequiredViewAsType(source, R.id.user_detail, "field 'userDetail'", TextView.class);
    }

    /**
     * Drops the holder's view references so the row's views are no longer reachable through this
     * holder.
     */
    @Override
    public void unbind() {
        AdapterCustomerServiceChatMessage.ViewHolder target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored reference before the fields means the check above catches any later
        // call.
        this.target = null;

        target.time = null;
        target.textContentPeer = null;
        target.textContentMyself = null;
        target.emojiImageMyself = null;
        target.emojiMyself = null;
        target.emojiImagePeer = null;
        target.emojiPeer = null;
        target.layoutText = null;
        target.layoutEmoji = null;
        target.layoutImage = null;
        target.layoutAudio = null;
        target.audioContentll = null;
        target.placeViewOut = null;
        target.placeViewIn = null;
        target.layoutVideo = null;
        target.audioPlayIv = null;
        target.videoDurationTv = null;
        target.contentImageIv = null;
        target.audioTimeTv = null;
        target.imagePeer = null;
        target.imageMyself = null;
        target.userDetail = null;
    }
}
