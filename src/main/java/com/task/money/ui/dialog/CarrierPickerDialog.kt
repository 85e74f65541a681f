/*
 * Shows a bottom sheet listing withdrawal carriers and reports the one the user taps through an
 * OnCarrierSelectListener. The binding's model is this fragment, so the layout reaches adapter and
 * itemClick. A tap looks up the carrier at that position in carrierItems, passes it to the
 * listener and closes the sheet.
 */
package com.task.money.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.moneychalo.chalo.R
import com.task.money.data.bean.withdraw.WithDrawPage
import com.task.money.databinding.DialogSeleteCarrierBinding
import com.task.money.ui.adapter.CarrierItemAdapter
import lib.basic.databinding.onbind.BindingListener
import lib.basic.databinding.onbind.ClickBindingFactory

class CarrierPickerDialog(
    private val carriers: List<WithDrawPage.Carrier>?,
    private val selectedCarrier: WithDrawPage.Carrier?,
) : BottomSheetDialogFragment() {

    /**
     * The no-argument form leaves both values null, so a tap reports nothing but still closes the
     * sheet.
     */
    constructor() : this(null, null)

    interface OnCarrierSelectListener {
        fun onCarrierSelect(carrier: WithDrawPage.Carrier)
    }

    private var carrierListener: OnCarrierSelectListener? = null
    private var binding: DialogSeleteCarrierBinding? = null

    val carrierItems = carriers
    val adapter = CarrierItemAdapter(null, selectedCarrier)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSeleteCarrierBinding.inflate(layoutInflater)
        binding?.setModel(this)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = dialog?.window?.attributes
        // Dims the screen behind the sheet to 90 percent.
        params?.dimAmount = 0.9f
        dialog?.window?.attributes = params
    }

    /**
     * The carrier is looked up only when both the list and the entry at the tapped position are
     * non-null; dismiss runs either way.
     */
    val itemClick: BindingListener = ClickBindingFactory.ItemClick.onItemClick { _, position ->
        carrierItems?.get(position)?.let { carrierListener?.onCarrierSelect(it) }
        dismiss()
    }

    /**
     * carrierListener is read at click time, so a listener set after the sheet is shown still
     * receives later taps.
     */
    fun setOnCarrierSelectListener(listener: OnCarrierSelectListener): CarrierPickerDialog {
        carrierListener = listener
        return this
    }

    companion object
}
