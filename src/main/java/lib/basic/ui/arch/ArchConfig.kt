package lib.basic.ui.arch

import android.util.SparseArray

/**
 * What a data-binding screen inflates: the layout, its main variable, and further variables by id.
 */
class ArchConfig(private val layoutId: Int, private val variableId: Int, private val value: Any?) {

    private val bindingParams = SparseArray<Any>()

    fun getLayoutId() = layoutId

    fun getVariableId() = variableId

    fun getValue() = value

    fun getBindingParams() = bindingParams

    fun addParam(variableId: Int, value: Any): ArchConfig = also { bindingParams.put(variableId, value) }

    fun bind(variableId: Int, value: Any) = addParam(variableId, value)

    fun add(variableId: Int, value: Any) = addParam(variableId, value)

    fun addVariable(variableId: Int, value: Any) = addParam(variableId, value)

    fun addBindingParam(variableId: Int, value: Any) = addParam(variableId, value)
}
