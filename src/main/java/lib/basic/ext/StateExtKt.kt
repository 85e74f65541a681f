/*
 * Extension functions that attach UI behaviour to a Binder. Each one registers callbacks through
 * the Binder's observeState, observeError or observe, then returns the same Binder through also,
 * so the calls can be chained. Load states drive the host's ViewState, a LoadingDialog or a timing
 * callback. Errors become toasts. List results and terminal states drive the refresh and load-more
 * state of scrollable views, which are found by walking the host's view tree. Callbacks with an
 * owner are tied to that LifecycleOwner; withTime and withToast register without one.
 */
package lib.basic.ext

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.moneychalo.chalo.R
import java.util.ArrayDeque
import lib.basic.AppGlobals
import lib.basic.data.binder.Binder
import lib.basic.ext.live.LiveResult
import lib.basic.ui.arch.DataBindingActivity
import lib.basic.ui.arch.DataBindingFragment
import lib.basic.ui.decor.ViewState
import lib.basic.ui.dialog.LoadingDialog
import lib.basic.ui.view.list.SRecycleView
import lib.basic.ui.view.list.delegate.LoadMore
import lib.basic.ui.view.list.swipe.ScrollableView
import lib.basic.utils.ToastUtil

/**
 * Binder 设置 ViewState
 */
fun <T> Binder<T>.withViewState(act: DataBindingActivity): Binder<T> {
    return also {
        // CANCEL is shown as ERROR, so a cancelled request leaves the same screen as a failed one.
        observeState(act, {
            when (it) {
                LiveResult.LoadState.LOADING -> act.setViewState(ViewState.LOADING)
                LiveResult.LoadState.ERROR -> act.setViewState(ViewState.ERROR)
                LiveResult.LoadState.CANCEL -> act.setViewState(ViewState.ERROR)
                LiveResult.LoadState.SUCCESS -> act.setViewState(ViewState.NORMAL)
            }
        })
        // Every SRecycleView under the activity's hostView also gets end/reset and finish
        // handling, not only the page-level ViewState.
        withAllListState(act, act.hostView)
    }
}

fun <T> Binder<T>.withViewState(frag: DataBindingFragment): Binder<T> {
    return also {
        // Same mapping as the activity overload, applied to the fragment's ViewState and hostView.
        observeState(frag, {
            when (it) {
                LiveResult.LoadState.LOADING -> frag.setViewState(ViewState.LOADING)
                LiveResult.LoadState.ERROR -> frag.setViewState(ViewState.ERROR)
                LiveResult.LoadState.CANCEL -> frag.setViewState(ViewState.ERROR)
                LiveResult.LoadState.SUCCESS -> frag.setViewState(ViewState.NORMAL)
            }
        })
        withAllListState(frag, frag.hostView)
    }
}

/**
 * Binder 设置 Toast 请求错误提示
 */
fun <T> Binder<T>.withToast(
    resId: Int = R.string.no_net_toast_tips
): Binder<T> {
    return also {
        observeError {
            // Only code "400" shows the fixed resource text; any other code shows the error's own
            // message.
            when (it.code) {
                "400" -> ToastUtil.showToast(resId)
                else -> ToastUtil.showToastText(it.message)
            }
        }
    }
}

fun <T> Binder<T>.withTime(block: ((Long) -> Unit)): Binder<T> {
    // The start time is shared between the LOADING and SUCCESS callbacks through this closure. For
    // example, LOADING at 1000 ms and SUCCESS at 1250 ms calls block(250). Non-positive durations
    // are not reported.
    var time = 0L
    return also {
        observeState(block = {
            when (it) {
                LiveResult.LoadState.LOADING -> {
                    time = System.currentTimeMillis()
                }
                LiveResult.LoadState.SUCCESS -> {
                    val t = System.currentTimeMillis() - time
                    time = t
                    if (t > 0L) block.invoke(time)
                }
                else -> {
                }
            }
        })
    }
}


private fun <T> Binder<T>.withLoading(
    owner: LifecycleOwner,
    context: Context?
): Binder<T> {
    return also {
        // With a null context no dialog is created, and the Binder is returned without a state
        // observer.
        if (context != null) {
            val loading = LoadingDialog(context)
            // Cancelling the dialog cancels the Binder's request as well.
            loading.setOnCancel { cancelRequest() }
            observeState(owner, {
                // Any state other than LOADING, including ERROR and CANCEL, dismisses the dialog.
                if (it == LiveResult.LoadState.LOADING) loading.show() else loading.dismiss()
            })
        }
    }
}

/**
 * Binder [LoadingDialog]
 */
fun <T> Binder<T>.withLoading(frag: DataBindingFragment): Binder<T> {
    // 所有 List
    withAllListState(frag, frag.hostView)
    // frag.context can be null when the fragment is not attached, in which case only the list
    // handling is added.
    return withLoading(frag, frag.context)
}

fun <T> Binder<T>.withLoading(act: DataBindingActivity): Binder<T> {
    withAllListState(act, act.hostView)
    return withLoading(act, act)
}

fun <T> Binder<T>.withLoading(context: Context): Binder<T> {
    // Any other Context gets no dialog and no list handling; the Binder is returned unchanged.
    if (context is DataBindingActivity)
        withLoading(context)
    return this
}

fun <T> Binder<T>.withLoadingAndToast(frag: DataBindingFragment): Binder<T> {
    return withLoading(frag).withToast()
}

fun <T> Binder<T>.withLoadingAndToast(act: FragmentActivity): Binder<T> {
    // A FragmentActivity resolves to the Context overload, so the dialog appears only when it is a
    // DataBindingActivity at runtime.
    return withLoading(act).withToast()
}

fun <T> Binder<T>.withLoadingAndToast(context: Context): Binder<T> {
    return withLoading(context).withToast()
}

/**
 * 遍历给所有的 [SRecycleView] 添加 No More 数据的状态设置
 * [Binder.observe] 一次返回 size 小于 pageSize 设定为 没有更多数据，需要手动重置
 * [Binder.observeError] 设置 异常回调中
 */
private fun <T> Binder<T>.withAllListState(
    owner: LifecycleOwner,
    hostView: View?
) {
    if (hostView == null) return
    val slice =
        mutableListOf<SRecycleView>() // 存入的 View 类型为具体的 SRecycleView
    // Breadth-first walk of the view tree: the head is read, its children are queued, and only
    // then is it removed.
    with(ArrayDeque<View>().apply { addLast(hostView) }) {
        while (this@with.isNotEmpty()) {
            val root = this@with.first
            when (root) {
                is ViewGroup -> root.forEach {
                    addLast(it)
                }
            }
            (root as? SRecycleView)?.let {
                slice.add(it)
            }
            this@with.pollFirst()
        }
    }
    for (v in slice) {
        // Each found list gets its own observers, bound to the same owner.
        withListState(owner, v)
    }
}

fun <T> Binder<T>.withListState(
    owner: LifecycleOwner,
    view: ScrollableView,
    isLoadMore: Boolean = false
): Binder<T> {
    return also {
        // List size 小于 pageSize 设为 END，否则重置
        observe(owner) { result ->
            (result.first as? List<*>)?.let {
                when {
                    // With pageSize 10, a page of 7 items (or an empty one) marks END; 10 or more
                    // resets. Non-list results leave the state alone.
                    it.size < AppGlobals.getListConfig().pageSize -> view.setState(LoadMore.LoadMoreState.END)
                    else -> view.resetState()
                }
            }
        }
        // 请求 不论何种状态返回 都完成刷新、加载更多
        observeState(owner, {
            // Every non-LOADING state ends the view's refresh or load-more indicator.
            if (it != LiveResult.LoadState.LOADING) {
                view.finish()
            }
        })
        // 异常回调 同样关闭刷新
        observeError(owner, {
            view.finish()
            // Only callers that pass isLoadMore = true get the ERROR load-more footer; otherwise
            // the indicator is just finished.
            if (isLoadMore) view.setState(LoadMore.LoadMoreState.ERROR)
        })
    }
}
