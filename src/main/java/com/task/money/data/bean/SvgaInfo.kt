/*
 * Mutable holder of SVGA playback options: a source given as file path, URL or asset, replacement
 * images, texts or bitmaps, loop count and display flags, each set one by one after construction.
 */
package com.task.money.data.bean

import android.graphics.Bitmap

class SvgaInfo {
    var filePath: String? = null

    var images: List<SvgaImage>? = null
    var texts: List<SvgaText>? = null

    var url: String? = null

    /**
     * 从Assets目录加载文件
     */
    var assetUrl: String? = null
    var loops = 0
    var bitmapMap: Map<String, Bitmap>? = null

    var cleanAfterStop = true

    var clearsAfterDetached = true

    var duration = 0

    var isRtl = false
    var contentMode = SvgaContentMode.MatchWidth
    /**
     * Empty companion object, so extension functions can be declared on SvgaInfo itself.
     */
    companion object
}
