package lib.basic.databinding.trigger

/** Scrolls a list by a distance. The list binding [listen]s with the action. */
class ListScrollByTrigger {
    var action: ((x: Int, y: Int, smooth: Boolean?) -> Unit)? = null
        private set

    fun listen(action: (x: Int, y: Int, smooth: Boolean?) -> Unit) {
        this.action = action
    }
}
