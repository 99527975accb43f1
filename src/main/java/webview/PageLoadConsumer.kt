package webview

import android.webkit.WebView
import android.widget.ImageView
import io.reactivex.rxjava3.functions.Consumer
import observable.store.WebViewEvents.WebViewEvent

/** Enables the back and forward buttons only while the web view has a page to go to. */
class PageLoadConsumer(
    private val webView: WebView,
    private val previousButton: Lazy<ImageView>,
    private val nextButton: Lazy<ImageView>,
) : Consumer<WebViewEvent> {
    override fun accept(event: WebViewEvent) {
        previousButton.value.isEnabled = webView.canGoBack()
        nextButton.value.isEnabled = webView.canGoForward()
    }
}
