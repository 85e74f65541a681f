package lib.basic.databinding.binding

import android.app.Application
import android.view.View
import lib.basic.databinding.onbind.ClickBindingFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClickBindingTest {

    @Test
    fun aBoundClickFiresOncePerClickAndOnceForADoubleTap() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        ViewBindingAdapter.setOnClick(view, ClickBindingFactory.create { clicks++ })

        view.performClick()
        assertEquals(1, clicks)
        view.performClick()
        assertEquals(1, clicks)

        Thread.sleep(600)
        view.performClick()
        assertEquals(2, clicks)
    }
}
