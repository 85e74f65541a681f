/*
 * Draws a countdown ring: a full background circle with an arc that grows clockwise from the top
 * as current rises toward max. A self-reposting ticker advances current and redraws. Once current
 * passes max, the ticker resets it to 0 and notifies the listener. start, stop and restart drive
 * that ticker through the view's post queue.
 */
package com.task.money.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R

class MyCircleProgress @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var max = 100
    private var current = 0

    private var listener: CompleteListener? = null
    private var timeMillis = 30000L

    private val arcRect = RectF()

    private val paint = Paint()

    private var viewWidth = 0f

    init {
        paint.isAntiAlias = true
    }

    fun getCurrent(): Int = current

    fun setCurrent(current: Int) {
        this.current = current
        invalidate()
    }

    fun setListener(listener: CompleteListener) {
        this.listener = listener
    }

    fun setTimeMillis(timeMillis: Long) {
        this.timeMillis = timeMillis
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.style = Paint.Style.STROKE
        // The stroke is 3 dp, and both circle and arc are inset by it so the stroke stays inside
        // the view.
        val ratio = context.resources.displayMetrics.density * 3
        paint.strokeWidth = ratio
        paint.color = ContextCompat.getColor(context, R.color.count_down_after)
        canvas.drawCircle(viewWidth / 2, viewWidth / 2, (viewWidth / 2) - ratio, paint)
        paint.color = ContextCompat.getColor(context, R.color.count_down)
        arcRect.set(ratio, ratio, viewWidth - ratio, viewWidth - ratio)
        // Integer division sets the sweep, so current 25 of max 100 gives 90 degrees.
        canvas.drawArc(arcRect, -90f, (current * 360 / max).toFloat(), false, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the width is kept, so the ring is sized and centred by width alone.
        viewWidth = measuredWidth.toFloat()
    }

    // Advances one step every hundredth of timeMillis until max is passed
    private val ticker = object : Runnable {
        override fun run() {
            // Clearing pending posts first keeps a single tick in flight.
            this@MyCircleProgress.removeCallbacks(this)
            current += 1
            if (current <= max) {
                this@MyCircleProgress.invalidate()
                // The default 30000 ms gives 300 ms per step, so 100 steps span the whole time.
                this@MyCircleProgress.postDelayed(this, timeMillis / 100)
            } else {
                current = 0
                listener?.onComplete()
            }
        }
    }

    fun restart() {
        current = 0
        start()
    }

    fun start() {
        // Stopping first avoids a double post. current is not reset, so start resumes from the
        // ring's present position.
        stop()
        this.post(ticker)
    }

    fun stop() {
        this.removeCallbacks(ticker)
    }

    interface CompleteListener {
        fun onComplete()
    }
}
