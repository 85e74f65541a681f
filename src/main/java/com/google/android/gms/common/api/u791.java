/*
 * Abstract mapping from a result R to a u789 of S, with one helper wrapping a Status in a new u2c7
 * and an overridable one returning its status unchanged.
 */
package com.google.android.gms.common.api;

import androidx.annotation.u7a1;
import androidx.annotation.u7a2;
import androidx.annotation.ucf2;

import com.google.android.gms.common.api.internal.u2c7;

public abstract class u791<R extends u78e, S extends u78e> {
    @u7a2
    @ucf2
    public abstract u789<S> ހ(@u7a1 R result);

    @u7a1
    public final u789<S> ֏(@u7a1 Status status) {
        return new u2c7<>(status);
    }

    @u7a1
    public Status ؠ(@u7a1 Status status) {
        return status;
    }
}
