/*
 * Shows two fixed cards in a ViewPager, one for the wallet balance and one for the withdrawal
 * amount. Each page takes 80% of the width, so the neighbouring card peeks in. initCardView
 * inflates both cards into itemViews, installs a transformer that shrinks off-centre cards, and
 * attaches the adapter. The adapter hands out those same stored views rather than creating new
 * ones. A tap on a card reports its index to the optional listener.
 */
package com.lanveza.meet.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanveza.meet.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片式ViewPager控件
 */
public class CardViewPager extends RelativeLayout {
    //页面视图列表
    private List<View> itemViews = new ArrayList<>();
    //缩放尺度
    private float PAGE_SCALE = 0.8f;
    //viewpager控件
    private ViewPager viewPager;
    //点击事件监听接口
    private onPagerClickListener onPagerClickListener;
    public interface onPagerClickListener{
        void onPagerClick(int position);
    }
    /**
     * The pager is built in code and added as a full-size child; it has no adapter until
     * initCardView runs.
     */
    public CardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(getContext());
        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        addView(viewPager);
    }

    public void setOnPagerClickListener(CardViewPager.onPagerClickListener listener){
        this.onPagerClickListener = listener;
    }

    /**
     * Each call inflates fresh cards and replaces the two entries in itemViews. The balance text
     * has the balance_unit string appended, while the withdrawal shows the bare number.
     */
    public void initCardView(Float walletBalance, Float withdrawAmount){
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.item_wallet, null);
        View view2 = LayoutInflater.from(getContext()).inflate(R.layout.item_withdraw, null);
        ((TextView)view1.findViewById(R.id.tv_wallet)).setText(walletBalance + getResources().getString(R.string.balance_unit));
        ((TextView)view2.findViewById(R.id.tv_withdraw)).setText(String.valueOf(withdrawAmount));

        itemViews.clear();
        itemViews.add(view1);
        itemViews.add(view2);

        viewPager.setPageTransformer(true, new ViewPager.PageTransformer(){
            float MIN_SCALE = 0.9f;
            // With PAGE_SCALE at 0.8, SCALE_RANGE is 0.8 - 0.2 = 0.6. That is the offset band over
            // which a card shrinks by 1 - MIN_SCALE = 0.1.
            float SCALE_RANGE = PAGE_SCALE - (1 - PAGE_SCALE);
            @Override
            public void transformPage(@NonNull View page, float position) {
                float scale;
                // Left of centre, position 0 gives 1.0 and -0.6 gives -0.6 / 0.6 × 0.1 + 1 = 0.9.
                // Right of centre the band is shifted by 0.2, so 0.2 gives 1.0 and 0.8 gives 1 -
                // 0.6 / 0.6 × 0.1 = 0.9. Offsets beyond the band keep shrinking linearly, with no
                // lower limit.
                if(position <= 0){
                    scale = (float) position / SCALE_RANGE * (1 - MIN_SCALE) + 1.0f;
                }else{
                    scale = 1 - ((float) position - (1 - PAGE_SCALE)) / SCALE_RANGE * (1 - MIN_SCALE);
                }
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
        MyAdapter adapter = new MyAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Sets the selected page again without smooth scrolling.
                viewPager.setCurrentItem(position, false);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * ViewPager的PaperAdapter
     */
    public class MyAdapter extends PagerAdapter {

        //返回要滑动的view的个数
        @Override
        public int getCount() {
            // Fixed at 2 to match the two views that initCardView puts in itemViews, so changing
            // the number of cards means changing both.
            return 2;
        }

        //page:是否由对象生成界面
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view =  (View) object;
            container.removeView(view);
        }

        /**
         * 设置初始化内容
         */
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Returns the stored view itself, so each position always maps to the same instance
            // and destroyItem only detaches it from the container.
            View view = itemViews.get(position);
            container.addView(view, position);
            // The lambda captures position, so the listener receives 0 for the wallet card and 1
            // for the withdrawal card.
            view.setOnClickListener(v -> {
                if(onPagerClickListener != null){
                    onPagerClickListener.onPagerClick(position);
                }
            });
            return view;
        }
        @Override
        public float getPageWidth(int position) {
            // Each page takes 0.8 of the pager width, which leaves room for the next card to show
            // at the edge.
            return PAGE_SCALE;
        }
    }
}
