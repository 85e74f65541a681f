/*
 * Interface declaring four methods that take no arguments and each return a long; implementations
 * decide what the values mean.
 */
package com.google.android.gms.common.util;

@com.google.android.gms.common.internal.u796
@com.google.android.gms.common.annotation.u58f
public interface u784
{
    @com.google.android.gms.common.annotation.u58f
    long ֏();

    @com.google.android.gms.common.annotation.u58f
    long ؠ();

    @com.google.android.gms.common.annotation.u58f
    long ހ();

    @com.google.android.gms.common.annotation.u58f
    long ށ();
}
