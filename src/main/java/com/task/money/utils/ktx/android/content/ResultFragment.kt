package com.task.money.utils.ktx.android.content

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * The headless fragment that the launch helpers of ActivityResultKt add: it starts the intent kept
 * under its tag in [pendingResults] and hands the result to that entry's callback.
 */
class ResultFragment : Fragment() {

    class PendingResults {
        val callbacks = HashMap<String, StartupParam>()
        private var requestCode = 0

        // Fragments take request codes of 16 bits at most.
        fun nextRequestCode(): Int {
            requestCode = requestCode % 0xffff + 1
            return requestCode
        }
    }

    companion object {
        val pendingResults = PendingResults()
    }

    private val key: String?
        get() = arguments?.getString("EXTRA_START_ACTIVITY_FOR_RESULT_PARAM")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val param = pendingResults.callbacks[key] ?: return
        if (savedInstanceState == null) {
            startActivityForResult(param.intent, param.requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val param = pendingResults.callbacks.remove(key) ?: return
        param.callback.invoke(requestCode, resultCode, data)
    }
}
