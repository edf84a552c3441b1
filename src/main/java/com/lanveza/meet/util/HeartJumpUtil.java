/*
 * Keeps a periodic online heartbeat running through a java.util.Timer held in a singleton. Callers
 * use checkIsRuning, which restarts the timer if it never ran or its last tick is overdue. Each
 * tick stamps lastRuningTime and, if login passes, sends onlineHeartJump; a retry re-sends with
 * the same callback.
 */
package com.lanveza.meet.util;

import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.responsebean.BaseResponse;

import java.util.Timer;
import java.util.TimerTask;

public class HeartJumpUtil {

    private static volatile HeartJumpUtil INSTANCE;

    private String TAG = HeartJumpUtil.class.getSimpleName();

    private TimerTask timerTask;
    private Timer timer = new Timer();
    /**
     * Written by the timer thread on each tick and read by checkIsRuning callers; 0 means no tick
     * has happened yet.
     */
    private long lastRuningTime = 0;

    public static HeartJumpUtil getInstance() {
        synchronized (HeartJumpUtil.class) {
            if (INSTANCE == null) {
                INSTANCE = new HeartJumpUtil();
            }
        }
        return INSTANCE;
    }


    /**
     * The old task and timer are cancelled first because a cancelled Timer cannot take new tasks,
     * and otherwise the old thread would keep firing.
     */
    private void startHeart() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The stamp is set before the login check, so the timer counts as alive even when
                // no request is sent.
                lastRuningTime = System.currentTimeMillis();
                if (InterceptUtil.LoginIntercept(false)) {
                    HttpModelUtil.getInstance().onlineHeartJump(new ResponseCallBack<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse data) {
                            LogUtil.d("心跳", "成功~");
                        }
                        @Override
                        public boolean onFailed(int code, String message) {
                            LogUtil.d("心跳", "失败~" + message);
                            return super.onFailed(code, message);
                        }

                        @Override
                        public void retry() {
                            // Re-sends with this same callback, so its logging and retry behavior
                            // apply to the repeat too.
                            HttpModelUtil.getInstance().onlineHeartJump(this);
                        }

                    });
                }
            }
        };
        // The interval is used in milliseconds as both the first delay and the period; Timer
        // rejects a period of zero or less with IllegalArgumentException.
        long interal = RuntimeData.getInstance().getSystemConfigClient().getHeartJumpInterval();
        timer.schedule(timerTask, interal, interal);
        LogUtil.d("心跳","开始~");
    }


    public void checkIsRuning(){
        // With an interval of 30000 ms, the timer restarts once more than 33000 ms pass without a
        // tick. Stamping the time before startHeart stops repeated calls from restarting again
        // before the first tick, which comes one interval later.
        if(lastRuningTime == 0 || System.currentTimeMillis() - lastRuningTime > RuntimeData.getInstance().getSystemConfigClient().getHeartJumpInterval() * 1.1){
            lastRuningTime = System.currentTimeMillis();
            startHeart();
        }
    }


}
