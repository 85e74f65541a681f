/*
 * Extension functions that blur, compress, mask, multiply, resize, rotate and round-crop bitmaps.
 * Most drawing goes through applyCanvas, which makes sure the canvas target is mutable. The
 * size-based copy overload creates a blank bitmap and draws the receiver into it through a matrix,
 * and several resize overloads only build that matrix. blurWithMask shrinks and tints the image
 * before handing it to blur, and toBytes relies on the in-memory compress overload. masking and
 * multiply recycle the caller's mask whenever its size differs from the source.
 */
package lib.basic.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Log

import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import androidx.annotation.RequiresApi

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException

import lib.basic.AppGlobals

/**
 * An immutable receiver is copied, so the caller gets a different bitmap back. A mutable receiver
 * is drawn on in place. setBitmap(null) detaches the canvas once the block has run.
 */
fun Bitmap.applyCanvas(block: Canvas.() -> Unit): Bitmap {
    val finallyBitmap = if (!isMutable) copy(config, true) else this
    Canvas(finallyBitmap).apply {
        CanvasKt.setAntialias(this)
        block()
        setBitmap(null)
    }
    return finallyBitmap
}

/**
 * 模糊图片  如果 alloc = false 则会复写原图
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
fun Bitmap.blur(@IntRange(from = 1, to = 25) radius: Int = 20, context: Context = AppGlobals.getAppContext(), alloc: Boolean = false): Bitmap {
    // With alloc false the blurred pixels overwrite the receiver. Either way the input allocation
    // always reads from the receiver.
    val result: Bitmap = if (alloc) {
        copy(config, true)
    } else {
        this
    }
    // 创建RenderScript内核对象
    var rs: RenderScript? = null
    // The finally block destroys the RenderScript context even if any script step throws. The
    // 1..25 radius range matches the limit of ScriptIntrinsicBlur.
    try {
        rs = RenderScript.create(context)
        rs?.messageHandler = RenderScript.RSMessageHandler()
        // 创建模糊脚本，真正进行图片的处理
        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        // 创建一个Allocation，对于C脚本，它作为输入的参数类型
        val blurInput = Allocation.createFromBitmap(rs, this, Allocation.MipmapControl.MIPMAP_NONE, 1)
        // 创建了一个Allocation，对于C脚本，它作为输出的参数类型，对于将要处理出的图片而言它是存储的地方
        val blurOutput = Allocation.createTyped(rs, blurInput.type)
        // 设置渲染的模糊程度
        script.setRadius(radius.toFloat())
        // 设置RenderScript内核需要操作的数据
        script.setInput(blurInput)
        // 将结果写到blurOutput内核中
        script.forEach(blurOutput)
        // 将得到的数据存储到Bitmap中
        blurOutput.copyTo(result)
    } finally {
        rs?.destroy()
    }
    return result
}

/// 实现高斯模糊,并且可以设置透明度
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
fun Bitmap.blurWithMask(sampling: Int, radius: Int, alpha: Int): Bitmap {
    // Integer division truncates the size. For example, 1000x750 with sampling 4 gives 250x187. A
    // sampling of 0 throws ArithmeticException, and a sampling larger than a side yields 0, which
    // createBitmap rejects.
    val scaledWidth = this.width / sampling
    val scaledHeight = this.height / sampling
    val overlay = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)

    overlay.density = this.density//关键点1
    val canvas = Canvas(overlay)
    // Scaling by 1/sampling lets the full-size receiver drawn at 0,0 fill exactly the smaller
    // overlay.
    canvas.scale(1 / sampling.toFloat(), 1 / sampling.toFloat())  //关键点2

    val paint = Paint()
    paint.flags = Paint.FILTER_BITMAP_FLAG  // 滤波处理

    //关键点3 设置透明度
    paint.colorFilter = PorterDuffColorFilter(Color.argb(alpha, 255, 255, 255), PorterDuff.Mode.SRC_ATOP)

    canvas.drawBitmap(this, 0f, 0f, paint)
    // The overlay is newly created and mutable, so it is blurred in place with the default alloc
    // false.
    return overlay.blur(radius)
}


@Throws(FileNotFoundException::class)
fun Bitmap.compress(
    toFile: File,
    @IntRange(from = 1, to = 100) quality: Int,
    format: Bitmap.CompressFormat
): Boolean {
    // A missing or unwritable file throws FileNotFoundException here, before the try, so it
    // reaches the caller.
    val stream = toFile.outputStream()
    // 压缩或关闭流出错时只记录日志，按失败处理
    val result = try {
        stream.use {
            compress(format, quality, it)
        }
    } catch (e: Throwable) {
        Log.e("safeUse", e.message.toString())
        null
    }
    return result ?: false
}

fun Bitmap.compress(
    @IntRange(from = 1, to = 100) quality: Int,
    format: Bitmap.CompressFormat
): ByteArray? {
    // Bytes are returned only when compress reports success. Otherwise the result is null.
    val stream = ByteArrayOutputStream()
    // 压缩或关闭流出错时只记录日志，返回 null
    return try {
        stream.use {
            if (compress(format, quality, it)) {
                it.toByteArray()
            } else {
                null
            }
        }
    } catch (e: Throwable) {
        Log.e("safeUse", e.message.toString())
        null
    }
}

/**
 * 保留透明通道（PNG,WEBP等）
 *
 * @receiver Bitmap
 * @return Bitmap.Config
 */
fun Bitmap.getAlphaSafeConfig(): Bitmap.Config {
    // RGBA_F16 exists only from API O. It is kept only when the source already uses it, and every
    // other case gets ARGB_8888, so the alpha channel is kept either way.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        if (Bitmap.Config.RGBA_F16 == config) Bitmap.Config.RGBA_F16 else Bitmap.Config.ARGB_8888
    } else {
        Bitmap.Config.ARGB_8888
    }
}

/**
 * Sizes are truncated toward zero, so 99.9 becomes 99.
 */
fun Bitmap.copy(
        w: Float,
        h: Float,
        matrix: Matrix,
        config: Bitmap.Config = Bitmap.Config.ARGB_8888
): Bitmap = copy(w.toInt(), h.toInt(), matrix, config)

/**
 * The new bitmap is mutable, so applyCanvas draws into it directly. Target areas the matrix does
 * not cover stay transparent.
 */
fun Bitmap.copy(
        w: Int,
        h: Int,
        matrix: Matrix,
        config: Bitmap.Config = Bitmap.Config.ARGB_8888
): Bitmap = Bitmap.createBitmap(w, h, config).applyCanvas {
    drawBitmap(this@copy, matrix, null)
}

/**
 * Always returns a mutable copy, even when the receiver is already mutable.
 */
fun Bitmap.copy(config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap = copy(config, true)



/**
 * 根据蒙层进行遮盖
 *
 * @param mask 蒙层bitmap
 * @return bitmap
 */
fun Bitmap.masking(mask: Bitmap?): Bitmap { //抠像
    // The returned bitmap is the mask, not the receiver. If the sizes match, the caller's mask is
    // overwritten and must be mutable for setPixels. Otherwise the caller's mask is recycled and
    // the resized copy is used.
    requireNotNull(mask) { "mask can not be null" }
    var maskBitmap = mask
    val srcWidth = this.width
    val srcHeight = this.height
    val maskWidth = maskBitmap.width
    val maskHeight = maskBitmap.height
    maskBitmap = if (srcWidth != maskWidth || srcHeight != maskHeight) {
        val newMarkBitmap = maskBitmap.resize(srcWidth, srcHeight)
        maskBitmap.recycle()
        newMarkBitmap
    } else {
        mask
    }
    val srcPixels = IntArray(srcWidth * srcHeight)
    val maskPixels = IntArray(srcWidth * srcHeight)
    this.getPixels(srcPixels, 0, srcWidth, 0, 0, srcWidth, srcHeight)
    maskBitmap.getPixels(maskPixels, 0, srcWidth, 0, 0, srcWidth, srcHeight)
    // The mask's red channel becomes each pixel's alpha. For example, mask red 128 over opaque
    // pure red gives argb(128,255,0,0).
    for (i in srcPixels.indices) {
        val srcR = Color.red(srcPixels[i])
        val srcG = Color.green(srcPixels[i])
        val srcB = Color.blue(srcPixels[i])
        val maskR = Color.red(maskPixels[i])
        srcPixels[i] = Color.argb(maskR, srcR, srcG, srcB)
    }
    maskBitmap.setPixels(srcPixels, 0, srcWidth, 0, 0, srcWidth, srcHeight)
    return maskBitmap
}

/**
 * 通道相乘处理
 *
 * @param mask      蒙层bitmap
 * @param useAlpha  是否与蒙层 alpha 通道进行处理(mask alpha 通道对应原图alpha通道)
 * @return 与蒙层相乘后的bitmap
 */
fun Bitmap.multiply(mask: Bitmap?, useAlpha: Boolean = false): Bitmap {
    requireNotNull(mask) { "mask can not be null" }
    // The result is the receiver when it is mutable, otherwise a mutable copy. The pixels are read
    // from the receiver, which has the same content.
    val srcBitmap = if (this.isMutable) this else this.copy(this.config, true)
    val srcWidth = srcBitmap.width
    val srcHeight = srcBitmap.height
    val markWidth = mask.width
    val markHeight = mask.height
    val markBitmap = if (srcWidth != markWidth || srcHeight != markHeight) {
        val newMarkBitmap = mask.resize(srcWidth, srcHeight)
        // Once the mask has been resized, the caller's original mask is recycled and must not be
        // reused.
        mask.recycle()
        newMarkBitmap
    } else {
        mask
    }
    val srcPixels = IntArray(srcWidth * srcHeight)
    val maskPixels = IntArray(srcWidth * srcHeight)
    this.getPixels(srcPixels, 0, srcWidth, 0, 0, srcWidth, srcHeight)
    markBitmap.getPixels(maskPixels, 0, srcWidth, 0, 0, srcWidth, srcHeight)
    for (i in srcPixels.indices) {
        val srcR = Color.red(srcPixels[i])
        val srcG = Color.green(srcPixels[i])
        val srcB = Color.blue(srcPixels[i])
        val maskR = Color.red(maskPixels[i])
        val maskG = Color.green(maskPixels[i])
        val maskB = Color.blue(maskPixels[i])
        var srcA = Color.alpha(srcPixels[i])
        val maskA = Color.alpha(maskPixels[i])
        // Where the mask is fully transparent, the source pixel is kept unchanged.
        if (maskA == 0) {
            srcPixels[i] = Color.argb(srcA, srcR, srcG, srcB)
        } else {
            // Channels are multiplied and normalised to 0..255. For example, 200*128/255 truncates
            // to 100. With useAlpha, alpha 255 under mask alpha 128 becomes 128.
            val red = srcR * maskR / 0xFF
            val green = srcG * maskG / 0xFF
            val blue = srcB * maskB / 0xFF
            if (useAlpha) {
                srcA = srcA * maskA / 0xFF
            }
            srcPixels[i] = Color.argb(srcA, red, green, blue)
        }
    }
    srcBitmap.setPixels(srcPixels, 0, srcWidth, 0, 0, srcWidth, srcHeight)
    return srcBitmap
}

/**
 * Inside the null check, this.recycle() resolves to Bitmap's member method, because members take
 * precedence over extensions, so the call does not recurse.
 */
fun Bitmap?.recycle() {
    if (this != null && !this.isRecycled) {
        this.recycle()
    }
}

/**
 * 输入缩放系数，返回一个经过缩放的Bitmap，支持放大与缩小
 * @param scale 缩放系数
 * @return Bitmap
 */
fun Bitmap.resize(
    @FloatRange(from = 1.0, to = Int.MAX_VALUE.toDouble()) scale: Float
): Bitmap {
    // Each side is raised to at least 1 before truncation. For example, 10x3 at scale 0.2 gives
    // 2x0.6, which becomes 2x1.
    val rawWidth = this.width * scale
    val rawHeight = this.height * scale
    val destWidth = if (rawWidth < 1) 1f else rawWidth
    val destHeight = if (rawHeight < 1) 1f else rawHeight
    val m = Matrix().apply {
        setScale(scale, scale)
    }
    return this.copy(destWidth, destHeight, m)
}

/**
 * 调整到目标大小 w * h
 * @param w 目标宽度 px
 * @param h 目标高度 px
 * @return Bitmap
 * @throws IllegalArgumentException if w &lt; 1
 */
fun Bitmap.resize(
    @FloatRange(from = 1.0, to = Int.MAX_VALUE.toDouble()) w: Float,
    @FloatRange(from = 1.0, to = Int.MAX_VALUE.toDouble()) h: Float
): Bitmap {
    // The scale factors stretch the receiver to fill w by h. For example, 200x100 to 50x50 uses
    // 0.25 and 0.5.
    val m = Matrix().apply {
        setScale(w / this@resize.width, h / this@resize.height)
    }
    return this.copy(w, h, m)
}

/**
 * 缩放+旋转
 *
 * Attention：操作可能会产生OOM，请谨慎使用
 * @param scale Float
 * @param degree Int
 * @return Bitmap
 */
fun Bitmap.resize(
    @FloatRange(from = 1.0, to = Int.MAX_VALUE.toDouble()) scale: Float,
    @IntRange(from = 0, to = 360) degree: Int
): Bitmap {
    // preScale then postRotate applies the scale first and the rotation after it. createBitmap
    // sizes the output to the bounding box of the transformed source, with filtering on.
    val matrix = Matrix()
    matrix.preScale(scale, scale)
    matrix.postRotate(degree.toFloat())
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

/**
 * 调整到目标大小 w * h
 * @param w 目标宽度 px
 * @param h 目标高度 px
 * @return Bitmap
 * @throws IllegalArgumentException if w &lt; 1
 */
fun Bitmap.resize(
    @IntRange(from = 1, to = Long.MAX_VALUE) w: Int,
    @IntRange(from = 1, to = Long.MAX_VALUE) h: Int
): Bitmap {
    // Float division keeps the fractional factors, so 100 to 150 pixels gives 1.5.
    val sx = w.toFloat() / this.width
    val sy = h.toFloat() / this.height
    val m = Matrix().apply {
        setScale(sx, sy)
    }
    return this.copy(w, h, m)
}



/**
 * 旋转运算
 *
 * 请同时查看带 isVertical 参数的 [rotate]
 *
 * @param [degrees] 顺时针旋转的角度
 * @return 旋转后的图像
 */
fun Bitmap.rotate(
    @IntRange(from = 0, to = 360) degrees: Int
): Bitmap {
    // Returns the receiver itself rather than a copy, so recycling the result also recycles the
    // source.
    if (degrees == 0) {
        return this
    }
    val m = Matrix().apply {
        setRotate(degrees.toFloat())
    }
    // The output takes the rotated bounds. For example, 90 degrees turns 400x300 into 300x400.
    return Bitmap.createBitmap(this, 0, 0, this.width, this.height, m, true)
}

/**
 * 如果是[isVertical]=true，望获取垂直方向的图像，否则获取水平方向的图像.
 *
 * 比如，当f在isVertical=true时，如果图像尺寸是水平方向，则旋转为竖直方向，否则不做操作；在
 * isVertical=false时，如果图像尺寸是垂直方向，则旋转为水平方向，否则不做操作.
 *
 * @param [degrees] 设置旋转角度
 * @param [isVertical] 是否需要垂直方向的图像
 * @return 旋转后的图像
 */
fun Bitmap.rotate(
    @IntRange(from = 0, to = 360) degrees: Int,
    isVertical: Boolean
): Bitmap {
    // A square bitmap never needs rotation in either mode and is returned as is.
    val needRotate = if (isVertical) {
        this.height < this.width
    } else {
        this.height > this.width
    }
    return if (needRotate) {
        this.rotate(degrees)
    } else {
        this
    }
}

fun Bitmap.toBytes(): ByteArray? {
    // Uses the in-memory compress. PNG is lossless, so the quality value has no effect on it.
    return compress(100, Bitmap.CompressFormat.PNG)
}



/**
 * Bitmap 转圆
 * @return 圆
 */
fun Bitmap.toCircle(): Bitmap {
    val paint = Paint()
    paint.isAntiAlias = true
    // The shorter side sets the circle size. The receiver is drawn at 0,0, so a non-square image
    // keeps only its top-left square.
    val width = if (width > height) height else width
    return Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888).applyCanvas {
        drawCircle(width / 2F, width / 2F, width / 2F, paint)
        // The circle is drawn first. SRC_IN then keeps bitmap pixels only where the circle is.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        drawBitmap(this@toCircle, 0F, 0F, paint)
    }
}
