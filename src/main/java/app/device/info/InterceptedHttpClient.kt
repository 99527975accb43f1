/*
 * Derives a client from the given one through newBuilder, keeping its settings and adding the auth
 * header interceptor.
 */
package app.device.info

import okhttp3.OkHttpClient
import http.AuthHeaderInterceptor

class InterceptedHttpClient(source: OkHttpClient, interceptor: AuthHeaderInterceptor) {
    val client: OkHttpClient = with(source.newBuilder()) {
        addInterceptor(interceptor)
        build()
    }
}
