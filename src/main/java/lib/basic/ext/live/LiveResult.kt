package lib.basic.ext.live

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
}
