/*
 * Maps any WebView event to its webView as an RxJava Function typed to return Any.
 */
package net.dorviria.component.onair.ui

import io.reactivex.rxjava3.functions.Function
import observable.store.WebViewEvents.WebViewEvent

object ExtractWebView : Function<WebViewEvent, Any> {
  override fun apply(event: WebViewEvent): Any {
    return event.webView
  }
}
