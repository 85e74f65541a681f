package lib.basic.data.net.img

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.ViewGroup
import java.io.File
import lib.basic.databinding.binding.SImgViewBindingAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SImgViewTest {

    @Test
    fun aStoredImageLoadsThroughGlideIntoTheView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val file = File(activity.cacheDir, "image.png")
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
            .compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        val view = SImgView(activity)
        activity.setContentView(view, ViewGroup.LayoutParams(30, 30))
        shadowOf(Looper.getMainLooper()).idle()

        SImgViewBindingAdapter.load(
            view, null, null, null, null, file.path, null, null, null, ScaleType.FIT_CENTER, null, null, false, null
        )
        for (i in 0 until 100) {
            if (view.drawable != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The stored 40 x 20 image, fitted into the view's 30 x 30.
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        assertEquals(30, bitmap.width)
        assertEquals(15, bitmap.height)
    }
}
