/*
 * Logs a show event each time the banner pager settles on a page, and the type string given at
 * construction decides what is logged. A single banner logs its id plus its offerId, or its
 * jumpUrl when the offerId is empty. A double banner logs one event with no details.
 */
package com.task.money.ui.frag

import androidx.viewpager2.widget.ViewPager2
import com.task.money.data.bean.BannerData
import com.task.money.report.TaskEventTracker

class BannerPageChangeListener(
    private val type: String,
    private val banners: List<BannerData>?,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Any other type string logs nothing.
        when (type) {
            "banner" -> {
                banners?.let {
                    // position must lie within the list, or get throws. A null list skips logging
                    // entirely.
                    val bannerData = it[position]
                    if (bannerData != null) {
                        if (bannerData.offerId.isNotEmpty()) {
                            TaskEventTracker.trackBannerShow(
                                bannerData.id,
                                bannerData.offerId,
                                "home"
                            )
                        } else {
                            TaskEventTracker.trackBannerShow(
                                bannerData.id,
                                bannerData.jumpUrl,
                                "home"
                            )
                        }
                    }
                }
            }

            "double_banner" -> {
                TaskEventTracker.trackDoubleBannerShow()
            }
        }
    }
}
