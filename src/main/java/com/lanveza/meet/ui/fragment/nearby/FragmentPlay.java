/*
 * Hosts a tabbed pager of at most two child fragments, a short-video page and a photo-album page,
 * each included when its server config flag equals 1. titles and fragmentList are parallel lists
 * read by the adapter. Visibility is forwarded to the children through onHiddenChanged: when a
 * page is selected, and when this fragment itself is hidden or shown. A sticky PageDirectEvent
 * addressed to this class switches the tab and is then removed.
 */
package com.lanveza.meet.ui.fragment.nearby;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.PageDirectEnum;
import com.lanveza.meet.common.event.PageDirectEvent;
import com.lanveza.meet.common.rxbus2.RxBusStick;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FragmentPlay extends BaseFragment {
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private MyViewPagerAdapter adapter;
    /**
     * Index-aligned with fragmentList: entry i is the tab title of fragment i.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();

    public static FragmentPlay newInstance(int viewTag) {
        FragmentPlay fragment = new FragmentPlay();
        Bundle bundle = new Bundle();
        bundle.putInt("viewTag", viewTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_play;
    }

    @Override
    public void initView() {
        // The tab order is fixed: the video tab, if enabled, always comes before the photo tab.
        if (RuntimeData.getInstance().getSystemConfigClient().getIsOpenLittleVideo()==1) {
            FragmentLittleVideo littleVideoFragment = FragmentLittleVideo.newInstance(0);
            fragmentList.add(littleVideoFragment);
            titles.add("小视频");
        }

        if (RuntimeData.getInstance().getSystemConfigClient().getIsOpenBeautifulPic()==1) {
            FragmentBeautifulPic beautifulPicFragment = FragmentBeautifulPic.newInstance(1);
            fragmentList.add(beautifulPicFragment);
            titles.add("写真集");
        }

        mRootView.setTag(getArguments().getInt("viewTag"));
        adapter = new MyViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit of 4 exceeds the two possible pages, so every page stays attached once created.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0); // 设置默认显示第一个fragment
        // 切换页面时通知各子fragment显示或隐藏
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                // The selected child is told it is visible, and every other child that it is
                // hidden.
                for (int i=0; i<fragmentList.size(); i++) {
                    if (pos==i) {
                        (fragmentList.get(i)).onHiddenChanged(false);
                    } else {
                        (fragmentList.get(i)).onHiddenChanged(true);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }
        });

        subscribeStickEvent();
    }

    public void subscribeStickEvent() {
        //监听页面跳转事件
        RxBusStick.getInstance().toObservableSticky(this, PageDirectEvent.class, Lifecycle.Event.ON_DESTROY)
                .subscribe(new Observer<PageDirectEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PageDirectEvent event) {
                        // Only events whose page tag equals this class's simple name are handled.
                        if (event.getPageTag().equals(FragmentPlay.class.getSimpleName())) {
                            String nextLevelPageTag = PageDirectEnum.getNextLevelPageTag(event.getPageDirectEnum(), event.getPageTag());
                            switch (nextLevelPageTag) {
                                case "小视频":
                                    // Indexes 0 and 1 match the order in which initView adds the
                                    // two tabs when both are enabled.
                                    viewPager.setCurrentItem(0);
                                    break;
                                case "写真集":
                                    viewPager.setCurrentItem(1);
                                    break;
                                default:
                                    // An unknown sub-page leaves the sticky event in place.
                                    return;
                            }
                            // Removing the event after handling stops it from being replayed to
                            // the next subscriber.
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

    /**
     * Viewpager的Fragment显示与隐藏实现对应显示与隐藏动态加载数据
     */
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding this fragment hides every child. Showing it reveals only the current page's
        // child, after checking that the pager exists and the index is in range.
        if(hidden){
            for (int i = 0; i < fragmentList.size(); i++) {
                (fragmentList.get(i)).onHiddenChanged(true);
            }
        }else{
            if(viewPager != null && viewPager.getCurrentItem() < fragmentList.size()){
                (fragmentList.get(viewPager.getCurrentItem())).onHiddenChanged(false);
            }
        }
    }

    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        MyViewPagerAdapter(FragmentManager fm) {
            // With this behavior only the current page's fragment reaches RESUMED; the others stop
            // at STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // The manager may return a fragment it restored instead of the one from getItem.
            // Storing that instance keeps fragmentList, and the onHiddenChanged calls, pointed at
            // the fragments actually on screen.
            fragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            return (int) ((View) object).getTag();
        }
    }

    @Override
    protected boolean useMVP() {
        return false;
    }
}
