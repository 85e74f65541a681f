/*
 * Base fragment that inflates a data-binding layout described by an ArchConfig, wraps it in a
 * DecorView with optional error and loading views, and calls subclass hooks in a fixed order.
 * onCreate calls initData. onCreateView builds the decor once per view lifecycle, reapplies the
 * stored view state, then calls initObserver and initView. onResume calls preload. The load hook
 * init(Boolean) passes through a one-minute throttle, from onCreateView or, when isLazyLoad is
 * true, from every onResume.
 */
package lib.basic.ui.arch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import lib.basic.ui.decor.DecorContentView
import lib.basic.ui.decor.DecorView
import lib.basic.ui.decor.ErrorViewEx
import lib.basic.ui.decor.ViewState

abstract class DataBindingFragment : Fragment() {
    /**
     * Set in onAttach by a cast that throws if the host is not an AppCompatActivity; nothing
     * clears it.
     */
    protected var mActivity: AppCompatActivity? = null

    private var decorView: DecorView? = null

    private var mBinding: ViewDataBinding? = null

    /**
     * Epoch milliseconds of the last init(Boolean) run; starting at 0 lets the first check pass.
     */
    private var lastReqTime = 0L

    /**
     * Survives onDestroyView, so onCreateView can reapply it to a rebuilt decor view.
     */
    private var viewState: ViewState? = null

    /**
     * Null is ignored, so a stored state is never cleared; a value set before the view exists is
     * only stored until onCreateView applies it.
     */
    fun setViewState(value: ViewState?) {
        value?.apply {
            decorView?.viewState = this
            viewState = this
        }
    }

    /**
     * Cleared after the first passing check, so init(Boolean) receives true once per fragment
     * instance.
     */
    private var firstInit = true

    private var lazyReq = true

    val hostView: View?
        get() = decorView

    protected open fun getBinding(): ViewDataBinding? {
        return mBinding
    }

    protected abstract fun getDataBindingConfig(): ArchConfig

    protected abstract fun initData()

    protected abstract fun preload()

    open fun initObserver() {}

    protected abstract fun init(firstInit: Boolean)

    protected open fun initView() {}

    protected open fun onRetryClick() {}

    protected open fun hasTitle() = false

    open fun isLazyLoad() = false

    /**
     * The default inflates the binding layout here; an override that skips super leaves getBinding
     * returning null.
     */
    protected open fun createDecorView(inflater: LayoutInflater, container: ViewGroup?): DecorView {
        return DecorView.create(requireContext()) {
            val dv = DecorContentView(requireContext())
            dv.setReplaceView(getBindingView(inflater, container))
            dv.setHasTitle(hasTitle())
            contentView = dv
            setUpErrorView = createErrorView()
            setUpLoadingView = createLoadingView()
        }
    }

    open fun createLoadingView(): View? {
        return null
    }

    open fun createErrorView(): ErrorViewEx? {
        return null
    }

    // Loads data only when visible and at least a minute has passed since the last request
    fun init() {
        // Example: a resume 30000 ms after the last load gives false, so init(Boolean) is skipped.
        lazyReq = System.currentTimeMillis() - lastReqTime > 60000L
        if (userVisibleHint && lazyReq) {
            init(firstInit)
            // Stamped after the hook returns, so a slow init(Boolean) pushes the next window
            // later.
            lastReqTime = System.currentTimeMillis()
            firstInit = false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The decor view is built once per view lifecycle; later calls return it as is,
        // skipping initObserver, the load check and initView.
        if (decorView != null) {
            return decorView
        }
        // When isLazyLoad is false the load check runs once here; otherwise onResume runs it on every
        // resume.
        if (!isLazyLoad()) {
            // Runs before the binding is inflated, so getBinding returns null during this call.
            init()
        }
        initDecorView(inflater, container)
        setViewState(viewState)
        // The screens' observers read their binding, so they are set once the layout is inflated.
        initObserver()
        initView()
        return decorView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding?.unbind()
        // Clearing decorView lets the next onCreateView rebuild instead of returning the old view.
        mBinding = null
        decorView = null
    }

    override fun onResume() {
        super.onResume()
        // Not throttled, unlike the gated init() below.
        preload()
        if (isLazyLoad()) {
            init()
        }
    }

    private fun getBindingView(inflater: LayoutInflater, container: ViewGroup?): View {
        val dataBindingConfig = getDataBindingConfig()
        val layoutId = dataBindingConfig.getLayoutId()
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
        // Ties binding observers to the view lifecycle so they stop at onDestroyView.
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.setVariable(dataBindingConfig.getVariableId(), dataBindingConfig.getValue())
        // Extra variables are applied after the main one, so an entry with the same id replaces
        // it.
        dataBindingConfig.getBindingParams().run {
            var i = 0
            while (i < size()) {
                binding.setVariable(keyAt(i), valueAt(i))
                i++
            }
        }
        mBinding = binding
        return binding.root
    }

    private fun initDecorView(inflater: LayoutInflater, container: ViewGroup?) {
        decorView = createDecorView(inflater, container)
        decorView?.setErrorClickListener { onRetryClick() }
    }
}
