/*
 * Builds Intents that open web content in LinkViewActivity or WebViewActivity; the first kind
 * serves as the FeatureProvider.WebViewIntentFactory.
 */
package app.intent

import android.content.Context
import android.content.Intent
import intents.FeatureProvider
import net.dorviria.component.webview.ui.WebViewActivity
import net.dorviria.domain.webView.WebViewLink
import net.dorviria.ui.common.activities.LinkViewActivity

class WebLinkIntents(
    private val context: Context,
) : FeatureProvider.WebViewIntentFactory {
    /**
     * Each flag travels as its own boolean extra, so LinkViewActivity must read these same four
     * keys to honour them.
     */
    override fun newWebViewIntent(
        linkKind: WebViewLink.NonSessionUrl,
        enableShare: Boolean,
        enableMenu: Boolean,
        backToHome: Boolean,
    ): Intent = Intent(context, LinkViewActivity::class.java)
        .putExtra("RECEIVE_KEY_WEB_VIEW_LINK", linkKind)
        .putExtra("RECEIVE_KEY_ENABLE_SHARE", enableShare)
        .putExtra("RECEIVE_KEY_ENABLE_MENU", enableMenu)
        .putExtra("RECEIVE_KEY_BACK_HOME", backToHome)

    /**
     * qrContents may be null; all arguments pass through unchanged.
     */
    fun createWebViewIntent(
        qrContents: String?,
        url: String,
        enabled: Boolean,
    ): Intent = WebViewActivity.newIntent(context, qrContents, url, enabled)
}
