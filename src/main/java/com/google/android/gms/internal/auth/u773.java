/*
 * Interface of three getters: a u622 value, a flag and an integer.
 */
package com.google.android.gms.internal.auth;

public interface u773 {
    u622 zza();

    boolean zzb();

    int zzc();
}
