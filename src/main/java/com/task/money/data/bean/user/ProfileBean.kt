/*
 * Mutable holder for one profile entry, with text fields, two drawable ids, flags and a click
 * binding.
 */
package com.task.money.data.bean.user

import com.moneychalo.chalo.R
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.ClickBindingFactory

class ProfileBean {
    var title = 0
    var type = ""
    var desc = ""
    var inviteTime = ""
    var ic = R.mipmap.ic_code
    var icon = R.mipmap.ic_go
    /**
     * The default handler is an empty lambda, so clicks do nothing until it is replaced.
     */
    var click: ClickBinding = ClickBindingFactory.create { }
    var isInvited = true
    var isStartTimeDown = false

    companion object {
        const val DEBUG = "debug"
    }
}
