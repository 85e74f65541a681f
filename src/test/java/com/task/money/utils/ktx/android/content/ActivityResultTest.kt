package com.task.money.utils.ktx.android.content

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.moneychalo.chalo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityResultTest {

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun pickedContentReachesTheCallbackAsAFile() {
        val activity = activity()
        val picked = ArrayList<File?>()
        launchGetContent(activity, "image/*") { picked += it }
        ShadowLooper.idleMainLooper()

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        assertEquals("image/*", started.intent.type)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(File("/sdcard/a.png"))))
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(File("/sdcard/a.png")), picked)
        // The helper fragment is gone and its entry taken out.
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is ResultFragment })
        assertEquals(0, ResultFragment.pendingResults.callbacks.size)
    }

    @Test
    fun aCancelledPickReportsNull() {
        val activity = activity()
        val picked = ArrayList<File?>()
        launchGetContent(activity, "image/*") { picked += it }
        ShadowLooper.idleMainLooper()
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<File?>(null), picked)
    }
}
