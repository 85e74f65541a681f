/*
 * Renders the steps of a task offer as list rows whose icon, text and countdown depend on each
 * item's status string when showStatus is true. Binding a row also rewrites the next item's
 * status, so a failure ("3") spreads to every later step, while a step in progress ("0") or
 * waiting ("-1") leaves the next one waiting. An in-progress row inside its timeout window gets a
 * SimpleRunTimeView. When it runs out, the item turns failed, the FinishListener is told and the
 * rows from there down are rebound. runTimeView keeps the newest timer for stopRunTimer, and
 * questionAdded lets the failure help icon appear once.
 */
package com.task.money.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.moneychalo.chalo.R
import com.task.money.constants.SessionState
import com.task.money.data.bean.offer.GoalContent
import com.task.money.databinding.OfferListItemBinding
import com.task.money.report.TaskEventTracker
import com.task.money.ui.dialog.BottomDialog
import com.task.money.ui.frag.HomeFragment
import com.task.money.ui.view.SimpleRunTimeView
import com.task.money.utils.ResourceUtils
import lib.basic.ext.runOnMainThread
import lib.basic.ui.adapter.ItemAdapter

/**
 * 目标列表项适配器
 * 主要用于显示和处理任务目标的列表项。
 * @param showStatus 是否显示任务状态
 * @param fragmentManager 管理任务对话框的 [FragmentManager]
 * @param waterMode 是否使用水模式显示内容（默认为 false）
 */
class GoalListAdapter(
    var showStatus: Boolean, var fragmentManager: FragmentManager?,
    var waterMode: Boolean = false
) :
    ItemAdapter<GoalContent>() {
    /**
     * Latest countdown view created in bindItem; each new timer replaces it, so only the newest
     * one is reachable from stopRunTimer.
     */
    private var runTimeView: SimpleRunTimeView? = null

    /**
     * 标记是否已经添加了问号图标以提示用户
     */
    private var questionAdded = false

    /**
     * 可处理任务完成事件的监听器接口
     */
    private var finishListener: FinishListener? = null

    /**
     * Called from a countdown's onFinish, after the item is marked failed and before the rows are
     * rebound.
     */
    fun setFinishListener(listener: FinishListener) {
        finishListener = listener
    }

    /**
     * 用于在任务完成时通知的回调接口。
     * 实现此接口以对任务完成事件做出响应。
     */
    interface FinishListener {
        /**
         * 任务完成时调用的方法
         */
        fun onFinish()
    }

    /**
     * 停止计时器
     */
    fun stopRunTimer() {
        // Stops only the timer held in runTimeView; older timers are stopped when clearRunTimers
        // removes them from a rebound row.
        runTimeView?.stop()
    }

    /**
     * Walks children from last to first so removing one by index does not shift the children not
     * yet checked; each timer is stopped before removal so a recycled row keeps no running
     * countdown from its previous item.
     */
    private fun clearRunTimers(layout: ViewGroup) {
        for (i in layout.childCount - 1 downTo 0) {
            val child = layout.getChildAt(i)
            if (child is SimpleRunTimeView) {
                child.stop()
                layout.removeViewAt(i)
            }
        }
    }

    /**
     * 绑定数据到视图
     * @param position 列表项的位置
     * @param data 要绑定的目标内容数据
     * @param binding 视图绑定对象
     */
    @SuppressLint("SetTextI18n")
    override fun bindItem(position: Int, data: GoalContent, binding: ViewDataBinding) {
        binding as OfferListItemBinding
        // Rows are recycled, so any countdown left from an earlier bind is dropped before this
        // item decides whether it needs one.
        clearRunTimers(binding.customLayout)
        binding.drawableText.text = data.desc
        // 如果是最后一项，则隐藏分割线
        if (position == getLastIndex()) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }
        //设置成功或者失败的图片
        if (showStatus) {
            // Status changes below write into the next item, so the result depends on rows being
            // bound in order from the top.
            when (data.status) {
                //失败
                "3" -> {
                    binding.iconImage.setImageResource(R.mipmap.ic_fail)
                    // questionAdded is adapter-wide and never reset, so only the first failed row
                    // bound in this adapter's life gets the help icon and the fail tip text.
                    if (!questionAdded) {
                        runTimeView?.let {
                            binding.customLayout.removeView(runTimeView)
                        }
                        val tv = TextView(binding.customLayout.context)
                        tv.background = ResourceUtils.getDrawable(R.mipmap.ic_q)

                        tv.setOnClickListener {
                            //弹出一个选择框
                            fragmentManager?.let {
                                val dialog = BottomDialog(SessionState.region ?: "")
                                dialog.show(it, "RejectionDialog")
                                TaskEventTracker.trackRejectClick()
                            }
                        }
                        // Adds the help icon at a fixed 45 by 45 pixel size.
                        binding.customLayout.addView(tv, 45, 45)
                        binding.drawableText.text = SessionState.offerFailTip
                        questionAdded = true
                    }
                    if (position != getLastIndex()) {
                        // Marks the next step failed too, which makes the failure cascade to every
                        // later row as they are bound.
                        getItem(position + 1)?.status = "3"
                    }
                }

                //进行中
                "0" -> {
                    binding.iconImage.setImageResource(R.mipmap.ic_progress)
                    if (position != getLastIndex()) {
                        // A step still in progress holds the next step in the waiting state.
                        getItem(position + 1)?.status = "-1"
                    }

                    val item = getItem(position)
                    // Both timeout fields are multiplied by 1000 and compared with the current
                    // time in milliseconds; a zero timeoutShow or timeoutTime, a time before
                    // timeoutShow or a time past timeoutTime shows no countdown.
                    if (item != null && item.timeoutShow != 0L) {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis > item.timeoutShow * 1000 && item.timeoutTime != 0L && System.currentTimeMillis() < item.timeoutTime * 1000
                        ) {
                            val runTime = SimpleRunTimeView(binding.drawableText.context)
                            runTime.setColors(
                                R.drawable.offer_run_time_bg,
                                R.color.offer_run_down,
                                R.color.color_black
                            )
                            runTime.setTimeViewListener(object : SimpleRunTimeView.TimeListener {
                                override fun onFinish() {
                                    // Runs on the main thread because it changes views and adapter
                                    // data.
                                    runOnMainThread {
                                        item.goal = SessionState.offerFailTip
                                        runTime.visibility = View.GONE
                                        item.status = "3"
                                        finishListener?.onFinish()
                                        // Rebinds from the captured position to the end so the new
                                        // "3" status cascades to the later rows.
                                        for (i in position..getLastIndex()) {
                                            notifyItemChanged(i)
                                        }
                                    }
                                }

                                override fun onStart() {
                                }
                            })
                            // Remaining time is the deadline minus now, minus the time since
                            // HomeFragment.lastRefreshTime. For example, a deadline 600000 ms ahead and
                            // a start 60000 ms ago give 540000 ms, started as 540 s. The division
                            // drops any leftover milliseconds.
                            val time = item.timeoutTime * 1000 - System.currentTimeMillis() -
                                    (System.currentTimeMillis() - HomeFragment.lastRefreshTime)
                            runTime.start(time / 1000)
                            // Kept so stopRunTimer can stop this countdown and a later failed row
                            // can remove it.
                            runTimeView = runTime
                            binding.customLayout.addView(runTimeView)
                            binding.drawableText.text = SessionState.offerWaitTip
                        }
                    }
                }
                //成功
                "1" -> {
                    binding.iconImage.setImageResource(R.mipmap.ic_item_success)
                }
                //等待中
                "-1" -> {
                    binding.iconImage.setImageResource(R.mipmap.ic_check)
                    if (position != getLastIndex()) {
                        getItem(position + 1)?.status = "-1"
                    }
                }
            }
        } else {
            binding.iconImage.setImageResource(R.mipmap.ic_check)
        }
        // Reward is shown with a leading plus sign; waterMode only swaps the icon beside it.
        binding.titleText.text = "+" + data.reward
        val id = if (waterMode) R.mipmap.ic_water_tree else R.mipmap.ic_money
        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0)
        // 设置数据到视图
        binding.setVariable(4, data)
    }

    // 获取列表项的布局资源 ID
    override fun getLayoutId(viewType: Int) = R.layout.item_offer_list

    companion object
}
