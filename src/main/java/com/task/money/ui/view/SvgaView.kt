/*
 * Plays SVGA animations one at a time from two queues inside a transparent FrameLayout. addSvga
 * and addSvgaList enqueue items and call tryPlayNext, which posts playNext to the UI thread.
 * playNext takes from frontQueue before queue and hands the item to playSvga. playSvga builds
 * dynamic texts and images, decodes from an asset, URL or file, sizes the child view by content
 * mode and starts it. Finishing or failing clears isPlaying and schedules the next item, and
 * isPlaying with startTime also acts as a timeout so a stalled item cannot hold the queue.
 */
package com.task.money.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.task.money.data.bean.SvgaContentMode
import com.task.money.data.bean.SvgaInfo
import com.task.money.utils.BoundedList
import java.io.File
import java.io.FileInputStream
import java.net.URL

class SvgaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    companion object {
        private const val TAG = "SvgaView"
    }

    val contentView = SVGAImageView(context)
    private var queueCompleteCallback: ((Boolean) -> Unit)? = null
    private val svgaParser = SVGAParser(context)
    private var callback: SvgaCallback? = null
    /**
     * 20 000 ms; tryPlayNext and playNext both treat an item older than this as done, so a player
     * whose finish callback never arrives does not block later items, and onRepeat restarts this
     * clock at each loop.
     */
    private var playTimeoutMs = (20 * 1000).toLong() // 播放超时，超时后允许播放下一个


    /**
     * Normal queue; items added at a position above 0, or with no valid position, land here, and
     * both queues are built with a bound of 50.
     */
    private val queue = BoundedList<SvgaInfo>(50)
    /**
     * Items added at position 0 collect here and are played before anything in queue, in their own
     * insertion order.
     */
    private val frontQueue = BoundedList<SvgaInfo>(50)

    /**
     * Set by playSvga and reset by finishPlay, endPlay and onRepeat; compared with playTimeoutMs
     * to decide whether the current item counts as stalled.
     */
    var startTime = 0L
    /**
     * Counts onRepeat calls for the current item; notifyStart sets it back to 0 when a new item
     * starts.
     */
    var repeatIndex = 0
    /**
     * Together with lastAdded, lets addSvga drop an equal item repeated within 500 ms.
     */
    private var lastAddTime = 0L
    private var lastAdded: SvgaInfo? = null
    private var playingInfo: SvgaInfo? = null // 正在播放的数据
    /**
     * Set true at the start of playSvga, before decoding completes, and false only in finishPlay
     * and endPlay.
     */
    var isPlaying: Boolean = false
        @JvmName("getIsPlaying") get
        private set

    init {
        setBackgroundColor(Color.TRANSPARENT)
        addView(contentView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If a drawable is still set when the view is reattached, the animation is started again.
        if (contentView.drawable != null) { // resume
            startContent()
        }
    }

    override fun onDetachedFromWindow() {
        // Dropping the listener and both queues before stopping leaves nothing pending to play and
        // no listener to notify for this detached view.
        callback = null
        queue.clear()
        frontQueue.clear()
        stopContentImmediately()
        super.onDetachedFromWindow()
    }

    fun setCallback(callback: SvgaCallback?) {
        this.callback = callback
    }

    fun setQueueCompleteCallBack(callback: (Boolean) -> Unit) {
        this.queueCompleteCallback = callback
    }


    /**
     * Synchronized on this view, like addSvgaList, so concurrent adders don't interleave changes
     * to the queues and the duplicate-check fields.
     */
    @Synchronized
    fun addSvga(svg: SvgaInfo?, position: Int? = null) {
        if (svg == null) return
        // An equal item within 500 ms of the last add is dropped: adding X at t=1000 and again at
        // t=1300 keeps one copy, while a second add at t=1600 keeps both.
        if (System.currentTimeMillis() - lastAddTime < 500 && svg == lastAdded) {
            return
        }
        lastAddTime = System.currentTimeMillis()
        lastAdded = svg

        // Position 0 routes to frontQueue, 1 up to queue.size inserts into queue at that index,
        // and null, negative or larger values append; with queue size 3, position 3 appends via
        // addAt and position 4 via add.
        if (position != null && position <= queue.size() && position >= 0) {
            if (position == 0) {
                frontQueue.add(svg)
            } else {
                queue.addAt(position, svg)
            }
        } else {
            queue.add(svg)
        }
        tryPlayNext()
        Log.d(TAG, "svga queue size is ${queue.size()} items (after added)-> $queue")
    }

    @Synchronized
    fun addSvgaList(svgList: List<SvgaInfo>?, position: Int? = null) {
        // Unlike addSvga, lists get no 500 ms duplicate check.
        if (svgList.isNullOrEmpty()) return

        Log.d(TAG, "svga queue size is ${queue.size()} items (before add)-> $queue")

        if (position != null && position <= queue.size() && position >= 0) {
            if (position == 0) {
                frontQueue.addAll(svgList)
            } else {
                queue.addAllAt(position, svgList)
            }
        } else {
            queue.addAll(svgList)
        }

        tryPlayNext()
        Log.d(TAG, "svga queue size is ${queue.size()} items (after added)-> $queue")
    }

    /**
     * Empties both queues, then stops the current animation with its frame cleared.
     */
    fun clearAllAndStop() {
        queue.clear()
        frontQueue.clear()
        stopContent(true)
    }

    fun pauseContent() {
        contentView.pauseAnimation()
    }

    fun startContent() {
        if (!contentView.isAnimating) {
            contentView.startAnimation()
        }
    }

    /**
     * Only schedules when idle or when the current item has run past playTimeoutMs: with an item
     * started at t=0, an add at t=25 000 schedules, while one at t=5 000 waits for the item to
     * end.
     */
    private fun tryPlayNext() {
        if (!isPlaying) {
            schedulePlay()
        } else if (System.currentTimeMillis() - startTime >= playTimeoutMs) { // timeout
            schedulePlay()
        }
    }

    private fun hasPending() = frontQueue.isNotEmpty() || queue.isNotEmpty()

    /**
     * Posting defers playNext to the view's message queue, so it runs on the UI thread after the
     * current call returns, whether called from the add methods or from playback callbacks.
     */
    private fun schedulePlay() {
        post { playNext() }
    }

    /**
     * Called from the parse callback after the drawable is set; a running animation is stopped
     * first so startAnimation begins from the start.
     */
    fun startPlayback(videoItem: SVGAVideoEntity) {
        if (contentView.isAnimating) stopContentImmediately()
        // 启动内容视图播放
        contentView.startAnimation()
        // 通知开始播放
        notifyStart(videoItem)
        Log.d(
            TAG,
            "svga onStart  ${playingInfo?.url} /  ${playingInfo?.assetUrl}  /  ${playingInfo?.filePath}"
        )
    }

    /**
     * Bypasses both queues: drops every pending item and plays svg at once.
     */
    fun replaceAndPlay(svg: SvgaInfo) {
        clearAllAndStop()
        playSvga(svg)
    }

    private fun playNext() {
        // The listener hears true whenever nothing is pending, on every call and before the busy
        // check, so it fires even when this call then plays nothing.
        queueCompleteCallback?.invoke(!hasPending())
        // Guards against a second scheduled playNext starting over a live item; the same timeout
        // as tryPlayNext lets it through.
        if (isPlaying && (System.currentTimeMillis() - startTime) < playTimeoutMs) return
        if (!hasPending()) return

        // frontQueue has priority; element 0 of the chosen list is taken and removed.
        val item = if (frontQueue.isNotEmpty()) {
            val item = frontQueue[0]
            frontQueue.remove(item)
            item
        } else {
            val item = queue[0]
            queue.remove(item)
            item
        }
        playSvga(item)
    }

    fun playSvga(svg: SvgaInfo) {
        Log.d(TAG, "playSvga begin")
        try {
            // Flags and start time are set before the asynchronous decode so adds made meanwhile
            // see the view as busy and don't start a second item.
            isPlaying = true // 立即设置播放标志
            startTime = System.currentTimeMillis() // 开始计时
            playingInfo = svg // 保存正在播放的SVGA信息
            // 配置动画播放器
            contentView.loops = svg.loops // 设置循环次数
            contentView.clearsAfterStop = svg.cleanAfterStop // 设置播放停止后是否清理
            contentView.clearsAfterDetached = svg.clearsAfterDetached // 设置视图分离后是否清理
            // Only finish and repeat are acted on; pause and per-frame steps are ignored.
            contentView.callback = object : SVGACallback {
                override fun onFinished() {
                    Log.d(TAG, "playSvga onFinished")
                    finishPlay()
                }

                override fun onPause() {

                }

                override fun onRepeat() {
                    this@SvgaView.onRepeat()
                }

                override fun onStep(frame: Int, percentage: Double) {

                }

            }

            // 处理动态元素
            val dynamicItem = SVGADynamicEntity()

            // 处理文本元素
            // 处理多文本元素，单独使用每个元素的属性
            for (item in svg.texts ?: listOf()) {
                // Entries missing a key or text are skipped; a colour string Color.parseColor
                // rejects throws, and the outer catch ends the item through finishPlay.
                if (item.key.isNullOrBlank() || item.text.isNullOrBlank()) continue
                val paint = TextPaint()
                // 设置默认文本样式
                paint.color = Color.WHITE
                paint.isAntiAlias = true
                // 设置字体家族
                item.fontFamily?.let {
                    paint.typeface = Typeface.create(it, Typeface.NORMAL)
                }

                // 设置字体大小
                paint.textSize = item.size.toFloat()
                // 设置文字颜色
                item.color?.let {
                    paint.color = Color.parseColor(it)
                }
                // 处理对齐方式
                val alignment = when (item.alignment) {
                    0 -> Layout.Alignment.ALIGN_NORMAL
                    2 -> Layout.Alignment.ALIGN_OPPOSITE
                    else -> Layout.Alignment.ALIGN_CENTER
                }

                // Lines wrap at this view's current width; API 23 and above use the builder, which
                // also caps lines at maxLine, while older versions use the constructor, which
                // takes no line cap.
                val staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    StaticLayout.Builder.obtain(
                        item.text!!,
                        0,
                        item.text!!.length,
                        paint,
                        width
                    )
                        .setLineSpacing(item.lineSpace, 1.0f)
                        .setAlignment(alignment)
                        .setEllipsizedWidth(width)
                        .setEllipsize(TextUtils.TruncateAt.MARQUEE)
                        .setMaxLines(item.maxLine)
                        .build()
                } else {
                    // 兼容API 23以下的旧版本
                    StaticLayout(
                        item.text!!,
                        0, // 起始位置
                        item.text!!.length, // 结束位置
                        paint, // 画笔
                        width, // 容器宽度
                        alignment, // 对齐
                        1.0f, // 行间距倍数
                        item.lineSpace, // 行间距
                        true, // 是否包含字体padding
                        TextUtils.TruncateAt.MARQUEE, // 省略号位置
                        width // 省略号最大宽度
                    )
                }
                // 设置到动态项中
                dynamicItem.setDynamicText(staticLayout, item.key!!)
            }
            // 处理图片元素
            for (item in svg.images ?: listOf()) {
                if (item.key.isNullOrBlank() || item.value.isNullOrBlank())
                    continue
                // Only strings URLUtil accepts as URLs are registered as images; others are
                // skipped without error.
                if (URLUtil.isValidUrl(item.value))
                    dynamicItem.setDynamicImage(item.value!!, item.key!!)
            }
            // 处理预设图片元素
            val bitmapMap = svg.bitmapMap // 获取预设位图映射
            if (bitmapMap != null) { // 如果预设位图映射不为空
                for (entry in bitmapMap.entries) { // 遍历所有预设位图
                    if (entry.value.isRecycled) continue // 如果位图已被回收则跳过
                    dynamicItem.setDynamicImage(entry.value, entry.key) // 设置位图到动态项
                }
            }
            // 创建解析回调
            val callback = object : SVGAParser.ParseCompletion {
                // Runs once decoding succeeds: sizes contentView to the video, sets a drawable
                // combining the video with the dynamic texts and images, then starts playback.
                override fun onComplete(videoItem: SVGAVideoEntity) { // 解析完成回调
                    val drawable =
                        SVGADrawable(videoItem, dynamicItem) // 创建SVGA可绘制对象
                    layoutContent(
                        videoItem.videoSize.width, videoItem.videoSize.height,
                        contentView, svg.contentMode
                    )
                    contentView.setImageDrawable(drawable) // 设置动画
                    startPlayback(videoItem) // 启动播放
                }

                // A decode failure reports onFinished through endPlay, while an exception inside
                // playSvga reports onStopped through finishPlay; both clear isPlaying and schedule
                // the next item.
                override fun onError() { // 解析错误回调
                    Log.e(TAG, "parse svga onError")
                    endPlay() // 结束播放并安排下一个
                }
            }
            contentView.scaleX = 1f // 恢复水平翻转
            // Source precedence is assetUrl, then url, then filePath; only the first non-blank one
            // is decoded.
            if (!svg.assetUrl.isNullOrBlank()) { /* 从asset解析 */
                svgaParser.decodeFromAssets(requireNotNull(svg.assetUrl), callback)
            } else if (!svg.url.isNullOrBlank()) { /* 从网络解析 */
                svgaParser.decodeFromURL(URL(requireNotNull(svg.url)), callback)
            } else if (!svg.filePath.isNullOrBlank()) { /* 从本地文件解析 */
                val file = File(requireNotNull(svg.filePath))
                if (file.exists()) {
                    // The cache key is built from the file name alone, not the full path.
                    svgaParser.decodeFromInputStream(
                        FileInputStream(file),
                        SVGACache.buildCacheKey("file:///svga/${file.name}"),
                        callback
                    )
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "play svga error: ${e.message}")
            finishPlay() // 结束播放
        }
    }

    /**
     * Reports with playingInfo still set, then clears it, so the listener receives the ended
     * SvgaInfo before the next one is picked.
     */
    private fun finishPlay() {
        isPlaying = false // 重置标志
        startTime = System.currentTimeMillis() // 重置开始时间
        callback?.onStopped(this, playingInfo) // 通知外部播放停止
        playingInfo = null // 清除正在播放的信息
        schedulePlay() // 安排播放下一个
    }

    /**
     * Called on each loop of a multi-loop item; restarting startTime keeps a long run of loops
     * from reaching playTimeoutMs while it still animates, and the listener is told through
     * onFailed.
     */
    private fun onRepeat() {
        startTime = System.currentTimeMillis() // 重置开始时间
        repeatIndex += 1
        callback?.onFailed(this, playingInfo)
    }

    /**
     * 结束播放并安排下一个
     */
    private fun endPlay() {
        isPlaying = false // 重置标志
        startTime = System.currentTimeMillis() // 重置开始计时
        callback?.onFinished(this, playingInfo) // 通知外部播放完成
        playingInfo = null // 清除正在播放的信息
        schedulePlay() // 安排播放下一个
    }

    private fun notifyStart(videoItem: SVGAVideoEntity) { // 通知开始添加的动画
        repeatIndex = 0
        callback?.onPlaying(this, playingInfo, videoItem) // 通知外部开始播放
    }

    private fun layoutContent(
        videoWidth: Double,
        videoHeight: Double,
        view: SVGAImageView,
        contentMode: SvgaContentMode
    ) { // 布局内容视图
        // Uses this container's size at decode time; if layout has not happened yet both are 0.
        val containerWidth = width
        val containerHeight = height

        // 根据内容视图模式进行布局调整
        when (contentMode) {
            SvgaContentMode.AspectFill -> {
                // 设置缩放类型为居中裁剪
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                // 设置视图位置为左上角
                view.x = 0f
                view.y = 0f
                // 设置视图大小填满整个容器
                view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            }
            SvgaContentMode.AspectFit -> {
                // 设置缩放类型为居中适应
                view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                // 设置视图位置为左上角
                view.x = 0f
                view.y = 0f
                // 设置视图大小填满整个容器
                view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            }
            // Height follows the video aspect at full width and is centred vertically: container
            // 1080x1920 with video 750x500 gives height 720 and y=(1920-720)/2=600; a video taller
            // than the container gets a negative y and overflows equally at top and bottom.
            SvgaContentMode.MatchWidth -> {
                // 计算匹配宽度时的高度
                val scale = containerWidth * videoHeight / videoWidth
                // 设置视图水平位置为左侧
                view.x = 0f
                // 居中垂直位置
                view.y = ((containerHeight - scale) / 2).toFloat()
                // 设置视图大小以匹配容器宽度
                view.layoutParams = LayoutParams(
                    containerWidth,
                    scale.toInt()  // 使用比例计算的高度
                )
            }
            // Same height as MatchWidth but pinned to the bottom: with the numbers above,
            // y=1920-720=1200.
            SvgaContentMode.FitEnd -> {
                // 计算适配端点时的高度
                val scale = containerWidth * videoHeight / videoWidth
                // 设置视图水平位置为左侧
                view.x = 0f
                // 设置视图垂直位置为底部
                view.y = (containerHeight - scale).toFloat()
                // 设置视图大小以匹配容器宽度
                view.layoutParams = LayoutParams(
                    containerWidth,
                    scale.toInt()  // 使用比例计算的高度
                )
            }
        }
    }

    /**
     * Shows one frame of an already decoded video without touching the queues or the playback
     * flags.
     */
    fun bindVideoItem(videoItem: SVGAVideoEntity, startFrame: Int = 0, clearsAfterStop:Boolean = false) {
        contentView.setVideoItem(videoItem)
        contentView.stepToFrame(startFrame, clearsAfterStop)
    }

    /**
     * Like clearAllAndStop, but calls stopAnimation without the clear argument.
     */
    fun clearQueues() {
        queue.clear()
        frontQueue.clear()
        stopContentImmediately()
    }

    /**
     * 立即停止内容播放
     */
    fun stopContentImmediately() {
        contentView.stopAnimation() // 停止当前播放
        contentView.clearAnimation()
    }

    fun stopContent(clear: Boolean) {
        contentView.stopAnimation(clear)
        contentView.clearAnimation()
    }
}
