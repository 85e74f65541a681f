/*
 * Hides a HomeFragment view once an animation ends: the balance text for type "coin", the ball
 * label for "diamond". Any other type, or a null view, changes nothing.
 */
package com.task.money.ui.frag

import android.view.View
import android.view.animation.Animation

class HideIconAnimationListener(
    private val type: String,
    private val homeFragment: HomeFragment
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        if (type == "coin") {
            homeFragment.balanceTextView?.visibility = View.GONE
        } else if (type == "diamond") {
            homeFragment.ballLabel?.visibility = View.GONE
        }
    }
}
