/*
 * Static holder for the app context and debug flag. init sets both values and the getters read
 * them; before init they return null and false.
 */
package com.task.money.library.base;

import android.content.Context;
import android.os.Looper;

/**
 * 获取全局变量
 */
public class AppGlobals {

    private static Context context;
    private static boolean debugMode;

    public static Context getContext() {
        return context;
    }

    /**
     * 保存全局的context和debug模式
     *
     * @param context   全局Context
     * @param debugMode 是否debug模式
     */
    public static void init(Context context, boolean debugMode) {
        AppGlobals.context = context;
        AppGlobals.debugMode = debugMode;
    }

    public static boolean isDebug() {
        return debugMode;
    }

    /**
     * 判断当前线程是否是主线程
     */
    public static boolean isMainThread() {
        // True only when the calling thread's looper is the main looper; a thread without a looper
        // gets null and so false.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
