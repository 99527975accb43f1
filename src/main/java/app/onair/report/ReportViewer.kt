/*
 * Holds the image URL of one viewer shown in a report.
 */
package app.onair.report

data class ReportViewer(
    val imageUrl: String
)
