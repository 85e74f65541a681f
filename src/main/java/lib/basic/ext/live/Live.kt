package lib.basic.ext.live

import androidx.lifecycle.MutableLiveData

/**
 * A [MutableLiveData] that may start with a value. Without one nothing is dispatched until the
 * first set.
 */
open class Live<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T?) : super() {
        if (value != null) this.value = value
    }

    /**
     * Throws when no value is set; subclasses may supply a default instead.
     */
    open fun requireValue(): T = value ?: throw IllegalStateException("no value")

    /**
     * Dispatches the current value again, for a value changed in place.
     */
    fun refresh() {
        value = value
    }
}
