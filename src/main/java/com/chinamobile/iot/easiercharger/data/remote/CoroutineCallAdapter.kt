/*
 * Turns a Retrofit call that yields a RepsonseBase into a Deferred, which completes once the
 * enqueued call finishes. A 2xx response whose body carries Constants.WEB_RESP_CODE_SUCCESS
 * completes the Deferred with that body. Every other outcome completes it exceptionally with an
 * ApiException. Cancelling the Deferred cancels the call.
 */
package com.chinamobile.iot.easiercharger.data.remote

import com.chinamobile.iot.easiercharger.common.Constants
import com.chinamobile.iot.easiercharger.bean.RepsonseBase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type

class CoroutineCallAdapter<T : Any>(
    private val returnType: Type
) : CallAdapter<RepsonseBase<T>, Deferred<RepsonseBase<T>>> {

    override fun responseType(): Type = returnType

    override fun adapt(call: Call<RepsonseBase<T>>): Deferred<RepsonseBase<T>> {
        val deferred: CompletableDeferred<RepsonseBase<T>> = CompletableDeferred()
        // The completion handler runs on every completion, so the isCancelled check limits
        // call.cancel() to cancellation only.
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                call.cancel()
            }
        }
        call.enqueue(object : Callback<RepsonseBase<T>> {
            override fun onFailure(call: Call<RepsonseBase<T>>, t: Throwable) {
                var msg = t.message ?: "unknown error"
                // Transport or conversion failures carry code -1 and the throwable's message, with
                // a fallback when that message is null.
                deferred.completeExceptionally(ApiException(-1, msg, "unknow error"))
            }

            override fun onResponse(call: Call<RepsonseBase<T>>, response: Response<RepsonseBase<T>>) {
                if (response.isSuccessful) {
                    var r = response.body()
                    // An HTTP 200 with no body, or whose body code differs from the success
                    // constant, fails with the body's code and message when present, or otherwise
                    // the HTTP status and reason phrase.
                    if (r == null || r.code != Constants.WEB_RESP_CODE_SUCCESS) {
                        var msg = r?.message ?: response.message()
                        var code = r?.code ?: response.code()
                        deferred.completeExceptionally(ApiException(code, msg, msg))
                    } else {
                        deferred.complete(response.body()!!)
                    }
                } else {
                    // Retrofit leaves body() null for non-2xx responses, so these normally fall
                    // back to the HTTP status and reason phrase.
                    var msg = response.body()?.message ?: response.message()
                    var code = response.body()?.code ?: response.code()
                    deferred.completeExceptionally(ApiException(code, msg, msg))
                }
            }
        })
        return deferred
    }
}
