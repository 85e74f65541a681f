package lib.basic.utils

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

object GaidFetcher {

    /**
     * The advertising id info from Google Play services; blocks, so call it off the main thread.
     */
    fun get(context: Context): AdvertisingIdClient.Info? = AdvertisingIdClient.getAdvertisingIdInfo(context)
}
