/*
 * Sets up the message tab's pager. initView fills two parallel lists, page titles and page
 * fragments, and MyViewPagerAdapter reads both by position, so the two lists must always change
 * together. Whether a fourth page exists depends on isCustomerServiceAccount, and a login status
 * change adds or removes it and rebuilds the tabs. A sticky PageDirectEvent tagged with this
 * fragment selects page 0 or 1 and is posted again with that page's class name as its tag.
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
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.PageDirectEnum;
import com.lanveza.meet.common.event.PageDirectEvent;
import com.lanveza.meet.common.event.UserLoginStatusChangeEvent;
import com.lanveza.meet.common.rxbus2.RxBusStick;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.lanveza.meet.contract.FragmentChatContract;
import com.lanveza.meet.presenter.FragmentChatPresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息标签：会话列表、关注、漂流瓶三页，客服账号多一页客服消息。收到以本页面为tag的跳转事件时切到下一级页面，
 * 再以下一级的tag重发，由那一页继续。
 */
public class FragmentChat extends BaseFragment<FragmentChatPresenter> implements FragmentChatContract.View {

    @BindView(R.id.tablayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Index i of titles is the tab text for fragment i of fragmentList.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int onBindLayout() {
        return R.layout.fragment_chat;
    }

    @Override
    public void initView() {
        titles.add("消息");
        fragmentList.add(new FragmentChatNormalMessageSession());
        titles.add("关注");
        fragmentList.add(new FragmentChatAttentionManager());
        titles.add("漂流瓶");
        fragmentList.add(new FragmentMessengerBottle());
        if (isCustomerServiceAccount()) {
            titles.add("客服消息");
            fragmentList.add(new FragmentChatCustomerService());
        }
        mViewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));
        // An offscreen limit equal to the page count keeps every page alive rather than destroying
        // those far from the current one.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);

        // Subscribed only after the pager has its adapter, because the event handler calls
        // setCurrentItem.
        subscribeStickEvent();
    }

    /**
     * 登录状态变化：按现在登录的用户增减客服消息页，回到第一页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent event) {
        // In Java, > binds tighter than ==, so this line compares two booleans and returns when
        // the pages already match the account. Example: a user who does not qualify logs in while
        // 3 pages exist, false == false, and nothing changes. A customer service user logs in,
        // true == false, and the page is added.
        if (isCustomerServiceAccount() == fragmentList.size() > 3) {
            return;
        }
        if (isCustomerServiceAccount()) {
            titles.add("客服消息");
            fragmentList.add(new FragmentChatCustomerService());
        } else {
            // Index 3 is right only because the customer service page is the single page beyond
            // the three fixed ones.
            titles.remove(3);
            fragmentList.remove(3);
        }
        // Tells the pager that the count changed; setViewPager then rebuilds the tab strip from
        // the new titles.
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    /**
     * 客服账号：id小于系统配置的客服id上限，或已绑定客服
     */
    private boolean isCustomerServiceAccount() {
        // isLogin is checked first, so user info and system config are read only when logged in.
        // The id bound is exclusive: with a maximum of 1000, id 999 qualifies, while id 1000 also
        // needs the bind flag equal to 1.
        return RuntimeData.getInstance().isLogin()
                && (RuntimeData.getInstance().getUserInfo().getId() < RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue()
                || RuntimeData.getInstance().getUserInfo().getIsBindToCustomerService() == 1);
    }

    public void subscribeStickEvent() {
        RxBusStick.getInstance()
                .toObservableSticky(this, PageDirectEvent.class, Lifecycle.Event.ON_DESTROY)
                .subscribe(new Observer<PageDirectEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PageDirectEvent pageDirectEvent) {
                        if (pageDirectEvent.getPageTag().equals(FragmentChat.class.getSimpleName())) {
                            PageDirectEnum pageDirectEnum = pageDirectEvent.getPageDirectEnum();
                            String nextLevelPageTag = PageDirectEnum.getNextLevelPageTag(pageDirectEnum, pageDirectEvent.getPageTag());
                            // The case labels are the simple names of the first two page classes.
                            // Any other next-level tag returns without switching pages or posting
                            // again.
                            switch (nextLevelPageTag) {
                                case "FragmentChatNormalMessageSession":
                                    mViewPager.setCurrentItem(0);
                                    break;
                                case "FragmentChatAttentionManager":
                                    mViewPager.setCurrentItem(1);
                                    break;
                                default:
                                    return;
                            }
                            // The event keeps its direction enum but takes the child's tag, so the
                            // child's own sticky subscription can take the next step.
                            RxBusStick.getInstance().postSticky(PageDirectEvent.builder()
                                    .pageDirectEnum(pageDirectEnum)
                                    .pageTag(nextLevelPageTag)
                                    .build());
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
            // With this behavior only the visible page is resumed; the other pages stay at
            // STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
