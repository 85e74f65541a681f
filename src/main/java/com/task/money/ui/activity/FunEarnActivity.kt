package com.task.money.ui.activity

import com.moneychalo.chalo.R
import com.task.money.BR
import com.task.money.ui.base.BaseActivity
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ui.arch.ArchConfig

/**
 * The coin-timer ("fun earn") page that OfferNavigator.openFunEarnPage starts, activity_fun_earn
 * bound to this activity. Only the class the navigator names, with the back click: the page
 * itself (its web view, the timer reward with its view model, and the report click) is the
 * fun-earn job's.
 */
class FunEarnActivity : BaseActivity() {

    val backClickListener: ClickBinding = ClickBindingFactory.create {
        finish()
    }

    val reportClickListener: ClickBinding? = null

    override fun getDataBindingConfig(): ArchConfig {
        return ArchConfig(R.layout.activity_fun_earn, BR.owner, this)
    }
}
