/*
 * Load states of a report, where only a successful load carries the report.
 */
package net.dorviria.component.onair.ui.report

import app.onair.report.DravaTor

sealed interface ReportState {
    object Loading : ReportState
    object NotLoaded : ReportState
    object Failed : ReportState
    data class LoadedSuccess(val report: DravaTor) : ReportState
}
