/*
 * Obtains the device OAID once per process and hands it to waiting callbacks. getOaid lets the
 * first caller start the lookup, queues later callers while it is pending and answers them
 * directly once it is done. The lookup prefers the com.bun.miitmdid SDK, whose listener can be
 * driven by the SDK, by an error path or by a one-second timeout; without that SDK it falls back
 * to the HMS advertising id client. callbackReceived lets only the first listener answer call
 * flushCallbacks, which sets the final state from oaid and runs each queued callback once on the
 * WorkExecutor executor.
 */
package com.obvonia.sdk.code;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OaidHelper {
    private static final String TAG = "AOA OaidHelper";
    /**
     * Set only by a successful InitCert; while it is false, a later initSdk call rereads the
     * certificate.
     */
    public static boolean certInitialized;
    /**
     * Reset at the start of initSdk. compareAndSet in the listener lets only the first answer,
     * whether from the SDK, an error path or the timeout, flush the callbacks.
     */
    public static final AtomicBoolean callbackReceived = new AtomicBoolean(false);
    // 1 = idle, 2 = pending, 3 = done with an OAID, 4 = done without one
    public static volatile int initState = 1;
    /**
     * AoaApi reads this without waiting, so a request built before the lookup ends sends the empty
     * string.
     */
    public static String oaid = "";
    public static CopyOnWriteArrayList callbacks = new CopyOnWriteArrayList();

    public interface OaidCallback {
        void onComplete();
    }

    public static final class TimeoutTask implements Runnable {
        public IIdentifierListener listener;

        public TimeoutTask(IIdentifierListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            Log.w(OaidHelper.TAG, "get oaid result delay timeout");
            // Runs one second after a delayed result. If the SDK has not answered by then, it
            // passes a null supplier, so waiting callbacks are served with the OAID left as it
            // was.
            if (this.listener != null && !OaidHelper.callbackReceived.get()) {
                this.listener.onSupport(null);
            }
        }
    }

    public static void flushCallbacks() {
        // A null or empty OAID ends in state 4, any other value in state 3. The state is set
        // before the callbacks run, so callers that arrive afterwards go straight to
        // notifyCallback.
        initState = TextUtils.isEmpty(oaid) ? 4 : 3;
        WorkExecutor.getInstance().executor.execute(new Runnable() {
            @Override
            public final void run() {
                for (OaidCallback oaidCallback : (CopyOnWriteArrayList<OaidCallback>) callbacks) {
                    // remove returns true for only one thread, so a callback that getOaid's
                    // pending branch also removes still runs just once.
                    if (callbacks.remove(oaidCallback) && oaidCallback != null) {
                        oaidCallback.onComplete();
                    }
                }
            }
        });
    }

    public static void notifyCallback(final OaidCallback callback) {
        if (callback == null) {
            return;
        }
        WorkExecutor.getInstance().executor.execute(() -> callback.onComplete());
    }

    /**
     * Called only from getOaid's first-call path. A failed native library load or a version
     * mismatch is only logged, and the lookup still goes ahead.
     */
    public static void initSdk(final Context context) {
        callbackReceived.set(false);
        try {
            System.loadLibrary("msaoaidsec");
        } catch (Throwable e) {
            Logger2.logWarn("AOA OaidHelper OaidHelper get Oaid error: " + e.getMessage());
        }
        if (MdidSdkHelper.SDK_VERSION_CODE != 20220815) {
            Log.w(TAG, "SDK version not match: " + MdidSdkHelper.SDK_VERSION_CODE);
        }
        if (!certInitialized) {
            // The certificate is read from assets as "<package>.cert.pem", with lines joined by
            // '\n'. If reading fails, InitCert receives an empty string.
            String certFileName = context.getPackageName() + ".cert.pem";
            String certContent = "";
            try {
                InputStream open = context.getAssets().open(certFileName);
                try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open))) {
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        sb.append(readLine);
                        sb.append('\n');
                    }
                    certContent = sb.toString();
                } finally {
                    open.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "loadPemFromAssetFile failed");
            }
            certInitialized = MdidSdkHelper.InitCert(context, certContent);
            if (!certInitialized) {
                Log.w(TAG, "getDeviceIds: cert init failed");
            }
        }
        IIdentifierListener listener = idSupplier -> {
            if (idSupplier != null) {
                oaid = idSupplier.getOAID();
            }
            if (callbackReceived.compareAndSet(false, true)) {
                flushCallbacks();
            }
        };
        // 1008610 only logs here and returns without calling the listener; 1008614 schedules
        // TimeoutTask after one second. Every other code calls the listener with null at once,
        // which flushes the callbacks with no new OAID.
        int resultCode = MdidSdkHelper.InitSdk(context, true, listener);
        if (resultCode != 1008610) {
            if (resultCode != 1008611) {
                if (resultCode != 1008612) {
                    if (resultCode != 1008613) {
                        if (resultCode != 1008614) {
                            if (resultCode != 1008615) {
                                if (resultCode != 1008616) {
                                    Log.w(TAG, "getDeviceIds: unknown code: " + resultCode);
                                    listener.onSupport(null);
                                    return;
                                }
                                Log.w(TAG, "cert not init or check not pass");
                                listener.onSupport(null);
                                return;
                            }
                            Log.w(TAG, "sdk call error");
                            listener.onSupport(null);
                            return;
                        }
                        Log.i(TAG, "result delay (async)");
                        WorkExecutor.getInstance().executor.schedule(new TimeoutTask(listener), 1L, TimeUnit.SECONDS);
                        return;
                    }
                    Log.w(TAG, "failed to load config file");
                    listener.onSupport(null);
                    return;
                }
                Log.w(TAG, "device not supported");
                listener.onSupport(null);
                return;
            }
            Log.w(TAG, "manufacturer not supported");
            listener.onSupport(null);
            return;
        }
        Log.i(TAG, "result ok (sync)");
    }

    public static void getOaid(Context context, OaidCallback callback) {
        boolean hasMsaSdk;
        Logger2.logInfo("AOA OaidHelper, getOaid mInitState: " + InitStates.stateName(initState));
        int state;
        // The check and the move from state 1 to 2 happen under one lock, and the state never
        // returns to 1, so exactly one caller starts the lookup.
        synchronized (OaidHelper.class) {
            state = initState;
            if (state == 1) {
                initState = 2;
            }
        }
        if (state == 1) {
            try {
                if (callback != null) {
                    callbacks.add(callback);
                }
                initState = 2;
                try {
                    Class.forName("com.bun.miitmdid.core.InfoCode");
                    hasMsaSdk = true;
                } catch (Throwable e) {
                    Log.w(TAG, "com.bun.miitmdid.core.InfoCode Not Found error: " + e.getMessage());
                    hasMsaSdk = false;
                }
                // When the MSA classes are present, initSdk's listener handles the flush, so this
                // path returns without flushing.
                if (hasMsaSdk) {
                    initSdk(context);
                    return;
                }
                boolean hasHmsSdk = true;
                try {
                    Class.forName("com.huawei.hms.ads.identifier.AdvertisingIdClient");
                } catch (Throwable e) {
                    hasHmsSdk = false;
                }
                // Without either SDK the OAID stays empty, and a null context with HMS present
                // also gives an empty OAID. Any throwable, for example from getAdvertisingIdInfo,
                // still leads to a flush, so queued callbacks are not left waiting.
                if (hasHmsSdk) {
                    oaid = context == null ? "" : AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                }
                flushCallbacks();
            } catch (Throwable e) {
                flushCallbacks();
            }
        } else if (state == 2) {
            Logger2.logInfo("AOA OaidHelper, getOaid pending");
            if (callback != null) {
                callbacks.add(callback);
                // A flush that took its copy of the list before this add would never serve it.
                if (initState >= 3 && callbacks.remove(callback)) {
                    notifyCallback(callback);
                }
            }
        } else {
            // In states 3 and 4 the result is ready, so the callback runs at once on the executor;
            // notifyCallback ignores a null callback.
            notifyCallback(callback);
        }
    }
}
