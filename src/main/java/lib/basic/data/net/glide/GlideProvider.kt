/*
 * Implements the image-loading Provider on top of Glide. Builder-style setters store one image
 * source and display options in mutable fields, and load() turns those fields into one Glide
 * request bound to the ImageView given to init(). init must run before load or clear, because both
 * read the lateinit view. load() checks the view's context, then picks BitmapLoader or
 * DrawableLoader by asBitmap. The shared GlideLoader.load then applies the source, fade,
 * thumbnail, placeholder, size, listener, error fallback and transformations, in that order,
 * before into(). Fields are never reset after a load, so a reused provider keeps its earlier
 * options.
 */
package lib.basic.data.net.glide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import lib.basic.data.net.glide.interceptor.Interceptor
import lib.basic.data.net.glide.transformation.CircleTransformation
import lib.basic.data.net.glide.transformation.InterceptorTransformation
import lib.basic.data.net.img.CircleShaper
import lib.basic.data.net.img.CornerShaper
import lib.basic.data.net.img.Provider
import lib.basic.data.net.img.RoundCornersShaper
import lib.basic.data.net.img.ScaleType
import lib.basic.data.net.img.Shaper
import lib.basic.ext.isNotNull
import lib.basic.ext.sizeTo

class GlideProvider : Provider {
    /**
     * Reading this before init() throws UninitializedPropertyAccessException, in load, clear or
     * any loader method.
     */
    private lateinit var imageView: ImageView
    private var url: String? = null
    private var uri: Uri? = null
    private var drawable: Drawable? = null
    /**
     * Not passed to Glide's thumbnail(): when non-null it becomes the error-fallback request built
     * in onError. reserveUrl is the one loaded as the Glide thumbnail.
     */
    private var thumbnail: String? = null
    private var reserveUrl: String? = null
    private var bytes: ByteArray? = null
    private var bitmap: Bitmap? = null
    private var path: String? = null
    /**
     * Zero means no resource; any non-zero id is loaded in place of every other source field.
     */
    @DrawableRes
    private var res: Int = 0
    private var shaper: Shaper? = null
    private var interceptors: MutableList<Interceptor>? = null
    /**
     * Width and height are handed to sizeTo, and its lambda applies them as the request's override
     * size.
     */
    private var width: Int = 0
    private var height: Int = 0
    /**
     * A positive id here wins over placeholderDrawable when the request is built.
     */
    private var placeholder: Int = 0
    private var placeholderDrawable: Drawable? = null
    /**
     * Chooses BitmapLoader when true and DrawableLoader when false; the default is the drawable
     * path.
     */
    private var asBitmap: Boolean = false
    private var onLoadReady: ((width: Int, height: Int) -> Unit)? = null
    private var onLoadError: ((e: Exception?) -> Unit)? = null
    private var scaleType: ScaleType = ScaleType.CENTER_CROP
    private var fadeInEnabled: Boolean = true


    override fun placeholder(drawable: Drawable?): Provider {
        placeholderDrawable = drawable
        return this
    }

    /**
     * Each source setter (src, bitmap, storage, bytes, url, res, uri) clears the other six source
     * fields, so only the last one called is loaded. thumbnail, reserveUrl and display options are
     * left unchanged.
     */
    override fun src(drawable: Drawable?): Provider {
        res = 0
        uri = null
        bytes = null
        path = null
        url = null
        bitmap = null
        this.drawable = drawable
        return this
    }

    override fun size(width: Int, height: Int): Provider {
        this.width = width
        this.height = height
        return this
    }

    override fun bitmap(bitmap: Bitmap?): Provider {
        this.bitmap = bitmap
        uri = null
        url = null
        bytes = null
        path = null
        res = 0
        drawable = null
        return this
    }

    override fun storage(path: String?): Provider {
        this.path = path
        uri = null
        bytes = null
        res = 0
        url = null
        bitmap = null
        drawable = null
        return this
    }

    /**
     * A zero id is ignored, so an earlier id stays set and cannot be reset to 0 through this
     * method.
     */
    override fun placeholder(id: Int): Provider {
        if (id != 0) {
            placeholder = id
        }
        return this
    }

    override fun bytes(bytes: ByteArray?): Provider {
        this.bytes = bytes
        uri = null
        res = 0
        path = null
        url = null
        bitmap = null
        drawable = null
        return this
    }

    override fun url(url: String?): Provider {
        this.url = url
        uri = null
        bytes = null
        path = null
        res = 0
        drawable = null
        bitmap = null
        return this
    }

    override fun init(v: ImageView) {
        imageView = v
    }

    override fun scaleType(type: ScaleType): Provider {
        this.scaleType = type
       return this
    }

    override fun onLoadReady(action: (width: Int, height: Int) -> Unit): Provider {
        this.onLoadReady = action
        return this
    }

    /**
     * The list is created on first add and never emptied, so interceptors pile up across loads of
     * the same provider. A null list means no InterceptorTransformation is added.
     */
    override fun addInterceptor(interceptor: Interceptor): Provider {
        if (interceptors == null) {
            interceptors = mutableListOf()
        }
        interceptors?.add(interceptor)
        return this
    }

    override fun shaper(shaper: Shaper): Provider {
        this.shaper = shaper
        return this
    }

    override fun res(@DrawableRes id: Int): Provider {
        this.res = id
        uri = null
        bytes = null
        path = null
        url = null
        bitmap = null
        drawable = null
        return this
    }

    /**
     * Returns without doing anything when the view's context fails isValidContext.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun load() {
        if (isValidContext(imageView.context)) {
            if (asBitmap) {
                loadBitmap()
            } else {
                loadDrawable()
            }
        }
    }

    override fun asDrawable(): Provider {
        asBitmap = false
        return this
    }

    override fun thumbnail(url: String?): Provider {
        this.thumbnail = url
        return this
    }

    override fun onLoadError(action: (e: Exception?) -> Unit): Provider {
        this.onLoadError = action
        return this
    }

    override fun fadeInEnabled(enabled: Boolean): Provider {
        this.fadeInEnabled = enabled
        return this
    }

    override fun reserveUrl(reserveUrl: String?): Provider {
        this.reserveUrl = reserveUrl
        return this
    }

    override fun uri(uri: Uri?): Provider {
        this.uri = uri
        url = null
        bytes = null
        path = null
        res = 0
        drawable = null
        bitmap = null
        return this
    }

    override fun asBitmap(): Provider {
        asBitmap = true
        return this
    }

    /**
     * Wraps one typed RequestBuilder for a single load. Subclasses supply the fade, thumbnail and
     * error pieces, because Glide's transition options and sub-requests are typed per Bitmap or
     * Drawable.
     */
    abstract inner class GlideLoader<T>(val req: RequestBuilder<T>) {
        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        private fun isActivityDestroy(): Boolean {
            val context = imageView.context
            return if (context is Activity) {
                context.isFinishing || context.isDestroyed
            } else {
                false
            }
        }

        /**
         * MultiTransformation runs its list in order: interceptors first, then scaling, then
         * shaping. For example, a CornerShaper with CENTER_CROP gives [InterceptorTransformation?,
         * CenterCrop, RoundedCorners], so corners are rounded on the already-cropped bitmap.
         */
        private fun applyTransformations() {
            val transformations = mutableListOf<Transformation<Bitmap>>()

            interceptors?.let {
                transformations.add(InterceptorTransformation(it))
            }

            // A scale transformation is added only with no shaper or a CornerShaper; with a
            // CircleShaper or RoundCornersShaper no scale step is added here.
            if (shaper == null || shaper is CornerShaper) {
                when (scaleType) {
                    ScaleType.CENTER_CROP -> transformations.add(CenterCrop())
                    ScaleType.FIT_CENTER -> transformations.add(FitCenter())
                    ScaleType.CENTER_INSIDE -> transformations.add(CenterInside())
                }
            }

            when (val s = shaper) {
                is CircleShaper -> transformations.add(CircleTransformation(s.borderWidth,s.borderColor))
                is CornerShaper -> transformations.add(RoundedCorners(s.radius))
                is RoundCornersShaper -> transformations.add(GranularRoundedCorners(s.topLeft,s.topRight,s.bottomRight,s.bottomLeft))
            }

            // The list is empty only when no interceptors were added and the shaper is a Shaper
            // type not matched above; then transform() is not called.
            if (transformations.isNotEmpty()) {
                req.transform(MultiTransformation(transformations))
            }
        }

        abstract fun setFadeIn()
        abstract fun setThumbnail()
        abstract fun onError(requestListener: RequestListener<T>?)

        @SuppressLint("CheckResult")
        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        fun load() {
            // Skips the request entirely when the hosting Activity is finishing or destroyed.
            if (isActivityDestroy()) {
                return
            }

            // If every source field is empty, null is passed to req.load as the model.
            if (res != 0) {
                req.load(res)
            } else {
                // the first non-empty source wins
                req.load(url.takeUnless { it.isNullOrEmpty() } ?: uri.takeIf { it.isNotNull() }
                ?: path.takeUnless { it.isNullOrEmpty() } ?: bytes.takeIf { it != null && it.isNotEmpty() }
                ?: bitmap ?: drawable.takeIf { it.isNotNull() })
            }

            if (fadeInEnabled) {
                setFadeIn()
            }

            // When set, reserveUrl is loaded in parallel as a thumbnail.
            if (reserveUrl != null) {
                setThumbnail()
            }

            // A positive id takes priority; placeholderDrawable is used only when no positive id
            // was set.
            if (placeholder > 0) {
                req.placeholder(placeholder)
            } else if (placeholderDrawable != null) {
                req.placeholder(placeholderDrawable)
            }
            sizeTo(width, height) { w, h ->
                req.override(w, h)
            }

            // A listener is built only if at least one callback is set. It is attached to the main
            // request and also handed to the error request below.
            val listener = if (onLoadError != null || onLoadReady != null) {
                object : RequestListener<T> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<T>,
                        isFirstResource: Boolean
                    ): Boolean {
                        onLoadError?.invoke(e)
                        // Returning false lets Glide go on with its normal handling of the
                        // failure.
                        return false
                    }

                    override fun onResourceReady(
                        resource: T & Any,
                        model: Any,
                        target: Target<T>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A 200x100 Bitmap reports (200, 100). A Drawable reports its intrinsic
                        // size, which is -1 when it has none. Any other resource type reports (0,
                        // 0).
                        val (readyWidth, readyHeight) = when (resource) {
                            is Bitmap -> resource.width to resource.height
                            is Drawable -> resource.intrinsicWidth to resource.intrinsicHeight
                            else -> 0 to 0
                        }
                        onLoadReady?.invoke(readyWidth, readyHeight)
                        // Returning false lets Glide still deliver the resource to the ImageView.
                        return false
                    }
                }.apply {
                    req.listener(this)
                }
            } else null

            // With a thumbnail set, a failed main load falls back to loading that URL. The same
            // listener is attached to it, so the callbacks may also fire for the fallback.
            if (thumbnail != null) {
                onError(listener)
            }

            // Transformations go only on the main request; the thumbnail and error requests are
            // separate builders and are not transformed.
            applyTransformations()
            // into() starts the request and displays the result in imageView.
            req.into(imageView)
        }

    }

    /**
     * Supplies the Bitmap-typed pieces: BitmapTransitionOptions for the fade, and asBitmap()
     * sub-requests for the thumbnail and error fallback.
     */
    @SuppressLint("CheckResult")
    inner class BitmapLoader(req: RequestBuilder<Bitmap>) : GlideLoader<Bitmap>(req) {
        override fun setFadeIn() {
            // The cross-fade flag lets the placeholder fade out while the new image fades in.
            DrawableCrossFadeFactory.Builder().apply {
                setCrossFadeEnabled(true)
            }.build().apply {
                req.transition(BitmapTransitionOptions.withCrossFade(this))
            }
        }

        override fun setThumbnail() {
            req.thumbnail(Glide.with(imageView).asBitmap().load(reserveUrl))
        }

        override fun onError(requestListener: RequestListener<Bitmap>?) {
            req.error(Glide.with(imageView).asBitmap().load(thumbnail).listener(requestListener))
        }
    }

    @SuppressLint("CheckResult")
    inner class DrawableLoader(req: RequestBuilder<Drawable>) : GlideLoader<Drawable>(req) {
        override fun setFadeIn() {
            DrawableCrossFadeFactory.Builder().apply {
                setCrossFadeEnabled(true)
            }.build().apply {
                req.transition(DrawableTransitionOptions.withCrossFade(this))
            }
        }

        override fun setThumbnail() {
            req.thumbnail(Glide.with(imageView).load(reserveUrl))
        }

        override fun onError(requestListener: RequestListener<Drawable>?) {
            req.error(Glide.with(imageView).load(thumbnail).listener(requestListener))
        }
    }

    @SuppressLint("CheckResult")
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun loadDrawable() {
        DrawableLoader(Glide.with(imageView).asDrawable()).load()
    }

    @SuppressLint("CheckResult")
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun loadBitmap() {
        BitmapLoader(Glide.with(imageView).asBitmap()).load()
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun clear() {
        if (isValidContext(imageView.context)) {
            Glide.with(imageView).clear(imageView)
        }
    }

    // a context is usable unless it is (or wraps) a finishing or destroyed FragmentActivity
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun isValidContext(context: Context?): Boolean {
        // Wrappers are unwrapped recursively until a FragmentActivity, null or another context is
        // reached. For example, a plain Activity that is not a FragmentActivity matches the
        // ContextWrapper branch, its base context hits else, and it returns true even while
        // finishing.
        return when (context) {
            null -> false
            is FragmentActivity -> !context.isDestroyed && !context.isFinishing
            is ContextThemeWrapper -> isValidContext(context.baseContext)
            is ContextWrapper -> isValidContext(context.baseContext)
            else -> true
        }
    }
}
