package webview

import android.view.View
import android.webkit.WebView

/** Reloads the web view's page. */
class ReloadClickListener(private val webView: WebView) : View.OnClickListener {
    override fun onClick(v: View?) {
        webView.reload()
    }
}
