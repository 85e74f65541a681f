package lib.basic.utils

import android.content.Context
import com.task.money.feature.channel.utils.AdvertisingIdUtil

object GaidFetcher {

    /**
     * The advertising id as the app's channel fetchers read it, in GaidFetchThread's order: the
     * Play services client, then a direct bind to its identifier service, then Huawei's client.
     * Null when none answers. Blocks, so call it off the main thread.
     */
    fun get(context: Context): Info? {
        val id = AdvertisingIdUtil.getGaidFromClient(context).takeUnless { it.isNullOrEmpty() }
            ?: AdvertisingIdUtil.getGaidFromBinder(context).takeUnless { it.isNullOrEmpty() }
            ?: AdvertisingIdUtil.getGaidFromHuawei(context)
        return if (id.isNullOrEmpty()) null else Info(id)
    }

    class Info(val id: String)
}
