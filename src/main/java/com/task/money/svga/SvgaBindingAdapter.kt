/*
 * Data Binding adapters that let layout XML drive an SvgaView. Playback event listeners are
 * wrapped into one SvgaCallback, and queue completion is forwarded as a Boolean. Item, list and
 * URL attributes become SvgaInfo objects handed to the view. setClean, setInfo and setInfos do
 * nothing when given null, whereas setSource builds and plays an SvgaInfo even when every
 * attribute is null.
 */
package com.task.money.svga

import androidx.databinding.BindingAdapter
import com.opensource.svgaplayer.SVGAVideoEntity
import com.task.money.data.bean.SvgaContentMode
import com.task.money.data.bean.SvgaInfo
import com.task.money.ui.view.SvgaCallback
import com.task.money.ui.view.SvgaView
import kotlin.jvm.JvmStatic

object SvgaBindingAdapter {

    /**
     * Parameters match the attribute list by position: onFinish fills start (fired on onStopped),
     * onError fills finish, onComplete fills complete (fired on onPlaying) and onRepeat fills
     * repeat (fired on onFailed). Unset attributes arrive as null and their events are dropped.
     */
    @JvmStatic
    @BindingAdapter(value = ["android:onFinish", "android:onError", "android:onComplete", "android:onRepeat"], requireAll = false)
    fun setCallbacks(view: SvgaView, start: SvgaInfoListener?, finish: SvgaInfoCallback?, complete: SvgaRenderCallback?, repeat: SvgaViewCallback?) {
        view.setCallback(object : SvgaCallback {
            override fun onStopped(view: SvgaView, svga: SvgaInfo?) {
                start?.callback?.invoke(svga)
            }

            override fun onPlaying(view: SvgaView, svga: SvgaInfo?, videoItem: SVGAVideoEntity) {
                complete?.callback?.invoke(view, svga, videoItem)
            }

            override fun onFinished(view: SvgaView, svga: SvgaInfo?) {
                finish?.callback?.invoke(svga)
            }

            // Reports the view this adapter was bound to, not the callback's view argument.
            override fun onFailed(svgaView: SvgaView, svga: SvgaInfo?) {
                repeat?.callback?.invoke(view, svga)
            }
        })
    }

    @JvmStatic
    @BindingAdapter(value = ["android:onQueueComplete"])
    fun setQueueCompleteListener(view: SvgaView, svga: BooleanCallback?) {
        // The listener is registered even when the attribute is null, and in that case the Boolean
        // from the view is dropped.
        view.setQueueCompleteCallBack { it ->
            svga?.callback?.invoke(it)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:clean"])
    fun setClean(view: SvgaView, clean: Boolean?) {
        // Only true clears and stops playback; false or null leaves the current playback
        // untouched.
        if (clean == true) {
            view.clearAllAndStop()
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:info", "android:addIndex"], requireAll = false)
    fun setInfo(view: SvgaView, info: SvgaInfo?, addIndex: Int?) {
        info?.let {
            // addIndex may be null and is passed through unchanged, so its meaning is left to
            // addSvga.
            view.addSvga(info, addIndex)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:infos"])
    fun setInfos(view: SvgaView, infos: List<SvgaInfo>?) {
        infos?.let {
            view.addSvgaList(infos)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:url", "android:loop", "android:scaleType"], requireAll = false)
    fun setSource(view: SvgaView, url: String?, loops: Int?, contentMode: SvgaContentMode?) {
        // A new SvgaInfo is built on every call, even with a null url. A missing loop defaults to
        // 0 and a missing scaleType to MatchWidth, and the result replaces whatever the view is
        // playing.
        val svgaInfo = SvgaInfo()
        svgaInfo.url = url
        svgaInfo.loops = loops ?: 0
        svgaInfo.contentMode = contentMode ?: SvgaContentMode.MatchWidth
        view.replaceAndPlay(svgaInfo)
    }

}
