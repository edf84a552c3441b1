/*
 * Full-screen image viewer: initView reads a list of URLs and a start index from the intent
 * extras, hands them to BigPhotoViewPager and closes when a page is tapped. onCreate first decides
 * whether to set FLAG_SECURE, which stops screenshots and hides the window in the recent-apps
 * preview. The flag is always set when LoginIntercept(false) returns false. When it returns true,
 * the flag is set only if the user is not bound to customer service (a value other than 1) and the
 * user's id is at or above the configured customer-service id limit.
 */
package com.lanveza.meet.ui.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.StatusBarUtil;
import com.lanveza.meet.common.widget.BigPhotoViewPager;
import com.lanveza.meet.common.widget.photo.PhotoView;
import com.lanveza.meet.util.InterceptUtil;

import java.util.ArrayList;
import java.util.List;

public class BigImageActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    BigPhotoViewPager mViewPager;

    @Override
    protected boolean useMVP() {
        return false;
    }

    public void setImageUrls(List<String> urls) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (InterceptUtil.LoginIntercept(false)) {
            if (RuntimeData.getInstance().getUserInfo().getIsBindToCustomerService() != 1) {
                if (RuntimeData.getInstance().getUserInfo().getId() >= RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                            WindowManager.LayoutParams.FLAG_SECURE);
                }
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The flag is applied before the base onCreate so the window is already secure before
        // anything is drawn.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        Bundle bundle = getIntent().getExtras();
        // A missing bundle, key or list closes the screen at once, so the pager is never given a
        // null URL list.
        if (bundle == null || !bundle.containsKey("ImageUrl") || bundle.getStringArrayList("ImageUrl") == null) {
            finish();
            return;
        }
        ArrayList<String> urls = getIntent().getExtras().getStringArrayList("ImageUrl");
        // With no "position" extra the pager opens on the first image.
        int currentItemPosition = getIntent().getExtras().getInt("position", 0);
        mViewPager.setImgUrls(urls);


        mViewPager.setCurrentItemPosition(currentItemPosition);
        mViewPager.setDotLocation(false);

        // Any tap on a page closes the viewer.
        mViewPager.setOnPagerClickListener(() -> finish());
    }

    /**
     * Zooms the view in from nothing around its centre over 400 ms while fading it in over 500 ms;
     * fillAfter keeps the final full-size, opaque state after both end.
     */
    private void startAnimation(PhotoView photoView) {

        //缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(0 + 0.0f, 1 + 0.0f, 0 + 0.0f, 1 + 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//Set the scaling position
        scaleAnimation.setDuration(400); //Set the animation execution time
        scaleAnimation.setFillAfter(true);

        //透明度变化
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);

        // false lets each child animation keep its own interpolator instead of sharing one.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        photoView.startAnimation(set); //Start executing

    }


    @Override
    public int onBindLayout() {
        return R.layout.activity_big_image;
    }
}
