/*
 * Shows the notification settings screen: a toolbar with an up button and a title from a string
 * resource, over a WebView. The WebView is passed through appendIabUserAgent, then
 * loadLoginSession opens the NotificationSettings session link using the injected account manager
 * and environment configuration, and a WebViewEvents client is attached last.
 */
package net.dorviria.component.myPage.ui.settings

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import dagger.android.support.DaggerAppCompatActivity
import app.environment.EnvironmentConfiguration
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.datasource.account.EightNewAccountManager
import net.dorviria.domain.webView.SessionLink
import net.dorviria.domain.webView.WebViewLink
import observable.store.WebViewEvents
import app.cardimage.appendIabUserAgent
import app.cardimage.loadLoginSession
import app.mention2.setActionBarTitleRes

class NotificationSettingActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var environmentConfiguration: EnvironmentConfiguration

    @Inject
    lateinit var accountManager: EightNewAccountManager

    /**
     * A single WebViewEvents instance is created with the activity and becomes the WebView's
     * client at the end of onCreate.
     */
    private val webViewClient = WebViewEvents()

    override fun onCreate(savedInstanceState: Bundle?) {
        // This call must come first, because DaggerAppCompatActivity performs injection in its
        // onCreate. Without it, the lateinit fields read below would throw.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_setting)

        setSupportActionBar(findViewById(R.id.tool_bar))
        setActionBarTitleRes(supportActionBar, true, R.string.v8_fragment_setting_notification_title_string)

        val webView = findViewById<WebView>(R.id.web_view)
        webView.appendIabUserAgent()
        webView.loadLoginSession(
            WebViewLink.WithSessionLink(SessionLink.NotificationSettings),
            accountManager,
            environmentConfiguration
        )
        webView.webViewClient = webViewClient
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The home (up) item closes this activity and reports the event as handled. Every
            // other item goes to the default handling.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    companion object
}
