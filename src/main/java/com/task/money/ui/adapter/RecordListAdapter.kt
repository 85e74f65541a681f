package com.task.money.ui.adapter

import androidx.databinding.ViewDataBinding
import com.moneychalo.chalo.R
import com.task.money.constants.Status2
import com.task.money.data.bean.withdraw.HistoryData
import com.task.money.databinding.ItemRecordBinding
import com.task.money.utils.ResourceUtils
import com.task.money.utils.TimeFormatter
import lib.basic.ui.adapter.ItemAdapter

/**
 * 记录列表适配器，继承自 [ItemAdapter]，用于处理记录列表的展示。
 * 主要功能包括：
 * 1. 根据时间戳格式化日期；
 * 2. 根据状态动态更新文本内容，并设置不同的文本颜色；
 * 3. 根据索引为每行设置不同的背景颜色。
 */
class RecordListAdapter : ItemAdapter<HistoryData>() {

    /**
     * 判断一个字符串是否都是数字。
     * @param str 要检查的字符串
     * @return 如果字符串非空且所有字符都是数字，则返回 true；否则返回 false
     */
    private fun isAllDigits(str: String): Boolean {
        if (str.isEmpty()) {
            return false
        }
        for (char in str) {
            if (!Character.isDigit(char)) {
                return false // 如果有非数字字符，则返回 false
            }
        }
        return true // 如果所有字符都是数字，则返回 true
    }


    /**
     * 根据 `Status2` 状态判断更新文本内容和颜色。
     * @param data 当前的数据项
     * @param binding 视图绑定对象
     */
    private fun updateStatusText(data: HistoryData, binding: ItemRecordBinding) {
        // On first bind status is replaced by display text, so a later bind finds non-digits,
        // reapplies the colour from that text and returns early. Codes not matched below keep
        // their digits, and a digit string beyond Int range makes parseInt throw.
        if (!isAllDigits(data.status)) {
            val context = binding.root.context
            if (data.status == context.getString(R.string.success)) {
                binding.valueText.setTextColor(ResourceUtils.getColor(R.color.success))
            } else if (data.status.startsWith(context.getString(R.string.failed) + "-")) {
                binding.valueText.setTextColor(ResourceUtils.getColor(R.color.confirm_tip))
            }
            return
        }
        when (Integer.parseInt(data.status)) {
            // 成功状态
            Status2.SUCCESS.code -> {
                data.status = binding.root.context.getString(R.string.success)
                binding.valueText.setTextColor(ResourceUtils.getColor(R.color.success))
            }
            // 待处理状态
            Status2.PENDING.code -> data.status =
                binding.root.context.getString(R.string.processing)

            // 失败状态
            Status2.FAILED.code -> {
                data.status = binding.root.context.getString(R.string.failed) + "-" + data.msg
                binding.valueText.setTextColor(ResourceUtils.getColor(R.color.confirm_tip))
            }
        }
    }

    /**
     * 绑定数据到视图
     * @param position 列表项的位置
     * @param data 要绑定的历史记录数据
     * @param binding 视图绑定对象
     */
    override fun bindItem(position: Int, data: HistoryData, binding: ViewDataBinding) {
        binding as ItemRecordBinding
        // Only even rows get the stripe color. Odd rows keep the layout's background.
        if (position % 2 == 0) {
            val color = ResourceUtils.getColor(R.color.record_list)
            binding.itemLayout.setBackgroundColor(color)
        }
        if (isAllDigits(data.ctime)) {
            // ctime is formatted once in place. The result contains '/', so later binds skip it.
            data.ctime = TimeFormatter.formatDate(data.ctime.toLong(), "yyyy/MM/dd")
        }
        updateStatusText(data, binding)
        binding.setVariable(4, data)
    }

    /**
     * 根据位置获取不同的布局类型
     * @param position 列表项的位置
     * @return 布局类型
     */
    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a row's view is reused only for that same
        // position and keeps the colors set on its first bind.
        return position
    }

    /**
     * 根据视图类型获取对应的布局资源 ID
     * @param viewType 列表项的布局类型
     * @return 该布局类型对应的资源 ID
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_record
    }
}
