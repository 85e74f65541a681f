/*
 * Holds Google Pay binding state for the UI and starts the two repository requests that change it.
 * Each public method passes its strings to the repository and routes the result into one
 * LiveResult through bindTo. It then maps the outcome onto a matching boolean flag and launches
 * the chain in viewModelScope. Callers also get the returned DataBinder.
 */
package com.task.money.ui.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.task.money.data.bean.GpBindTestData
import com.task.money.data.repository.GpBindRepository
import lib.basic.data.binder.DataBinder
import lib.basic.ext.bindTo
import lib.basic.ext.live.BooleanLiveData
import lib.basic.ext.live.LiveResult
import lib.basic.data.binder.launchIn
import lib.basic.data.binder.onError

class GpBindViewModel : ViewModel() {

    /**
     * Created on first use, so the repository is built only once a bind or test call runs.
     */
    private val repository: GpBindRepository by lazy {
        GpBindRepository()
    }

    // 绑定结果
    var bindStatus = LiveResult<String>()

    // 绑定测试数据
    var bindData = LiveResult<GpBindTestData>()

    // 绑定状态
    val bindingFlag = BooleanLiveData()

    // 测试状态
    val testingFlag = BooleanLiveData()

    // 解绑状态
    val unbindFlag = BooleanLiveData()

    /**
     * Google Pay 绑定
     */
    fun bindGp(
        param1: String,
        param2: String,
        param3: String,
        param4: String,
        param5: String,
        param6: String,
        param7: String
    ): DataBinder<String> = repository.testGpAccount(param1, param2, param3, param4, param5, param6, param7)
        .bindTo(bindStatus)
        .onError {
            // An error sets the flag to false, so a true left by an earlier success does not
            // survive a failed retry.
            bindingFlag.setValue(false)
        }
        .onStateChanged { state ->
            if (state == LiveResult.LoadState.SUCCESS) {
                // Only the SUCCESS state sets the flag to true; other load states leave it as it
                // was.
                bindingFlag.setValue(true)
            }
        }
        .launchIn(viewModelScope)

    /**
     * Google Pay 绑定测试
     */
    fun testGpBind(
        param1: String,
        param2: String,
        param3: String,
        param4: String,
        param5: String,
        param6: String
    ): DataBinder<GpBindTestData> = repository.getGpBindTest(param1, param2, param3, param4, param5, param6)
        .bindTo(bindData)
        .onError {
            // Same pattern as bindGp, but the outcome goes to testingFlag and the data to
            // bindData.
            testingFlag.setValue(false)
        }
        .onStateChanged { state ->
            if (state == LiveResult.LoadState.SUCCESS) {
                testingFlag.setValue(true)
            }
        }
        .launchIn(viewModelScope)
}
