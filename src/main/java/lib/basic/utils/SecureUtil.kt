package lib.basic.utils

import android.util.Base64
import java.security.MessageDigest

object SecureUtil {

    /**
     * The MD5 digest of [bytes] as 32 lowercase hex digits.
     */
    fun encodeByMD5(bytes: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    /**
     * The UTF-8 bytes of [text] in Base64, on one line.
     */
    fun encodeByBase64(text: String): String? = Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    /**
     * The text whose UTF-8 bytes [text] holds in Base64, or null when [text] is not Base64.
     */
    fun decodeByBase64(text: String): String? = try {
        String(Base64.decode(text, Base64.DEFAULT), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        null
    }
}
