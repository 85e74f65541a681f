package lib.basic.data.net.img

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import lib.basic.data.net.glide.GlideProvider
import lib.basic.data.net.glide.interceptor.Interceptor

/**
 * ImageView that loads its image through a [Provider]: set a source and options, then [load].
 */
class SImgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private val provider: Provider = GlideProvider().also { it.init(this) }

    fun loadUrl(url: String?) = apply { provider.url(url) }

    fun loadUri(uri: Uri?) = apply { provider.uri(uri) }

    fun loadRes(@DrawableRes id: Int) = apply { provider.res(id) }

    fun loadDrawable(drawable: Drawable?) = apply { provider.src(drawable) }

    fun loadPath(path: String?) = apply { provider.storage(path) }

    fun placeholder(drawable: Drawable?) = apply { provider.placeholder(drawable) }

    fun placeholderRes(@DrawableRes id: Int) = apply { provider.placeholder(id) }

    fun scaleType(type: lib.basic.data.net.img.ScaleType) = apply { provider.scaleType(type) }

    fun shape(shaper: Shaper) = apply { provider.shaper(shaper) }

    fun fadeIn(enabled: Boolean) = apply { provider.fadeInEnabled(enabled) }

    fun addInterceptor(interceptor: Interceptor) = apply { provider.addInterceptor(interceptor) }

    fun asBitmap() = apply { provider.asBitmap() }

    fun asDrawable() = apply { provider.asDrawable() }

    fun load() {
        provider.load()
    }

    fun clear() {
        provider.clear()
    }
}
