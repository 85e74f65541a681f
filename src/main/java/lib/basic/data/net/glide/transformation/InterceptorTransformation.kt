package lib.basic.data.net.glide.transformation

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import lib.basic.data.net.glide.interceptor.Interceptor

/** Runs the bitmap through each interceptor in turn. */
class InterceptorTransformation(private val interceptors: List<Interceptor>) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        interceptors.fold(toTransform) { bitmap, interceptor -> interceptor.process(bitmap) }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("InterceptorTransformation$interceptors".toByteArray())
    }

    override fun equals(other: Any?) = other is InterceptorTransformation && other.interceptors == interceptors

    override fun hashCode() = interceptors.hashCode()
}
