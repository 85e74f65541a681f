package lib.basic.databinding.trigger

/** Scrolls a list to a position. The list binding [listen]s with the action. */
class ListScrollToPositionTrigger {
    var action: ((position: Int, smooth: Boolean?) -> Unit)? = null
        private set

    fun listen(action: (position: Int, smooth: Boolean?) -> Unit) {
        this.action = action
    }
}
