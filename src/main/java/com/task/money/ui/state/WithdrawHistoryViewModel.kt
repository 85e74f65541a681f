/*
 * Loads withdrawal history in pages: loadHistory moves its DataHelper to the page chosen by the
 * load-more state, binds the result into history, and marks the load finished when the result
 * arrives.
 */
package com.task.money.ui.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.task.money.data.bean.withdraw.HistoryData
import com.task.money.domain.request.WithdrawRequest
import lib.basic.data.DataHelper
import lib.basic.data.binder.DataBinder
import lib.basic.data.binder.onResult
import lib.basic.ext.bindTo
import lib.basic.ext.live.LiveProgress
import lib.basic.ui.view.list.delegate.LoadMore.LoadMoreState

class WithdrawHistoryViewModel:ViewModel() {

    private val withdrawRequest = WithdrawRequest()

    /**
     * Starts with an empty list, so observers see no rows before the first page arrives.
     */
    var history = LiveProgress<HistoryData>(ArrayList())

    private val dataHelper  = DataHelper()

    fun loadHistory(s: LoadMoreState? = null): DataBinder<List<HistoryData>> {
        val binder = withdrawRequest.getWithdrawHistory(dataHelper.applyState(s).getPage()).bindTo(history,dataHelper.pageInfo())
                .onResult(loadState = { dataHelper.finishLoad() })
                .start(viewModelScope)

        return binder
    }
}
