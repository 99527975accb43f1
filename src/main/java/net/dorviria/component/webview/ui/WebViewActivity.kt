/*
 * Shows the URL from an intent extra in a WebView and titles the screen with the title extra, or
 * with the page's own title when none was passed. The enableLink extra controls navigation: when
 * it is false, every link the page tries to follow is cancelled, and when it is true the WebView
 * loads the link itself. The back key and the action bar's home button both step back through the
 * WebView history and finish the activity once no history is left. Callers build the intent with
 * the companion's newIntent overloads.
 */
package net.dorviria.component.webview.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import extensions.configureActionBarWithTitle
import net.dorviria.R
import net.dorviria.common.ui.activities.EightBaseActivity
import util.requireNonNullValue

class WebViewActivity : EightBaseActivity() {
    /**
     * Lazy, so the extra is read from the intent on first use.
     */
    val enableLink: Boolean by lazy {
        intent.getBooleanExtra(RECEIVE_KEY_ENABLE_LINK, false)
    }
    /**
     * Lazy lookup; it must not be touched before setContentView has run in onCreate.
     */
    val webView: WebView by lazy {
        findViewById<WebView>(R.id.contentWebView)
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val titleView = findViewById<TextView>(R.id.titleText)
        webView.loadUrl(requireNonNullValue(intent.getStringExtra(RECEIVE_KEY_CONTENT_URL)))
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The title is applied again after every page finishes. A passed title always
                // wins; the page title is used only when the extra is null.
                titleView.text = intent.getStringExtra(RECEIVE_KEY_CONTENT_TITLE) ?: webView.title
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning true cancels the navigation, so links do nothing unless enableLink was
                // set to true.
                return !enableLink
            }
        }
        webView.settings.javaScriptEnabled = true
        configureActionBarWithTitle(this.supportActionBar, true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key so it walks the WebView history instead of closing the screen
        // straight away.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            back()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            back()
        }
        // Home still falls through to super after back() has handled it.
        return super.onOptionsItemSelected(item)
    }

    private fun back() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    companion object {
        private const val RECEIVE_KEY_CONTENT_TITLE = "RECEIVE_KEY_CONTENT_TITLE"
        private const val RECEIVE_KEY_CONTENT_URL = "RECEIVE_KEY_CONTENT_URL"
        private const val RECEIVE_KEY_ENABLE_LINK = "RECEIVE_KEY_ENABLE_LINK"

        @JvmStatic
        fun newIntent(context: Context, contentTitle: String?, url: String): Intent {
            // Links stay disabled with this overload.
            return newIntent(context, contentTitle, url, false)
        }

        @JvmStatic
        fun newIntent(context: Context, contentTitle: String?, url: String, enableLink: Boolean): Intent {
            // A null contentTitle leaves the title extra unset, so onPageFinished falls back to
            // the page title.
            return Intent(context, WebViewActivity::class.java)
                    .putExtra(RECEIVE_KEY_CONTENT_TITLE, contentTitle)
                    .putExtra(RECEIVE_KEY_CONTENT_URL, url)
                    .putExtra(RECEIVE_KEY_ENABLE_LINK, enableLink)
        }
    }
}
