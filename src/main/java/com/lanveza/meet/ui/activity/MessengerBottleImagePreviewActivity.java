/*
 * Shows a message's pictures full screen in a pager, with screenshots and recording blocked. The
 * message and its list position arrive as intent extras. The back button returns that position as
 * the result code, which the chat screen reads under REQUEST_CODE_PREVIEW_IMAGE. The system back
 * key is ignored, so the button is the only way out.
 */
package com.lanveza.meet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.PrivateMessage;
import com.lanveza.meet.common.util.StatusBarUtil;
import com.lanveza.meet.common.widget.BigPhotoViewPager;
import com.lanveza.meet.contract.ActivityPrivateMessageImagePreviewContract;
import com.lanveza.meet.presenter.ActivityPrivateMessageImagePreviewPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 私信图片预览界面
 */

public class MessengerBottleImagePreviewActivity extends BaseActivity<ActivityPrivateMessageImagePreviewPresenter> implements ActivityPrivateMessageImagePreviewContract.View {


    @BindView(R.id.viewpager)
    BigPhotoViewPager mViewPager;
    @BindView(R.id.btn_back)
    Button btnBack;
    /**
     * Parcelable read from the "messageInfo" extra; its pictures fill the pager.
     */
    PrivateMessage message;
    //点击位置，用作回调刷新位置
    int position = -1;

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        // The position goes back as the result code itself, not in a result Intent.
        setResult(position);
        this.finish();

    }

    @Override
    public void initView() {
        //沉浸式设置
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 禁止截屏和录屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without extras, message stays null and position stays -1. With extras but no
        // "messagePosition" key, getInt gives 0.
        if (intent != null && intent.getExtras() != null) {
            message = intent.getExtras().getParcelable("messageInfo");
            position = intent.getExtras().getInt("messagePosition");

            mViewPager.setImgUrls(Arrays.asList(message.getPicture()));
            //隐藏dot
            mViewPager.setDotLocation(false);
            List<String> list = Arrays.asList(message.getPicture());
            List<String> imageUrls = new ArrayList<>();
            imageUrls.addAll(list);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Left empty so the system back key does nothing and leaving always goes through
     * onViewClicked.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_private_message_image_preview;
    }
}
