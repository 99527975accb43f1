/*
 * Passes each request through unchanged. It writes a Crashlytics log line with the size and URL
 * when a response body reports at least 10 MiB.
 */
package imaging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Interceptor
import okhttp3.Response

class GlideImageSizeInterceptor : Interceptor {
    // Just log when glide loads unexpectedly large images.

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // If there is no body, the length is 0. OkHttp reports an unknown length as -1. Both stay
        // below the threshold and are never logged.
        val contentLength = response.body?.contentLength() ?: 0L

        // 10 MiB
        if (contentLength >= 10485760L) {
            val message = "Glide: image size is too large $contentLength: ${request.url}"
            FirebaseCrashlytics.getInstance()
                .log(message)
        }

        return response
    }
}
