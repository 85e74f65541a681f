/*
 * Launches share and copy actions for a text with an optional image. The WhatsApp path checks that
 * the app is installed and sets InviteFragment.isRewardPending before it opens a chooser locked to
 * WhatsApp. The generic text path opens a chooser that can be limited to one package, and copying
 * puts the text on the clipboard. From API 22, both chooser paths pass a broadcast PendingIntent
 * for ShareBroadcastReceiver, which the system fires when the user picks a target. Each onDone
 * callback runs once the chooser is launched, not when the share finishes.
 */
package com.task.money.utils

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import com.moneychalo.chalo.R
import com.task.money.ui.frag.InviteFragment
import lib.basic.utils.AppUtils
import java.io.File

object ShareHelper {
    /**
     * A null context returns silently. A missing WhatsApp shows a toast and returns before the
     * flag is set, so onDone is skipped. Otherwise onDone always runs, because shareToWhatsApp
     * catches every error.
     */
    fun shareWhatsApp(context: Context?, content: String?, autoSendFile: Boolean = true, onDone: (() -> Unit)? = null) {
        if (context == null) return
        if (!AppUtils.isAppInstalled("com.whatsapp")) {
            Toast.makeText(context, context.getString(R.string.has_no_this_app), Toast.LENGTH_LONG).show()
            return
        }
        // The flag is set before the chooser opens, so it stays true even if the user cancels or
        // launching fails.
        InviteFragment.isRewardPending = true
        shareToWhatsApp(context, content, autoSendFile)
        onDone?.invoke()
    }

    /**
     * The image is best effort: any failure while building it leaves imageUri null, and the intent
     * falls back to text only.
     */
    private fun shareToWhatsApp(context: Context, content: String?, autoSendFile: Boolean = true) {
        var imageUri: Uri? = null
        if (autoSendFile) {
            try {
                // Country-specific share image, generic one otherwise
                val drawableRes = when (AppPrefs.userCountry) {
                    "vn" -> R.drawable.img_share_vn
                    "in" -> R.drawable.img_share_in
                    "my" -> R.drawable.img_share_my
                    "ph" -> R.drawable.img_share_ph
                    "th" -> R.drawable.img_share_th
                    else -> R.drawable.img
                }
                // If drawing or saving the country image throws, the generic image is tried once
                // more. An exception from that retry reaches the outer catch and drops the image.
                val path = try {
                    val bitmap = context.getDrawable(drawableRes)?.toBitmap()
                    ShareHelper2.saveBitmap(context, bitmap, "share.png")
                } catch (e: Exception) {
                    val bitmap = context.getDrawable(R.drawable.img)?.toBitmap()
                    ShareHelper2.saveBitmap(context, bitmap, "share.png")
                }

                // From Q the file is exposed through FileProvider. The authority must match the
                // provider declared for packageName + ".fileprovider". Below Q the saved path is
                // parsed as the URI.
                imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    FileProvider.getUriForFile(
                        context,
                        context.packageName + ".fileprovider",
                        File(path)
                    )

                } else {
                    Uri.parse(path)
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, content)
        // With a stream attached, the MIME type names both image and text, so the target receives
        // the picture and the caption together.
        if (imageUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
            intent.type = "image/*,text/plain"
        } else {
            intent.type = "text/plain"
        }
        intent.putExtra("skip_preview", true)
        intent.setPackage("com.whatsapp")
        // This lets WhatsApp read the FileProvider content URI it receives in EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        try {
            val sendIntent = Intent(context, ShareBroadcastReceiver::class.java)
            // Mutable: the chooser fills the chosen component into this intent.
            val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            // shareText uses the same request code and target class, so both paths share one
            // PendingIntent, which FLAG_UPDATE_CURRENT refreshes on every call.
            val broadcast =
                PendingIntent.getBroadcast(context, 100000, sendIntent, flag)

            // Below API 22 createChooser has no IntentSender overload, so there is no pick
            // callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                context.startActivity(
                    Intent.createChooser(
                        intent,
                        "Share to...",
                        broadcast.intentSender
                    )
                )
            } else {
                context.startActivity(
                    Intent.createChooser(
                        intent,
                        "Share to..."
                    )
                )
            }

        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    /**
     * With packageName null, every app that accepts text/plain is offered. Unlike the WhatsApp
     * path, onDone runs only if startActivity does not throw.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    fun shareText(context: Context?, content: String?, packageName: String? = null, onDone: (() -> Unit)? = null) {
        if (context == null) return
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, content)
        intent.type = "text/plain"

        if (packageName != null) {
            intent.setPackage(packageName)
        }
        try {
            val sendIntent = Intent(context, ShareBroadcastReceiver::class.java)
            // Mutable: the chooser fills the chosen component into this intent.
            val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            val broadcast = PendingIntent.getBroadcast(context, 100000, sendIntent, flag)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                context.startActivity(Intent.createChooser(intent, "Share to...", broadcast.intentSender))
            } else {
                context.startActivity(Intent.createChooser(intent, "Share to..."))
            }
            onDone?.invoke()
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }


    fun copyToClipboard(context: Context?, content: String?, onDone: (() -> Unit)? = null) {
        if (context == null) return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null content is stored as an empty string, so the clip always has text.
        val clip = ClipData.newPlainText("Label", content ?: "")
        try {
            clipboard.setPrimaryClip(clip)
        } catch (ex: Throwable) {
            ex.printStackTrace()
            // This early return skips onDone as well as the toast.
            return
        }
        // The toast shows only if setPrimaryClip succeeded.
        Toast.makeText(
            context,
            context.getString(R.string.link_copy_succeed),
            Toast.LENGTH_LONG
        ).show()
        onDone?.invoke()
    }
}
