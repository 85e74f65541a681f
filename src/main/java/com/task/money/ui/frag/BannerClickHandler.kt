/*
 * Handles taps on home-page banners. It picks the tapped banner, logs a click event and then
 * navigates according to the jump type. For a double banner, the real target is the inner banner
 * at index, and the event carries the 1-based slot number. For a single banner, the event carries
 * the outer banner's id and the page "home". Because the class implements the function type, an
 * instance can be passed wherever a (BannerData, Boolean, Int) callback is expected, and invoke
 * and handleBannerClick follow the same path.
 */
package com.task.money.ui.frag

import com.task.money.data.bean.BannerData
import com.task.money.manager.BriroRelManager
import com.task.money.manager.TapjoyManager
import com.task.money.report.TaskEventTracker
import com.task.money.ui.activity.GameListActivity
import com.task.money.utils.OfferNavigator

class BannerClickHandler(private val fragment: HomeFragment) :
    (BannerData, Boolean, Int) -> Unit {
    override fun invoke(banner: BannerData, isDouble: Boolean, index: Int) {
        handleBannerClick(banner, isDouble, index)
    }

    fun handleBannerClick(banner: BannerData, isDouble: Boolean, index: Int) {
        // For a double banner, innerBanners must be non-null and index must be in range, or this
        // line throws. For example, index 1 selects the second inner banner.
        val targetBanner = if (isDouble) banner.innerBanners!![index] else banner
        // Jump types: 0 web view, 1 browser, 2 offer detail, 3 Tapjoy, 4 diamond games, 5 coin games, 6 BriroRel
        when (targetBanner.jumpType) {
            0 -> {
                // Double banners report the slot as index + 1, so index 0 is logged as "1". Single
                // banners report banner.id with the page "home".
                if (isDouble) {
                    TaskEventTracker.trackDoubleBannerClick(
                        (index + 1).toString(),
                        targetBanner.jumpUrl
                    )
                } else {
                    TaskEventTracker.trackBannerClick(
                        banner.id,
                        targetBanner.jumpUrl,
                        "home",
                    )
                }
                fragment.openWebView(targetBanner.jumpUrl, targetBanner.title)
            }

            1 -> {
                if (isDouble) {
                    TaskEventTracker.trackDoubleBannerClick(
                        (index + 1).toString(),
                        targetBanner.jumpUrl
                    )
                } else {
                    TaskEventTracker.trackBannerClick(
                        banner.id,
                        targetBanner.jumpUrl,
                        "home"
                    )
                }
                OfferNavigator.openInBrowser(targetBanner.jumpUrl)
            }

            // Offer-detail banners log the offerId as the target instead of the jumpUrl.
            2 -> {
                if (isDouble) {
                    TaskEventTracker.trackDoubleBannerClick(
                        (index + 1).toString(),
                        targetBanner.offerId
                    )
                } else {
                    TaskEventTracker.trackBannerClick(
                        banner.id,
                        targetBanner.offerId,
                        "home"
                    )
                }
                fragment.showOfferDetail(targetBanner.offerId)
            }

            // Types 3 to 6 log a fixed label in place of a URL or offer id.
            3 -> {
                if (isDouble) {
                    TaskEventTracker.trackDoubleBannerClick((index + 1).toString(), "tapjoy")
                } else {
                    TaskEventTracker.trackBannerClick(banner.id, "tapjoy", "home")
                }
                TapjoyManager.showPlacementIfReady()
            }

            4 -> {
                if (isDouble) {
                    TaskEventTracker.trackDoubleBannerClick((index + 1).toString(), "diamonds_game")
                } else {
                    TaskEventTracker.trackBannerClick(
                        banner.id,
                        "diamonds_game",
                        "home"
                    )
                }
                // fragment.activity is null when the fragment is detached. The click is still
                // logged, but no game list opens.
                val activity = fragment.activity
                activity?.let {
                    GameListActivity.start(
                        it,
                        "diamond",
                        "home"
                    )
                }
            }

            5 -> {
                if (isDouble) {
                    TaskEventTracker.trackDoubleBannerClick((index + 1).toString(), "coin_game")
                } else {
                    TaskEventTracker.trackBannerClick(banner.id, "coin_game", "home")
                }
                val activity = fragment.activity
                activity?.let {
                    GameListActivity.start(
                        it,
                        "coin",
                        "home"
                    )
                }
            }

            6 -> {
                if (isDouble) {
                    TaskEventTracker.trackDoubleBannerClick((index + 1).toString(), "brirorel")
                } else {
                    TaskEventTracker.trackBannerClick(banner.id, "brirorel", "home")
                }
                BriroRelManager.showBriroRel()
            }
        }
    }
}
