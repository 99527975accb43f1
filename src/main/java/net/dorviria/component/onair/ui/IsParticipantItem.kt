/*
 * An RxJava Predicate that passes only WebViewEvent.VisitedHistoryEvent instances and rejects
 * every other WebView event.
 */
package net.dorviria.component.onair.ui

import io.reactivex.rxjava3.functions.Predicate
import observable.store.WebViewEvents.WebViewEvent

object IsParticipantItem : Predicate<WebViewEvent> {
  override fun test(event: WebViewEvent): Boolean {
    return event is WebViewEvent.VisitedHistoryEvent
  }
}
