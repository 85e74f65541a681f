package lib.basic.ui.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import lib.basic.ext.WindowKt
import lib.basic.ui.decor.DecorContentView
import lib.basic.ui.decor.DecorView
import lib.basic.ui.decor.ErrorViewEx
import lib.basic.ui.decor.ViewState

typealias DataBindingActivity = ArchActivity

/**
 * The activity twin of [DataBindingFragment]: the layout of [getDataBindingConfig] inside a
 * [DecorView] that shows loading and error states, a tap on the error page calling
 * [onRetryClick]. onCreate runs initParam, initView, initObserver, onInit, initData and onDataReady
 * in that order, once the binding exists; each resume calls [onShow].
 */
abstract class ArchActivity : AppCompatActivity() {

    private var decorView: DecorView? = null

    protected var mBinding: ViewDataBinding? = null

    private val viewModelProvider by lazy { ViewModelProvider(this) }

    val hostView: View?
        get() = decorView

    protected abstract fun getDataBindingConfig(): ArchConfig

    protected open fun initParam() {}

    protected open fun initView() {}

    protected open fun initObserver() {}

    protected open fun onInit() {}

    protected open fun initData() {}

    protected open fun onDataReady() {}

    protected open fun onShow() {}

    protected open fun loadData() {}

    protected open fun onRetryClick() {}

    protected open fun hasTitle() = false

    /**
     * Edge-to-edge screens, like immersive ones, draw under a transparent status bar.
     */
    protected open fun enableEdgeToEdge() = false

    /**
     * Screens with swipe-to-refresh lists say so; the base adds no gesture of its own.
     */
    open fun isSwipeEnabled() = false

    open fun createLoadingView(): View? = null

    open fun createErrorView(): ErrorViewEx? = null

    fun getDataBinding(): ViewDataBinding? = mBinding

    fun obtainBinding() = getDataBinding()

    val dataBinding: ViewDataBinding?
        @JvmName("dataBinding") get() = mBinding

    fun <T : ViewModel> obtainViewModel(cls: Class<T>): T = viewModelProvider[cls]

    fun <T : ViewModel> activityViewModel(cls: Class<T>): T = obtainViewModel(cls)

    fun setViewState(state: ViewState) {
        decorView?.viewState = state
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isImmersive || enableEdgeToEdge()) WindowKt.flatStatusBar(window)
        val decor = DecorView.create(this) {
            val dv = DecorContentView(this@ArchActivity)
            dv.setReplaceView(getBindingView())
            dv.setHasTitle(hasTitle())
            contentView = dv
            setUpErrorView = createErrorView()
            setUpLoadingView = createLoadingView()
        }
        decor.setErrorClickListener { onRetryClick() }
        decorView = decor
        setContentView(decor)
        initParam()
        initView()
        initObserver()
        onInit()
        initData()
        onDataReady()
    }

    override fun onResume() {
        super.onResume()
        onShow()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding?.unbind()
        mBinding = null
    }

    private fun getBindingView(): View {
        val config = getDataBindingConfig()
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this), config.getLayoutId(), null, false)
        binding.lifecycleOwner = this
        binding.setVariable(config.getVariableId(), config.getValue())
        config.getBindingParams().run {
            for (i in 0 until size()) binding.setVariable(keyAt(i), valueAt(i))
        }
        mBinding = binding
        return binding.root
    }
}
