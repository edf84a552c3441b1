/*
 * Builds a tab strip and view pager with one FragmentInterestItem per content category from the
 * system configuration, and keeps listener pointing at the fragment for the current tab. Tab
 * clicks and page swipes both move listener and call reloadData on the chosen fragment. The
 * parent's filter button click is forwarded to listener. The pager adapter reads the shared titles
 * and fragments lists by index, so both must keep the same length and order.
 */
package com.lanveza.meet.ui.fragment.interest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabNoIndicatLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.bean.CustomizePublishContent;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.ui.fragment.root.FragmentInterest;
import com.lanveza.meet.ui.fragment.root.FragmentInterest.OnFilterButtonClickListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentInterestManager extends BaseFragment implements OnTabSelectListener, FragmentInterest.OnFilterButtonClickListener {

    private View mBaseView;
    @BindView(R.id.tablayout)
    SlidingTabNoIndicatLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Tab entries in configuration order; index i is both the tab position and the viewTag of
     * fragment i.
     */
    List<CustomizePublishContent> titles = new ArrayList<>();
    /**
     * Kept parallel to titles; instantiateItem overwrites entries with the instance the pager
     * actually attaches.
     */
    List<FragmentInterestItem> fragments = new ArrayList<>();

    public static FragmentInterestManager newInstance(int viewTag) {
        FragmentInterestManager mFragment = new FragmentInterestManager();
        Bundle bundle = new Bundle();
        bundle.putInt("viewTag", viewTag);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mBaseView = super.onCreateView(inflater, container, savedInstanceState);
        mBaseView.setTag(getArguments().getInt("viewTag"));

        return mBaseView;
    }


    @Override
    public int onBindLayout() {
        return R.layout.fragment_interest_manager;
    }


    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        //获取配置
        titles.addAll(RuntimeData.getInstance().getSystemConfigClient().getPublishContentJsonCommon());
        for (CustomizePublishContent record : titles) {
            // The entry whose content equals this literal gets id 0, which its item fragment sends
            // as the category; a null content would throw on equals.
            if (record.getContent().equals("全部")) {
                record.setId(0L);
            }
        }

        for (int i = 0; i < titles.size(); i++) {
            // viewTag i matches the pager position, and getId() is unboxed inside newInstance.
            fragments.add(FragmentInterestItem.newInstance(i, titles.get(i).getId()));
        }
        viewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));
        // Up to four pages on each side stay attached, so with five or fewer tabs every item
        // fragment stays alive and keeps its list.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
        viewPager.setCurrentItem(0);
        // The pager opens on page 0, so filter clicks go to the first fragment until a tab
        // changes; an empty configuration makes this get(0) throw.
        listener = fragments.get(0);
        // Being set last, this listener is the one the tab layout calls on tab clicks.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                // Selecting the tab already held in listener does nothing, while reselecting
                // always reloads.
                if (listener == fragments.get(position)) {
                    return;
                }
                listener = fragments.get(position);

                fragments.get(position).reloadData();
            }

            @Override
            public void onTabReselect(int position) {
                listener = fragments.get(position);

                fragments.get(position).reloadData();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every page change, by swipe or tab, points listener at the new page and reloads
                // it from page 1.
                listener = fragments.get(position);

                fragments.get(position).reloadData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Fragment that receives forwarded filter clicks; null until initView runs, and the null check
     * below covers that.
     */
    private OnFilterButtonClickListener listener;

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onFilterClick() {
        if (listener != null) {
            listener.onFilterClick();
        }
    }


    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return titles.size();
        }

        /**
         * 此方法用来显示tab上的名字
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position).getContent();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem may return a fragment the FragmentManager already holds, such
            // as one restored after recreation, rather than the list entry. Storing it keeps
            // reloadData and filter clicks aimed at the displayed instance.
            FragmentInterestItem fragment = (FragmentInterestItem) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }
    }
}
