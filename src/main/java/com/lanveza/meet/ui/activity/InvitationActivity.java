/*
 * Shows a two-tab pager whose tab strip takes its labels from the same titles list that sets the
 * page count. getItem maps each index to its fragment, so titles and the switch cases must stay
 * the same length and order. The back icon closes the activity.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.ui.fragment.invitation.FragmentInvitationCommission;
import com.lanveza.meet.ui.fragment.invitation.FragmentInvitationFriends;

import java.util.Arrays;
import java.util.List;

public class InvitationActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Index 0 labels the friends fragment and index 1 the commission fragment in getItem. A title
     * added without a matching case gets a blank Fragment.
     */
    List<String> titles = Arrays.asList("盟友", "佣金");
    private MyViewPagerAdapter adapter;

    @Override
    public void initView() {
        // The adapter is set before tabLayout.setViewPager, because the tab strip reads its count
        // and titles from the pager's adapter.
        adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments attached when the user swipes back and
        // forth.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }


    @Override
    public int onBindLayout() {
        return R.layout.activity_invitation;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    public class MyViewPagerAdapter extends FragmentPagerAdapter {
        MyViewPagerAdapter(FragmentManager fm) {
            // Under this behavior only the visible page's fragment is resumed, and the other one
            // stays started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
            switch (position) {
                case 0:
                    return FragmentInvitationFriends.newInstance();
                case 1:
                    return FragmentInvitationCommission.newInstance();
                default:
                    return new Fragment();
            }
        }

        @Override
        public int getItemPosition(Object object) {
            return (int) ((View) object).getTag();
        }
    }
}
