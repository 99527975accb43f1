package app.feed.parser

import app.model.CompanyRecord
import app.person.util.mapJob
import app.util4.getRequiredString
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import net.dorviria.datasource.realm.entity.CardRecord

object CompanyRecordMapper {
    fun toCompanyRecord(
        realm: Realm,
        postId: String,
        node: JsonNode,
    ): CompanyRecord =
        CompanyRecord().apply {
            this.postId = postId
            // address must be non-null here, because its title is used as the CardRecord id.
            address = node.mapJob(realm)
            location =
                realm.where(CardRecord::class.java).equalTo("id", address!!.title).findFirst() ?: CardRecord().apply {
                    id = address!!.title
                }
            // company_name is required and is stored as mail.
            location!!.mail = getRequiredString("company_name", node)
        }
}
