/*
 * Shows a centered, full-width, non-cancelable reward popup and passes the fragment to its binding
 * as viewModel, which exposes public fields such as clickHandler and the two SvgaInfo assets.
 * onViewCreated fills in the coin and invite amounts and swaps icons in waterMode. It also hides
 * each row whose amount does not parse to a positive Long. The single click handler records the
 * click and, at most once per receiveTime period, opens ReceiveInviteDialog, whose callback acts
 * on parentDialog's host activity. The handler then always records the close and dismisses this
 * dialog.
 */
package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R
import com.task.money.data.bean.SvgaInfo
import com.task.money.databinding.DialogOfferReceiveBinding
import com.task.money.report.TaskEventTracker
import com.task.money.ui.activity.MainActivity
import com.task.money.ui.activity.OngoingActivity
import com.task.money.ui.state.MainTabViewModel
import com.task.money.utils.AppPrefs
import com.task.money.utils.DateTimeUtils
import com.task.money.utils.ResourceUtils
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.ClickBindingFactory

/**
 * The no-arg constructor leaves every field empty and parentDialog null, so a recreated instance
 * hides both reward rows and the invite callback only calls dismiss() on a null parentDialog.
 */
class ReceiveCoinDialog(
    val coinReward: String, val inviteReward: String,
    private val extraReward: String, var reportTag: String,
    private var reportExtra: String?, var parentDialog: AppCompatDialogFragment?,
    var waterMode: Boolean = false
) : AppCompatDialogFragment() {
    var binding: DialogOfferReceiveBinding? = null
    val coinSvga = SvgaInfo().apply { this.assetUrl = "svga/receive_dialog_coin.svga" }
    val lightSvga = SvgaInfo().apply { this.assetUrl = "svga/btn_light.svga" }

    constructor() : this("", "", "", "", "", null)

    /**
     * 自然日领取逻辑
     * return true 表示可以领取，并刷新领取时间
     * return false 表示今天已领
     */
    private fun resetIfExpired(): Boolean {
        // Has a side effect: a true result also stores today() in AppPrefs. A second call in the
        // same period therefore returns false, and no write happens. The check is a plain String
        // comparison against today().
        val receiveTime = AppPrefs.receiveTime
        return if (receiveTime.isNullOrEmpty())
            true.also { AppPrefs.setReceiveTime(DateTimeUtils.today()) }
        else if ((AppPrefs.receiveTime ?: "") < DateTimeUtils.today())
            true.also { AppPrefs.setReceiveTime(DateTimeUtils.today()) }
        else false
    }

    /**
     * 重写 onCreateView 方法来加载和初始化dialog的视图
     */
    override fun onCreateView(inflater: LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        val root = DialogOfferReceiveBinding.inflate(layoutInflater)
        binding = root
        root?.viewModel = this

        val view = binding?.root
        return view
    }


    // 在 onViewCreated 方法中初始化 dialog
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelable(false)

        // 设置 dialog 的背景和尺寸
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    view.context,
                    R.color.transparent
                )
            )
        )
        // The window attributes are edited and then assigned back, which is what makes the window
        // apply the new gravity and size.
        val windowParams = dialog?.window?.attributes
        windowParams?.apply {
            gravity = Gravity.CENTER
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // Removing the decor view's padding lets the MATCH_PARENT content reach the window edges.
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.attributes = windowParams

        // 设置 UI
        binding?.rewardText?.text = "+$coinReward"
        // descText is filled even when bottomLayout is hidden later.
        binding?.descText?.text = "+$inviteReward"

        // 工具埋点
        TaskEventTracker.trackRewardPopupShow(reportTag, reportExtra)

        // Only waterMode changes the drawables; otherwise the layout's own icons stay.
        if (waterMode) {
            binding?.rewardText?.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ic_water_tree, 0, 0, 0
            )
            binding?.giftIcon?.setImageDrawable(
                ResourceUtils.getDrawable(R.mipmap.success_water_tree)
            )
        }

        // Worked cases: "50" shows the row. "", "abc", "0" and "-5" all hide it, and so does
        // "1.5", because toLongOrNull returns null and the value falls back to 0.
        val id = coinReward.toLongOrNull() ?: 0L
        if ( id> 0) {
            binding?.contentLayout?.visibility = android.view.View.VISIBLE
        } else {
            binding?.contentLayout?.visibility = android.view.View.GONE
        }


        // Same rule as contentLayout, applied to inviteReward and bottomLayout.
        val id1 = inviteReward.toLongOrNull() ?: 0L
        if ( id1> 0) {
            binding?.bottomLayout?.visibility = android.view.View.VISIBLE
        } else {
            binding?.bottomLayout?.visibility = android.view.View.GONE
        }
    }

    /**
     * The invite dialog is shown on parentFragmentManager rather than this fragment's child
     * manager, so it stays up after the dismiss() at the end of this handler.
     */
    val clickHandler: ClickBinding = ClickBindingFactory.create {
        TaskEventTracker.trackRewardPopupClick(reportTag, reportExtra)

        if (resetIfExpired()) {
            // extraReward becomes the invite dialog's shareText.
            ReceiveInviteDialog(extraReward)
                .setListener(object : ResultCallback {
                    override fun onResult(isSuccess: Boolean) {
                        // If the host is neither activity, or parentDialog is null, only the dismiss()
                        // call below runs.
                        if (parentDialog?.activity is MainActivity) {
                            (parentDialog?.activity as MainActivity)
                                .viewModel.showInvite(
                                    "reward",
                                    MainTabViewModel.lastTag,
                                    "tab"
                                )
                            (parentDialog?.activity as MainActivity).viewModel.tabIndex.value = 1
                        } else if (parentDialog?.activity is OngoingActivity) {
                            (parentDialog?.activity as OngoingActivity).needRefresh = true
                        }
                        // Closes the dialog that opened this one once the invite result arrives,
                        // whatever isSuccess is.
                        parentDialog?.dismiss()
                    }
                })
                .show(
                    parentFragmentManager,
                    "ReceiveInviteDialog"
                )
        }
        // Runs on every click, whether or not resetIfExpired() allowed the invite dialog.
        TaskEventTracker.trackRewardPopupClose()
        dismiss()
    }

    companion object {
    }
}
