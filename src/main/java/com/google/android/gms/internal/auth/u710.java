/*
 * Builder that creates the uec0 client when a connection is set up, passing on the context,
 * looper, settings and both callback objects; it uses the options only for a type cast.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Looper;

public final class u710 extends com.google.android.gms.common.api.u58f.u58f_2 {
    @Override
    public final com.google.android.gms.common.api.u58f.u783 ށ(Context context, Looper looper, com.google.android.gms.common.internal.u783 settings, Object options, com.google.android.gms.common.api.internal.u783 connectionCallbacks, com.google.android.gms.common.api.internal.u78e connectionFailedListener) {
        // checks that the options are of the expected type
        com.google.android.gms.common.api.u58f.u781.u781_2 noOptions = (com.google.android.gms.common.api.u58f.u781.u781_2) options;
        // The cast above throws ClassCastException for any other options type, so no client is
        // built then; a null options value passes the cast.
        return new uec0(context, looper, settings, connectionCallbacks, connectionFailedListener);
    }
}
