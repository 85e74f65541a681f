/*
 * Lazily resolves the AppInfoProvider host service through AppJoint, copies two of its values when
 * the object initializes, and forwards activate and stopListening to the ActivationListener
 * implementation returned by ImplFinder.
 */
package com.task.money.component.activate

import com.task.money.feature.activation.publish.ActivationListener
import com.task.money.feature.base.host.AppInfoProvider
import com.task.money.feature.base.publish.ImplFinder
import io.github.prototypez.appjoint.AppJoint

/**
 * Exposes the host app's information, obtained through AppJoint.
 */
object ActivateComponent {

    val hostService: AppInfoProvider by lazy { AppJoint.service(AppInfoProvider::class.java) }

    /**
     * Read once during object initialization, so first touching ActivateComponent also forces the
     * lazy hostService lookup.
     */
    val hostAppId: String = hostService.getChannel()
    val hostToken: String = hostService.getScreenSize()

    fun stopListening() {
        ImplFinder.getImpl(ActivationListener::class.java).onStop()
    }
    fun activate() {
        ImplFinder.getImpl(ActivationListener::class.java).onStart()
    }

}
