package lib.basic.utils

import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RequestGuardTest {

    @Test
    fun oneRequestPerThreeSeconds() {
        assertTrue(RequestGuard.canRequest())
        ShadowSystemClock.advanceBy(Duration.ofMillis(2_999))
        assertFalse(RequestGuard.canRequest())
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        assertTrue(RequestGuard.canRequest())
        assertFalse(RequestGuard.canRequest())
    }
}
