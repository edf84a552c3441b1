/*
 * Hosts the nearby section as tabs over a ViewPager: attention, discovery and nearby movement
 * lists, plus a play page when the system config enables it. initView builds the titles and
 * fragments lists in parallel, so index i in both lists must describe the same page. The adapter
 * serves pages from fragmentList, and the page listener and onHiddenChanged forward visibility to
 * the child fragments by index. The publish button opens the send-movement screen once the login
 * check passes.
 */
package com.lanveza.meet.ui.fragment.root;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.LoadMovementTypeEnum;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.ui.activity.SendMovementActivity;
import com.lanveza.meet.ui.fragment.movement.FragmentMovementList;
import com.lanveza.meet.ui.fragment.nearby.FragmentPlay;
import com.lanveza.meet.util.InterceptUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentNearby extends BaseFragment {
    /**
     * Indexed by page position; instantiateItem replaces entries with the instances the
     * FragmentManager actually holds.
     */
    List<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * getCount reads this list's size, so it must stay the same length as fragmentList.
     */
    List<String> titles = new ArrayList<>();

    @BindView(R.id.tablayout)
    SlidingScaleTabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_publish)
    TextView tvPublish;

    public FragmentNearby() {
    }

    @Override
    public void initView() {
        //加入集合
        titles.add("关注");
        titles.add("发现");
        titles.add("附近");

        //展示的fragment
        FragmentMovementList fagmentAttention = FragmentMovementList.newInstance(0, LoadMovementTypeEnum.ATTENTION.getCode());
        // The first argument matches each page's index, 0 to 2, and the second picks which
        // movement list the page loads.
        FragmentMovementList fagmentDiscovery = FragmentMovementList.newInstance(1, LoadMovementTypeEnum.RECOMMENT.getCode());
        FragmentMovementList fagmentNearby = FragmentMovementList.newInstance(2, LoadMovementTypeEnum.NEARBY.getCode());

        fragmentList.add(fagmentAttention);
        fragmentList.add(fagmentDiscovery);
        fragmentList.add(fagmentNearby);
        // 休闲（小视频 / 写真集）只在系统配置打开时加入
        if (RuntimeData.getInstance().getSystemConfigClient().getIsOpenPlay() == 1) {
            titles.add("休闲");
            fragmentList.add(FragmentPlay.newInstance(3));
        }

        mViewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));
        // With a limit of 2, the pages up to two positions from the current one stay created, so
        // from page 1 all three fixed pages stay alive.
        mViewPager.setOffscreenPageLimit(2);

        mTabLayout.setViewPager(mViewPager);
        // The tab strip and the pager are both set to index 1, so the discovery list opens first.
        mTabLayout.setCurrentTab(1);
        mViewPager.setCurrentItem(1);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: selecting position 2 sends onHiddenChanged(false) to fragment 2 and
                // onHiddenChanged(true) to fragments 0, 1 and 3 if it exists.
                for (int i = 0; i < fragmentList.size(); i++) {
                    if (position == i) {
                        fragmentList.get(i).onHiddenChanged(false);
                    } else {
                        fragmentList.get(i).onHiddenChanged(true);

                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.tv_publish})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_publish:
                // The activity starts only when LoginIntercept(true) returns true.
                if (InterceptUtil.LoginIntercept(true)) {
                    MeetUtils.startActivity(SendMovementActivity.class);
                    break;
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // When this fragment is hidden, every child is told it is hidden, whatever page is
            // current.
            for (int i=0;i<fragmentList.size();i++){
                fragmentList.get(i).onHiddenChanged(true);
            }
        } else {
            // On showing again, only the current page is told it is visible; the other children
            // keep their last state.
            fragmentList.get(mViewPager.getCurrentItem()).onHiddenChanged(false);
        }
    }

    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        MyViewPagerAdapter(FragmentManager fm) {
            // With this behavior only the current page reaches the resumed state; the other
            // attached pages stay at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(TAG, "getItem: " + position);
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The FragmentManager can return an existing fragment, for example one restored after
            // recreation, instead of calling getItem; storing it keeps fragmentList pointing at
            // the live instances.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentList.set(position, fragment);
            return fragment;
        }

        //viewpager中的组件数量
        @Override
        public int getCount() {
            // The page count comes from titles, so the optional fourth page is counted only when
            // its title was added.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            View view = (View) object;
            return (Integer) view.getTag();
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_nearby;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }
}
