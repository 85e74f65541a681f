/*
 * Callback that accepts a pair of values of types T and U and returns nothing.
 */
package com.google.android.gms.common.util;

import androidx.annotation.u7a1;

@com.google.android.gms.common.annotation.u58f
public interface u781<T, U>
{
    @com.google.android.gms.common.annotation.u58f
    void ֏(@u7a1 final T first, @u7a1 final U second);
}
