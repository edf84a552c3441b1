/*
 * Puts the inherited recyclerView inside this view with a UserAliyunRecyclerViewAdapter and feeds
 * it a whole video list at a time through setData.
 */
package com.lanveza.meet.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lanveza.meet.common.adapter.UserAliyunRecyclerViewAdapter;
import com.lanveza.meet.common.bean.AliyunVideoListBean;

import java.util.List;

/**
 * 某个用户（或某条动态）的短视频列表，只播放，不刷新不加载更多。
 */
public class UserAliyunListPlayerView extends ListPlayerView {
    /**
     * Created once in the constructor and kept for the view's lifetime. setData only swaps its
     * contents.
     */
    private final UserAliyunRecyclerViewAdapter adapter;

    public UserAliyunListPlayerView(Context context) {
        this(context, null);
    }

    public UserAliyunListPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // recyclerView comes from ListPlayerView. It is added here as a child that fills this
        // view.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        adapter = new UserAliyunRecyclerViewAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the list and starts again from its middle item.
     */
    public void setData(List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoList) {
        adapter.setData(videoList);
        // The whole list is replaced, so every item is rebound rather than updated one by one.
        adapter.notifyDataSetChanged();
        restart();
    }
}
