/*
 * Opens a URL as an Intent limited to browsable activities, and opens fallbackUrl through
 * OfferNavigator when parsing or launching throws. The returned boolean tells which of the two
 * happened.
 */
package com.task.money.utils;

import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.NotNull;

/**
 * Opens deep links and intent URLs, handing the fallback URL on if that fails.
 */
public final class IntentLauncher {
    @NotNull
    public static final IntentLauncher instance = new IntentLauncher();

    private IntentLauncher() {
    }

    private static boolean isPlayStoreUrl(String url) {
        return kotlin.text.StringsKt.startsWith(url, "https://play.google.com/", false) || kotlin.text.StringsKt.startsWith(url, "market://", false);
    }

    public static boolean openUrl(@NotNull Context context, @NotNull String url, @NotNull String fallbackUrl) {
        try {
            Intent intent;
            if (kotlin.text.StringsKt.startsWith(url, "intent://", false) || isPlayStoreUrl(fallbackUrl)) {
                intent = Intent.parseUri(url, 1);
            } else {
                intent = Intent.parseUri(url, 2);
            }

            // Requiring the browsable category and clearing the component, on both the intent and
            // its selector, stops a parsed URL from targeting a specific component.
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            Intent selector = intent.getSelector();
            if (selector != null) {
                selector.addCategory("android.intent.category.BROWSABLE");
                selector.setComponent(null);
            }
            // URI permission grant flags carried in the parsed URL are removed, so the launched
            // app receives no access to this app's content URIs.
            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            OfferNavigator.INSTANCE.openInBrowser(fallbackUrl, null);
            e.printStackTrace();
            return false;
        }
    }
}
