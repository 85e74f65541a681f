/*
 * Shows a dialog tied to a lifecycle owner: an observer registered first cancels the dialog on
 * ON_DESTROY and then detaches itself.
 */
package com.task.money.utils.ktx.android;

import android.annotation.SuppressLint;
import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

public final class DialogExtKt {
    /**
     * 显示 [Dialog] 并与 owner 的生命周期绑定，在 owner 被销毁的时候，自动取消 [Dialog]
     * @param dialog Dialog
     * @param owner LifecycleOwner
     */
    @SuppressLint("RestrictedApi")
    public static final void showWithLifecycle(@NotNull final Dialog dialog, @NotNull LifecycleOwner owner) {
        // Registration happens before show, and addObserver replays earlier events up to the
        // current state; only ON_DESTROY is acted on.
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NotNull LifecycleOwner source, @NotNull Lifecycle.Event event) {
                //监听到 owner 销毁
                if (event == Lifecycle.Event.ON_DESTROY) {
                    //取消监听
                    source.getLifecycle().removeObserver(this);
                    //如果 Dialog 仍然显示中，将其取消
                    if (dialog.isShowing()) {
                        // cancel, unlike dismiss, also notifies any OnCancelListener before the
                        // dialog is dismissed.
                        dialog.cancel();
                    }
                }
            }
        });
        dialog.show();
    }
}
