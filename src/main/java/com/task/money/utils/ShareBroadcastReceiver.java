/*
 * Reads the chosen component from a received broadcast and reports its package name to
 * TaskEventTracker as the invite target.
 */
package com.task.money.utils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.task.money.report.TaskEventTracker;

import org.jetbrains.annotations.NotNull;

public final class ShareBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(@NotNull Context context, @NotNull Intent intent) {
        // The extra is read only on API 22 and later, the level where chooser results began. Older
        // devices, and intents without the extra, record nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ComponentName clickedComponent = (ComponentName) intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT");
            if (clickedComponent != null) {
                String pkgName = clickedComponent.getPackageName();
                if (pkgName != null) {
                    TaskEventTracker.INSTANCE.trackInviteChoose(pkgName);
                }
            }
        }
    }
}
