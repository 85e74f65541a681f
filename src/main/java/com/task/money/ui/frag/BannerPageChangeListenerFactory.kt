/*
 * Builds a BannerPageChangeListener from a banner list and a type, in the reverse of the
 * constructor's argument order.
 */
package com.task.money.ui.frag

import com.task.money.data.bean.BannerData

object BannerPageChangeListenerFactory : (List<BannerData>?, String) -> BannerPageChangeListener {
    override fun invoke(banners: List<BannerData>?, type: String): BannerPageChangeListener {
        return BannerPageChangeListener(type, banners)
    }
}
