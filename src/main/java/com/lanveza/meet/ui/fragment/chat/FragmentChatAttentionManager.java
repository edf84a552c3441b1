/*
 * Second level of the attention page: a pager with four tabs, three attention lists by category
 * plus the shadow lover list. The order of titles matches the positions in getItem. A sticky
 * PageDirectEvent tagged with this fragment's class name resolves to a next-level tag, which is
 * looked up among the tab titles; a match selects that tab and then removes the sticky
 * PageDirectEvent from the bus.
 */
package com.lanveza.meet.ui.fragment.chat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.enums.AttentionCategoryEnum;
import com.lanveza.meet.common.enums.PageDirectEnum;
import com.lanveza.meet.common.event.PageDirectEvent;
import com.lanveza.meet.common.rxbus2.RxBusStick;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

/**
 * 关注：粉丝 / 浏览过我 / 我的关注 三个列表和我的影子恋人。跳转事件的最后一级是标签标题，切到该标签后移除粘性事件。
 */
public class FragmentChatAttentionManager extends BaseFragment {

    @BindView(R.id.tablayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * 顺序即标签顺序，与 getItem 的位置对应
     */
    List<String> titles = Arrays.asList(AttentionCategoryEnum.LIKE_ME.getCategoryDesc(), AttentionCategoryEnum.LOOK_ME.getCategoryDesc(),
            AttentionCategoryEnum.ME_LIKE.getCategoryDesc(), "我的影子恋人");

    @Override
    public int onBindLayout() {
        return R.layout.fragment_chat_attention_manager;
    }

    /**
     * Returns false, in line with the raw BaseFragment type used here with no presenter type
     * argument.
     */
    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        mViewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));
        // The limit equals the tab count, 4, so no tab is destroyed while swiping.
        mViewPager.setOffscreenPageLimit(titles.size());
        mTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);

        subscribeStickEvent();
    }

    public void subscribeStickEvent() {
        RxBusStick.getInstance()
                .toObservableSticky(this, PageDirectEvent.class, Lifecycle.Event.ON_DESTROY)
                .subscribe(new Observer<PageDirectEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PageDirectEvent event) {
                        if (event.getPageTag().equals(FragmentChatAttentionManager.class.getSimpleName())) {
                            // The last level of a direction is a tab title. For example, a tag
                            // equal to LOOK_ME's category description gives position 1, because
                            // titles lists LIKE_ME, LOOK_ME, ME_LIKE and then the shadow lover
                            // title.
                            String nextPageTag = PageDirectEnum.getNextLevelPageTag(event.getPageDirectEnum(), event.getPageTag());
                            int position = titles.indexOf(nextPageTag);
                            // An unknown title leaves both the current tab and the sticky event in
                            // place.
                            if (position < 0) {
                                return;
                            }
                            mViewPager.setCurrentItem(position);
                            // Removed only after the switch succeeds.
                            RxBusStick.getInstance().removeStickyEvent(PageDirectEvent.class);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        MyViewPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is created on each call. Positions 0 to 2 pass a category code to
            // FragmentChatAttentionByCategory, and position 3 is the shadow lover list.
            switch (position) {
                case 0:
                    return FragmentChatAttentionByCategory.newInstance(AttentionCategoryEnum.LIKE_ME.getCategoryCode());
                case 1:
                    return FragmentChatAttentionByCategory.newInstance(AttentionCategoryEnum.LOOK_ME.getCategoryCode());
                case 2:
                    return FragmentChatAttentionByCategory.newInstance(AttentionCategoryEnum.ME_LIKE.getCategoryCode());
                case 3:
                    return new FragmentChatAttentionShadowLover();
            }
            // Reached only for a position outside 0 to 3, which a count of 4 does not produce.
            return new Fragment();
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
