/*
 * Connects the Tapjoy SDK with the app key and, once connected, sets the stored user id and the
 * given activity, creates the "List" placement and starts loading its content. The placement sits
 * in one field that the connect callback, the setter and getter, and showPlacementIfReady all
 * share. Showing can only succeed after connect has succeeded and the content has loaded. After
 * each dismissal the same placement is asked to load again, so content can be ready for the next
 * show.
 */
package com.task.money.manager

import android.app.Activity
import com.moneychalo.chalo.R
import com.tapjoy.TJActionRequest
import com.tapjoy.TJConnectListener
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.tapjoy.Tapjoy
import com.task.money.utils.AppPrefs
import com.task.money.utils.LogUtil
import lib.basic.AppGlobals
import lib.basic.utils.ToastUtil
import java.util.Hashtable

object TapjoyManager {
    /**
     * Null until onConnectSuccess stores the placement; every other member reads it through this
     * field.
     */
    private var instance: TJPlacement? = null

    fun connect(activity: Activity?) {
        Tapjoy.connect(
            AppGlobals.appContext,
            AppGlobals.appContext.getString(R.string.tapjoy_key),
            Hashtable<String, Any>(),
            object : TJConnectListener {
                override fun onConnectFailure() {
                    LogUtil.log("TapjoyLog","onConnectFailure")
                }

                override fun onConnectSuccess() {
                    LogUtil.log("TapjoyLog","onConnectSuccess")
                    // Runs only after a successful connect, ahead of creating and requesting the
                    // placement below.
                    Tapjoy.setUserID(AppPrefs.uid)
                    Tapjoy.setActivity(activity)

                    val placement = Tapjoy.getPlacement("List", object : TJPlacementListener {
                        override fun onClick(placement: TJPlacement?) {
                            LogUtil.log("initTapJoy","onClick")
                        }

                        override fun onContentDismiss(placement: TJPlacement?) {
                            LogUtil.log("initTapJoy","onContentDismiss")
                            // Reloads content once it has been closed, so a later
                            // showPlacementIfReady can find it ready again.
                            getPlacement()?.requestContent()
                        }

                        override fun onContentReady(placement: TJPlacement?) {
                            LogUtil.log("initTapJoy","onContentReady")
                        }

                        override fun onContentShow(placement: TJPlacement?) {
                            LogUtil.log("initTapJoy","onContentShow")
                        }

                        override fun onPurchaseRequest(
                            placement: TJPlacement?,
                            request: TJActionRequest?,
                            productId: String?
                        ) {
                            LogUtil.log("initTapJoy","onPurchaseRequest")
                        }

                        override fun onRequestFailure(placement: TJPlacement?, error: TJError?) {
                            LogUtil.log("initTapJoy","onRequestFailure: ${error?.message}")
                        }

                        override fun onRequestSuccess(placement: TJPlacement?) {
                            LogUtil.log("initTapJoy","onRequestSuccess")
                        }

                        override fun onRewardRequest(
                            placement: TJPlacement?,
                            request: TJActionRequest?,
                            itemId: String?,
                            quantity: Int
                        ) {
                            LogUtil.log("initTapJoy","onRewardRequest")
                        }

                    })
                    // Stored before the request so the dismiss listener above, which reads through
                    // getPlacement, reaches this same placement.
                    setPlacement(placement)
                    getPlacement()?.requestContent()
                }
            })
    }

    fun setPlacement(placement: TJPlacement?) {
        instance = placement
    }

    fun getPlacement(): TJPlacement? {
        return instance
    }

    fun showPlacementIfReady() {
        // A null placement, because connect has not yet succeeded, and content that is still
        // loading both fall through to the toast branch.
        if (instance?.isContentReady == true) {
            instance?.showContent()
        } else {
            ToastUtil.showToastLong("Please later in the resource to load")
        }
    }

}
