/*
 * Builds a Venue keyed by the post id, whose address is the job mapped from the node and whose
 * location is the CardRecord matched by that job's title.
 */
package app.feed.parser

import app.model.Venue
import app.person.util.mapJob
import json.getRequiredString
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import net.dorviria.datasource.realm.entity.CardRecord

object CompanyRecordMapper {
    fun toCompanyRecord(
        realm: Realm,
        postId: String,
        node: JsonNode,
    ): Venue =
        Venue().apply {
            key = postId
            address = mapJob(node, realm)
            // Reuses the stored CardRecord whose recordKey equals the job title, or else creates
            // an unmanaged one with that key; in both cases its cardId is overwritten below.
            location =
                realm.where(CardRecord::class.java).equalTo("recordKey", address!!.title).findFirst() ?: CardRecord().also {
                    it.recordKey = address!!.title
                }
            // company_name is required and is stored as the company name (cardId).
            location!!.cardId = getRequiredString("company_name", node)
        }
}
