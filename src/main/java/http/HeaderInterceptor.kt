package http

import app.environment.EnvironmentConfiguration
import app.device.info.DeviceHeadersProvider
import app.io.c0_2
import app.io.r_2
import app.io.t_2
import t60.g_2

/**
 * Like AuthHeaderInterceptor but never adds Authorization; allowed URLs get only the device
 * default headers.
 */
class HeaderInterceptor(
    private val eightHttpSettings: DeviceHeadersProvider,
    private val environmentConfiguration: EnvironmentConfiguration
) : t_2 {
    override fun a(chain: g_2): c0_2 {
        val originalRequest = chain.e
        val builder = originalRequest.b()

        val defaultHeaders = eightHttpSettings.buildDefaultHeaders()
        val requestUrl = originalRequest.a.i

        // 対象のURLの場合、Eight共通のヘッダを設定する
        if (environmentConfiguration.isAllowedUrl(requestUrl)) {
            val headers = r_2
                .a_2()
                .also { header ->
                    defaultHeaders.forEach { header.a(it.key, it.value) }
                }
                .d()
            builder.c = headers.g()
        }

        return chain.b(builder.a())
    }
}
