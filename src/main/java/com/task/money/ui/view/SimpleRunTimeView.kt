/*
 * Shows an hours:minutes:seconds countdown in an inflated layout of digit and divider TextViews.
 * start splits a second count into fields and schedules a java.util.Timer task every second. That
 * task runs on the timer's thread, decrements the fields through countDown, and posts refreshViews
 * to update the text on the UI thread. When every field reaches zero, it calls onFinish and then
 * stop, which also clears the listener.
 */
package com.task.money.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R
import com.task.money.utils.ResourceUtils
import java.util.Timer
import java.util.TimerTask
import lib.basic.AppGlobals

class SimpleRunTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These fields are changed on the timer thread and read on the UI thread inside refreshViews.
     */
    private var hours = 0L
    private var minutes = 0L
    private var seconds = 0L

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    private var listener: TimeListener? = null

    private val hoursView: TextView?
    private val minutesView: TextView?
    private val secondsView: TextView?
    private val dividerOneView: TextView?
    private val dividerTwoView: TextView?

    private var hoursText: String
    private var minutesText: String
    private var secondsText: String

    init {
        LayoutInflater.from(context).inflate(R.layout.run_time_view, this, true)
        hoursView = findViewById(R.id.hours)
        minutesView = findViewById(R.id.minutes)
        secondsView = findViewById(R.id.second)
        dividerOneView = findViewById(R.id.divider_one)
        dividerTwoView = findViewById(R.id.divider_two)
        hoursText = ""
        minutesText = ""
        secondsText = ""
    }

    fun setTimeViewListener(listener: TimeListener?) {
        this.listener = listener
    }

    private fun padTwoDigits(text: String): String {
        // Single digits get a leading zero, so 7 becomes 07, while values of 100 or more keep all
        // their digits.
        return if (text.length == 1) "0${text}" else text
    }

    private fun countDown() {
        when {
            // Borrowing turns 01:00:00 into 00:59:59, and 00:05:00 into 00:04:59.
            seconds == 0L -> {
                when {
                    minutes == 0L -> {
                        // When all fields are zero they stay untouched, and the timer task checks
                        // that case before calling here.
                        if (hours != 0L) {
                            hours--
                            minutes = 59
                            seconds = 59
                        }
                    }
                    else -> {
                        minutes--
                        seconds = 59
                    }
                }
            }
            else -> seconds--
        }

        // Views may only be touched on the UI thread, so the update is posted rather than done
        // here.
        post { refreshViews() }
    }

    private fun refreshViews() {
        hoursText = padTwoDigits(hours.toString())
        minutesText = padTwoDigits(minutes.toString())
        secondsText = padTwoDigits(seconds.toString())
        hoursView?.text = hoursText
        minutesView?.text = minutesText
        secondsView?.text = secondsText
    }

    /**
     * Unlike stop, this keeps the listener, so a restarted countdown still reports.
     */
    private fun cancelTimer() {
        try {
            timerTask?.cancel()
            timerTask = null
            timer?.cancel()
            timer = null
        } catch (e: Exception) {
        }
    }

    /**
     * countDown is a drawable resource for the digit backgrounds, text is a colour resource for
     * the dividers, and textCountdown is an optional colour resource for the digits.
     */
    fun setColors(countDown: Int, text: Int, textCountdown: Int? = null) {
        dividerOneView?.setTextColor(ResourceUtils.getColor(text))
        dividerTwoView?.setTextColor(ResourceUtils.getColor(text))
        hoursView?.background = ContextCompat.getDrawable(AppGlobals.getAppContext(), countDown)
        minutesView?.background = ContextCompat.getDrawable(AppGlobals.getAppContext(), countDown)
        secondsView?.background = ContextCompat.getDrawable(AppGlobals.getAppContext(), countDown)
        if (textCountdown != null) {
            hoursView?.setTextColor(ResourceUtils.getColor(textCountdown))
            minutesView?.setTextColor(ResourceUtils.getColor(textCountdown))
            secondsView?.setTextColor(ResourceUtils.getColor(textCountdown))
        }
    }

    fun start(seconds: Long) {
        cancelTimer()
        // For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds.
        hours = (seconds / (60 * 60))   // 小时
        minutes = (seconds % (60 * 60)) / 60    // 分钟
        this.seconds = (seconds % (60 * 60)) % 60    // 秒

        if (timer == null) {
            timer = Timer()
        }
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    // The first run fires immediately, so the first shown time is already one
                    // second below the start value.
                    if (hours + minutes + this@SimpleRunTimeView.seconds > 0) {
                        countDown()
                    } else {
                        // This runs on the timer thread. stop then drops the listener, so it must
                        // be set again before the next start.
                        listener?.onFinish()
                        stop()
                    }
                }
            }
        }
        timer?.schedule(timerTask, 0, 1000)
        // onStart runs on the caller's thread, right after scheduling.
        listener?.onStart()
    }

    fun stop() {
        try {
            timerTask?.cancel()
            timerTask = null
            timer?.cancel()
            timer = null

            if (listener != null) {
                listener = null
            }
        } catch (e: Exception) {
        }
    }

    interface TimeListener {

        fun onStart()

        fun onFinish()
    }
}
