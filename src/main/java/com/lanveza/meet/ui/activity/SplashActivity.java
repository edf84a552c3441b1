/*
 * Runs the launch screen. A looping splash video plays while the app gets the user's agreement,
 * permissions, a fresh token, the system config and, when the login check passes, the user info;
 * it then opens the main or guide screen. Control goes from the agreement dialog or onResume to
 * checkPermission, then startLoad, a token-refresh timer, mPresenter.loadSystemConfig,
 * onSystemConfigSuccess, optionally loadUserInfo and onUserInfoSuccess, and finally toNextPage.
 * isStartLoad and the non-null getTokenTimer keep the load chain from starting twice, and each
 * network step is retried on its own counter. toNextPage keeps the screen up until 7 s after
 * initView, unless the skip view is tapped now or was tapped on an earlier launch.
 */
package com.lanveza.meet.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.BaseApplication;
import com.lanveza.meet.MainActivity;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.SystemConfigClient;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.dialogutil.LDialog;
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.PermissionUtils;
import com.lanveza.meet.common.util.StatusBarUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.config.SpConfig;
import com.lanveza.meet.contract.ActivitySplashContract;
import com.lanveza.meet.enums.WebviewInfoEnum;
import com.lanveza.meet.net.util.TokenUtil;
import com.lanveza.meet.presenter.ActivitySplashPresenter;
import com.lanveza.meet.sdk.umeng.UMengSDK;
import com.lanveza.meet.sdk.umeng.statistic.StatisticDataUpload;
import com.lanveza.meet.sdk.umeng.statistic.enums.AuthenticationType;
import com.lanveza.meet.sdk.umeng.statistic.enums.LoginResult;
import com.lanveza.meet.sdk.umeng.statistic.enums.LoginType;
import com.lanveza.meet.sdk.umeng.statistic.enums.VipType;
import com.lanveza.meet.sdk.umeng.statistic.event.LoginEvent;
import com.lanveza.meet.sdk.umeng.statistic.event.UserActiveEvent;
import com.lanveza.meet.util.DialogUtil;
import com.lanveza.meet.util.HttpModelUtil;
import com.lanveza.meet.util.InterceptUtil;
import com.lanveza.meet.util.ToWebViewActivityUtil;
import com.lanveza.meet.util.UserInfoHandleUtil;

/**
 * 类描述：启动页
 */
public class SplashActivity extends BaseActivity<ActivitySplashPresenter> implements ActivitySplashContract.View {

    @BindView(R.id.video_view)
    VideoView videoView;
    //启动页最长存在7s，若用户没点跳过，7s后，进入主页 -------------------------------------------
    @BindView(R.id.tv_jump)
    TextView tvJump;
    /**
     * The time initView ran; toNextPage measures the 7 s minimum display from here.
     */
    long incomeTimeStamp = 0;
    /**
     * Counts token refresh attempts made by the timer; startLoad zeroes it, and 10 failed attempts
     * stop the timer.
     */
    int tokenRetryCount = 0;


    @OnClick({R.id.tv_jump})
    void onclickView(View v) {
        // Skip sets isClickJump and saves it, so later launches skip at once. If the page timer is
        // already running, it is cancelled and onFinish is called by hand to navigate immediately.
        // If the timer does not exist yet because loading is unfinished, the flag makes the first
        // tick of toNextPage navigate.
        switch (v.getId()) {
            case R.id.tv_jump:
                isClickJump = true;
                SpConfig.getInstance().setHasJumpSplashVideo();
                if (toNextPageTimer != null) {
                    toNextPageTimer.cancel();
                    toNextPageTimer.onFinish();
                }
                break;

        }
    }


    @Override
    public int onBindLayout() {
        return R.layout.activity_splash;
    }


    /**
     * getTokenTimer drives token refresh retries and toNextPageTimer delays navigation; onDestroy
     * cancels both.
     */
    CountDownTimer getTokenTimer, toNextPageTimer;

    /**
     * isStartLoad lets checkPermission run its body once, unless the permission dialog's confirm
     * button resets it; isClickJump starts from the saved skip flag.
     */
    boolean isStartLoad = false, isClickJump = false;

    /**
     * Failure counters for the user info and system config requests; nothing resets them, so each
     * request gets at most 10 attempts in this activity.
     */
    int userInfoRetryCount = 0, configRetryCount = 0;

    @Override
    public void initView() {
        //显示背景
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //播放器
        initMediaPlayer();
        incomeTimeStamp = System.currentTimeMillis();
        // Loaded here so that a skip from a previous launch ends the wait on toNextPage's first
        // tick.
        isClickJump = SpConfig.getInstance().getHasJumpSplashVideo();
    }

    private void initMediaPlayer() {
        final String uri = "android.resource://" + getPackageName() + "/2131755008";
        videoView.setVideoURI(Uri.parse(uri));
        //播放监听
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Playback starts 7000 ms into the clip and only after the seek completes.
                videoView.seekTo(7000);
                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        videoView.start();
                    }
                });
            }
        });
        //播放完成监听
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Setting the URI again re-prepares the player, so onPrepared seeks to 7000 ms
                // again and each loop restarts from that point.
                videoView.setVideoURI(Uri.parse(uri));
                videoView.start();
            }
        });
        //播放错误监听
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // On any playback error the player stops and the static splash image is shown
                // instead. Returning true marks the error as handled, so VideoView shows no error
                // dialog and does not report completion.
                mp.stop();
                videoView.setBackgroundResource(R.mipmap.splash);
                return true;
            }
        });

    }

    @Override
    public void initData() {

        // Only a user who has not yet agreed sees the dialog; otherwise onResume starts loading.
        // Third-party SDKs are initialized only after agreement.
        if (!SpConfig.getInstance().getHasAgreeDialog()) {
            //同意用户协议
            DialogUtil.createAgreeDialog(new DialogUtil.OnAgreeDialogClickListener() {
                @Override
                public void onConfirm(LDialog dialog) {
                    dialog.dismiss();
                    SpConfig.getInstance().setAgreeDialog(true);
                    checkPermission();
                    BaseApplication.getInstance().initThirdPartSDK();
                }

                @Override
                public void onCancle(LDialog dialog) {
                    // Declining moves the task to the background without finishing the activity.
                    moveTaskToBack(true);
                }

                @Override
                public void onToAgree(LDialog dialog) {
                    ToWebViewActivityUtil.withInfo(WebviewInfoEnum.USER_AGREE);
                }

                @Override
                public void onToSecrete(LDialog dialog) {
                    ToWebViewActivityUtil.withInfo(WebviewInfoEnum.USER_SECRET);
                }
            });

        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        // On first launch this stays false until the dialog is confirmed, and onConfirm then calls
        // checkPermission itself; isStartLoad stops later resumes from starting it again.
        if (SpConfig.getInstance().getHasAgreeDialog()) {
            checkPermission();
        }
    }

    private void checkPermission() {
        if (!isStartLoad) {
            isStartLoad = true;
            String[] per = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            // A true result from PermissionUtils.checkPermission starts loading at once.
            if (PermissionUtils.checkPermission(this, per)) //如果没有权限
            {
                startLoad();
            } else {
                // The request is made only when SpConfig allows another check under the key
                // "SplashActivity", and the request time is recorded. If requestPermissions
                // returns true, loading starts now; otherwise onRequestPermissionsResult
                // continues. When asking is not allowed, a toast explains this and loading goes
                // ahead without the permissions.
                if (SpConfig.getInstance().getCanCheckPermission("SplashActivity")) {
                    SpConfig.getInstance().setCheckPermissionTime("SplashActivity");
                    if (PermissionUtils.requestPermissions(this, per, Constants.REQUEST_CODE_REQUEST_BASE_NEED_PERMSSION))
                        startLoad();
                } else {
                    ToastUtil.toastLongMessage("您可能禁用了位置权限，无法准确推荐附近人，请前往设置页面手动开启~");
                    startLoad();
                }
            }
        }
    }

    private void startLoad() {
        // The counter resets even when a timer already exists, so a second call gives the running
        // timer a fresh 10 attempts. The early return keeps a single token timer, and
        // synUserInfoFromLocal runs before the first refresh.
        tokenRetryCount = 0;
        //开启token刷新------------------------------------------------------
        if (getTokenTimer != null)
            return;
        /*同步本地用户信息*/
        SpConfig.getInstance().synUserInfoFromLocal();

        // A 500 s timer that ticks every 5 s. CountDownTimer ticks once right at start, so
        // attempts run at about 0, 5 and 10 s, and so on. Each tick runs TokenUtil.freshToken on
        // the network executor. Success requests the system config and stops the timer; the 10th
        // failed attempt, about 45 s in, stops it and shows token_failed.
        getTokenTimer = new CountDownTimer(500 * 1000, 5 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.d("倒计时", millisUntilFinished + "==" + getTokenTimer.toString());
                AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        tokenRetryCount++;
                        if (TokenUtil.freshToken(RuntimeData.getInstance().getUserInfo())) {
                            //token刷新成功
                            if (null != mPresenter) {
                                mPresenter.loadSystemConfig();
                            }
                            if (getTokenTimer != null) {
                                getTokenTimer.cancel();
                                getTokenTimer = null;
                            }


                        } else {
                            if (tokenRetryCount >= 10) {//超过请求限制，提醒用户
                                if (getTokenTimer != null) {
                                    getTokenTimer.cancel();
                                    getTokenTimer = null;
                                }
                                ToastUtil.toastShortMessage(getResources().getString(R.string.token_failed));
                            }
                        }
                    }
                });
            }

            @Override
            public void onFinish() {

            }
        };
        getTokenTimer.start();

    }


    /**
     * Restarting cancels any earlier page timer, so only one timer can navigate.
     */
    private void toNextPage() {
        if (toNextPageTimer != null)
            toNextPageTimer.cancel();
        // Ticks each second for 7 s. Navigation happens on the first tick where skip is set or
        // 7000 ms have passed since initView. For example, if the config arrives 5 s after
        // initView, the ticks at about 5 and 6 s wait and the one at 7 s navigates. Cancelling
        // inside onTick keeps onFinish from navigating a second time. If no tick qualifies,
        // onFinish navigates after 7 s, and the guide flag chooses MainActivity or GuideActivity.
        toNextPageTimer = new CountDownTimer(7000, 1000) {
            @Override
            public void onTick(long l) {
                if (isClickJump || System.currentTimeMillis() - incomeTimeStamp >= 7000) {
                    if (toNextPageTimer != null)
                        toNextPageTimer.cancel();

                    if (SpConfig.getInstance().getGuideConfig()) {
                        MeetUtils.startActivity(MainActivity.class);
                    } else {
                        MeetUtils.startActivity(GuideActivity.class);
                    }
                    finish();
                }
            }


            @Override
            public void onFinish() {
                if (SpConfig.getInstance().getGuideConfig()) {
                    MeetUtils.startActivity(MainActivity.class);
                } else {
                    MeetUtils.startActivity(GuideActivity.class);
                }

                finish();
            }
        };
        toNextPageTimer.start();
    }

    @Override
    public void onUserInfoSuccess(UserInfo userInfo) {
        //处理登陆
        UMengSDK.userLogin("" + userInfo.getId());
        // Reports an automatic, successful login, then refreshes the stored user data through
        // UserInfoHandleUtil.
        StatisticDataUpload.UploadEvent(LoginEvent.builder()
                .loginResult(LoginResult.SUCCESS)
                .loginType(LoginType.AUTO).build());
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        // The active-user event is sent only when SpConfig's flag and the PayMentUserIntercept
        // check both pass; the flag is then updated through setHasUploadUserActiveEvent.
        if (SpConfig.getInstance().getIsUploadUserActiveEvent() && InterceptUtil.PayMentUserIntercept(false)) {
            //统计活跃用户数据
            StatisticDataUpload.UploadEvent(
                    UserActiveEvent.builder()
                            .authenticationType(AuthenticationType.getByCode(userInfo.getHasCertificate()))
                            .gender(userInfo.getGender()).userId(userInfo.getId())
                            .userName(userInfo.getNickname())
                            .vipType(VipType.getByCode(userInfo.getVipGrade())).build());
            SpConfig.getInstance().setHasUploadUserActiveEvent();
        }
        //当前用户是否已经绑定客服账号
        if (userInfo.getIsBindToCustomerService() == 1) {
            HttpModelUtil.getInstance().loadBindAccount(null);
        }
        toNextPage();
    }

    @Override
    public void onUserInfoFailed(String err) {
        ToastUtil.toastShortMessage(err);
        // Failures 1 to 9 retry after 10 s; the 10th shows token_failed and stops, leaving the
        // user on this screen.
        userInfoRetryCount++;
        if (userInfoRetryCount < 10) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != mPresenter) {
                        mPresenter.loadUserInfo();
                    }
                }
            }, 10 * 1000);
        } else
            ToastUtil.toastShortMessage(getResources().getString(R.string.token_failed));
    }

    @Override
    public void onSystemConfigSuccess(SystemConfigClient client) {
        // When LoginIntercept(false) passes, user info is fetched and navigation waits for
        // onUserInfoSuccess; otherwise the page timer starts now.
        if (InterceptUtil.LoginIntercept(false)) {
            mPresenter.loadUserInfo();
        } else {
            //跳转页面--------------------------------------------------
            toNextPage();
        }

    }

    @Override
    public void onSystemConfigFailed(String err) {
        ToastUtil.toastShortMessage(err);
        // Uses the same retry scheme as user info: up to 10 attempts 10 s apart, then
        // systemconfig_failed is shown and the chain stops.
        configRetryCount++;
        if (configRetryCount < 10) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != mPresenter) {
                        mPresenter.loadSystemConfig();
                    }
                }
            }, 10 * 1000);
        } else
            ToastUtil.toastShortMessage(getResources().getString(R.string.systemconfig_failed));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permission, grantResult);
        switch (requestCode) {
            case Constants.REQUEST_CODE_REQUEST_BASE_NEED_PERMSSION: {
                // A single denied permission shows the explanation dialog and returns, so loading
                // waits on the user's choice; an empty result array counts as granted.
                for (int po = 0; po < grantResult.length; po++) {
                    if (grantResult[po] != PackageManager.PERMISSION_GRANTED)
                    {
                        PermissionUtils.showPermissionDialog(this, permission, Constants.REQUEST_CODE_REQUEST_BASE_NEED_PERMSSION, "本应用基于位置提供附近服务,需要您授权 <font color='red'>存储权限</font> 以及 <font color='red'>位置权限</font> 才能为您推荐精准的附近信息。", new CommonDialogUtil.OnTwoBtnListener() {
                            @Override
                            public void onConfirmBtnClick() {
                                // Clearing isStartLoad lets the next onResume run checkPermission
                                // again.
                                isStartLoad = false;
                            }

                            @Override
                            public void onCancleBtnClick() {
                                // Cancelling continues loading without the permissions.
                                isStartLoad = true;
                                startLoad();
                            }
                        });
                        return;
                    }
                }

                startLoad();
                break;
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both timers so no retry or navigation fires after destruction, then releases the
        // video player.
        if (getTokenTimer != null) {
            getTokenTimer.cancel();
            getTokenTimer = null;
        }

        if (toNextPageTimer != null) {
            toNextPageTimer.cancel();
            toNextPageTimer = null;
        }

        if (videoView!=null){
            videoView.stopPlayback();
            videoView.setOnCompletionListener(null);
            videoView.setOnPreparedListener(null);
            videoView = null;
        }

    }


}
