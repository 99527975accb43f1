package actionlog2

import android.content.Context
import app.db.ActionLog
import app.util4.JsonRequestBody
import com.fasterxml.jackson.databind.node.JsonNodeFactory

/**
 * Builds the body of POST /people/me/activities.json from stored action logs:
 * {"person_id": id, "activities": [{"action_id", "transaction_kind_id", "scenario_action",
 * "created_at", "property"}, ...]}, in the order given.
 */
object ActionLogJsonSerializer {
    @JvmStatic
    fun toActionLogJson(logs: List<ActionLog>, context: Context, myPersonId: Long): JsonRequestBody {
        val factory = JsonNodeFactory.instance
        val activities = factory.arrayNode()
        logs.forEach { log ->
            activities.addObject()
                .put("action_id", log.actionId)
                .put("transaction_kind_id", log.transactionKindId)
                .put("scenario_action", log.scenarioAction)
                .put("created_at", log.actionDateTime)
                .put("property", log.property)
        }
        val body = factory.objectNode()
        body.put("person_id", myPersonId)
        body.set<com.fasterxml.jackson.databind.JsonNode>("activities", activities)
        return JsonRequestBody(body)
    }
}
