package lib.basic.utils

import android.os.SystemClock

/**
 * Lets a guarded request through at most once per [INTERVAL_MS].
 */
object RequestGuard {

    private const val INTERVAL_MS = 3_000L

    private var lastTime = 0L

    private var used = false

    @Synchronized
    fun canRequest(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (used && now - lastTime < INTERVAL_MS) return false
        used = true
        lastTime = now
        return true
    }
}
