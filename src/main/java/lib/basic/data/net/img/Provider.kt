package lib.basic.data.net.img

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import lib.basic.data.net.glide.interceptor.Interceptor

/**
 * Loads one image into an [ImageView]: [init] names the view, the setters pick the source and the
 * options, [load] starts it.
 */
interface Provider {
    fun init(v: ImageView)

    fun url(url: String?): Provider

    fun uri(uri: Uri?): Provider

    fun res(@DrawableRes id: Int): Provider

    fun src(drawable: Drawable?): Provider

    fun storage(path: String?): Provider

    fun bytes(bytes: ByteArray?): Provider

    fun bitmap(bitmap: Bitmap?): Provider

    fun placeholder(drawable: Drawable?): Provider

    fun placeholder(id: Int): Provider

    fun size(width: Int, height: Int): Provider

    fun scaleType(type: ScaleType): Provider

    fun shaper(shaper: Shaper): Provider

    fun addInterceptor(interceptor: Interceptor): Provider

    /** Shown while [url] loads, before the image itself. */
    fun reserveUrl(reserveUrl: String?): Provider

    /** Loaded instead when the image fails. */
    fun thumbnail(url: String?): Provider

    fun fadeInEnabled(enabled: Boolean): Provider

    fun asBitmap(): Provider

    fun asDrawable(): Provider

    fun onLoadReady(action: (width: Int, height: Int) -> Unit): Provider

    fun onLoadError(action: (e: Exception?) -> Unit): Provider

    fun load()

    fun clear()
}
