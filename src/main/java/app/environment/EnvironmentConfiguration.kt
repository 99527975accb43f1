/*
 * Holds the server endpoints, OAuth credentials and login defaults for one environment. baseUrl
 * and the allowed WebView prefixes are built from the endpoints in the constructor, so a copy with
 * a new apiEndPoint gets updated values as well.
 */
package app.environment

import android.net.Uri

/**
 * 環境の組み合わせにより変わる様々な設定をまとめたデータクラス。
 */
data class EnvironmentConfiguration(
    val apiEndPoint: String = "https://app.example",
    val messageApiEndPoint: String = "https://message.app.example/",
    val materialsBaseUrl: String = "https://materials.app.example/",
    val oAuthId: String,
    val oAuthKey: String,
    val loginIdDefault: String = "",
    val loginPasswordDefault: String = "",
    val actionLogNotification: Boolean = false
) {
    /**
     * 8API の URL。
     */
    val baseUrl: String = "$apiEndPoint/"

    /**
     * webview上で開くことが許されるURLprefの一覧。
     */
    private val allowedUrlPrefixes: List<String> = listOf(
            "eight_api://",
            "chat_room_api://",
            baseUrl,
            messageApiEndPoint
    )

    fun getApiHost(): String {
        // If the endpoint has no scheme and authority, for example a bare path, Uri.parse gives no
        // host and this throws.
        return Uri.parse(apiEndPoint).host
                ?: throw RuntimeException("Failed to get apiHost.")
    }

    /**
     * apiEndPoint itself is matched exactly because baseUrl adds a trailing slash; any other URL
     * must begin with one of the allowed prefixes.
     */
    fun isAllowedUrl(url: String) = url == apiEndPoint || allowedUrlPrefixes.any { url.startsWith(it) }

}
