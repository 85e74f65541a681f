package lib.basic.data.net.model

import java.io.IOException

/**
 * A request that failed: [code] is the reply's status (such as "401" for an unknown token), the
 * HTTP code of an unsuccessful answer, or [ErrorDefaultCode.CONNECT] when no answer came.
 */
class NetException(val code: String, message: String?) : IOException(message)
