/*
 * Where a tapped link came from, which the router uses to tag destinations.
 */
package intent

enum class MessageSource {
    LinkView,
    ServiceMessage,
    ScoutMessage,
    Feed,
    EventReportDetail
}
