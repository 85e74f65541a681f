/*
 * Forwards each log call to android.util.Log, picking the method by numeric level: 1 verbose, 3
 * info, 4 warn, 5 error, and any other value (2 included) debug.
 */
package com.task.money.feature.base.publish.log.impl;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.task.money.feature.base.publish.log.LogDispatcher;

/**
 * android系统log输出
 */
public class AndroidLogPrinter implements LogDispatcher.LogPrinter {

    @Override
    public void print(int level, @NonNull String tag, @NonNull String msg, 
                      @Nullable Throwable throwable) {
        // The throwable reaches Log only on levels 4 and 5; on verbose, info and debug it is
        // dropped and no stack trace is printed.
        switch (level) {
            case 1:
                Log.v(tag, msg);
                break;
            case 3:
                Log.i(tag, msg);
                break;
            case 4:
                Log.w(tag, msg, throwable);
                break;
            case 5:
                Log.e(tag, msg, throwable);
                break;
            default:
                Log.d(tag, msg);
                break;
        }
    }
}
