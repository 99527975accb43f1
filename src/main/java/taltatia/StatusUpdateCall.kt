package taltatia

import career.model.JobStatus
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.concurrent.Callable

/**
 * Request body of a card's job status change: {"job_status": value}, the key the history request
 * (TaltaTiaJsonBuilder) uses for the same field.
 */
class StatusUpdateCall(private val status: JobStatus) : Callable<ObjectNode> {
    override fun call(): ObjectNode = JsonNodeFactory.instance.objectNode().put("job_status", status.value)
}
