/*
 * Adapts Retrofit calls so asynchronous responses pass a 401 check: adapt wraps each Call in
 * ResponseCall, whose enqueue wraps the caller's callback in ResponseCallback. On a 401 the shared
 * ErrorHandler gets an ApiError first, then the original callback still receives the response
 * unchanged. execute and the other members delegate straight to the wrapped call, so synchronous
 * execution skips the check.
 */
package app.api

import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

internal class ResponseAdapter<T>(
    val responseType: Type,
    val handler: ErrorHandler
) : CallAdapter<T, Call<T>> {
    /**
     * Returned as given, so Retrofit converts bodies into exactly this type.
     */
    override fun responseType() = responseType

    override fun adapt(call: Call<T>) = ResponseCall(call, handler)

    class ResponseCall<T>(
        val delegate: Call<T>,
        val handler: ErrorHandler
    ) :
        Call<T> {

        override fun enqueue(callback: Callback<T>) =
            delegate.enqueue(ResponseCallback(callback, this))

        override fun execute(): Response<T> = delegate.execute()

        override fun isExecuted() = delegate.isExecuted()

        override fun cancel() = delegate.cancel()

        override fun isCanceled() = delegate.isCanceled()

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()

        // Wraps the delegate's clone, so a cloned call also passes through the 401 check.
        override fun clone(): Call<T> = ResponseCall(delegate.clone(), handler)

        class ResponseCallback<T>(
            private val callback: Callback<T>,
            private val responseCall: ResponseCall<T>
        ) : Callback<T> {

            // A 401 reaches handler.onError and then callback.onResponse, while a 403 or 200 goes
            // only to the callback; the callback sees responseCall, not the delegate.
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // Intercept the response.
                val raw = response.raw()
                if (raw.code == 401) {
                    // Report an unauthorized response to the error handler.
                    responseCall.handler.onError(ApiError(raw.code, null, null, null, null, null, null))
                }
                callback.onResponse(responseCall, response)
            }

            // Failures are forwarded with the call Retrofit passed in, not the wrapper.
            override fun onFailure(call: Call<T>, t: Throwable) = callback.onFailure(call, t)
        }
    }
}
