/*
 * OkHttp interceptor that sets the device headers on requests to allowed URLs, with no
 * Authorization header.
 */
package http

import app.environment.EnvironmentConfiguration
import app.device.info.DeviceHeadersProvider
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    private val eightHttpSettings: DeviceHeadersProvider,
    private val environmentConfiguration: EnvironmentConfiguration
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()

        val defaultHeaders = eightHttpSettings.buildHeaders()
        val requestUrl = originalRequest.url.toString()

        // 対象のURLの場合、Eight共通のヘッダを設定する
        if (environmentConfiguration.isAllowedUrl(requestUrl)) {
            val headers = Headers
                .Builder()
                .also { header ->
                    defaultHeaders.forEach { header.add(it.key, it.value) }
                }
                .build()
            // This replaces the request's headers wholesale, so any header set earlier on the
            // request is dropped, including an Authorization header.
            builder.headers(headers)
        }

        // Requests to URLs that are not allowed proceed with their original headers intact.
        return chain.proceed(builder.build())
    }
}
