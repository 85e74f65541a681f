/*
 * Builds prefixed text labels from the user session and device IDs, and keeps two switches whose
 * starting values are read from AppPrefs. Each click binding flips its switch in memory and then
 * saves the new value back to AppPrefs.
 */
package com.task.money.ui.state

import androidx.lifecycle.ViewModel
import com.task.money.data.UserSession
import com.task.money.utils.AppPrefs
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.utils.OSUtil

class DeviceInfoViewModel : ViewModel() {

    /**
     * These labels are filled in once, when the ViewModel is created, so later session changes do
     * not appear in them.
     */
    val uidLabel = "uid:${UserSession.INSTANCE.uid}"

    val tokenLabel = "token:${UserSession.INSTANCE.token}"

    val gaidLabel = "gaid:${OSUtil.getGAID().value}"

    val aidLabel = "aid:${OSUtil.getAndroidId()}"

    val supported = true

    var trackingEnabled = AppPrefs.indiaChecked

    var notificationsEnabled = AppPrefs.productChecked

    var deviceModel = AppPrefs.testCountry

    var osVersion = AppPrefs.testChannel

    var buildId = AppPrefs.testBucket

    val trackingBinding = ClickBindingFactory.create {
        // The field is flipped first, so the value saved is the new state. For example, false
        // becomes true and true is stored.
        trackingEnabled = !trackingEnabled
        AppPrefs.setIndiaChecked(trackingEnabled)
    }
    val notificationBinding = ClickBindingFactory.create {
        notificationsEnabled = !notificationsEnabled
        AppPrefs.setProductChecked(notificationsEnabled)
    }

}
