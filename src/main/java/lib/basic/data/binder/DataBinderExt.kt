package lib.basic.data.binder

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import lib.basic.ext.live.LiveResult.LoadState
import lib.basic.ext.withLoading

fun <T> launch(binder: DataBinder<T>, scope: CoroutineScope): DataBinder<T> = binder.launch(scope)

fun <T> DataBinder<T>.launchIn(scope: CoroutineScope): DataBinder<T> = launch(scope)

fun <T> DataBinder<T>.launchIO(scope: CoroutineScope): DataBinder<T> = launchOn(Dispatchers.IO).launch(scope)

/**
 * Runs the flow on [dispatcher]; the binder starts later.
 */
fun <T> DataBinder<T>.launchOn(dispatcher: CoroutineDispatcher): DataBinder<T> = also { it.dispatcher = dispatcher }

/**
 * Starts at once, outside any screen's lifetime, with the flow on [dispatcher].
 */
fun <T> DataBinder<T>.collect(dispatcher: CoroutineDispatcher): DataBinder<T> = launchOn(dispatcher).launch(GlobalScope)

fun <T> DataBinder<T>.bindLifecycle(owner: LifecycleOwner): DataBinder<T> = launch(owner.lifecycleScope)

/**
 * Runs in [scope] once started; the binder starts later.
 */
fun <T> DataBinder<T>.withScope(scope: CoroutineScope): DataBinder<T> = scopeTo(scope)

/**
 * Runs with [owner]'s lifetime once started; the binder starts later.
 */
fun <T> DataBinder<T>.observe(owner: LifecycleOwner): DataBinder<T> = scopeTo(owner.lifecycleScope)

fun <T> DataBinder<T>.observe(block: (LoadState) -> Unit): DataBinder<T> = observeState(block = block)

fun <T> DataBinder<T>.onLoadState(doOnLoad: (LoadState) -> Unit): DataBinder<T> = observeState(block = doOnLoad)

fun <T> DataBinder<T>.onSuc(block: (LoadState) -> Unit): DataBinder<T> = observeState(block = block)

fun <T> DataBinder<T>.onError(block: (ResultError) -> Unit): DataBinder<T> = observeError(block = block)

fun <T> DataBinder<T>.fail(block: (ResultError) -> Unit): DataBinder<T> = observeError(block = block)

/**
 * [loadState] gets SUCCESS when a run succeeds, [block] the error of a failed run.
 */
fun <T> DataBinder<T>.onResult(
    loadState: ((LoadState) -> Unit)? = null,
    block: ((ResultError) -> Unit)? = null
): DataBinder<T> {
    loadState?.let { observeState { state -> if (state == LoadState.SUCCESS) it(state) } }
    block?.let { observeError(block = it) }
    return this
}
/**
 * A loading dialog over [fragment]'s activity while the request runs (see lib.basic.ext.withLoading);
 * a request not started yet runs for the fragment's lifetime.
 */
fun <T> DataBinder<T>.withLoading(fragment: Fragment): DataBinder<T> =
    (if (started) this else bind(fragment)).withLoading(fragment.requireContext())
