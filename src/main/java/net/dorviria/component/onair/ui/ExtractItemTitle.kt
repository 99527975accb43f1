/*
 * Maps a page-finished WebView event to the page title, and throws NullPointerException when the
 * WebView has no title.
 */
package net.dorviria.component.onair.ui

import io.reactivex.rxjava3.functions.Function
import observable.store.WebViewEvents.WebViewEvent

object ExtractItemTitle : Function<WebViewEvent.PageFinishedEvent, String> {
  override fun apply(event: WebViewEvent.PageFinishedEvent): String {
    return event.webView.title!!
  }
}
