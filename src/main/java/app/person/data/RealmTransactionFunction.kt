/*
 * A two-argument function whose kind selects the action. Kind 0 writes target, as a String, into
 * the found entity's textValue. Kind 1 maps the post field of a JSON target into the Realm through
 * FeedPostMapper. Any other kind posts the second argument's list to a MentionStateMachine.
 */
package app.person.data

import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import app.realm.RealmEntityStore
import app.feed.parser.FeedPostMapper
import app.mention2.MentionStateMachine

class RealmTransactionFunction(
    val target: Any,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val store = p1 as RealmEntityStore
                val realm = p2 as Realm
                val entity = store.findAllEntities(realm)
                entity.textValue = target as String
            }
            1 -> {
                val store = p1 as RealmEntityStore
                val realm = p2 as Realm
                // If the post field is absent, get returns null and that null is passed on as is.
                val postNode = (target as JsonNode).get("post")
                FeedPostMapper.fromJson(postNode, realm)
            }
            else -> {
                val emitter = p2 as List<*>
                (target as MentionStateMachine).postCandidates(emitter)
            }
        }
        // FeedPostMapper's result is dropped, and every kind returns Unit.
        return Unit
    }
}
