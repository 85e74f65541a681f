package lib.basic.data.binder

import android.app.Application
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import lib.basic.ext.collectTo
import lib.basic.ext.live.LiveResult
import lib.basic.ext.live.LiveResult.LoadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The flow runs unconfined and the binder delivers on the main thread, which is the test thread
 * here, so every run completes inside the call that starts it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBinderTest {

    @Test
    fun failuresCarryTheirCodeAndAReloadFillsTheLiveResult() {
        var calls = 0
        val live = LiveResult("cached")
        val states = mutableListOf<LoadState>()
        val errors = mutableListOf<ResultError>()
        val binder = flow {
            calls++
            if (calls == 1) throw ResultError("401", "token expired")
            if (calls == 2) throw IOException("offline")
            emit("user")
        }.collectTo(live)
            .onStateChanged { states += it }
            .onError { errors += it }
            .launchOn(Dispatchers.Unconfined)
            .start(MainScope())
        assertEquals("401", errors[0].code)
        binder.reload()
        assertEquals("-1", errors[1].code)
        assertTrue(errors[1].error is IOException)
        assertEquals("cached", live.value)
        assertEquals(LoadState.ERROR, live.getState())
        binder.reload()
        assertEquals("user", live.value)
        assertEquals(LoadState.SUCCESS, live.getState())
        val expected = listOf(LoadState.LOADING, LoadState.ERROR, LoadState.LOADING, LoadState.ERROR, LoadState.LOADING, LoadState.SUCCESS)
        assertEquals(expected, states)
    }

    @Test
    fun aNullReplySucceedsAndKeepsTheValue() {
        val live = LiveResult("kept")
        flowOf<String?>(null).collectTo(live).launchOn(Dispatchers.Unconfined).start(MainScope())
        assertEquals("kept", live.value)
        assertEquals(LoadState.SUCCESS, live.getState())
    }

    @Test
    fun cancellingARunReportsCancel() {
        val live = LiveResult<String>()
        val binder = flow<String> { kotlinx.coroutines.awaitCancellation() }
            .collectTo(live).launchOn(Dispatchers.Unconfined).start(MainScope())
        binder.cancelRequest()
        assertEquals(LoadState.CANCEL, live.getState())
    }
}
