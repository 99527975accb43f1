/*
 * Route codes FenraBexActionLog sends as route_kind; each value is set explicitly rather than
 * taken from the ordinal.
 */
package fenrabex

enum class RouteKind(val value: Int) {
    PersonalArea(1),
    ScoutMessage(2),
    CompanyTab(3),
    Feed(4),
    InAppBrowser(5),
    ExternalWebSite(6),
    Notifcation(7),
    News(8),
    /**
     * Codes jump from 8 to 11 here.
     */
    RecommendPost(11),
    TargetingPost(12),
    FollowedCompanyPost(13),
    PersonalTabEvent(14),
    PersonalTabFenraBexList(16),
    CompanyValviLia(20),
    PopularFenraBexNews(21);

    companion object {
    }
}
