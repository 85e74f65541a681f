/*
 * Shows a launch screen that, on creation, clears the cached sorted tags, records launch timing
 * and analytics events, checks for an app upgrade and runs activation on a background thread. When
 * the GAID value arrives non-empty, the view model's start runs off the main thread. Each onStart
 * schedules a 500 ms main-thread task that forwards the launch intent's extras to MainActivity and
 * finishes this screen.
 */
package com.task.money.ui.activity

import android.content.Intent
import android.util.Log
import com.moneychalo.chalo.R
import com.task.money.component.activate.ActivateComponent
import com.task.money.report.TaskEventTracker
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.state.UploadViewModel
import com.task.money.utils.AppPrefs
import com.task.money.utils.TaskTagCache
import lib.basic.AppGlobals
import lib.basic.ext.runOnMainThread
import lib.basic.ext.runOnSubThread
import lib.basic.ui.arch.ArchConfig
import lib.basic.utils.AppVersion
import lib.basic.utils.OSUtil
import java.util.concurrent.TimeUnit

class SplashActivity :BaseActivity() {
    //是否是第一次start
    private var hasStarted = false
    private val viewModel by lazy {
        obtainViewModel(
            UploadViewModel::class.java
        ) as UploadViewModel
    }
    override fun getDataBindingConfig(): ArchConfig {
        return ArchConfig(R.layout.activity_splash, 6, viewModel)
    }

    /**
     * An empty stored code is treated as a first launch and is simply saved. A smaller stored code
     * counts as a finished upgrade: for example, stored 12 with running 13 tracks the update and
     * then saves 13.
     */
    private fun checkAppVersion() {
        val versionCode = AppPrefs.currentVersionCode
        if (versionCode == "") {
            AppPrefs.saveCurrentVersionCode()
        } else {
            if ((AppPrefs.currentVersionCode?.toLong()!!) < AppVersion.getVersionCode()) {
                //升级成功
                TaskEventTracker.trackUpdateSuccess()
                AppPrefs.saveCurrentVersionCode()
            }
        }
        Log.d("test-appVsersionCode", AppPrefs.currentVersionCode)
    }

    override fun initData() {
        TaskTagCache.sortedSecondaryTags = null
        TaskTagCache.sortedPrimaryTags = null

        AppGlobals.setSpOnCreateTime(System.currentTimeMillis())
        // Reports the milliseconds between app creation and the creation of this screen.
        TaskEventTracker.trackSpOnCreate(
            (AppGlobals.getSpOnCreateTime() - AppGlobals.getAppOnCreateTime()).toString()
        )
        initAnalytics()
        TaskEventTracker.trackLanguageUse()
        checkAppVersion()
        runOnSubThread {
            ActivateComponent.activate()
        }
    }

    override fun onInit() {
        OSUtil.getGAID().observe(this) {
            val data = OSUtil.getGAID().value
            if (data != null && data.isNotEmpty()) {
                runOnSubThread {
                    viewModel.start()
                }
            }
        }
    }

    private val SPLASH_DELAY_MILLIS = 500L

    override fun onStart() {
        super.onStart()
        if (!hasStarted) {
            AppGlobals.setSpOnStartTime(System.currentTimeMillis())
            // Reports the milliseconds between this screen's creation and its first start.
            TaskEventTracker.trackSpOnStart(
                (AppGlobals.getSpOnStartTime() - AppGlobals.getSpOnCreateTime()).toString()
            )
            hasStarted = true
        }
        // Scheduled on every start, not only the first; a callback that runs after finishing has
        // begun just calls finish again.
        runOnMainThread(SPLASH_DELAY_MILLIS, TimeUnit.MILLISECONDS) {
            if (!isFinishing) {
                openMainActivity()
            }
            finish()
        }
    }

    private fun initAnalytics() {
        //用户Sim卡状态
        TaskEventTracker.trackUserSim()

        //应用启动
        TaskEventTracker.trackAppStart()
    }

    /**
     * Copies only the extras that are present; deeplink is passed on under the key authority.
     */
    fun openMainActivity() {
        val deepLink = intent?.getStringExtra("deeplink")
        val type = intent?.getStringExtra("type")
        val content = intent?.getStringExtra("content")
        val title = intent?.getStringExtra("title")
        Log.d("mlq", "onNewIntent type:${type} content:${content} stringExtra:${deepLink} ")
        val intent = Intent(this, MainActivity::class.java)

        deepLink?.apply {
            intent.putExtra("authority", this)
        }
        type?.apply {
            intent.putExtra("type", type)
        }
        content?.apply {
            intent.putExtra("content", content)
        }
        title?.apply {
            intent.putExtra("title", title)
        }
        startActivity(intent)
    }

}
