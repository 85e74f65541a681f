package com.task.money.utils.ktx.android.content

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * A local file path for the uri: a file uri's own path, a media row's data path, or else a copy of
 * the content in the cache directory. Null when the content can't be read.
 */
fun Uri.getPathFromUri(context: Context): String? {
    if (scheme == "file") return path
    runCatching {
        context.contentResolver.query(this, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0)?.let { data -> if (File(data).isFile) return data }
        }
    }
    return runCatching {
        val input = context.contentResolver.openInputStream(this) ?: return null
        val file = File(context.cacheDir, lastPathSegment?.substringAfterLast('/') ?: "picked")
        input.use { i -> file.outputStream().use { i.copyTo(it) } }
        file.path
    }.getOrNull()
}
