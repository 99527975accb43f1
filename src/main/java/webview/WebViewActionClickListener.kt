package webview

import android.view.View
import android.webkit.WebView

/** The control bar's action button ([kind] 0): goes one page forward in the web view's history. */
class WebViewActionClickListener(private val webView: WebView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (webView.canGoForward()) webView.goForward()
    }
}
