/*
 * Hosts the login flow in one screen: a looping background video plays behind a container that
 * swaps between the main login, verification code and complete-info fragments. initData reads the
 * "loginSwitchPage" extra to pick the first fragment, and later moves go through swithFragment
 * into switchFragmentContent. Those moves hide the current fragment and show or add the next one,
 * and switchFragmentContent sets the title to match. mCurrentFragment is the state they share; the
 * title-bar back button reads it, while the hardware back key is swallowed entirely.
 */
package com.lanveza.meet.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.R;
import com.lanveza.meet.callback.LoginActivityCallback;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.util.StatusBarUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.sdk.umeng.share.ShareUtil;
import com.lanveza.meet.ui.fragment.login.FragmentLoginCompleteInfo;
import com.lanveza.meet.ui.fragment.login.FragmentLoginMain;
import com.lanveza.meet.ui.fragment.login.FragmentLoginVerifyCode;

/**
 * 登陆页面
 */
public class LoginActivity extends BaseActivity implements LoginActivityCallback {

    @BindView(R.id.frameContent)
    FrameLayout frameContent;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.video_view)
    VideoView videoView;

    /**
     * The fragment currently shown in frameContent. switchFragmentContent hides it on every
     * switch, and onViewClicked reads it to decide what the back button does.
     */
    private Fragment mCurrentFragment;
    /**
     * Page codes used both as the "loginSwitchPage" extra and as swithFragment's page argument.
     * Any other value shows the main page in initData and does nothing in swithFragment.
     */
    public static final int FRAGMENT_MAIN = 1;
    public static final int FRAGMENT_COMPLETEINFO = 2;
    public static final int FRAGMENT_VERIFYCODE = 3;

    private FragmentLoginMain fragmentLoginMain;
    private FragmentLoginCompleteInfo fragmentLoginCompleteInfo;
    private FragmentLoginVerifyCode fragmentLoginVerifyCode;

    @Override
    public int onBindLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        initMediaPlayer();
    }

    private void initMediaPlayer() {
        String uri = "android.resource://" + getPackageName() + "/2131755008";
        videoView.setVideoURI(Uri.parse(uri));
        //当视频播放完毕后，再次重头播放
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            // Playback starts as soon as the video is prepared, so setVideoURI alone is enough to
            // begin it.
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                videoView.start();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Setting the URI again makes the VideoView prepare from the start, and start()
                // then plays it again, so the video loops for as long as the screen lives.
                videoView.setVideoURI(Uri.parse(uri));
                videoView.start();
            }
        });
        //当播放视频出现异常的时候，停止播放并显示背景图
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                mediaPlayer.stop();
                videoView.setBackgroundResource(R.mipmap.splash);
                // Returning true marks the error as handled, so VideoView does not also call the
                // completion listener, which would reload the same failing video.
                return true;
            }
        });
    }

    /**
     * 初始化
     */
    @Override
    public void initData() {
        // The main and complete-info fragments are created once and reused across switches; the
        // verify-code fragment is instead rebuilt in swithFragment each time.
        if (fragmentLoginMain == null) {
            fragmentLoginMain = FragmentLoginMain.newInstance(this);
        }
        if (fragmentLoginCompleteInfo == null) {
            fragmentLoginCompleteInfo = FragmentLoginCompleteInfo.newInstance(this);
        }
        /**
         * 获取fragment页面数
         */
        int loginSwitchPage = FRAGMENT_MAIN;
        // Extras are null when the screen is opened with no Intent data, as LoginBindPhoneActivity
        // does on logout; the page then stays FRAGMENT_MAIN.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            loginSwitchPage = bundle.getInt("loginSwitchPage", FRAGMENT_MAIN);
        }

        if (loginSwitchPage == FRAGMENT_COMPLETEINFO) {
            // replace makes the chosen fragment the container's only content, and recording it in
            // mCurrentFragment lets later switches hide it.
            getSupportFragmentManager().beginTransaction().replace(R.id.frameContent, fragmentLoginCompleteInfo).commit();
            mCurrentFragment = fragmentLoginCompleteInfo;
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.frameContent, fragmentLoginMain).commit();
            mCurrentFragment = fragmentLoginMain;
        }
        // For pages 1 and 2, mCurrentFragment already equals the target, so switchFragmentContent
        // returns at its from == to check. For page 3, a verify-code fragment is created with
        // empty params and switched in over the main page.
        swithFragment(loginSwitchPage, "");
    }

    /**
     * 标题栏切换，fragment切换
     *
     * @param page
     *            要切换的页面位置
     * @param params
     *            传入的参数
     */
    @Override
    public void swithFragment(int page, String params) {
        switch (page) {
            case FRAGMENT_MAIN:
                switchFragmentContent(mCurrentFragment, fragmentLoginMain);
                break;
            case FRAGMENT_COMPLETEINFO:
                switchFragmentContent(mCurrentFragment, fragmentLoginCompleteInfo);
                break;
            case FRAGMENT_VERIFYCODE:
                // A fresh instance carries the params given by the caller into the verify-code
                // page.
                fragmentLoginVerifyCode = FragmentLoginVerifyCode.newInstance(this, params);
                switchFragmentContent(mCurrentFragment, fragmentLoginVerifyCode);
                break;
        }
    }

    /**
     * 切换fragment显示
     *
     * @param from
     *            从当前显示的fragment
     * @param to
     *            要切换到的fragment
     */
    private void switchFragmentContent(Fragment from, Fragment to) {
        // Nothing can be switched without both fragments, and switching a fragment to itself would
        // hide it and leave the container blank.
        if (from == null || to == null) {
            return;
        }
        if (from == to) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A fragment is added on first display and only shown afterwards. Hiding rather than
        // replacing keeps the previous fragment added, so its views and state survive a return to
        // it.
        if (!to.isAdded()) {
            // commitAllowingStateLoss lets the switch run even after the activity state has been
            // saved, accepting that the switch may be lost if the activity is restored.
            transaction.hide(from).add(R.id.frameContent, to).commitAllowingStateLoss();
        } else {
            transaction.hide(from).show(to).commitAllowingStateLoss();
        }
        mCurrentFragment = to;
        // The title follows the type of the fragment now shown, so every path through
        // swithFragment updates it.
        if (mCurrentFragment instanceof FragmentLoginMain) {
            title.setText("登录");
        } else if (mCurrentFragment instanceof FragmentLoginVerifyCode) {
            title.setText("输入验证码");
        } else if (mCurrentFragment instanceof FragmentLoginCompleteInfo) {
            title.setText("完善基础信息");
        }
    }

    /**
     * 注册shareSDK调用回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to ShareUtil so the sharing SDK receives the callback for
        // screens it launched.
        ShareUtil.onActivityResult(this, requestCode, resultCode, data);

    }

    /**
     * back键控制，则不做任何操作
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consuming every back key event means the title-bar button in onViewClicked is the only
        // way to leave or step back.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping playback and dropping the listeners keeps the completion listener from
        // restarting the video after the activity is gone.
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.setOnCompletionListener(null);
            videoView.setOnPreparedListener(null);
            videoView = null;
        }
    }

    //标题栏返回按钮
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        // On the complete-info page the user cannot leave and only sees a toast. The verify-code
        // page steps back to the main login page, and any other page closes the activity.
        if (mCurrentFragment instanceof FragmentLoginCompleteInfo) {
            ToastUtil.toastShortMessage("请完善必填信息,才可以继续使用");
        } else if (mCurrentFragment instanceof FragmentLoginVerifyCode) {
            swithFragment(FRAGMENT_MAIN, "");
        } else {
            finish();
        }
    }

}
