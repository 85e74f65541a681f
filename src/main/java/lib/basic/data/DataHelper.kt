package lib.basic.data

import lib.basic.ui.view.list.delegate.LoadMore

/**
 * Paging of a list request: the first load and a refresh ask for page 1, a load-more for the page
 * after the last one that loaded. [finishLoad] marks the asked page as loaded, so a failed page is
 * asked for again.
 */
open class DataHelper {

    private var page = 1

    private var loadedPage = 0

    fun applyState(state: LoadMore.LoadMoreState?): DataHelper = also {
        page = if (state == null) 1 else loadedPage + 1
    }

    fun getPage() = page

    /**
     * The page to bind the reply as: page 1 replaces the list, later pages are appended.
     */
    fun pageInfo() = page

    fun finishLoad() {
        loadedPage = page
    }
}
