/*
 * Shows a fixed list of pages, each an image with a line of text, with a row of indicator dots
 * along the bottom. setImgs stores the two lists, installs MyAdapter, selects page 0, registers
 * this view as the page-change listener and draws the dots. Each later page selection rebuilds the
 * dots. The adapter reads both lists by the same index and takes its page count from imgs, so
 * contentLists needs at least as many entries as imgs.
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
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanveza.meet.common.R;
import com.lanveza.meet.common.util.DensityUtils;

import java.util.List;

public class DialogViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener{
    private List<Drawable> imgs;
    private List<String> contentLists;
    //指示点容器布局
    private LinearLayout linearLayout;
    //当前页的索引
    private int currentNumber;
    /**
     * Field initializers run after the superclass constructor, so getContext() already returns the
     * view's context here.
     */
    private ViewPager viewPager = new ViewPager(getContext());

    /**
     * Both lists are kept as given and read later by the adapter and setDot. imgs stays null until
     * this runs, so no dots are drawn before then.
     */
    public void setImgs(List<Drawable> imgs,List<String> contentLists) {
        this.imgs = imgs;
        this.contentLists = contentLists;
        viewPager.setAdapter(new MyAdapter());
        currentNumber = 0;
        viewPager.setCurrentItem(currentNumber);
        viewPager.addOnPageChangeListener(this);
        //设置指示点的位置
        setDot(currentNumber);
    }
    public DialogViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        addView(viewPager);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        currentNumber = i;
        //设置指示点的位置
        setDot(currentNumber);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * The page count is finite, so position is already within range and the modulo leaves it
     * unchanged.
     */
    private void setDot(int position){
        removeView(linearLayout);

        linearLayout = new LinearLayout(getContext());

        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 3 dp bottom margin places the dots just above the lower edge. Below, each dot is 6 dp
        // square with raw 8 px side margins.
        layoutParams.setMargins(0, 0, 0,DensityUtils.dp2px(getContext(), 3));
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        addView(linearLayout);

        int truePosition = position % imgs.size();
        for (int i = 0; i < imgs.size(); i++) {
            View view = new View(getContext());
            if(truePosition == i){
                view.setBackgroundResource(R.drawable.dot_dialog_focused);
            }else {
                view.setBackgroundResource(R.drawable.dot_dialog_normal);
            }

            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(DensityUtils.dp2px(getContext(), 6), DensityUtils.dp2px(getContext(), 6));
            layoutParams1.setMargins(8,0,8,0);
            view.setLayoutParams(layoutParams1);
            linearLayout.addView(view);
        }
    }

    public class MyAdapter extends PagerAdapter{

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = View.inflate(getContext(), R.layout.item_vip_or_auth, null);

            ImageView imageView = view.findViewById(R.id.item_image);
            TextView textView = view.findViewById(R.id.item_content);
            textView.setText(contentLists.get(position));
            imageView.setImageDrawable(imgs.get(position));

            // Inserted at index 0, so the view goes to the front of the container's child list
            // instead of the end.
            container.addView(view,0);//将view添加到容器中
            return view;
        }

    }
}
