/*
 * Keeps one Toast for the whole app and refits it with new content on each show call. Callers must
 * call show() on the returned Toast to display it.
 */
package com.task.money.utils;

import android.widget.TextView;
import android.widget.Toast;

import kotlin.Unit;

import lib.basic.AppGlobals;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shared toast helper.
 */
public final class ToastHelper {
    @NotNull
    public static final ToastHelper instance = new ToastHelper();

    @Nullable
    private static Toast toast;

    private ToastHelper() {
    }

    public static Toast show$default(ToastHelper toastHelper, String str, TextView textView, int i, Object obj) {
        if ((i & 2) != 0) {
            textView = null;
        }
        return toastHelper.show(str, textView);
    }

    @NotNull
    public final Toast show(@NotNull String text, @Nullable TextView textView) {
        // The Toast is built lazily on first use with the application context, then reused, so
        // settings made here are kept across calls.
        if (toast == null) {
            Toast toast2 = new Toast(AppGlobals.getAppContext());
            toast2.setGravity(17, 0, 0);
            toast2.setDuration(1);
            toast = toast2;
        }

        Toast localToast = toast;
        if (localToast != null) {
            // Without a caller-supplied view, the text goes into a new plain TextView. With one,
            // the given view is used and the text is ignored.
            if (textView == null) {
                TextView newTextView = new TextView(AppGlobals.getAppContext());
                newTextView.setText(text);
                Unit unit = Unit.INSTANCE;
                localToast.setView(newTextView);
            } else {
                localToast.setView(textView);
            }
        }

        Toast result = toast;
        return result;
    }
}
