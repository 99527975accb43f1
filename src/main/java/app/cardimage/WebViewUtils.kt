/*
 * Extension functions that set up a WebView's user agent and load a logged-in session page, with a
 * Java-callable object forwarding to them.
 */
package app.cardimage

import android.webkit.WebView
import app.environment.EnvironmentConfiguration
import app.util4.getVersionName
import net.dorviria.datasource.account.EightNewAccountManager
import net.dorviria.domain.webView.WebViewLink
import java.util.HashMap

fun WebView.appendIabUserAgent() {
    // Each call appends the suffix again, so calling it twice on one WebView repeats the suffix.
    settings.userAgentString += " Eight/IAB/${context.getVersionName()}"
    settings.javaScriptEnabled = true
}

fun WebView.loadLoginSession(
    link: WebViewLink.WithSessionLink,
    accountManager: EightNewAccountManager,
    environmentConfiguration: EnvironmentConfiguration
) {
    val additionalHttpHeaders: MutableMap<String, String> = HashMap()
    // With no auth token the page loads with no Authorization header.
    accountManager.getAuthToken()?.let {
        additionalHttpHeaders["Authorization"] = "Bearer $it"
    }
    // The path is joined straight onto baseUrl, so baseUrl must end with a slash to form a valid
    // URL.
    loadUrl(
        "${environmentConfiguration.baseUrl}login/redirect_session/${link.kind.path}",
        additionalHttpHeaders
    )
}

/** The web view helpers above, under the object name their callers use. */
object WebViewUtils {
    /**
     * JvmStatic lets Java callers use this as a static method on WebViewUtils.
     */
    @JvmStatic
    fun appendIabUserAgent(webView: WebView) = webView.appendIabUserAgent()

    @JvmStatic
    fun loadLoginSession(
        webView: WebView,
        link: WebViewLink.WithSessionLink,
        accountManager: EightNewAccountManager,
        environmentConfiguration: EnvironmentConfiguration
    ) = webView.loadLoginSession(link, accountManager, environmentConfiguration)
}
