/*
 * Binds a list of video beans into RecyclerView rows, and binding sets only a cover image per row.
 * setData installs the list by reference without notifying, while addMoreData appends to that same
 * list and reports the inserted range, so setData must come first with a mutable list.
 * onBindViewHolder prefers the first-frame URL, falls back to the cover URL, and loads it only
 * when the context is an Activity that is not finishing. The holder exposes its title, tips,
 * unread-count and share views for callers, and a click listener can be stored here.
 */
package com.lanveza.meet.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanveza.meet.common.R;
import com.lanveza.meet.common.bean.AliyunVideoListBean;
import com.lanveza.meet.common.util.Glides;
import com.lanveza.meet.common.widget.MarqueeText;

import java.util.List;

public class UserAliyunRecyclerViewAdapter extends RecyclerView.Adapter<UserAliyunRecyclerViewAdapter.MyViewHolder> {
    /**
     * Images load only when this context is an Activity; any other context makes binding return
     * before loading.
     */
    private Context mContext;
    private List<AliyunVideoListBean.VideoDataBean.VideoListBean> mVideoListBeanItems;

    private Point mScreenPoint = new Point();

    /**
     * The display metrics are copied once here, so mScreenPoint keeps the size the screen had at
     * construction.
     */
    public UserAliyunRecyclerViewAdapter(Context context) {
        mContext = context;
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        mScreenPoint.x = dm.widthPixels;
        mScreenPoint.y = dm.heightPixels;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself, and passing
        // parent still gives the inflated root its layout params.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_player_recyclerview_item_user, parent, false);

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final UserAliyunRecyclerViewAdapter.MyViewHolder holder, final int position) {
        // getItemCount is zero while the list is null, so binding is reached only after setData
        // has supplied a list.
        final AliyunVideoListBean.VideoDataBean.VideoListBean data = mVideoListBeanItems.get(position);
        String url;
        // A null or empty first-frame URL selects the cover URL, and any non-empty first-frame URL
        // wins.
        if (!TextUtils.isEmpty(data.getFirstFrameUrl())) {
            url = data.getFirstFrameUrl();
        } else {
            url = data.getCoverUrl();
        }

        ImageView imageView = holder.getCoverView();


        // A null or non-Activity context skips image loading for this row.
        if (mContext == null || !(mContext instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) mContext;
        // Activity.isDestroyed exists only from API 17, so older devices can check only
        // isFinishing.
        if (Build.VERSION.SDK_INT >= 17) {
            // On API 17+ loading is skipped when the activity is finishing or
            // destroyed.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        } else {
            if (activity.isFinishing()) {
                return;
            }
        }
        loadPicture(holder, url, imageView);
    }

    /**
     * The holder parameter is passed along, but only the URL and image view reach Glides.load with
     * the adapter's context.
     */
    private void loadPicture(final UserAliyunRecyclerViewAdapter.MyViewHolder holder, String url, ImageView imageView) {
        Glides.load(mContext, url, imageView);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so nothing is bound before setData.
        return mVideoListBeanItems == null ? 0 : mVideoListBeanItems.size();
    }

    /**
     * Caches the row's child views so that binding and callers avoid repeated lookups.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ViewGroup mRootView;
        private FrameLayout mPlayerViewRoot;
        private TextView mTitle;
        private ImageView mThumb;
        private MarqueeText tips;
        private TextView unReadCount;
        private TextView share;

        /**
         * Each view is looked up once per holder, and an id absent from the layout leaves its
         * field null.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            mThumb = itemView.findViewById(R.id.img_thumb);
            mPlayerViewRoot = itemView.findViewById(R.id.list_player_root);
            mRootView = itemView.findViewById(R.id.root_view);
            mTitle = itemView.findViewById(R.id.title);
            tips = itemView.findViewById(R.id.tips);
            unReadCount = itemView.findViewById(R.id.unread_count);
            share = itemView.findViewById(R.id.share);
        }

        public ImageView getCoverView() {
            return mThumb;
        }

        public TextView getTitle() {
            return mTitle;
        }

        public MarqueeText getTips() {
            return tips;
        }

        public TextView getUnReadCount() {
            return unReadCount;
        }

        public TextView getShare() {
            return share;
        }

        public ViewGroup getContainerView() {
            return mRootView;
        }

    }

    /**
     * Keeps the caller's list itself without notifying, so the caller must refresh the adapter,
     * and later edits to that list change what it shows.
     */
    public void setData(List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoListBeanItems) {
        this.mVideoListBeanItems = videoListBeanItems;
    }

    public void addMoreData(List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoListBeanItems) {
        // This needs an earlier setData with a modifiable list, because a null list throws
        // NullPointerException here.
        mVideoListBeanItems.addAll(videoListBeanItems);
        // The range starts at the old size: 10 items plus 5 new gives a size of 15, so the start
        // is 15 − 5 = 10 with a count of 5.
        notifyItemRangeInserted(mVideoListBeanItems.size()-videoListBeanItems.size(),videoListBeanItems.size());
    }

    /**
     * Holds the listener set through setOnViewClickListener, and it stays null until then.
     */
    private OnViewClick onViewClick;

    /**
     * Each callback receives the row's bean together with its adapter position.
     */
    public interface OnViewClick {
        void onTipsViewClick(AliyunVideoListBean.VideoDataBean.VideoListBean bean, int position);

        void onUnreadViewClick(AliyunVideoListBean.VideoDataBean.VideoListBean bean, int position);

        void onShareViewClick(AliyunVideoListBean.VideoDataBean.VideoListBean bean, int position);
    }

    public void setOnViewClickListener(OnViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }

}
