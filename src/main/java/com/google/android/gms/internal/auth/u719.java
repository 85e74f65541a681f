/*
 * Wraps a provider chain built around u442 and offers static shortcuts that read values from the
 * provided u393.
 */
package com.google.android.gms.internal.auth;

public final class u719 implements u107b<u393> {
    private static final u719 ލ = new u719();
    private final u107b<u393> ތ;

    public u719() {
        u107b provider = u107f.ؠ(new u442());
        this.ތ = u107f.֏(provider);
    }

    /**
     * ֏, ހ and ށ each call zza() on the static instance ލ and then read one value from the u393 it
     * returns.
     */
    public static uf6c ֏() {
        return ލ.zza().zza();
    }

    @Override
    public final u393 zza() {
        return this.ތ.zza();
    }

    public static boolean ހ() {
        return ލ.zza().zzb();
    }

    public static boolean ށ() {
        return ލ.zza().zzc();
    }
}
