package com.lanveza.meet.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.source.StsInfo;
import com.lanveza.meet.common.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 短视频列表播放的共用部分（AliyunListPlayerView、UserAliyunListPlayerView）：竖向列表，
 * 一个 VideoView 播放列表中间那一条，放进该条目的 list_player_root，准备好后盖住封面 img_thumb。
 * The url of a position is found through the correlation table (position to id) and addUrl (id to
 * url), as the callers register them. Subclasses put recyclerView into their layout and give it an
 * adapter whose item layout has those two ids.
 */
public abstract class ListPlayerView extends FrameLayout {
    protected final RecyclerView recyclerView;
    private final VideoView videoView;
    private final Map<String, String> urls = new HashMap<>();
    /**
     * setCorrelationTable keeps the caller's table as is, so its later edits are seen.
     */
    private SparseArray<String> correlationTable = new SparseArray<>();
    //阿里云鉴权信息；VideoView 直接播放地址，用不到它
    private StsInfo stsInfo;
    /**
     * -1 while nothing plays. The pause and background controls do nothing then.
     */
    private int currentPosition = -1;
    private View currentThumb;
    private boolean onBackground;

    public ListPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                updateCurrent();
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                updateCurrent();
            }
        });
        videoView = new VideoView(context);
        videoView.setOnPreparedListener(mp -> {
            // The cover stays visible until the video is prepared, then the video shows through.
            mp.setLooping(true);
            if (currentThumb != null) {
                currentThumb.setVisibility(INVISIBLE);
            }
        });
        // Tapping the video pauses or resumes it.
        videoView.setOnClickListener(v -> onPauseClick());
    }

    public void setStsInfo(StsInfo stsInfo) {
        this.stsInfo = stsInfo;
    }

    public void addUrl(String url, String uid) {
        // Keyed by uid. A second url for the same uid replaces the first.
        urls.put(uid, url);
    }

    public void setCorrelationTable(SparseArray<String> correlationTable) {
        this.correlationTable = correlationTable;
        // Urls are registered after the data, so playback starts once the list has laid out.
        post(this::updateCurrent);
    }

    public SparseArray<String> getCorrelationTable() {
        return correlationTable;
    }

    /**
     * Pauses the playing video, or resumes a paused one.
     */
    public void onPauseClick() {
        if (currentPosition < 0) {
            return;
        }
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
    }

    /**
     * In the background nothing plays; coming back resumes the current video.
     */
    public void setOnBackground(boolean onBackground) {
        // The flag is kept even when nothing plays, so a later playAt does not start while in the
        // background.
        this.onBackground = onBackground;
        if (currentPosition < 0) {
            return;
        }
        if (onBackground) {
            videoView.pause();
        } else {
            videoView.start();
        }
    }

    public void destroy() {
        stopCurrent();
    }

    /**
     * For subclasses after replacing the data: stops the old video and plays the new middle item.
     */
    protected void restart() {
        stopCurrent();
        post(this::updateCurrent);
    }

    /**
     * Told each time another item becomes the one playing.
     */
    protected void onCurrentItem(int position) {
    }

    private void updateCurrent() {
        int position = middlePosition();
        // Scrolling within the same item does not restart it. onCurrentItem runs only when playAt
        // actually started that item.
        if (position >= 0 && position != currentPosition) {
            playAt(position);
            if (currentPosition == position) {
                onCurrentItem(position);
            }
        }
    }

    /**
     * The item whose centre is nearest the list's centre, or -1 when the list is empty.
     */
    private int middlePosition() {
        int center = recyclerView.getScrollY() + recyclerView.getHeight() / 2;
        View best = null;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // Centres are in integer pixels. On a tie the earlier child is kept.
            if (best == null || Math.abs((child.getTop() + child.getBottom()) / 2 - center)
                    < Math.abs((best.getTop() + best.getBottom()) / 2 - center)) {
                best = child;
            }
        }
        // A child whose position is pending gives RecyclerView.NO_POSITION (-1), which counts as
        // no item.
        return best == null ? -1 : recyclerView.getChildAdapterPosition(best);
    }

    private void playAt(int position) {
        stopCurrent();
        View item = null;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            if (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i)) == position) {
                item = recyclerView.getChildAt(i);
            }
        }
        String uid = correlationTable.get(position);
        String url = uid == null ? null : urls.get(uid);
        ViewGroup root = item == null ? null : item.findViewById(R.id.list_player_root);
        // Without a url yet, nothing plays; the next scroll or table change tries again.
        if (root == null || url == null) {
            return;
        }
        currentPosition = position;
        currentThumb = item.findViewById(R.id.img_thumb);
        // The one VideoView moves between items. stopCurrent has already detached it, because a
        // view with a parent cannot be added again.
        root.addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setVideoPath(url);
        // In the background the video is prepared but not started. setOnBackground(false) starts
        // it.
        if (!onBackground) {
            videoView.start();
        }
    }

    private void stopCurrent() {
        if (currentThumb != null) {
            // The cover comes back before the video leaves, so the item shows its cover again.
            currentThumb.setVisibility(VISIBLE);
        }
        videoView.stopPlayback();
        if (videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        currentPosition = -1;
        currentThumb = null;
    }
}
