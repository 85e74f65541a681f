/*
 * Shows the diamond rules in a dialog that cannot be cancelled, reading them from the remote
 * LiveData of the host MainActivity's view model. If no rules data exists when the view is
 * created, the list is hidden and a loading icon and hint are shown instead. An observer waits for
 * the first value whose content is non-null, then swaps to the list and unregisters itself.
 * onDestroyView also removes that observer, because it is bound to the activity's lifecycle rather
 * than the view's.
 */
package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.moneychalo.chalo.R
import com.task.money.data.bean.RemoteBean
import com.task.money.data.bean.getContent
import com.task.money.databinding.DialogDiamondRulesBinding
import com.task.money.ui.activity.MainActivity
import com.task.money.ui.adapter.DiamondRuleAdapter
import com.task.money.utils.ResourceUtils
import lib.basic.databinding.binding.RecycleViewBinding

class DiamondRulesDialog : AppCompatDialogFragment() {

    private var binding: DialogDiamondRulesBinding? = null


    val adapter by lazy { DiamondRuleAdapter() }

    /**
     * The cast throws if the host activity is not MainActivity.
     */
    val liveData by lazy { (activity as MainActivity).viewModel.remote }

    /**
     * Computed once, on first access, so later LiveData updates do not change it.
     */
    val rulesContent by lazy {
        liveData.getValue()?.diamond_rules?.rules?.data?.getContent()
    }

    private val observer = object : Observer<RemoteBean> {
        override fun onChanged(value: RemoteBean) {
            // Values with null content are ignored and the observer stays registered for a later
            // update.
            val data = value?.diamond_rules?.rules?.data?.getContent() ?: return

            // Unregisters after the first usable value, so the list is bound only once.
            liveData.removeObserver(this)

            binding?.ruleDesc?.isVisible = false

            binding?.ruleIcon?.isVisible = false

            binding?.rulesList?.apply {
                isVisible = true
                RecycleViewBinding.setAdapter(this, this@DiamondRulesDialog.adapter, null, data, null, null, null)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogDiamondRulesBinding.inflate(layoutInflater)
        binding?.dialog = this
        return binding?.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(v.context, R.color.transparent)))
        dialog?.setCancelable(false)

        // This checks data, not its content, so if data exists but its content is null, no loading
        // state is shown while the observer keeps waiting.
        val remoteBean = liveData.getValue()?.diamond_rules?.rules?.data
        if (remoteBean == null) {
            // INVISIBLE keeps the list's layout space while loading.
            binding?.rulesList?.visibility = View.INVISIBLE

            binding?.ruleIcon?.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_loading))

            binding?.ruleDesc?.text = context?.getString(R.string.sr_list_header_hint_loading)
        }

        // LiveData delivers its current value as soon as the observer becomes active, so rules
        // that are already loaded appear at once.
        liveData.observe(activity as MainActivity, observer)
    }

    override fun onDestroyView() {
        liveData.removeObserver(observer)
        super.onDestroyView()
    }

    companion object
}
