package lib.basic.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

/**
 * Cancels the job when [owner] is destroyed; without an owner the job is left alone.
 */
fun Job.bindToLifecycle(owner: LifecycleOwner?): Job = also { job ->
    owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) job.cancel()
    })
}
