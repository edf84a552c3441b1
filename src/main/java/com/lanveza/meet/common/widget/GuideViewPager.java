/*
 * Shows a list of drawables as swipeable full-size pages, with a row of dots near the bottom that
 * marks the current page. The constructor adds the inner ViewPager. setImgs then attaches an
 * adapter backed by the shared image list, registers this view for page changes, selects page 0
 * and draws the dots. Each page selection updates currentNumber, notifies the optional outside
 * listener and rebuilds the dot row. setImgs must run before paging, because the adapter and the
 * dot drawing read the list directly.
 */
package com.lanveza.meet.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanveza.meet.common.R;
import com.lanveza.meet.common.util.DensityUtils;

import java.util.List;

public class GuideViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private List<Drawable> imgs;
    /**
     * Optional, and called only from onPageSelected when it is non-null.
     */
    private onPageChangeListener onPagerChangeListener;
    private int currentNumber;
    private LinearLayout linearLayout;
    /**
     * Created during field initialization, which runs after the superclass constructor, so
     * getContext() already returns the view's context here.
     */
    private ViewPager viewPager = new ViewPager(getContext());

    /**
     * 滑动第几张的监听
     */
    public interface onPageChangeListener {
        void onPagerChange(int num);
    }

    public void addOnPagerClickListener(onPageChangeListener onPagerChangeListener) {
        this.onPagerChangeListener = onPagerChangeListener;
    }

    public void setImgs(List<Drawable> imgs) {
        this.imgs = imgs;
        // A new adapter is made on each call, and it reads the current imgs field for its page
        // count and page content.
        viewPager.setAdapter(new MyAdapter());
        viewPager.addOnPageChangeListener(this);
        currentNumber = 0;
        viewPager.setCurrentItem(currentNumber);
        setDot(currentNumber);
    }

    public GuideViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(viewPager);
    }

    public class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the inflated view itself as the key, so an identity
            // comparison matches each page to its key.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is inflated fresh from item_guide and removed again in destroyItem, so
            // page views are not reused.
            View view = View.inflate(getContext(), R.layout.item_guide, null);
            ImageView imageView = view.findViewById(R.id.item_image);
            imageView.setImageDrawable(imgs.get(position));
            container.addView(view, 0);
            return view;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentNumber = position;
        if (onPagerChangeListener != null) {
            onPagerChangeListener.onPagerChange(position);
        }
        setDot(currentNumber);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 绘制底下设置小点
     * @param currentNum    当前页的位置
     */
    private void setDot(int currentNum) {
        // Removes the previous dot row so that each call rebuilds it instead of stacking new rows.
        removeView(linearLayout);
        linearLayout = new LinearLayout(getContext());
        LayoutParams layoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParam.setMargins(0, 0, 0, DensityUtils.dp2px(getContext(), 18));
        // Bottom alignment plus the 18dp bottom margin keep the dots just above the lower edge,
        // over the pages.
        layoutParam.addRule(ALIGN_PARENT_BOTTOM);
        linearLayout.setLayoutParams(layoutParam);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        // Added after the pager, so the dots draw on top of it.
        addView(linearLayout);

        // Positions from the pager stay below imgs.size(), so n equals currentNum. For example,
        // with three images and position 2, the third dot is focused. An empty list makes this
        // modulo divide by zero.
        int n = currentNum % imgs.size();
        for (int i = 0; i < imgs.size(); i++) {
            View view = new View(getContext());

            if (n == i) {
                view.setBackgroundResource(R.drawable.dot_dialog_focused);
            } else {
                view.setBackgroundResource(R.drawable.dot_dialog_normal);
            }
            android.widget.LinearLayout.LayoutParams param = new android.widget.LinearLayout.LayoutParams(
                    DensityUtils.dp2px(getContext(), 9),
                    DensityUtils.dp2px(getContext(), 9));
            param.setMargins(11, 0, 11, 0);
            view.setLayoutParams(param);
            linearLayout.addView(view);
        }
    }
}
