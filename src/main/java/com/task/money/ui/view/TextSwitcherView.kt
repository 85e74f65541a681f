/*
 * Rotates through a list of SwitcherItem entries in a ViewSwitcher, pushing a new one up every
 * three seconds. setSwitcherLayout installs the factory for the two child views; setData stores
 * items and shows the first at once. Each display posts a delayed message whose handler shows the
 * next item, wrapping to the start. stopTicking removes the pending message, ending the cycle
 * until refresh or setData runs again.
 */
package com.task.money.ui.view

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.annotation.LayoutRes
import com.moneychalo.chalo.R
import com.task.money.data.bean.SwitcherItem
import java.lang.ref.WeakReference

class TextSwitcherView(context: Context, attrs: AttributeSet?) :
    ViewSwitcher(context, attrs) {

    private var index = 0
    private val items = mutableListOf<SwitcherItem>()
    private val handler = SwitchHandler(this)
    private val intervalMs = 3000L

    init {
        setInAnimation(context, R.anim.push_up_in)
        setOutAnimation(context, R.anim.push_up_out)
    }

    companion object {
        /**
         * Holds the view weakly so a pending delayed message doesn't keep a detached view alive;
         * once the view is collected, messages do nothing. Created with no looper argument, it
         * binds to the constructing thread's looper.
         */
        class SwitchHandler(mView: TextSwitcherView) : Handler() {
            val viewRef = WeakReference(mView)
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                viewRef.get()?.showNextItem()
            }
        }
    }

    private fun setText(item: SwitcherItem) {
        // Fills the hidden child, then showNext animates it in; the inflated layout's first three
        // children must be TextViews, receiving tag, content and time in that order.
        val tvName =
            ((nextView) as ViewGroup).getChildAt(0) as TextView
        val tvTip =
            ((nextView) as ViewGroup).getChildAt(1) as TextView
        val tvAmount =
            ((nextView) as ViewGroup).getChildAt(2) as TextView
        tvName?.text = item.tag
        tvTip?.text = item.content
        tvAmount?.text = item.time
        showNext()
    }

    private fun showNextItem() {
        if (items.size <= 0) return
        // Wraps around: with three items, index 3 resets to 0, giving the order 0, 1, 2, 0, and so
        // on.
        if (index >= items.size) {
            index = 0
        }
        // Clearing pending messages first keeps exactly one tick in flight even when refresh or
        // setData is called mid-cycle.
        handler.removeCallbacksAndMessages(null)
        val item = items[index]
        setText(item)
        index += 1
        handler.sendEmptyMessageDelayed(0, intervalMs)
    }

    fun setData(data: List<SwitcherItem>?) {
        items.clear()
        // On empty data the items stay empty and the timer is not stopped, but the next tick
        // returns early, which ends the cycle.
        if (data.isNullOrEmpty()) return
        index = 0
        items.addAll(data)
        this.refresh()
    }

    /**
     * 布局id
     */
    fun setSwitcherLayout(@LayoutRes resId: Int) {
        // The factory creates both children, so it is installed only while fewer than two exist;
        // it must be set before setData, since setText reads nextView.
        if (this.childCount < 2) {
            this.setFactory { LayoutInflater.from(context).inflate(resId, null) }
        }
    }

    /**
     * 刷新轮播内容
     */
    fun refresh() {
        showNextItem()
    }

    /**
     * 停止定时刷新
     */
    fun stopTicking() {
        handler.removeCallbacksAndMessages(null)
    }
}
