package lib.basic.data.binder

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import lib.basic.ext.live.LiveResult
import lib.basic.ext.runOnMainThread
import lib.basic.ext.live.LiveResult.LoadState

typealias Binder<T> = DataBinder<T>

/**
 * Binds a request [Flow] to the screen: each run collects the flow on [dispatcher] and delivers on
 * the main thread: LOADING, then each non-null value (into the bound LiveData through [sink]),
 * then SUCCESS when the flow completes, ERROR (with a [ResultError]) when it fails, or CANCEL when
 * the run is cancelled.
 * A run starts once a scope is given ([start], [bind], ...); [reload] runs the flow again.
 */
class DataBinder<T> internal constructor(
    private val flow: Flow<T?>,
    private val live: MutableLiveData<*>? = null,
    private val sink: (T) -> Unit = {}
) {
    private val state = MutableLiveData<LoadState>()
    private val error = MutableLiveData<ResultError>()
    private val result = MutableLiveData<Pair<T, Int>>()

    private var scope: CoroutineScope? = null
    internal var dispatcher: CoroutineDispatcher = Dispatchers.Main
    internal var page = 1
    private var job: Job? = null

    internal fun scopeTo(scope: CoroutineScope): DataBinder<T> = also { this.scope = scope }

    internal val started get() = job != null

    internal fun launch(scope: CoroutineScope): DataBinder<T> {
        this.scope = scope
        job?.cancel()
        job = scope.launch(Dispatchers.Main.immediate) {
            setState(LoadState.LOADING)
            try {
                flow.flowOn(dispatcher).collect { value ->
                    value?.let {
                        sink(it)
                        result.value = it to page
                    }
                }
                setState(LoadState.SUCCESS)
            } catch (e: CancellationException) {
                // A run replaced by a newer one stays silent.
                if (job === coroutineContext.job) setState(LoadState.CANCEL)
                throw e
            } catch (e: Throwable) {
                error.value = e as? ResultError ?: ResultError("-1", e.message, e)
                setState(LoadState.ERROR)
            }
        }
        return this
    }

    private fun setState(loadState: LoadState) {
        (live as? LiveResult<*>)?.setState(loadState)
        state.value = loadState
    }

    /**
     * Runs the flow again in the scope of the last run (GlobalScope if it never ran).
     */
    fun reload(): DataBinder<T> = launch(scope ?: GlobalScope)

    fun cancelRequest() {
        job?.cancel()
    }

    fun start(scope: CoroutineScope) = launch(scope)

    fun bind(scope: CoroutineScope) = launch(scope)

    fun bindIn(scope: CoroutineScope) = launch(scope)

    fun bind(owner: LifecycleOwner) = launch(owner.lifecycleScope)

    /** Observers may be added from any thread (view models set requests up on sub threads). */
    fun observeState(owner: LifecycleOwner? = null, block: (LoadState) -> Unit): DataBinder<T> = also {
        onMain { if (owner == null) state.observeForever(block) else state.observe(owner, block) }
    }

    fun observeError(owner: LifecycleOwner? = null, block: (ResultError) -> Unit): DataBinder<T> = also {
        onMain { if (owner == null) error.observeForever(block) else error.observe(owner, block) }
    }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else runOnMainThread(block)
    }

    /**
     * [block] gets each loaded value with the page it was loaded for.
     */
    fun observe(owner: LifecycleOwner, block: (Pair<T, Int>) -> Unit): DataBinder<T> = also {
        result.observe(owner, block)
    }

    fun onStateChanged(block: (LoadState) -> Unit) = observeState(block = block)

    fun onState(stateCallback: (LoadState) -> Unit) = observeState(block = stateCallback)

    fun onLoaded(block: (LoadState) -> Unit) = observeState(block = block)

    fun withCallback(block: (LoadState) -> Unit) = observeState(block = block)

    fun bind(loadListener: (LoadState) -> Unit) = observeState(block = loadListener)

    fun onNetResult(block: (ResultError) -> Unit) = observeError(block = block)

    /**
     * [block] runs when a run succeeds.
     */
    fun withResultCallback(block: () -> Unit) = observeState { if (it == LoadState.SUCCESS) block() }

    /**
     * The callbacks of the Java-style loading API; errors give the code as a number (-1 when it is
     * not one).
     */
    interface IFlowCollector<T> {
        fun onStart()
        fun onSuccess(data: T)
        fun onFailure(error: String?, errorCode: Int)
        fun onResult(result: T)
    }

    companion object {
        /**
         * A binder for [flow] that writes into [live] and reports to [collector].
         */
        @JvmStatic
        fun <T> load(flow: Flow<T?>, live: MutableLiveData<T>?, collector: IFlowCollector<T>?): DataBinder<T> {
            val binder = DataBinder(flow, live) { live?.value = it }
            if (collector != null) {
                binder.observeState { if (it == LoadState.LOADING) collector.onStart() }
                binder.onMain {
                    binder.result.observeForever {
                        collector.onResult(it.first)
                        collector.onSuccess(it.first)
                    }
                }
                binder.observeError { collector.onFailure(it.message, it.code.toIntOrNull() ?: -1) }
            }
            return binder
        }

        @JvmStatic
        fun <T> bind(binder: DataBinder<T>, scope: CoroutineScope, dispatcher: CoroutineDispatcher?): DataBinder<T> {
            dispatcher?.let { binder.dispatcher = it }
            return binder.launch(scope)
        }

        @JvmStatic
        fun <T> bind(binder: DataBinder<T>, owner: LifecycleOwner, dispatcher: CoroutineDispatcher?) =
            bind(binder, owner.lifecycleScope, dispatcher)
    }
}
