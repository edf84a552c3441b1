/*
 * Shows one online-match dialog at the top of the screen, either searching for a nearby user or
 * presenting one already received, with a per-second countdown. The state lives in static fields
 * shared by all calls: the current dialog, its Timer, the matched user and the tick count. create
 * dismisses any earlier dialog and then builds the new one, storing it in dialogInstance only
 * after show. Callbacks compare dialogInstance with their own dialog so they ignore a dialog that
 * is gone.
 */
package com.lanveza.meet.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.UserInfoOpen;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.dialogutil.LDialog;
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.util.DateUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.common.widget.WaveViewBySinCos;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.responsebean.RpOnlineMatch;
import com.lanveza.meet.sdk.lbs.DistanceUtil;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class DialogOnlineMatch {
    /**
     * SEARCH asks the server for a match after a delay; RECEIEVE shows the user passed to create.
     */
    public enum Type {
        SEARCH, RECEIEVE
    }

    private static final String TAG = DialogOnlineMatch.class.getSimpleName();

    /**
     * The dialog now on screen, or null; it also serves as the identity that delayed callbacks
     * check before touching views.
     */
    static LDialog dialogInstance;

    static Timer timer;

    static UserInfoOpen userInfoOpen;

    /**
     * Ticks counted in the current countdown; reset at the start of each create.
     */
    static int count = 0;

    public static void create(final Context context, Type type, UserInfoOpen userInfoOpenParam) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        count = 0;

        // Set before dismiss, which leaves this field untouched, so the chat button can use the
        // passed user.
        DialogOnlineMatch.userInfoOpen = userInfoOpenParam;

        // Closes any earlier dialog and cancels its timer, so at most one countdown runs at a
        // time.
        DialogOnlineMatch.dismiss();

        final LDialog dialog;
        dialog = new LDialog(context, R.layout.dialog_online_match);

        LDialog builder = dialog.with();

        WaveViewBySinCos waveView = dialog.findViewById(R.id.waveView);
        waveView.startAnimation();
        builder.setCancelable(false);

        TextView tvWaitPerson = dialog.findViewById(R.id.tvWaitPerson);
        final AsyncImageView avatar = dialog.findViewById(R.id.avatar);

        final AsyncImageView avatarMyself = dialog.findViewById(R.id.avatarMyself);
        avatarMyself.setUrl(AvatarConvertUtil.convert(RuntimeData.getInstance().getUserInfo().getPhotos())).load();

        final TextView tvUserInfo = dialog.findViewById(R.id.tvUserInfo);
        final TextView tvPublishContent = dialog.findViewById(R.id.tvPublishContent);
        final TextView tvTimeDown = dialog.findViewById(R.id.tvTimeDown);
        final TextView chatButton = dialog.findViewById(R.id.chat);
        timer = new Timer();
        // Runs on the Timer's thread and sends each tick to the main thread, where the views are
        // changed. Ticks come every second after a one-second wait: the first shows 30s and the
        // thirtieth shows 1s. At the thirty-first, about 31 seconds in, count has reached 30 and
        // the dialog is dismissed.
        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                AppExecutorsUtil.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (count >= 30) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            if (tvTimeDown != null) {
                                tvTimeDown.setText("倒计时结束~");
                            }
                            DialogOnlineMatch.dismiss();
                        } else if (tvTimeDown != null) {
                            tvTimeDown.setText("倒计时" + (30 - count) + "s");
                        }
                        count++;

                    }
                });
            }
        };

        // In a search the countdown starts at once, while the match request waits for the random
        // delay below.
        if (type == Type.SEARCH) {
            tvUserInfo.setText("正在匹配附近人...");
            tvPublishContent.setText("为避免造成骚扰，根据会员等级限制每日次数。");
            timer.schedule(timerTask, 1000, 1000);
            // The Handler is bound to the calling thread's looper, so the delayed request starts
            // on that thread.
            Handler handler = new Handler();
            // matching starts after a random delay of 3 to 8 seconds
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the dialog was dismissed or replaced during the delay, no request is
                    // sent.
                    if (dialogInstance != builder) {
                        return;
                    }
                    HttpModelUtil.getInstance().signUpMatch(new ResponseCallBack<RpOnlineMatch>() {
                        @Override
                        public void onSuccess(RpOnlineMatch rpOnlineMatch) {
                            // dialogInstance is not this dialog if it was dismissed or replaced
                            // before the reply came, so a late result does not update closed views.
                            if (dialogInstance == builder) {
                                // Overwrites the shared user so the chat button opens a
                                // conversation with the person just matched.
                                userInfoOpen = rpOnlineMatch.getData().getUserInfoOpen();
                                avatar.setUrl(AvatarConvertUtil.convert(userInfoOpen.getPhotos())).load();
                                String distanceMe = DistanceUtil.getDistance(
                                        RuntimeData.getInstance().getUserInfo().getLatitude(),
                                        RuntimeData.getInstance().getUserInfo().getLongitude(), userInfoOpen.getLatitude(), userInfoOpen.getLongitude());
                                tvUserInfo.setText(userInfoOpen.getNickname() + "   " + DateUtil.getAge(userInfoOpen.getBirthday()) + "岁"
                                        + "    距离" + distanceMe);
                                tvPublishContent.setText("希望见面后一起：" + userInfoOpen.getSkilled());
                                tvWaitPerson.setVisibility(View.GONE);
                                // A match stops the countdown, so the dialog stays open until a
                                // button is pressed.
                                if (timer != null) {
                                    timer.cancel();
                                    tvTimeDown.setVisibility(View.GONE);
                                }
                            }

                        }

                        @Override
                        public boolean onFailed(int errorCode, final String message) {
                            // The failure message is shown inside the dialog and the countdown
                            // stops; the base class handling still runs.
                            if (dialogInstance == builder) {
                                tvUserInfo.setText(Html.fromHtml("匹配失败~ <font color='red'>" + message + "</font>"));
                                if (timer != null) {
                                    timer.cancel();
                                    tvTimeDown.setVisibility(View.GONE);
                                }
                            }

                            return super.onFailed(errorCode, message);
                        }

                        @Override
                        public void retry() {
                            // Retries with the same callback, so the dialogInstance checks above
                            // also guard the result of the retry.
                            HttpModelUtil.getInstance().signUpMatch(this);
                        }
                    });
                }
            }, (new Random().nextInt(6) + 3) * 1000);
        } else if (type == Type.RECEIEVE) {
            // When no user is passed in, nothing is filled in and no countdown is scheduled, so
            // only the cancel button closes the dialog.
            if (userInfoOpen != null) {
                avatar.setUrl(AvatarConvertUtil.convert(userInfoOpen.getPhotos())).load();
                String distanceMe = DistanceUtil.getDistance(
                        RuntimeData.getInstance().getUserInfo().getLatitude(),
                        RuntimeData.getInstance().getUserInfo().getLongitude(), userInfoOpen.getLatitude(), userInfoOpen.getLongitude());

                tvUserInfo.setText(userInfoOpen.getNickname() + "   " + DateUtil.getAge(userInfoOpen.getBirthday()) + "岁"
                        + "    距离" + distanceMe);

                tvPublishContent.setText("希望见面后一起：" + userInfoOpen.getSkilled());

                tvWaitPerson.setVisibility(View.GONE);
                timer.schedule(timerTask, 1000, 1000);
            }
        }

        builder.setMaskValue(0)
                .setBgColor(Color.parseColor("#00ffffff"))
                .setGravity(Gravity.TOP)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(0)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        switch (view.getId()) {
                            case R.id.chat:
                                // While no user is known, chat only shows a waiting toast and the
                                // dialog stays open.
                                if (userInfoOpen != null) {
                                    ToChatActivityUtil.goWithInfo(RuntimeData.getInstance().getTopActivity(), "" + userInfoOpen.getId()
                                            , userInfoOpen.getNickname(), AvatarConvertUtil.convert(userInfoOpen.getPhotos()));
                                    DialogOnlineMatch.dismiss();
                                } else {
                                    ToastUtil.toastLongMessage("等待配对中...");
                                }

                                break;
                            case R.id.cancel:
                                DialogOnlineMatch.dismiss();
                                break;

                        }
                    }
                }, R.id.chat, R.id.cancel)
                .show();

        // Assigned after show; the delayed search runs at least 3 seconds later and finds this
        // dialog stored here.
        dialogInstance = builder;
    }

    /**
     * Can be called when nothing is open, since each step checks for null. Clearing dialogInstance
     * turns any pending callbacks for this dialog into no-ops.
     */
    public static void dismiss() {
        if (dialogInstance != null) {
            if (dialogInstance.isShowing()) {
                dialogInstance.dismiss();
            }
            dialogInstance = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }
}
