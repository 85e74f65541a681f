@file:JvmName("FlowExtKt")

package lib.basic.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import lib.basic.data.binder.DataBinder
import lib.basic.data.binder.launchOn
import lib.basic.ext.live.LiveResult.LoadState
import lib.basic.ui.view.list.swipe.ScrollableView

/**
 * A binder that writes each value of the flow into [live].
 */
fun <T> Flow<T?>.collectTo(live: MutableLiveData<T>): DataBinder<T> = DataBinder(this, live) { live.value = it }

@JvmName("collectToOf")
fun <T> collectTo(flow: Flow<T?>, live: MutableLiveData<T>): DataBinder<T> = flow.collectTo(live)

fun <T> Flow<T?>.collectInto(live: MutableLiveData<T>): DataBinder<T> = collectTo(live)

fun <T> Flow<T?>.collectIntoOn(live: MutableLiveData<T>, dispatcher: CoroutineDispatcher): DataBinder<T> =
    collectTo(live).launchOn(dispatcher)

fun <T> Flow<T?>.bindTo(live: MutableLiveData<T>): DataBinder<T> = collectTo(live)

fun <T> Flow<T?>.bindLive(live: MutableLiveData<T>): DataBinder<T> = collectTo(live)

@JvmName("bindLiveOf")
fun <T> bindLive(flow: Flow<T?>, live: MutableLiveData<T>): DataBinder<T> = flow.collectTo(live)

fun <T> Flow<T?>.toLive(live: MutableLiveData<T>): DataBinder<T> = collectTo(live)

fun <T> Flow<T?>.toLiveWith(live: MutableLiveData<T>): DataBinder<T> = collectTo(live)

fun <T> Flow<T?>.map(live: MutableLiveData<T>): DataBinder<T> = collectTo(live)

fun <T> Flow<T?>.resultFlow(live: MutableLiveData<T>): DataBinder<T> = collectTo(live)

/**
 * Page [page] of a list: page 1 replaces the list in [live], later pages are appended to it.
 */
fun <E> Flow<List<E>?>.bindTo(live: MutableLiveData<List<E>>, page: Int): DataBinder<List<E>> =
    pageInto(live, page > 1).also { it.page = page }

fun <E> Flow<List<E>?>.bindList(live: MutableLiveData<List<E>>, isRefresh: Boolean): DataBinder<List<E>> =
    pageInto(live, !isRefresh)

private fun <E> Flow<List<E>?>.pageInto(live: MutableLiveData<List<E>>, append: Boolean): DataBinder<List<E>> =
    DataBinder(this, live) { live.value = if (append) live.value.orEmpty() + it else it }

/**
 * A binder whose values go only to its own observers.
 */
fun <T> Flow<T?>.toBinder(): DataBinder<T> = DataBinder(this)

fun <T> Flow<T?>.asBinder(): DataBinder<T> = toBinder()

fun <T> Flow<T?>.asResult(): DataBinder<T> = toBinder()

fun <T> Flow<T?>.asLive(): DataBinder<T> = toBinder()

fun <T> Flow<T?>.asFlow(): DataBinder<T> = toBinder()

fun <T> Flow<T?>.toLive(): DataBinder<T> = toBinder()

fun <T> Flow<T?>.toLiveResult(): DataBinder<T> = toBinder()

fun <T> Flow<T?>.toResultFlow(): DataBinder<T> = toBinder()

fun <T> Flow<T?>.toNetResult(): DataBinder<T> = toBinder()

fun <T> Flow<T?>.withResult(): DataBinder<T> = toBinder()

fun <T> DataBinder<T>.bindTo(scope: CoroutineScope): DataBinder<T> = bind(scope)

/**
 * Runs the flow again in the scope of its last run.
 */
fun <T> DataBinder<T>.retry(): DataBinder<T> = reload()

fun <T> DataBinder<T>.start(): DataBinder<T> = reload()

fun <T> DataBinder<T>.execute(): DataBinder<T> = reload()

/**
 * Starts the binder unless it already runs.
 */
fun <T> DataBinder<T>.subscribe(): DataBinder<T> = if (started) this else reload()

fun <T> DataBinder<T>.withPageIndex(): DataBinder<T> = subscribe()

fun <T> DataBinder<T>.withLoadingDialog(): DataBinder<T> = subscribe()

fun <T> DataBinder<T>.withLoadingState(): DataBinder<T> = subscribe()

/**
 * A failed run is run once more.
 */
fun <T> DataBinder<T>.withRetry(): DataBinder<T> {
    var retried = false
    return observeError {
        if (!retried) {
            retried = true
            reload()
        }
    }
}

fun <T> onLoaded(binder: DataBinder<T>, block: (LoadState) -> Unit): DataBinder<T> = binder.onLoaded(block)

fun <T> bindSwipe(binder: DataBinder<T>, owner: LifecycleOwner, view: ScrollableView, isLoadMore: Boolean): DataBinder<T> =
    binder.withListState(owner, view, isLoadMore)
