/*
 * Shows mail settings in a WebView inside a Dagger-injected fragment. Once the view exists, it
 * calls appendIabUserAgent on the WebView and loads the mail settings session link with the
 * injected account manager and environment configuration. It then attaches this fragment's
 * WebViewEvents instance as the page client.
 */
package net.dorviria.component.myPage.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.cardimage.appendIabUserAgent
import app.cardimage.loadLoginSession
import dagger.android.support.DaggerFragment
import net.dorviria.R
import net.dorviria.datasource.account.EightNewAccountManager
import net.dorviria.domain.webView.SessionLink
import net.dorviria.domain.webView.WebViewLink
import app.environment.EnvironmentConfiguration
import observable.store.WebViewEvents
import javax.inject.Inject

class MailSettingsFragment : DaggerFragment() {

    @Inject
    lateinit var accountManager: EightNewAccountManager

    @Inject
    lateinit var environmentConfiguration: EnvironmentConfiguration

    /**
     * One instance per fragment, reused as the client of the WebView that this fragment's view
     * creates.
     */
    private val webViewClient = WebViewEvents()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mail_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! makes a layout without a web_view view fail here with a NullPointerException
        // instead of later.
        val webView = view.findViewById<WebView>(R.id.web_view)!!
        webView.appendIabUserAgent()
        webView.loadLoginSession(WebViewLink.WithSessionLink(SessionLink.MailSettings), accountManager, environmentConfiguration)
        webView.webViewClient = webViewClient
    }
}
