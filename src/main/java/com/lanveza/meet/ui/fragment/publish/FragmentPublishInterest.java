/*
 * Shows five tabs of FragmentPublicshInterestCategory pages, one per PublishCategoryEnum value, in
 * a ViewPager linked to a SlidingTabLayout, and uses no presenter. After setup it subscribes to
 * sticky PageDirectEvents. Events aimed at this class are turned into a tab index and the page is
 * switched. The sticky event is removed once it has been handled.
 */
package com.lanveza.meet.ui.fragment.publish;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.enums.PageDirectEnum;
import com.lanveza.meet.common.enums.PublishCategoryEnum;
import com.lanveza.meet.common.event.PageDirectEvent;
import com.lanveza.meet.common.rxbus2.RxBusStick;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

public class FragmentPublishInterest extends BaseFragment {

    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private MyViewPagerAdapter adapter;

    /**
     * The order sets both the tab labels and the count. getItem must build the pages in the same
     * order.
     */
    List<String> titles = Arrays.asList("已发布", "邀约中", "收到的邀约", "邀约成功", "已取消");


    public static FragmentPublishInterest newInstance(int viewTag) {
        FragmentPublishInterest mPublishInterest = new FragmentPublishInterest();
        Bundle bundle = new Bundle();
        bundle.putInt("viewTag", viewTag);
        mPublishInterest.setArguments(bundle);
        return mPublishInterest;
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_publish_interest;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        //设置ChildFragment tag
        mRootView.setTag(getArguments().getInt("viewTag"));

        adapter = new MyViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // With five pages, a limit of four keeps every created page in memory as the user swipes.
        viewPager.setOffscreenPageLimit(4);

        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);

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
                        // Only events whose page tag equals this class's simple name,
                        // "FragmentPublishInterest", are handled.
                        if (event.getPageTag().equals(FragmentPublishInterest.class.getSimpleName())) {
                            String nextPageTag = PageDirectEnum.getNextLevelPageTag(event.getPageDirectEnum(), event.getPageTag());
                            int position = -1;
                            // The two switches cancel out. For example, "邀约中" maps to 2 and then
                            // to item 1, its index in titles, and "收到的邀约" maps to 1 and then to
                            // item 2. Each label opens its own tab.
                            switch (nextPageTag) {
                                case "已发布":
                                    position = 0;
                                    break;
                                case "邀约中":
                                    position = 2;
                                    break;
                                case "收到的邀约":
                                    position = 1;
                                    break;
                                case "邀约成功":
                                    position = 3;
                                    break;
                                case "已取消":
                                    position = 4;
                                    break;
                            }
                            switch (position) {
                                case 0:
                                    viewPager.setCurrentItem(0);
                                    break;
                                case 1:
                                    viewPager.setCurrentItem(2);
                                    break;
                                case 2:
                                    viewPager.setCurrentItem(1);
                                    break;
                                case 3:
                                    viewPager.setCurrentItem(3);
                                    break;
                                case 4:
                                    viewPager.setCurrentItem(4);
                                    break;
                                default:
                                    // An unknown label returns before the removal, so the sticky
                                    // event stays on the bus.
                                    return;
                            }

                            // Removing the event stops it from being delivered again to later
                            // subscribers.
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
     * Reads the outer titles list, so it must be an inner class.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {


        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }


        @Override
        public int getItemPosition(Object object) {
            return (Integer) ((View) object).getTag();
        }


        MyViewPagerAdapter(FragmentManager fm) {
            // Only the visible page's fragment is resumed. The others are held at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {

            // Positions follow the titles order: published, applying, to be confirmed, finished,
            // cancelled.
            switch (position) {
                case 0:
                    return FragmentPublicshInterestCategory.newInstance(PublishCategoryEnum.PUBLISH.getCategoryCode());
                case 1:
                    return FragmentPublicshInterestCategory.newInstance(PublishCategoryEnum.APPLYING.getCategoryCode());
                case 2:
                    return FragmentPublicshInterestCategory.newInstance(PublishCategoryEnum.TO_BE_CONFIRM.getCategoryCode());
                case 3:
                    return FragmentPublicshInterestCategory.newInstance(PublishCategoryEnum.FINISH.getCategoryCode());
                case 4:
                    return FragmentPublicshInterestCategory.newInstance(PublishCategoryEnum.CANCEL.getCategoryCode());

            }
            // getCount is five, so this plain Fragment is reached only for positions outside 0 to
            // 4.
            return new Fragment();
        }

    }

}
