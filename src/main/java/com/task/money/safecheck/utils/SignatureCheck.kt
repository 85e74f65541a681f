/*
 * Checks the installed APK's signing certificate by hashing it with SHA-1 and comparing the
 * colon-separated uppercase hex fingerprint with one fixed value. isSignatureValid picks the
 * signer list by API level, parses the first entry as an X.509 certificate, digests its encoding
 * and formats the digest through bytesToHex.
 */
package com.task.money.safecheck.utils

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import lib.basic.AppGlobals
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.util.Locale

object SignatureCheck {

    /**
     * Formats each byte as a two-digit uppercase hex pair and joins the pairs with colons.
     */
    private fun bytesToHex(bs: ByteArray): String {
        val buf = StringBuilder(bs.size * 2)
        var idx = 0
        val len = bs.size
        while (idx < len) {
            // toHexString sign-extends negative bytes, so -1 gives ffffffff and is cut to its last
            // two characters; byte 10 gives a and is padded to 0a.
            var h = Integer.toHexString(bs[idx++].toInt())
            val l = h.length
            if (l == 1) {
                h = "0$h"
            }
            if (l > 2) {
                h = h.substring(l - 2, l)
            }
            buf.append(h.uppercase(Locale.getDefault()))
            // A colon goes only between pairs, so three bytes give AB:CD:EF.
            if (idx < len) {
                buf.append(":")
            }
        }
        return buf.toString()
    }

    @SuppressLint("PackageManagerGetSignatures")
    fun isSignatureValid(): Boolean {
        try {
            // API 28 and later read signingInfo.apkContentsSigners, and older releases read the
            // signatures array.
            val signingInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                AppGlobals.appContext.packageManager.getPackageInfo(
                    AppGlobals.appContext.packageName, PackageManager.GET_SIGNING_CERTIFICATES
                ).signingInfo.apkContentsSigners
            } else {
                AppGlobals.appContext.packageManager.getPackageInfo(
                    AppGlobals.appContext.packageName, PackageManager.GET_SIGNATURES
                ).signatures
            }
            // Only the first signer in the list is checked.
            val sig = signingInfo[0].toByteArray()
            val certificateFactory = CertificateFactory.getInstance("X509")
            val inputStream = ByteArrayInputStream(sig)
            val certificate = certificateFactory.generateCertificate(inputStream)
            val md = MessageDigest.getInstance("SHA1")
            // Any other fingerprint returns false. Only NameNotFoundException is caught below, so
            // other exceptions propagate to the caller.
            return if (bytesToHex(md.digest(certificate.encoded)) == "D6:33:1D:E1:40:6A:63:B8:CF:C5:8E:64:75:77:67:0C:C6:D4:41:EA") true else false
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return false
        }
    }
}
