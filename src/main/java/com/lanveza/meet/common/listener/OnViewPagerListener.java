package com.lanveza.meet.common.listener;

import android.view.View;

/**
 * 类描述：ViewPager的页卡改变监听器
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放当前页
     *  @param isNext   上滑下滑
     * @param position 当前位置
     * @param itemView 当前页对象
     */
    void onPageRelease(boolean isNext, int position,View itemView);

    /**
     * 当前页选中
     *  @param position 当前位置
     * @param isBottom 滑动到底部
     * @param itemView 当前页对象
     */
    void onPageSelected(int position, boolean isBottom,View itemView);
}
