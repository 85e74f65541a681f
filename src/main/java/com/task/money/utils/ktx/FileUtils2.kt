/*
 * Extension helpers on File that create a directory or file on demand, check existence on nullable
 * references, compute an MD5 digest by streaming, and rename within the same parent directory; the
 * digest helper closes its stream through closeQuietly.
 */
package com.task.money.utils.ktx

import java.io.File
import java.io.IOException
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * File 类的扩展方法
 */

fun File.ensureDirectory(): Boolean {
    if (exists() && isDirectory) return true
    // When the path exists as a regular file, mkdirs creates nothing and false is returned.
    return mkdirs()
}


fun File.ensureFile(): Boolean {
    if (exists()) return true
    val parent = parentFile
    // Missing parent directories are created first because createNewFile does not create them, and
    // createNewFile can still throw IOException.
    if (parent != null && !parent.exists()) {
        if (!parent.mkdirs()) return false
    }
    return createNewFile()
}

fun File?.isExistingDirectory(): Boolean = this != null && this.exists() && this.isDirectory

fun File?.isExistingFile(): Boolean = this != null && this.exists() && this.isFile

fun File?.existsSafely(): Boolean = this != null && this.exists()

/**
 * 计算File的Md5摘要值
 */
fun File.computeMd5(): ByteArray? {
    var dis: DigestInputStream? = null
    try {
        // Reading through the DigestInputStream feeds each byte into the MD5 digest, so the loop
        // only drains the file in 256 KiB chunks; a NoSuchAlgorithmException or IOException yields
        // null.
        dis = DigestInputStream(this.inputStream(), MessageDigest.getInstance("MD5"))
        val buffer = ByteArray(1024 * 256)
        while (true) {
            val readCount = dis.read(buffer)
            if (readCount <= 0) {
                break
            }
        }
        return dis.messageDigest.digest()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        closeQuietly(dis)
    }
    return null
}

/**
 * 计算File的Md5字符串
 */
fun File.computeMd5Hex(): String? = this.computeMd5()?.toHexString()

fun File.renameFile(name: String): Boolean {
    return when {
        !exists() || name.isBlank() -> false
        name == this.name -> true
        else -> {
            // The target sits in the same parent, or is resolved against the working directory
            // when there is no parent; an existing target gives false rather than being replaced.
            val newPath = this.parent?.let { "$it${File.separator}$name" } ?: name
            val newFile = File(newPath)
            newFile.takeIf { !it.exists() }?.let { this.renameTo(it) } ?: false
        }
    }
}
