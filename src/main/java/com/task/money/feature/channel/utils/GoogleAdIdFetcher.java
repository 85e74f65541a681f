/*
 * Reads the advertising ID and limit-tracking flag by binding straight to the Google Play services
 * advertising ID service and issuing raw binder transactions. fetch checks that it is off the main
 * thread and that the Play Store package is installed, then binds with an AdServiceConnection. It
 * blocks until the connection hands over the binder, wraps it in AdIdServiceProxy to make two
 * calls, and returns an AdIdInfo. Once the bind succeeds, the service is unbound in a finally
 * block.
 */
package com.task.money.feature.channel.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public final class GoogleAdIdFetcher {

    public static AdIdInfo fetch(Context context) throws Exception {

        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }

        try {
            // getPackageInfo throws PackageManager.NameNotFoundException when com.android.vending
            // is not installed, and the rethrow passes it to the caller.
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (Exception e) {
            throw e;
        }

        AdServiceConnection conn = new AdServiceConnection();

        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");

        intent.setPackage("com.google.android.gms");

        // bindService returns false when it cannot bind, and in that case control falls through to
        // the IOException below.
        if (context.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
            try {
                // Blocks the calling thread until onServiceConnected places the binder in the
                // queue.
                IBinder binder = conn.takeBinder();

                AdIdServiceProxy service = new AdIdServiceProxy(binder);

                AdIdInfo info = new AdIdInfo(
                        service.getAdvertisingId(),
                        service.queryLimitTracking(true));

                return info;

            } catch (Exception e) {

                throw e;
            } finally {

                // Unbinds whether the two calls succeeded or threw, since reaching this block
                // means the bind succeeded.
                context.unbindService(conn);
            }
        }

        throw new IOException("Google Play connection failed");
    }



    /**
     * Passes the service binder from the connection callback to the thread waiting in fetch
     * through a one-slot queue. connected ignores repeat connections, and connectRequested allows
     * only one takeBinder call.
     */
    public static final class AdServiceConnection
            implements ServiceConnection {

        public boolean connectRequested;

        public boolean connected;

        private final LinkedBlockingQueue<IBinder> binderQueue =
                new LinkedBlockingQueue<>(1);

        private AdServiceConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // Ignores a later onServiceConnected once a binder has been queued, so put never waits
            // on the full capacity-1 queue.
            if (connected) return;

            try {
                binderQueue.put(service);
                connected = true;
            } catch (InterruptedException e) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            //不处理
        }

        public IBinder takeBinder() throws InterruptedException {
            // A second takeBinder on the same connection throws IllegalStateException, because the
            // queue's single binder has already been taken.
            if (connectRequested) {
                throw new IllegalStateException();
            }
            connectRequested = true;
            return binderQueue.take();
        }
    }

    /**
     * Client proxy for the IAdvertisingIdService interface, written by hand. Each call writes the
     * interface token, sends a transaction with a fixed code, rethrows any remote exception
     * through readException, and then reads the reply.
     */
    public static final class AdIdServiceProxy
            implements IInterface {

        private IBinder binder;



        public AdIdServiceProxy(IBinder binder) {
            this.binder = binder;
        }
        
        @Override
        public IBinder asBinder() {
            return binder;
        }
        
        public String getAdvertisingId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                binder.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public boolean queryLimitTracking(boolean enable) throws RemoteException
        {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // The boolean is sent as an int. fetch passes true, so 1 is written, and a
                // non-zero reply int is read back as true.
                data.writeInt(enable ? 1 : 0);
                binder.transact(2, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

    /**
     * Immutable holder for the ID string and limit-tracking flag that fetch returns.
     */
    public static final class AdIdInfo {

        private final boolean limitTracking;
        
        private final String id;

        public AdIdInfo(String id, boolean limitTracking) {
            this.id = id;
            this.limitTracking = limitTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitTracking() {
            return limitTracking;
        }
    }
}
