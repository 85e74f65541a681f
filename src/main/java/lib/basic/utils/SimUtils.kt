package lib.basic.utils

import android.content.Context
import android.telephony.TelephonyManager

object SimUtils {

    fun isSimReady(context: Context): Boolean =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simState == TelephonyManager.SIM_STATE_READY
}
