package lib.basic.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import lib.basic.ui.view.list.delegate.LoadMore

/**
 * A [DataHelper] under the names its callers use, with the dispatcher its pages are fetched on.
 */
class ListDataSource : DataHelper() {

    fun requestPage(state: LoadMore.LoadMoreState?): ListDataSource = also { applyState(state) }

    fun pageNo() = getPage()

    fun dispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun notifyLoaded() = finishLoad()
}
