/*
 * Shows an hours : minutes : seconds countdown as the text of a TextView. start splits a total
 * number of seconds into three fields and schedules a java.util.Timer task once a second. Each run
 * calls tick on the timer's thread, which steps the fields down and posts the formatted text to a
 * main-looper Handler that calls setText. stop cancels the timer and task, and release also drops
 * the listener and the handler.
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

import androidx.annotation.Nullable;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("AppCompatCustomView")
public class CountDownTimeView extends TextView {

    private long hours;
    private long minutes;
    private long seconds;
    private Timer timer;
    private TimerTask timerTask;
    private TimerListener timerListener;

    /**
     * 时间的样式
     */
    public static String MODE_SHORT = "1";
    public static String MODE_LONG = "2";
    private String style = MODE_SHORT;
    private String displayText = "";
    /**
     * The text is posted here because tick runs on the Timer's background thread, where the view's
     * text cannot be set.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            displayText = (String) msg.obj;

            if (displayText != null) setText(displayText);

        }
    };

    private String formattedText = "";

    public CountDownTimeView(Context context) {
        super(context);
    }

    public CountDownTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 倒计时走一秒，并把格式化后的时间发送到主线程显示
     */
    private void tick() {
        // Borrows like a clock, so 01:00:00 steps to 00:59:59; at 00:00:00 no field changes.
        if (seconds == 0) {
            if (minutes == 0) {
                if (hours != 0) {
                    hours--;
                    minutes = 59;
                    seconds = 59;
                }
            } else {
                minutes--;
                seconds = 59;
            }
        } else {
            seconds--;
        }
        // Each field is zero-padded to two digits; from start(3725) the first tick shows "01 : 02
        // : 04".
        formattedText = (hours < 10 ? "0" + hours : hours) + " : " +
                (minutes < 10 ? "0" + minutes : minutes) + " : " +
                (seconds < 10 ? "0" + seconds : seconds);
        // This check runs after formatting, so "00 : 00 : 00" is shown once; hours set to 24 then
        // makes the next tick show "23 : 59 : 59" and count down a new day.
        if (seconds == 0 && minutes == 0 && hours == 0){
            hours = 24;
        }
        Message msg = Message.obtain();
        msg.obj = formattedText;
        Handler h = handler;
        // release sets handler to null, so a tick that still runs afterwards builds a fresh
        // main-looper handler to send through.
        if (h == null) {
            h = handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    displayText = (String) msg.obj;
                    if (displayText != null) setText(displayText);
                }
            };
        }
        h.sendMessage(msg);
    }

    public void setTimeViewListener(TimerListener timeViewListener) {
        timerListener = timeViewListener;
    }

    public void stop() {
        try {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null){
                timer.cancel();
                timer = null;
            }
        }catch (Exception e){

        }
    }

    public void start(long time) {
        // stop nulls both timer and task, so new ones are built below; a cancelled java.util.Timer
        // cannot schedule again.
        stop();
        // Example: 3725 seconds splits into 1 hour, (125) / 60 = 2 minutes and 5 seconds.
        hours = time / 3600;
        minutes = (time % 3600) / 60;
        seconds = time % 60;
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // For a negative time such as -5, seconds becomes -5, the sum is negative and
                    // tick is skipped.
                    if (hours + minutes + seconds >= 0) tick();
                }
            };
        }
        // With a delay of 0 the first tick runs at once, so the first text shown is already one
        // second below the start value.
        timer.schedule(timerTask, 0, 1000);
        if (timerListener != null) {
            timerListener.onStart();
        }
    }

    public void startWithStyle(long time, String style) {
        stop();
        // A null or empty style keeps the previously stored one.
        if (!TextUtils.isEmpty(style)) {
            this.style = style;
        }
        start(time);
    }

    /**
     * Does what stop does, then also clears the listener and removes queued text messages so no
     * stale text is set afterwards.
     */
    public void release() {
        try {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null){
                timer.cancel();
                timer = null;
            }
            if (timerListener != null) {
                timerListener = null;
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }catch (Exception e){

        }
    }

    public interface TimerListener {
        void onStart();

        void onFinish();
    }
}
