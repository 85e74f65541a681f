package com.google.android.gms.internal.ads_identifier;

/**
 * Hook held by {@link HookRegistry}.
 */
public interface Hook {
}
