/*
 * Shows a list of short videos, one image per row, and reports taps on each row's tips,
 * unread-count and share views to a single OnViewClick listener. Data comes in through setData,
 * which replaces everything, or addMoreData, which appends. Both copy into mItems, which binding
 * and the click handlers read by position. Listeners are attached once per holder in
 * onCreateViewHolder and look the row up at click time, so a recycled holder reports the row it
 * currently shows.
 */
package com.lanveza.meet.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanveza.meet.common.R;
import com.lanveza.meet.common.bean.AliyunVideoListBean;
import com.lanveza.meet.common.util.Glides;
import com.lanveza.meet.common.widget.MarqueeText;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频列表的适配器：每个条目显示封面（首帧优先），以及发布提示、消息、分享三个入口。
 */
public class AliyunRecyclerViewAdapter extends RecyclerView.Adapter<AliyunRecyclerViewAdapter.MyViewHolder> {
    private final Context mContext;
    /**
     * Owned by the adapter; callers' lists are copied in, so changing them later does not reach
     * the view.
     */
    private final List<AliyunVideoListBean.VideoDataBean.VideoListBean> mItems = new ArrayList<>();
    /**
     * May stay null, in which case taps on the three views do nothing.
     */
    private OnViewClick onViewClick;

    public interface OnViewClick {
        void onTipsViewClick(AliyunVideoListBean.VideoDataBean.VideoListBean bean, int position);

        void onUnreadViewClick(AliyunVideoListBean.VideoDataBean.VideoListBean bean, int position);

        void onShareViewClick(AliyunVideoListBean.VideoDataBean.VideoListBean bean, int position);
    }

    public AliyunRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_player_recyclerview_item, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        holder.tips.setOnClickListener(v -> {
            // Read at click time rather than captured, since a holder is reused for other rows; it
            // is -1 (NO_POSITION) while the row is being removed or right after a full reset,
            // hence the >= 0 check.
            int position = holder.getAdapterPosition();
            if (onViewClick != null && position >= 0) {
                onViewClick.onTipsViewClick(mItems.get(position), position);
            }
        });
        holder.unReadCount.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onViewClick != null && position >= 0) {
                onViewClick.onUnreadViewClick(mItems.get(position), position);
            }
        });
        holder.share.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onViewClick != null && position >= 0) {
                onViewClick.onShareViewClick(mItems.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AliyunVideoListBean.VideoDataBean.VideoListBean data = mItems.get(position);
        // A null or empty firstFrameUrl falls back to coverUrl, which is passed on even if it is
        // itself null.
        String url = data.getFirstFrameUrl() != null && !data.getFirstFrameUrl().isEmpty()
                ? data.getFirstFrameUrl() : data.getCoverUrl();
        // Set on every bind, so a holder reused from any earlier row always shows its image view.
        holder.mThumb.setVisibility(View.VISIBLE);
        Glides.load(mContext, url, holder.mThumb);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Replaces the items with a copy of the given list.
     */
    public void setData(List<AliyunVideoListBean.VideoDataBean.VideoListBean> items) {
        // The old items are cleared before the new ones are copied, so a null argument would leave
        // the list empty when addAll throws.
        mItems.clear();
        mItems.addAll(items);
        // Full refresh, because the old and new lists have no relation that ranged updates could
        // describe.
        notifyDataSetChanged();
    }

    public void addMoreData(List<AliyunVideoListBean.VideoDataBean.VideoListBean> items) {
        // Example: with 10 items and 5 appended, start is 10, and rows 10 to 14 are reported as
        // inserted while rows 0 to 9 stay in place.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void setOnViewClickListener(OnViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mThumb;
        private final MarqueeText tips;
        private final TextView unReadCount;
        private final TextView share;

        public MyViewHolder(View itemView) {
            super(itemView);
            mThumb = itemView.findViewById(R.id.img_thumb);
            tips = itemView.findViewById(R.id.tips);
            unReadCount = itemView.findViewById(R.id.unread_count);
            share = itemView.findViewById(R.id.share);
        }
    }
}
