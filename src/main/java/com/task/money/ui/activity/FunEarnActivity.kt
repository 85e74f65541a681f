package com.task.money.ui.activity

import android.content.Intent
import android.view.View
import com.moneychalo.chalo.R
import com.task.money.databinding.ActivityFunEarnBinding
import com.task.money.report.TaskEventTracker
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.state.TimerRewardViewModel
import com.task.money.ui.view.CountDownView
import com.task.money.ui.view.FunWebView
import com.task.money.ui.view.MyCircleProgress
import com.task.money.utils.LocaleUtils
import com.task.money.web.SonicRuntimeImpl
import com.task.money.web.SonicSessionClient
import com.tencent.sonic.sdk.SonicConfig
import com.tencent.sonic.sdk.SonicEngine
import com.tencent.sonic.sdk.SonicSession
import com.tencent.sonic.sdk.SonicSessionConfig
import lib.basic.AppGlobals
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ui.arch.ArchConfig

/**
 * The "fun earn" page (OfferNavigator.openFunEarnPage): an entrance's web page with the coin timer.
 * With isTimeOpen the timer of `time` seconds runs while the page is in use, pauses when the page
 * is left untouched, and when it is full claims the timer reward of the entrance type once.
 */
class FunEarnActivity : BaseActivity() {

    val stateViewModel: TimerRewardViewModel by lazy { getActivityViewModel(TimerRewardViewModel::class.java) }

    private val binding by lazy { dataBinding as ActivityFunEarnBinding }

    private var url = ""
    private var type = 0
    private var id: String? = null
    private var title: String? = null
    private var placement: String? = null
    private var isTimeOpen = false
    private var time = 0
    private var enterTime = 0L

    private var sonicSession: SonicSession? = null
    private var sonicClient: SonicSessionClient? = null

    override fun getDataBindingConfig(): ArchConfig {
        LocaleUtils.refreshLocale(this)
        // 5 is the binding's activity variable.
        return ArchConfig(R.layout.activity_fun_earn, 5, this)
    }

    override fun initParam() {
        url = intent.getStringExtra("url") ?: ""
        type = intent.getIntExtra("type", 0)
        id = intent.getStringExtra("id")
        title = intent.getStringExtra("title")
        placement = intent.getStringExtra("placement")
        isTimeOpen = intent.getBooleanExtra("isTimeOpen", false)
        time = intent.getIntExtra("time", 0)
    }

    override fun initView() {
        binding.title.text = title
        binding.countDownView.visibility = if (isTimeOpen) View.VISIBLE else View.GONE
        if (isTimeOpen) {
            // The circle fills in `time` seconds, from where a previous page left it.
            binding.countDownView.setDurationMillis(time * 1000L)
            binding.countDownView.setProgress(CountDownView.currentCount)
            binding.countDownView.setProgressListener(object : MyCircleProgress.CompleteListener {
                override fun onComplete() {
                    CountDownView.currentCount = 0
                    TaskEventTracker.trackTimerFinish(placement)
                    if (!stateViewModel.rewarded) {
                        stateViewModel.observeTimerReward(type)
                    }
                }
            })
            TaskEventTracker.trackTimerShow(placement)
        }
        binding.webView.setListener(object : FunWebView.Listener {
            override fun onTimeout() {
                if (isTimeOpen) {
                    binding.countDownView.saveProgress()
                    TaskEventTracker.trackTimerPause(placement, type.toString())
                }
            }

            override fun onUserTouch() {
                startTimer()
            }

            override fun onPageLoaded() {
                startTimer()
                TaskEventTracker.trackTimerStart(placement)
            }
        })
    }

    override fun initObserver() {
        stateViewModel.timerRewardLive.observeValue(this) {
            // A claim inside the cooldown gets no coins: the timer is then closed like a claimed one.
            if (it.coin != 0) {
                stateViewModel.rewarded = true
                binding.countDownView.playSvga()
                TaskEventTracker.trackFlexEntranceSuccess(id, title, type.toString(), placement)
            }
            appState.timerData.setShowCountDown(it.canGet != 0)
            appState.timerData.setTime(it.timerSec)
        }
    }

    override fun initData() {
        enterTime = System.currentTimeMillis()
        TaskEventTracker.trackFlexEntranceEnter(id, title, type.toString(), placement)
        // One Sonic engine per process; without a session the page is loaded directly.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(SonicRuntimeImpl(AppGlobals.getAppContext()), SonicConfig.Builder().build())
        }
        sonicSession = SonicEngine.getInstance().createSession(url, SonicSessionConfig.Builder().build())
        sonicSession?.let {
            sonicClient = SonicSessionClient()
            it.bindClient(sonicClient)
        }
        val sonicIntent = Intent().putExtra("param_url", url).putExtra("clickTime", enterTime)
        binding.webView.bindSonic(sonicIntent, sonicClient, sonicSession)
        TaskEventTracker.trackWebviewLoadUrl()
        if (sonicClient != null) {
            binding.webView.setStartLoadTime(System.currentTimeMillis())
            sonicClient?.bindWebView(binding.webView)
            sonicClient?.clientReady()
        } else {
            binding.webView.loadUrl(url)
        }
    }

    private fun startTimer() {
        if (isTimeOpen && !stateViewModel.rewarded) {
            binding.countDownView.startProgress()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the page pauses the timer until the page is touched again.
        if (isTimeOpen) {
            binding.countDownView.saveProgress()
        }
        binding.webView.restartTimer()
    }

    override fun onDestroy() {
        TaskEventTracker.trackFlexEntranceTime(id, title, type.toString(),
            ((System.currentTimeMillis() - enterTime) / 1000).toString())
        binding.webView.releaseSonic()
        binding.webView.release()
        super.onDestroy()
    }

    val backClickListener = ClickBindingFactory.create {
        finish()
    }

    val reportClickListener = ClickBindingFactory.create {
        TaskEventTracker.trackTimerClick(placement)
    }
}
