package lib.basic.databinding.trigger

/** Ends a list's refresh, first scrolling it to the top when toTop is set. The list binding [listen]s with the action. */
class ListRefreshTrigger {
    var action: ((smoothScroll: Boolean?, toTop: Boolean) -> Unit)? = null
        private set

    fun listen(action: (smoothScroll: Boolean?, toTop: Boolean) -> Unit) {
        this.action = action
    }
}
