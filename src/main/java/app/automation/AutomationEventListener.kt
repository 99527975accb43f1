/*
 * Turns each automation event into reports or callbacks on the wrapped LayoutListener. Its
 * reporter gets analytics events, and its dispatch gets dismiss, cancel and button-dismiss
 * callbacks. Page views update three structures on the listener that persist across calls:
 * per-pager page view counts, the set of completed pagers and per-pager summaries. Swipe events
 * read those counts but never change them, so a swipe reports the counts that earlier page views
 * left.
 */
package app.automation

import app.automation.callbacks.CancelCallback
import app.automation.callbacks.DismissCallback
import app.automation.event.NegotiationResult
import app.automation.layout.ChatMessageSource
import app.automation.layout.PagerData
import app.automation.listener.ButtonDismissAction
import app.automation.listener.LayoutListener
import app.automation.listener.PagerSummary
import app.automation.reporting.ActionEvent
import app.automation.reporting.ButtonTapEvent
import app.automation.reporting.FormDisplayEvent
import app.automation.reporting.FormResultEvent
import app.automation.reporting.GestureEvent
import app.automation.reporting.PageSwipeEvent
import app.automation.reporting.PagerCompletedEvent
import app.automation.reporting.PagerViewEvent
import java.util.HashMap

class AutomationEventListener(
    val listener: LayoutListener,
) : CardImageLoader {

    override fun onAutomationEvent(event: NegotiationResult, state: ChatMessageSource) {
        val listener = this.listener
        // Every call starts the count at 0. Page views and swipes overwrite it from stored counts
        // when those exist.
        var count = 0
        val reporter = listener.reporter
        when (event) {
            is NegotiationResult.PageView -> {
                val pagerData = event.pagerData
                val pageViewCounts = listener.pageViewCounts
                val identifier = pagerData.identifier
                // A pager's first view creates its per-page map, with the page count as the
                // initial capacity.
                if (!pageViewCounts.containsKey(identifier)) {
                    pageViewCounts[identifier] = HashMap(pagerData.pageCount)
                }
                val counts = pageViewCounts[identifier]
                val pageIndex = pagerData.pageIndex
                // A page seen for the first time starts at 0, so the increment below makes its
                // first reported count 1.
                if (counts != null && !counts.containsKey(pageIndex)) {
                    counts[pageIndex] = 0
                }
                if (counts != null) {
                    counts[pageIndex]?.let { count = it }
                }
                // For example, a page already viewed twice reads 2 and is stored and reported as
                // 3.
                count++
                if (counts != null) {
                    counts[pageIndex] = count
                }
                reporter.report(PagerViewEvent(pagerData, count), state)
                // The completion event goes out only once per pager identifier. Later completed
                // views find it in completedPagers and skip it.
                if (pagerData.completed) {
                    val completedPagers = listener.completedPagers
                    if (!completedPagers.contains(identifier)) {
                        completedPagers.add(identifier)
                        reporter.report(PagerCompletedEvent(pagerData), state)
                    }
                }

                // The summary takes the event time through update before lastTime is overwritten
                // with that same time.
                val summary = listener.pagerSummaries.getOrPut(identifier) { PagerSummary() }
                val time = event.time
                summary.update(time)
                summary.pagerData = pagerData
                summary.lastTime = time
            }
            is NegotiationResult.PageSwipe -> {
                val pagerData = event.pagerData
                val toPageId = event.toPageId
                val fromPageId = event.fromPageId
                val identifier = pagerData.identifier
                val pageViewCounts = listener.pageViewCounts
                val fromPageIndex = event.fromPageIndex
                // A from-page with no stored count reports 0.
                val fromCount = pageViewCounts[identifier]?.get(fromPageIndex) ?: 0
                val from = PagerData(identifier, fromPageIndex, fromPageId, pagerData.completed, fromCount)
                val toIdentifier = pagerData.identifier
                val toPageIndex = event.toPageIndex
                // If the to-page has no stored count, count keeps its starting value of 0.
                pageViewCounts[toIdentifier]?.get(toPageIndex)?.let { count = it }
                val to = PagerData(toIdentifier, toPageIndex, toPageId, pagerData.completed, count)
                listener.reporter.report(PageSwipeEvent(from, to), state)
            }
            is NegotiationResult.PageGesture -> {
                reporter.report(GestureEvent(event.gestureId, event.reportingMetadata), state)
            }
            is NegotiationResult.PageAction -> {
                reporter.report(ActionEvent(event.actionId, event.reportingMetadata), state)
            }
            is NegotiationResult.ButtonTap -> {
                reporter.report(ButtonTapEvent(event.buttonId, event.reportingMetadata), state)
            }
            is NegotiationResult.Dismiss -> {
                // A plain dismiss reports with a null state, while a button dismiss below passes
                // the current state.
                listener.reportDismiss(null, event.displayTime)
                listener.dispatch(DismissCallback(listener, 1))
            }
            is NegotiationResult.ButtonDismiss -> {
                val buttonId = event.buttonId
                listener.reportDismiss(state, event.displayTime)
                listener.dispatch(
                    ButtonDismissAction(listener, buttonId, event.buttonDescription, state, event.cancel)
                )
            }
            is NegotiationResult.FormResult -> {
                val formData = event.formData
                listener.reporter.report(
                    FormResultEvent(formData.toJsonValue()),
                    state,
                )
            }
            is NegotiationResult.FormDisplay -> {
                val formInfo = event.formInfo
                reporter.report(FormDisplayEvent(formInfo), state)
            }
            is NegotiationResult.Cancel -> {
                listener.dispatch(CancelCallback(listener, 1))
            }
            is NegotiationResult.Update -> {
                listener.onUpdate(event.first, event.second)
            }
        }
    }

}
