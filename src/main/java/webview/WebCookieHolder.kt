package webview

/**
 * Holds the WebView CookieManager that NikkeiUseCase reads its session cookies from and that
 * CookieClearer empties on logout.
 */
class WebCookieHolder(@JvmField val cookieManager: Any)
