package net.dorviria.component.onair.ui

import mc.h_2
import observable.store.WebViewEvents.WebViewEvent

/**
 * Takes the webView carried by any WebViewEvent, whatever its subtype.
 */
object ExtractWebView : h_2<WebViewEvent, Any> {
  override fun apply(event: WebViewEvent): Any {
    return event.webView
  }
}
