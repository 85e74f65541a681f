/*
 * Extends Bitmap with blurring, writing to a file or the device gallery, wrapping as a drawable
 * and cropping to a circle. The blur creates a RenderScript context from appContext, runs the
 * intrinsic blur and destroys the context on each call. compressToPath and the pre-Q gallery path
 * both end in compressToFile, while the Q and later gallery path writes through a MediaStore
 * output stream. Failures mostly come back as a false return, but compressToPath throws
 * FileSystemException when its file cannot be prepared.
 */
package com.task.money.utils.ktx.android

import android.Manifest
import android.annotation.TargetApi
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import androidx.annotation.RequiresPermission

import com.task.money.utils.ktx.closeQuietly
import com.task.money.utils.ktx.ensureFile

import lib.basic.appContext

import java.io.File
import java.io.OutputStream

import kotlin.io.FileSystemException

/**
 * Blurs the bitmap with RenderScript's intrinsic blur.
 * @receiver [Bitmap]
 * @param radius [Float] range in (0f, 25f]
 * @param inPlace [Boolean] whether the result should be modified in place if possible.
 * @return [Bitmap]
 */
@TargetApi(17)
fun Bitmap.blur(
        @FloatRange(from = .0, fromInclusive = false, to = 25.0) radius: Float = 10f,
        inPlace: Boolean = false
): Bitmap {
    // 先获得可修改的位图
    val bitmap = if (inPlace) this else this.copy(config, true)

    var rs: RenderScript? = null
    try {
        rs = RenderScript.create(appContext)
        rs.setMessageHandler(RenderScript.RSMessageHandler())
        val input = Allocation.createFromBitmap(
                rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT
        )
        // The output allocation reuses the input's type, so it has the bitmap's size and pixel
        // layout; U8_4 selects a four-channel 8-bit element for the blur kernel.
        val out = Allocation.createTyped(rs, input.type)
        val processor = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        processor.setInput(input)
        processor.setRadius(radius)
        processor.forEach(out)
        // Writes the blurred pixels back into bitmap, which is the receiver itself when inPlace is
        // true and otherwise the mutable copy.
        out.copyTo(bitmap)
    } finally {
        rs?.destroy()
    }

    return bitmap
}

fun Bitmap.compressToFile(
        file: File,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        @IntRange(from = 0, to = 100) quality: Int = 100
): Boolean {
    // Stays false unless compress finishes; an exception from opening, compressing, flushing or
    // closing is swallowed and leaves it false.
    var result = false
    var stream: OutputStream? = null
    try {
        stream = file.outputStream()
        val compressed = compress(format, quality, stream)
        stream.flush()
        stream.close()
        result = compressed
    } catch (e: Exception) {
        //ignore
    } finally {
        closeQuietly(stream)
    }
    return result
}

@RequiresPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
fun Bitmap.compressToPath(
        path: String,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        @IntRange(from = 0, to = 100) quality: Int = 100
): Boolean {
    val file = File(path)
    if (!file.ensureFile()) { // 文件无法创建时抛出异常
        throw FileSystemException(file, reason = "create file failed.")
    }
    return compressToFile(file, format, quality)
}

@RequiresPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
fun Bitmap.saveBitmapToGallery(
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        @IntRange(from = 0, to = 100) quality: Int = 100
): Boolean {
    // Any format other than PNG or JPEG falls into the webp branch.
    val (extension, mimeType) = when (format) {
        Bitmap.CompressFormat.PNG -> "png" to "image/png"
        Bitmap.CompressFormat.JPEG -> "jpg" to "image/jpeg"
        else -> "webp" to "image/webp"
    }
    // The name joins the current millisecond time and the bitmap's hash code, e.g.
    // <millis>_<hash>.jpg for JPEG.
    val fileName = "${System.currentTimeMillis()}_${hashCode()}.$extension"
    val result: Boolean

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val contentValues = ContentValues()

        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType)
        // On Q and later the image is placed by relative path, under DCIM/<package name>, not by
        // an absolute path.
        contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + "/" +
                        appContext.packageName
        )

        val table = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Images.Media.INTERNAL_CONTENT_URI
        }

        // A null uri from insert means no entry was created, so the function returns false without
        // writing anything.
        val uri = appContext.contentResolver.insert(table, contentValues) ?: return false
        var stream: OutputStream? = null
        result = try {
            stream = appContext.contentResolver.openOutputStream(uri)
            // The finally block closes the stream before the result is checked.
            compress(format, quality, stream)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            closeQuietly(stream)
        }
        // Removes the entry inserted above when writing failed, so no empty or partial image stays
        // in the gallery table.
        if (!result) {
            appContext.contentResolver.delete(uri, null, null)
        }
    } else {
        // Before Q the image goes straight into the public DCIM directory, without the package
        // subfolder.
        val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                ?: return false
        val file = File(directory, fileName)

        if (!file.ensureFile()) {
            return false
        }

        result = try {
            val saved = compressToFile(file, format, quality)
            // The media scan broadcast is sent whether or not compressToFile succeeded; saved is
            // returned after it.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.parse("file://${file.absolutePath}")
            appContext.sendBroadcast(intent)
            saved
        } catch (t: Throwable) {
            false
        }
    }

    return result
}

/**
 * 从[Bitmap]获[BitmapDrawable]
 */
fun Bitmap.toBitmapDrawable(): BitmapDrawable {
    return BitmapDrawable(appContext.resources, this)
}

fun Bitmap.toCircularBitmap(
        @IntRange(from = 0) borderWidth: Int = 0,
        @ColorInt borderColor: Int = 0,
        recycle: Boolean = false
): Bitmap {
    // d is the shorter side; a 200x100 bitmap gives d = 100.
    val d = width.coerceAtMost(height)

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val output = Bitmap.createBitmap(width, height, config)

    val radius = d.toFloat() / 2f
    // Insetting by half the size difference centres a d-by-d square: for 200x100 the rect becomes
    // (50, 0, 150, 100).
    val rec = RectF(.0f, .0f, width.toFloat(), height.toFloat()).apply {
        inset((width - d) / 2f, (height - d) / 2f)
    }

    val matrix = Matrix()
    matrix.setTranslate(rec.left, rec.top)
    // The source is scaled by d/width and d/height, then moved to the square's corner, so all of
    // it fits the square without keeping its aspect ratio; for 200x100 that is 0.5 across and 1
    // down.
    matrix.preScale(
            (d.toFloat() / width),
            (d.toFloat() / height)
    )

    paint.shader = BitmapShader(this, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
        setLocalMatrix(matrix)
    }

    val canvas = Canvas(output)
    // A round rect whose corner radius is half its side is a circle, so this paints the scaled
    // source inside a disc and leaves the pixels outside it as created.
    canvas.drawRoundRect(rec, radius, radius, paint)

    if (borderWidth > 0) {
        paint.shader = null
        paint.color = borderColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = borderWidth.toFloat()
        // A stroke is centred on its path, so shrinking the radius by half the width keeps the
        // whole border inside the disc's edge.
        canvas.drawCircle(
                width / 2f, height / 2f, radius - borderWidth.toFloat() / 2f,
                paint
        )
    }

    // Recycling waits until after drawing, because the shader reads the source pixels during the
    // draw calls.
    if (recycle && !this.isRecycled) {
        this.recycle()
    }

    return output
}
