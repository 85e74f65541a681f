/*
 * Obtains an advertising id once, caches it in advertisingInfo and hands it to a callback. Off the
 * main thread it first binds to the Google Play services advertising-id service and reads the id
 * over raw Binder transactions. It waits up to three seconds for the connection through
 * AdServiceConnection's one-slot queue. If that yields no info, or on the main thread, it falls
 * back to calling the Play services AdvertisingIdClient by reflection. The whole fetch is
 * synchronized on the class, so concurrent callers wait and later ones get the cached value.
 */
package com.obvonia.sdk.code;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;

import com.obvonia.sdk.AoaManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class AdvertisingIdHelper {

    /**
     * Shared cache; once it is non-null, every fetch returns it without touching any service.
     */
    public static AdvertisingInfo advertisingInfo;

    public interface IdCallback {
        void onIdLoaded(String id);
    }

    /**
     * A non-null callback runs on the calling thread before this returns, on every path. It gets
     * the cached id, the newly read id, or an empty string when no info object was obtained.
     */
    synchronized public static void fetchAdvertisingInfo(Context context, IdCallback callback) {
        Logger2.logDebug("AdvertisingIdClient prepare: sAdInfo: " + advertisingInfo);
        if (null != advertisingInfo) {
            if (null != callback) callback.onIdLoaded(advertisingInfo.id);
            return;
        }

        Logger2.logDebug("AdvertisingIdClient getAdvertisingIdInfo");
        Looper myLooper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        // Binding and waiting would block the main thread for up to three seconds, so there only
        // the reflective fallback below is tried.
        if (myLooper == mainLooper) {
            if (AoaManager.isDebug()) {
                Log.i("AOA", "getAdvertisingIdInfo Cannot be called from the main thread");
            }
        } else {
            AdServiceConnection sc = null;
            try {
                sc = new AdServiceConnection();
                final Intent intent =
                        new Intent("com.google.android.gms.ads.identifier.service.START");
                intent.setPackage("com.google.android.gms");

                if (context.bindService(intent, sc, Context.BIND_AUTO_CREATE)) {
                    String gaid = null;

                    // Waits up to 3000 ms for onServiceConnected to deliver the binder; a timeout
                    // yields null.
                    final IBinder binder = sc.awaitBinder();
                    final Parcel data = Parcel.obtain();
                    final Parcel reply = Parcel.obtain();
                    try {
                        // Each transaction starts with the service's interface token, and
                        // readException checks the reply for a remote error before the id string
                        // is read.
                        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal" +
                                ".IAdvertisingIdService");
                        binder.transact(0x1, data, reply, 0);
                        reply.readException();
                        gaid = reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }

                    final Parcel info = Parcel.obtain();
                    final Parcel info2 = Parcel.obtain();
                    try {
                        info.writeInterfaceToken("com.google.android.gms.ads.identifier.internal" +
                                ".IAdvertisingIdService");
                        info.writeInt(1);
                        binder.transact(2, info, info2, 0);
                        info2.readException();
                        info2.readInt();
                    } finally {
                        info2.recycle();
                        info.recycle();
                    }

                    final AdvertisingInfo gadInfo = new AdvertisingInfo(gaid);
                    // The info object is cached with whatever id the reply held, including null,
                    // and any non-null info object skips the fallback below.
                    advertisingInfo = gadInfo;
                }
            } catch (final Exception e) {
                Logger2.logError("AdvertisingIdClient, get GAID error: " + e.getMessage());
            } finally {
                if (null != sc) {
                    // Unbinding runs whenever a connection object was created, also after a failed
                    // bind or an exception.
                    context.unbindService(sc);
                }
            }
        }

        // Use the id obtained from the service if available
        if (null != advertisingInfo) {
            if (null != callback) callback.onIdLoaded(advertisingInfo.id);
            return;
        }

        // Any reflection failure here, such as the class being absent, is caught and leaves
        // advertisingInfo null.
        try {
            Logger2.logDebug("AdvertisingIdClient getAdvertisingInfo");
            advertisingInfo = getAdvertisingInfo(context);
        } catch (Exception e) {
            if (AoaManager.isDebug()) {
                Log.w("AOA", Log.getStackTraceString(e));
            }
        }

        if (null != callback) callback.onIdLoaded((null != advertisingInfo) ? advertisingInfo.id : "");
    }

    /**
     * Reaches the client through reflection, so no compile-time dependency on it is needed. A
     * missing class or method surfaces as one of the declared exceptions. getAdvertisingIdInfo is
     * static, so the receiver passed to invoke is ignored.
     */
    public static AdvertisingInfo getAdvertisingInfo(
            Context context
    ) throws ClassNotFoundException,
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        Class<?> clz = Class.forName("com.google.android" +
                ".gms.ads.identifier.AdvertisingIdClient");
        Method method = clz.getMethod("getAdvertisingIdInfo", Context.class);
        Object info = method.invoke(clz, context);

        Method idMethod = info.getClass().getMethod("getId");
        Method limitMethod = info.getClass().getMethod("isLimitAdTrackingEnabled");

        String id = idMethod.invoke(info).toString();
        ((Boolean) limitMethod.invoke(info)).booleanValue();
        return new AdvertisingInfo(id);
    }

    public static final class AdvertisingInfo {
        public final String id;

        public AdvertisingInfo(String id) {
            this.id = id;
        }
    }

    public static final class AdServiceConnection implements ServiceConnection {
        /**
         * Capacity one holds the single binder that awaitBinder takes.
         */
        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
        public boolean consumed = false;

        @Override
        public final void onServiceConnected(final ComponentName name, final IBinder service) {
            try {
                this.binderQueue.put(service);
            } catch (Throwable th) {
                Logger2.logError(th.getMessage());
            }
        }

        @Override
        public final void onServiceDisconnected(final ComponentName name) {
            // Ignore disconnection
        }

        /**
         * Single use: a second call throws IllegalStateException, since the one binder slot has
         * already been taken.
         */
        public final IBinder awaitBinder() throws InterruptedException {
            if (this.consumed) {
                throw new IllegalStateException();
            } else {
                this.consumed = true;
                return this.binderQueue.poll(3000L, TimeUnit.MILLISECONDS);
            }
        }
    }
}
