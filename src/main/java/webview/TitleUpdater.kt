package webview

import android.webkit.WebView
import android.widget.TextView
import io.reactivex.rxjava3.functions.Consumer

/** Shows the page title it receives, or the web view's current title. */
class TitleUpdater(private val titleText: TextView, private val webView: WebView) : Consumer<Any> {
    override fun accept(title: Any) {
        titleText.text = title as? CharSequence ?: webView.title
    }
}
