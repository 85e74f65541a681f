/*
 * Answers two activity questions: whether an activity reference is unusable (null, finishing or
 * destroyed), and whether the top activity of the front running task is a given class in this
 * app's own package.
 */
package lib.basic.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

object ActivityUtils {

    private fun getTopTask(context: Context): ActivityManager.RunningTaskInfo? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only one task is requested, so the result is the front task, or null when the list comes
        // back empty.
        val runningTasks = am.getRunningTasks(1)
        return if (runningTasks.isNotEmpty()) runningTasks[0] else null
    }

    fun isDestroy(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed

    fun isTopActivity(context: Context, activityName: String): Boolean {
        getTopTask(context)?.apply {
            topActivity?.apply {
                // Both the package and the fully qualified class name must match, so a class with
                // the same name in another app's package returns false.
                if (packageName == context.packageName && className == activityName) {
                    return true
                }
            }
        }
        return false
    }

}
