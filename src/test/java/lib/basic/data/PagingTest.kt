package lib.basic.data

import android.app.Application
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.flow
import lib.basic.data.binder.launchOn
import lib.basic.data.binder.onResult
import lib.basic.ext.bindTo
import lib.basic.ext.live.LiveProgress
import lib.basic.ui.view.list.delegate.LoadMore.LoadMoreState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagingTest {

    private val helper = DataHelper()
    private val list = LiveProgress<String>(emptyList())
    private var failNext = false

    /** Loads one page the way HomeTaskViewModel.loadOffers does. */
    private fun load(state: LoadMoreState?) {
        val page = helper.applyState(state).getPage()
        flow {
            if (failNext) throw IOException("offline")
            emit(listOf("p$page"))
        }.bindTo(list, helper.pageInfo())
            .onResult(loadState = { helper.finishLoad() })
            .launchOn(Dispatchers.Unconfined)
            .start(MainScope())
    }

    @Test
    fun aFailedPageIsAskedForAgainAndARefreshStartsOver() {
        load(null)
        load(LoadMoreState.LOADING)
        failNext = true
        load(LoadMoreState.LOADING)
        assertEquals(3, helper.getPage())
        failNext = false
        load(LoadMoreState.LOADING)
        assertEquals(3, helper.getPage())
        assertEquals(listOf("p1", "p2", "p3"), list.value)
        load(null)
        assertEquals(listOf("p1"), list.value)
    }

    @Test
    fun pagerCountsPagesAndRestartsAfterReset() {
        val pager = Pager()
        assertTrue(pager.onLoadMore(null).isRefresh)
        assertEquals(2, pager.onLoadMore(LoadMoreState.LOADING).pages)
        assertFalse(pager.isRefresh)
        pager.reset()
        assertEquals(1, pager.onLoadMore(LoadMoreState.LOADING).pages)
        assertTrue(pager.isRefresh)
    }
}
