/*
 * Maps two custom URL prefixes onto configured endpoints before the Volley HurlStack connects; any
 * other URL passes through unchanged.
 */
package app.util4

import app.environment.EnvironmentConfiguration
import com.android.volley.toolbox.HurlStack

/**
 * 独自スキームのURLを接続先のURLに書き換える[HurlStack.UrlRewriter]
 *
 * @param environmentConfiguration 環境ごとの設定値
 */
class EnvironmentUrlRewriter(
        private val environmentConfiguration: EnvironmentConfiguration
) : HurlStack.UrlRewriter {
    override fun rewriteUrl(originalUrl: String): String {
        return if (originalUrl.startsWith(EIGHT_PROTOCOL)) {
            originalUrl.replace(EIGHT_PROTOCOL, environmentConfiguration.apiEndPoint)
        } else if (originalUrl.startsWith(CHAT_ROOM_API_PROTOCOL)) {
            // chat_room_api URLs go to messageApiEndPoint instead.
            originalUrl.replace(CHAT_ROOM_API_PROTOCOL, environmentConfiguration.messageApiEndPoint)
        } else {
            // Returns the URL unchanged and never returns null, so Volley never blocks a request
            // here.
            originalUrl
        }
    }

    companion object {
        private const val EIGHT_PROTOCOL = "eight_api://"
        private const val CHAT_ROOM_API_PROTOCOL = "chat_room_api://"
    }
}
