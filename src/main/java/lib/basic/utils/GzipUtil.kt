package lib.basic.utils

import java.io.IOException
import java.nio.charset.Charset
import java.util.zip.GZIPInputStream

object GzipUtil {

    /**
     * The gzip-compressed [bytes] unpacked and read in [charset]; null when they are not gzip.
     */
    fun decompressToString(bytes: ByteArray, charset: String): String? = try {
        GZIPInputStream(bytes.inputStream()).use { String(it.readBytes(), Charset.forName(charset)) }
    } catch (e: IOException) {
        null
    }
}
