/*
 * Formats epoch seconds with a caller-supplied SimpleDateFormat pattern and renders a count of
 * seconds as a zero-padded hours:minutes:seconds string.
 */
package com.task.money.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

object TimeFormatter {

    @SuppressLint("SimpleDateFormat")
    fun formatDate(time: Long, format: String): String {
        // The input is in seconds, so it is scaled to milliseconds for Date; a new formatter is
        // built on each call with the default locale and time zone.
        return SimpleDateFormat(format).format(Date(time * 1000))
    }


    /**
     * 将秒数转换为时分秒格式
     * @param durationSeconds 总时长（秒）
     * @return 格式化后的时间字符串 (HH:MM:SS)
     */
    fun formatDuration(durationSeconds: Long): String {
        var hour: Long = 0
        var minute: Long = 0
        var second: Long = 0
        var time = durationSeconds

        // Below one hour only minutes and seconds are split out; otherwise hours come first and
        // the remainder is split, e.g. 3725 gives 1 h with 125 s left, so 2 min 5 s and
        // "01:02:05".
        if (time < 3600) {
            minute = time / 60
            second = time % 60
            if (second == 0L) {
                second = 0
            }
        } else {
            hour = time / 3600
            if (time % 3600 != 0L) {
                time %= 3600
                if (time >= 60) {
                    minute = time / 60
                    if (time % 60 != 0L) {
                        time %= 60
                        second = time
                    } else {
                        second = time % 60
                    }
                    if (second == 0L) {
                        second = 0
                    }
                } else {
                    second = time
                }
            } else {
                second = 0
            }
        }

        // Each part is padded only when below 10, so 100 hours or more prints all its digits.
        val hourStr = if (hour < 10) "0$hour" else "$hour"
        val minuteStr = if (minute < 10) "0$minute" else "$minute"
        val secondStr = if (second < 10) "0$second" else "$second"

        return "$hourStr:$minuteStr:$secondStr"
    }

}
