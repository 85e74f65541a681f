/*
 * Moves event uploads and SDK init requests onto the shared WorkExecutor pool. On the worker
 * thread each task first fetches the advertising id, then calls OaidHelper.getOaid. Only from
 * inside that callback does it call AoaApi to send the event or the init request. The fetched ids
 * are not passed along; the nested callbacks only order the steps.
 */
package com.obvonia.sdk.code;

import android.content.Context;

import java.util.Map;

public final class RequestDispatcher {

    public static void upload(
            final Map<String, String> idPairs,
            final  String category,
            final String name,
            final  Map<String, Object> data
    ) {
        // The pool is fetched on each call and may be a fresh one if its soft reference was
        // cleared.
        final WorkExecutor executor = WorkExecutor.getInstance();
        // 异步IO上报
        Runnable uploadTask = new Runnable() {
            @Override
            public final void run() {
                // The application lookup and the id fetch run on the worker thread, which lets
                // fetchAdvertisingInfo try the service route that it skips on the main thread.
                final Context context = AppContextProvider.getApplication();
                AdvertisingIdHelper.fetchAdvertisingInfo(context, new AdvertisingIdHelper.IdCallback() {
                    @Override
                    public final void onIdLoaded(String id) {
                        OaidHelper.getOaid(context, () -> AoaApi.reportEventAsync(idPairs, category, name, data));
                    }
                });
            }
        };
        // If the pool rejects the task, WorkExecutor logs and discards it, so the event is not
        // sent.
        executor.executor.execute(uploadTask);
    }

    public static void initAsync(
            final String appKey,
            final String channel,
            final Map<String, Object> data,
            final AppEventReporter.ParamsCallback callback
    ) {
        final WorkExecutor executor = WorkExecutor.getInstance();
        Runnable task = new Runnable() {
            @Override
            public final void run() {
                // performRequest can also be called directly, in which case the lookups and the
                // init call run on the caller's thread.
                performRequest(channel, appKey, data, callback);
            }
        };
        executor.executor.execute(task);
    }

    public static void performRequest(
            final String channel,
            final String appKey,
            final Map<String, Object> data,
            final AppEventReporter.ParamsCallback callback
    ) {
        final Context context = AppContextProvider.getApplication();
        AdvertisingIdHelper.fetchAdvertisingInfo(context, new AdvertisingIdHelper.IdCallback() {
            @Override
            public final void onIdLoaded(String id) {
                // The reporter-carrying callback is passed unchanged to AoaApi.initSdkAsync.
                OaidHelper.getOaid(context, () -> AoaApi.initSdkAsync(channel, appKey, data, callback));
            }
        });
    }
}
