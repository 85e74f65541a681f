/*
 * A Runnable that initSDK queues on the task executor; it keeps the app key it was built with and,
 * when run, passes that key to ModuleFacade.initialize.
 */
package com.brirorel.sdk;

import com.brirorel.sdk.code.ModuleFacade;

public final class InitTask implements Runnable {

    public final String appKey;

    @Override
    public final void run() {
        ModuleFacade moduleFacade = ModuleFacade.Singleton;
        moduleFacade.initialize(this.appKey);
    }

    public InitTask(String str) {
        this.appKey = str;
    }
}
