/*
 * Replaces a post's comment cards with those parsed from a JSON payload, inside a Realm
 * transaction. Each element of the comments array is unwrapped from its comment field and
 * converted to a card. Old cards with no matching cardId are deleted, then the post's list is
 * swapped.
 */
package app.feed.mapper

import app.feed.parser.toPost
import app.model.PostCard
import app.model.PostEntity
import app.realm.RealmEntityStore
import json.requireNonNullValue
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import io.realm.RealmList
import io.realm.kotlin.deleteFromRealm
import net.dorviria.domain.post.PostId

class SavePostCommentsTransaction(
    private val comments: JsonNode,
    private val postId: PostId,
) : (RealmEntityStore, Realm) -> Unit {
    override fun invoke(entityAccess: RealmEntityStore, realm: Realm) {
        var post: PostEntity = realm.where(PostEntity::class.java)
            .equalTo("postId", postId.rawValue)
            .findFirst()
            .requireNonNullValue()

        val newCards = RealmList<PostCard>()
        comments.get("comments")
            .map { node -> node.get("comment") }
            .map { node -> node.toPost(realm) }
            .forEach { comment ->
                newCards
                    .add(comment)
            }

        // Matching is by cardId: with old ids A, B, C and new ids A, D, only B and C are deleted.
        val oldCards = post.cards
        oldCards
            .filter { oldCard -> newCards.none { it.cardId == oldCard.cardId } }
            .forEach { it.deleteFromRealm() }
        // Assigned after the deletions, so the post ends up holding only the newly parsed cards.
        post.cards = newCards
    }

}
