/*
 * Deletes one comment card from a post inside a Realm transaction and lowers the post's comment
 * count by one.
 */
package app.feed.mapper

import app.model.PostCard
import app.model.PostEntity
import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.kotlin.deleteFromRealm
import net.dorviria.domain.post.CommentId
import net.dorviria.domain.post.PostId

class RemoveCommentTransaction(
    private val postId: PostId,
    private val commentId: CommentId,
) : (RealmEntityStore, Realm) -> Unit {
    override fun invoke(entityAccess: RealmEntityStore, realm: Realm) {
        // If either the post or the comment is not found, nothing changes and no error is raised.
        realm.where(PostEntity::class.java)
            .equalTo("postId", postId.rawValue)
            .findFirst()
            ?.also { entity ->
                realm
                    .where(PostCard::class.java)
                    .equalTo("commentId", commentId.rawValue)
                    .findFirst()
                    ?.also { comment ->
                        entity.cards.remove(comment)
                        // The card is unlinked from the post's list first, then deleted from
                        // Realm; it is looked up by commentId across all cards, not only this
                        // post's.
                        comment.deleteFromRealm()
                        // Each removal subtracts one, so a count of 3 becomes 2.
                        entity.commentCount = entity.commentCount.minus(1)
                    }
            }
    }
}
