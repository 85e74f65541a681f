/*
 * Typed index token that points at one child of a u780 batch result.
 */
package com.google.android.gms.common.api;

public final class u781<R extends u78e> {
    public final int ֏;

    public u781(int index) {
        this.֏ = index;
    }
}
