/*
 * Encrypts and decrypts strings with AES in CBC mode without padding, taking the key from one of
 * two SecureKeys tables. The two encrypt methods pick a random index, fetch that table's key and
 * pass both to encryptWithKey. It zero-fills the plaintext to whole blocks, encrypts it, appends
 * one index byte and Base64-encodes the result. The decrypt methods reverse this: the trailing
 * byte selects the key, and the text ends at the first zero byte. Each key string also serves as
 * the IV.
 */
package com.task.money.data.secure

import android.util.Base64
import android.util.SparseArray
import java.lang.System.arraycopy
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object SecureCipher {

    /** 使用主密钥表解密。 */
    fun decryptByIndex(data: String?): String? {
        return decrypt(SecureKeys.getPrimaryKeys(), data)
    }

    /** 使用次级密钥表解密。 */
    fun decryptByTable(data: String?): String? {
        return decrypt(SecureKeys.INSTANCE.secondaryKeys, data)
    }

    /** 使用主密钥进行加密，并附带自定义索引后缀。 */
    fun encryptWithCurrentKey(value: String): String? {
        val index = SecureKeys.randomIndex()
        return encryptWithKey(index, SecureKeys.getPrimaryKey(index), value)
    }

    /** 使用次级密钥表进行加密，并附带自定义索引后缀。 */
    fun encryptWithTableKey(value: String): String? {
        val index = SecureKeys.randomIndex()
        return encryptWithKey(index, SecureKeys.INSTANCE.getSecondaryKey(index), value)
    }

    /** AES 解密流程，密文末字节为密钥索引，明文截止到第一个零字节。 */
    private fun decrypt(keys: SparseArray<String>?, data: String?): String? {
        // A null or empty key table, or null data, returns the input as given rather than null.
        keys ?: return data
        if (keys.size().toInt() == 0) return data
        data ?: return data
        try {
            var decoded = Base64.decode(data, Base64.DEFAULT)
            // The last decoded byte, read as a signed value, is the lookup key. It is stripped
            // only when a non-empty key is found, because the cipher must receive just the
            // encrypted blocks; for example, 33 decoded bytes leave 32 to decrypt.
            var key = keys.get(decoded[decoded.size - 1].toInt())
            if (!key.isNullOrEmpty()) {
                val tmp = ByteArray(decoded.size - 1)
                arraycopy(decoded, 0, tmp, 0, tmp.size)
                decoded = tmp
            }

            val cipher = Cipher.getInstance("AES/CBC/NoPadding")
            // A null key throws here, and an empty or wrongly sized key makes init throw; both
            // reach the catch, which returns null. Since the key is also the IV, it must encode to
            // 16 UTF-8 bytes.
            val keySpec = SecretKeySpec(key!!.toByteArray(Charsets.UTF_8), "AES")
            val iv = IvParameterSpec(key.toByteArray(Charsets.UTF_8))
            cipher.init(Cipher.DECRYPT_MODE, keySpec, iv)
            val result = cipher.doFinal(decoded)

            // Counting bytes up to the first zero undoes the zero fill from encryption. A
            // plaintext that itself contains a zero byte is cut at that point.
            var zeroIndex = 0
            for (element in result) {
                if (element != 0.toByte()) zeroIndex++ else break
            }
            return String(result, 0, zeroIndex)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /** AES 加密流程，按密码块大小补零对齐，并在末尾写入密钥索引。 */
    private fun encryptWithKey(keyIndex: Int, keyHex: String?, value: String?): String? {
        // A null key returns the value unencrypted.
        keyHex ?: return value
        try {
            val keyBytes = keyHex.toByteArray(Charsets.UTF_8)
            val cipher = Cipher.getInstance("AES/CBC/NoPadding")
            val blockSize = cipher.blockSize
            val valueBytes = value!!.toByteArray(Charsets.UTF_8)

            // For example, 3 bytes with a 16-byte block grow to 16, with the remaining 13 left
            // zero; 32 bytes stay 32.
            val finalMsg = if (valueBytes.size % blockSize != 0) {
                ByteArray(valueBytes.size + (blockSize - valueBytes.size % blockSize))
            } else {
                ByteArray(valueBytes.size)
            }

            arraycopy(valueBytes, 0, finalMsg, 0, valueBytes.size)

            val secretKeySpec = SecretKeySpec(keyBytes, "AES")
            val ivParameterSpec = IvParameterSpec(keyBytes)
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)
            val encrypted = cipher.doFinal(finalMsg)

            // The extra trailing byte holds the char code of hexCharAt(keyIndex), which decrypt
            // later reads back as its lookup key.
            val pretreat = ByteArray(encrypted.size + 1)
            arraycopy(encrypted, 0, pretreat, 0, encrypted.size)
            val indexBytes = byteArrayOf(SecureKeys.hexCharAt(keyIndex).code.toByte())
            arraycopy(indexBytes, 0, pretreat, encrypted.size, 1)

            return Base64.encodeToString(pretreat, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Each instance is built on first read and reused afterwards.
     */
    val keyTable: SecureHostCipher by lazy { SecureHostCipher() }
    val keyIndex: HostStringCipher by lazy { HostStringCipher() }
}
