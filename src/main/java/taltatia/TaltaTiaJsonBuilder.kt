/*
 * Builds a request body with one object per card in a histories array. Each object holds the card
 * id, the two career dates as ISO 8601 text, the job status value, and the primary and activated
 * flags.
 */
package taltatia

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.concurrent.Callable
import app.util4.formatIso8601
import net.dorviria.domain.card.Card

/**
 * 履歴保存リクエスト用JSONデータ作成
 */
class TaltaTiaJsonBuilder (
        private val cards: List<Card>
) : Callable<ObjectNode> {

    override fun call(): ObjectNode {
        val nodeFactory = JsonNodeFactory.instance
        val historyRequest = nodeFactory.objectNode()
        val historyArrayNode = nodeFactory.arrayNode()

        // Array order follows the cards list; an empty list still yields a histories key holding
        // an empty array.
        cards.forEach { card ->
            val historyNode = nodeFactory.objectNode()

            historyNode.set<JsonNode>("id", nodeFactory.numberNode(card.cardId))
            // A date that Card.parseDate cannot read gives null, and set stores that as a JSON
            // null, so the key is never left out.
            historyNode.set<JsonNode>("career_date_from", Card.parseDate(card.careerDateFrom)?.let { date ->
                nodeFactory.textNode(date.formatIso8601())
            })
            historyNode.set<JsonNode>("career_date_to", Card.parseDate(card.careerDateTo)?.let { date ->
                nodeFactory.textNode(date.formatIso8601())
            })
            historyNode.set<JsonNode>("job_status", nodeFactory.textNode(card.jobStatus.value))
            historyNode.set<JsonNode>("is_primary", nodeFactory.booleanNode(card.isPrimary))
            historyNode.set<JsonNode>("is_activated", nodeFactory.booleanNode(card.isActivated))

            historyArrayNode.add(historyNode)
        }

        historyRequest.set<JsonNode>("histories", historyArrayNode)

        return historyRequest
    }
}
