package com.task.money.manager

import android.content.Context
import com.brirorel.sdk.BriroRel
import com.brirorel.sdk.utils.Error
import com.moneychalo.chalo.R
import com.task.money.utils.LogUtil

/**
 * The app's side of the BriroRel offer-wall SDK: it starts the SDK with the app key, hands it the
 * signed-in user and opens its GSpace (banners and entrances of jump type 6, Profile) and offer
 * wall (offers of click type 6). Entry point codes are the ones the SDK's server configures.
 */
object BriroRelManager {
    const val GSPACE_CODE = "gspace_main"
    const val OFFER_WALL_CODE = "offerwall_main"

    private val listener = object : BriroRel.SpinListener {
        override fun onInitFailed(error: Error?) {
            LogUtil.log("BriroRelLog", "onInitFailed: $error")
        }

        override fun onInitSuccess() {
            LogUtil.log("BriroRelLog", "onInitSuccess")
        }

        override fun onIconReady(entryPointCode: String?) {}

        override fun onIconClick(entryPointCode: String?) {}

        override fun onUserInteraction(entryPointCode: String?, json: String?) {
            LogUtil.log("BriroRelLog", "onUserInteraction: $entryPointCode $json")
        }

        override fun onGSpaceOpen(entryPointCode: String?) {}

        override fun onGSpaceClose(entryPointCode: String?) {}

        override fun onOfferWallOpen(entryPointCode: String?) {}

        override fun onOfferWallClose(entryPointCode: String?) {}

        override fun onInteractiveOpen(entryPointCode: String?) {}

        override fun onInteractiveClose(entryPointCode: String?) {}

        override fun onIconLoadFailed(entryPointCode: String?, error: Error?) {}

        override fun onIconShowFailed(entryPointCode: String?, error: Error?) {}

        override fun onGSpaceOpenFailed(entryPointCode: String?, error: Error?) {
            LogUtil.log("BriroRelLog", "onGSpaceOpenFailed: $error")
        }

        override fun onOfferWallOpenFailed(entryPointCode: String?, error: Error?) {
            LogUtil.log("BriroRelLog", "onOfferWallOpenFailed: $error")
        }

        override fun onInteractiveOpenFailed(entryPointCode: String?, error: Error?) {}
    }

    /**
     * Called once from MoneyApp.onCreate. The SDK initialises in the background and reports to the
     * listener.
     */
    fun init(context: Context) {
        BriroRel.setListener(listener)
        BriroRel.initSDK(context.getString(R.string.brirorel_app_key))
    }

    /**
     * The signed-in user's uid; rewards are kept per user. A null or empty uid keeps the last one.
     */
    fun setAuthority(uid: String?) {
        if (!uid.isNullOrEmpty()) {
            BriroRel.setUserId(uid)
        }
    }

    fun showBriroRel() {
        BriroRel.openGSpace(GSPACE_CODE)
    }

    fun showOfferWall() {
        BriroRel.openOfferWall(OFFER_WALL_CODE)
    }
}
