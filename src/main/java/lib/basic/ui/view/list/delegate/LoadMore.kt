package lib.basic.ui.view.list.delegate

object LoadMore {
    /**
     * NORMAL: more may come; LOADING: a page is being loaded; END: no more pages; ERROR: the last
     * page failed and a tap on the footer retries it.
     */
    enum class LoadMoreState { NORMAL, LOADING, END, ERROR }
}
