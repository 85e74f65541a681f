package com.google.android.gms.internal.ads_identifier;

/**
 * Default hook that does nothing.
 */
public final class DefaultHook implements Hook {
}
