/*
 * Starts activities for a result through a headless ResultFragment. Each launcher builds an intent
 * and takes a request code, either from the caller or from
 * ResultFragment.pendingResults.nextRequestCode(). It forms a tag from the activity's class name,
 * that code and the current milliseconds. The tag becomes the fragment's argument and the key of a
 * StartupParam in the shared pendingResults.callbacks map. The stored callback removes the
 * fragment and then hands the request code, result code and data to the caller's callback.
 */
package com.task.money.utils.ktx.android.content

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.io.File

/**
 * Lets the user pick content of the given MIME type. The callback gets the picked file,
 * or null when nothing was picked or the uri could not be turned into a path.
 */
fun <T : AppCompatActivity> launchGetContent(activity: T, mimeType: String, callback: (File?) -> Unit) {
    val intent = Intent().apply {
        action = Intent.ACTION_GET_CONTENT
        addCategory(Intent.CATEGORY_OPENABLE)
        type = mimeType
    }
    val requestCode = ResultFragment.pendingResults.nextRequestCode()
    // The millisecond suffix keeps tags apart when one activity launches twice with the same
    // request code, giving something like "MainActivity-3-<millis>". Two such launches in the same
    // millisecond would share a key, and the later entry would replace the earlier one in the map.
    val tag = "${activity.javaClass.simpleName}-${requestCode}-${System.currentTimeMillis()}"
    val fragment = ResultFragment().apply {
        arguments = Bundle().apply {
            // The same tag string is used as this argument, as the map key and as the fragment
            // tag, so all three have to stay identical.
            putString("EXTRA_START_ACTIVITY_FOR_RESULT_PARAM", tag)
        }
    }
    // The entry is stored before the fragment transaction is created, so it already exists under
    // the tag when the fragment is added.
    ResultFragment.pendingResults.callbacks[tag] = StartupParam(
        requestCode,
        intent,
        { _, resultCode, data ->
            // The helper fragment is only needed until the result arrives.
            activity.supportFragmentManager.beginTransaction().remove(fragment).commit()
            // Any result other than RESULT_OK, such as RESULT_CANCELED, yields null. A RESULT_OK
            // result still yields null when the intent, its uri or the resolved path is missing.
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    callback.invoke(null)
                } else {
                    val uri = data.data
                    if (uri == null) {
                        callback.invoke(null)
                    } else {
                        val filePath = uri.getPathFromUri(activity)
                        if (filePath == null) {
                            callback.invoke(null)
                        } else {
                            callback.invoke(File(filePath))
                        }
                    }
                }
            } else {
                callback.invoke(null)
            }
        }
    )
    // commit() schedules the transaction, so the fragment is attached after this call returns
    // rather than during it.
    activity.supportFragmentManager.beginTransaction().add(fragment, tag).commit()
}

/**
 * The explicit intent targets T, and the caller's requestCode is used as given rather than drawn
 * from the shared counter.
 */
inline fun <reified T : AppCompatActivity> AppCompatActivity.launchActivityForResult(
    requestCode: Int,
    noinline callback: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit
) {
    val intent = Intent(this, T::class.java)
    val tag = "${this.javaClass.simpleName}-${requestCode}-${System.currentTimeMillis()}"
    val fragment = ResultFragment().apply {
        arguments = Bundle().apply {
            putString("EXTRA_START_ACTIVITY_FOR_RESULT_PARAM", tag)
        }
    }
    ResultFragment.pendingResults.callbacks[tag] = StartupParam(
        requestCode,
        intent,
        { r, c, d ->
            supportFragmentManager.beginTransaction().remove(fragment).commit()
            callback.invoke(r, c, d)
        }
    )
    supportFragmentManager.beginTransaction().add(fragment, tag).commit()
}

fun <T : AppCompatActivity> T.launchIntentForResult(intent: Intent, requestCode: Int? = null, callback: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit) {
    // A null requestCode falls back to the shared counter, while a given one is used unchanged: 7
    // gives a tag such as "MainActivity-7-<millis>".
    val rc = requestCode ?: ResultFragment.pendingResults.nextRequestCode()
    val tag = "${this.javaClass.simpleName}-${rc}-${System.currentTimeMillis()}"
    val fragment = ResultFragment().apply {
        arguments = Bundle().apply {
            putString("EXTRA_START_ACTIVITY_FOR_RESULT_PARAM", tag)
        }
    }
    ResultFragment.pendingResults.callbacks[tag] = StartupParam(
        rc,
        intent,
        { r, c, d ->
            supportFragmentManager.beginTransaction().remove(fragment).commit()
            callback.invoke(r, c, d)
        }
    )
    supportFragmentManager.beginTransaction().add(fragment, tag).commit()
}

/**
 * Behaves like launchIntentForResult with no request code, but takes the activity as a parameter
 * instead of as the receiver.
 */
fun <T : AppCompatActivity> launchIntentForResultAuto(activity: T, intent: Intent, callback: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit) {
    val requestCode = ResultFragment.pendingResults.nextRequestCode()
    val tag = "${activity.javaClass.simpleName}-${requestCode}-${System.currentTimeMillis()}"
    val fragment = ResultFragment().apply {
        arguments = Bundle().apply {
            putString("EXTRA_START_ACTIVITY_FOR_RESULT_PARAM", tag)
        }
    }
    ResultFragment.pendingResults.callbacks[tag] = StartupParam(
        requestCode,
        intent,
        { r, c, d ->
            activity.supportFragmentManager.beginTransaction().remove(fragment).commit()
            callback.invoke(r, c, d)
        }
    )
    activity.supportFragmentManager.beginTransaction().add(fragment, tag).commit()
}

/**
 * Combines the explicit intent to T with a request code drawn from the shared counter.
 */
inline fun <reified T : AppCompatActivity> AppCompatActivity.launchActivityForResultAuto(
    noinline callback: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit
) {
    val intent = Intent(this, T::class.java)
    val requestCode = ResultFragment.pendingResults.nextRequestCode()
    val tag = "${this.javaClass.simpleName}-${requestCode}-${System.currentTimeMillis()}"
    val fragment = ResultFragment().apply {
        arguments = Bundle().apply {
            putString("EXTRA_START_ACTIVITY_FOR_RESULT_PARAM", tag)
        }
    }
    ResultFragment.pendingResults.callbacks[tag] = StartupParam(
        requestCode,
        intent,
        { r, c, d ->
            supportFragmentManager.beginTransaction().remove(fragment).commit()
            callback.invoke(r, c, d)
        }
    )
    supportFragmentManager.beginTransaction().add(fragment, tag).commit()
}
