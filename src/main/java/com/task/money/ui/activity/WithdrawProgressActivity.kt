/*
 * Shows the progress of one withdrawal whose status arrives as a serialized intent extra, and
 * tells the caller whether anything was received. initData stores that status in the shared view
 * model and header, fetches the detail by the status item id, then observes the detail. Each
 * detail emission restyles the header from the status text and the list's third entry, and turns
 * entries after the second into progress items posted back to the view model. The adapter shares
 * the view model's withdrawRequest, and finish returns its received flag. loadStatus must run
 * before the fetch, because the fetch reads status.itemId.
 */
package com.task.money.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.moneychalo.chalo.R
import com.task.money.data.bean.withdraw.WithdrawDetail
import com.task.money.data.bean.withdraw.WithdrawProgress
import com.task.money.data.bean.withdraw.WithdrawStatus
import com.task.money.databinding.WithdrawDetailBinding
import com.task.money.ui.adapter.WithdrawProgressAdapter
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.state.WithdrawViewModel
import com.task.money.utils.LocaleUtils
import com.task.money.utils.ResourceUtils
import com.task.money.utils.SpanUtils
import lib.basic.AppGlobals
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ext.withRetry
import lib.basic.ext.withViewState
import lib.basic.ui.arch.ArchConfig

class WithdrawProgressActivity : BaseActivity() {

    /**
     * Activity-scoped and lazy; the same instance is handed to the layout through the binding
     * config, so the layout and this class read the same live data.
     */
    private val viewModel: WithdrawViewModel by lazy { getActivityViewModel(WithdrawViewModel::class.java) }

    private val binding: WithdrawDetailBinding by lazy { dataBinding as WithdrawDetailBinding }

    /**
     * Local copy of the status taken from the intent. When it is null, neither when block in
     * observeDetail matches, so no styling is applied and no progress list is built.
     */
    private var status: WithdrawStatus? = null

    override fun getDataBindingConfig(): ArchConfig {
        LocaleUtils.refreshLocale(this)
        // 6 and 5 are the layout's data-binding variable ids
        return ArchConfig(R.layout.activity_withdraw_detail, 6, viewModel)
            .addParam(5, this)
    }

    override fun initData() {
        loadStatus()
        // Passes a null id through when the intent carried no status.
        viewModel.fetchWithdrawDetail(status?.itemId).withViewState(this).withRetry()
        observeDetail()
    }

    private fun loadStatus(){
        // A missing extra yields null, while an extra of another type throws ClassCastException
        // from the cast.
        viewModel.withdrawStatus.value = intent.getSerializableExtra("progress_data") as WithdrawStatus?
        status = viewModel.withdrawStatus.value
        binding.amountText.text = status?.message
        // The status text is compared with localized resource strings, so it only matches when
        // both use the same language. Null or any other value falls to realStatus.
        when (status?.status) {
            getString(R.string.failed) -> {
                binding.dateText.text = SpanUtils.styleWhole(AppGlobals.appContext.getString(R.string.status)+": ",status?.status, R.color.confirm_tip)
            }

            getString(R.string.success) -> {
                binding.dateText.text = SpanUtils.styleWhole(AppGlobals.appContext.getString(R.string.status)+": ",status?.status, R.color.success)
            }

            else -> {
                binding.dateText.text= status?.realStatus(this)
            }
        }
    }

    /**
     * Marks the step as finished with the lightning icon and line colour, and is used only when
     * the third entry's status is -1.
     */
    private fun styleCompletedStep() {
        binding.statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ResourceUtils.getDrawable(R.mipmap.ic_lightning_16_2,this),
            null,
            null,
            null
        )
        binding.statusText.setTextColor(ResourceUtils.getColor(R.color.line_color,this))
        binding.timeText.setTextColor(ResourceUtils.getColor(R.color.line_color,this))
    }

    /**
     * Hides the status icon for a step that has not finished yet.
     */
    private fun stylePendingStep() {
        binding.statusIcon.visibility = View.GONE
        binding.emptyView.setBackgroundColor(ResourceUtils.getColor(R.color.detail_line,this))
        binding.arrowIcon.setImageResource(R.mipmap.mode_a)
    }

    private fun observeDetail() {
        // Branches on the intent status rather than on the fetched detail, which only supplies the
        // list.
        viewModel.withdrawDetail.observe(this) {
            when (status?.status) {
                getString(R.string.failed) -> {
                    // This reads the third entry. A null list or one with fewer than three entries
                    // gives a null third, which takes the else branch.
                    val third = it.list?.getOrNull(2)
                    if (third?.status == -1) {
                        binding.footerView.setBackgroundColor(ResourceUtils.getColor(R.color.confirm_tip))
                        binding.statusIcon.setImageResource(R.mipmap.mode_fail)
                        binding.amountText.setTextColor(ResourceUtils.getColor(R.color.confirm_tip))
                        binding.subtitleText.setTextColor(ResourceUtils.getColor(R.color.line_color))
                        styleCompletedStep()
                    } else {
                        binding.amountText.visibility = View.GONE
                        stylePendingStep()
                    }
                    // The second argument becomes itemStatus on every item: 0 when failed, 2 when
                    // processing and 1 when success.
                    buildProgressList(it, 0)
                }

                getString(R.string.processing) -> {
                    binding.amountText.visibility = View.GONE

                    // A null or short list makes this null, which is not -1, so the pending style is
                    // applied.
                    if (it.list?.getOrNull(2)?.status != -1) {
                        stylePendingStep()
                    }
                    buildProgressList(it, 2)
                }

                getString(R.string.success) -> {
                    val third = it.list?.getOrNull(2)
                    if (third?.status == -1) {
                        binding.footerView.setBackgroundColor(ResourceUtils.getColor(R.color.success))
                        binding.statusIcon.setImageResource(R.mipmap.mode_success)
                        binding.amountText.setTextColor(ResourceUtils.getColor(R.color.success))
                        binding.subtitleText.setTextColor(ResourceUtils.getColor(R.color.line_color))
                        styleCompletedStep()
                    } else {
                        binding.amountText.visibility = View.GONE
                        stylePendingStep()
                    }
                    buildProgressList(it, 1)
                }
            }
        }
    }

    /**
     * For a five-entry list, indexes 2, 3 and 4 become three progress items. A null list posts an
     * empty list.
     */
    private fun buildProgressList(it: WithdrawDetail, itemStatus: Int) {
        var idx = 0
        val progressList = ArrayList<WithdrawProgress>()
        // the first two entries are not shown as progress items
        it.list?.forEach { detail ->
            if (idx++ > 1) {
                val progress = WithdrawProgress()
                progress.title = detail.title
                progress.coin = detail.coin.toString()
                progress.tip = status?.message
                progress.btnStatus = detail.status
                progress.itemStatus = itemStatus
                progress.token = detail.takeToken
                // Every item carries the same item id and message from the intent status, not
                // values from the detail entry.
                progress.id = status?.itemId
                progress.hours = detail.timeHourDuration
                progressList.add(progress)
            }
        }
        viewModel.withdrawProgress.value = progressList
    }

    val adapter by lazy {
        // Built on first access, whether by the layout or by finish.
        WithdrawProgressAdapter(viewModel.withdrawRequest, this)
    }

    val finishClick: ClickBinding = ClickBindingFactory.create {
        finish()
    }

    override fun enableEdgeToEdge(): Boolean = true

    /**
     * The result is always RESULT_OK. should_refresh carries the adapter's received flag, and
     * reading the flag here creates the adapter if nothing else has.
     */
    override fun finish() {
        val intent = Intent()
        intent.putExtra("should_refresh", adapter.received)
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    companion object
}
