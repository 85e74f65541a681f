/*
 * Computes a lowercase hex SHA-1 digest of three strings joined end to end as UTF-8.
 */
package com.task.money.data.secure

import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Formatter

object Sha1Util {

    /**
     * 拼接三个参数后计算 SHA-1 摘要，失败时返回空字符串。
     */
    fun sha1(p1: String, p2: String, p3: String): String {
        // No separator is inserted, so ("ab", "c", "") and ("a", "bc", "") produce the same hash.
        try {
            val sha1 = MessageDigest.getInstance("SHA-1")
            sha1.reset()
            sha1.update((p1 + p2 + p3).toByteArray(Charset.forName("UTF-8")))
            return bytesToHexString(sha1.digest())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /** 将摘要字节数组转换成小写 16 进制字符串。 */
    private fun bytesToHexString(bytes: ByteArray): String {
        val formatter = Formatter()
        for (b in bytes) {
            // With %02x a byte prints as two unsigned hex digits, so -1 becomes ff, and the
            // 20-byte digest yields 40 characters.
            formatter.format("%02x", b)
        }
        val result = formatter.toString()
        formatter.close()
        return result
    }
}
