package lib.basic.databinding.trigger

/** Scrolls a list to its last row. The list binding [listen]s with the action. */
class ListToBottomTrigger {
    var action: ((smooth: Boolean?) -> Unit)? = null
        private set

    fun listen(action: (smooth: Boolean?) -> Unit) {
        this.action = action
    }
}
