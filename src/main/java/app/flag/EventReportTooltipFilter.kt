/*
 * Keeps only pairs keyed KEY_SHARED_EVENT_REPORT_TOOLTIP_DISPLAYED. The star projection accepts
 * any first component.
 */
package app.flag

import io.reactivex.rxjava3.functions.Predicate

object EventReportTooltipFilter : Predicate<Pair<*, String>> {
	override fun test(chunk: Pair<*, String>): Boolean {
		return chunk.second == KEY_SHARED_EVENT_REPORT_TOOLTIP_DISPLAYED
	}
}
