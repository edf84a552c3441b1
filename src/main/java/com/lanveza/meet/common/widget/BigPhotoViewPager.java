/*
 * Displays a swipeable list of image URLs full-size in a ViewPager, with a row of page indicator
 * dots over its bottom edge. The constructor adds the pager as a full-size child. setImgUrls
 * stores the URL list and attaches the inner adapter, with this class as the page listener.
 * setCurrentItemPosition then jumps to a page. Both that jump and each swipe go through setDot,
 * which rebuilds the dots from the shared imgs list and the isRight flag, so setDotLocation must
 * be called before them to take effect. A tap on any photo is passed to the optional click
 * listener.
 */
package com.lanveza.meet.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanveza.meet.common.R;
import com.lanveza.meet.common.util.Glides;
import com.lanveza.meet.common.widget.photo.PhotoView;

import java.util.List;

/**
 * 带指示点的大图浏览控件
 */
public class BigPhotoViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener {
    //最大值
    private final int MAX_COUNT = Integer.MAX_VALUE;
    //viewpager控件
    private ViewPager viewPager;
    //线性布局
    private LinearLayout linearLayout;
    //点击事件监听接口
    private onPagerClickListener onPagerClickListener;
    /**
     * Callback for a tap on any displayed photo; it receives no page index.
     */
    public interface onPagerClickListener{
        void onPagerClick();
    }
    //所有图片的地址
    private List<String> imgs;
    //是否在右侧
    private boolean isRight;
    //当前位置
    private int currentNumber;
    /**
     * The pager is built in code and added as the first full-size child, so the dot row added
     * later by setDot is drawn above it.
     */
    public BigPhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        //动态设置ViewPager属性
        viewPager = new ViewPager(getContext());
        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        addView(viewPager);
    }

    public void setOnPagerClickListener(BigPhotoViewPager.onPagerClickListener listener){
        this.onPagerClickListener = listener;
    }

    //传递参数
    public void setImgUrls(List<String> imgs) {
        this.imgs = imgs;
        // An empty list returns early and leaves any previous adapter and listener in place.
        if(imgs.size() == 0){
            return;
        }
        viewPager.setAdapter(new MyAdapter());
        // Registering this view lets onPageSelected keep currentNumber and the dots in step with
        // swipes.
        viewPager.setOnPageChangeListener(this);
    }

    //传递当前进入的位置
    public void setCurrentItemPosition(int position){
        // Requires setImgUrls to have run first, because setDot reads imgs.size(). The dots are
        // drawn here directly because setCurrentItem may not fire onPageSelected when the page is
        // already current.
        this.currentNumber = position;
        viewPager.setCurrentItem(currentNumber);
        setDot(currentNumber);
    }

    //设置dot位置时靠左还是靠右
    public void setDotLocation(boolean right){
        isRight = right;
    }

    /**
     * 第一张图片出现动画
     *
     * @param img 第一张图片
     */
    private void startAnimation(PhotoView img) {
        //缩放动画：从0倍缩放到原始大小
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Scale and fade both run for 200 ms around the image centre and keep their end state, so
        // the first photo grows in from nothing.
        scaleAnimation.setDuration(200);
        scaleAnimation.setFillAfter(true);
        //透明度动画：从透明渐变到不透明
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(200);
        alphaAnimation.setFillAfter(true);
        //联合缩放动画和透明度动画
        AnimationSet animationSet = new AnimationSet(false);
        // false means each child animation keeps its own interpolator instead of sharing one.
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        //播放组合动画
        img.startAnimation(animationSet);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        this.currentNumber = position;
        setDot(currentNumber);

    }

    /**
     * Rebuilds the indicator from scratch on every call. The old row is removed and a new one is
     * added with one dot per image, so the dot count follows the current imgs. Margins and sizes
     * are raw pixels, not dp.
     */
    private void setDot(int currentNumber){
        //动态设置线性布局属性
        removeView(linearLayout);
        linearLayout = new LinearLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Right mode puts the row at the bottom end, 72 px in from the right and 301 px up.
        // Otherwise the row is centred 30 px above the bottom.
        if(isRight){
            layoutParams.setMargins(0, 0, 72, 301);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.END);
        }else{
            layoutParams.setMargins(0, 0, 0, 30);
            layoutParams.addRule(ALIGN_PARENT_BOTTOM);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER);
        }
        addView(linearLayout);
        if (imgs.size() == 0) {
            return;
        }

        //dot_focused代表当前位置，dot_normal代表其他位置
        int pos = currentNumber % imgs.size();
        // The focused dot is currentNumber modulo the count; for example, position 5 with 3 images
        // highlights dot 2. Each dot is 30×30 px with 8 px on either side.
        for(int i = 0;i < imgs.size();i ++){
            View view = new View(getContext());
            if(pos == i){
                view.setBackgroundResource(R.drawable.dot_focused);
            }else {
                view.setBackgroundResource(R.drawable.dot_normal);
            }
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(30, 30);
            linearLayoutParams.setMargins(8, 0, 8, 0);
            view.setLayoutParams(linearLayoutParams);
            linearLayout.addView(view);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    /**
     * ViewPager的PaperAdapter
     */
    public class MyAdapter extends PagerAdapter {

        //返回要滑动的图片的个数
        @Override
        public int getCount() {
            // The page count is read live from imgs.
            return imgs.size();
        }

        //page:是否由对象生成界面
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a new PhotoView, loaded by URL through Glides and inserted at child
            // index 0.
            PhotoView img = new PhotoView(getContext());
            img.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT));
            Glides.load(getContext(), imgs.get(position), img);
            container.addView(img, 0);
            // The opening animation plays whenever page 0 is built, and that can happen again if
            // ViewPager destroyed the page while it was off screen.
            if (position == 0) {
                startAnimation(img);
            }
            img.setOnClickListener(v -> {
                if (onPagerClickListener != null) {
                    onPagerClickListener.onPagerClick();
                }
            });
            return img;
        }
    }
}
