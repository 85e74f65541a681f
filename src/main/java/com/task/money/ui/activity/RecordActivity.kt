/*
 * Lists the user's withdrawal history with paged loading and lets the user open a progress screen
 * for items that have details. Two tip texts arrive with the launching intent. They are passed on
 * to the progress screen, and once the history is non-empty they decide whether the count and time
 * views appear. The progress screen is started for a result, and its should_refresh flag is kept
 * in shouldRefresh. Every finish() hands that flag back to whoever opened this screen.
 */
package com.task.money.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.moneychalo.chalo.R
import com.task.money.data.bean.withdraw.HistoryData
import com.task.money.data.bean.withdraw.WithdrawStatus
import com.task.money.databinding.RecordBinding
import com.task.money.report.TaskEventTracker
import com.task.money.constants.SessionState
import com.task.money.ui.adapter.RecordListAdapter
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.state.WithdrawHistoryViewModel
import com.task.money.utils.LocaleUtils
import lib.basic.databinding.onbind.BindingListener
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.databinding.onbind.OnLoadMoreBinding
import lib.basic.ext.live.LiveResult
import lib.basic.ext.subscribe
import lib.basic.ext.withListState
import lib.basic.ext.withViewState
import lib.basic.ui.arch.ArchConfig
import lib.basic.ui.view.list.delegate.LoadMore
import lib.basic.ui.view.list.swipe.ScrollableView

class RecordActivity : BaseActivity() {

    private val stateViewModel: WithdrawHistoryViewModel by lazy {
        activityViewModel(WithdrawHistoryViewModel::class.java)
    }

    override fun isSwipeEnabled(): Boolean {
        return true
    }

    override fun getDataBindingConfig(): ArchConfig {
        LocaleUtils.refreshLocale(this)
        return ArchConfig(R.layout.activity_record, 6, stateViewModel).bind(5, this)
    }

    companion object {
        /**
         * This code ties onActivityResult to the progress screen launched in
         * startWithdrawProgress.
         */
        private const val REQUEST_CODE_WITHDRAW_PROGRESS = 10000
    }

    val recordBinding: RecordBinding by lazy { mBinding as RecordBinding }

    /**
     * 关闭监听
     */
    val closeButton: ClickBinding = ClickBindingFactory.create {
        // Goes through the overridden finish, so the refresh flag is still returned.
        finish()
    }

    /**
     * 记录列表监听
     */
    val listBinding: OnLoadMoreBinding =
        ClickBindingFactory.ListEvent.onLoadMore { swipeView: ScrollableView, state: LoadMore.LoadMoreState ->
            stateViewModel.loadHistory(state)
                .withListState(this, swipeView, true)
        }

    /**
     * 记录列表
     */
    val adapter: RecordListAdapter by lazy {
        // The item click handler reads rows from this adapter by position.
        RecordListAdapter()
    }

    /**
     * 记录列表项点击监听，用于跳转到提现进度页面
     */
    val itemClickBinding: BindingListener = ClickBindingFactory.ItemClick.onItemClick { _: View?, position: Int ->
        val item: HistoryData? = adapter.getItem(position)
        // Only items whose hasDetail is exactly 1 open the progress screen. A null item, a null
        // hasDetail or any other value is ignored.
        item?.hasDetail?.takeIf { it == 1 }?.let {
            TaskEventTracker.trackWithdrawDetailClick()
            startWithdrawProgress(adapter.getItem(position))
        }
    }

    val tip1 = LiveResult<String>()
    val tip2 = LiveResult<String>()

    /**
     * 跳转到提现进度页面
     */
    private fun startWithdrawProgress(history: HistoryData?) {
        // A null history leaves itemId and amount null. Missing tips become empty strings.
        val status = WithdrawStatus().apply {
            itemId = history?.itemId
            tip1 = this@RecordActivity.tip1.value ?: ""
            tip2 = this@RecordActivity.tip2.value ?: ""
            amount = history?.realAmount
            val statusValue = history?.status
            // The status is compared with localized strings in order: exact success, then exact
            // processing, then any status containing the failed text. For example, a status of
            // "<failed text> timeout" sets status to the plain failed text and message to the
            // withdraw text plus " <failed text> timeout". If no case matches, status and message
            // keep the WithdrawStatus defaults.
            when {
                statusValue == getString(R.string.success) -> {
                    status = statusValue
                    message = getString(R.string.withdraw_success)
                }
                statusValue == getString(R.string.processing) -> {
                    status = statusValue
                    // The processing message ends with a space and the current
                    // SessionState.secondaryId.
                    message = getString(R.string.call_service) + " " + SessionState.secondaryId
                }
                statusValue?.contains(getString(R.string.failed)) == true -> {
                    status = getString(R.string.failed)
                    message = getString(R.string.withdraw) + " " + statusValue
                }
            }
        }
        with(Intent(this, WithdrawProgressActivity::class.java)) {
            putExtra("progress_data", status)
            // Started for a result so that onActivityResult can pick up should_refresh.
            startActivityForResult(this, REQUEST_CODE_WITHDRAW_PROGRESS)
        }
    }

    /**
     * Stays false unless the progress screen reports true. It is sent back to the caller on
     * finish.
     */
    private var shouldRefresh = false

    override fun finish() {
        // Every call to finish returns RESULT_OK, even when nothing changed, with the flag set to
        // true or false.
        setResult(RESULT_OK, Intent().apply {
            putExtra("should_refresh", shouldRefresh)
        })
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_WITHDRAW_PROGRESS) {
            // Each result overwrites the flag, so a later result of false clears an earlier true.
            // A missing extra or a null intent gives false.
            shouldRefresh = data?.getBooleanExtra("should_refresh", false) ?: false
        }
    }

    override fun initView() {
        // tip1 may stay null, while tip2 falls back to "". Both count as empty in the visibility
        // checks.
        tip1.value = intent.getStringExtra("tip1")
        tip2.value = intent.getStringExtra("tip2") ?: ""

        // This is the first page load. It is tied to the screen's view state, and later pages come
        // from listBinding.
        stateViewModel.loadHistory().withViewState(this).subscribe()
        stateViewModel.history.observeNonNull(this) { listData: List<HistoryData> ->
            if (listData.isNotEmpty()) {
                if (!TextUtils.isEmpty(tip1.value)) {
                    recordBinding.countView.visibility = View.VISIBLE
                }
                if (!TextUtils.isEmpty(tip2.value)) {
                    recordBinding.timeView.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onInit() {
        // Records one history-entry event when the screen initializes.
        TaskEventTracker.trackHistoryEnter()
    }
}
