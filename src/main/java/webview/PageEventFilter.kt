package webview

import io.reactivex.rxjava3.functions.Predicate
import observable.store.WebViewEvents.WebViewEvent

/** Passes the events after which the page history may have changed: page started, finished, history updated. */
object PageEventFilter : Predicate<WebViewEvent> {
    override fun test(event: WebViewEvent): Boolean =
        event is WebViewEvent.PageStartedEvent ||
            event is WebViewEvent.PageFinishedEvent ||
            event is WebViewEvent.VisitedHistoryEvent
}
