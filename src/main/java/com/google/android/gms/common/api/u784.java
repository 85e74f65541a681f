/*
 * Result wrapper for a value R that is both a data buffer of T and a u78e result. Each data-buffer
 * method forwards to the object returned by the inherited ֏(), cast to the data.u58f type. Counts,
 * items, iteration, metadata and closing all reflect that one buffer. The constructor taking a
 * buffer passes it to u78d; the no-argument constructor passes nothing.
 */
package com.google.android.gms.common.api;

import android.os.Bundle;

import androidx.annotation.u7a1;
import androidx.annotation.u7a2;

import java.util.Iterator;

@com.google.android.gms.common.annotation.u58f
public class u784<T, R extends com.google.android.gms.common.data.u58f<T> & u78e> extends u78d<R> implements com.google.android.gms.common.data.u620<T> {
    @com.google.android.gms.common.annotation.u58f
    public u784() {
    }

    @com.google.android.gms.common.annotation.u58f
    public u784(@u7a1 R dataBuffer) {
        super(dataBuffer);
    }

    @Override
    public final void close() {
        ((com.google.android.gms.common.data.u58f) ֏()).close();
    }

    @Override
    public final void release() {
        ((com.google.android.gms.common.data.u58f) ֏()).release();
    }

    @Override
    public final int getCount() {
        return ((com.google.android.gms.common.data.u58f) ֏()).getCount();
    }

    @Override
    @u7a1
    public final T get(int i) {
        return (T) ((com.google.android.gms.common.data.u58f) ֏()).get(i);
    }

    @Override
    public final boolean isClosed() {
        return ((com.google.android.gms.common.data.u58f) ֏()).isClosed();
    }

    @Override
    @u7a1
    public final Iterator<T> ࢤ() {
        return ((com.google.android.gms.common.data.u58f) ֏()).ࢤ();
    }

    @Override
    @u7a2
    public final Bundle getMetadata() {
        return ((com.google.android.gms.common.data.u58f) ֏()).getMetadata();
    }

    @Override
    @u7a1
    public final Iterator<T> iterator() {
        return ((com.google.android.gms.common.data.u58f) ֏()).iterator();
    }
}
