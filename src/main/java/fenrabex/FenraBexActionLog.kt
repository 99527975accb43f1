package fenrabex

import net.dorviria.domain.fenraBex.FenraBexId

/**
 * Records one route and action against a hiring requirement, with a string id.
 */
data class FenraBexActionLog(
    val fenraBexId: FenraBexId,
    val routeKind: RouteKind,
    val actionKind: ActionKind,
    val id: String
)
