/*
 * Binds each BannerData page of a zhpan banner into layout_new_banner, passing both the item and
 * this adapter to the data binding. When a page has exactly one inner banner, banner3 is shrunk to
 * zero, and the size it had before that is kept in the adapter so later pages can restore it.
 * Click handling goes through itemClickListener, which invokeItemClick forwards to and which does
 * nothing while unset.
 */
package com.task.money.ui.adapter

import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.moneychalo.chalo.R
import com.task.money.data.bean.BannerData
import com.task.money.databinding.LayoutNewBannerBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerAdapter2 : BaseBannerAdapter<BannerData>() {

    /**
     * Size of banner3 captured the first time it is collapsed; both stay null until then and are
     * shared by every page the adapter binds.
     */
    private var banner3Width: Int? = null
    private var banner3Height: Int? = null


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_new_banner
    }

    override fun bindData(holder: BaseViewHolder<BannerData>, data: BannerData, position: Int, pageSize: Int) {
        val binding = DataBindingUtil.getBinding<LayoutNewBannerBinding>(holder.itemView)
        val item = data
        binding?.setVariable(4, item)
        binding?.setVariable(1, this)

        // Exactly one inner banner collapses bannerImage3 to zero size; a null or empty list, or
        // two or more entries, restore its original size if it was collapsed before.
        if(!data.innerBanners.isNullOrEmpty() && data.innerBanners.size == 1 ) {
            val layoutParams = (binding?.banner3?.layoutParams as  LinearLayout.LayoutParams)
            // Captured only once, so a second collapse does not overwrite the saved size with the
            // zero set just below.
            if (banner3Width == null) {
                banner3Width = layoutParams.width
                banner3Height = layoutParams.height
            }
            layoutParams.width = 0
            layoutParams.height = 0
        } else {
            val width = banner3Width
            val height = banner3Height
            val view = binding?.banner3
            // Nothing is restored unless an earlier collapse saved a size and the binding exists;
            // the params are reassigned so the view lays out again.
            if (width != null && height != null && view != null) {
                val layoutParams = view.layoutParams
                layoutParams.width = width
                layoutParams.height = height
                view.layoutParams = layoutParams
            }
        }

    }


    /** 点击回调函数类型 */
    var itemClickListener: ((BannerData, Boolean, Int) -> Unit)? = null

    /**
     * 触发点击事件，可被外部手动调用（防抖也需要自行处理）
     * @param isAdClick 默认false
     * @param position 默认0
     */
    @JvmOverloads
    fun invokeItemClick(bannerInfo: BannerData, isAdClick: Boolean = false, position: Int = 0) {
        itemClickListener?.invoke(bannerInfo, isAdClick, position)
    }
}
