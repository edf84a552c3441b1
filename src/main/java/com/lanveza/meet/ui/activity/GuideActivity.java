/*
 * Shows a first-launch guide by loading three drawables into a GuideViewPager. It tracks the page
 * reported by the pager's change callback and reveals the "experience" button only on the last
 * page. Either the skip or the experience button uploads a statistics event holding the button,
 * the current page and the time since the guide opened. The click handler then records the guide
 * as read, opens MainActivity and finishes this screen.
 */
package com.lanveza.meet.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.MainActivity;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.StatusBarUtil;
import com.lanveza.meet.common.widget.GuideViewPager;
import com.lanveza.meet.config.SpConfig;
import com.lanveza.meet.sdk.umeng.statistic.StatisticDataUpload;
import com.lanveza.meet.sdk.umeng.statistic.enums.GuidPageAction;
import com.lanveza.meet.sdk.umeng.statistic.enums.GuidPageBtn;
import com.lanveza.meet.sdk.umeng.statistic.enums.GuidPageIndex;
import com.lanveza.meet.sdk.umeng.statistic.event.GuidePageEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页：首次启动时展示，跳过或看完后进入主页
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.guide_view_pager)
    GuideViewPager guideViewPager;
    @BindView(R.id.tv_experience)
    TextView tvExperience;

    /**
     * 当前引导页页码
     */
    int currentPage = 0;
    /**
     * Set in initView and subtracted on click, so the uploaded interval covers the whole stay on
     * the guide in milliseconds.
     */
    long comeInTime = 0;

    @Override
    public int onBindLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean useMVP() {
        // No presenter is used; the screen only needs its view logic and the statistics call.
        return false;
    }

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // The timestamp is taken before the images load, so loading time is part of the reported
        // interval.
        comeInTime = System.currentTimeMillis();
        List<Drawable> imgs = new ArrayList<>();
        imgs.add(getResources().getDrawable(R.mipmap.guide_1));
        imgs.add(getResources().getDrawable(R.mipmap.guide_2));
        imgs.add(getResources().getDrawable(R.mipmap.guide_3));
        guideViewPager.setImgs(imgs);
        guideViewPager.addOnPagerClickListener(new GuideViewPager.onPageChangeListener() {
            @Override
            public void onPagerChange(int num) {
                // The index the pager reports drives both the button and the statistics. With
                // three images, only index 2 equals imgs.size() - 1 and makes the button visible;
                // indices 0 and 1 hide it.
                currentPage = num;
                //最后一页显示立即体验
                tvExperience.setVisibility(num == imgs.size() - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick({R.id.tv_skip, R.id.tv_experience})
    public void onViewClicked(View view) {
        // Only tv_skip maps to SKIP; any other id routed here counts as EXPERIENCE.
        GuidPageBtn btn = view.getId() == R.id.tv_skip ? GuidPageBtn.SKIP : GuidPageBtn.EXPERIENCE;
        // currentPage indexes GuidPageIndex.values(), so that enum needs at least as many
        // constants as there are pages, or this throws ArrayIndexOutOfBoundsException.
        StatisticDataUpload.UploadEvent(GuidePageEvent.builder()
                .action(GuidPageAction.BUTTON_CLICK)
                .btnClick(btn)
                .pageIndex(GuidPageIndex.values()[currentPage])
                .timeInterval(System.currentTimeMillis() - comeInTime)
                .build());
        //引导页已读
        SpConfig.getInstance().setGuideConfig(true);
        MeetUtils.startActivity(MainActivity.class);
        // Finishing after starting MainActivity removes the guide from the back stack, so Back
        // from the main screen does not return here.
        finish();
    }
}
