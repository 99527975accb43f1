/*
 * Glide fetcher that loads a GlideUrl as an InputStream over OkHttp. loadData builds the request,
 * keeps the callback and enqueues the call through the Firebase Performance OkHttp wrapper, with
 * this object as the OkHttp callback. Either onResponse or onFailure then reports to the stored
 * callback. cleanup closes the stream and body and clears the callback, and cancel stops only the
 * queued or running call.
 */
package fetch.okhttp

import android.util.Log
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.util.ContentLengthInputStream
import com.bumptech.glide.util.Preconditions
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class OkHttpStreamFetcher(
    private val client: OkHttpClient,
    private val glideUrl: GlideUrl
) : DataFetcher<InputStream>, Callback {

    private var callback: DataFetcher.DataCallback<in InputStream>? = null

    /**
     * Volatile so that a cancel on another thread sees the call assigned in loadData.
     */
    @Volatile
    private var call: Call? = null
    private var stream: InputStream? = null

    private var responseBody: ResponseBody? = null

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun cleanup() {
        try {
            // A close failure is ignored so that the response body below is still closed.
            stream?.close()
        } catch (e: IOException) {
            // noop
        }
        responseBody?.close()
        callback = null
    }

    override fun onFailure(call: Call, e: IOException) {
        Log.isLoggable(TAG, Log.DEBUG)
        callback!!.onLoadFailed(e)
    }

    override fun cancel() {
        val local: Call? = call
        local?.cancel()
    }

    override fun onResponse(call: Call, response: Response) {
        // The body is kept even for failed responses so that cleanup can close it.
        responseBody = response.body
        if (response.isSuccessful) {
            // The reported length goes with the body stream so reads can be checked against it,
            // and it is -1 when the server gives none.
            val contentLength = Preconditions.checkNotNull(responseBody, "Argument must not be null").contentLength()
            val inputStream: InputStream = ContentLengthInputStream.obtain(
                responseBody!!.source().inputStream(),
                contentLength
            )
            stream = inputStream
            callback!!.onDataReady(inputStream)
        } else {
            // Any non-successful status, for example 404, becomes an HttpException carrying the
            // response message and code.
            callback!!.onLoadFailed(HttpException(response.message, response.code))
        }
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val requestBuilder = Request.Builder()
        var url = glideUrl.toStringUrl()
        // Web socket schemes are sent as plain HTTP(S) requests
        if (url.startsWith("ws:", ignoreCase = true)) {
            url = "http:" + url.substring(3)
        } else if (url.startsWith("wss:", ignoreCase = true)) {
            url = "https:" + url.substring(4)
        }
        // toHttpUrl throws on a malformed URL, before the callback is stored or any call is made.
        requestBuilder.url(url.toHttpUrl())

        for ((key, value) in glideUrl.headers) {
            requestBuilder.addHeader(key, value)
        }

        val request: Request = requestBuilder.build()
        // The callback is stored before enqueueing so that a fast response already finds it.
        this.callback = callback
        call = client.newCall(request)
        FirebasePerfOkHttpClient.enqueue(call!!, this)
    }

    companion object {
        private const val TAG: String = "OkHttpFetcher"
    }
}
