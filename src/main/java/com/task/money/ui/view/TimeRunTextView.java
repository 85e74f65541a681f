/*
 * Counts down from a number of seconds and shows the remainder as HH:MM:SS. A java.util.Timer runs
 * once a second on a background thread, decrements the time in countDown and posts the formatted
 * string to a main-looper Handler that calls setText. When all parts reach zero, the task calls
 * onFinish and then release. Nothing counts until startTimer or startCountDown is called.
 */
package com.task.money.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.moneychalo.chalo.R;
import com.task.money.utils.SpanUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时
 */

@SuppressLint("AppCompatCustomView")
public class TimeRunTextView extends TextView {
    /**
     * Remaining time split into parts; once started, these are written and read on the Timer
     * thread.
     */
    private long hours;
    private long minutes;
    private long seconds;
    private Timer timer;
    private TimerTask timerTask;
    private TimeViewListener listener;
    private String label = "1";
    public static String MODE_DEFAULT = "1";
    public static String MODE_ALT = "2";

    private String timeText = "";
    /**
     * When true, the time is wrapped in brackets after the start_at string instead of being shown
     * alone.
     */
    private boolean modifiedTime;

    public void setModifiedTime(boolean modifiedTime) {
        this.modifiedTime = modifiedTime;
    }



    public void setTimeViewListener(TimeViewListener listener) {
        this.listener = listener;
    }

    public interface TimeViewListener {

        void onTick();

        void onFinish();
    }

    private String formattedTime = "";
    /**
     * 取消任务
     */
    public void cancelTimer() {
        // Stops ticking but keeps the listener and handler, so a later startTimer reuses them;
        // release also drops those.
        try {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * 开启定时任务
     *
     * @param second 剩余时间 单位秒
     */
    public void startTimer(long second) {
        cancelTimer();
        // For example, 3725 seconds splits into 1 hour, 2 minutes and 5 seconds.
        hours = second / 3600;
        minutes = (second % 3600) / 60;
        seconds = second % 60;

        // cancelTimer has just nulled both, so a new Timer and task are made here.
        if (timer == null) {
            timer = new Timer();
        }
        if(timerTask==null){
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (hours + minutes + seconds > 0) {
                        countDown();
                    } else {
                        // Runs on the Timer thread, so onFinish implementations must post any UI
                        // work themselves.
                        TimeViewListener finishListener = listener;
                        if (finishListener != null)
                            finishListener.onFinish();
                        release();
                    }
                }
            };
        }

        // There is no initial delay: startTimer(2) shows 00:00:01 at once, 00:00:00 after one
        // second, and finishes after two seconds.
        timer.schedule(timerTask, 0, 1000);
        // Called once per start, on the caller's thread, not on each tick.
        if (listener != null)
            listener.onTick();
    }

    public void startCountDown(long second, String label){
        cancelTimer();
        if(!TextUtils.isEmpty(label))
            this.label = label;
        startTimer(second);
    }
    /**
     * 计算时分秒
     */
    private void countDown() {
        // Borrows from the next larger unit when the smaller one is zero, so 01:00:00 becomes
        // 00:59:59.
        if (seconds == 0) {
            if (minutes == 0) {
                if (hours != 0) {
                    hours = hours - 1;
                    minutes = 59;
                    seconds = 59;
                }
            } else {
                minutes = minutes - 1;
                seconds = 59;
            }
        } else {
            seconds = seconds - 1;
        }
        // Pads each part to two digits; hours of 100 or more are printed in full.
        formattedTime = (hours < 10 ? "0" + hours : hours) + ":" + (minutes < 10 ? "0" + minutes : minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds);
        Message msg = Message.obtain();
        msg.obj = formattedTime;
        // The field handler is only null after release. This replacement shows the start_at prefix
        // as plain text rather than through SpanUtils.
        if(uiHandler==null){
            uiHandler = new Handler(Looper.getMainLooper()) {
                @SuppressLint("SetTextI18n")
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    timeText = (String) msg.obj;
                    if (timeText != null) {
                        if(modifiedTime == true){
                            setText("("+getContext().getString(R.string.start_at)+timeText+")");
                        }else {
                            setText(timeText);
                        }
                    }

                }
            };
        }

        Handler handler = uiHandler;
        if (handler != null)
            handler.sendMessage(msg);
    }

    /**
     * 释放 timerTask 对象
     */
    public void release() {
        try {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (listener != null) {
                listener = null;
            }
            if (uiHandler != null) {
                // Removes queued time updates so that none reach setText after release.
                uiHandler.removeCallbacksAndMessages(null);
                uiHandler = null;
            }
        } catch (Exception e) {

        }
    }

    public TimeRunTextView(Context context) {
        super(context);
    }

    public TimeRunTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeRunTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Built on the main looper so that setText runs on the UI thread, although messages are sent
     * from the Timer thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            timeText = (String) msg.obj;
            if (modifiedTime == true){
                // Passes the bracketed start_at prefix, the time and the closing bracket as three
                // parts, with R.color.red given for the middle part.
                setText(SpanUtils.INSTANCE.styleThreeParts("("+getContext().getString(R.string.start_at)+" ", timeText, ")", R.color.red, null, null));
            }
            else {
                setText(timeText);
            }
        }
    };
}
