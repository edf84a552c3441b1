package com.lanveza.meet.ui.fragment.root;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.lanveza.meet.common.bean.Attention;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.PageDirectEnum;
import com.lanveza.meet.common.enums.YesOrNoEnum;
import com.lanveza.meet.common.event.PageDirectEvent;
import com.lanveza.meet.common.event.UserLoginStatusChangeEvent;
import com.lanveza.meet.common.event.VisitMeEvent;
import com.lanveza.meet.common.rxbus2.RxBusStick;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.lanveza.meet.common.util.AntiShakeUtils;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.common.widget.NotScrollViewPager;
import com.lanveza.meet.contract.FragmentInterestContract;
import com.lanveza.meet.presenter.FragmentInterestPresenter;
import com.lanveza.meet.ui.activity.SearchUserActivity;
import com.lanveza.meet.ui.fragment.interest.FragmentInterestManager;
import com.lanveza.meet.ui.fragment.nearby.FragmentNearbyGoldService;
import com.lanveza.meet.ui.fragment.nearby.FragmentNearbyUser;
import com.lanveza.meet.ui.fragment.nearby.FragmentShadowLover;
import com.lanveza.meet.util.DialogOnlineMatch;
import com.lanveza.meet.util.InterceptUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

/**
 * Screen with two tabs: page 0 is the nearby-user list and page 1 is the interest manager. Above
 * the pager, a header shows the online-user row on page 0 and the "like me" row with up to three
 * avatars on page 1.
 */
public class FragmentInterest extends BaseFragment<FragmentInterestPresenter> implements FragmentInterestContract.View {

    public interface OnFilterButtonClickListener {
        void onFilterClick();
    }

    @BindView(R.id.tablayout)
    SlidingScaleTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    NotScrollViewPager mViewPager;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.iv_red_dot_1)
    ImageView ivRedDot1;
    @BindView(R.id.iv_red_dot_2)
    ImageView ivRedDot2;
    @BindView(R.id.iv_red_dot_3)
    ImageView ivRedDot3;
    @BindView(R.id.iv_head1)
    AsyncImageView ivHead1;
    @BindView(R.id.iv_head2)
    AsyncImageView ivHead2;
    @BindView(R.id.iv_head3)
    AsyncImageView ivHead3;
    @BindView(R.id.cl_like_me)
    ConstraintLayout clLikeMe;
    @BindView(R.id.cl_online_user)
    ConstraintLayout clOnlineUser;
    @BindView(R.id.tv_nearby_match)
    TextView tvNearbyMatch;
    @BindView(R.id.tv_online_count)
    TextView tvOnlineCount;

    private FragmentInterestManager fragmentInterestManager;
    private FragmentNearbyUser fragmentNearbyUser;
    private FragmentNearbyGoldService fragmentNearbyGoldService;
    private FragmentShadowLover fragmentShadowLover;

    private OnFilterButtonClickListener listener;

    List<Attention> attentionMeList = new ArrayList<>();
    int unReadCount = 0;

    /**
     * The timer is cancelled and set to null in onDestroy. Anything that touches it after destroy
     * gets a null reference.
     */
    Timer timer = new Timer();

    @Override
    public void initData() {
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_interest;
    }

    @Override
    public void initView() {
        clLikeMe.setVisibility(View.GONE);
        clOnlineUser.setVisibility(View.VISIBLE);
        fragmentInterestManager = FragmentInterestManager.newInstance(1);
        fragmentNearbyUser = FragmentNearbyUser.newInstance(0);
        fragmentNearbyGoldService = FragmentNearbyGoldService.newInstance(2, -1);
        fragmentShadowLover = FragmentShadowLover.newInstance(3);
        mViewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));
        // With four pages and a limit of 2, the pages within two of the one shown are kept; the
        // fourth is torn down while the first shows, and the first while the fourth does.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        // The filter button starts out routed to the interest manager. onPageSelected reassigns it
        // only when page 0 is selected, so it never points at the nearby-user fragment.
        listener = fragmentInterestManager;
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    listener = fragmentInterestManager;
                    clLikeMe.setVisibility(View.GONE);
                    clOnlineUser.setVisibility(View.VISIBLE);
                } else {
                    clLikeMe.setVisibility(View.VISIBLE);
                    clOnlineUser.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        subscribeStickEvent();

        if (tvOnlineCount != null)
            tvOnlineCount.setText("(" + RuntimeData.getInstance().getNearbyOnlineCount() + "人)");

        freshData();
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
                        // Only events tagged for this fragment are handled. Anything else is
                        // ignored, because other subscribers on the sticky bus see the same
                        // events.
                        if (pageDirectEvent.getPageTag().equals(FragmentInterest.class.getSimpleName())) {
                            PageDirectEnum pageDirectEnum = pageDirectEvent.getPageDirectEnum();
                            // The switch on this value needs it non-null. A null next-level tag
                            // would throw here.
                            String nextLevelPageTag = PageDirectEnum.getNextLevelPageTag(pageDirectEnum, pageDirectEvent.getPageTag());
                            switch (nextLevelPageTag) {
                                case "FragmentNearbyUser":
                                    mViewPager.setCurrentItem(0);
                                    break;
                                case "FragmentInterestItem":
                                    mViewPager.setCurrentItem(1);
                                    break;
                                // An unknown next-level tag stops the chain. Nothing is re-posted,
                                // so no deeper page receives the navigation.
                                default:
                                    return;
                            }
                            // The event is re-posted as sticky with the child page's tag, so that
                            // child can continue the navigation when it subscribes, even if it
                            // subscribes later.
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

    /**
     * When logged out, the list is cleared and the header redrawn. If the user logs out, the
     * avatars disappear without a network call.
     */
    private void freshData() {
        if (InterceptUtil.LoginIntercept(false)) {
            mPresenter.loadAttentionMeTop3(YesOrNoEnum.YES.getTypeCode());
        } else {
            // unReadCount is reset here, so a "+N" from a previous login does not show after
            // logout.
            unReadCount = 0;
            attentionMeList.clear();
            freshAttentionMeUI();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent userLoginStatusChangeEvent) {
        freshData();
    }

    @Override
    public void loadDataFailure(int code, String errorMsg) {

    }

    @Override
    public void loadAttentionMeTop3(List<Attention> list, int unReadCount) {
        this.unReadCount = unReadCount;
        // The presenter's list replaces the local one. Later events prepend into whatever list the
        // presenter supplied.
        this.attentionMeList = list;
        freshAttentionMeUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionMeEvent(VisitMeEvent visitMeEvent) {
        if (visitMeEvent.getAttention() != null) {
            // If an attention with the same id is already in the list, the event is dropped. This
            // stops a repeated event from counting twice. Ids are compared as long values, because
            // comparing the boxed objects with == would test identity.
            for (Attention a : attentionMeList) {
                if (a.getId().longValue() == visitMeEvent.getAttention().getId().longValue()) {
                    return;
                }
            }
            // New attentions go to the front, so the newest one takes the first avatar slot.
            attentionMeList.add(0, visitMeEvent.getAttention());
            unReadCount++;
            freshAttentionMeUI();
        }
    }

    /**
     * Every badge and avatar is hidden first, then only the ones backed by data are shown again.
     * Redraws therefore never leave stale heads behind when the list shrinks.
     */
    private void freshAttentionMeUI() {
        tvLikeCount.setVisibility(View.GONE);
        ivHead3.setVisibility(View.GONE);
        ivRedDot3.setVisibility(View.GONE);
        ivHead2.setVisibility(View.GONE);
        ivRedDot2.setVisibility(View.GONE);
        ivHead1.setVisibility(View.GONE);
        ivRedDot1.setVisibility(View.GONE);

        if (unReadCount > 0) {
            tvLikeCount.setText("+" + unReadCount);
            tvLikeCount.setVisibility(View.VISIBLE);
        }

        List<Attention> attentionTop3 = new ArrayList<>();
        if (attentionMeList.size() > 3) {
            // subList is a view backed by attentionMeList, not a copy. It is only read within this
            // call.
            attentionTop3 = attentionMeList.subList(0, 3);
        } else {
            attentionTop3 = attentionMeList;
        }

        // Slots are filled from right to left: item 0 goes to ivHead3, item 1 to ivHead2 and item
        // 2 to ivHead1. For example, a list of two fills ivHead3 and ivHead2 and leaves ivHead1
        // hidden.
        for (int i = 0; i < attentionTop3.size(); i++) {
            if (i == 0) {
                ivHead3.setVisibility(View.VISIBLE);
                ivHead3.setUrl(AvatarConvertUtil.convert(attentionTop3.get(i).getUserPhotos())).load();
                if (attentionTop3.get(i).getIsRead() == YesOrNoEnum.NO.getTypeCode()) {
                    ivRedDot3.setVisibility(View.VISIBLE);
                }
            }
            if (i == 1) {
                ivHead2.setVisibility(View.VISIBLE);
                ivHead2.setUrl(AvatarConvertUtil.convert(attentionTop3.get(i).getUserPhotos())).load();
                if (attentionTop3.get(i).getIsRead() == YesOrNoEnum.NO.getTypeCode()) {
                    ivRedDot2.setVisibility(View.VISIBLE);
                }
            }
            if (i == 2) {
                ivHead1.setVisibility(View.VISIBLE);
                ivHead1.setUrl(AvatarConvertUtil.convert(attentionTop3.get(i).getUserPhotos())).load();
                if (attentionTop3.get(i).getIsRead() == YesOrNoEnum.NO.getTypeCode()) {
                    ivRedDot1.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab is shown again, the top-3 list is reloaded, but only when logged in.
        // When logged out, the existing header stays as it is.
        if (!hidden) {
            if (InterceptUtil.LoginIntercept(false)) {
                mPresenter.loadAttentionMeTop3(YesOrNoEnum.YES.getTypeCode());
            }
        }
    }

    @OnClick({R.id.iv_search, R.id.iv_choose, R.id.cl_like_me, R.id.tv_nearby_match})
    public void onViewClicked(View view) {
        // Clicks that AntiShakeUtils marks as repeated are dropped before any login check or
        // navigation happens.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_search:
                if (InterceptUtil.LoginIntercept(true)) {
                    MeetUtils.startActivity(SearchUserActivity.class);
                }
                break;
            case R.id.cl_like_me:
                if (!InterceptUtil.LoginIntercept(true)) {
                    return;
                }
                RxBusStick.getInstance().postSticky(PageDirectEvent.builder()
                        .pageDirectEnum(PageDirectEnum.LOOK_ME_PAGE)
                        .pageTag(PageDirectEnum.getFirstLevelPageTag(PageDirectEnum.LOOK_ME_PAGE))
                        .build());
                break;
            case R.id.iv_choose:
                if (!InterceptUtil.LoginIntercept(true)) {
                    return;
                }
                // This forwards to whichever fragment listener currently points at (see the note
                // in initView).
                listener.onFilterClick();
                break;
            case R.id.tv_nearby_match:
                if (InterceptUtil.LoginIntercept(true)) {
                    DialogOnlineMatch.create(RuntimeData.getInstance().getTopActivity(), DialogOnlineMatch.Type.SEARCH, null);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
        timer = null;
    }

    /**
     * The order of the titles must match the positions in getItem: 0 is the nearby users, 1 is
     * the interest manager, 2 the gold servicers and 3 the shadow lovers.
     */
    List<String> titles= Arrays.asList("附近人","见面邀约","情感屋","影子恋人");

    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        MyViewPagerAdapter(FragmentManager fm) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed, and
            // the other page stays at STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public int getItemPosition(Object obj) {
            View view = (View) obj;
            // This casts the page object to View and reads its tag as an int. FragmentPagerAdapter
            // passes fragments here, so it works only if the adapter is never notified of a data
            // change.
            return (int) view.getTag();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * The same two fragment instances are returned every time, so they persist across pager
         * rebuilds within this fragment's lifetime.
         */
        @Override
        public Fragment getItem(int position) {
            Log.d(TAG, "getItem: " + position);
            switch (position) {
                case 0:
                    return fragmentNearbyUser;
                case 1:
                    return fragmentInterestManager;
                case 2:
                    return fragmentNearbyGoldService;
                case 3:
                    return fragmentShadowLover;
                default:
                    return new Fragment();
            }
        }
    }
}
