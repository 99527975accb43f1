/*
 * Rows of a recommended report list, each exposing an Identifiable id.
 */
package report.recommendation

import app.identity.Identifiable
import display.DisplayText

sealed class ReportListItem : Identifiable {
    data class Content(val report: PickUpRecommendedReport) : ReportListItem() {
        override val id: Any
            get() = report.reportId
    }

    object PlaceholderItem : ReportListItem() {
        override val id: Any
            get() = this
    }

    data class Header(val description: DisplayText.ResWithDisplayListString?) : ReportListItem() {
        /**
         * All Header instances share this id regardless of description, so any two headers count
         * as the same item.
         */
        override val id: Any
            get() = Header::class.java
    }
}
