package lib.basic

import android.app.Application
import android.content.Context

/**
 * Process-wide globals of the base library: the application, its start-up times and the list
 * settings. The application calls [init] first thing in its onCreate.
 */
object AppGlobals {

    private lateinit var app: Application

    private var appOnCreateTime = 0L
    private var spOnCreateTime = 0L
    private var spOnStartTime = 0L
    private var mainOnCreate = 0L
    private var mainOnStart = 0L

    private val listConfig = ListConfig()

    @JvmStatic
    fun init(application: Application, createTime: Long) {
        app = application
        appOnCreateTime = createTime
    }

    @JvmStatic
    val appContext: Context
        @JvmName("appContext") get() = app

    @JvmStatic
    fun getAppContext(): Context = app

    @JvmStatic
    fun getApp(): Application = app

    @JvmStatic
    fun getListConfig(): ListConfig = listConfig

    @JvmStatic
    fun getAppOnCreateTime() = appOnCreateTime

    @JvmStatic
    fun getSpOnCreateTime() = spOnCreateTime

    @JvmStatic
    fun setSpOnCreateTime(time: Long) {
        spOnCreateTime = time
    }

    @JvmStatic
    fun getSpOnStartTime() = spOnStartTime

    @JvmStatic
    fun setSpOnStartTime(time: Long) {
        spOnStartTime = time
    }

    @JvmStatic
    fun getMainOnCreate() = mainOnCreate

    @JvmStatic
    fun setMainOnCreate(time: Long) {
        mainOnCreate = time
    }

    @JvmStatic
    fun getMainOnStart() = mainOnStart

    @JvmStatic
    fun setMainOnStart(time: Long) {
        mainOnStart = time
    }

    /**
     * A list page shorter than [pageSize] is its last one (the app's offer lists ask for 10 a
     * page).
     */
    class ListConfig(val pageSize: Int = 10)
}

val appContext: Context
    get() = AppGlobals.appContext
