/*
 * Shows a web page in a screen with its own toolbar. onCreate sets the toolbar as the action bar
 * with no title and turns on JavaScript in the WebView. It gives the WebView a client that copies
 * the page title into the action bar each time a page finishes loading. It then starts the load
 * through loadLoginSession with the career summary session link and the two injected objects. The
 * toolbar's home button closes the screen.
 */
package net.dorviria.component.webview.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar

import app.cardimage.IconColor
import app.cardimage.loadLoginSession
import app.cardimage.setupActionBar
import app.environment.EnvironmentConfiguration
import observable.store.WebViewEvents

import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

import net.dorviria.R
import net.dorviria.domain.webView.SessionLink
import net.dorviria.domain.webView.WebViewLink
import net.dorviria.datasource.account.EightNewAccountManager

class CareerSummaryWebViewActivity : DaggerAppCompatActivity() {

    /**
     * DaggerAppCompatActivity fills both fields during super.onCreate, so they can only be read
     * after that call, as the load at the end of onCreate does.
     */
    @Inject
    lateinit var accountManager: EightNewAccountManager
    @Inject
    lateinit var environmentConfiguration: EnvironmentConfiguration

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_career_summary_web_view)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        supportActionBar?.setupActionBar(null, IconColor.BLUE)

        val webView = findViewById<WebView>(R.id.web_view).apply {
            settings.javaScriptEnabled = true

            webViewClient = object : WebViewEvents() {

                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)

                    // this@apply is the WebView, not the client, so the title shown is the title
                    // of the page that just loaded.
                    supportActionBar?.setupActionBar(this@apply.title, IconColor.BLUE)
                }
            }
        }
        webView.loadLoginSession(
            WebViewLink.WithSessionLink(SessionLink.CareerSummary),
            accountManager,
            environmentConfiguration
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object
}
