/*
 * A Realm write step chosen by kind: zero parses the post field of a JSON node into Realm, and any
 * other value deletes the Badge rows whose id matches each action log's id.
 */
package app.feed.mapper

import app.feed.parser.FeedPostMapper
import app.model.Badge
import app.realm.RealmEntityStore
import com.fasterxml.jackson.databind.JsonNode
import fenrabex.FenraBexActionLog
import io.realm.Realm

class PostTransaction(
    private val items: Iterable<*>,
    private val kind: Int,
) : (RealmEntityStore, Realm) -> Unit {
    override fun invoke(entityAccess: RealmEntityStore, realm: Realm) {
        if (kind == 0) {
            // Jackson's get returns null when the field is absent, so a node without post throws
            // here.
            FeedPostMapper.fromJson((items as JsonNode).get("post")!!, realm)
        } else {
            @Suppress("UNCHECKED_CAST")
            (items as List<FenraBexActionLog>).forEach { post ->
                realm.where(Badge::class.java)
                    .equalTo("id", post.id)
                    .findAll()
                    .deleteAllFromRealm()
            }
        }
    }
}
