package com.task.money.ui.frag

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.moneychalo.chalo.R
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.report.TaskEventTracker
import com.task.money.ui.OfferViewHolder
import com.task.money.ui.activity.MainActivity
import com.task.money.ui.base.BaseFragment
import com.task.money.ui.dialog.UnlockCoinsDialog
import com.task.money.ui.view.CountDownTimeView
import com.task.money.utils.AppPrefs
import com.task.money.utils.DateTimeUtils
import com.task.money.utils.LogUtil
import lib.basic.AppGlobals
import lib.basic.data.binder.DataBinder
import lib.basic.ext.toFlow

class HomeFragment : BaseFragment() {

    private fun showQueuedDialog() {
        if (!AppPrefs.isShowPermissions) return
        // Dialogs appear only once all three session flags are true, and at most one per call, in
        // a fixed priority: bonus, then task, then encourage, then reward.
        if (getAppSession().currLiveData.value == true && getAppSession().treasureLvData.value == true && getAppSession().recommendLvData.value == true) {
            LogUtil.d("mlq", "=========ShowQueueDialog")
            if (bonusDialog != null) {
                if (!chestReceiveShown) {
                    bonusDialog?.show(parentFragmentManager, "ChestReceiveDialog")
                    setShouldShowOfferDialog(true)
                }
            } else if (taskDialog != null) {
                LogUtil.d("mlq", "=========ShowQueueDialog==dailyOfferDialog")
                if (!amountSet) {
                    taskDialog?.show(parentFragmentManager, "DailyOfferDialog")
                    setBannerPaused(true);setListVisible(false)
                    val task=completedOffersLive.value?.offer
                    task?.apply {
                        TaskEventTracker.trackTaskPopupShow(offerId, "daily_offer")
                        TaskEventTracker.trackTaskShow(offerId,incentGoal,category,fromCha,taskTyep,"dailypopup")
                    }
                }
            } else if (encourageDialog != null) {
                if (!diamondSet) {
                    encourageDialog?.show(parentFragmentManager, "EncourgeDialog")
                    setRewardPending(true)
                    // The count and timestamp recorded here are what needShowEncourageDialog
                    // checks against its frequency and interval limits.
                    AppPrefs.encourageFrequencyTimes = AppPrefs.encourageFrequencyTimes + 1
                    AppPrefs.encourageLastTime = System.currentTimeMillis()
                }
            } else if (rewardDialog != null) {
                if (!chestOfferShown) {
                    rewardDialog?.show(parentFragmentManager, "ChestOfferDialog")
                    setDetailShown(true)
                }
            }
        }

    }

    /**
     * The binding follows viewLifecycleOwner. Of the load callbacks, only a failure reaches the
     * caller, through onError.
     */
    private fun bindOfferRequest(userId:String,offers:String,tag:String,onError:()->Unit):DataBinder<String> {
        val offerFlow = toFlow(getAppSession().requestService.requestOffer(userId,offers,tag))
        val loading = DataBinder.load(offerFlow,null,LoadStateCallback(onError))  // 加载网络源
        return DataBinder.bind(loading,viewLifecycleOwner,null) // 实现数据自动绑定
    }
    // resetStartDateIfInvalid 开始日期无效，重置今日
    private fun resetStartDateIfInvalid(): Boolean {
        val receiveTime = AppPrefs.receiveTime
        if (receiveTime.isNullOrEmpty()) {
            AppPrefs.receiveTime = DateTimeUtils.today()
            return true
        }
        val oldDate = AppPrefs.receiveTime ?: ""
        val newDate = DateTimeUtils.today()
        // Dates are compared as strings, so this relies on DateTimeUtils.today() values sorting in
        // date order. A stored date later than today is left as is and gives false.
        if (oldDate < newDate) {
            AppPrefs.receiveTime = newDate
            return true
        }
        return false
    }
    /**
     * Same once-per-day check as resetStartDateIfInvalid, kept in its own preference key.
     */
    private fun resetLastDateIfInvalid(): Boolean {
        val dailyShowOfferComp = AppPrefs.dailyShowOfferComp
        if (dailyShowOfferComp.isNullOrEmpty()) {
            AppPrefs.dailyShowOfferComp=DateTimeUtils.today()
            return true
        }
        val oldDate = AppPrefs.dailyShowOfferComp ?: ""
        val newDate = DateTimeUtils.today()
        if (oldDate < newDate) {
            AppPrefs.dailyShowOfferComp = newDate
            return true
        }
        return false
    }
    private fun needShowEncourageDialog(): Boolean {
        return try {
            LogUtil.d("mlq","=======needShowEncourgeDialog" + AppPrefs.encourageFrequencyTimes)
            LogUtil.d("mlq","=======needShowEncourgeDialog interval" + (System.currentTimeMillis() -
                    AppPrefs.encourageLastTime))
            // A missing popupConf interval makes the !! throw, which the catch turns into false. A
            // missing frequency becomes -1, so a non-negative count never passes. The interval is
            // in seconds: 600 means 600000 ms must have passed since the last show.
            AppPrefs.encourageFrequencyTimes < (userState.dailyCheckLiveData.value?.popupConf?.frequency
                ?: -1) && System.currentTimeMillis() - AppPrefs.encourageLastTime > userState.dailyCheckLiveData.value?.popupConf?.interval!! * 1000 && userState.dailyCheckLiveData.value?.popupConf?.popTask?.size != null
                && userState.dailyCheckLiveData.value?.popupConf?.popTask?.size!! > AppPrefs.encourageFrequencyTimes
        } catch (e: Exception) {
            false
        }
    }

    // ———————————————————————————————————弹窗相关实现———————————————————————————————————————
    /**
     * login offer dialog
     */
    private fun showInviteSuccessDialog(task: HomeTaskOfferBean) {
        UnlockCoinsDialog(userState.dailyCheckLiveData.value?.platBindGpCoin
            ?: "0").setListener(LoginOfferConfirmListener(task, this))
            .show((context as MainActivity).supportFragmentManager, "InviteSuccessDialog")
    }

    @SuppressLint("SetTextI18n")
    private fun showRewardUp(text: String, type: String = "coin") {
        if (type == "coin") {
            // Only positive amounts are shown, and the label view is looked up once and then
            // reused.
            if (text.isNotEmpty() && text.toLong() > 0) {
                if (balanceTextView == null) {
                    balanceTextView = contentView?.findViewById(R.id.coin_up_value)
                }
                balanceTextView?.run {
                    visibility = View.VISIBLE
                    setText("+$text")
                    startAnimation(createCoinAnimation(type))
                }
            }
        } else if (type == "diamond") {
            if (text.isNotEmpty() && text.toLong() > 0) {
                if (ballLabel == null) {
                    ballLabel = contentView?.findViewById(R.id.diamond_up_value)
                }
                ballLabel?.run {
                    visibility = View.VISIBLE
                    setText("+$text")
                    startAnimation(createCoinAnimation(type))
                }
            }
        }
    }

    private fun createCoinAnimation(type: String): Animation {
        return AnimationUtils.loadAnimation(
            AppGlobals.appContext,
            R.anim.set_up_coin
        ).apply {
            // The listener gets the type so it can act on the matching label when the animation
            // ends.
            setAnimationListener(HideIconAnimationListener(type, this@HomeFragment))
        }
    }

    /**
     * Drops the first character, then removes commas and minus signs. For example, "+1,200"
     * becomes "1200". Empty input gives "0".
     */
    private fun stripFormatting(s: String): String {
        val format = ""
        return if (s.isNotEmpty()) {
            s.substring(1).replace(",", format).replace("-", format)
        } else {
            "0"
        }
    }

    // ———————————————————————————————————生命周期实现———————————————————————————————————————
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtil.d("mlq", "onActivityResult homepagement")
        super.onActivityResult(requestCode, resultCode, data)
        val clickBean = dailyOfferLive.value
        // Request code 30000 together with a recorded clickedPosition means a task click is
        // waiting and is replayed once the result is OK.
        if (resultCode == RESULT_OK && requestCode == 30000 && clickedPosition != -1) {
            if (clickBean != null) {
                handleTaskClick(clickedPosition, clickBean, null, false)
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        OfferViewHolder.clear()
        rootView.findViewById<CountDownTimeView>(R.id.tv_curr_time)?.release()
        rootView.findViewById<CountDownTimeView>(R.id.cd_new_comer)?.release()
        // Pending messages are removed so the handlers do not run against a destroyed view.
        messageHandler.removeMessages(0)
        countdownHandler.removeMessages(1)
    }

    override fun onPause() {
        super.onPause()
        // Clearing both flags here means the loading they guard runs again when the fragment
        // resumes.
        isFirstLoad = false
        hasLoaded = false
    }
}

/**
 * Only a failure is acted on. Start, result and success are ignored.
 */
private class LoadStateCallback(private val onError:()->Unit) :  DataBinder.IFlowCollector<String> {
    override fun onStart() {}
    override fun onResult(result: String) {}
    override fun onFailure(error: String?, errorCode: Int) {
        onError()
    }
    override fun onSuccess(data: String) {}

}
