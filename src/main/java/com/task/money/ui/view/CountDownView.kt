/*
 * Shows a countdown ring around a circle-cropped coin icon, with an SVGA animation that can
 * replace the coin while it plays. The progress methods pass straight through to the inflated
 * MyCircleProgress and do nothing if that view was not found. saveProgress stops the ring and
 * copies its position into a companion field shared by every instance, so a later CountDownView
 * can resume from it.
 */
package com.task.money.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.moneychalo.chalo.R
import com.task.money.data.bean.SvgaInfo

class CountDownView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private var progressView: MyCircleProgress? = null
    private var coinView: ImageView?

    init {
        // Inflating with attachToRoot set to true makes the layout's views children of this
        // FrameLayout, which the findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.layout_count_down, this, true)
        progressView = findViewById(R.id.progress)
        coinView = findViewById(R.id.coin)
        Glide.with(this)
                .load(ContextCompat.getDrawable(context, R.mipmap.ic_money))
                .apply(RequestOptions.bitmapTransform(com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .into(coinView!!)
    }

    /**
     * The lookup and callback setup run on the first playSvga call; the callback hides the coin
     * while the animation plays and shows it again when playback stops.
     */
    private val svgaViewLazy by lazy {
        findViewById<SvgaView>(R.id.svga)
                .apply {
                    setCallback(object : SvgaCallback {
                        override fun onFailed(view: SvgaView, info: SvgaInfo?) {
                        }

                        override fun onFinished(view: SvgaView, info: SvgaInfo?) {
                        }

                        override fun onPlaying(view: SvgaView, info: SvgaInfo?, videoItem: com.opensource.svgaplayer.SVGAVideoEntity) {
                            view.visibility = View.VISIBLE
                            coinView?.visibility = View.GONE
                        }

                        override fun onStopped(view: SvgaView, info: SvgaInfo?) {
                            view.visibility = View.GONE
                            coinView?.visibility = View.VISIBLE
                        }
                    })
                }
    }

    fun setProgressListener(listener: MyCircleProgress.CompleteListener) = progressView?.setListener(listener)

    fun setProgress(i: Int) = progressView?.setCurrent(i)

    fun setDurationMillis(l: Long) = progressView?.setTimeMillis(l)

    fun startProgress() = progressView?.start()

    private val svgaInfo = SvgaInfo().apply {
        assetUrl = "svga/count_down.svga"
        loops = 1
    }

    fun playSvga() {
        svgaViewLazy.playSvga(svgaInfo)
    }

    fun saveProgress() {
        progressView?.stop()
        currentCount = progressView?.getCurrent() ?: 0
    }

    companion object {
        /**
         * Holds zero until saveProgress runs, and is reset to zero if the ring view was missing at
         * that time.
         */
        var currentCount = 0
    }
}
