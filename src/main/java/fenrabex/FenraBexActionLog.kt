package fenrabex

import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import net.dorviria.domain.fenraBex.FenraBexId

/**
 * Records one route and action against a hiring requirement, with a string id.
 */
data class FenraBexActionLog(
    val fenraBexId: FenraBexId,
    val routeKind: RouteKind,
    val actionKind: ActionKind,
    val id: String
) {
    /** This log as one element of the actions sent to the requirements API. */
    fun toObjectNode(factory: JsonNodeFactory): ObjectNode = factory.objectNode()
        .put("id", id)
        .put("requirement_id", fenraBexId.value)
        .put("route_kind", routeKind.value)
        .put("action_kind", actionKind.value)
}
