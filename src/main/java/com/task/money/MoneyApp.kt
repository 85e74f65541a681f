package com.task.money

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.task.money.component.AppInitializer
import com.task.money.manager.BriroRelManager
import com.task.money.utils.ActivityTracker
import lib.basic.AppGlobals
import lib.basic.utils.OSUtil

/**
 * The application. It is also the app-wide ViewModelStoreOwner: BaseActivity, BaseFragment and the
 * offer dialogs hand it to ViewModelProvider, so UserViewModel, TimerViewModel and MainTabViewModel
 * have one instance for the whole process.
 */
open class MoneyApp : Application(), ViewModelStoreOwner {

    override val viewModelStore = ViewModelStore()

    override fun onCreate() {
        super.onCreate()
        AppGlobals.init(this, System.currentTimeMillis())
        // Service registry, network, activation and statistics config, and the foreground timer.
        AppInitializer.init(this)
        // Splash waits for the GAID this fills.
        OSUtil.initGaid()
        ActivityTracker.obtain()?.registerCallbacks(this)
        BriroRelManager.init(this)
    }
}
