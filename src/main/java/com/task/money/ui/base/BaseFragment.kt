/*
 * Base fragment that offers three ViewModel scopes: the fragment itself, the host activity and the
 * MoneyApp application. viewState and appState come from the application scope, so they are the
 * same objects BaseActivity hands out. Each provider is built on the first request and cached.
 * Both preload and a retry click refresh a logged-out user, and a retry also tracks the click and
 * reruns init(true).
 */
package com.task.money.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.task.money.MoneyApp
import com.task.money.report.TaskEventTracker
import com.task.money.ui.state.TimerViewModel
import com.task.money.ui.state.UserViewModel
import lib.basic.ui.arch.DataBindingFragment

abstract class BaseFragment : DataBindingFragment() {
    private var fragmentProvider: ViewModelProvider? = null
    private var hostActivityProvider: ViewModelProvider? = null
    private var appProvider: ViewModelProvider? = null

    val viewState: UserViewModel by lazy { getApplicationViewModel(UserViewModel::class.java) }
    val appState: TimerViewModel by lazy { getApplicationViewModel(TimerViewModel::class.java) }

    override fun preload() {
        if (!viewState.isLoggedIn()) {
            viewState.refreshIfDue()
        }
    }

    override fun onRetryClick() {
        super.onRetryClick()
        if (!viewState.isLoggedIn()) {
            viewState.refreshIfDue()
        }
        TaskEventTracker.trackRefreshClick()
        // The true argument goes to DataBindingFragment's init.
        init(true)
    }

    override fun initData() {
    }

    open fun <T : ViewModel> getHostViewModel(key: Class<T>): T {
        if (hostActivityProvider == null) {
            // mActivity!! throws if no activity is attached. Once created, the provider stays tied
            // to the first activity it saw.
            hostActivityProvider = ViewModelProvider(this.mActivity!!)
        }
        return hostActivityProvider!!.get(key)
    }

    open fun <T : ViewModel> getApplicationViewModel(key: Class<T>): T {
        if (appProvider == null) {
            // Requires an attached activity. A null mActivity fails the cast to
            // MoneyApp.
            val app = mActivity?.applicationContext as MoneyApp
            appProvider = ViewModelProvider(app)
        }
        return appProvider!!.get(key)
    }

    open fun <T : ViewModel> getFragmentViewModel(key: Class<T>): T {
        if (fragmentProvider == null) {
            // Scoped to this fragment, so its ViewModels are separate from the host activity's and
            // the application's.
            fragmentProvider = ViewModelProvider(this)
        }
        return fragmentProvider!!.get(key)
    }

}
