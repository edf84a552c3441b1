/*
 * A RelativeLayout that pages a list of VIP privilege beans three to a page through an inner
 * ViewPager and draws a row of page dots along its bottom edge. setDatas computes the page count,
 * installs the adapter and draws the dots. changeData swaps the list in place and resets to the
 * first page. The adapter and the dot builder both read the shared datas and itemPageSize fields.
 * Page selection flows back through onPageSelected, which records currentNumber and redraws the
 * dots so the focused dot follows the visible page.
 */
package com.lanveza.meet.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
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

public class VipViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener {
    /**
     * Created at field initialization with the view's own context and attached in the constructor,
     * so it exists before any data arrives.
     */
    private ViewPager viewPager=new ViewPager(getContext());
    /**
     * Number of pages, rounded up so a partial final page still counts; 0 until setDatas receives
     * a list.
     */
    private int itemPageSize;
    private List<VipPrivilegeBean> datas;
    private MyAdapter adapter;
    /**
     * Index of the selected page; setDatas restores the pager to it, and changeData resets it to
     * 0.
     */
    private int currentNumber;
    private boolean isRight;
    private LinearLayout linearLayout;

    public void setDatas(List<VipPrivilegeBean> datas) {
        this.datas = datas;
        if (this.datas != null){
            // Example: 7 beans gives ceil(7 / 3.0) = ceil(2.33) = 3 pages, the last holding one
            // bean.
            itemPageSize = (int) Math.ceil(this.datas.size() / 3.0d);
            adapter = new MyAdapter();
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(currentNumber);
            viewPager.setOnPageChangeListener(this);
            // The dots are drawn only here and on later page changes, so setDotLocation must be
            // called before this to affect the first layout.
            setDot(currentNumber);
        }
    }

    public VipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        addView(viewPager);
    }

    /**
     * 改变数据
     */
    public void changeData(List<VipPrivilegeBean> datas) {
        // The adapter and the page count must already exist, so setDatas has to have run with a
        // non-null list first. The new list must not be null either, because its size is read
        // directly.
        this.currentNumber = 0;
        viewPager.setCurrentItem(0);
        this.datas = datas;
        itemPageSize = (int) Math.ceil(this.datas.size() / 3.0d);
        setDot(currentNumber);
        // Because getItemPosition returns POSITION_NONE, this notification makes the pager discard
        // and rebuild every page from the new list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Only stores the flag; the dot row picks it up the next time setDot rebuilds it.
     */
    public void setDotLocation(boolean isRight) {
        this.isRight = isRight;

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeping the index lets a later setDatas call reopen the same page.
        this.currentNumber = position;
        setDot(this.currentNumber);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Maps page p to beans 3p, 3p+1 and 3p+2, filling slots 0, 1 and 2 of a fresh item_vip_all
     * layout for each page.
     */
    public class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return itemPageSize;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {

            // Marking every page as changed forces a full rebuild on notifyDataSetChanged, rather
            // than keeping views that show stale beans.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        private VipPrivilegeBean firstBean;
        private VipPrivilegeBean secondBean;
        private VipPrivilegeBean thirdBean;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View inflate = View.inflate(getContext(), R.layout.item_vip_all, null);
            ImageView iv_pic0 =inflate.findViewById(R.id.iv_pic0);
            ImageView iv_pic1 =inflate.findViewById(R.id.iv_pic1);
            ImageView iv_pic2 =inflate.findViewById(R.id.iv_pic2);
            TextView tv_top0=inflate.findViewById(R.id.tv_top_0);
            TextView tv_top1=inflate.findViewById(R.id.tv_top_1);
            TextView tv_top2=inflate.findViewById(R.id.tv_top_2);
            TextView tv_center0=inflate.findViewById(R.id.tv_center_0);
            TextView tv_center1=inflate.findViewById(R.id.tv_center_1);
            TextView tv_center2=inflate.findViewById(R.id.tv_center_2);
            TextView tv_bottom0=inflate.findViewById(R.id.tv_bottom_0);
            TextView tv_bottom1=inflate.findViewById(R.id.tv_bottom_1);
            TextView tv_bottom2=inflate.findViewById(R.id.tv_bottom_2);
            TextView tv_label0=inflate.findViewById(R.id.tv_label_0);
            TextView tv_label1=inflate.findViewById(R.id.tv_label_1);
            TextView tv_label2=inflate.findViewById(R.id.tv_label_2);

            // each page shows up to three beans
            firstBean=datas.get(3*position);
            int diamond=Color.parseColor("#F7C677");
            int normal=Color.parseColor("#666666");
            iv_pic0.setImageDrawable(firstBean.drawable);
            tv_label0.setVisibility(firstBean.hasLabel? View.VISIBLE:View.GONE);
            tv_top0.setTextColor(firstBean.isDiamod?diamond:normal);
            tv_top0.setText(firstBean.top);
            tv_center0.setText(firstBean.center);
            tv_bottom0.setText(firstBean.bottom);
            // Example: with 7 beans, page 2 starts at index 6; 7 is not below 7, so slot 1 is
            // hidden, and the next check (8) hides slot 2 as well.
            if (3*position+1<datas.size()){
            secondBean=datas.get(3*position+1);
            tv_label1.setVisibility(secondBean.hasLabel? View.VISIBLE:View.GONE);
            tv_top1.setTextColor(firstBean.isDiamod?diamond:normal);
            iv_pic1.setVisibility(View.VISIBLE);
            tv_top1.setVisibility(View.VISIBLE);
            tv_center1.setVisibility(View.VISIBLE);
            tv_bottom1.setVisibility(View.VISIBLE);
            iv_pic1.setImageDrawable(secondBean.drawable);
            tv_top1.setText(secondBean.top);
            tv_center1.setText(secondBean.center);
            tv_bottom1.setText(secondBean.bottom);}
            else {
                iv_pic1.setVisibility(View.GONE);
                tv_top1.setVisibility(View.GONE);
                tv_center1.setVisibility(View.GONE);
                tv_bottom1.setVisibility(View.GONE);
            }

            if (3*position+2<datas.size()){
                iv_pic2.setVisibility(View.VISIBLE);
                tv_top2.setVisibility(View.VISIBLE);
                tv_center2.setVisibility(View.VISIBLE);
                tv_bottom2.setVisibility(View.VISIBLE);
                thirdBean=datas.get(3*position+2);
                iv_pic2.setImageDrawable(thirdBean.drawable);
            tv_label2.setVisibility(thirdBean.hasLabel? View.VISIBLE:View.GONE);
            tv_top2.setTextColor(firstBean.isDiamod?diamond:normal);
            tv_top2.setText(thirdBean.top);
            tv_center2.setText(thirdBean.center);
            tv_bottom2.setText(thirdBean.bottom);}else {
                tv_label2.setVisibility(View.GONE);
                iv_pic2.setVisibility(View.GONE);
                tv_top2.setVisibility(View.GONE);
                tv_center2.setVisibility(View.GONE);
                tv_bottom2.setVisibility(View.GONE);
            }
            // The view must be added to the container here because destroyItem removes exactly
            // this object, and isViewFromObject matches on identity.
            container.addView(inflate,0);
            return inflate;
        }
    }

    /**
     * 设置点
     */
    private void setDot(int position) {
        // Discards the previous dot row before building a new one, so repeated page changes never
        // stack several rows.
        removeView(linearLayout);
        linearLayout = new LinearLayout(getContext());
        LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (isRight){
            Log.d("11", "setDot: position 11 "+position);
            // These margins are raw pixel values, unlike the dot sizes below, which are converted
            // from dp.
            layoutParams.setMargins(0,0,72,301);
            layoutParams.addRule(ALIGN_PARENT_BOTTOM);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.END);
        }else {
            layoutParams.setMargins(0,0,0,0);
            layoutParams.addRule(ALIGN_PARENT_BOTTOM);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER);
        }
        addView(linearLayout);
        int totalCount = itemPageSize;
        // The modulo divides by the page count, so it needs at least one page. It keeps the
        // focused index inside 0 to totalCount - 1.
        int currentPoint = position % totalCount;
        Log.d("11", "setDot: position 22 "+position);
        // One 8 dp square per page. Only the dot at currentPoint receives the focused drawable;
        // all the others get the normal one.
        for (int i = 0; i < totalCount; i++) {
            Log.d("11", "setDot: position 33 "+position);
            View view = new View(getContext());
            if (currentPoint == i) {
                view.setBackgroundResource(R.drawable.dot_focused_vip);
            } else {
                view.setBackgroundResource(R.drawable.dot_normal_vip);
            }
            android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(getContext(), 8), DensityUtils.dp2px(getContext(), 8));
            params.setMargins(8, 8, 8, DensityUtils.dp2px(getContext(), 5));
            view.setLayoutParams(params);
            linearLayout.addView(view);
        }
    }
}
