package webview

import app.rx.zip.RxOptional
import observable.store.WebViewEvents.WebViewEvent

/** The page title once a page has finished loading ([kind] 0); other events give no title. */
class TitleMapper(private val kind: Int) : (WebViewEvent) -> RxOptional<String> {
    override fun invoke(event: WebViewEvent): RxOptional<String> =
        RxOptional(if (event is WebViewEvent.PageFinishedEvent) event.webView.title else null)
}
