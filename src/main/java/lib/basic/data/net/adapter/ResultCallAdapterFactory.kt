package lib.basic.data.net.adapter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import lib.basic.data.binder.ResultError
import lib.basic.data.net.model.ErrorDefaultCode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.awaitResponse
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Adapts service methods that return `Flow<T>`: each collection sends the call once and emits the
 * reply envelope's data when its status is 1. Any other status, an unsuccessful HTTP answer or no
 * answer at all ends the flow with a [ResultError] whose code is the status, the HTTP code or
 * [ErrorDefaultCode.CONNECT]. `Flow<Unit>` only needs a successful answer.
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java || returnType !is ParameterizedType) return null
        return ResultCallAdapter(getParameterUpperBound(0, returnType))
    }

    /** The reply envelope: `{"status":1,"msg":"…","data":…}`. */
    private class Result<T>(val status: Int, val msg: String?, val data: T?)

    private class ResultCallAdapter(private val dataType: Type) : CallAdapter<Any, Flow<Any?>> {

        override fun responseType(): Type =
            if (dataType == Unit::class.java) ResponseBody::class.java else ParameterizedTypeImpl(Result::class.java, dataType)

        override fun adapt(call: Call<Any>): Flow<Any?> = flow {
            val response = try {
                call.clone().awaitResponse()
            } catch (e: IOException) {
                throw ResultError(ErrorDefaultCode.CONNECT, e.message, e)
            }
            if (!response.isSuccessful) throw ResultError(response.code().toString(), response.message())
            if (dataType == Unit::class.java) {
                (response.body() as ResponseBody?)?.close()
                emit(Unit)
                return@flow
            }
            val result = response.body() as Result<*>? ?: throw ResultError(response.code().toString(), "empty reply")
            if (result.status != 1) throw ResultError(result.status.toString(), result.msg)
            emit(result.data)
        }
    }
}
