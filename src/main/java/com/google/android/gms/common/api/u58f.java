/*
 * Describes one API as a name, a client builder and a client key, with nested types for the
 * clients, builders, keys and option sets these are typed on. The constructor stores all three
 * after checking the builder and key. Callers then get the builder either as the full u58f_2 or as
 * its base u782, and the key as its base u780. Option types form a small hierarchy under u781, and
 * the shared instance u781.ؠ serves as a u781.u782 option object.
 */
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.u7a1;
import androidx.annotation.u7a2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class u58f<O extends u58f.u781> {
    private final String ހ;
    private final u58f_2<?, O> ֏;
    private final u784<?> ؠ;

    @com.google.android.gms.common.annotation.u58f
    public <C extends u783> u58f(@u7a1 String str, @u7a1 u58f_2<C, O> clientBuilder, @u7a1 u784<C> clientKey) {
        // The builder and key go through u792.މ with a message naming the null argument; the name
        // gets no such check.
        com.google.android.gms.common.internal.u792.މ(clientBuilder, "Cannot construct an Api with a null ClientBuilder");
        com.google.android.gms.common.internal.u792.މ(clientKey, "Cannot construct an Api with a null ClientKey");
        this.ހ = str;
        this.֏ = clientBuilder;
        this.ؠ = clientKey;
    }

    @u7a1
    public final u58f_2<?, O> ֏() {
        return this.֏;
    }

    @u7a1
    public final u780<?> ؠ() {
        return this.ؠ;
    }

    @u7a1
    public final u782<?, O> ހ() {
        return this.֏;
    }

    @u7a1
    public final String ށ() {
        return this.ހ;
    }

    /**
     * Neither u780 nor u784 overrides equals, so two keys are equal only if they are the same
     * object.
     */
    @com.google.android.gms.common.annotation.u58f
    public static class u780<C extends u620> {
    }

    /**
     * Marker interface for clients; u783 extends it and adds the client methods.
     */
    @com.google.android.gms.common.annotation.u58f
    public interface u620 {
    }

    /**
     * Base builder: ֏ returns an empty immutable list for any options, null included, and ؠ
     * returns Integer.MAX_VALUE; subclasses override either to change that.
     */
    @com.google.android.gms.common.annotation.u58f
    @com.google.android.gms.common.util.u79b
    public static abstract class u782<T extends u620, O> {
        @u7a1
        @com.google.android.gms.common.annotation.u58f
        public List<Scope> ֏(@u7a2 O o) {
            return Collections.emptyList();
        }

        @com.google.android.gms.common.annotation.u58f
        public int ؠ() {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Only key type the constructor accepts, bound to u783 clients.
     */
    @com.google.android.gms.common.annotation.u58f
    @com.google.android.gms.common.util.u79b
    public static final class u784<C extends u783> extends u780<C> {
    }

    /**
     * Builder that creates clients. Its base ށ always throws, so a usable subclass must override
     * ށ, or override ހ, which otherwise reaches ށ.
     */
    @com.google.android.gms.common.annotation.u58f
    @com.google.android.gms.common.util.u79b
    public static abstract class u58f_2<T extends u783, O> extends u782<T, O> {
        @Deprecated
        @u7a1
        @com.google.android.gms.common.annotation.u58f
        public T ހ(@u7a1 Context context, @u7a1 Looper looper, @u7a1 com.google.android.gms.common.internal.u783 settings, @u7a1 O options, @u7a1 u786.u620 connectionCallbacks, @u7a1 u786.u780 onConnectionFailedListener) {
            return ށ(context, looper, settings, options, connectionCallbacks, onConnectionFailedListener);
        }

        @u7a1
        @com.google.android.gms.common.annotation.u58f
        public T ށ(@u7a1 Context context, @u7a1 Looper looper, @u7a1 com.google.android.gms.common.internal.u783 settings, @u7a1 O options, @u7a1 com.google.android.gms.common.api.internal.u783 connectionCallbacks, @u7a1 com.google.android.gms.common.api.internal.u78e onConnectionFailedListener) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }

    /**
     * Contract a built client must meet; extending u620 lets u783 satisfy the bound on the u780
     * and u784 key type parameters.
     */
    @com.google.android.gms.common.annotation.u58f
    public interface u783 extends u620 {
        @com.google.android.gms.common.annotation.u58f
        void disconnect();

        @com.google.android.gms.common.annotation.u58f
        boolean isConnected();

        @com.google.android.gms.common.annotation.u58f
        boolean ؠ();

        @com.google.android.gms.common.annotation.u58f
        boolean ހ();

        @u7a1
        @com.google.android.gms.common.annotation.u58f
        Set<Scope> ށ();

        @com.google.android.gms.common.annotation.u58f
        void ރ(@u7a2 com.google.android.gms.common.internal.u78a signInCallbacks, @u7a2 Set<Scope> scopes);

        @com.google.android.gms.common.annotation.u58f
        void ބ(@u7a1 String str);

        @com.google.android.gms.common.annotation.u58f
        boolean ޅ();

        @u7a1
        @com.google.android.gms.common.annotation.u58f
        String ކ();

        @com.google.android.gms.common.annotation.u58f
        void އ(@u7a1 com.google.android.gms.common.internal.u782.u780 connectionCallbacks);

        @com.google.android.gms.common.annotation.u58f
        void ވ(@u7a1 com.google.android.gms.common.internal.u782.u782_2 onConnectionFailedListener);

        @u7a1
        @com.google.android.gms.common.annotation.u58f
        Feature[] މ();

        @com.google.android.gms.common.annotation.u58f
        void ފ(@u7a1 String str, @u7a2 FileDescriptor fileDescriptor, @u7a1 PrintWriter printWriter, @u7a2 String[] strArr);

        @com.google.android.gms.common.annotation.u58f
        boolean ދ();

        @com.google.android.gms.common.annotation.u58f
        int ލ();

        @u7a1
        @com.google.android.gms.common.annotation.u58f
        Feature[] ގ();

        @u7a2
        @com.google.android.gms.common.annotation.u58f
        String ސ();

        @u7a1
        @com.google.android.gms.common.annotation.u58f
        Intent ޑ();

        @com.google.android.gms.common.annotation.u58f
        boolean ޒ();

        @u7a2
        @com.google.android.gms.common.annotation.u58f
        IBinder ޓ();
    }

    /**
     * Option types: u780 and u782 extend u781 directly, and u58f_2 and u783 extend both. u58f_2
     * also requires an Account from ވ, and u620 extends u780 and requires a GoogleSignInAccount
     * from ၛ.
     */
    public interface u781 {
        /**
         * One shared u781_2 instance, built through its public constructor with a null u793.
         */
        @u7a1
        u781_2 ؠ = new u781_2(null);

        final class u781_2 implements u781.u782 {
            private u781_2() {
            }

            public u781_2(u793 marker) {
            }
        }

        interface u58f_2 extends u781.u780, u781.u782 {
            @u7a1
            Account ވ();
        }

        interface u783 extends u781.u780, u781.u782 {
        }

        interface u782 extends u781 {
        }

        interface u780 extends u781 {
        }

        interface u620 extends u781.u780 {
            @u7a2
            GoogleSignInAccount ၛ();
        }
    }
}
