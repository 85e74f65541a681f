/*
 * Offers three ways to read an advertising ID: the Google Play services AdvertisingIdClient, the
 * direct binder call in GoogleAdIdFetcher, and the Huawei HMS AdvertisingIdClient. Each method
 * catches lookup failures, logs or prints them, and returns null. The client and Huawei variants
 * throw IllegalThreadStateException when called on the main thread, because that check sits
 * outside their try blocks.
 */
package com.task.money.feature.channel.utils;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.task.money.library.base.log.LogFacade;

public class AdvertisingIdUtil {


    /*
        注意，该方法不能在主线程调用
     */
    public static String getGaidFromClient(Context context) {
        // Rejects the main thread up front, because getAdvertisingIdInfo blocks while it talks to
        // Play services.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalThreadStateException("Can not be called in main thread!");
        }

        String advertisingId = null;
        AdvertisingIdClient.Info adInfo = null;

        try {

            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
            LogFacade.logErrorWithThrowable(e, "AdvertisingUtil get gaid exception");
        }
        // adInfo stays null when the lookup threw, so the method returns null in that case.
        if (null != adInfo) {
            advertisingId = adInfo.getId();
            LogFacade.logInfo("AdvertisingUtil: gaid - %s", advertisingId);
        }
        return advertisingId;
    }

    /*
    注意，该方法不能在主线程调用
 */
    public static String getGaidFromBinder(Context context) {

        // There is no thread check here because GoogleAdIdFetcher.fetch throws on the main thread
        // itself. That exception is caught below, so this method returns null instead of
        // propagating it.
        String gaid = null;
        try {
            GoogleAdIdFetcher.AdIdInfo info = GoogleAdIdFetcher.fetch(context);

            if (info != null) {
                gaid = info.getId();
            }
            LogFacade.logInfo("gaid", "getGaid -- 2 --" + gaid);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return gaid;
    }

    public static String getGaidFromHuawei(Context context) {
        // Uses the same main-thread guard as getGaidFromClient, applied to the Huawei identifier
        // client.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalThreadStateException("Can not be called in main thread!");
        }

        String advertisingId = null;
        com.huawei.hms.ads.identifier.AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = com.huawei.hms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
            LogFacade.logErrorWithThrowable(e, "AdvertisingUtil get gaid exception");
        }
        if (null != adInfo) {
            advertisingId = adInfo.getId();
            LogFacade.logInfo("AdvertisingUtil: gaid - %s", advertisingId);
        }
        return advertisingId;
    }
}
