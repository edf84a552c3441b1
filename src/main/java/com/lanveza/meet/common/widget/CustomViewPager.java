/*
 * Shows a horizontally swipeable gallery of image and video covers that appears endless, with a
 * row of indicator dots drawn over its bottom edge. setImgUrls fills imgs, installs MyAdapter,
 * jumps to a start page far from position 0 and registers this view as the page-change listener.
 * The adapter reports Integer.MAX_VALUE pages and maps each position to an item with position %
 * imgs.size(). Every page selection stores the raw position, rebuilds the dots and forwards the
 * position to an optional listener. Taps on a cover are reported through onPagerClickListener.
 */
package com.lanveza.meet.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanveza.meet.common.R;
import com.lanveza.meet.common.bean.LittleVideo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.DensityUtils;
import com.lanveza.meet.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener {
    /**
     * Used as the adapter's page count; together with the modulo mapping it lets the user keep
     * swiping in either direction.
     */
    private final int MAX_COUNT = Integer.MAX_VALUE;
    /**
     * Read by the adapter, setDot and the click handler, always through an index taken modulo its
     * size.
     */
    private List<LittleVideo> imgs = new ArrayList<>();
    //指示点容器布局
    private LinearLayout linearLayout;
    //当前页的索引
    private int currentNumber;
    private ViewPager viewPager;
    private boolean isRight;

    public void setOnPagerClickListener(CustomViewPager.onPagerClickListener onPagerClickListener) {
        this.onPagerClickListener = onPagerClickListener;
    }

    private onPagerClickListener onPagerClickListener;

    /**
     * An empty list returns before anything changes, so setDot is never reached with this call's
     * data. Otherwise each URL is appended as a LittleVideo that carries only a cover URL.
     */
    public void setImgUrls(List<String> imgUrls) {
        if (imgUrls.size() == 0) {
            return;
        }
        for (String bean : imgUrls) {
            LittleVideo littleVideo = new LittleVideo();
            littleVideo.setVideoCoverUrl(bean);
            imgs.add(littleVideo);
        }
        viewPager.setAdapter(new MyAdapter());
        // Starting at size*100 lands on the first item with many pages available to the left: for
        // 3 items the start is 300, and 300 % 3 = 0.
        currentNumber = imgs.size() * 100;
        viewPager.setCurrentItem(currentNumber);
        // Registered after setCurrentItem, so the jump to the start page does not reach
        // onPageSelected; setDot is therefore called directly below.
        viewPager.setOnPageChangeListener(this);
        //设置指示点的位置
        setDot(currentNumber);
    }

    /**
     * Videos are added before the URL-only covers, so they take the lowest indices and the first
     * video becomes item 0, which the adapter never marks as locked.
     */
    public void setImgUrls(List<String> imgUrls, List<LittleVideo> littleVideos) {
        // Returns only when both lists are empty, so either list alone still yields pages.
        if (imgUrls.size() == 0 && littleVideos.size() == 0) {
            return;
        }
        imgs.addAll(littleVideos);
        for (String bean : imgUrls) {
            LittleVideo littleVideo = new LittleVideo();
            littleVideo.setVideoCoverUrl(bean);
            imgs.add(littleVideo);
        }
        viewPager.setAdapter(new MyAdapter());
        currentNumber = imgs.size() * 100;
        viewPager.setCurrentItem(currentNumber);
        viewPager.setOnPageChangeListener(this);
        //设置指示点的位置
        setDot(currentNumber);
    }

    /**
     * Read only inside setDot, so it applies from the next rebuild: the one in setImgUrls or the
     * next page change.
     */
    public void setDotLocation(boolean isRight) {
        this.isRight = isRight;
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        //实例化viewpager
        viewPager = new ViewPager(getContext());
        viewPager.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Added before any dot row, so the dots, added later, are drawn above the pager.
        addView(viewPager);
    }

    private onPageSelectedListener onPageSelectedListener;

    public void setOnPageSelectedListener(CustomViewPager.onPageSelectedListener onPageSelectedListener) {
        this.onPageSelectedListener = onPageSelectedListener;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Kept as the raw adapter position, which is also what the listener below receives, not
        // the item index.
        currentNumber = i;
        //设置指示点的位置
        setDot(currentNumber);
        if (onPageSelectedListener != null) {
            onPageSelectedListener.onPageSelected(i);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Discards the previous dot row and builds a new one on every call. For 3 items and position
     * 301, truePosition is 301 % 3 = 1, so the second dot is focused.
     */
    private void setDot(int position) {
        removeView(linearLayout);

        linearLayout = new LinearLayout(getContext());


        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The two branches differ only in their margins: a 72 px right margin and 100 dp from the
        // bottom, against 30 dp from the bottom. Both keep the dots centred within the row.
        if(isRight) {
            layoutParams.setMargins(0, 0, 72, DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 100));
            layoutParams.addRule(ALIGN_PARENT_BOTTOM);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER);
        } else {
            layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 30));
            layoutParams.addRule(ALIGN_PARENT_BOTTOM);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER);
        }
        addView(linearLayout);
        int truePosition = position % imgs.size();
        for (int i = 0; i < imgs.size(); i++) {
            View view = new View(getContext());
            if (truePosition == i) {
                view.setBackgroundResource(R.drawable.dot_focused);
            } else {
                view.setBackgroundResource(R.drawable.dot_normal);
            }

            // Dot size and spacing are raw pixels, unlike the dp-converted bottom margins above.
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(30, 30);
            layoutParams1.setMargins(8, 0, 8, 0);
            view.setLayoutParams(layoutParams1);
            linearLayout.addView(view);
        }
    }

    public interface onPageSelectedListener {
        void onPageSelected(int i);
    }

    /**
     * onPagerClick is used for items without a video URL and receives the cover URL;
     * onPagerVideoClick receives the video URL. Both also receive the item index.
     */
    public interface onPagerClickListener {
        void onPagerClick(String uri, int position);
        void onPagerVideoClick(String uri, int position);
    }

    public class MyAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = View.inflate(getContext(), R.layout.custom_viewpager_view, null);

            TextView tvUnlock = view.findViewById(R.id.tv_unlock);

            ImageView iconPlay = view.findViewById(R.id.icon_play);

            // The play icon appears only on items that carry a video URL.
            if(StringUtil.empty(imgs.get(position % imgs.size()).getVideoUrl())) {
                iconPlay.setVisibility(GONE);
            } else {
                iconPlay.setVisibility(VISIBLE);
            }

            AsyncImageView avatar = view.findViewById(R.id.avatar);
            // Every item after the first is shown with the unlock label and loaded with load(true)
            // while the user is not VIP and the config flag equals 0. The first item always takes
            // the plain path.
            if (position % imgs.size() > 0 && !RuntimeData.getInstance().isVip() && RuntimeData.getInstance().getSystemConfigClient().getIsOpenSomeModuleFree() == 0) {
                tvUnlock.setVisibility(VISIBLE);
                avatar.setUrl(imgs.get(position % imgs.size()).getVideoCoverUrl()).load(true);
            } else {
                tvUnlock.setVisibility(GONE);
                avatar.setUrl(imgs.get(position % imgs.size()).getVideoCoverUrl()).load(false);
            }

            // This page's own position picks which callback fires, but the URL and index passed
            // come from currentNumber, the selected page.
            avatar.setOnClickListener(v -> {
                if(onPagerClickListener != null) {
                    if(StringUtil.empty(imgs.get(position % imgs.size()).getVideoUrl())) {
                        onPagerClickListener.onPagerClick(imgs.get(currentNumber % imgs.size()).getVideoCoverUrl(), currentNumber % imgs.size());
                    } else {
                        onPagerClickListener.onPagerVideoClick(imgs.get(currentNumber % imgs.size()).getVideoUrl(), currentNumber % imgs.size());
                    }
                }
            });

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Each position gets a newly inflated view, so destroying a page just removes that
            // view from the container.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return MAX_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }
}
