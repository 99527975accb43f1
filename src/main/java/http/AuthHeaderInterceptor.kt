/*
 * OkHttp interceptor for URLs the environment allows. On those requests it replaces the headers
 * with a bearer Authorization header, when a token exists, plus the device headers. All other
 * requests pass through unchanged.
 */
package http

import app.environment.EnvironmentConfiguration
import app.device.info.DeviceHeadersProvider
import net.dorviria.datasource.account.EightNewAccountManager
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(
    private val eightHttpSettings: DeviceHeadersProvider,
    private val accountManager: EightNewAccountManager,
    private val environmentConfiguration: EnvironmentConfiguration
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val builder = originalRequest.newBuilder()

        // The device headers are built on every request, even when the URL turns out not to be
        // allowed.
        val defaultHeaders = eightHttpSettings.buildHeaders()
        val requestUrl = originalRequest.url.toString()

        // 対象のURLの場合、Eight共通のヘッダを設定する
        if (environmentConfiguration.isAllowedUrl(requestUrl)) {
            val headers = Headers
                .Builder()
                .also { header ->
                    val token = accountManager.authToken
                    // With no token, Authorization is left out, and an allowed request carries
                    // only the device headers.
                    if (token != null) {
                        header.add("Authorization", "Bearer $token")
                    }
                    defaultHeaders.forEach { header.add(it.key, it.value) }
                }
                .build()
            // builder.headers replaces every header the request already had, so on allowed URLs
            // only the headers added above remain.
            builder.headers(headers)
        }

        return chain.proceed(builder.build())
    }
}
