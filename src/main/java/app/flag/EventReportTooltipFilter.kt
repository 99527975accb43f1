package app.flag

import mc.i_2

/**
 * The star type lets any first element through; only the key string is compared.
 */
object EventReportTooltipFilter : i_2<Pair<*, String>> {
	override fun test(chunk: Pair<*, String>): Boolean {
		return chunk.second == KEY_SHARED_EVENT_REPORT_TOOLTIP_DISPLAYED
	}
}
