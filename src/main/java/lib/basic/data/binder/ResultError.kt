package lib.basic.data.binder

/**
 * Why a request failed: the server's error [code] and [message], or, with code "-1", the
 * exception that ended the flow ([error]). The network layer throws it for a failed reply.
 */
class ResultError(
    val code: String,
    override val message: String?,
    val error: Throwable? = null
) : Exception(message, error)
