/*
 * Finds the process's Application without a Context by calling hidden framework methods through
 * reflection, and caches the result behind a soft reference. ActivityThread.currentApplication is
 * tried first and AppGlobals.getInitialApplication second. The lookup reruns whenever the cache is
 * empty or was cleared.
 */
package com.obvonia.sdk.code;

import android.app.Application;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;

public final class AppContextProvider {
    public static SoftReference<Application> applicationRef;

    public static Application getApplication() {
        // If both lookups fail, a null result is cached, and the next call tries again because
        // get() returns null.
        if (applicationRef == null || applicationRef.get() == null) {
            Application app = null;
            try {
                final Class<?> activityThreadClass =
                        Class.forName("android.app.ActivityThread");
                final Method method = activityThreadClass.getMethod("currentApplication");
                // Both methods are static, so invoke gets no receiver; any reflection error is
                // swallowed and leads to the second lookup.
                app = (Application) method.invoke(null);
            } catch (Exception e) {
            }
            if (app == null) {
                try {
                    final Class<?> appGlobalsClass = Class.forName("android.app.AppGlobals");
                    final Method method = appGlobalsClass.getMethod("getInitialApplication");
                    app = (Application) method.invoke(null);
                } catch (Exception e) {
                }
            }
            applicationRef = new SoftReference<>(app);
        }
        return  applicationRef.get();
    }
}
