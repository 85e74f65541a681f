package com.task.money.ui.frag

import com.moneychalo.chalo.R
import com.task.money.BR
import com.task.money.data.bean.withdraw.WithDrawPage
import com.task.money.databinding.FragWithdrawBinding
import com.task.money.ui.adapter.WithdrawAdapter
import com.task.money.ui.adapter.WithdrawConditionAdapter
import com.task.money.ui.base.BaseFragment
import com.task.money.ui.state.MainTabViewModel
import com.task.money.ui.state.UserViewModel
import com.task.money.ui.state.WithDrawViewModel
import lib.basic.databinding.onbind.BindingListener
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.ui.arch.ArchConfig

/**
 * The withdraw page, Main's last tab: frag_withdraw bound to this fragment. It shows the withdraw
 * amounts, the user's diamonds and the panic-buy card. Its actions (rules, record, game, time,
 * submit, quick tip, phone tab, carrier, panic card, amount pick) are the withdraw jobs'; until
 * they are written their handlers stay null and the views do nothing.
 */
class WithdrawFragment : BaseFragment() {

    companion object {
        /** True while an exchange is being submitted. */
        var isSubmittingExchange = false

        /** The panic-buy card is picked; every submit result and the tip dialog clear it. */
        var panicSelected = false
    }

    val binding: FragWithdrawBinding by lazy {
        this.getBinding() as FragWithdrawBinding
    }

    val viewModel: WithDrawViewModel by lazy {
        getFragmentViewModel(WithDrawViewModel::class.java)
    }

    /** The carrier row reads the same page state under this name. */
    val state: WithDrawViewModel
        get() = viewModel

    /** The signed-in user; the page shows their diamonds. */
    val userState: UserViewModel
        get() = viewState

    /** Main's tab state, which holds the panic-buy info and the phone-bill tip. */
    val userViewModel: MainTabViewModel by lazy {
        getHostViewModel(MainTabViewModel::class.java)
    }

    val listAdapter: WithdrawAdapter by lazy { WithdrawAdapter(context) }

    val conditionAdapter: WithdrawConditionAdapter by lazy { WithdrawConditionAdapter(activity) }

    val listItems = mutableListOf<WithDrawPage.ListItem>()

    val rules: ClickBinding? = null
    val gameClick: ClickBinding? = null
    val record: ClickBinding? = null
    val time: ClickBinding? = null
    val phoneTabClick: ClickBinding? = null
    val submit: ClickBinding? = null
    val quickTip: ClickBinding? = null
    val onPhoneCarrierClick: ClickBinding? = null
    val onIconClick: ClickBinding? = null
    val panicClick: ClickBinding? = null
    val amountClick: BindingListener? = null

    override fun getDataBindingConfig(): ArchConfig {
        return ArchConfig(R.layout.frag_withdraw, BR.owner, this)
    }

    override fun initObserver() {
        // The page opens on the amount list.
        viewModel.page.observe(this) { page ->
            listItems.clear()
            page?.amountList?.let { listItems.addAll(it) }
            viewModel.listItems.value = listItems.toList()
        }
    }

    override fun init(firstInit: Boolean) {
        viewModel.loadPage()
        userViewModel.refreshUserInfo()
    }
}
