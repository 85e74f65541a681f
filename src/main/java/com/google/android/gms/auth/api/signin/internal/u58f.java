package com.google.android.gms.auth.api.signin.internal;

import androidx.annotation.u7a1;
import androidx.annotation.u7a2;

import com.google.android.gms.common.util.u79b;

/** Accumulates a hash code from a sequence of values, multiplying by a prime at each step. */
@com.google.android.gms.common.annotation.u58f
public class u58f {
    private int ֏ = 1;
    @u79b
    public static int ؠ = 31;

    @u7a1
    @com.google.android.gms.common.annotation.u58f
    public u58f ֏(@u7a2 Object obj) {
        // A null value adds 0. Example: from the start value 1, a value hashing to 5 gives 31*1+5
        // = 36.
        this.֏ = (ؠ * this.֏) + (obj == null ? 0 : obj.hashCode());
        return this;
    }

    @com.google.android.gms.common.annotation.u58f
    public int ؠ() {
        return this.֏;
    }

    @u7a1
    public final u58f ހ(boolean value) {
        // True adds 1 and false adds 0, so false contributes the same as a null object.
        this.֏ = (ؠ * this.֏) + (value ? 1 : 0);
        return this;
    }
}
