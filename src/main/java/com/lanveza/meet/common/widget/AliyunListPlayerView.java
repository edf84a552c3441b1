/*
 * A ListPlayerView whose list sits inside a pull-to-refresh layout and is fed by an
 * AliyunRecyclerViewAdapter. A pull calls onRefresh, and the caller stops the spinner with
 * hideRefresh. When the last item becomes the playing one, onLoadMore is called, and its results
 * are appended with addMoreData. setData replaces the list, resets the load-more guard and
 * restarts playback.
 */
package com.lanveza.meet.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lanveza.meet.common.adapter.AliyunRecyclerViewAdapter;
import com.lanveza.meet.common.bean.AliyunVideoListBean;

import java.util.List;

/**
 * 短视频首页列表：下拉刷新，播放到最后一条时加载更多，条目上的入口点击交给 OnViewClick。
 */
public class AliyunListPlayerView extends ListPlayerView {

    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();
    }

    private final AlivcSwipeRefreshLayout refreshLayout;
    private final AliyunRecyclerViewAdapter adapter;
    private OnRefreshDataListener onRefreshDataListener;
    //上次请求加载更多时的条目数，同一个结尾只请求一次
    private int loadMoreCount = -1;

    public AliyunListPlayerView(Context context) {
        this(context, null);
    }

    public AliyunListPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new AlivcSwipeRefreshLayout(context);
        // The inherited recyclerView is moved into the refresh layout, which fills this view.
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(() -> {
            if (onRefreshDataListener != null) {
                onRefreshDataListener.onRefresh();
            }
        });
        adapter = new AliyunRecyclerViewAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    public void setOnRefreshDataListener(OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }

    public void setOnViewClickListener(AliyunRecyclerViewAdapter.OnViewClick onViewClick) {
        adapter.setOnViewClickListener(onViewClick);
    }

    /**
     * Replaces the list and starts again from its middle item.
     */
    public void setData(List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoList) {
        adapter.setData(videoList);
        // The reset lets the new list's last item ask for more, even when the new list has the
        // same count as the old one.
        loadMoreCount = -1;
        restart();
    }

    public void addMoreData(List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoList) {
        adapter.addMoreData(videoList);
    }

    //结束下拉刷新的转圈
    public void hideRefresh() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected void onCurrentItem(int position) {
        int count = adapter.getItemCount();
        // Example: with 10 items, playing position 9 asks once and records 10. Coming back to 9
        // asks again only after addMoreData has grown the count. A load that adds nothing leaves
        // the count at 10 and is not retried.
        if (position == count - 1 && loadMoreCount != count && onRefreshDataListener != null) {
            loadMoreCount = count;
            onRefreshDataListener.onLoadMore();
        }
    }
}
