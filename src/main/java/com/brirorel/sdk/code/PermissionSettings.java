package com.brirorel.sdk.code;

import android.content.Context;
import android.content.Intent;

/**
 * MIUI's own permission editor for this app; the app info screen when it can't be opened.
 */
public class PermissionSettings {

    public static void open(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            AppUtils.openAppSettings(context);
        }
    }
}
