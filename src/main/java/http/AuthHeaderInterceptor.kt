package http

import app.environment.EnvironmentConfiguration
import app.device.info.DeviceHeadersProvider
import net.dorviria.datasource.account.EightNewAccountManager
import app.io.c0_2
import app.io.r_2
import app.io.t_2
import t60.g_2

/**
 * Sends the bearer token and device headers only for URLs the environment allows; other requests
 * go through with their original headers.
 */
class AuthHeaderInterceptor(
    private val eightHttpSettings: DeviceHeadersProvider,
    private val accountManager: EightNewAccountManager,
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
                    val token = accountManager.authToken
                    // Without a token, allowed URLs still get the default headers but no
                    // Authorization header.
                    if (token != null) {
                        header.a("Authorization", "Bearer $token")
                    }
                    defaultHeaders.forEach { header.a(it.key, it.value) }
                }
                .d()
            builder.c = headers.g()
        }

        return chain.b(builder.a())
    }
}
