package webview

import android.view.View
import android.webkit.WebView

/** Goes one page back in the web view's history. */
class GoBackClickListener(private val webView: WebView) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (webView.canGoBack()) webView.goBack()
    }
}
