package lib.basic.ext.live

import androidx.lifecycle.LifecycleOwner

/**
 * The value of a request together with the state of its last load.
 */
open class LiveResult<T> : Live<T> {
    constructor() : super()
    constructor(value: T?) : super(value)

    enum class LoadState { LOADING, SUCCESS, ERROR, CANCEL }

    private var state: LoadState? = null

    fun getState(): LoadState? = state

    fun setState(state: LoadState) {
        this.state = state
    }

    /**
     * Observes the values with [owner]'s lifecycle, skipping nulls.
     */
    fun observeNonNull(owner: LifecycleOwner, block: (T) -> Unit) = observeData(owner, block)

    fun observeValue(owner: LifecycleOwner, block: (T) -> Unit) = observeData(owner, block)
}
