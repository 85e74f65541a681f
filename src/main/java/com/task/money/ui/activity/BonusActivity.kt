/*
 * A test screen that stores three override strings in AppPrefs. Each button saves one text field's
 * content, shows a toast, and then displays the value read back from AppPrefs in a text view. The
 * binding config attaches DeviceInfoViewModel and the activity itself to the activity_bonus_test
 * layout.
 */
package com.task.money.ui.activity

import com.moneychalo.chalo.R
import com.task.money.databinding.ActivityBonusTestBinding
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.state.DeviceInfoViewModel
import com.task.money.utils.AppPrefs
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ui.arch.ArchConfig
import lib.basic.utils.ToastUtil

class BonusActivity : BaseActivity() {

    /**
     * Created on first access, for example when getDataBindingConfig builds the config.
     */
    private val bonusViewModel: DeviceInfoViewModel by lazy {
        obtainViewModel(DeviceInfoViewModel::class.java)
    }
    /**
     * When invoked, this click handler only shows a restart toast and stores nothing.
     */
    val clickBinding = ClickBindingFactory.create {
        ToastUtil.showToastShort("Please Restart")
    }
    // 6 and 5 are the generated binding variable ids for the view model and the click handler
    override fun getDataBindingConfig(): ArchConfig {
        return ArchConfig(R.layout.activity_bonus_test, 6, bonusViewModel).add(5, this)
    }

    override fun initView() {
        (getDataBinding() as ActivityBonusTestBinding).let {
           it.submitButton.setOnClickListener { view ->
               AppPrefs.setTestCountry(it.amountInput.text.toString())
               ToastUtil.showToastLong("save success")
               // Reading the value back from AppPrefs, rather than from the input field, shows
               // what was actually stored.
               it.noteText.text = AppPrefs.testCountry
           }
            it.confirmButton.setOnClickListener { view ->
                AppPrefs.setTestBucket(it.phoneInput.text.toString())
                ToastUtil.showToastLong("save success")
                it.titleText.text = AppPrefs.testBucket
            }

            it.cancelButton.setOnClickListener { view ->
                AppPrefs.setTestChannel(it.codeInput.text.toString())
                ToastUtil.showToastLong("save success")
                it.hintText.text = AppPrefs.testChannel
            }
        }
    }
}
