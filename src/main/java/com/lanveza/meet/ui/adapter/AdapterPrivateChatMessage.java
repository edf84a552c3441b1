/*
 * Shows one private conversation as a list of chat bubbles; each row holds either text or an image
 * and is placed on the sender's side. The adapter only supplies the row layout and the holder, and
 * the holder reads messages from mDatas in reverse order. For each row the holder decides whether
 * a time header appears by comparing with the row above, then shows the text or image group and
 * the "myself" or "peer" view inside it. Tapping a peer image opens a preview screen, started for
 * a result from the current top activity.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.PrivateMessage;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.DateUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;
import com.lanveza.meet.ui.activity.MessengerBottleImagePreviewActivity;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.util.List;

public class AdapterPrivateChatMessage extends BaseRecyclerAdapter<PrivateMessage> {

    public AdapterPrivateChatMessage(Context context, List<PrivateMessage> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View root, int viewType) {
        return new ViewHolder(root);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_private_chat_list;
    }

    /**
     * Not static, so it can read the adapter's mDatas list.
     */
    class ViewHolder extends BaseViewHolder<PrivateMessage> {

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.text_content_peer)
        QMUIQQFaceView textContentPeer;

        @BindView(R.id.count_down_peer)
        QMUIProgressBar countDownPeer;

        @BindView(R.id.text_content_myself)
        QMUIQQFaceView textContentMyself;

        @BindView(R.id.layout_text)
        RelativeLayout layoutText;

        @BindView(R.id.layout_image)
        RelativeLayout layoutImage;

        @BindView(R.id.image_peer)
        AsyncImageView imagePeer;

        @BindView(R.id.image_myself)
        AsyncImageView imageMyself;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Left empty; all row setup is in the overload below, which also receives the position.
         */
        @Override
        protected void onBind(PrivateMessage dataObject) {

        }

        @Override
        protected void onBind(PrivateMessage dataObject, int position) {
            // Reverse mapping: with 5 messages, position 0 reads index 4 and position 4 reads
            // index 0. The dataObject argument is not used.
            PrivateMessage message = mDatas.get(mDatas.size() - 1 - position);
            // This text stays only on position 0. On later rows the neighbour check either hides
            // it or replaces it with the formatted create time.
            time.setText(message.getUpdateTime());
            if (position > 0) {
                // The row above on screen is position - 1, which is the next higher list index;
                // for example, position 2 of 5 reads index 4 here.
                PrivateMessage prevMessage = mDatas.get(mDatas.size() - 1 - (position - 1));
                // If the neighbour is null, the header's visibility is not touched here.
                if (prevMessage != null) {
                    long interval = DateUtil.getInterval(prevMessage.getCreateTime(), message.getCreateTime());
                    // 大于五分钟显示时间
                    if (interval >= 5 * 60 * 1000) {
                        time.setVisibility(View.VISIBLE);
                        time.setText(DateTimeUtil.getTimeFormatText(DateUtil.parseFromString(message.getCreateTime())));
                    } else {
                        time.setVisibility(View.GONE);
                    }
                }
            } else {
                time.setVisibility(View.VISIBLE);
            }
            // Both groups, and both views within each group, are set on every bind because holders
            // are recycled and would otherwise keep a previous message's layout.
            if (isImageMessage(message)) {
                layoutImage.setVisibility(View.VISIBLE);
                layoutText.setVisibility(View.GONE);
                if (isSelf(message)) {
                    imagePeer.setVisibility(View.GONE);
                    imageMyself.setVisibility(View.VISIBLE);
                    imageMyself.setUrl(message.getPicture()).load();
                    // Clearing the listener matters for the same reason: a recycled holder that
                    // last showed a peer image would otherwise still open the preview for that old
                    // message.
                    layoutImage.setOnClickListener(null);
                } else {
                    imageMyself.setVisibility(View.GONE);
                    imagePeer.setVisibility(View.VISIBLE);
                    imagePeer.setUrl(message.getPicture()).load(false);
                    layoutImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // message and position are captured at bind time and sent as
                            // "messageInfo" (Parcelable) and "messagePosition". The result returns
                            // to the top activity under Constants.REQUEST_CODE_PREVIEW_IMAGE.
                            Intent intent = new Intent(RuntimeData.getInstance().getTopActivity(), MessengerBottleImagePreviewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("messageInfo", message);
                            bundle.putInt("messagePosition", position);
                            intent.putExtras(bundle);
                            RuntimeData.getInstance().getTopActivity().startActivityForResult(intent, Constants.REQUEST_CODE_PREVIEW_IMAGE);
                        }
                    });
                }
            } else {
                layoutImage.setVisibility(View.GONE);
                layoutText.setVisibility(View.VISIBLE);
                if (isSelf(message)) {
                    textContentMyself.setVisibility(View.VISIBLE);
                    textContentPeer.setVisibility(View.GONE);
                    textContentMyself.setText(message.getContent());
                } else {
                    textContentMyself.setVisibility(View.GONE);
                    textContentPeer.setVisibility(View.VISIBLE);
                    textContentPeer.setText(message.getContent());
                }
            }
        }

        private boolean isSelf(PrivateMessage message) {
            // Compares the sender id with the logged-in user's id using equals, so getSenderUserId
            // must not return null.
            if (message.getSenderUserId().equals(RuntimeData.getInstance().getUserInfo().getId())) {
                return true;
            }
            return false;
        }

        private boolean isImageMessage(PrivateMessage info) {
            // A message counts as an image when its picture string is non-null and non-empty;
            // otherwise it is shown as text, even if its content is empty too.
            if (info.getPicture() != null && !"".equals(info.getPicture())) {
                return true;
            }
            return false;
        }
    }
}
