/*
 * Lets a fragment pick one screenshot from the gallery and upload it in up to three network steps,
 * reporting the final outcome through onResult. bindViews must run first, because it fills the
 * lateinit views and registers the observers that drive the later steps. A click goes through the
 * storage permission request and the gallery launcher to onImagePicked, which stores imageFile and
 * imageUri. uploadImage then asks the repository for upload metadata. A done value of 1 goes
 * straight to relevanceImage; otherwise the bytes are put to putUrl and then associated, with
 * uploadImageDirect as a second metadata request when no filePath came back.
 */
package com.task.money.ui.view

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.moneychalo.chalo.R
import com.task.money.data.bean.offer.ImageUpload
import com.task.money.data.bean.offer.ImageUploadBack
import com.task.money.data.repository.ImageUploadRepository
import com.task.money.report.TaskEventTracker
import com.task.money.ui.state.UserViewModel
import com.task.money.utils.ktx.computeMd5Hex
import com.task.money.utils.ktx.Md5Utils
import com.task.money.utils.ktx.android.toJson3
import com.task.money.utils.ktx.android.content.getPathFromUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.basic.AppGlobals
import lib.basic.data.binder.bindLifecycle
import lib.basic.data.binder.fail
import lib.basic.data.binder.onSuc
import lib.basic.data.net.img.SImgView
import lib.basic.ext.click
import lib.basic.ext.collectTo
import lib.basic.ext.live.LiveResult
import lib.basic.ext.live.observeData
import lib.basic.ext.withLoading
import lib.basic.ui.view.RoundLayout
import lib.basic.utils.ToastUtil
import java.io.File
import java.io.IOException
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * Must be constructed before the fragment moves past CREATED, because pickLauncher is registered
 * in a property initializer and registerForActivityResult throws after that point. onResult gets
 * true only after relevanceImage succeeds, and false on each failure path.
 */
class OfferImageUploader(
    private val key: String? = null,
    var taskId: String? = null,
    var sourceId: String? = null,
    private val fragment: Fragment,
    private val userState: UserViewModel,
    private val onResult: ((Boolean) -> Unit)? = null
) {
    /**
     * Only bindViews fills these. onImagePicked and the click handler read them, so using those
     * first throws UninitializedPropertyAccessException.
     */
    lateinit var imageView: SImgView
    lateinit var demoImageView: SImgView
    lateinit var demoTextView: TextView
    lateinit var deleteView: SImgView
    lateinit var demoLayout: RoundLayout

    /**
     * Content Uri of the current selection. It, not imageFile, is the source of the bytes streamed
     * to OSS, and it is shown again when the picker is cancelled.
     */
    var imageUri: Uri? = null
    /**
     * File built from the path resolved for imageUri. Its length, name and hash feed the metadata
     * requests, and each upload step returns early while it is null.
     */
    private var imageFile: File? = null
    /**
     * First item of the latest uploadResults list. After a successful put, its filePath decides
     * between associating directly and calling uploadImageDirect.
     */
    private var uploadResult: ImageUploadBack? = null

    val tag = "OfferImageUpload"
    private val pickLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            onImagePicked(uri)
        }

    /**
     * Cleared after a done == 1 response or a successful put; while it is false, clicks on
     * imageView are ignored.
     */
    var uploadEnabled = true

    /**
     * Separate sinks for the first and second metadata requests, because their observers in
     * bindViews react differently. Both start empty, and the observers skip empty lists.
     */
    private val uploadResults = LiveResult<List<ImageUploadBack>>(emptyList())
    private val directUploadResults = LiveResult<List<ImageUploadBack>>(emptyList())

    /**
     * Sinks for the association call and the OSS put; the code reacts to these through onSuc and
     * fail rather than by observing them.
     */
    private val clickLiveData = LiveResult<Any>()
    private val failLiveData = LiveResult<Any>()

    private val repository by lazy { ImageUploadRepository() }

    fun pickImage() {
        requestStoragePermission()
    }

    private fun openGallery() {
        TaskEventTracker.trackGalleryOpen(taskId)
        pickLauncher.launch("image/*")
    }

    /**
     * Returns computeMd5Hex of the picked file, or an empty string when no file is set. The result
     * is sent as the md5 field of ImageUpload.
     */
    private fun getFilePath(): String {
        val hex = imageFile?.let { it.computeMd5Hex() }
        return hex.orEmpty()
    }
    /**
     * Requests write, read and media-location access together. onGranted opens the gallery without
     * checking allGranted, so a partial grant also proceeds.
     */
    private fun requestStoragePermission() {
        TaskEventTracker.trackReadStoragePopupShow(taskId)
        XXPermissions.with(fragment)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .permission(Manifest.permission.ACCESS_MEDIA_LOCATION)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                    TaskEventTracker.trackReadStoragePopupAllow(taskId)
                    openGallery()
                }

                override fun onDenied(permissions: List<String?>, never: Boolean) {
                    super.onDenied(permissions, never)
                    TaskEventTracker.trackReadStoragePopupNotNow(taskId, never)
                    // The toast appears only when the user chose never to be asked again; a plain
                    // denial only records the event.
                    if (never) {
                        ToastUtil.showToastShort(R.string.neven_permission_text)
                    }
                }
            })

    }

    private fun getUid(): String {
        // Empty when the view model holds no user data yet.
        return userState.userData.value?.uid.orEmpty()
    }

    private fun getUidMd5(): String {
        return Md5Utils.md5(getUid()).orEmpty()
    }

    /**
     * Needs a hash of at least five characters. For a 32-character hex digest this returns
     * characters 27 to 31, and an empty hash makes substring throw.
     */
    private fun getUidMd5Last5(): String {
        val md5 = getUidMd5()
        val result = md5.substring(md5.length - 5, md5.length)
        Logger.getGlobal().log(Level.INFO, "$tag getUidMd5Last5:$result")
        return result
    }

    /**
     * A non-null Uri whose path resolves replaces imageFile and imageUri and shows the delete
     * icon. If the path cannot be resolved, the pick is dropped and the previous selection stays.
     * A null Uri, from a cancelled picker, only redraws the previous image.
     */
    private fun onImagePicked(uri: Uri?) {
        if (uri != null) {
            val path = uri.getPathFromUri(fragment.requireContext())
            path?.let { it1 ->
                TaskEventTracker.trackGallerySuccess(taskId)
                imageFile = File(it1)
                imageUri = uri
                imageView.clear()
                imageView.setImageURI(uri)
                deleteView.visibility = View.VISIBLE
            }
        } else {
            imageUri?.let {
                imageView.clear()
                imageView.setImageURI(imageUri)
            }
        }
    }

    /**
     * Starts a chooser through the activity with request code 200, so its result goes to the
     * activity's onActivityResult, not to onImagePicked.
     */
    private fun startImageChooser() {
        val intent = Intent()
        intent.setType("image/*")
        intent.setAction(Intent.ACTION_GET_CONTENT)
        ActivityCompat.startActivityForResult(
            fragment.requireActivity(),
            Intent.createChooser(intent, "Select Picture"),
            200,
            null
        )
    }
    /**
     * Sends key, taskId, sourceId and the given value (empty if null) through reportBehavior. This
     * is the only path that reports true to onResult, and only for a SUCCESS state.
     */
    private fun relevanceImage(md5: String?) {
        Logger.getGlobal().log(Level.INFO, "$tag relevanceImage start")
        repository
            .reportBehavior(key, taskId, sourceId, md5.orEmpty())
            .collectTo(clickLiveData)
            .onSuc { state ->
                if (state == LiveResult.LoadState.SUCCESS) {
                    Logger.getGlobal().log(Level.INFO, "$tag relevanceImage suc")
                    onResult?.invoke(true)
                    Log.d("jdoe","====relevanceImage======")
                }
            }.fail {
                Logger.getGlobal().log(Level.INFO, "$tag relevanceImage fail")
                it.error?.printStackTrace()
                onResult?.invoke(false)
            }
            .bindLifecycle(fragment)
    }
    /**
     * Second metadata request, made after a successful put when the first response had no
     * filePath. It matches uploadImage except that the filename is null and the list goes to
     * directUploadResults.
     */
    private fun uploadImageDirect() {
        if (imageFile == null) return
        Logger.getGlobal().log(Level.INFO, "$tag uploadImage2 start")
        val md5 = getFilePath()
        val useMd5 = getUid()
        val size = imageFile?.length() ?: 0L
        val type = "task_wall_screenshot"
        val imageUpload =
            ImageUpload(type, md5, size, null)
        val imageList = listOf(imageUpload)
        val json = imageList.toJson3()
        val s = Md5Utils.decodeOrEmpty(json)
        TaskEventTracker.trackUploadImageCallApi(taskId)
        repository
            .getImageUploadBacks(useMd5, s)
            .collectTo(directUploadResults)
            .fail {
                TaskEventTracker.trackUploadImageCallApiFail(taskId)
                it.error?.printStackTrace()
                onResult?.invoke(false)
            }.bindLifecycle(fragment)
            .withLoading(AppGlobals.appContext)
    }

    /**
     * The returned value is always false and does not report the outcome. Success or failure
     * arrives later through onSuc or fail; only after a success is the image associated.
     */
    private suspend fun uploadImageToOSS(putUrl: String): Boolean {
        if (imageFile == null) {
            return false
        }
        Logger.getGlobal().log(Level.INFO, "$tag uploadImageToOSS start")
        TaskEventTracker.trackUploadImageCallPutOss(taskId)
        return withContext(Dispatchers.IO) {
            // 上传内容为图片数据后追加 uid md5 的后 5 位
            val requestBody = object : RequestBody() {
                // A null content type makes OkHttp send the body without a Content-Type header.
                override fun contentType(): MediaType? = null
                // The declared length is the file size plus the suffix bytes; for example, a
                // 120,000-byte file and a 5-character ASCII suffix give 120,005. The bytes written
                // come from imageUri, so both must describe the same content.
                override fun contentLength(): Long {
                    return imageFile!!.length() + getUidMd5Last5().toByteArray().size
                }

                override fun writeTo(sink: BufferedSink) {
                    // If imageUri is null or the stream cannot be opened, nothing is written.
                    imageUri?.let { uri ->
                        fragment.activity?.applicationContext?.contentResolver?.openInputStream(uri)
                            ?.let { input ->
                                val buffer = ByteArray(2048)
                                var bytesRead: Int
                                try {
                                    // Copies in 2048-byte chunks until read returns -1, writing
                                    // only bytesRead bytes of the last partial chunk.
                                    while ((input.read(buffer)
                                            .also { bytesRead = it }) != -1
                                    ) {
                                        sink.write(buffer, 0, bytesRead)
                                    }
                                    sink.write(getUidMd5Last5().toByteArray())
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // OkHttp's writeTo may only throw IOException, so other
                                    // exceptions are wrapped. The finally block closes the stream
                                    // on both paths.
                                    throw if (e is IOException) e else IOException(e)
                                } finally {
                                    input.close()
                                }
                            }
                    }
                }
            }

            repository
                .uploadImage(putUrl, requestBody)
                .collectTo(failLiveData)
                .onSuc { state ->
                    if (state == LiveResult.LoadState.SUCCESS) {
                        // Cleared before association, so another click cannot start a second
                        // upload even if the association later fails.
                        uploadEnabled = false
                        Logger.getGlobal().log(Level.INFO, "$tag uploadImageToOSS suc")
                        TaskEventTracker.trackUploadImageCallPutOssSuccess(taskId)
                        // If the first response already carried a filePath, associate that
                        // path, otherwise request upload metadata again through uploadImageDirect.
                        uploadResult?.filePath?.let {
                            relevanceImage(it)
                        } ?: run {
                            uploadImageDirect()
                        }
                    }
                }.fail {
                    Logger.getGlobal().log(Level.INFO, "$tag uploadImageToOSS fail：${it.error}")
                    TaskEventTracker.trackUploadImageCallPutOssFail(taskId)
                    it.error?.printStackTrace()
                    // Nothing was stored, so nothing is associated.
                    onResult?.invoke(false)
                }.bindLifecycle(fragment)
            false
        }

    }

    /**
     * Entry point for sending the picked image; it does nothing without a file. The single
     * ImageUpload is serialized with toJson3, passed through Md5Utils.decodeOrEmpty and sent with
     * the plain uid. The reply is handled only by the uploadResults observer registered in
     * bindViews.
     */
    fun uploadImage() {
        if (imageFile == null) return
        Logger.getGlobal().log(Level.INFO, "$tag uploadImage start")
        val md5 = getFilePath()
        val useMd5 = getUid()
        val size = imageFile?.length() ?: 0L
        val filename = imageFile?.name.orEmpty()
        val type = "task_wall_screenshot"
        val imageUpload =
            ImageUpload(type, md5, size, filename)
        val imageList = listOf(imageUpload)
        val json = imageList.toJson3()
        val s = Md5Utils.decodeOrEmpty(json)
        TaskEventTracker.trackUploadImageCallApi(taskId)
        repository
            .getImageUploadBacks(useMd5, s)
            .collectTo(uploadResults)
            .fail {
                TaskEventTracker.trackUploadImageCallApiFail(taskId)
                it.error?.printStackTrace()
                onResult?.invoke(false)
            }.bindLifecycle(fragment)
            .withLoading(AppGlobals.appContext)
    }
    /**
     * Call once with the inflated layout before anything touches the views. It also registers both
     * result observers with the fragment as lifecycle owner.
     */
    fun bindViews(view: View) {
        imageView = view.findViewById(R.id.image_upload)
        demoImageView = view.findViewById(R.id.image_demo)
        demoTextView = view.findViewById(R.id.tv_demo)
        deleteView = view.findViewById(R.id.delete_photo)
        demoLayout = view.findViewById(R.id.rl_image_demo)
        imageView.click { ac ->
            if (uploadEnabled) {
                TaskEventTracker.trackUploadImageClick(taskId, sourceId)
                pickImage()
            }
        }
        uploadResults
            .observeData(fragment) {
                if (it.isNotEmpty()) {
                    Logger.getGlobal().log(Level.INFO, "$tag uploadImage suc")
                    TaskEventTracker.trackUploadImageCallApiSuccess(taskId)

                    uploadResult = it[0]
                    uploadResult?.let { it1 ->
                        Logger.getGlobal().log(Level.INFO, "$tag done:${it1.done}")
                        // done == 1 means no put is needed: the returned filePath is associated
                        // and uploads are disabled at once. Any other value puts the bytes to
                        // putUrl.
                        if (it1.done == 1) {
                            //done=1直接图片上传完成，没有OSS
                            relevanceImage(it1.filePath)
                            uploadEnabled = false
                        } else {
                            // uploadImageToOSS is a suspending function, so the observer starts a
                            // coroutine on the main dispatcher to call it.
                            MainScope().launch {
                                uploadImageToOSS(it1.putUrl)
                            }
                        }
                    }
                }


            }
        directUploadResults
            .observeData(fragment) {
                if (it.isNotEmpty()) {
                    TaskEventTracker.trackUploadImageCallApiSuccess(taskId)
                    Logger.getGlobal().log(Level.INFO, "$tag uploadImage2 suc")
                    val result = it[0]
                    // Unlike the first observer, a result other than done == 1 ends the flow with
                    // false instead of attempting another put.
                    if (result.done == 1) {
                        relevanceImage(result.filePath)
                    } else {
                        onResult?.invoke(false)
                    }
                }
            }

    }


}
