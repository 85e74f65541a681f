/*
 * Base activity that gets UserViewModel and TimerViewModel from a provider tied to the MoneyApp
 * application. Every activity built on it therefore shares the same instances. Each provider is
 * created on first use and then reused. Every onShow asks a logged-out user's state to refresh if
 * due, then calls loadData.
 */
package com.task.money.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.task.money.MoneyApp

import com.task.money.ui.state.TimerViewModel
import com.task.money.ui.state.UserViewModel
import lib.basic.ui.arch.ArchActivity

abstract class BaseActivity : ArchActivity() {
    private var activityProvider: ViewModelProvider? = null
    private var appProvider: ViewModelProvider? = null

    val viewState: UserViewModel by lazy { getApplicationViewModel(UserViewModel::class.java) }
    val appState: TimerViewModel by lazy { getApplicationViewModel(TimerViewModel::class.java) }

    fun userViewModel(): UserViewModel = viewState

    override fun onInit() {
    }

    override fun onDataReady() {
    }

    /**
     * The refresh check runs on every show, before loadData.
     */
    override fun onShow() {
        super.onShow()
        if (!viewState.isLoggedIn()) {
            viewState.refreshIfDue()
        }
        loadData()
    }

    fun <T : ViewModel> getActivityViewModel(key: Class<T>): T {
        if (activityProvider == null) {
            activityProvider = ViewModelProvider(this)
        }
        return activityProvider!!.get(key)
    }

    fun <T : ViewModel> getApplicationViewModel(key: Class<T>): T {
        if (appProvider == null) {
            // The cast requires the application to be MoneyApp, which also serves as the ViewModel
            // store owner.
            val app = applicationContext as MoneyApp
            appProvider = ViewModelProvider(app)
        }
        return appProvider!!.get(key)
    }

}
