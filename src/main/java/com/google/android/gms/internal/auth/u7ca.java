/*
 * Adapter over u2b4 messages whose zzc field holds a u456: it reads and replaces that field,
 * merges two u456 values and adds varint entries.
 */
package com.google.android.gms.internal.auth;

public final class u7ca extends u140 {
    public u7ca() {
    }

    @Override
    public final Object ֏(Object obj) {
        return ((u2b4) obj).zzc;
    }

    @Override
    public final Object ؠ(Object obj, Object obj2) {
        u456 empty = u456.֏();
        u456 other = (u456) obj2;
        // When the second value equals u456.֏(), the merge returns the first object unchanged
        // instead of building a new one.
        if (other.equals(empty)) {
            return obj;
        }
        return u456.ؠ((u456) obj, other);
    }

    @Override
    public final void ށ(Object obj, int i, long j) {
        // Tag for field number i with wire type 0 (varint).
        ((u456) obj).ރ(i << 3, Long.valueOf(j));
    }

    @Override
    public final void ނ(Object obj) {
        ((u2b4) obj).zzc.ށ();
    }

    @Override
    public final Object ހ() {
        return u456.ހ();
    }

    @Override
    public final void ރ(Object obj, Object obj2) {
        ((u2b4) obj).zzc = (u456) obj2;
    }
}
