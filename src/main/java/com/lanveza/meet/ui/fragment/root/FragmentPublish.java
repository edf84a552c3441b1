/*
 * Shows the user's own content on two tabs: page 0 is the invitation list and page 1 is the user's
 * own movement list. The publish button's text and the screen it opens follow the selected page. A
 * sticky PageDirectEvent tagged with this class's simple name switches the page and is re-posted
 * with the next-level tag, so the chosen child can continue the navigation. initView must run
 * after the views are bound, because it sets up the adapter and the listener on them.
 */
package com.lanveza.meet.ui.fragment.root;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.LoadMovementTypeEnum;
import com.lanveza.meet.common.enums.PageDirectEnum;
import com.lanveza.meet.common.event.PageDirectEvent;
import com.lanveza.meet.common.rxbus2.RxBusStick;
import com.lanveza.meet.common.util.AntiShakeUtils;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.sdk.umeng.statistic.enums.PageName;
import com.lanveza.meet.sdk.umeng.statistic.enums.UserAction;
import com.lanveza.meet.sdk.umeng.statistic.event.UserActionEvent;
import com.lanveza.meet.ui.activity.SendMovementActivity;
import com.lanveza.meet.ui.activity.publish.PublishAdeptActivity;
import com.lanveza.meet.ui.activity.publish.PublishInterestActivity;
import com.lanveza.meet.ui.fragment.movement.FragmentMovementList;
import com.lanveza.meet.ui.fragment.publish.FragmentPublishInterest;
import com.lanveza.meet.util.InterceptUtil;
import com.lanveza.meet.util.UserActionEventUploadUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

public class FragmentPublish extends BaseFragment {

    @BindView(R.id.tablayout)
    SlidingScaleTabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.tv_publish)
    TextView tvPublish;

    /**
     * Fixed at two titles; getCount uses its size, so the adapter has exactly two pages.
     */
    List<String> titles;

    private MyViewPagerAdapter adapter;

    public FragmentPublish() {
    }

    @Override
    public void initView() {
        publishTitleView();
        subscribeStickEvent();
    }

    private void publishTitleView() {
        tvPublish.setText("发布动态");
        // Arrays.asList returns a fixed-size list, so titles cannot be added later.
        titles = Arrays.asList("我的邀约", "我的动态");
        adapter = new MyViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setViewPager(mViewPager);
        // Opens on page 1, which is why the button text above starts as the movement label.
        mTabLayout.setCurrentTab(1);
        mViewPager.setCurrentItem(1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the button label in step with the page; any other position leaves the text
                // unchanged.
                if (position == 0) {
                    tvPublish.setText("发布见面");
                } else if (position == 1) {
                    tvPublish.setText("发布动态");
                }
                // The user action event is uploaded only when page 1 becomes selected, not for the
                // initial setCurrentItem call, which happens before this listener is added.
                if (position == 1) {
                    UserActionEventUploadUtils.userActionUpload(UserActionEvent.builder()
                            .action(UserAction.CLICK_REQUIRE)
                            .pageName(PageName.REQUIREMENT)
                            .build());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void subscribeStickEvent() {
        // The subscription is tied to this fragment with the ON_DESTROY lifecycle event; because
        // the event is sticky, one posted before initView still arrives.
        RxBusStick.getInstance().toObservableSticky(this, PageDirectEvent.class, Lifecycle.Event.ON_DESTROY)
                .subscribe(new Observer<PageDirectEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PageDirectEvent pageDirectEvent) {
                        // Events tagged for other pages are ignored here.
                        if (pageDirectEvent.getPageTag().equals(FragmentPublish.class.getSimpleName())) {
                            PageDirectEnum pageDirectEnum = pageDirectEvent.getPageDirectEnum();

                            // Example: a direction whose next level is "FragmentPublishInterest"
                            // selects page 0, then re-posts the same direction with that tag for
                            // the child to handle.
                            String nextLevelTag = PageDirectEnum.getNextLevelPageTag(pageDirectEnum, pageDirectEvent.getPageTag());
                            switch (nextLevelTag) {
                                case "FragmentMovementList":
                                    mViewPager.setCurrentItem(1);
                                    break;
                                case "FragmentPublishInterest":
                                    mViewPager.setCurrentItem(0);
                                    break;
                                default:
                                    // An unknown next tag returns early, so nothing is re-posted
                                    // and the chain stops here.
                                    return;
                            }
                            RxBusStick.getInstance().postSticky(PageDirectEvent.builder().pageDirectEnum(pageDirectEnum).pageTag(nextLevelTag).build());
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

    @OnClick({R.id.tv_publish})
    public void onViewClicked(View view) {
        // The debounce check comes first, so rapid taps are dropped before the login check can
        // show anything.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        if (!InterceptUtil.LoginIntercept(true)) {
            return;
        }

        if (view.getId() == R.id.tv_publish) {
            if (mViewPager.getCurrentItem() == 0) {//我的邀约
                // On page 0, a user whose gender maps to GIRL goes to the adept publisher, and
                // every other value goes to the interest publisher.
                if (GenderEnum.getByValue(RuntimeData.getInstance().getUserInfo().getGender()) == GenderEnum.GIRL) {
                    MeetUtils.startActivity(PublishAdeptActivity.class);
                } else {
                    MeetUtils.startActivity(PublishInterestActivity.class);
                }
            } else if (mViewPager.getCurrentItem() == 1) {//我的动态
                MeetUtils.startActivity(SendMovementActivity.class);
            }
        }
    }

    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        MyViewPagerAdapter(FragmentManager fm) {
            // Only the current page is resumed; the other page stays started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0://我的邀约
                    // getItem builds a new instance each time it is called; the FragmentManager
                    // reuses the fragment it already holds for a position instead of calling
                    // getItem again.
                    return FragmentPublishInterest.newInstance(0);
                case 1://我的动态
                    return FragmentMovementList.newInstance(1, LoadMovementTypeEnum.MYSELF.getCode());
                default:
                    // Never reached while getCount is 2, but it keeps the switch returning a
                    // non-null fragment.
                    return new Fragment();
            }
        }

        //viewpager中的组件数量
        @Override
        public int getCount() {
            // Depends on publishTitleView setting titles before the adapter is attached to the
            // pager.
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
        return R.layout.fragment_publish;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }
}
