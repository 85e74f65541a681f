/*
 * Abstract holder of an R result that accepts a u790 callback and maps through a u791 into an S
 * result.
 */
package com.google.android.gms.common.api;

import androidx.annotation.u7a1;

public abstract class u792<R extends u78e> {

    public abstract void ؠ(@u7a1 u790<? super R> callback);

    @u7a1
    public abstract <S extends u78e> u792<S> ހ(
            @u7a1 u791<? super R, ? extends S> transform);
}
