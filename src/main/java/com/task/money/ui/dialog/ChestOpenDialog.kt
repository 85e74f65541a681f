/*
 * Shows a chest reward dialog that, on click, submits an action for phoneNumber and then plays a
 * coin animation. clickBinding sends the request, collects it into result and maps SUCCESS to
 * loadingState true and errors to false. The observer set up in onViewCreated tracks the event and
 * plays chestCoinInfo only on true. The coinAnimation listener reports forceRefresh to the
 * optional listener and dismisses, while openAnimation reveals the content layout.
 */
package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R
import com.task.money.data.bean.SvgaInfo
import com.task.money.data.repository.TaskRepository
import com.task.money.databinding.DialogChestReceiveBinding
import com.task.money.report.TaskEventTracker
import com.task.money.svga.SvgaCallbackFactory
import lib.basic.data.binder.onError
import lib.basic.data.binder.onLoadState
import lib.basic.data.binder.withLoading
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ext.collectInto
import lib.basic.ext.live.BooleanLiveData
import lib.basic.ext.live.LiveResult
import lib.basic.ext.live.observe

class ChestOpenDialog(
    val countryCode: String,
    val phoneNumber: String,
    val forceRefresh: Boolean = false,
    val listener: ValueChangeListener? = null
) : AppCompatDialogFragment() {

    /**
     * Empty countryCode and phoneNumber, so the reward text reads "+" and the request sends an
     * empty phone number.
     */
    constructor() : this("", "")

    val loadingState = BooleanLiveData()
    var binding: DialogChestReceiveBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogChestReceiveBinding.inflate(layoutInflater)
        binding?.dialog = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelable(false)

        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(view.context, R.color.transparent)))
        }

        // Centers the window at full width and content height and removes decor padding so the
        // layout spans the screen edge to edge.
        dialog?.window?.apply {
            val attr = attributes
            attr.gravity = Gravity.CENTER
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            decorView.setPadding(0, 0, 0, 0)
            setAttributes(attr)
        }

        TaskEventTracker.trackDailyTaskReceiveShow()

        // countryCode is shown with a leading plus sign, e.g. "50" displays "+50".
        binding?.rewardView?.text = "+$countryCode"

        // A successful open request plays the coin animation
        loadingState.observe { isSuccess ->
            if (isSuccess) {
                TaskEventTracker.trackDailyTaskReceive()
                binding?.svgaView?.replaceAndPlay(chestCoinInfo)
            }
        }
    }

    val result: LiveResult<Any> = LiveResult()

    /**
     * Plays once and clears its frames after stopping or detaching.
     */
    val chestOpenInfo = SvgaInfo().apply {
        assetUrl = "svga/chest_open.svga"
        loops = 1
        cleanAfterStop = true
        clearsAfterDetached = true
    }

    /**
     * Plays once with neither clearing flag, unlike chestOpenInfo.
     */
    val chestCoinInfo = SvgaInfo().apply {
        assetUrl = "svga/chest_coin.svga"
        loops = 1
    }

    /**
     * When fired, makes contentLayout visible.
     */
    val openAnimation = SvgaCallbackFactory.Factory.INSTANCE.createInfoListener {
        binding?.contentLayout?.visibility = View.VISIBLE
    }

    /**
     * Reports forceRefresh to the optional listener before calling dismiss().
     */
    val coinAnimation = SvgaCallbackFactory.Factory.INSTANCE.createInfoListener {
        listener?.onValueChanged(forceRefresh)
        dismiss()
    }

    /**
     * Each click creates a new TaskRepository and submits phoneNumber; only SUCCESS or an error
     * changes loadingState, which decides whether the coin animation plays.
     */
    val clickBinding = ClickBindingFactory.create {
        TaskRepository().submitAction(phoneNumber)
            .collectInto(result)
            .onError {
                // False is ignored by the observer, so the dialog stays open after a failed
                // request.
                loadingState.value = false
            }
            .onLoadState {
                if (it == LiveResult.LoadState.SUCCESS){
                    loadingState.value = true
                }
            }
            .withLoading(this)
    }

    companion object
}
