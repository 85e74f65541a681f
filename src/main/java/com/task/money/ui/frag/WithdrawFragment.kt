package com.task.money.ui.frag

import android.content.Intent
import android.view.View
import com.moneychalo.chalo.R
import com.task.money.BR
import com.task.money.constants.SessionState
import com.task.money.data.bean.withdraw.WithDrawPage
import com.task.money.databinding.FragWithdrawBinding
import com.task.money.ui.activity.GameListActivity
import com.task.money.ui.activity.RecordActivity
import com.task.money.ui.adapter.WithdrawAdapter
import com.task.money.ui.adapter.WithdrawConditionAdapter
import com.task.money.ui.base.BaseFragment
import com.task.money.ui.dialog.BindCardDialog
import com.task.money.ui.dialog.BlankDialog
import com.task.money.ui.dialog.CarrierPickerDialog
import com.task.money.ui.dialog.FastTipBottomSheet
import com.task.money.ui.dialog.PhoneCodeDialog
import com.task.money.ui.dialog.WithdrawPopupDialog
import com.task.money.ui.dialog.WithdrawTaskDialog
import com.task.money.ui.dialog.WithdrawTipDialog
import com.task.money.ui.state.MainTabViewModel
import com.task.money.ui.state.UserViewModel
import com.task.money.ui.state.WithDrawViewModel
import lib.basic.data.binder.withLoading
import lib.basic.data.net.model.ErrorDefaultCode
import lib.basic.databinding.onbind.BindingListener
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ext.withToast
import lib.basic.ui.arch.ArchConfig
import lib.basic.utils.ToastUtil

/**
 * The withdraw page, Main's last tab: frag_withdraw bound to this fragment. It shows the withdraw
 * amounts (or, on the phone tab, the phone-bill amounts of the picked carrier), the picked amount's
 * conditions, the user's diamonds and the panic-buy card. Submit places the order, through the ad
 * gate ([WithdrawTaskDialog]) or the recommended task ([WithdrawPopupDialog]) when the amount has
 * one, and after [PhoneCodeDialog] on the phone tab; an order refused for want of a bound account
 * opens [BindCardDialog].
 */
class WithdrawFragment : BaseFragment() {

    companion object {
        /** True while an exchange is being submitted. */
        var isSubmittingExchange = false

        /** The panic-buy card is picked; every submit result and the tip dialog clear it. */
        var panicSelected = false

        /** Drops the picked amount or panic card, so a new exchange starts from nothing picked. */
        fun resetSelectionState(fragment: WithdrawFragment) {
            panicSelected = false
            fragment.listAdapter.previousSelection?.isSelect = false
            fragment.listAdapter.previousSelection = null
            fragment.userViewModel.panic.value?.isSelected = false
            fragment.binding.emptyStateBinding.invalidateAll()
            fragment.listAdapter.notifyDataSetChanged()
        }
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

    /** The phone-bill tab is shown instead of the cash amounts. */
    var phoneMode = false

    val rules: ClickBinding = ClickBindingFactory.create {
        BlankDialog(viewModel.page.value?.rules).show(childFragmentManager, "BlankDialog")
    }

    val gameClick: ClickBinding = ClickBindingFactory.create {
        GameListActivity.start(requireContext(), "diamond", "withdraw")
    }

    /** The history page; Main gets its should_refresh result (10000). */
    val record: ClickBinding = ClickBindingFactory.create {
        val extRule = viewModel.page.value?.extRule
        val intent = Intent(requireContext(), RecordActivity::class.java)
            .putExtra("tip1", extRule?.tip1)
            .putExtra("tip2", extRule?.tip2)
        requireActivity().startActivityForResult(intent, 10000)
    }

    val time: ClickBinding = ClickBindingFactory.create {
        BlankDialog(SessionState.secondaryId).show(childFragmentManager, "BlankDialog")
    }

    /** Switches between the cash amounts and the phone-bill amounts. */
    val phoneTabClick: ClickBinding = ClickBindingFactory.create {
        showList(!phoneMode)
    }

    val submit: ClickBinding = ClickBindingFactory.create {
        if (isSubmittingExchange) return@create
        val item = listAdapter.previousSelection
        val refId = if (panicSelected) userViewModel.panic.value?.refId else item?.refId
        if (refId.isNullOrEmpty()) return@create
        if (!phoneMode || panicSelected) {
            exchange(false, if (panicSelected) null else item, refId)
            return@create
        }
        val phone = binding.phoneBillItem.input.text.toString().trim()
        val carrier = viewModel.carrier.value ?: return@create
        if (phone.isEmpty()) return@create
        val productId = item?.carrierToProduct?.get(carrier.carrierId) ?: ""
        PhoneCodeDialog(
            userState, binding.phoneBillItem.subtitleView.text.toString(), "", phone,
            object : PhoneCodeDialog.PhoneCodeListener {
                override fun onConfirm() {
                    exchange(true, item, refId, phone, carrier.carrierId ?: "", productId)
                }

                override fun onCancel() {}
            }
        ).show(childFragmentManager, "PhoneCodeDialog")
    }

    val quickTip: ClickBinding = ClickBindingFactory.create {
        FastTipBottomSheet(htmlBody = viewModel.page.value?.extRule?.quickRule)
            .show(childFragmentManager, "FastTipBottomSheet")
    }

    val onPhoneCarrierClick: ClickBinding = ClickBindingFactory.create {
        CarrierPickerDialog(viewModel.page.value?.carriers, viewModel.carrier.value)
            .setOnCarrierSelectListener(CarrierSelectCallback(this))
            .show(childFragmentManager, "CarrierPickerDialog")
    }

    /** The carrier prompt's icon opens the picker as its text does. */
    val onIconClick: ClickBinding = onPhoneCarrierClick

    val panicClick: ClickBinding = ClickBindingFactory.create {
        val panic = userViewModel.panic.value ?: return@create
        resetSelectionState(this)
        panicSelected = true
        panic.isSelected = true
        binding.emptyStateBinding.invalidateAll()
    }

    val amountClick: BindingListener = ClickBindingFactory.ItemClick.onItemClick { _, position ->
        val item = listAdapter.getItem(position)
        if (item != null && !listAdapter.isDisabled) {
            resetSelectionState(this)
            item.isSelect = true
            listAdapter.previousSelection = item
            viewModel.quota.value = position
        }
    }

    /**
     * Places the order of [refId] (a cash or panic amount; on the phone tab with the number, the
     * carrier and its product), through the amount's ad gate or recommended task when it has one.
     */
    private fun exchange(
        phone: Boolean,
        item: WithDrawPage.ListItem?,
        refId: String,
        account: String = "",
        bank: String = "",
        ifsc: String = ""
    ) {
        isSubmittingExchange = true
        val adInfo = item?.adInfo
        val offer = item?.offerList?.firstOrNull()
        when {
            adInfo != null -> WithdrawTaskDialog(
                adInfo, item?.getAmountUnit() ?: "", WithdrawCallback(phone, this, refId, account, bank, ifsc)
            ).show(childFragmentManager, "WithdrawTaskDialog")

            offer != null -> WithdrawPopupDialog(
                amount = item?.getAmountUnit() ?: "",
                rewardAmount = offer.totalReward,
                offerBean = offer,
                source = "withdraw",
                state = userState,
                listener = ExchangeCallback(phone, this, refId, account, bank, ifsc),
                placement = "withdrawpopup",
                phoneMode = phone
            ).show(childFragmentManager, "WithdrawPopupDialog")

            !phone -> viewModel.submitCarrier(refId, panicSelected)
                .withLoading(this)
                .withToast(R.string.submission_fail)

            else -> viewModel.submitWithdraw(refId, account, bank, ifsc, panicSelected)
                .withLoading(this)
                .withToast(R.string.submission_fail)
        }
    }

    /** Fills the list with the cash amounts, or with the phone-bill amounts of the picked carrier. */
    private fun showList(phone: Boolean) {
        phoneMode = phone
        conditionAdapter.isPhoneMode = phone
        binding.phoneBillItem.root.visibility = if (phone) View.VISIBLE else View.GONE
        resetSelectionState(this)
        val carrier = viewModel.carrier.value
        if (phone && carrier != null) {
            CarrierSelectCallback(this).onCarrierSelect(carrier)
            return
        }
        val page = viewModel.page.value
        listItems.clear()
        (if (phone) page?.phoneList else page?.amountList)?.let { listItems.addAll(it) }
        // Phone-bill amounts stay dimmed until a carrier is picked.
        listAdapter.isDisabled = phone
        viewModel.listItems.value = listItems.toList()
    }

    override fun getDataBindingConfig(): ArchConfig {
        return ArchConfig(R.layout.frag_withdraw, BR.owner, this)
    }

    override fun initObserver() {
        // The page opens on the amount list.
        viewModel.page.observe(this) {
            showList(phoneMode)
        }
        // The panic card: its share left, the text over it and the countdown to the next round,
        // which reloads it.
        userViewModel.panic.observe(this) { panic ->
            val panicBinding = binding.emptyStateBinding
            panicBinding.progressBar.progress = viewModel.calculateProgress(panic)
            panicBinding.titleText.text = viewModel.buildRemainText(panic, requireContext())
            panicBinding.runTimeView.setTimeViewListener(RetryCallback(this))
            panicBinding.runTimeView.start(panic?.countDown?.toLong() ?: 0L)
        }
        // An order's result: placed, or refused (code in errorCode); a missing account opens the
        // bind dialog.
        viewModel.loading.observe(this) { placed ->
            isSubmittingExchange = false
            resetSelectionState(this)
            if (placed) {
                ToastUtil.showToastShort(R.string.withdraw_success)
                viewModel.loadPage()
                viewState.refreshSession()
                userViewModel.refreshUserInfo()
            } else if (viewModel.errorCode.toString() == ErrorDefaultCode.UNBIND_CARD) {
                BindCardDialog(viewState).show(childFragmentManager, "BindCardDialog")
            }
        }
        // Past the amount's limit: the page is reloaded so the amount shows it.
        viewModel.limitReached.observe(this) {
            isSubmittingExchange = false
            resetSelectionState(this)
            viewModel.loadPage()
        }
        viewModel.tipVisible.observe(this) { visible ->
            if (visible) WithdrawTipDialog(getString(R.string.withdraw_success)).show(childFragmentManager, "WithdrawTipDialog")
        }
    }

    override fun init(firstInit: Boolean) {
        viewModel.loadPage()
        userViewModel.refreshUserInfo()
    }
}
