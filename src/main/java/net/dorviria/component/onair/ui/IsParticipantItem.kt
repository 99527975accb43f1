package net.dorviria.component.onair.ui

import mc.i_2
import observable.store.WebViewEvents.WebViewEvent

/**
 * True only for VisitedHistoryEvent; every other WebViewEvent subtype is rejected.
 */
object IsParticipantItem : i_2<WebViewEvent> {
  override fun test(event: WebViewEvent): Boolean {
    return event is WebViewEvent.VisitedHistoryEvent
  }
}
